/*
 * Starts the app as the launcher would for tests. It waits for the promo URL to answer, runs
 * SplashScreen until it starts its next activity, then builds StratActivity from that intent. It
 * also polls the main looper against a deadline and can take the network down.
 */
package pelvoza.photo.edit.facefindedit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does: SplashScreen against stubs/promo, then the activity it asks for. */
final class Launch {

    private Launch() {
    }

    /** Runs the main looper until the condition holds; background tasks run on their own threads. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds with a 25 ms sleep, about 10 seconds; the sleeps give background
        // threads time to post their results.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle handles work posted during the final sleep before the check decides it has
        // timed out.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void networkDown() {
        // A null active network info is what the app's online check sees as no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    static void awaitPromoServer() throws InterruptedException {
        // Up to 200 tries 50 ms apart, about 10 seconds; any exception while opening the URL
        // counts as not ready yet.
        for (int i = 0; i < 200; i++) {
            try (InputStream in = new URL(RuntimeEnvironment.getApplication().getString(R.string.promo_url)).openStream()) {
                return;
            } catch (Exception e) {
                Thread.sleep(50);
            }
        }
        throw new AssertionError("the promo stand-in server does not answer");
    }

    static StratActivity home() throws InterruptedException {
        awaitPromoServer();
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must have called finish after starting the home screen.
        if (!splash.isFinishing()) {
            throw new AssertionError("SplashScreen did not finish");
        }
        StratActivity home = Robolectric.buildActivity(StratActivity.class, next).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the permission request of onCreate
        return home;
    }
}
