/*
 * Displays the bitmap last stored in the Global application object; it reads no intent extras, so
 * that photo must be set before this activity starts.
 */
package pelvoza.photo.edit.facefindedit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the photo that StratActivity handed over through Global.
 */
public class SelectcropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcrop);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(((Global) getApplication()).getImage());
    }
}
