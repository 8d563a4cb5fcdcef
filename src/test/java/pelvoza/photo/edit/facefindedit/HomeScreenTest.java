/*
 * Exercises the home screen after a normal launch: the banner flipper that advances on a timer and
 * on horizontal flings, the online section with six promo banners and native ad slots, promo and
 * More-apps taps that open store pages, and the rate, share and developer links. start() waits
 * until the sixth banner holds a BitmapDrawable, so banners loaded off the main thread are in
 * place before any test reads them. The expected values come from the promo list served at
 * R.string.promo_url: six entries, banners 120 px wide and package ids like
 * com.example.promo.app3.
 */
package pelvoza.photo.edit.facefindedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Web store prefix; both the share text and the web fallback link are built from it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private StratActivity home;

    @Before
    public void start() throws Exception {
        home = Launch.home();
        Launch.idleUntil(() -> home.addimg6.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Returns the data URI of the intent the click started and removes that intent from the queue.
     */
    private String click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    /**
     * Sends down, a midpoint move and up 10 ms apart at y 300, which the screen reads as a fling
     * from fromX to toX; driftY adds vertical travel.
     */
    private void fling(float fromX, float toX, float driftY) {
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300 + driftY / 2, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300 + driftY, 0));
    }

    @Test
    public void bannerPagesFlipOnTimerAndSwipe() {
        ViewFlipper flipper = home.findViewById(R.id.flipper);
        assertEquals(0, flipper.getDisplayedChild());
        // Five seconds of looper time advance the flipper by one page.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, flipper.getDisplayedChild());
        // A 200 px horizontal fling changes the page.
        fling(300, 100, 0);
        assertEquals(0, flipper.getDisplayedChild());
        fling(100, 300, 0);
        assertEquals(1, flipper.getDisplayedChild());
        // The same horizontal move with 260 px of vertical drift leaves the page as it was.
        fling(300, 100, 260);
        assertEquals(1, flipper.getDisplayedChild());

        // A destroyed screen's pages stop flipping.
        ActivityController<StratActivity> closed = Robolectric.buildActivity(StratActivity.class).setup();
        ViewFlipper closedFlipper = closed.get().findViewById(R.id.flipper);
        closed.destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five more seconds after destroy leave the page at 0, so the timer stops with the
        // activity.
        assertEquals(0, closedFlipper.getDisplayedChild());
    }

    @Test
    public void onlineSectionShowsBannersAndAds() throws Exception {
        for (ImageView banner : new ImageView[]{home.addimg1, home.addimg2, home.addimg3, home.addimg4, home.addimg5, home.addimg6}) {
            assertEquals(120, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());
        }
        // adlayout holds the ids of the small ad slots, and each slot must show the ad title.
        for (int slot : home.adlayout) {
            assertEquals("Placeholder ad", ((TextView) home.findViewById(slot).findViewById(R.id.adTitile)).getText());
        }
        View unit = home.findViewById(R.id.native_ad_container);
        assertEquals("Placeholder ad", ((TextView) unit.findViewById(R.id.nativeAdTitle1)).getText());
        assertEquals("An ad from the stand-in ad client.", ((TextView) unit.findViewById(R.id.nativeAdBody1)).getText());
        assertEquals(View.VISIBLE, unit.findViewById(R.id.nativeAdCallToAction1).getVisibility());

        // A malformed or missing banner leaves only its own slot empty.
        SplashScreen.iocbaner.set(2, "not a url");
        SplashScreen.iocbaner.set(3, SplashScreen.iocbaner.get(0).replace("banner1", "missing"));
        StratActivity second = Robolectric.buildActivity(StratActivity.class).setup().get();
        Launch.idleUntil(() -> second.addimg6.getDrawable() instanceof BitmapDrawable);
        // A failed slot still gets a BitmapDrawable, but with a null bitmap.
        assertNull(((BitmapDrawable) second.addimg3.getDrawable()).getBitmap());
        assertNull(((BitmapDrawable) second.addimg4.getDrawable()).getBitmap());
        assertEquals(120, ((BitmapDrawable) second.addimg6.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void promoTapOpensItsStorePageWithWebFallback() {
        assertEquals("market://details?id=com.example.promo.app3", click(R.id.add3_img));

        // From here on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the web URL for app4 has a handler, so the market start
        // fails and the https fallback is recorded.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "com.example.promo.app4")), browser);
        assertEquals(STORE + "com.example.promo.app4", click(R.id.add4_img));
    }

    @Test
    public void moreAppsShowsTheGridOrSaysTheCountsDiffer() {
        home.findViewById(R.id.showMoreApp).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridView1);
        // Six promos give six grid items, and position 1 is the second entry.
        assertEquals(6, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("Blue Sketch", ((TextView) item.findViewById(R.id.name)).getText());
        assertTrue(((ImageView) item.findViewById(R.id.banner)).getDrawable() instanceof BitmapDrawable);
        item.performClick();
        assertEquals("market://details?id=com.example.promo.app2", shadowOf(home).getNextStartedActivity().getDataString());
        // The footer view closes the dialog.
        dialog.findViewById(R.id.footer).performClick();
        assertFalse(dialog.isShowing());

        // With 5 links against 6 names and banners, the grid is not shown and a toast appears
        // instead.
        SplashScreen.ioclink.remove(5);
        home.findViewById(R.id.showMoreApp).performClick();
        assertEquals("Sorry,check your connection  !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensThePlayOrAmazonPage() {
        assertEquals("market://details?id=pelvoza.photo.edit.facefindedit", click(R.id.rate));
        // Once the installer is the one that ImageUtility.getAmazonMarket recognises, rate opens
        // that store's scheme instead.
        home.getPackageManager().setInstallerPackageName(home.getPackageName(), "com.amazon.venezia");
        assertEquals("amzn://apps/android?p=pelvoza.photo.edit.facefindedit", click(R.id.rate));
    }

    @Test
    public void shareAndMoreOpenTheStoreLinks() {
        home.findViewById(R.id.share).performClick();
        // Share starts a chooser that wraps the send intent; its text is a space followed by the
        // web store URL.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(" " + STORE + "pelvoza.photo.edit.facefindedit", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", click(R.id.more));
    }
}
