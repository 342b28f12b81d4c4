/*
 * Robolectric tests of RealTimeActivity's ten SpeedView gauges in two setups. With no connected
 * device, the gauges must move off the pattern of 60 on the first four and 5 on the other six,
 * stay in range, and the purchase view must open RemoveAdsActivity. With the ELM327 simulator
 * attached, ObdGatewayService1 bound and PreRequisites filled in, the coolant gauge must settle on
 * the simulated car's coolant value. PreRequisites is a process-wide object, so each test sets
 * connectedDevice itself and the second clears it again before checking that nothing is left
 * scheduled.
 */
package com.alnoza.carscanner.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alnoza.carscanner.R;
import com.alnoza.carscanner.RealTimeServices.ObdGatewayService1;
import com.alnoza.obdiiscanner.Elm327Attach;
import com.github.anastr.speedviewlib.SpeedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import elm327.Vehicle;
import utils.PreRequisites;

@RunWith(RobolectricTestRunner.class)
public class RealTimeActivityTest {
    /**
     * Order matters: gauges() returns values by index, so the first four positions line up with
     * the 60s and the last six with the 5s in the first test's comparison array.
     */
    private static final int[] GAUGES = {R.id.speedMeter1, R.id.speedMeter2, R.id.speedMeter3, R.id.speedMeter4,
            R.id.speedMeter5, R.id.speedMeter6, R.id.speedMeter7, R.id.speedMeter8, R.id.speedMeter9, R.id.speedMeter10};

    /**
     * Reads each gauge's current speed into an array aligned with GAUGES; an id that is not a
     * SpeedView would throw ClassCastException.
     */
    private static float[] gauges(RealTimeActivity activity) {
        float[] values = new float[GAUGES.length];
        for (int i = 0; i < GAUGES.length; i++) {
            values[i] = ((SpeedView) activity.findViewById(GAUGES[i])).getSpeed();
        }
        return values;
    }

    @Test
    public void withoutDeviceShowsChangingGaugesAndPurchaseOpensRemoveAds() {
        PreRequisites.INSTANCE.setConnectedDevice(null);
        RealTimeActivity activity = Robolectric.buildActivity(RealTimeActivity.class).setup().get();
        // Two seconds of virtual time let the activity's posted updates run before the gauges are
        // sampled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        float[] values = gauges(activity);
        // Passing only needs one gauge to differ from the pattern, not all ten.
        assertFalse(Arrays.equals(new float[]{60, 60, 60, 60, 5, 5, 5, 5, 5, 5}, values));
        for (float value : values) {
            // Every gauge must read at least 0 and below 14000.
            assertTrue(value >= 0 && value < 14000);
        }
        activity.findViewById(R.id.purchase_relative).performClick();
        assertEquals("com.alnoza.obdiiscanner.ui.activities.RemoveAdsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readsTheCarThroughTheChosenAdapter() throws Exception {
        Vehicle car = Elm327Attach.attach();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Intent intent = new Intent(app, ObdGatewayService1.class);
        // Routes bindService for ObdGatewayService1 to the binder of a real service instance
        // created here, since Robolectric does not start services on its own.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(ObdGatewayService1.class, intent).create().get().onBind(intent));
        PreRequisites.INSTANCE.setConnectedDevice(Elm327Attach.ADDRESS);
        PreRequisites.INSTANCE.setPrerequisitesMet(true);
        // Both PreRequisites values are set before setup(), which is where the activity is
        // created.
        ActivityController<RealTimeActivity> controller = Robolectric.buildActivity(RealTimeActivity.class).setup();
        SpeedView coolant = controller.get().findViewById(R.id.speedMeter2);
        // Up to 200 rounds: the real 50 ms sleep lets the simulator thread answer, and idleFor
        // runs whatever the app posted; the loop ends early once coolant leaves 60.
        for (int i = 0; i < 200 && coolant.getSpeed() == 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // A tolerance of 1.5 allows for rounding between the one-byte reply and the gauge.
        assertEquals(car.coolantC, coolant.getSpeed(), 1.5);
        controller.destroy();
        PreRequisites.INSTANCE.setConnectedDevice(null);
        // After destroy and clearing the device, ten virtual seconds give any remaining delayed
        // work a chance to run out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Duration.ZERO from getNextScheduledTaskTime means no task remains queued, so no update
        // loop outlives the activity.
        assertEquals(java.time.Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
