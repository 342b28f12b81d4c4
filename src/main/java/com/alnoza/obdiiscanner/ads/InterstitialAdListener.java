package com.alnoza.obdiiscanner.ads;

/**
 * Told when an interstitial shown through AdmobAds is closed, or when it fails to load or show.
 */
public interface InterstitialAdListener {
    void onAdClosed();

    void onAdFailed();
}
