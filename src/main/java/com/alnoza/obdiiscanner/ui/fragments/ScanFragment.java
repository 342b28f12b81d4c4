/*
 * Shows the scan screen with a start button. Pressing the button loads a new ScannedDataFragment
 * into this fragment's own frame container through FragmentSwitch, passing the scan view container
 * and the frame along with it. An ad helper is built from the host activity each time the view is
 * created.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.ads.AdmobAds;
import com.alnoza.obdiiscanner.utils.FragmentSwitch;

public class ScanFragment extends Fragment {

    private LinearLayout nativeAdContainer;
    private AdmobAds mAdmobAds;
    private Button btnStartScan;
    private Activity mContext;
    private ConstraintLayout constraintLayoutScanViewContainer;
    private FrameLayout frameLayoutScannedDataFragmentContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = getActivity();
        mAdmobAds = new AdmobAds(mContext);
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        initViewParams(view);
        loadAndShowNativeAd();
        return view;
    }

    private void initViewParams(View view) {
        btnStartScan = view.findViewById(R.id.btn_star_scan);
        nativeAdContainer = view.findViewById(R.id.linearlayout_nativeAd);
        constraintLayoutScanViewContainer = view.findViewById(R.id.constrainLayout_ScanFragment);
        frameLayoutScannedDataFragmentContainer = view.findViewById(R.id.frameLayout_ScannedDataFragmentContainer);
        btnStartScan.setOnClickListener(this::startScan);
    }

    private void loadAndShowNativeAd() {
    }

    private void startScan(View view) {
        // The child fragment manager keeps the scanned-data fragment nested inside this one. Each
        // click creates a fresh instance under the same tag.
        FragmentSwitch.loadAndShowFragment(getChildFragmentManager(), new ScannedDataFragment(),
                R.id.frameLayout_ScannedDataFragmentContainer, "Scanned Data Fragment",
                constraintLayoutScanViewContainer, frameLayoutScannedDataFragmentContainer);
    }

}
