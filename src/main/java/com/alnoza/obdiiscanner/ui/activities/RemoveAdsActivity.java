/*
 * Shows three purchase cards (unlock all features, remove ads, a clear-MIL bundle) and runs a
 * billing request for whichever card is tapped. The billing singleton and the purchase preferences
 * are set up in initInAppPurchasing before initViewParams reads the stored status to fill the
 * labels and decide whether the cards take clicks. On a successful purchase the matching flag is
 * written to PurchaseSharedPreferences and the app restarts through SplashActivity, which reads
 * the ads flag again when it is created. onDestroy calls finishPurchasing on the shared billing
 * object.
 */
package com.alnoza.obdiiscanner.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.ads.AdmobAds;
import com.alnoza.obdiiscanner.databinding.ActivityRemoveAdsBinding;
import com.alnoza.obdiiscanner.inapppurchase.InAppPurchase;
import com.alnoza.obdiiscanner.inapppurchase.OnPurchaseFinishedListener;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;

public class RemoveAdsActivity extends AppCompatActivity 
{
    /**
     * Filled from a string resource in initInAppPurchasing and handed to InAppPurchase.getInstance
     * together with this activity.
     */
    private String BASE_64_KEY;
    private CardView cvUnlockAllF;
    private CardView cvRemoveAds;
    private CardView cvUnlockClearMil6Times;
    private CardView cvWatchVideo;
    private ActivityRemoveAdsBinding binding;
    private Activity mActivity;
    private InAppPurchase inAppPurchase;
    private PurchaseSharedPreferences purchaseSharedPreferences;
    private ProgressBar pb;
    private AdmobAds mAdmobAds;
    private String RewardedAdId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoveAdsBinding.inflate(getLayoutInflater());
        // mActivity must be set before initInAppPurchasing, which passes it to both getInstance
        // calls; assigning it later would pass null.
        mActivity = this;
        setContentView(binding.getRoot());

        // The result is used without a check, so the activity's theme must supply an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: initViewParams reads purchaseSharedPreferences, which only exists after
        // this call.
        initInAppPurchasing();
        initViewParams();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        inAppPurchase.finishPurchasing();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The Up arrow enabled in onCreate is delivered as android.R.id.home; finishing returns to
        // the previous screen.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    private void initViewParams()
    {
        cvUnlockAllF = binding.cvUnlockAll;
        cvRemoveAds = binding.cvRemoveAds;
        cvUnlockClearMil6Times = binding.cvFreeClearMil6Times;
        pb = binding.pb;

        setPurchaseStatusToUnlockBtns();

        // This static flag on MainActivity, not the preferences read below, decides whether the
        // removing section is hidden.
        if (MainActivity.adsPurchased) {
            binding.removing.setVisibility(View.GONE);
        }

        // Listeners are attached only while all features are unlocked-free; once that product is
        // bought, none of the three cards responds, including the remove-ads card.
        if (!purchaseSharedPreferences.getUnlockAllFeaturesPurchaseStatus())
        {
            cvUnlockAllF.setOnClickListener(this::unlockAllFeatures);
            cvRemoveAds.setOnClickListener(this::removeAds);
            cvUnlockClearMil6Times.setOnClickListener(this::unlockClearMILFor6Times);
        }
    }


    /**
     * The two description texts are exclusive, since both branches test the same stored flag.
     * Example: with 3 remaining clicks and no full unlock the description reads "You have 3", a
     * newline, then "1 Purchase = Bundle of 5".
     */
    private void setPurchaseStatusToUnlockBtns()
    {
        if (purchaseSharedPreferences.getUnlockAllFeaturesPurchaseStatus())
        {
            binding.tvOnlyForPremiumPkg.setText(getString(R.string.txt_purchased));
            binding.tvClearMilPurchaseDesc.setText("You are premium user.");
            binding.tvOnlyForClearMil.setText("Purchased");
        }

        if (purchaseSharedPreferences.getAdsPurchaseStatus())
        {
            binding.tvOnlyForRemoveAds.setText(getString(R.string.txt_purchased));
        }

        if (!purchaseSharedPreferences.getUnlockAllFeaturesPurchaseStatus())
        {
            binding.tvClearMilPurchaseDesc.setText("You have "+purchaseSharedPreferences.getClearMilRemainingClicksCount()+"\n 1 Purchase = Bundle of 5");
        }
    }

    private void unlockAllFeatures(View view)
    {
        // The singleton holds one listener, so each tap replaces whatever listener an earlier tap
        // set.
        inAppPurchase.setOnPurchaseFinishedListener(new OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(boolean purchaseStatus, String result)
            {
                // Success needs both the flag and a result string equal to the Purchase_OK
                // resource; any other combination just toasts the result text.
                if (purchaseStatus && result.equals(getString(R.string.Purchase_OK)))
                {
                    purchaseSharedPreferences.putUnlockAllFeaturesPurchaseStatus(true);
                    Intent intent = new Intent(RemoveAdsActivity.this,SplashActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SplashActivity
                    // in the task, so the splash re-reads purchase status in a fresh start.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    mActivity.finish();
                }
                else
                {
                    showToast(result);
                }
            }
        });

        // The boolean is false for the two one-time products here and in removeAds, and true only
        // for the clear-MIL bundle.
        inAppPurchase.requestPurchasing(getString(R.string.in_app_purchase_unlock_all_features_product_id),false);
    }

    private void removeAds(View view)
    {
        inAppPurchase.setOnPurchaseFinishedListener(new OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(boolean purchaseStatus, String result) {
                if (purchaseStatus && result.equals(getString(R.string.Purchase_OK)))
                {
                    purchaseSharedPreferences.putRemoveAdsPurchaseStatus(true);
                    Intent intent = new Intent(RemoveAdsActivity.this,SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    mActivity.finish();
                } else {
                    // Unlike the other two handlers, the failure toast is prefixed with "Result:
                    // ".
                    showToast("Result: " + result);
                }
            }
        });

        inAppPurchase.requestPurchasing(getString(R.string.in_app_purchase_remove_ads_product_id),false);
    }

    private void unlockClearMILFor6Times(View view)
    {
        inAppPurchase.setOnPurchaseFinishedListener(new OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(boolean purchaseStatus, String result)
            {
                if (purchaseStatus && result.equals(getString(R.string.Purchase_OK)))
                {
                    purchaseSharedPreferences.putUnlockClearMilForSixTimesPurchaseStatus(true);
                    Intent intent = new Intent(RemoveAdsActivity.this,SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    mActivity.finish();
                }
                else
                {
                    showToast(result);
                }
            }
        });

        inAppPurchase.requestPurchasing(getString(R.string.in_app_purchase_clear_mil_for_six_times_product_id),true);
    }

    private void initInAppPurchasing()
    {
        BASE_64_KEY = getString(R.string.base64key);
        // initPurchasing runs once per onCreate, so the connection is started before any card tap
        // can reach requestPurchasing.
        inAppPurchase = InAppPurchase.getInstance(mActivity,BASE_64_KEY);
        inAppPurchase.initPurchasing();

        purchaseSharedPreferences = PurchaseSharedPreferences.getInstance(mActivity);
    }


    private void showToast(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showProgressBar()
    {
        pb.setVisibility(View.VISIBLE);
        pb.setIndeterminate(true);
    }

    private void hideProgressBar()
    {
        pb.setIndeterminate(false);
        pb.setVisibility(View.GONE);
    }
}
