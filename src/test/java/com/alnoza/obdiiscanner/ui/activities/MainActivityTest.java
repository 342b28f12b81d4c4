/*
 * Robolectric tests of MainActivity reached the way a user reaches it: launch() opens the splash,
 * presses Go and builds MainActivity from the intent the splash started. shown() idles the looper,
 * checks that the home scroll view is hidden and the fragment container visible, then returns the
 * fragment in that container, so each card test checks both the screen swap and the fragment type.
 * Tests that need Bluetooth attach the ELM327 simulator and grant permissions before launch; the
 * connecting test disconnects BluetoothHelper in finally because its socket is reached through
 * static calls and would outlast the test.
 */
package com.alnoza.obdiiscanner.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.obdiiscanner.Elm327Attach;
import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.Start;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;
import com.alnoza.obdiiscanner.ui.fragments.ClearMILFragment;
import com.alnoza.obdiiscanner.ui.fragments.PrivacyPolicyFragment;
import com.alnoza.obdiiscanner.ui.fragments.RealtimeDataFragment;
import com.alnoza.obdiiscanner.ui.fragments.ScanFragment;
import com.alnoza.obdiiscanner.ui.fragments.ScannedDataFragmentTest;
import com.alnoza.obdiiscanner.ui.fragments.ViewAllOBDsFragment;
import com.alnoza.obdiiscanner.utils.BluetoothHelper;
import com.google.android.material.navigation.NavigationView;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens MainActivity as the launcher does: the splash screen's Go after its ad failed to load. */
    private static MainActivity launch() {
        // Five virtual seconds pass before the click, so the splash's startup work has run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        splash.findViewById(R.id.linear_btngo).performClick();
        Intent intent;
        // Skips started intents without a component, such as system requests, and keeps the first
        // explicit one.
        do {
            intent = shadowOf(splash).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // If the splash started no explicit intent, intent is null here and this line fails with
        // NullPointerException rather than an assertion message.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * idle() runs only the tasks already due without advancing the clock, which is enough for
     * fragment transactions posted by a click.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.scrollView2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayout_fragmentContainer).getVisibility());
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_fragmentContainer);
    }

    /**
     * Polls up to 200 times with real 25 ms sleeps, about five seconds in all, so work on other
     * threads can finish; the assert after the loop checks the condition once more.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void scanAndViewAllCardsShowTheirScreens() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tvScan).performClick();
        assertTrue(shown(activity) instanceof ScanFragment);
        // The second card is clicked while ScanFragment is shown, so the cards switch the fragment
        // directly without a back press in between.
        activity.findViewById(R.id.tv_view_all).performClick();
        assertTrue(shown(activity) instanceof ViewAllOBDsFragment);
    }

    @Test
    public void clearMILConnectsToThePairedAdapterThenOpens() throws Exception {
        Elm327Attach.attach();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        MainActivity activity = launch();
        try {
            activity.findViewById(R.id.cardviewClearMIL).performClick();
            // The dialog opened by the card lists paired adapters; the only bonded device that
            // attach() registers is the simulator, so row 0 is always it.
            ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_paired_bt_devices);
            // getView builds a fresh row instead of the one on screen, so this click works only if
            // the adapter sets the connect listener inside getView.
            devices.getAdapter().getView(0, null, devices).findViewById(R.id.iv_bt_device_connect).performClick();
            // The connection is made off the main thread, so the test polls until ClearMILFragment
            // takes the container.
            waitFor(() -> activity.getSupportFragmentManager()
                    .findFragmentById(R.id.frameLayout_fragmentContainer) instanceof ClearMILFragment);
            // The helper's socket is the one the simulator thread serves, and it must still be
            // connected once the screen has opened.
            assertTrue(BluetoothHelper.getSocket().isConnected());
        } finally {
            // Runs even after a failed assertion, so the socket never carries over into later
            // tests.
            BluetoothHelper.disconnect();
        }
    }

    @Test
    public void testEngineCardShowsRealtimeData() throws Exception {
        // Registers the app's service binders so the realtime screen's bindService reaches a real
        // service under Robolectric.
        Start.Run.hostServices(RuntimeEnvironment.getApplication());
        MainActivity activity = launch();
        activity.findViewById(R.id.cardviewTestEngine).performClick();
        assertTrue(shown(activity) instanceof RealtimeDataFragment);
    }

    @Test
    public void helpDialogSlidesSixPagesAndCloses() {
        MainActivity activity = launch();
        activity.findViewById(R.id.cardviewHelp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SliderView slider = dialog.findViewById(R.id.imageSlider);
        // The help slider must hold exactly six pages.
        assertEquals(6, slider.getSliderAdapter().getCount());
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void drawerOpensPrivacyPolicyAndRemoveAds() {
        MainActivity activity = launch();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the menu item's handler without opening the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_privacy_policy, 0);
        assertTrue(shown(activity) instanceof PrivacyPolicyFragment);
        nav.getMenu().performIdentifierAction(R.id.nav_remove_ads, 0);
        assertEquals(RemoveAdsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheScreenThenAsksBeforeLeaving() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tvScan).performClick();
        shown(activity);
        // The first back press leaves the fragment and brings the home scroll view back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayout_fragmentContainer).getVisibility());

        // With the home screen showing, back opens the exit dialog instead of finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.RateUs).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate Us opens the store page for this package through a market: URI.
        assertEquals("market://details?id=com.alnoza.obdiiscanner", rate.getDataString());
        // No closes the dialog and keeps the activity alive.
        dialog.findViewById(R.id.No).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // A third back press reopens the dialog, and Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.Yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromCodeDetailsReturnsToTheListThenTheScanButton() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.tvScan).performClick();
        View scan = shown(activity).getView();
        // Scanning without an adapter still fills the list, which waitForList polls for before
        // returning it.
        scan.findViewById(R.id.btn_star_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView codes = ScannedDataFragmentTest.waitForList(scan, R.id.recyclerView_ScannedDataList);
        // getChildAt(0) is the first row that has been laid out, and clicking it opens that code's
        // details in the same view.
        codes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Details replace the list in place: the cause image shows and the list is hidden.
        assertTrue(scan.findViewById(R.id.ivCause).isShown());
        assertFalse(codes.isShown());

        // The first back press returns from details to the same RecyclerView with all five codes,
        // and the start button stays hidden.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codes.isShown());
        assertEquals(5, codes.getAdapter().getItemCount());
        assertFalse(scan.findViewById(R.id.btn_star_scan).isShown());

        // The second back press goes back to the scan button while ScanFragment stays in the
        // container, instead of returning to home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.findViewById(R.id.btn_star_scan).isShown());
        assertTrue(shown(activity) instanceof ScanFragment);
    }

    @Test
    public void nativeAdCardHidesWhenTheLoadFails() {
        MainActivity activity = launch();
        // Five more virtual seconds let the ad attempt end before the card's visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_card).getVisibility());
        assertFalse(MainActivity.adsPurchased);
    }

    @Test
    public void boughtAdsHideTheNativeAdCardAtOnce() {
        // The purchase is stored before launch so both the splash and MainActivity see it from
        // creation.
        PurchaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putRemoveAdsPurchaseStatus(true);
        MainActivity activity = launch();
        // No idling happens after launch, so the card must already be gone once setup returns.
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_card).getVisibility());
        assertTrue(MainActivity.adsPurchased);
    }
}
