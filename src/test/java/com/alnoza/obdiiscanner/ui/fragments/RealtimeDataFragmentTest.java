/*
 * Tests RealtimeDataFragment hosted in a plain FragmentActivity, first with
 * Constants.PreRequisites false and then with a connection made to the ELM327 simulator. open()
 * registers service binders and adds a fresh fragment, reusing the activity a test already
 * created; gauge() reads a KdGaugeView's speed. waitFor mixes real sleeps with 200 ms virtual
 * steps, so both background threads and posted updates make progress. The @After hook disconnects
 * BluetoothHelper, so no socket carries into the next test.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.alnoza.obdiiscanner.Elm327Attach;
import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.Start;
import com.alnoza.obdiiscanner.model.ObdCommandJob;
import com.alnoza.obdiiscanner.utils.BluetoothHelper;
import com.alnoza.obdiiscanner.utils.Constants;
import com.github.pires.obd.commands.engine.RPMCommand;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import elm327.Vehicle;
import in.unicodelabs.kdgaugeview.KdGaugeView;

@RunWith(RobolectricTestRunner.class)
public class RealtimeDataFragmentTest {
    /**
     * Kept as a field so open() reuses the activity that the live test used to choose the adapter.
     */
    private FragmentActivity activity;
    private RealtimeDataFragment fragment;

    @After
    public void disconnect() {
        BluetoothHelper.disconnect();
    }

    private void open() throws Exception {
        Start.Run.hostServices(RuntimeEnvironment.getApplication());
        if (activity == null) {
            activity = Robolectric.setupActivity(FragmentActivity.class);
        }
        fragment = new RealtimeDataFragment();
        // commitNow adds the fragment at once, so getView() works right after open().
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private float gauge(int id) {
        return ((KdGaugeView) fragment.getView().findViewById(id)).getSpeed();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void withoutAdapterTheMockServiceDrivesTheGauges() throws Exception {
        // Set before open() so the fragment is created while the flag is false.
        Constants.PreRequisites = false;
        open();
        // Readings of 60 and 5 are what the gauges show before updates; both changing proves data
        // arrived.
        waitFor(() -> gauge(R.id.rpm_meter) != 60f && gauge(R.id.throttle_meter) != 5f);
        // Removing the fragment and idling ten virtual seconds must leave no scheduled task, so
        // its updates stop with it.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void withTheAdapterTheGaugesShowTheCar() throws Exception {
        Vehicle car = Elm327Attach.attach();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        activity = Robolectric.setupActivity(FragmentActivity.class);
        // The empty callback means only the paired-device dialog matters here.
        new BluetoothHelper(activity).chooseAdapter(() -> { });
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_paired_bt_devices);
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.iv_bt_device_connect).performClick();
        // Connecting sets Constants.PreRequisites to true, and open() must only run after that.
        waitFor(() -> Constants.PreRequisites);
        open();
        // 0.145 converts kPa to psi, so a car at 101 kPa must read about 14.6 on the barometric
        // gauge; rpm above 500 shows live engine data is arriving too.
        waitFor(() -> Math.abs(gauge(R.id.barometricPressure_meter) - car.baroKpa * 0.145f) < 0.5f
                && gauge(R.id.rpm_meter) > 500f);
    }

    @Test
    public void aBrokenPipeStopsLiveData() throws Exception {
        Constants.PreRequisites = false;
        open();
        waitFor(() -> gauge(R.id.rpm_meter) != 60f);
        ObdCommandJob job = new ObdCommandJob(new RPMCommand());
        job.setState(ObdCommandJob.ObdCommandJobState.BROKEN_PIPE);
        // A job marked BROKEN_PIPE is handed to the fragment as if the service had reported it.
        fragment.stateUpdate(job);
        // Exactly one service connection must be unbound by that update.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }
}
