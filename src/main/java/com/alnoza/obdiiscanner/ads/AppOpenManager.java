package com.alnoza.obdiiscanner.ads;

/**
 * Holder type for the app-open ad that SplashActivity declares. Nothing creates it, so it has no
 * members.
 */
public class AppOpenManager {
}
