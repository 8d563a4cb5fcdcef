/*
 * Robolectric tests that get the home screen from Launch.home() and check its online section,
 * which should be visible with six labels in a fixed order, or hidden after Launch.networkDown().
 */
package pelvoza.photo.edit.facefindedit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWithThePromoNames() throws Exception {
        StratActivity home = Launch.home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.onlineView).getVisibility());
        // The ids and names arrays are matched by index, so both must keep the same length and
        // order.
        int[] ids = {R.id.add1_text, R.id.add2_text, R.id.add3_text, R.id.add4_text, R.id.add5_text, R.id.add6_text};
        String[] names = {"Red Frames", "Blue Sketch", "Green Collage", "Orange Stickers", "Purple Blur", "Teal Mirror"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], ((TextView) home.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void offlineHidesTheOnlineSection() throws Exception {
        // This runs before home() so that the screen is built while the network is down.
        Launch.networkDown();
        StratActivity home = Launch.home();
        assertEquals(View.GONE, home.findViewById(R.id.onlineView).getVisibility());
    }
}
