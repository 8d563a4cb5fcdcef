// Stand-in for the ad network's client, which no package registry serves: it lets the app's ad code run.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
