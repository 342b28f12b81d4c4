package com.alnoza.obdiiscanner.inapppurchase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored purchase states: remove ads, unlock all features, and the Clear MIL credits that each
 * Clear MIL bundle purchase adds to.
 */
public class PurchaseSharedPreferences {

    /** Clear MIL uses added by one purchase of the "clear MIL for six times" product. */
    public static final int CLEAR_MIL_CLICKS_PER_PURCHASE = 6;

    private static final String PREFS_NAME = "purchase_prefs";
    private static final String KEY_REMOVE_ADS = "remove_ads_purchased";
    private static final String KEY_UNLOCK_ALL = "unlock_all_features_purchased";
    private static final String KEY_CLEAR_MIL_SIX_TIMES = "clear_mil_six_times_purchased";
    private static final String KEY_CLEAR_MIL_CLICKS = "clear_mil_remaining_clicks";

    private final SharedPreferences prefs;

    private PurchaseSharedPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The states live in the app's preferences file, so every instance sees the same values. */
    public static PurchaseSharedPreferences getInstance(Context context) {
        return new PurchaseSharedPreferences(context);
    }

    /** Ads are off when they were bought alone or with the unlock-all package. */
    public boolean getAdsPurchaseStatus() {
        return prefs.getBoolean(KEY_REMOVE_ADS, false) || getUnlockAllFeaturesPurchaseStatus();
    }

    public void putRemoveAdsPurchaseStatus(boolean purchased) {
        prefs.edit().putBoolean(KEY_REMOVE_ADS, purchased).apply();
    }

    public boolean getUnlockAllFeaturesPurchaseStatus() {
        return prefs.getBoolean(KEY_UNLOCK_ALL, false);
    }

    public void putUnlockAllFeaturesPurchaseStatus(boolean purchased) {
        prefs.edit().putBoolean(KEY_UNLOCK_ALL, purchased).apply();
    }

    /** A bought bundle (the product is consumable, so it can be bought again) adds its credits. */
    public void putUnlockClearMilForSixTimesPurchaseStatus(boolean purchased) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(KEY_CLEAR_MIL_SIX_TIMES, purchased);
        if (purchased) {
            editor.putInt(KEY_CLEAR_MIL_CLICKS, getClearMilRemainingClicksCount() + CLEAR_MIL_CLICKS_PER_PURCHASE);
        }
        editor.apply();
    }

    public int getClearMilRemainingClicksCount() {
        return prefs.getInt(KEY_CLEAR_MIL_CLICKS, 0);
    }

    public void putClearMilRemainingClicksCount(int count) {
        prefs.edit().putInt(KEY_CLEAR_MIL_CLICKS, count).apply();
    }
}
