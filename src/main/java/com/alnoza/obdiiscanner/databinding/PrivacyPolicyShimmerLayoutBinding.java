/*
 * Binds the privacy_policy_shimmer_layout layout, which exposes no child views, so the binding
 * holds only its LinearLayout root.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnoza.obdiiscanner.R;

public final class PrivacyPolicyShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PrivacyPolicyShimmerLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_policy_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyShimmerLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what turns a null root into a NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new PrivacyPolicyShimmerLayoutBinding((LinearLayout) rootView);
  }
}
