package pelvoza.photo.edit.facefindedit;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * The application. It holds the photo that StratActivity hands over to SelectcropActivity.
 */
public class Global extends Application {

    /**
     * This field is held in memory only. It stays null until setImage runs in this process, so
     * getImage may return null.
     */
    private Bitmap image;

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }
}
