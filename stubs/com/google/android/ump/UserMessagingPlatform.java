// Stand-in for com.google.android.ump:user-messaging-platform (not served by any registry here): the consent service's entry point.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
