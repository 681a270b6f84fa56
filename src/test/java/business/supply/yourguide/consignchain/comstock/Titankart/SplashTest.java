/*
 * Robolectric tests of the launcher activity, which is found through the package manager's launch
 * intent so the tests follow whatever the manifest names. runSplash checks the logo and title the
 * splash draws and advances the main looper's clock through its animations. It then checks that
 * MyChooserWeb is started and the splash finishes. The tests read the extras passed on, which
 * decide between loading the category page and posting a saved login to the index.
 */
package business.supply.yourguide.consignchain.comstock.Titankart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import business.supply.yourguide.consignchain.comstock.Titankart.app.AppController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts the launcher activity as Android would and runs the splash to its end. */
    private Intent runSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SavedData and the request queue reach the app through AppController.getInstance, so the
        // manifest must name this class.
        assertTrue(app instanceof AppController);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The splash's root LinearLayout, which holds the logo and then the title.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView logo = (ImageView) root.getChildAt(0);
        TextView title = (TextView) root.getChildAt(1);
        assertEquals("SHOP.EXAMPLE", title.getText().toString());
        assertEquals(R.drawable.logo_cns, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // At 1.2 s the title is already visible but nothing has been started; the next 3 s, 4.2 s
        // in all, must cover the rest of the animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.VISIBLE, title.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyChooserWeb.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void startOpensTheProductCategoryPage() throws Exception {
        Intent next = runSplash();
        assertEquals("", next.getStringExtra("post_login"));
        assertEquals("https://shop.example/app/product_category.php?&sellerId=0", next.getStringExtra("post_login_url"));
    }

    @Test
    public void savedLoginPostsItToTheIndex() throws Exception {
        // The keys are literals and must be the ones SavedData reads. The space, @, & and =
        // exercise the form encoding, so p&ss=1 must arrive as p%26ss%3D1.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userName", "a b@shop.example").putString("password", "p&ss=1").commit();
        // the messaging token is still empty on a first launch
        Field token = FirebaseInstanceId.class.getDeclaredField("token");
        token.setAccessible(true);
        Object given = token.get(FirebaseInstanceId.getInstance());
        token.set(FirebaseInstanceId.getInstance(), "");
        try {
            Intent next = runSplash();
            assertEquals("https://shop.example/index.php", next.getStringExtra("post_login_url"));
            assertTrue(next.getStringExtra("post_login").startsWith(
                    "username=a+b%40shop.example&password=p%26ss%3D1&login_BTN=Login&deviceId="));
            // deviceId varies, so only the prefix is checked; an empty token still sends an empty
            // cloudId field.
            assertTrue(next.getStringExtra("post_login").contains("&cloudId=&imeiNumber="));
        } finally {
            token.set(FirebaseInstanceId.getInstance(), given);
        }
    }
}
