/*
 * Builds a titleless dialog with the orange theme and a transparent window background, inflates a
 * layout with a reason field and a cancel button, and exposes those views as public fields for the
 * caller to read and wire up.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import business.supply.yourguide.consignchain.comstock.Titankart.R;

public class CustomDialogForgotPassword extends Dialog {
    public EditText edt_reason;
    public Button btn_apply, btn_cancel;
    public Activity mContext;
    View v = null;
    TextView mTittle = null;
    SharedPreferences pref;
    public TextView txt_From, txt_To;

    public CustomDialogForgotPassword(Activity con) {
        super(con, R.style.Theme_Orange);
        mContext = con;
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cst_dilouge_leave);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        v = this.getWindow().getDecorView();
        // With the decor background made transparent, only the inflated layout is drawn.
        v.setBackgroundResource(android.R.color.transparent);
        edt_reason = (EditText) findViewById(R.id.edt_reason);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        edt_reason.setHintTextColor(mContext.getResources().getColor(R.color.color_black));

    }
}
