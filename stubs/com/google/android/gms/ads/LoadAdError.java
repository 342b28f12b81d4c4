// Stand-in for com.google.android.gms:play-services-ads (not served by any registry here): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
