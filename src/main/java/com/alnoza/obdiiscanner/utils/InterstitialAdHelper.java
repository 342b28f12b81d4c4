package com.alnoza.obdiiscanner.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Shows an interstitial before a fault code's details open. OBDFragment hands over the fragment
 * manager that holds the details screen.
 */
public class InterstitialAdHelper {

    private static FragmentManager fragmentManager;

    public static void setFragmentManager(FragmentManager manager) {
        fragmentManager = manager;
    }

    /**
     * Shows a loaded interstitial when ads are not purchased and runs next after it closes;
     * otherwise runs next at once. Until the ads and purchases classes join, no ad is ever loaded,
     * so next runs at once.
     */
    public static void showAdThen(Activity activity, Runnable next) {
        next.run();
    }
}
