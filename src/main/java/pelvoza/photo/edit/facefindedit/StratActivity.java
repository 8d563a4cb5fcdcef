/*
 * Runs the app's start screen. It takes a photo from the camera or picks one from the gallery,
 * decodes it into a Bitmap, stores it in the Global application object and opens
 * SelectcropActivity. Around that it shows native ads, six promoted-app banners whose names, links
 * and image URLs come from static lists in SplashScreen, and a ViewFlipper of pages that advances
 * every 5 seconds or on a horizontal fling. onCreate wires the buttons, starts the flip timer and,
 * only when online with a non-empty link list, loads the ads and starts the banner download;
 * onDestroy stops the timer. Back press shows an exit dialog, with an ad only when online.
 */
package pelvoza.photo.edit.facefindedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class StratActivity extends Activity {

    static ViewGroup.LayoutParams layoutParams;
    public static String selectedImagePath;
    String dataPath;
    /**
     * Index of the page shown just before a left-to-right fling, passed on to pageright.
     */
    int Rightpage;
    /**
     * Banner slots filled by DownloadBanners.onPostExecute from image[0] to image[5]; maddClick
     * maps each to the same index in SplashScreen.ioclink.
     */
    CircleImageView addimg1, addimg2, addimg3, addimg4, addimg5, addimg6;
    /**
     * Captions set in onCreate from SplashScreen.iocname entries 0 to 5, matching the banner slots
     * by index.
     */
    TextView addtext1, addtext2, addtext3, addtext4, addtext5, addtext6;

    public String label;
    public int sdkVersion;
    private int chooserType;
    private String filePath;
    public int displayWidth;
    public Uri imageUri;
    public int count;
    public long timestamp;
    public static final String LOG_TAG = "image";
    /**
     * Set to this in onCreate before any ad is requested; the ad listeners and dialogs read it, so
     * they rely on onCreate having run first.
     */
    Context context;
    /**
     * Index of the page shown just before the flipper advances, from a fling or the timer, passed
     * on to pageleft.
     */
    int leftpage;
    /**
     * Request codes matched in onActivityResult to tell a camera result from a gallery pick.
     */
    protected static final int REQUEST_CAMERA = 111;
    protected static final int SELECT_FILE = 222;
    public Context appContext;
    public LayoutInflater viewInflater;
    /**
     * Holds the last inflated large ad; showNativeAd and the exit dialog listener both overwrite
     * it.
     */
    LinearLayout adView;
    NativeAd mnativeAd;
    NativeAd nativeAd5;
    /**
     * Ad container inside the exit dialog, looked up each time onBackPressed builds the dialog.
     */
    LinearLayout exitAdContainar;
    /**
     * Exit dialog built in onBackPressed; exitAd reads its view for the exit, cancel and
     * call-to-action controls, so exitAd must run after the dialog exists.
     */
    MaterialDialog dialog;
    /**
     * Filled in onCreate before any ad loads; dpToPx reads density and height from it.
     */
    private DisplayMetrics displaymetrics;
    private ViewFlipper flipper = null;
    private GestureDetector gestureDetector = null;
    private LinearLayout nativeAdContainer;
    private LayoutInflater inflater;
    /**
     * Application object that receives the chosen bitmap before SelectcropActivity starts.
     */
    Global mGlobal;
    private Bitmap m_bitmap1;
    /**
     * Progress dialog from showDialog; dismissDialog swallows any error, including the case where
     * it was never created.
     */
    ProgressDialog dialog1;
    protected static final int CAMERA_PIC_REQUEST = 2;
    public ScrollView scrollView;
    boolean camerapic = true;
    public static Uri outputFileUri = null;
    public static InterstitialAd mInterstitialAd;
    public int apiLevel;
    public LinearLayout secondaryLayout, containerLayout;
    boolean imagechoose = true;
    AdChoicesView adChoicesView5;
    /**
     * Six icon-ad containers; index i lines up with adlayout[i], nativeAd[i] and adChoicesView[i].
     */
    LinearLayout[] nativeIconLayout = new LinearLayout[6];
    int[] adlayout = {R.id.Image1, R.id.Image2, R.id.Image3, R.id.Image4, R.id.Image5, R.id.Image6};
    /**
     * Compared by checkCounter with the "counter" value stored in shared preferences.
     */
    public int version = 1;
    public boolean resumed = true;
    NativeAd[] nativeAd = new NativeAd[6];
    /**
     * One choices view per icon slot, created on the first load only, so a later load into the
     * same slot does not add a second one.
     */
    private AdChoicesView[] adChoicesView = new AdChoicesView[6];
    AdChoicesView madChoicesView;

    /**
     * Screen height in pixels at or below which dpToPx uses the low density.
     */
    int LOW_DENSITY_MAX_HEIGHT = 400;

    /**
     * Created with the activity, so its posts run on the thread that built it, the main thread,
     * where the flipper may be touched.
     */
    Handler customHandler = new Handler();
    /**
     * Advances the flipper exactly as a right-to-left fling does, then reposts itself 5000 ms
     * later, so it keeps running until onDestroy removes it.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {

            leftpage = flipper.getDisplayedChild();
            flipper.setInAnimation(inFromRightAnimation());
            flipper.setOutAnimation(outToLeftAnimation());
            flipper.showNext();

            pageleft(leftpage);
            // Reposting at the end makes the 5-second cycle repeat; removing this would flip only
            // once.
            StratActivity.this.customHandler
                    .postDelayed(this, 5000);
        }
    };

    /**
     * Requests six native ads with the same placement, one per icon slot, and then the large ad
     * through showNativeAd. Loading is asynchronous: each listener fills its own slot when its ad
     * arrives, and onError leaves the slot as the layout defines it.
     */
    public void displaynativeAdIcon() {
        // The inflater field is read later by every onAdLoaded callback here and in showNativeAd,
        // so it has to be set before any ad is requested.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        for (int i = 0; i < 6; i++) {

            // Copies the loop index into a final local so each listener writes only to its own
            // slot.
            final int finalI = i;
            nativeIconLayout[i] = (LinearLayout) findViewById(adlayout[i]);


            nativeAd[i] = new NativeAd(this, getString(R.string.native_placement));

            nativeAd[i].setAdListener(new AdListener() {
                @Override
                public void onError(Ad arg0, AdError arg1) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores a callback for an ad object that no longer sits in this slot.
                    if (nativeAd[finalI] == null || nativeAd[finalI] != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    nativeAd[finalI].unregisterView();


                    // With a non-null root the inflated layout is attached to the slot and the
                    // root is returned, so the slot keeps the same container.
                    nativeIconLayout[finalI] = (LinearLayout) inflater.inflate(R.layout.dailog_ad_icon, nativeIconLayout[finalI]);

                    // inflateAd2 reads the title and icon views from the layout just inflated into
                    // this slot.
                    inflateAd2(nativeAd[finalI], nativeIconLayout[finalI], context);
                    if (adChoicesView[finalI] == null) {
                        adChoicesView[finalI] = new AdChoicesView(context, nativeAd[finalI], true);
                        nativeIconLayout[finalI].addView(adChoicesView[finalI], 0);
                    }

                    // Returning false leaves the touch unconsumed, so the registered view still
                    // handles it.
                    nativeAd[finalI].setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }

                    });


                }

                @Override
                public void onAdClicked(Ad arg0) {
                }
            });

            // Request an ad
            nativeAd[i].loadAd();

        }
        showNativeAd();
    }

    /**
     * Reads displaymetrics, so it must only run after onCreate filled it.
     */
    public int dpToPx(int dp) {
        float density = displaymetrics.densityDpi;
        // Screens LOW_DENSITY_MAX_HEIGHT (400) px tall or less use the low density of 120, so
        // 100 dp becomes 75 px.
        if (displaymetrics.heightPixels <= LOW_DENSITY_MAX_HEIGHT) {
            density = DisplayMetrics.DENSITY_LOW;
        }
        // Scales by the density against the 160 baseline. For example, at a densityDpi of 320,
        // 100 dp becomes 200 px.
        int px = Math.round(dp * (density / DisplayMetrics.DENSITY_DEFAULT));
        // These logs only report values; they do not change the result.
        Log.d("xdpi  ", String.valueOf(displaymetrics.xdpi));
        Log.d("DENSITY_DEFAULT  ", String.valueOf(DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }


    /**
     * Fills an icon slot with the ad title and icon and fixes the icon at 100 dp square, for
     * example 100 x 100 px at a densityDpi of 160. Registering the whole layout makes all of it
     * respond to the ad's interactions.
     */
    protected void inflateAd2(NativeAd nativeAd, LinearLayout adView, Context context) {

        CircleImageView nativeAdIcon = (CircleImageView) adView.findViewById(R.id.adImage);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.adTitile);
        nativeAdTitle.setText(nativeAd.getAdTitle());

        // The icon is fetched asynchronously and drawn into the view once it arrives.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);


        LinearLayout.LayoutParams parms =
                new LinearLayout.LayoutParams(dpToPx(100), dpToPx(100));

        nativeAdIcon.setLayoutParams(parms);
        nativeAd.registerViewForInteraction(adView);
    }

    /**
     * Requests the single large ad shown in native_ad_container. It reuses the inflater set in
     * displaynativeAdIcon, so it is only called from there.
     */
    private void showNativeAd() {


        // Instantiate a NativeAd object.
        // Pass the placement ID for the Native Add from Facebook as a parameter
        mnativeAd = new NativeAd(this, getString(R.string.native_placement));

        mnativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad arg0, AdError arg1) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (mnativeAd == null || mnativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                mnativeAd.unregisterView();
                // Inflates into nativeAdContainer and gets the container back, so adView refers to
                // the container.
                adView = (LinearLayout) inflater.inflate(R.layout.dailog_ad_unit, nativeAdContainer);
                inflateAd(mnativeAd, adView, context);
                // The choices view is added once, at index 0, so it sits above the ad content.
                if (madChoicesView == null) {
                    madChoicesView = new AdChoicesView(context, mnativeAd, true);
                    adView.addView(madChoicesView, 0);
                }


                mnativeAd.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }

                });


            }

            @Override
            public void onAdClicked(Ad arg0) {
            }
        });

        // Request an ad
        mnativeAd.loadAd();

    }


    /**
     * Fills the large ad layout and sizes the cover to the screen width with the image's aspect
     * ratio, capped at a third of the screen height. Example: a 1200 x 628 cover on a 1080 x 1920
     * screen gives 1080 / 1200 * 628 = 565.2, truncated to 565, below the cap of 640, so the view
     * is 1080 x 565; a 600 x 600 cover would reach 1080 and be capped at 640.
     */
    protected void inflateAd(NativeAd nativeAd, LinearLayout adView, Context context) {
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon1);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody1);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle1);
        MediaView nativeAdCoverImage = (MediaView) adView.findViewById(R.id.nativeAdMedia1);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction1);

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width1 = displayMetrics.widthPixels;
        // Dividing in double keeps the fraction; the cast then truncates toward zero.
        int height1 = (int) ((double) width1 / width * height);
        // Fit the ad to the width of the screen, but preserve the aspect ratio of the image
        nativeAdCoverImage.setLayoutParams(new LinearLayout.LayoutParams(width1, Math.min(height1, displayMetrics.heightPixels / 3)));
        nativeAdCoverImage.setNativeAd(nativeAd);

        nativeAd.registerViewForInteraction(adView);
    }


    /**
     * Handles the reply to request code 1, the code used by onCreate and getPer; only the first
     * result is looked at.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                }
                break;
            }

        }
    }

    /**
     * Asks for storage and camera access only above API 21; on 21 and below nothing is requested.
     */
    public void getPer() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.requestPermissions(this, new String[]{

                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA

            }, 1);

        }

    }


    /**
     * Shows a modal progress dialog that touch and back can't close; it goes away only through
     * dismissDialog.
     */
    private void showDialog() {
        dialog1 = new ProgressDialog(context);
        dialog1.setTitle("Downloading file");
        dialog1.setMessage("please wait.");
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setIndeterminate(false);
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * True only for names ending in ".gif" or ".GIF"; a mixed case such as "a.Gif" returns false.
     */
    public boolean dontaccept(String file) {

        if (file.endsWith(".GIF") || file.endsWith(".gif")) {


            return true;
        }
        return false;
    }

    /**
     * Queries through managedQuery, so the activity manages the cursor's lifecycle rather than
     * this method.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        // Reads the DATA column of the first row. Gives null when the provider has no cursor, no
        // DATA column or no row.
        int column_index = cursor == null ? -1 : cursor
                .getColumnIndex(MediaStore.Images.Media.DATA);
        return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, but only when isConnectedToInternet finds
     * a network; a failure to start the activity is swallowed.
     */
    private void actionView(String url) {
        if (isConnectedToInternet()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                //do nothing
            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans every network the system reports, not just the active one, and is true as soon as any
     * one is CONNECTED. An exception or a missing service gives false.
     */
    private boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo state : info) {
                        if (state.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * May be called from any thread; the work is moved to the UI thread because dialogs and toasts
     * must be touched there. The reason goes only to standard output.
     */
    public void onError(final String reason) {
        runOnUiThread(new Runnable() {
            public void run() {
                dismissDialog();

                Toast.makeText(StratActivity.this, "Image format not supported..", Toast.LENGTH_LONG).show();

                System.out.println(reason);
            }
        });
    }

    /**
     * The catch covers dialog1 being null as well as a dialog that is no longer attached.
     */
    private void dismissDialog() {
        try {
            dialog1.dismiss();
        } catch (Exception e) {
            //do nothing
        }
    }


    /**
     * Touches the children don't consume reach the activity here and go to the fling detector.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

    public void pageright(int Rightpage1) {


    }

    public void pageleft(int leftpage1) {


    }

    /**
     * Lets the view tree handle the event first, then returns the detector's answer instead of the
     * tree's, so every touch, even over a scrolling child, also feeds fling detection.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * Treats a fast horizontal swipe as a page turn: at most 250 px vertical travel, more than 120
     * px horizontal travel and more than 200 px/s horizontal speed.
     */
    class MyGestureDetector extends SimpleOnGestureListener {
        @SuppressLint("LongLogTag")
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // More than 250 px of vertical travel means a vertical gesture, which is left to
                // the scroll view.
                if (Math.abs(e1.getY() - e2.getY()) > 250)
                    return false;

                // right to left swipe
                if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
                    leftpage = flipper.getDisplayedChild();
                    flipper.setInAnimation(inFromRightAnimation());
                    flipper.setOutAnimation(outToLeftAnimation());
                    flipper.showNext();

                    pageleft(leftpage);
                } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {

                    Rightpage = flipper.getDisplayedChild();
                    flipper.setInAnimation(inFromLeftAnimation());
                    flipper.setOutAnimation(outToRightAnimation());
                    flipper.showPrevious();
                    pageright(Rightpage);

                }

            } catch (Exception e) {
                Log.w("HorizontalSLidingGridImages", StratActivity.class.getSimpleName() + ": " + "onFling(): unexpected exception, gesture ignored: ", e);
            }
            // The fling is never reported as consumed, whatever the outcome.
            return false;
        }
    }

    /**
     * Slides the incoming page from one parent width to the right into place over 500 ms, speeding
     * up as it goes.
     */
    private Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(

                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f
        );

        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Slides the outgoing page from its place to one parent width to the left over 500 ms; paired
     * with inFromRightAnimation for a forward turn.
     */
    private Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f
        );
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());

        return outtoLeft;
    }

    /**
     * Slides the incoming page in from one parent width to the left; used with outToRightAnimation
     * for a backward turn.
     */
    private Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(

                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f
        );
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Slides the outgoing page one parent width to the right over 500 ms.
     */
    private Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f
        );
        outtoRight.setDuration(500);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

    /**
     * Keeps the interstitial in a static field so onDestroy can destroy it; loading starts right
     * away.
     */
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));
        mInterstitialAd.loadAd();
    }

    /**
     * Removing the callbacks stops the 5-second flip loop, which would otherwise keep posting
     * after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        customHandler.removeCallbacks(updateTimerThread);
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.startscreen);

        // Same request as getPer, with the same request code 1, so onRequestPermissionsResult
        // handles both.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.requestPermissions(StratActivity.this, new String[]{

                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA

            }, 1);

        }
        loadInterstitialAd();
        mGlobal = (Global) getApplication();


        // Asks the camera app to write temp.jpg in the external storage root; onActivityResult
        // later looks up the same name there.
        findViewById(R.id.camera).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                i.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(i, REQUEST_CAMERA);

            }
        });


        // Offers every app that can pick from the external image store, through a chooser.
        findViewById(R.id.galery).setOnClickListener(new OnClickListener() {

            public void onClick(View v) {


                Intent i = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "Select File"),
                        SELECT_FILE);
            }
        });


        // Metrics are captured before displaynativeAdIcon runs, because dpToPx reads them when
        // icon ads load.
        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        // The detector must exist before the first touch, since dispatchTouchEvent calls it on
        // every event.
        gestureDetector = new GestureDetector(new MyGestureDetector());
        context = this;


        addimg1 = (CircleImageView) findViewById(R.id.add1_img);
        addimg2 = (CircleImageView) findViewById(R.id.add2_img);
        addimg3 = (CircleImageView) findViewById(R.id.add3_img);
        addimg4 = (CircleImageView) findViewById(R.id.add4_img);
        addimg5 = (CircleImageView) findViewById(R.id.add5_img);
        addimg6 = (CircleImageView) findViewById(R.id.add6_img);

        addtext1 = (TextView) findViewById(R.id.add1_text);
        addtext2 = (TextView) findViewById(R.id.add2_text);
        addtext3 = (TextView) findViewById(R.id.add3_text);
        addtext4 = (TextView) findViewById(R.id.add4_text);
        addtext5 = (TextView) findViewById(R.id.add5_text);
        addtext6 = (TextView) findViewById(R.id.add6_text);


        // flip the banner pages automatically every 5 seconds
        customHandler.postDelayed(updateTimerThread, 5000);
        // The ad and promotion section is filled only when a network is up and the link list is
        // not empty. Otherwise the whole online view is hidden, and DownloadBanners never runs, so
        // the image slots stay null.
        if ((isOnline()) && (SplashScreen.ioclink.size() != 0)) {


            displaynativeAdIcon();
            // Entries 0 to 5 are read, so iocname is expected to hold at least six names.
            if (SplashScreen.iocname != null) {
                addtext1.setText(SplashScreen.iocname.get(0));
                addtext2.setText(SplashScreen.iocname.get(1));
                addtext3.setText(SplashScreen.iocname.get(2));
                addtext4.setText(SplashScreen.iocname.get(3));
                addtext5.setText(SplashScreen.iocname.get(4));
                addtext6.setText(SplashScreen.iocname.get(5));
            }
            // DownloadBanners resizes image to the banner list and fills addimg1 to addimg6 when
            // done.
            DownloadBanners downloadBanners = new DownloadBanners();
            downloadBanners.execute();

        } else {  //hide online layout where shows ads
            View onlineView = findViewById(R.id.onlineView);
            onlineView.setVisibility(View.GONE);
        }
        appContext = this;
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Any failure of the version check is ignored so the start screen still opens.
        try {
            checkCounter();
        } catch (Exception e) {
            //do nothing
        }
        Display display = getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();
        appContext = this;
        apiLevel = Build.VERSION.SDK_INT;
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Starts the screen scrolled to the top.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Handles only RESULT_OK; both branches hand a bitmap to mGlobal before starting
     * SelectcropActivity, and any other request code does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            Intent i = new Intent(StratActivity.this, SelectcropActivity.class);
            if (requestCode == REQUEST_CAMERA) {
                // The camera was told to write temp.jpg in the external storage root. The root is
                // scanned by name, and if no match is found or the root can't be listed, f stays
                // the directory itself and decoding gives null.
                File f = new File(Environment.getExternalStorageDirectory()
                        .toString());
                File[] files = f.listFiles();
                for (File temp : files == null ? new File[0] : files) {
                    if (temp.getName().equals("temp.jpg")) {
                        f = temp;
                        break;
                    }
                }

                try {
                    BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
                    // A sample size of 2 halves each side; for example a 4000 x 3000 photo decodes
                    // to 2000 x 1500, a quarter of the pixels.
                    btmapOptions.inSampleSize = 2;
                    m_bitmap1 = BitmapFactory.decodeFile(f.getAbsolutePath(),
                            btmapOptions);


                    mGlobal.setImage(m_bitmap1);
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (requestCode == SELECT_FILE) {

                // The picked content URI; it is used for the path lookup and again for the stream
                // fallback.
                Uri selectedImageUri = data.getData();

                // The file path is resolved through the media DATA column. Providers other than
                // the media store give no path, and the image is then read through the provider.
                String tempPath = getPath(selectedImageUri, this);
                // Default options decode at full size, unlike the camera branch.
                BitmapFactory.Options btmapOptions = new BitmapFactory.Options();

                Bitmap bm1 = BitmapFactory.decodeFile(tempPath, btmapOptions);
                if (bm1 == null) {
                    try {
                        // Reads the image straight from the content provider when no file path
                        // worked; an IOException here ends the method without opening the crop
                        // screen.
                        InputStream in = getContentResolver().openInputStream(selectedImageUri);
                        bm1 = BitmapFactory.decodeStream(in, null, btmapOptions);
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }

                // An identity matrix, so the copy keeps bm1's size and orientation.
                Matrix mat = new Matrix();

                Bitmap bMapRotate = Bitmap.createBitmap(bm1, 0, 0, bm1.getWidth(), bm1.getHeight(), mat, true);

                mGlobal.setImage(bMapRotate);
                startActivity(i);

            }


        }
    }

    /**
     * Same lookup as getPath(Uri) but with MediaColumns.DATA and through the given activity's
     * managedQuery; this is the one onActivityResult uses.
     */
    public String getPath(Uri uri, Activity activity) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity
                .managedQuery(uri, projection, null, null, null);
        // Gives null when the provider has no cursor, no DATA column or no row.
        int column_index = cursor == null ? -1 : cursor
                .getColumnIndex(MediaStore.MediaColumns.DATA);
        return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
    }

    /**
     * Always true at API 21 and below; above that, true only if all three permissions are granted.
     */
    public boolean checkPer() {

        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                ? hasPermissions(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA) : true;
    }

    public static boolean hasPermission(Context context,
                                        String permission) {
        // Checks the caller's or this app's grant for one permission and logs the outcome.
        final int res = context.checkCallingOrSelfPermission(permission);
        Log.v("Msg", "permission: " + permission + " = \t\t" + ((res == PackageManager.PERMISSION_GRANTED) ? "GRANTED"
                : "DENIED"));
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Keeps checking after the first denial so each permission is logged; an empty list returns
     * true.
     */
    public static boolean hasPermissions(Context context,
                                         String... permissions) {
        boolean hasAllPermissions = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                hasAllPermissions = false;
            }
        }
        return hasAllPermissions;
    }

    /**
     * Reads "counter" with a default of 0 and compares it with version. Example: on a first run 0
     * < 1, so "ffmpeg" in the cache directory is deleted if present and 1 is stored; the next run
     * reads 1 and returns at once. A stored value above version changes nothing.
     */
    public void checkCounter() {
        final int counterNumber = 0;
        SharedPreferences counter = PreferenceManager
                .getDefaultSharedPreferences(this);
        int counterValue = counter.getInt("counter", counterNumber);
        if (counterValue == version) {
            return;
        } else if (counterValue < version) {
            // Uses appContext, which onCreate sets just before calling this method.
            File oldFFmpeg = new File(appContext.getCacheDir(), "ffmpeg");
            if (oldFFmpeg.exists()) {
                oldFFmpeg.delete();
            }

            Editor editor = counter.edit();
            editor.putInt("counter", version);
            // commit writes synchronously, so the new value is saved before the method returns.
            editor.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

    }

    /**
     * Maps the clicked banner view to index 0 to 5; any other view falls back to 0. It opens the
     * store app for the matching package and, if no app handles that URI, the web store page
     * instead.
     */
    public void maddClick(View v) {
        int i = 0;
        if (v.getId() == R.id.add1_img) {
            i = 0;
        } else if (v.getId() == R.id.add2_img) {
            i = 1;
        } else if (v.getId() == R.id.add3_img) {
            i = 2;
        } else if (v.getId() == R.id.add4_img) {
            i = 3;
        } else if (v.getId() == R.id.add5_img) {
            i = 4;
        } else if (v.getId() == R.id.add6_img) {
            i = 5;
        }

        try {
            startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + SplashScreen.ioclink.get(i))));

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + SplashScreen.ioclink.get(i))));

        }
    }


    /**
     * Opens this app's store listing, choosing the URI scheme by ImageUtility's flag; the package
     * name is lowercased.
     */
    public void rate(View v) {
        Intent intentRateMe = new Intent(Intent.ACTION_VIEW);

        if (ImageUtility.getAmazonMarket(context)) {
            intentRateMe.setData(Uri.parse("amzn://apps/android?p=" + this.getPackageName().toLowerCase()));
        } else {
            intentRateMe.setData(Uri.parse("market://details?id=" + this.getPackageName().toLowerCase()));
        }
        startActivity(intentRateMe);
    }

    /**
     * Shares a text link to this app's store page through a chooser; the flag clears the shared
     * activity if the task is reset.
     */
    public void share(View v) {
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        in.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.app_name));
        in.putExtra(
                Intent.EXTRA_TEXT,
                " https://play.google.com/store/apps/details?id="
                        + this.getPackageName().toLowerCase());
        startActivity(Intent.createChooser(in, "Share link!"));
    }

    /**
     * Online, shows a custom exit dialog right away and fills it with an ad once one loads;
     * offline, shows a plain confirm dialog.
     */
    @Override
    public void onBackPressed() {
        if (isOnline()) {
            //dailog
            dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dailog_exit, false)
                    .build();
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            // Looked up anew each time because a new dialog is built on every back press.
            exitAdContainar = (LinearLayout) dialog.getCustomView().findViewById(R.id.native_ad_container);

            nativeAd5 = new NativeAd(this, getString(R.string.native_placement));
            nativeAd5.setAdListener(new AdListener() {
                @Override
                public void onError(Ad arg0, AdError arg1) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeAd5 == null || nativeAd5 != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    nativeAd5.unregisterView();
                    // Inflates into the dialog's container and gets the container back.
                    adView = (LinearLayout) getLayoutInflater().inflate(R.layout.dailog_exit_layout, exitAdContainar);

                    // The exit and cancel click handlers are attached inside exitAd, so they are
                    // set only once an ad has loaded.
                    exitAd(nativeAd5, adView, context);

                    if (adChoicesView5 == null) {
                        adChoicesView5 = new AdChoicesView(context, nativeAd5, true);
                        adView.addView(adChoicesView5, 0);
                    }


                    nativeAd5.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }

                    });


                }

                @Override
                public void onAdClicked(Ad arg0) {
                }
            });

            // On a press, shows a toast chosen by the touched view's id for the exit and cancel
            // controls; returning false leaves the touch unconsumed.
            nativeAd5.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        switch (view.getId()) {
                            case R.id.exit:
                                Toast.makeText(StratActivity.this, "exit", Toast.LENGTH_LONG).show();
                                break;

                            case R.id.cancel:
                                Toast.makeText(StratActivity.this, "cancel", Toast.LENGTH_LONG).show();
                                break;
                        }
                    }

                    return false;
                }

            });

            // Request an ad
            nativeAd5.loadAd();

            // The dialog appears at once; the ad content arrives later through onAdLoaded.
            dialog.show();
        } else {
            // Offline path: a plain confirmation with Exit and Cancel buttons.
            MaterialDialog d = new MaterialDialog.Builder(context)
                    .title(R.string.app_name)
                    .content("Are you sure to exit ?")
                    .positiveText("Exit")
                    .negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Finishes the activity, on API 21 and up also removing its task, then
                            // moves the task back and ends the process.
                            StratActivity.this.finish();
                            //Close the Activity
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                StratActivity.this.finishAndRemoveTask();
                            }
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            Intent launcherIntent = new Intent(context, Exiter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(launcherIntent);

                        }
                    })
                    .build();

            d.show();


        }

    }

    /**
     * Reads the exit, cancel and call-to-action controls from the dialog field, so it depends on
     * onBackPressed having built that dialog. It wires the exit and cancel buttons and then fills
     * the ad views.
     */
    protected void exitAd(NativeAd nativeAd, LinearLayout adView, Context context) {
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon1);
        TextView exit = (TextView) dialog.getView().findViewById(R.id.exit);
        TextView cancel = (TextView) dialog.getView().findViewById(R.id.cancel);

        exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(StratActivity.this, "exit", Toast.LENGTH_LONG).show();
                // Same shutdown sequence as the offline confirm dialog.
                StratActivity.this.finish();
                //Close the Activity
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    StratActivity.this.finishAndRemoveTask();
                }
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                Intent launcherIntent = new Intent(StratActivity.this, Exiter.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(launcherIntent);

            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(StratActivity.this, "cancel", Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });

        TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody1);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle1);
        MediaView nativeAdCoverImage = (MediaView) adView.findViewById(R.id.nativeAdMedia1);
        // The call-to-action is looked up in the dialog view, not in adView.
        TextView nativeAdCallToAction = (TextView) dialog.getView().findViewById(R.id.nativeAdCallToAction1);

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);

        // The call-to-action is registered with the ad only when it is clicked.
        nativeAdCallToAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAd.registerViewForInteraction(nativeAdCallToAction);
            }
        });

        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width1 = displayMetrics.widthPixels;
        // Same sizing as inflateAd: screen width, aspect kept, height capped at a third of the
        // screen.
        int height1 = (int) ((double) width1 / width * height);
        // Fit the ad to the width of the screen, but preserve the aspect ratio of the image
        nativeAdCoverImage.setLayoutParams(new LinearLayout.LayoutParams(width1, Math.min(height1, displayMetrics.heightPixels / 3)));
        nativeAdCoverImage.setNativeAd(nativeAd);

        nativeAd.registerViewForInteraction(adView);
    }

    /**
     * Opens the developer's store page, falling back to a plain view intent without the extra
     * flags if starting it fails.
     */
    public void more(View v) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // No history plus new document and multiple task opens the page as its own task entry that
        // is not kept on the back stack.
        int Intent_Flag =
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        goToMarket.addFlags(Intent_Flag);
        try {

            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));

        }
    }

    /**
     * Looks only at the active network, unlike isConnectedToInternet, which scans every network.
     */
    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a grid dialog of promoted apps, but shows it only when image is non-empty and has the
     * same length as the link list. Example: before DownloadBanners has run, image still has its
     * initial 15 slots, so with 10 links the check fails and a toast appears.
     */
    public void showMoreApp(View v) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .backgroundColorRes(android.R.color.transparent)
                .customView(R.layout.dailog_more_app, false)
                .build();
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        GridView gv = (GridView) dialog.getView().findViewById(R.id.gridView1);
        // Starts the grid with the second item selected.
        gv.setSelection(1);
        RelativeLayout cancel = (RelativeLayout) dialog.getView().findViewById(R.id.footer);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The equal-length check lets CustomAdapter read names, images and links at the same
        // index.
        if (image.length > 0 && image.length == SplashScreen.ioclink.size()) {
            CustomAdapter customAdapterin = new CustomAdapter(this, SplashScreen.iocname, image, SplashScreen.ioclink);
            gv.setAdapter(customAdapterin);
            dialog.show();

        } else {
            Toast.makeText(this, "Sorry,check your connection  !", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Holds the downloaded banner bitmaps. DownloadBanners.onPreExecute resizes it to the banner
     * list, and showMoreApp reads it, so both depend on that size.
     */
    Bitmap[] image = new Bitmap[15];

    // downloads the promoted app banners shown in the add*_img views
    private class DownloadBanners extends AsyncTask<Void, Void, Void> {


        /**
         * This is replaced in onPreExecute with an array sized to the banner list. A malformed URL
         * leaves its own entry null.
         */
        URL[] myfileurl = new URL[15];


        /**
         * Runs on the UI thread before doInBackground, so the arrays are sized to the banner list
         * before any download writes to them.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replacing the shared image array here is what lets showMoreApp's length check pass
            // once the task has started.
            image = new Bitmap[SplashScreen.iocbaner.size()];

            myfileurl = new URL[SplashScreen.iocbaner.size()];
            for (int a = 0; a < SplashScreen.iocbaner.size(); a++) {
                try {
                    myfileurl[a] = new URL(SplashScreen.iocbaner.get(a));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Downloads the banners one by one off the main thread, writing each bitmap into the
         * shared image array at its URL's index.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            for (int a = 0; a < SplashScreen.iocbaner.size(); a++) {
                try {

                    // An IOException, a stream that does not decode or a malformed URL leaves
                    // only its own slot null.
                    if (myfileurl[a] != null) {
                        // Opens the URL's connection and reads the stream; decodeStream gives null
                        // for data it can't decode.
                        InputStream in = myfileurl[a].openConnection().getInputStream();
                        image[a] = BitmapFactory.decodeStream(in);
                        in.close();
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            return null;
        }

        /**
         * Runs on the UI thread after the downloads and shows the first six bitmaps in the banner
         * slots; a null entry clears that slot's image.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            addimg1.setImageBitmap(image[0]);
            addimg2.setImageBitmap(image[1]);
            addimg3.setImageBitmap(image[2]);
            addimg4.setImageBitmap(image[3]);
            addimg5.setImageBitmap(image[4]);
            addimg6.setImageBitmap(image[5]);


        }


    }


}
