package pelvoza.photo.edit.facefindedit;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host's part only. Launches SplashScreen under Robolectric, lets it load the promo
 * list from stubs/promo, starts the activity it asks for and prints what the home screen shows.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StratActivity home = Launch.home();
        // Waits only for any drawable in the last slot, not for a decoded bitmap.
        Launch.idleUntil(() -> home.addimg6.getDrawable() != null);
        System.out.println("== " + home.getString(R.string.app_name) + ": " + home.getClass().getSimpleName() + " ==");
        System.out.println("online section: " + (home.findViewById(R.id.onlineView).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        int[] names = {R.id.add1_text, R.id.add2_text, R.id.add3_text, R.id.add4_text, R.id.add5_text, R.id.add6_text};
        for (int i = 0; i < names.length; i++) {
            System.out.println("promo " + (i + 1) + ": " + ((TextView) home.findViewById(names[i])).getText()
                    + " (" + SplashScreen.ioclink.get(i) + ")");
        }
        System.out.println("ad unit: " + ((TextView) home.findViewById(R.id.nativeAdTitle1)).getText());
    }
}
