package com.alnoza.obdiiscanner.ads;

/**
 * Listener type SplashActivity keeps for the app-open ad. It declares no callbacks, since none is
 * called.
 */
public interface openAppAdListener {
}
