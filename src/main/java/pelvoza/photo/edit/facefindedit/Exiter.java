package pelvoza.photo.edit.facefindedit;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started with a cleared task on exit, it finishes at once so nothing of the app stays.
 */
public class Exiter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; the activity finishes in onCreate before anything is drawn.
        finish();
    }
}
