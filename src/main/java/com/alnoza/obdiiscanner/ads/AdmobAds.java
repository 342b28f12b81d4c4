/*
 * Keeps at most one loaded interstitial and sends each outcome to a single InterstitialAdListener.
 * A load stores the ad when it arrives, and isInterstitialAdLoaded is true from then on. Showing
 * drops the reference, so each loaded ad is shown once and a new load is needed before the next
 * show. A failed load, a show with nothing loaded, and a failed show all reach the listener as
 * onAdFailed.
 */
package com.alnoza.obdiiscanner.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads and shows one interstitial ad at a time and reports its end to the listener.
 */
public class AdmobAds {
    private final Context mContext;
    private InterstitialAd mInterstitialAd;
    /**
     * May be null, and every callback checks for that. It is read when a callback fires, so a
     * listener set after loading still hears the result.
     */
    private InterstitialAdListener listener;

    public AdmobAds(Context context) {
        mContext = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isInterstitialAdLoaded() {
        return mInterstitialAd != null;
    }

    public void loadInterstitialAd(String adUnitId) {
        // Loading is asynchronous, so isInterstitialAdLoaded stays as it was until one of these
        // callbacks runs. A later successful load replaces any ad already held.
        InterstitialAd.load(mContext, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load also drops an ad that an earlier load had stored.
                mInterstitialAd = null;
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }

    /** Shows the loaded ad; the listener hears onAdClosed when it is dismissed. A shown ad is used up. */
    public void showInterstitialAd(Activity activity) {
        if (mInterstitialAd == null) {
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        // The callback is attached before show, so that both the dismissal and a failure to show
        // are reported.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
        mInterstitialAd.show(activity);
        mInterstitialAd = null;
    }
}
