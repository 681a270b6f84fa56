/*
 * Application class that stores itself in a static field when created, so code without a Context,
 * such as SavedData, can reach it. It also owns the app's single Volley queue, which every
 * addToRequestQueue call shares.
 */
package business.supply.yourguide.consignchain.comstock.Titankart.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    private static final String SHOP_URL = "https://shop.example/";
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Made when first needed. With the system property shop.url set, what is addressed to the shop
     * goes there instead.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    String shopUrl = System.getProperty("shop.url");
                    return shopUrl != null && originalUrl.startsWith(SHOP_URL)
                            ? shopUrl + originalUrl.substring(SHOP_URL.length()) : originalUrl;
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
