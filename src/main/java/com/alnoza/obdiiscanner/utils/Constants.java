package com.alnoza.obdiiscanner.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * App-wide state and small helpers.
 */
public class Constants {

    /** True while BluetoothHelper holds a connected OBD adapter socket. */
    public static boolean PreRequisites = false;

    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
