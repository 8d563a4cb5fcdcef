// Stand-in for the ad network's client, which no package registry serves: it lets the app's ad code run.
package com.facebook.ads;

public class AdError {
}
