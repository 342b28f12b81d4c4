/*
 * Splash screen that plays the app icon animation, asks for consent info and location permission,
 * and reveals a go button when the animation ends. Whether ads were bought is read once in
 * onCreate; when they were not, onResume builds an AdmobAds helper and loads an interstitial.
 * Tapping the button goes to MainActivity directly, or first shows the loaded interstitial, in
 * which case onAdClosed continues to MainActivity. A handler runnable steps a millisecond counter
 * in 1000 ms ticks and also reveals the button; onPause removes it and marks the activity closed.
 */
package com.alnoza.obdiiscanner.ui.activities;

import android.Manifest;
import android.animation.Animator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.ads.AdmobAds;
import com.alnoza.obdiiscanner.ads.AppOpenManager;
import com.alnoza.obdiiscanner.ads.InterstitialAdListener;
import com.alnoza.obdiiscanner.ads.openAppAdListener;
import com.alnoza.obdiiscanner.databinding.ActivitySplashBinding;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;
import com.alnoza.obdiiscanner.ump.UserMessagingPlatformHelperImp;

public class SplashActivity extends AppCompatActivity implements InterstitialAdListener {
    private ImageView iv_icon;
    /**
     * Counter in milliseconds, starting at 1000 and raised by 1000 on each runnable tick until it
     * passes 5000.
     */
    private int SPLASH_DISPLAY_LENGTH = 1000;
    private Handler handler = new Handler();
    private Context mContext;

    LinearLayout mLinear_btngo;

    /**
     * The runnable compares this with 3; at 3 or more the button is shown at once instead of
     * waiting.
     */
    int adFailedCount = 0;
    openAppAdListener openAppAdListener;
    private static final String[] ANDROID_13_BT_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static AppOpenManager appOpenManager;

    private ActivitySplashBinding binding;
    private AdmobAds mAdmobAds;
    private LinearLayout linearNativeAds;
    private boolean purchased;
    private boolean clearMILPurchased;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A consent info update is requested on every creation of this activity, before any ad is
        // loaded in onResume.
        new UserMessagingPlatformHelperImp(this).requestConsentInfoUpdate();

        // When the icon animation ends, the go button becomes visible; any exception while doing
        // so is swallowed.
        binding.ivAppicon.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.e("Animation:", "start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("Animation:", "end");
                try {
                    binding.linearBtngo.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.toString();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("Animation:", "cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Log.e("Animation:", "repeat");
            }
        });
        // Must be assigned before checkPermissions, which passes it to checkSelfPermission.
        mContext = SplashActivity.this;
        // Read only here, so a purchase made elsewhere takes effect only in a new instance, such
        // as the one RemoveAdsActivity starts.
        purchased = PurchaseSharedPreferences.getInstance(this).getAdsPurchaseStatus();

        // initViewParams has to precede setOnClickListener because it assigns mLinear_btngo.
        checkPermissions();
        initViewParams();
        mLinear_btngo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMainActivty();
            }
        });
    }


    /**
     * Any status code other than SUCCESS, such as a missing or outdated Play services install,
     * yields false.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    public void setOpenAppAdListener(openAppAdListener openAppAdListener) {
        this.openAppAdListener = openAppAdListener;
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

        // Reset on each resume; onPause sets it back to true.
        activityClosed = false;

        // A new AdmobAds is created on every resume while ads are not purchased, and a load is
        // started only if it reports no interstitial loaded yet.
        if (!purchased) {
            mAdmobAds = new AdmobAds(this);
            if (!mAdmobAds.isInterstitialAdLoaded()) {
                loadInterstitialAd();
            }
            if (mAdmobAds != null) {
                Log.d("TAG", "initViewParams: Ads not purchase");
            } else {
                Log.d("TAG", "initViewParams: Yes Ads Purchased");
            }

            Log.d("aplus", "onResume: not " + purchased);
        } else {
            Log.d("TAG", "initViewParams: Yes Ads Purchased");
        }
    }

    /**
     * The listener is set before loading so that onAdClosed and onAdFailed reach this activity.
     */
    private void loadInterstitialAd() {
        mAdmobAds.setListener(this);
        mAdmobAds.loadInterstitialAd(getString(R.string.InterstitialAd_Id));
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityClosed = true;
        // Drops any pending tick so the runnable does not repost itself while the activity is
        // paused.
        handler.removeCallbacks(runnable);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 10 is the request code checkPermissions uses.
            case 10:
                if (grantResults.length > 0) {
                    int status = grantResults[0];
                }
                break;
            default:
                break;
        }
    }

    private void initViewParams() {
        iv_icon = binding.ivAppicon;
        mLinear_btngo = binding.linearBtngo;
    }

    /**
     * When ads are not purchased, mAdmobAds comes from onResume, which always runs before the
     * button can be tapped. If an interstitial is shown, MainActivity is started later by
     * onAdClosed rather than here.
     */
    private void startMainActivty() {
        if (purchased) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            if (mAdmobAds.isInterstitialAdLoaded()) {
                mAdmobAds.showInterstitialAd(this);
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * Runs only when fine location is not granted: it toasts, then on API 23 and above requests
     * fine location and external storage write with code 10. Below API 23 only the toast appears.
     */
    private void checkPermissions() {

        int accessFineLocationPermissionCheck = ActivityCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_FINE_LOCATION);

        if (accessFineLocationPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            showToast("you can not use Bluetooth service without giving Permissions");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }
        }

    }

    private void showToast(String s) {
        Toast.makeText(SplashActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Trace from 1000: each tick adds 1000 and reposts after one second while the counter is at
     * most 5000, so ticks see 1000, 2000, 3000, 4000 and 5000, the counter ends at 6000, and the
     * sixth run shows the button. Both the purchased and unpurchased branches follow this same
     * count; only the unpurchased one can skip ahead when adFailedCount reaches 3.
     */
    final private Runnable runnable = new Runnable() {
        public void run() {
            try {

                if (purchased == false) {

                    if (SPLASH_DISPLAY_LENGTH <= 5000) {
                        if (adFailedCount < 3) {
                            SPLASH_DISPLAY_LENGTH = SPLASH_DISPLAY_LENGTH + 1000;

                            handler.postDelayed(runnable, 1000);

                        } else {
                            // Looks up the same view that binding.linearBtngo refers to.
                            mLinear_btngo = findViewById(R.id.linear_btngo);
                            mLinear_btngo.setVisibility(View.VISIBLE);
                        }

                    } else {
                        mLinear_btngo = findViewById(R.id.linear_btngo);
                        mLinear_btngo.setVisibility(View.VISIBLE);
                    }


                } else {
                    if (SPLASH_DISPLAY_LENGTH > 5000) {
                        if (purchased) {
                            try {
                                mLinear_btngo = findViewById(R.id.linear_btngo);
                                mLinear_btngo.setVisibility(View.VISIBLE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                mLinear_btngo = findViewById(R.id.linear_btngo);
                                mLinear_btngo.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        SPLASH_DISPLAY_LENGTH = SPLASH_DISPLAY_LENGTH + 1000;

                        handler.postDelayed(runnable, 1000);


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private boolean activityClosed = false;

    /**
     * Called when the interstitial closes; finishing keeps the back button from returning to the
     * splash.
     */
    @Override
    public void onAdClosed() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    private void setUpAdMob() {

    }

    @Override
    public void onAdFailed() {

    }
}
