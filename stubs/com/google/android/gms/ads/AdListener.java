// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): events of an ad load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
