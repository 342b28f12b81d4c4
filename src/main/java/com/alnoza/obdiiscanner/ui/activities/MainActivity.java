/*
 * Hosts the home screen and swaps feature screens into one fragment container over the home scroll
 * view. The cards and drawer items either replace the container's content or start another
 * activity. The clear-MIL card first needs a connected adapter, so it goes through BluetoothHelper
 * before its screen opens. Back presses go through goBack, which closes the drawer, then pops the
 * most deeply nested back stack, then offers to exit. The native ad card is filled or hidden
 * depending on the stored purchase and the load result.
 */
package com.alnoza.obdiiscanner.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.databinding.ContentMainUpdatedBinding;
import com.alnoza.obdiiscanner.databinding.DialogviewLayoutHelpBinding;
import com.alnoza.obdiiscanner.databinding.ExitDialogLayoutBinding;
import com.alnoza.obdiiscanner.databinding.NativeSmallBinding;
import com.alnoza.obdiiscanner.databinding.NavHeaderMainBinding;
import com.alnoza.obdiiscanner.inapppurchase.PurchaseSharedPreferences;
import com.alnoza.obdiiscanner.ui.adapters.ImageSliderAdapter;
import com.alnoza.obdiiscanner.ui.fragments.ClearMILFragment;
import com.alnoza.obdiiscanner.ui.fragments.PrivacyPolicyFragment;
import com.alnoza.obdiiscanner.ui.fragments.RealtimeDataFragment;
import com.alnoza.obdiiscanner.ui.fragments.ScanFragment;
import com.alnoza.obdiiscanner.ui.fragments.ViewAllOBDsFragment;
import com.alnoza.obdiiscanner.utils.BluetoothHelper;
import com.alnoza.obdiiscanner.utils.FragmentSwitch;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

/**
 * The main screen: its cards open the scan, view-all, clear-MIL, real-time and help screens in the
 * fragment container; the drawer opens the privacy policy and the purchase screen; back closes an
 * open fragment first and then asks before leaving.
 */
public class MainActivity extends AppCompatActivity {
    /** Read by RemoveAdsActivity; set from the stored ads purchase when this screen is created. */
    public static boolean adsPurchased;

    /**
     * Bound to the included content layout, not the activity root, because setContentView inflates
     * activity_main, which also holds the drawer.
     */
    private ContentMainUpdatedBinding binding;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = ContentMainUpdatedBinding.bind(findViewById(R.id.content_main));
        // Read on every create, so a purchase made in RemoveAdsActivity takes effect here once
        // this screen is recreated.
        adsPurchased = PurchaseSharedPreferences.getInstance(this).getAdsPurchaseStatus();

        drawerLayout = findViewById(R.id.drawer_layout);
        // The same string is passed for both the open and close accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The header binding is created but not kept, since nothing in the header is changed here.
        NavHeaderMainBinding.bind(navigationView.getHeaderView(0));
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);

        binding.tvScan.setOnClickListener(v -> showFragment(new ScanFragment(), "Scan Fragment"));
        binding.tvViewAll.setOnClickListener(v -> showFragment(new ViewAllOBDsFragment(), "View All OBDs Fragment"));
        // chooseAdapter runs the callback right away when a socket is already connected; otherwise
        // it runs only after a device list pick succeeds, or never if the user cancels.
        binding.cardviewClearMIL.setOnClickListener(v -> new BluetoothHelper(this)
                .chooseAdapter(() -> showFragment(new ClearMILFragment(), "Clear MIL Fragment")));
        binding.cardviewTestEngine.setOnClickListener(v -> showFragment(new RealtimeDataFragment(), "Realtime Data Fragment"));
        binding.cardviewHelp.setOnClickListener(v -> showHelpDialog());

        // Enabled from the start, so every system back press reaches goBack instead of the default
        // finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });
        loadNativeAd();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button shown by setDisplayHomeAsUpEnabled arrives here, and it opens the
        // drawer.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        // The drawer closes for every item, including ones with no action, and returning true
        // marks the item as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_privacy_policy) {
            showFragment(new PrivacyPolicyFragment(), "Privacy Policy Fragment");
        } else if (item.getItemId() == R.id.nav_remove_ads) {
            startActivity(new Intent(this, RemoveAdsActivity.class));
        }
        return true;
    }

    private void showFragment(Fragment fragment, String tag) {
        // Each call builds a new fragment, so reopening a screen never reuses an earlier instance
        // or its state.
        FragmentSwitch.loadAndShowFragment(getSupportFragmentManager(), fragment,
                R.id.frameLayout_fragmentContainer, tag, binding.scrollView2, binding.frameLayoutFragmentContainer);
    }

    /** Closes the innermost open fragment; on the main screen itself asks before leaving. */
    private void goBack() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        FragmentManager deepest = null;
        // Follows the chain of fragment managers through the last fragment each one holds, and
        // remembers the deepest manager that has back stack entries.
        for (FragmentManager fragmentManager = getSupportFragmentManager(); fragmentManager != null; ) {
            if (fragmentManager.getBackStackEntryCount() > 0) deepest = fragmentManager;
            List<Fragment> shown = fragmentManager.getFragments();
            // Example: the activity's manager has one entry for ScanFragment, and ScanFragment's
            // child manager has one entry for a details screen. Then deepest is the child manager,
            // and one back press closes only the details screen.
            fragmentManager = shown.isEmpty() ? null : shown.get(shown.size() - 1).getChildFragmentManager();
        }
        if (deepest != null) {
            deepest.popBackStack();
        } else {
            // Reached only when no manager in the chain has a back stack entry, meaning the home
            // screen itself is showing.
            showExitDialog();
        }
    }

    private void showExitDialog() {
        ExitDialogLayoutBinding exitBinding = ExitDialogLayoutBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(exitBinding.getRoot()).create();
        exitBinding.Yes.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        exitBinding.No.setOnClickListener(v -> dialog.dismiss());
        // Tries the store app's market scheme first; if no app handles it, the same listing opens
        // as a web page.
        exitBinding.RateUs.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        dialog.show();
    }

    private void showHelpDialog() {
        DialogviewLayoutHelpBinding helpBinding = DialogviewLayoutHelpBinding.inflate(getLayoutInflater());
        helpBinding.imageSlider.setSliderAdapter(new ImageSliderAdapter(this));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(helpBinding.getRoot()).create();
        // The dialog is created before the listener so that the lambda can dismiss it.
        helpBinding.ivCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The native ad card shows only while an ad may come: hidden when ads are bought or the load fails. */
    private void loadNativeAd() {
        if (adsPurchased) {
            binding.nativeAdCard.setVisibility(View.GONE);
            return;
        }
        // The shimmer placeholder stays until either callback below stops it.
        binding.shimmerLayout.startShimmer();
        new AdLoader.Builder(this, getString(R.string.NativeAd_Id))
                .forNativeAd(nativeAd -> {
                    NativeSmallBinding adBinding = NativeSmallBinding.inflate(getLayoutInflater());
                    adBinding.adHeadline.setText(nativeAd.getHeadline());
                    binding.shimmerLayout.stopShimmer();
                    binding.shimmerLayout.setVisibility(View.GONE);
                    // Any earlier content is cleared so only one ad view is shown, and only its
                    // headline is filled in.
                    binding.nativeAd.removeAllViews();
                    binding.nativeAd.addView(adBinding.getRoot());
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        binding.shimmerLayout.stopShimmer();
                        // On failure the whole card is hidden rather than just the shimmer, so no
                        // empty space is left.
                        binding.nativeAdCard.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
