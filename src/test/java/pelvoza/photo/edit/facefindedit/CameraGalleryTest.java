/*
 * Drives the home screen's camera and gallery buttons through to SelectcropActivity and checks the
 * size of the bitmap shown there. A camera photo is expected at half its width and height, a
 * gallery pick at full size, and a cancelled result starts nothing. One ContentProvider class is
 * registered under two authorities: "media" answers as the media store and "com.example.files" as
 * a plain file provider. Its static fields carry file paths between the app's calls and the test.
 */
package pelvoza.photo.edit.facefindedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraGalleryTest {

    /**
     * The device's media store: records the file the camera is to write and names the picked file.
     * Under another authority it is a file provider with no DATA column that serves the picked file.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instances and both authorities must
         * share them; call() sets scanned, and the test sets picked before delivering a pick
         * result.
         */
        static File scanned;
        static File picked;
        public boolean onCreate() { return true; }
        /**
         * Whatever the method name, call records arg as a path and answers with the media URI
         * ending in 1 under EXTRA_STREAM; the camera test expects that path to be temp.jpg in
         * external storage.
         */
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
            return out;
        }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column depends on the authority: media store queries get the file's full path in
            // DATA, while the other authority gives only DISPLAY_NAME, so the app must read that
            // image through openFile. The cursor always holds exactly one row, whatever the
            // selection.
            boolean media = uri.getAuthority().equals("media");
            MatrixCursor cursor = new MatrixCursor(new String[]{media ? MediaStore.MediaColumns.DATA : OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{media ? picked.getPath() : picked.getName()});
            return cursor;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The same picked file is served read-only for every URI, whichever authority or id is
            // asked for.
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void mediaStore() {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a file that isn't an image decodes to null, as on a device
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("com.example.files");
    }

    private static void writePhoto(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so decoding gives back exactly width
            // by height; a blank bitmap is enough because only the size is checked.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the SelectcropActivity that home started and checks the size of the bitmap it shows. */
    private static void assertShows(StratActivity home, int width, int height) {
        // getNextStartedActivity removes the intent it returns, so successive calls check the
        // starts in order.
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectcropActivity.class.getName(), crop.getComponent().getClassName());
        // setup() runs create, start and resume with the intent the home screen sent, so onCreate
        // reads the bitmap from Global.
        SelectcropActivity activity = Robolectric.buildActivity(SelectcropActivity.class, crop).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void cameraPhotoOpensAtHalfSize() throws Exception {
        StratActivity home = Launch.home();
        home.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The file:// output is handed to the media store, which gives the camera its content URI.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp.jpg"), MediaStoreProvider.scanned);

        // A 200 by 120 photo at the recorded path must appear as 100 by 60 once halved.
        writePhoto(MediaStoreProvider.scanned, 200, 120);
        // The camera result carries no data intent, so the app has to find the photo by the file
        // it asked the camera to write.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        assertShows(home, 100, 60);

        // Storage that can't be listed counts as no photo found.
        home.findViewById(R.id.camera).performClick();
        File storage = Environment.getExternalStorageDirectory();
        // Deletes temp.jpg, then the empty storage directory, and puts a plain file in its place
        // so listing it returns null; each step must succeed or the case is not reached.
        assertTrue(MediaStoreProvider.scanned.delete() && storage.delete() && storage.createNewFile());
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Only the start of the crop screen is checked here, not what it shows.
        assertEquals(SelectcropActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryPickOpensAtFullSize() throws Exception {
        StratActivity home = Launch.home();
        home.findViewById(R.id.galery).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The gallery button starts a chooser, and the pick intent sits inside it under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // createTempFile puts the picked image in the temp directory, outside external storage.
        MediaStoreProvider.picked = File.createTempFile("picked", ".png");
        writePhoto(MediaStoreProvider.picked, 90, 70);
        // A media authority URI lets the app query DATA for the path and decode the file there: 90
        // by 70 in, 90 by 70 shown, with no halving.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertShows(home, 90, 70);

        // A provider other than the media store has no DATA column: the image is read through it.
        home.findViewById(R.id.galery).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.files/picked.png")));
        assertShows(home, 90, 70);
    }

    @Test
    public void cancelledResultStartsNothing() throws Exception {
        StratActivity home = Launch.home();
        home.findViewById(R.id.camera).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // After RESULT_CANCELED nothing further is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
