/*
 * Tests SplashActivity's Go path with and without the remove-ads purchase. pressGo waits for Go to
 * become visible, clicks it, requires the splash to finish, and returns the first explicit intent
 * it started; both tests expect that to be MainActivity. Native graphics mode is on, as in Start.
 */
package com.alnoza.obdiiscanner.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {
    /** Runs the splash until its animation ends, then presses Go; returns the app screen it opens. */
    private static Intent pressGo(SplashActivity splash) throws InterruptedException {
        View go = splash.findViewById(R.id.linear_btngo);
        // the animation is loaded off the main thread, then played on it
        for (int i = 0; i < 100 && go.getVisibility() != View.VISIBLE; i++) {
            // Each round pairs a real 20 ms sleep for the loading thread with 500 virtual ms for
            // playback; 100 rounds allow at most two real seconds and 50 virtual seconds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        // Go must close the splash as well as open the next screen.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void goOpensTheMainScreenWhenTheAdFails() throws Exception {
        // No purchase is stored, so the splash goes down its ad path first.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), pressGo(splash).getComponent().getClassName());
    }

    @Test
    public void purchasedLoadsNoAdAndGoesOn() throws Exception {
        // Stored before the splash is built so its creation already sees the purchase.
        PurchaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putRemoveAdsPurchaseStatus(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The mAdmobAds field, read by reflection, stays null, so no ad object was created.
        assertNull(ReflectionHelpers.getField(splash, "mAdmobAds"));
        assertEquals(MainActivity.class.getName(), pressGo(splash).getComponent().getClassName());
    }
}
