package com.alnoza.obdiiscanner.utils;

import android.content.SharedPreferences;

import com.github.pires.obd.enums.AvailableCommandNames;

/**
 * Maps obd-java-api command names to their keys and reads the polling period.
 */
public class OBDCommandHelper {
    /** Update period preference, in seconds as text. */
    public static final String UPDATE_PERIOD_KEY = "obd_update_period_preference";

    /** The AvailableCommandNames key of a command's display name (as the real-time screen routes by it), or the name itself. */
    public static String LookUpCommand(String name) {
        for (AvailableCommandNames item : AvailableCommandNames.values()) {
            if (item.getValue().equals(name)) {
                return item.name();
            }
        }
        return name;
    }

    /** The polling period in milliseconds: the stored seconds, or 4000 when unset, unreadable or not positive. */
    public static int getObdUpdatePeriod(SharedPreferences prefs) {
        String periodString = prefs.getString(UPDATE_PERIOD_KEY, "4");
        int period = 4000;
        try {
            period = (int) (Double.parseDouble(periodString) * 1000);
        } catch (Exception e) {
            // keeps the default
        }
        return period > 0 ? period : 4000;
    }
}
