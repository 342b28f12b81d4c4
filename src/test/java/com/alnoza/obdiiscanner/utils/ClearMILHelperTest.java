/*
 * Runs ClearMILFragment against a simulated ELM327 car. Before each test the car's codes are cut
 * to P0133 and BluetoothHelper connects through the first paired device in its dialog; after each
 * test the connection is dropped. The three tests press the clear button with everything unlocked,
 * with one remaining clear credit, and with nothing bought, where billing is unavailable and the
 * code must stay. Results arrive from background threads, so waitFor sleeps and idles the main
 * looper in turn until its condition holds.
 */
package com.alnoza.obdiiscanner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alnoza.obdiiscanner.Elm327Attach;
import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;
import com.alnoza.obdiiscanner.ui.fragments.ClearMILFragment;

import elm327.Vehicle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ClearMILHelperTest {
    /**
     * The tests read this car's troubleCodes to see whether a clear reached it.
     */
    private Vehicle car;
    private FragmentActivity activity;
    private PurchaseSharedPreferences prefs;

    @Before
    public void connectAdapter() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        car = Elm327Attach.attach();
        // Leaves one code; a car without P0133 would give an empty list and openFragment's wait
        // would fail.
        car.troubleCodes.retainAll(List.of("P0133"));
        activity = Robolectric.setupActivity(FragmentActivity.class);
        prefs = PurchaseSharedPreferences.getInstance(activity);
        boolean[] connected = {false};
        new BluetoothHelper(activity).chooseAdapter(() -> connected[0] = true);
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_paired_bt_devices);
        // Builds row 0 straight from the dialog's adapter and clicks its connect icon, choosing
        // the first paired device.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.iv_bt_device_connect).performClick();
        waitFor(() -> connected[0] && Constants.PreRequisites);
    }

    @After
    public void disconnect() {
        // The static call drops the connection made in setUp, so the next test connects afresh.
        BluetoothHelper.disconnect();
    }

    private ClearMILFragment openFragment() throws Exception {
        ClearMILFragment fragment = new ClearMILFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView codes = fragment.getView().findViewById(R.id.listView_TroubleCodes);
        waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getItem(0).equals("P0133"));
        return fragment;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds: the sleep gives background threads real
        // time and idle() runs what they posted; the final assert fails the test if time ran out.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void unlockAllListsCodesThenClearsThem() throws Exception {
        // With everything unlocked the click clears the code without any dialog being confirmed.
        prefs.putUnlockAllFeaturesPurchaseStatus(true);
        ClearMILFragment fragment = openFragment();
        fragment.getView().findViewById(R.id.btn_ClearMIl).performClick();
        TextView message = fragment.getView().findViewById(R.id.tvErrorMsg);
        waitFor(() -> "There are no errors !".equals(message.getText().toString()));
        assertTrue(car.troubleCodes.isEmpty());
        assertFalse(fragment.getView().findViewById(R.id.listView_TroubleCodes).isShown());
    }

    @Test
    public void creditClearsAndIsSpent() throws Exception {
        prefs.putClearMilRemainingClicksCount(1);
        ClearMILFragment fragment = openFragment();
        fragment.getView().findViewById(R.id.btn_ClearMIl).performClick();
        // With a credit the click shows a dialog; confirming it sends the clear and spends the
        // credit, 1 to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogView_purchaseOKBtn).performClick();
        waitFor(() -> car.troubleCodes.isEmpty());
        assertEquals(0, prefs.getClearMilRemainingClicksCount());
    }

    @Test
    public void nothingBoughtShowsPurchaseDialogAndBillingDecidesNo() throws Exception {
        ClearMILFragment fragment = openFragment();
        fragment.getView().findViewById(R.id.btn_ClearMIl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the bundle starts billing, which answers with a toast beginning Billing
        // unavailable; credits, unlock status and the car's code must stay as they were.
        dialog.findViewById(R.id.tv_purchaseBundle).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Billing unavailable"));
        assertEquals(0, prefs.getClearMilRemainingClicksCount());
        assertFalse(prefs.getUnlockAllFeaturesPurchaseStatus());
        assertEquals(List.of("P0133"), car.troubleCodes);
    }
}
