package com.alnoza.obdiiscanner.ump;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks the consent service for the user's consent status. The calling screen goes on whatever
 * the answer is; a form would be needed only when consent is required and one is available.
 */
public class UserMessagingPlatformHelperImp {
    private final Activity activity;

    public UserMessagingPlatformHelperImp(Activity activity) {
        this.activity = activity;
    }

    public void requestConsentInfoUpdate() {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> Log.d("UMP", "consent status " + consentInformation.getConsentStatus()
                        + ", form available " + consentInformation.isConsentFormAvailable()),
                formError -> Log.w("UMP", "consent update failed: " + formError.getMessage()));
    }
}
