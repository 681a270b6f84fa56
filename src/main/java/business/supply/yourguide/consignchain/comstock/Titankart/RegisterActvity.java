/*
 * Runs a sign-up form: onCreate binds the views, fills the country spinner, wires the listeners
 * and starts with the seller-only rows hidden. Tapping Next walks an ordered chain of checks that
 * stops at the first failure, marks that field and focuses it. Only when every check passes are
 * the values handed to checkcredentials. That method shows the shared progress dialog and queues a
 * form POST on AppController's Volley queue. Its callbacks dismiss the dialog and turn the JSON
 * reply into either a message dialog that closes the screen or one that leaves the form open for
 * another try.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import business.supply.yourguide.consignchain.comstock.Titankart.Dialog.CustomDialogMessage;
import business.supply.yourguide.consignchain.comstock.Titankart.Support.RootActivity;
import business.supply.yourguide.consignchain.comstock.Titankart.app.AppController;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class RegisterActvity extends RootActivity {

    /**
     * Rows holding the address, pincode and referral inputs; setseller shows them and setbuyer
     * removes them from the layout.
     */
    LinearLayout lnt_pincode, lnt_address,lnt_refferal;
    /**
     * One progress dialog shared across requests: checkcredentials shows it and both Volley
     * callbacks dismiss it.
     */
    ProgressDialog prg;
    private Button button_addmember, button_Next;
    private EditText edt_bs_address, edt_bs_pincode, edt_bs_person_name, edt_bs_surname, edt_email, edt_password, edt_conf_pass,edt_reffreal,edt_mobile;
    private Spinner spinner_select_country;
    private RadioGroup rdg_user_type_;
    private RadioButton rdb_buyer, rdb_seller;

    /**
     * Wrappers that display the orange validation messages; the Next handler sets errors on them
     * rather than on the inner EditTexts, except for the mobile field, which has no wrapper here.
     */
    TextInputLayout tinl_bs_address, tinl_bs_pincode, tinl_bs_name, tinl_bs_person_name, tinl_bs_surname, tinl_email, tinl_password, tinl_conf_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        // Must run after setContentView, because findViewById only finds views once the layout is
        // inflated, and before the calls below, which use the fields it assigns.
        createIDS();

        prg = new ProgressDialog(this, R.style.MyTheme);

        // Transparent window background so only the content drawn by the custom style shows around
        // the spinner.
        prg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        clickEvent();

        createCountry();

        // The radio listener fires only when the selection changes, so this call sets the starting
        // state to the buyer layout.
        setbuyer();



    }

    /**
     * Builds the spinner list from the display country name of every installed locale, in the
     * device's current language. Locales with no region give an empty name and are skipped, and
     * the contains check drops repeats. For example, en_US and es_US both yield "United States" in
     * English, so it appears once.
     */
    private void createCountry() {
        Locale[] locale = Locale.getAvailableLocales();
        ArrayList<String> countries = new ArrayList<>();
        String country;
        for (Locale loc : locale) {
            country = loc.getDisplayCountry();
            if (country.length() > 0 && !countries.contains(country)) {
                countries.add(country);
            }
        }
        Collections.sort(countries, String.CASE_INSENSITIVE_ORDER);
        // Inserted after sorting so the prompt stays at position 0, which the Next handler treats
        // as no country chosen.
        countries.add(0,"Select Country");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countries);
        spinner_select_country.setAdapter(adapter);
    }


    private void clickEvent() {

        rdg_user_type_.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the buyer button, including -1 when the group is cleared,
                // shows the seller rows.
                if (checkedId == R.id.rdb_buyer)
                {
                    setbuyer();
                }
                else {
                    setseller();
                }
            }
        });

        button_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming makes input of only spaces count as empty in the checks below.
                String str_bs_address = edt_bs_address.getText().toString().trim();
                String str_bs_pincode = edt_bs_pincode.getText().toString().trim();
                String str_bs_person_name = edt_bs_person_name.getText().toString().trim();
                String str_bs_surname = edt_bs_surname.getText().toString().trim();
                String str_email = edt_email.getText().toString().trim();
                String str_password = edt_password.getText().toString().trim();
                String str_conf_pass = edt_conf_pass.getText().toString().trim();
                String reffral = edt_reffreal.getText().toString().trim();
                String mobile =  edt_mobile.getText().toString().trim();


                // The else-if chain reports only the first failing field per tap; address and
                // pincode are required only while the buyer button is unchecked.
                if (str_bs_address.equalsIgnoreCase("") && !(rdb_buyer.isChecked())) {
                    tinl_bs_address.setError(Html.fromHtml("<font color='orange'>Required</font>"));
                    edt_bs_address.requestFocus();
                } else if (str_bs_pincode.equalsIgnoreCase("") && !(rdb_buyer.isChecked())) {
                    tinl_bs_pincode.setError(Html.fromHtml("<font color='orange'>Required</font>"));
                    edt_bs_pincode.requestFocus();
                } else if (spinner_select_country.getSelectedItemPosition()==0) {
                    Toast.makeText(getApplicationContext(),"Please select country",Toast.LENGTH_SHORT).show();
                } else if (str_bs_person_name.equalsIgnoreCase("")) {
                    tinl_bs_person_name.setError(Html.fromHtml("<font color='orange'>Required</font>"));
                    edt_bs_person_name.requestFocus();
                } else if (str_email.equalsIgnoreCase("")) {

                    tinl_email.setError(Html.fromHtml("<font color='orange'>Required</font>"));
                    edt_email.requestFocus();
                } else if (!emailValidator(str_email)) {
                    tinl_email.setError(Html.fromHtml("<font color='orange'>Invalid Email</font>"));
                    edt_email.requestFocus();

                } else if (str_password.equalsIgnoreCase("")) {
                    tinl_password.setError(Html.fromHtml("<font color='orange'>Required</font>"));
                    edt_password.requestFocus();
                } else if (str_conf_pass.equalsIgnoreCase("")) {
                    tinl_conf_pass.setError(Html.fromHtml("<font color='orange'>Required</font>"));
                    edt_conf_pass.requestFocus();
                } else if (!str_password.equals(str_conf_pass)) {
                    tinl_password.setError(Html.fromHtml("<font color='orange'>Password Mismatch</font>"));
                    edt_password.requestFocus();
                    edt_conf_pass.setText("");
                }
                else if (mobile.equalsIgnoreCase("")) {
                    edt_mobile.setError(Html.fromHtml("<font color='orange'>Required 10 digit number</font>"));
                    edt_mobile.requestFocus();
                }
                else {


                    int selectedId = rdg_user_type_.getCheckedRadioButtonId();

                    // user type sent to the server: "4" for buyer, "1" for seller
                    String value = "1";
                    if (selectedId == R.id.rdb_buyer)
                    {
                        value = "4";
                    }

                    String postdata = "dbusiness_name=0&daddress_name="+str_bs_address+"&dpincode_name="+str_bs_pincode+"&dcountry_name="+spinner_select_country.getSelectedItem().toString()+"&dname_name="+str_bs_person_name+"&dsurname_name="+str_bs_surname+"&duserid_name="+str_email+"&dpassword_name=***&dcpassword_name=***&dcontact_name=0&dcell_name="+mobile+"&dtype_name="+value+"&ReferredBy="+reffral+"&register_btn=Register&";

                    Log.e("check data",spinner_select_country.getSelectedItem().toString());
                    Log.e("check data",postdata);
                    Log.e("check data",postdata);

                    // Passes the spinner's selected text as the country, so the value sent is the
                    // localized display name shown to the user.
                    checkcredentials (str_bs_address,str_bs_pincode,spinner_select_country.getSelectedItem ().toString (),str_bs_person_name,str_bs_surname,str_email,str_password,str_conf_pass,mobile, value,reffral);
                }

            }
        });
    }

    /**
     * Parameters are final so the anonymous listeners and the getParams override can capture them;
     * Volley runs both callbacks on the main thread, where the dialog and toasts may be touched.
     * The reply must be a JSON object with "status" and "msg" fields; anything else throws inside
     * the try and ends in the catch toast.
     */
    private void checkcredentials(final String str_bs_address, final String str_bs_pincode, final String country_name, final String str_bs_person_name, final String str_bs_surname, final String str_email, final String str_password, final  String str_conf_pass, final String mobile, final String value, final  String reffral)
    {
        Log.e("i m heree","i 111");

        prg.setMessage("Please Wait.....");
        prg.show();
        StringRequest request = new StringRequest(Request.Method.POST, "https://shop.example/app/include/register.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing so the progress dialog closes even when the reply
                    // is not valid JSON.
                    prg.dismiss();
                    Log.e("Response : sam ", response);
                    JSONObject jsobject = new JSONObject(response);
                    String status = jsobject.getString("status");
                    String msg = jsobject.getString("msg");

                    Log.e("message",msg);

                    // For a reply such as {"status":"1","msg":"Registered"}, the dialog closes the
                    // screen when dismissed. Any other status, such as "0", shows the message as a
                    // toast and in a dialog that keeps the form.
                    if (status.equalsIgnoreCase("1")) {
                         ShoDialog(msg, true);
                    } else {
                        Toast.makeText (getApplicationContext (),msg,Toast.LENGTH_SHORT).show ();
                        ShoDialog(msg, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Pic upload failed please try again later", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on network failures, timeouts and HTTP error codes, not on replies where
                // the server reports a failure status.
                prg.dismiss();
                Log.e("Error :", error.toString());
                Toast.makeText(getApplicationContext(), "Registration failed please try again later", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("dtype_name", value);
                params.put("dname_name", str_bs_person_name);
                params.put("dsurname_name", str_bs_surname);
                params.put("duserid_name", str_email);
                params.put("dpassword_name", str_password);
                params.put("dcpassword_name", str_conf_pass);
                params.put("dcontact_name", "0");
                params.put("dcell_name", mobile);
                params.put("dcountry_name", country_name);
                params.put("daddress_name", str_bs_address);
                params.put("dpincode_name", str_bs_pincode);
                params.put("ReferredBy", reffral);




                // Logs only the key names, not the values.
                Log.e ("Param Response ", "" + params.keySet());
                return params;
            }
        };


        // Requests go through the single queue owned by the AppController singleton.
        AppController.getInstance ().addToRequestQueue(request);
    }



    /**
     * Shows a message with one close button. setCancelable(false) stops back presses and outside
     * touches from dismissing it, so the button is the only way out, and finishOnClose decides
     * whether pressing it also closes this activity.
     */
    private void ShoDialog(String msg, final boolean finishOnClose) {
        final CustomDialogMessage message_dialog = new CustomDialogMessage(this, msg);
        message_dialog.show();
        message_dialog.setCancelable(false);
        message_dialog.btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message_dialog.dismiss();
                if (finishOnClose) {
                    finish();
                }
            }
        });

    }


    private void setseller() {
        lnt_pincode.setVisibility(View.VISIBLE);
        lnt_address.setVisibility(View.VISIBLE);
        lnt_refferal.setVisibility (View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden rows take no space in the form.
     */
    private void setbuyer() {
        lnt_pincode.setVisibility(View.GONE);
        lnt_address.setVisibility(View.GONE);
        lnt_refferal.setVisibility (View.GONE);
    }


    /**
     * Binds each field to its view in the register layout; an id missing from that layout would
     * leave its field null, and the first use of that field would then throw.
     */
    private void createIDS() {

        button_Next = (Button) findViewById(R.id.button_Next);

        edt_bs_address = (EditText) findViewById(R.id.edt_bs_address);
        edt_bs_pincode = (EditText) findViewById(R.id.edt_bs_pincode);
        edt_bs_person_name = (EditText) findViewById(R.id.edt_bs_person_name);
        edt_bs_surname = (EditText) findViewById(R.id.edt_bs_surname);
        edt_email = (EditText) findViewById(R.id.edt_email);
        edt_password = (EditText) findViewById(R.id.edt_password);
        edt_conf_pass = (EditText) findViewById(R.id.edt_conf_pass);
        spinner_select_country = (Spinner) findViewById(R.id.spinner_select_country);

        tinl_bs_address = (TextInputLayout) findViewById(R.id.tinl_bs_address);
        tinl_bs_pincode = (TextInputLayout) findViewById(R.id.tinl_bs_pincode);
        tinl_bs_person_name = (TextInputLayout) findViewById(R.id.tinl_bs_person_name);
        tinl_bs_surname = (TextInputLayout) findViewById(R.id.tinl_bs_surname);
        tinl_email = (TextInputLayout) findViewById(R.id.tinl_email);
        tinl_password = (TextInputLayout) findViewById(R.id.tinl_password);
        tinl_conf_pass = (TextInputLayout) findViewById(R.id.tinl_conf_pass);

        edt_reffreal = (EditText) findViewById(R.id.edt_reffreal);
        rdg_user_type_ = (RadioGroup)findViewById(R.id.rdg_user_type);
        rdb_buyer = (RadioButton)findViewById(R.id.rdb_buyer);
        rdb_seller = (RadioButton)findViewById(R.id.rdb_seller);
        edt_mobile = (EditText) findViewById(R.id.edt_mobile);

        lnt_address = (LinearLayout)findViewById(R.id.lnt_address);
        lnt_pincode = (LinearLayout)findViewById(R.id.lnt_pincode);
        lnt_refferal = (LinearLayout)findViewById(R.id.lnt_refferal);

    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }


}
