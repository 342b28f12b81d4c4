package com.alnoza.obdiiscanner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;
import com.alnoza.obdiiscanner.ui.fragments.ClearMILFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ClearMILHelperTest {
    private final List<String> sent = new CopyOnWriteArrayList<>();
    private volatile String storedCodes = "0133";
    private FragmentActivity activity;
    private PurchaseSharedPreferences prefs;

    @Before
    public void connectAdapter() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice("00:11:22:33:44:55")));
        activity = Robolectric.setupActivity(FragmentActivity.class);
        prefs = PurchaseSharedPreferences.getInstance(activity);
        boolean[] connected = {false};
        new BluetoothHelper(activity).chooseAdapter(() -> connected[0] = true);
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_paired_bt_devices);
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.iv_bt_device_connect).performClick();
        waitFor(() -> connected[0] && Constants.PreRequisites);
        answerAsElm327(BluetoothHelper.getSocket());
    }

    @After
    public void disconnect() {
        BluetoothHelper.disconnect();
    }

    /** Tiny ELM327: OK to AT commands, mode 03 lists storedCodes, mode 04 clears them. */
    private void answerAsElm327(BluetoothSocket socket) {
        ShadowBluetoothSocket shadow = shadowOf(socket);
        Thread thread = new Thread(() -> {
            StringBuilder cmd = new StringBuilder();
            while (socket.isConnected()) {
                try {
                    int c = shadow.getOutputStreamSink().read();
                    if (c != '\r') { cmd.append((char) c); continue; }
                    String command = cmd.toString();
                    cmd.setLength(0);
                    sent.add(command);
                    if (command.equals("04")) storedCodes = "";
                    String answer = command.startsWith("AT") ? "OK" : command.equals("03") ? "43" + storedCodes
                            : command.equals("04") ? "44" : "NO DATA";
                    shadow.getInputStreamFeeder().write((answer + "\r\r>").getBytes());
                    shadow.getInputStreamFeeder().flush();
                } catch (IOException e) {
                    // no writer right now; keep listening while connected
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private ClearMILFragment openFragment() throws Exception {
        ClearMILFragment fragment = new ClearMILFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView codes = fragment.getView().findViewById(R.id.listView_TroubleCodes);
        waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getItem(0).equals("P0133"));
        return fragment;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void unlockAllListsCodesThenClearsThem() throws Exception {
        prefs.putUnlockAllFeaturesPurchaseStatus(true);
        ClearMILFragment fragment = openFragment();
        fragment.getView().findViewById(R.id.btn_ClearMIl).performClick();
        TextView message = fragment.getView().findViewById(R.id.tvErrorMsg);
        waitFor(() -> "There are no errors !".equals(message.getText().toString()));
        assertTrue(sent.contains("04"));
    }

    @Test
    public void creditClearsAndIsSpent() throws Exception {
        prefs.putClearMilRemainingClicksCount(1);
        ClearMILFragment fragment = openFragment();
        fragment.getView().findViewById(R.id.btn_ClearMIl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogView_purchaseOKBtn).performClick();
        waitFor(() -> sent.contains("04"));
        assertEquals(0, prefs.getClearMilRemainingClicksCount());
    }

    @Test
    public void nothingBoughtShowsPurchaseDialogAndBillingDecidesNo() throws Exception {
        ClearMILFragment fragment = openFragment();
        fragment.getView().findViewById(R.id.btn_ClearMIl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_purchaseBundle).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Billing unavailable"));
        assertEquals(0, prefs.getClearMilRemainingClicksCount());
        assertFalse(prefs.getUnlockAllFeaturesPurchaseStatus());
        assertFalse(sent.contains("04"));
    }
}
