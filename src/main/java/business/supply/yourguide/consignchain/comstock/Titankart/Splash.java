/*
 * Splash screen built on AwesomeSplash: initSplash sets the reveal, logo and title animations.
 * Once they finish, a task posted with a fixed delay routes on the saved login flag. With a saved
 * login it builds a URL-encoded login body from the stored email and password, device identifiers
 * and push token, and hands it with a login URL to MyChooserWeb. Otherwise MyChooserWeb gets an
 * empty body and a category page URL carrying the seller ID. Both paths finish the splash so back
 * does not return to it.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import business.supply.yourguide.consignchain.comstock.Titankart.Firebase.MyFirebaseInstanceIDService;
import business.supply.yourguide.consignchain.comstock.Titankart.Support.Constant;
import business.supply.yourguide.consignchain.comstock.Titankart.Support.SavedData;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public class Splash extends AwesomeSplash {

    /**
     * Delay in milliseconds between the end of the animations and routing.
     */
    private static int SPLASH_TIME_OUT = 3000;

    @Override
    public void initSplash(ConfigSplash configSplash) {

        //Customize Circular Reveal
        configSplash.setBackgroundColor(R.color.purple);
        configSplash.setAnimCircularRevealDuration(300); //int ms
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagX(2);
        configSplash.setRevealFlagY(2);

        //Customize Logo
        configSplash.setLogoSplash(R.drawable.logo_cns);
        configSplash.setAnimLogoSplashDuration(400); //int ms
        configSplash.setAnimLogoSplashTechnique(Techniques.FadeIn);

        configSplash.setTitleSplash("SHOP.EXAMPLE");
        configSplash.setTitleTextColor(R.color.white);
        configSplash.setTitleTextSize(20f); //float value
        configSplash.setAnimTitleDuration(400);
        configSplash.setAnimTitleTechnique(Techniques.FadeIn);
    }

    @Override
    public void animationsFinished() {

        // The Handler binds to the main thread's looper, so run executes on the UI thread, where
        // starting activities is allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // This method will be executed once the timer is over

                if (SavedData.getLogin()) {

                    LoginDirect();
                } else {


                    ShowWebView();
                }
            }
        }, SPLASH_TIME_OUT);

    }

    private void LoginDirect() {

        String emi_id = getEmi();
        String fcmID = getFcmkey();
        String device_id = getDeviceDetail();

        String user_name = SavedData.getEmail();
        String password = SavedData.getPassword();

        Intent intent = new Intent(Splash.this, MyChooserWeb.class);
        // Each user or device value goes through formEncode so characters such as "&" or "=" in a
        // password cannot split the body into extra fields; sellerID is appended as is.
        String postdata = "username=" + formEncode(user_name) + "&password=" + formEncode(password) + "&login_BTN=Login&deviceId=" + formEncode(device_id) + "&cloudId=" + formEncode(fcmID) + "&imeiNumber=" + formEncode(emi_id) + "&sellerId=" + Constant.sellerID;
        intent.putExtra("post_login", postdata);

        intent.putExtra("post_login_url", "https://shop.example/index.php");
        startActivity(intent);

        finish();

    }

    /**
     * String.valueOf turns a null into the text "null" instead of throwing. Every Java platform
     * must support UTF-8, so the checked exception is rethrown unchecked rather than handled.
     */
    private static String formEncode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void ShowWebView() {

        Intent intent = new Intent(Splash.this, MyChooserWeb.class);
        // With the leading "&" the query string becomes "?&sellerId=...".
        String postdata = "&sellerId=" + Constant.sellerID;

        intent.putExtra("post_login","");

        intent.putExtra("post_login_url", "https://shop.example/app/product_category.php?"+postdata);
        startActivity(intent);
        finish();

    }

    private String getFcmkey() {

        String fcmtoken = new MyFirebaseInstanceIDService().getFcm();
        Log.e("fcm id", fcmtoken);
        // An empty token is only logged; it is still sent as cloudId.
        if (fcmtoken.isEmpty()) {
            Log.e("Fcm empty", "empty : " + fcmtoken);
        }

        return fcmtoken;
    }


    private String getDeviceDetail() {

        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * The identifier starts empty, so the condition depends only on whether a TelephonyManager
     * exists. When one does, the ANDROID_ID is returned, the same value getDeviceDetail gives;
     * otherwise an empty string is sent as imeiNumber.
     */
    private String getEmi() {

        String identifier = "";
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && (identifier == null || identifier.length() == 0)) {
            identifier = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return identifier;
    }
}
