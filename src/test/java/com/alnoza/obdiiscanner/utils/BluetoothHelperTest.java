/*
 * Checks that with Bluetooth switched off, confirming the dialog from
 * BluetoothHelper.chooseAdapter asks the system to turn Bluetooth on, while neither the connect
 * callback nor Constants.PreRequisites reports a connection.
 */
package com.alnoza.obdiiscanner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.alnoza.obdiiscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHelperTest {
    @Test
    public void bluetoothOffShowsNoConnectionDialogThatAsksToTurnItOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A one-element array, because the lambda may only capture an effectively final local; the
        // callback writes into it.
        boolean[] connected = {false};
        new BluetoothHelper(activity).chooseAdapter(() -> connected[0] = true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogView_ok).performClick();
        // Robolectric starts no real activity; the shadow records the intent, whose action must be
        // the enable request.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(connected[0] || Constants.PreRequisites);
    }
}
