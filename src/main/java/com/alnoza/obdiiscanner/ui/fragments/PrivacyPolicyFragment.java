/*
 * Loads the privacy policy page, whose address comes from a string resource, into a WebView with
 * JavaScript and built-in zoom enabled. A shimmer placeholder covers the area until the page
 * starts loading. View binding supplies both views, and the page is requested as soon as the view
 * is created.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.databinding.FragmentPrivacyPolicyBinding;

public class PrivacyPolicyFragment extends Fragment {
    private FragmentPrivacyPolicyBinding binding;
    private  WebView webView ;
    private ShimmerFrameLayout shimmerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own inflater and no parent, and its root
        // becomes this fragment's view.
        binding = FragmentPrivacyPolicyBinding.inflate(getLayoutInflater());
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        webView = binding.webview;
        shimmerContainer = binding.shimmerContainer;
        showPrivacyPolicyInWebView();
    }
    private void showPrivacyPolicyInWebView() {
        // zoomBy takes a scale factor, which WebView accepts from 0.01 to 100.0.
        webView.zoomBy(20f);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The placeholder is removed when loading starts, not when it finishes, so the
                // page shows while it is still loading.
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Together with the wide viewport, this lays the page out at the width its viewport meta
        // tag requests and zooms out so that it fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
