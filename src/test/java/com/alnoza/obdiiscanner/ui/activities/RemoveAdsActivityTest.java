/*
 * Checks RemoveAdsActivity's offer texts and purchase handling. Without a store connection, a
 * Remove Ads click must end in a toast starting "Result: " while the ads flag stays unset and the
 * screen stays open. With unlock-all stored beforehand, the screen shows the purchased text and
 * the premium line, and the unlock card has no click listener left.
 */
package com.alnoza.obdiiscanner.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {
    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(RemoveAdsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPurchaseWithoutTheStoreBuysNothing() throws Exception {
        RemoveAdsActivity activity = Robolectric.setupActivity(RemoveAdsActivity.class);
        // With nothing bought, the count in the bundle text is 0.
        assertEquals("You have 0\n 1 Purchase = Bundle of 5", text(activity, R.id.tvClearMilPurchaseDesc));
        activity.findViewById(R.id.cvRemoveAds).performClick();
        // Real 25 ms sleeps let work off the main thread post its toast, and idle() then runs it;
        // the loop stops at the first toast or after 200 rounds.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Result: "));
        assertFalse(PurchaseSharedPreferences.getInstance(activity).getAdsPurchaseStatus());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unlockAllShowsPurchasedAndOffersNothingMore() {
        // Stored before the activity exists so setupActivity already sees unlock-all.
        PurchaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).putUnlockAllFeaturesPurchaseStatus(true);
        RemoveAdsActivity activity = Robolectric.setupActivity(RemoveAdsActivity.class);
        assertEquals(activity.getString(R.string.txt_purchased), text(activity, R.id.tvOnlyForPremiumPkg));
        assertEquals("You are premium user.", text(activity, R.id.tvClearMilPurchaseDesc));
        // No listener means the card cannot start a second purchase.
        assertFalse(activity.findViewById(R.id.cvUnlockAll).hasOnClickListeners());
    }
}
