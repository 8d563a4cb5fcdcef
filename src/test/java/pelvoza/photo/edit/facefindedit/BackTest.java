/*
 * Tests the Back key on the home screen. Offline it should show a confirmation dialog, and online
 * an exit dialog that carries a native ad. In both cases cancelling keeps the activity, while
 * confirming finishes it and then calls System.exit. Before each test a security manager is
 * installed that turns that exit into a SecurityException, which exitFrom catches; it is removed
 * after each test.
 */
package pelvoza.photo.edit.facefindedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    /** Exit ends with System.exit(0); this keeps the test JVM alive by refusing it. */
    @Before
    public void refuseExit() {
        // Throwing from checkExit makes System.exit(0) unwind as an exception instead of ending
        // the JVM that runs the tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // An empty override lets every other permission check pass, so only exit is refused.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
    }

    @After
    public void allowExit() {
        // Clearing the manager lets later tests and the runner exit normally.
        System.setSecurityManager(null);
    }

    private static void exitFrom(View exit, StratActivity home) {
        try {
            exit.performClick();
            // Reaching fail means the click returned normally, so exit was never attempted; the
            // catch then requires the activity to have been finished first.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertTrue(home.isFinishing());
        }
    }

    /** Presses Back and returns the dialog it shows, once the exit ad has had its turn to load. */
    private static MaterialDialog back(StratActivity home) {
        home.onBackPressed();
        // Idling runs the queued main-thread work, such as the ad load result, before the dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog gives the most recently shown dialog, so each call to back returns the
        // dialog that this press opened.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void offlineBackAsksToConfirm() throws Exception {
        Launch.networkDown();
        StratActivity home = Launch.home();
        MaterialDialog dialog = back(home);
        assertEquals(home.getString(R.string.app_name), dialog.getTitleView().getText());
        assertEquals("Are you sure to exit ?", dialog.getContentView().getText().toString());
        // The negative button only dismisses: the dialog closes and the activity keeps running.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // A second Back press opens a new dialog, and its positive button exits.
        exitFrom(back(home).getActionButton(DialogAction.POSITIVE), home);
    }

    private static void assertExitAdFilled(StratActivity home) {
        MaterialDialog dialog = back(home);
        assertTrue(dialog.isShowing());
        View ad = dialog.getCustomView();
        assertEquals("Placeholder ad", ((TextView) ad.findViewById(R.id.nativeAdTitle1)).getText());
        assertEquals("An ad from the stand-in ad client.", ((TextView) ad.findViewById(R.id.nativeAdBody1)).getText());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.nativeAdCallToAction1)).getText());
        // The cancel view inside the custom ad layout closes the dialog without finishing.
        ad.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        exitFrom(back(home).getCustomView().findViewById(R.id.exit), home);
    }

    @Test
    public void onlineBackShowsTheExitAd() throws Exception {
        assertExitAdFilled(Launch.home());
    }

    @Test
    public void onlineBackWithoutPromosShowsTheExitAd() {
        // The activity is built directly, without the splash, and must still show the exit ad, so
        // the ad does not depend on the promo links.
        SplashScreen.ioclink.clear(); // the promo list could not be read
        assertExitAdFilled(Robolectric.setupActivity(StratActivity.class));
    }
}
