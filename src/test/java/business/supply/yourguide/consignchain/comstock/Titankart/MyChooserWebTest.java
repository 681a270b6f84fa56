/*
 * Robolectric tests that start MyChooserWeb with both extras and check which single WebView call
 * it makes. @Config installs PostRecordingWebView as WebView's shadow so that postUrl's arguments
 * are stored. open() takes the WebView as the only child of the content frame, checks that
 * JavaScript is on and a client is set, and returns that shadow. Through ShadowWebView, the shadow
 * also reports the last loadUrl.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyChooserWebTest.PostRecordingWebView.class)
public class MyChooserWebTest {

    /** Robolectric's WebView records loadUrl only; this records postUrl too. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * These stay null until postUrl runs, so a null postedUrl shows that no POST was made.
         */
        String postedUrl;
        byte[] postedData;

        /**
         * Replaces the real postUrl and loads nothing, which is why getLastLoadedUrl stays null
         * after a POST.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    private PostRecordingWebView open(String url, String post) {
        // The extra keys are literals here and must equal the values of Itag.post_login_url and
        // Itag.post_login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyChooserWeb.class)
                .putExtra("post_login_url", url).putExtra("post_login", post);
        MyChooserWeb activity = Robolectric.buildActivity(MyChooserWeb.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getWebViewClient() != null);
        return Shadow.extract(web);
    }

    @Test
    public void loadsThePagePlainlyWithoutABody() {
        PostRecordingWebView web = open("https://shop.example/app/product_category.php?&sellerId=0", "");
        assertEquals("https://shop.example/app/product_category.php?&sellerId=0", web.getLastLoadedUrl());
        assertNull(web.postedUrl);
    }

    @Test
    public void postsTheBodyWhenOneIsGiven() {
        PostRecordingWebView web = open("https://shop.example/index.php", "username=a&password=b");
        assertEquals("https://shop.example/index.php", web.postedUrl);
        assertArrayEquals("username=a&password=b".getBytes(StandardCharsets.UTF_8), web.postedData);
        // Shows that the activity posted instead of loading, not in addition to loading.
        assertNull(web.getLastLoadedUrl());
    }
}
