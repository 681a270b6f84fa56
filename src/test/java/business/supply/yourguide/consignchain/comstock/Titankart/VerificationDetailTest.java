/*
 * Robolectric tests of VerificationDetail. Add member flags an empty mobile on the field itself
 * and, once ten digits are typed, shows a Buyer toast. The forgot-password dialog, built on this
 * activity, shows a black hint in its reason field and a Cancel button.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import business.supply.yourguide.consignchain.comstock.Titankart.Dialog.CustomDialogForgotPassword;

@RunWith(RobolectricTestRunner.class)
public class VerificationDetailTest {

    @Test
    public void addMemberNeedsAMobileThenShowsTheUserType() {
        VerificationDetail activity = Robolectric.buildActivity(VerificationDetail.class).setup().get();
        EditText mobile = activity.findViewById(R.id.edt_mobile);
        activity.findViewById(R.id.button_addmember).performClick();
        // This is the same message RegisterActvity uses for its mobile check.
        assertEquals("Required 10 digit number", mobile.getError().toString());

        mobile.setText("9876543210");
        activity.findViewById(R.id.button_addmember).performClick();
        assertEquals("Buyer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordDialogOpensOverTheScreen() {
        // The dialog is built and shown directly rather than through the screen's own controls.
        CustomDialogForgotPassword dialog = new CustomDialogForgotPassword(
                Robolectric.buildActivity(VerificationDetail.class).setup().get());
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(Color.BLACK, dialog.edt_reason.getCurrentHintTextColor());
        assertEquals("Cancel", dialog.btn_cancel.getText().toString());
    }
}
