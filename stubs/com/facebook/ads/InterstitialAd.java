// Stand-in for the ad network's client, which no package registry serves: it lets the app's ad code run.
// No interstitial is ever shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Loads nothing, unlike the real client.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
