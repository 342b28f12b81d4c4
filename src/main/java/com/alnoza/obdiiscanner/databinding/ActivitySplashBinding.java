/*
 * Finds the Lottie animation view and the linear_btngo container below the splash layout's
 * LinearLayout root and keeps them as fields. It follows the same path as
 * ActivityRemoveAdsBinding: inflate unattached, optionally add the view to the parent, then bind.
 * bind throws a NullPointerException naming the first id it cannot find, so a binding never has a
 * missing view.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import com.alnoza.obdiiscanner.R;

/**
 * Binding for activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivAppicon;

  @NonNull
  public final LinearLayout linearBtngo;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView ivAppicon, @NonNull LinearLayout linearBtngo) {
    this.rootView = rootView;
    this.ivAppicon = ivAppicon;
    this.linearBtngo = linearBtngo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root for bind. When
    // attachToParent is true, the parent then gets the root added by hand and must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only normal exit is the return at the end of this block. A break leaves id holding the
    // lookup that failed.
    missingId: {
      id = R.id.ivAppicon;
      LottieAnimationView ivAppicon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppicon == null) {
        break missingId;
      }

      id = R.id.linear_btngo;
      LinearLayout linearBtngo = ViewBindings.findChildViewById(rootView, id);
      if (linearBtngo == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, ivAppicon, linearBtngo);
    }
    // The id is turned into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
