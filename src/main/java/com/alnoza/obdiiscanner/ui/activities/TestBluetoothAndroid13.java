/*
 * Test screen with one button that, on Android 13 and above, first asks for BLUETOOTH_CONNECT when
 * it is denied and otherwise asks the user to turn Bluetooth on if the adapter is off.
 * onActivityResult only logs which request came back and whether the result was OK.
 */
package com.alnoza.obdiiscanner.ui.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.utils.BluetoothHelper;

public class TestBluetoothAndroid13 extends AppCompatActivity {

 Button bluetoothtest;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_bluetooth_android13);

        bluetoothtest = findViewById(R.id.bluetoothtest);

        bluetoothtest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                testBluetooth();
            }
        });

    }

    public void testBluetooth() {

        Log.d("TAG", "testBluetooth: call");
            // Below API 33 a tap does nothing beyond the first log line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                Log.d("TAG", "enableDisableBT: yes android 13 ");
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {

                    Log.d("TAG", "enableDisableBT:  present in if for checkSelfPermission( ");
                    // This request code has no result handler here, so the button must be tapped
                    // again after granting.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                            BluetoothHelper.REQUEST_BT_PERMISSIONS);
                }else {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    // An adapter that is already on needs no request, so nothing further happens.
                    if (!bluetoothAdapter.isEnabled())
                    {
                        Log.d("TAG", "testBluetooth: not enabled");

                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // This request code is the one onActivityResult checks.
                        startActivityForResult(enableBtIntent, BluetoothHelper.REQUEST_ENABLE_BT);

                    }
                }

            }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult: present ");
        // The request-code check and the result check are independent, so an OK result for any
        // request code still logs the second line.
        if (requestCode == BluetoothHelper.REQUEST_ENABLE_BT)
        {
            Log.d("TAG", "onActivityResult: requestCode == 10 ");
        }
        if (resultCode == RESULT_OK) {
            Log.d("TAG", "onActivityResult: requestCode == RESULT_OK ");
        }
    }
}
