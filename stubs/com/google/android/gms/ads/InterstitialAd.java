// Stand-in for the ad services' full-screen ad (ads are not rebuilt here): it is loaded once loadAd
// ran with an ad unit id, and show() only logs that it shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Only logs, unlike the SDK, which displays the full-screen ad.
        Log.i("InterstitialAd", "Showing the interstitial ad " + adUnitId);
    }
}
