/*
 * Builds its content in code as a single WebView with no layout file, turns on JavaScript, sets a
 * client, and then makes exactly one request chosen by the intent's extras.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

import business.supply.yourguide.consignchain.comstock.Titankart.Itag.Itag;
import business.supply.yourguide.consignchain.comstock.Titankart.Support.RootActivity;

/**
 * Shows the shop's page at the extra post_login_url; a non-empty post_login is POSTed there as the
 * form body.
 */
public class MyChooserWeb extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.getSettings().setJavaScriptEnabled(true);
        // With a client set, links followed inside the page load in this WebView instead of
        // opening another app.
        web.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra(Itag.post_login_url);
        String post = getIntent().getStringExtra(Itag.post_login);
        // A null or empty body gets a plain GET; the splash sends an empty body when no login is
        // saved.
        if (post != null && !post.isEmpty()) {
            web.postUrl(url, post.getBytes(StandardCharsets.UTF_8));
        } else {
            web.loadUrl(url);
        }
    }
}
