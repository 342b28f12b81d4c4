/*
 * Checks both branches of the Bluetooth test button: with BLUETOOTH_CONNECT denied it requests
 * that permission, and once the permission is granted and the adapter is disabled it starts the
 * system request to turn Bluetooth on.
 */
package com.alnoza.obdiiscanner.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.alnoza.obdiiscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestBluetoothAndroid13Test {
    @Test
    public void asksForConnectPermissionThenToTurnBluetoothOn() {
        TestBluetoothAndroid13 activity = Robolectric.setupActivity(TestBluetoothAndroid13.class);
        shadowOf(activity).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        activity.findViewById(R.id.bluetoothtest).performClick();
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Drains any intent the first click started, so the next getNextStartedActivity returns
        // only what the second click starts.
        shadowOf(activity).getNextStartedActivity();

        shadowOf(activity).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Disabling the default adapter makes the second click take the enable-request branch.
        BluetoothAdapter.getDefaultAdapter().disable();
        activity.findViewById(R.id.bluetoothtest).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started.getAction());
    }
}
