/*
 * Screen with a mobile field, a referral field and a user-type radio group. The add-member button
 * checks only that the mobile number is non-empty and then shows the checked radio button's label
 * in a toast, sending nothing anywhere. createIDS must run after setContentView so its lookups
 * find the inflated views.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import business.supply.yourguide.consignchain.comstock.Titankart.Support.RootActivity;

public class VerificationDetail extends RootActivity
{

    private EditText edt_mobile,edt_reffreal;
    private RadioGroup rdg_user_type;
    private Button button_addmember;
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        setContentView (R.layout.verficationactivity);

        createIDS();

        clickEvent();

    }

    private void clickEvent()
    {
        button_addmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String reffral = edt_reffreal.getText().toString().trim();
                String mobile =  edt_mobile.getText().toString().trim();

                // Input of only whitespace is trimmed to empty and fails here, with the error
                // shown on the EditText itself.
                if (mobile.equalsIgnoreCase("")) {
                    edt_mobile.setError(Html.fromHtml("<font color='orange'>Required 10 digit number</font>"));
                    edt_mobile.requestFocus();
                }
                else
                {
                    int selectedId = rdg_user_type.getCheckedRadioButtonId();

                    // Looks up the checked button by the id the group reports so its label can be
                    // read.
                    RadioButton userTypeButton = (RadioButton) findViewById(selectedId);

                    Toast.makeText(VerificationDetail.this,userTypeButton.getText(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void createIDS()
    {
        edt_mobile = (EditText)findViewById(R.id.edt_mobile);
        edt_reffreal = (EditText)findViewById(R.id.edt_reffreal);
        rdg_user_type = (RadioGroup) findViewById(R.id.rdg_user_type);
        button_addmember = (Button) findViewById(R.id.button_addmember);
    }
}
