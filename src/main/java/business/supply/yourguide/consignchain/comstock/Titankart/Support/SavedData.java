/*
 * Static readers over the default SharedPreferences of the running AppController; nothing is
 * cached, so each call sees what was last stored.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.Support;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import business.supply.yourguide.consignchain.comstock.Titankart.Itag.Itag;
import business.supply.yourguide.consignchain.comstock.Titankart.app.AppController;

/**
 * The saved login, read from the app's default SharedPreferences under Itag.email and Itag.password.
 */
public class SavedData {

    /**
     * AppController.onCreate must have run first, since getInstance returns null until then.
     */
    private static SharedPreferences pref() {
        return PreferenceManager.getDefaultSharedPreferences(AppController.getInstance());
    }

    public static boolean getLogin() {
        // A login counts as saved when the stored email is non-empty; the password is not checked.
        return !getEmail().isEmpty();
    }

    public static String getEmail() {
        return pref().getString(Itag.email, "");
    }

    public static String getPassword() {
        return pref().getString(Itag.password, "");
    }
}
