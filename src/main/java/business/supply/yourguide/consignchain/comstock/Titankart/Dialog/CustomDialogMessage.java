/*
 * Shows a given message in a titleless, orange-themed dialog with a transparent window background.
 * The constructor inflates the layout, binds the message text and cancel button, and fills in the
 * text, so the dialog is ready to show once built.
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

public class CustomDialogMessage extends Dialog {
    public EditText edt_reason;
    public Button btn_apply, btn_cancel;
    public Activity mContext;
    public TextView txt_message;
    View v = null;
    TextView mTittle = null;
    SharedPreferences pref;

    public CustomDialogMessage(Activity con, String msg) {
        super(con, R.style.Theme_Orange);
        mContext = con;
        // This must come before setContentView, since Android rejects feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cst_dilouge_message);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        v = this.getWindow().getDecorView();
        v.setBackgroundResource(android.R.color.transparent);
        // findViewById finds these views only because setContentView has already inflated the
        // layout.
        txt_message = (TextView) findViewById(R.id.txt_message);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        txt_message.setText(msg);
    }
}
