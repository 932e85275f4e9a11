// Stand-in for the Google Mobile Ads SDK's AdListener, which no reachable registry serves.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here, unlike the SDK's AdListener, which also has callbacks such as
 * onAdFailedToLoad and onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
