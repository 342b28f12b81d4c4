/*
 * Leads the user from a tap to a connected ELM327 socket through a chain of checks and dialogs.
 * chooseAdapter checks for an existing socket, Bluetooth support, permissions and the enabled
 * state, then shows the paired devices. A pick connects on a worker thread, and on success the
 * socket is stored in static fields on the main thread, replacing the old one. A search registers
 * a receiver for found devices and shows them when it ends. The helper shows one dialog at a time,
 * since show dismisses the previous one.
 */
package com.alnoza.obdiiscanner.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alnoza.obdiiscanner.databinding.DiscoveryDialogViewBinding;
import com.alnoza.obdiiscanner.databinding.ErrorConnectBinding;
import com.alnoza.obdiiscanner.databinding.ErrorConnectDialogBinding;
import com.alnoza.obdiiscanner.databinding.NoConnDialogViewBinding;
import com.alnoza.obdiiscanner.databinding.PairedBtDeviceListDialogViewBinding;
import com.alnoza.obdiiscanner.ui.adapters.BluetoothDeviceListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lets the user choose the ELM327 OBD adapter: the paired devices first, a search for new ones on
 * request, and a dialog for each failure. The connected RFCOMM socket is kept for the screens
 * (getSocket, getDevice) and Constants.PreRequisites tells whether there is one.
 */
public class BluetoothHelper {

    /** The standard serial port profile UUID ELM327 adapters answer on. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Request codes sent with the enable-Bluetooth intent and the permission request; any result
     * handler has to match these values.
     */
    public static final int REQUEST_ENABLE_BT = 10;
    public static final int REQUEST_BT_PERMISSIONS = 111;

    /**
     * Static, so every helper instance and the gateway service see the same connection, and it
     * outlives the screen that made it.
     */
    private static BluetoothDevice connectedDevice;
    private static BluetoothSocket connectedSocket;

    private final Activity activity;
    private final BluetoothAdapter adapter;
    /**
     * Kept for connect, which runs it only after a pick succeeds.
     */
    private Runnable onConnected;
    private AlertDialog dialog;
    /**
     * Non-null only while a search is registered; stopDiscovery uses it to unregister exactly
     * once.
     */
    private BroadcastReceiver discoveryReceiver;

    /**
     * The device list adapter is passed as this callback in connect and is told true when the
     * socket connected.
     */
    public interface OnPairBtnClickListenerCallBack {
        void onPairBtnClickedCallBack(boolean clicked);
    }

    public BluetoothHelper(Activity activity) {
        this.activity = activity;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public static BluetoothSocket getSocket() {
        return connectedSocket;
    }

    public static BluetoothDevice getDevice() {
        return connectedDevice;
    }

    /** Closes the kept socket, if any. */
    public static synchronized void disconnect() {
        // The flag is cleared before the socket closes, so readers of PreRequisites stop relying
        // on the socket first.
        Constants.PreRequisites = false;
        close(connectedSocket);
        connectedSocket = null;
        connectedDevice = null;
    }

    /**
     * Runs onConnected on the main thread once an adapter is connected: at once when one already
     * is, else after the user picks one. Without permission it asks for it, and the user taps again.
     */
    public void chooseAdapter(Runnable onConnected) {
        this.onConnected = onConnected;
        // The checks run in order; an adapter still connected skips every dialog.
        if (connectedSocket != null && connectedSocket.isConnected()) {
            onConnected.run();
        } else if (adapter == null) {
            showNoConnDialog("This device has no Bluetooth.", false);
        } else if (!hasPermissions()) {
            // No dialog follows the permission request, so after granting, the user taps again to
            // reach the device list.
            ActivityCompat.requestPermissions(activity, permissions(), REQUEST_BT_PERMISSIONS);
        } else if (!adapter.isEnabled()) {
            showNoConnDialog("Bluetooth is off. Turn it on, then choose your OBD adapter.", true);
        } else {
            showDeviceList(new ArrayList<>(adapter.getBondedDevices()), true);
        }
    }

    private static String[] permissions() {
        // Android 12 and later use the Bluetooth connect and scan permissions; older versions need
        // fine location to get search results.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    private boolean hasPermissions() {
        for (String permission : permissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void showDeviceList(List<BluetoothDevice> devices, boolean paired) {
        PairedBtDeviceListDialogViewBinding binding = PairedBtDeviceListDialogViewBinding.inflate(activity.getLayoutInflater());
        BluetoothDeviceListAdapter listAdapter = new BluetoothDeviceListAdapter(activity, devices);
        // Rows report their position, which is mapped back to the same list shown.
        listAdapter.setListener(position -> connect(devices.get(position), listAdapter));
        binding.lvPairedBtDevices.setAdapter(listAdapter);
        // The "no paired device" text appears only for an empty paired list; search results always
        // get the "not in the list" text.
        binding.tvNoDeviceFound.setText(devices.isEmpty() && paired ? "No paired device found. Tap here to search for devices."
                : "Not in the list? Tap here to search for devices.");
        binding.tvNoDeviceFound.setOnClickListener(v -> startDiscovery());
        show(binding.getRoot()).setTitle(paired ? "Choose your OBD adapter" : "Devices found");
    }

    private void connect(BluetoothDevice device, OnPairBtnClickListenerCallBack callBack) {
        // Any running search is cancelled before connecting, since a search slows down connection
        // attempts.
        adapter.cancelDiscovery();
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // connect blocks until the adapter answers or fails, which is why it runs on its
                // own thread.
                socket.connect();
            } catch (IOException | SecurityException e) {
                // A socket that was created but failed to connect is closed here and treated as no
                // socket.
                close(socket);
                socket = null;
            }
            BluetoothSocket connected = socket;
            // Dialogs, the stored socket and onConnected are handled on the main thread.
            activity.runOnUiThread(() -> {
                callBack.onPairBtnClickedCallBack(connected != null);
                dismiss();
                if (connected == null) {
                    showErrorConnect(device);
                    return;
                }
                synchronized (BluetoothHelper.class) {
                    // Closing the old socket inside the same lock that stores the new one means
                    // the static fields never point at a closed socket mixed with a new device.
                    disconnect();
                    connectedSocket = connected;
                    connectedDevice = device;
                    Constants.PreRequisites = true;
                }
                onConnected.run();
            });
        }, "bt-connect").start();
    }

