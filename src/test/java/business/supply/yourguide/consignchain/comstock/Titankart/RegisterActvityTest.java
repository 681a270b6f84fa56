/*
 * Robolectric tests of RegisterActvity: a buyer and then a seller registration against a local
 * RegisterServer, the form checks that stop a request, and the rows shown only to sellers. form()
 * fills every field on a newly set-up activity. answer() presses Next and waits for the
 * CustomDialogMessage that shows the server's msg. The server test points AppController's URL
 * rewrite at the local port through the shop.url property.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Request;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import business.supply.yourguide.consignchain.comstock.Titankart.Dialog.CustomDialogMessage;
import business.supply.yourguide.consignchain.comstock.Titankart.app.AppController;
import example.shop.RegisterServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActvityTest {

    /**
     * country is a spinner position; 0 is rejected with Please select country, so the valid forms
     * pass 1.
     */
    private RegisterActvity form(String name, String email, String password, String confirm, int country, String mobile) {
        RegisterActvity activity = Robolectric.buildActivity(RegisterActvity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_bs_person_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_email)).setText(email);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        ((EditText) activity.findViewById(R.id.edt_conf_pass)).setText(confirm);
        ((Spinner) activity.findViewById(R.id.spinner_select_country)).setSelection(country);
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText(mobile);
        return activity;
    }

    private CustomDialogMessage answer(RegisterActvity activity) throws InterruptedException {
        activity.findViewById(R.id.button_Next).performClick();
        // Waits up to 200 rounds of 50 ms, about ten seconds. The sleep gives Volley's network
        // thread time to get the reply, and idle() then runs the response delivered to the main
        // looper, which opens the dialog.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof CustomDialogMessage); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the wait runs out, this is the latest other dialog or null, and the caller's
        // assertions fail.
        return (CustomDialogMessage) ShadowDialog.getLatestDialog();
    }

    private static String error(RegisterActvity activity, int id) {
        // String.valueOf turns an absent error into the text null, so the comparison fails instead
        // of throwing.
        return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
    }

    @Test
    public void buyerAndSellerRegisterOnceWithTheShopServer() throws Exception {
        // Port 0 takes a free port, which getPort then reads back.
        RegisterServer server = new RegisterServer(0);
        System.setProperty("shop.url", "http://127.0.0.1:" + server.getPort() + "/");
        try {
            RegisterActvity activity = form("Asha", "asha@shop.example", "secret", "secret", 1, "9876543210");
            CustomDialogMessage dialog = answer(activity);
            assertEquals("Welcome Asha, you are registered", dialog.txt_message.getText().toString());
            dialog.btn_cancel.performClick();
            // Closing the dialog after a success finishes the activity; after the rejection below,
            // the activity stays open.
            assertTrue(activity.isFinishing());

            AtomicReference<Request<?>> sent = new AtomicReference<>();
            // Records every request the queue reports an event for, so sent ends up holding the
            // seller registration sent next.
            AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> sent.set(request));
            // This uses the same email as the buyer just registered, and the server keeps its
            // users while it runs, so this registration is rejected as a duplicate.
            activity = form("Asha", "asha@shop.example", "secret", "secret", 1, "9876543210");
            activity.findViewById(R.id.rdb_seller).performClick();
            ((EditText) activity.findViewById(R.id.edt_bs_address)).setText("1 Main St");
            ((EditText) activity.findViewById(R.id.edt_bs_pincode)).setText("560001");
            ((EditText) activity.findViewById(R.id.edt_reffreal)).setText("R7");
            dialog = answer(activity);
            assertEquals("asha@shop.example is already registered", dialog.txt_message.getText().toString());
            String body = new String(sent.get().getBody(), "UTF-8");
            // The body is form-encoded, so the space in the address arrives as +; the seller-only
            // fields are sent even though the registration fails.
            assertTrue(body, body.contains("daddress_name=1+Main+St") && body.contains("dpincode_name=560001")
                    && body.contains("ReferredBy=R7"));
            dialog.btn_cancel.performClick();
            assertFalse(activity.isFinishing());
        } finally {
            // Kept in finally, so a failed assertion still clears the property and frees the port
            // for later tests.
            System.clearProperty("shop.url");
            server.stop();
        }
    }

    @Test
    public void formChecksStopTheRequest() {
        RegisterActvity activity = form("", "", "", "", 0, "");
        // With seller chosen and every field blank, the address row shows Required.
        activity.findViewById(R.id.rdb_seller).performClick();
        activity.findViewById(R.id.button_Next).performClick();
        assertEquals("Required", error(activity, R.id.tinl_bs_address));

        activity = form("Asha", "asha@shop.example", "secret", "secret", 0, "1");
        activity.findViewById(R.id.button_Next).performClick();
        assertEquals("Please select country", ShadowToast.getTextOfLatestToast());

        activity = form("Asha", "asha@shop", "secret", "secret", 1, "1");
        activity.findViewById(R.id.button_Next).performClick();
        assertEquals("Invalid Email", error(activity, R.id.tinl_email));

        activity = form("Asha", "asha@shop.example", "secret", "secrets", 1, "1");
        activity.findViewById(R.id.button_Next).performClick();
        assertEquals("Password Mismatch", error(activity, R.id.tinl_password));
        // A mismatch also empties the confirm field.
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_conf_pass)).getText().toString());

        activity = form("Asha", "asha@shop.example", "secret", "secret", 1, "");
        activity.findViewById(R.id.button_Next).performClick();
        assertEquals("Required 10 digit number", ((EditText) activity.findViewById(R.id.edt_mobile)).getError().toString());
        // No dialog appeared in any case, so none of these forms got a server answer.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sellerShowsTheAddressRowsAndBuyerHidesThem() {
        RegisterActvity activity = Robolectric.buildActivity(RegisterActvity.class).setup().get();
        // The address, pincode and referral rows, which follow the buyer or seller choice.
        int[] rows = {R.id.lnt_address, R.id.lnt_pincode, R.id.lnt_refferal};
        activity.findViewById(R.id.rdb_seller).performClick();
        for (int row : rows) {
            assertEquals(View.VISIBLE, activity.findViewById(row).getVisibility());
        }
        activity.findViewById(R.id.rdb_buyer).performClick();
        for (int row : rows) {
            assertEquals(View.GONE, activity.findViewById(row).getVisibility());
        }
    }
}
