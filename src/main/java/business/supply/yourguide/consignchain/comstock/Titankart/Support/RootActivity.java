package business.supply.yourguide.consignchain.comstock.Titankart.Support;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's form screens.
 */
public class RootActivity extends AppCompatActivity {
}
