/*
 * Checks StratActivity helpers one at a time: the permission request and check, a per-version
 * counter in the default shared preferences that deletes a cached ffmpeg file, the GIF filter, the
 * error toast, the network check and dp-to-pixel conversion. Each test launches the home screen
 * through Launch.home, so onCreate has already run.
 */
package pelvoza.photo.edit.facefindedit;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * The request must use code 1 and list exactly these three permissions in this order.
     */
    private static void assertAskedForStorageAndCamera(StratActivity home) {
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA}, asked.requestedPermissions);
    }

    @Test
    public void permissionsAreAskedAndAllMustBeGranted() throws Exception {
        StratActivity home = Launch.home();
        assertAskedForStorageAndCamera(home);
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        // Calling getPer again must make a new request, not leave the first one as the latest.
        home.getPer();
        assertFalse(first == shadowOf(home).getLastRequestedPermission());
        assertAskedForStorageAndCamera(home);

        // Only two of the three permissions are granted, so checkPer must still report false.
        shadowOf(home.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, CAMERA);
        ShadowLog.clear();
        assertFalse(home.checkPer());
        // One "Msg" log entry per permission: three entries show the check goes on past the
        // missing write permission.
        assertEquals(3, ShadowLog.getLogsForTag("Msg").size()); // a denial does not stop the checks
        shadowOf(home.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertTrue(home.checkPer());
    }

    @Test
    public void counterClearsTheOldFfmpegOncePerVersion() throws Exception {
        // The file exists before launch so that the counter check in onCreate has something to
        // delete.
        File ffmpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ffmpeg");
        assertTrue(ffmpeg.createNewFile());
        StratActivity home = Launch.home();
        assertFalse(ffmpeg.exists());
        SharedPreferences counter = PreferenceManager.getDefaultSharedPreferences(home);
        // The first launch stores version under "counter", replacing the default 0.
        assertEquals(home.version, counter.getInt("counter", 0));

        assertTrue(ffmpeg.createNewFile());
        // With the stored value equal to version, checkCounter leaves the file alone.
        home.checkCounter();
        assertTrue(ffmpeg.exists());
        // A stored value above version also leaves the file, and the value is not written back to
        // version.
        counter.edit().putInt("counter", home.version + 1).commit();
        home.checkCounter();
        assertTrue(ffmpeg.exists());
        assertEquals(home.version + 1, counter.getInt("counter", 0));
    }

    @Test
    public void gifsErrorsAndNetwork() throws Exception {
        StratActivity home = Launch.home();
        assertTrue(home.dontaccept("a.gif"));
        // Upper case counts too, so the extension test ignores case.
        assertTrue(home.dontaccept("b.GIF"));
        assertFalse(home.dontaccept("c.png"));

        // The toast is posted to the main looper and only appears after idling; its text does not
        // include the message passed in.
        home.onError("no progress dialog was shown");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image format not supported..", ShadowToast.getTextOfLatestToast());

        assertTrue(home.isOnline());
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network info that exists but is DISCONNECTED counts as offline, and so does no network
        // info at all from networkDown.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(home.isOnline());
        Launch.networkDown();
        assertFalse(home.isOnline());
    }

    @Test
    public void dpToPxScalesByDensityAndLowDensityOnShortScreens() throws Exception {
        // xhdpi is density 2, so 100 dp gives 200 px.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        assertEquals(200, Launch.home().dpToPx(100));
        // mdpi alone would give 100 px; on this 400 dp tall screen the expected 75 px is 100 ×
        // 0.75, the low-density factor.
        RuntimeEnvironment.setQualifiers("w320dp-h400dp-mdpi");
        assertEquals(75, Launch.home().dpToPx(100));
    }
}
