// Stand-in for the ad network's client, which no package registry serves: it lets the app's ad code run.
// The cover shows as a solid placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Paints solid gray instead of the ad's media.
     */
    public void setNativeAd(NativeAd ad) {
        setBackgroundColor(Color.DKGRAY);
    }
}