    private void startDiscovery() {
        dismiss();
        List<BluetoothDevice> found = new ArrayList<>();
        discoveryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter sends only two actions, so anything other than a found device means
                // the search has finished.
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Devices can be reported more than once during one search, so repeats are
                    // skipped.
                    if (device != null && !found.contains(device)) found.add(device);
                } else {
                    // The receiver is unregistered before the results dialog opens, so a second
                    // finish event is not handled.
                    stopDiscovery();
                    if (found.isEmpty()) showErrorConnectDialog("No Bluetooth device found nearby.");
                    else showDeviceList(found, false);
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered before the search starts, so no early found event is missed.
        ContextCompat.registerReceiver(activity, discoveryReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        // If the search cannot start, the receiver is removed again and an error dialog is shown
        // instead of the search dialog.
        if (!adapter.startDiscovery()) {
            stopDiscovery();
            showErrorConnectDialog("Could not search for Bluetooth devices.");
            return;
        }
        DiscoveryDialogViewBinding binding = DiscoveryDialogViewBinding.inflate(activity.getLayoutInflater());
        binding.tvDiscoveryMode.setText("Searching for Bluetooth devices...");
        binding.Pro1.setText("Keep the OBD adapter plugged in and the ignition on.");
        binding.tvCancelDiscovery.setText("Cancel");
        binding.tvCancelDiscovery.setOnClickListener(v -> {
            stopDiscovery();
            dismiss();
        });
        // Cancelling the dialog by back or outside tap also stops the search and unregisters the
        // receiver.
        show(binding.getRoot()).setOnCancelListener(d -> stopDiscovery());
    }

    private void stopDiscovery() {
        adapter.cancelDiscovery();
        // unregisterReceiver throws for a receiver that is not registered, so the null check and
        // reset keep repeat calls harmless.
        if (discoveryReceiver != null) {
            activity.unregisterReceiver(discoveryReceiver);
            discoveryReceiver = null;
        }
    }

    private void showNoConnDialog(String msg, boolean canEnable) {
        NoConnDialogViewBinding binding = NoConnDialogViewBinding.inflate(activity.getLayoutInflater());
        binding.tvCancelDiscovery.setText(msg);
        // Only the Bluetooth-off case offers "Turn on", which asks the system to enable Bluetooth;
        // the user then has to tap again to choose an adapter.
        binding.dialogViewOk.setText(canEnable ? "Turn on" : "OK");
        binding.dialogViewOk.setOnClickListener(v -> {
            dismiss();
            if (canEnable) activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        });
        show(binding.getRoot());
    }

    private void showErrorConnect(BluetoothDevice device) {
        ErrorConnectBinding binding = ErrorConnectBinding.inflate(activity.getLayoutInflater());
        binding.tvCancelDiscovery.setText("Could not connect to " + device.getAddress() + ".");
        binding.tvCancelDiscovery2.setText("Check that the adapter is plugged in and the ignition is on, then try again.");
        binding.ok.setOnClickListener(v -> dismiss());
        show(binding.getRoot());
    }

    private void showErrorConnectDialog(String msg) {
        ErrorConnectDialogBinding binding = ErrorConnectDialogBinding.inflate(activity.getLayoutInflater());
        binding.tvCancelDiscovery.setText(msg);
        binding.tvCancelDiscovery.setOnClickListener(v -> dismiss());
        show(binding.getRoot());
    }

    private AlertDialog show(View view) {
        // Any earlier dialog from this helper is closed first, so at most one is shown at a time.
        dismiss();
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.show();
        return dialog;
    }

    private void dismiss() {
        // Also clears the field when the dialog was already closed, so a later show starts fresh.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    private static void close(BluetoothSocket socket) {
        try {
            // Close errors are ignored, since the socket is being dropped either way.
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }
}
