package com.alnoza.obdiiscanner.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.ads.AdmobAds;
import com.alnoza.obdiiscanner.ads.InterstitialAdListener;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;

/**
 * Shows an interstitial before a fault code's details open. OBDFragment hands over the fragment
 * manager that holds the details screen.
 */
public class InterstitialAdHelper {

    private static FragmentManager fragmentManager;
    private static AdmobAds admobAds;

    public static void setFragmentManager(FragmentManager manager) {
        fragmentManager = manager;
    }

    /**
     * Shows a loaded interstitial when ads are not purchased and runs next after it closes or
     * fails; otherwise runs next at once, loading an ad for the next time when ads are not purchased.
     */
    public static void showAdThen(Activity activity, Runnable next) {
        if (PurchaseSharedPreferences.getInstance(activity).getAdsPurchaseStatus()) {
            next.run();
            return;
        }
        if (admobAds != null && admobAds.isInterstitialAdLoaded()) {
            AdmobAds shown = admobAds;
            admobAds = null;
            shown.setListener(new InterstitialAdListener() {
                @Override
                public void onAdClosed() {
                    next.run();
                }

                @Override
                public void onAdFailed() {
                    next.run();
                }
            });
            shown.showInterstitialAd(activity);
            return;
        }
        next.run();
        admobAds = new AdmobAds(activity);
        admobAds.loadInterstitialAd(activity.getString(R.string.InterstitialAd_Id));
    }
}
