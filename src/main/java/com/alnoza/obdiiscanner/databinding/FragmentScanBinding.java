/*
 * Binds the fragment_scan layout's seven child views to final fields on an object whose root is a
 * ConstraintLayout. The inflate overloads produce the view tree, optionally attach it, and pass
 * the root to bind. bind resolves the children in a fixed order and throws, naming the id, as soon
 * as one is absent. The object is built once and its fields never change.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a ConstraintLayout, and getRoot returns that type.
   * bind casts the supplied view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStarScan;

  /**
   * A second ConstraintLayout, distinct from rootView. Because bind searches descendants only,
   * this id must sit on a child of the root, not on the root itself.
   */
  @NonNull
  public final ConstraintLayout constrainLayoutScanFragment;

  @NonNull
  public final FrameLayout frameLayoutScannedDataFragmentContainer;

  @NonNull
  public final LinearLayout linearlayoutNativeAd;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvScan;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStarScan,
      @NonNull ConstraintLayout constrainLayoutScanFragment,
      @NonNull FrameLayout frameLayoutScannedDataFragmentContainer,
      @NonNull LinearLayout linearlayoutNativeAd, @NonNull TextView tvAppName,
      @NonNull TextView tvDesc, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.btnStarScan = btnStarScan;
    this.constrainLayoutScanFragment = constrainLayoutScanFragment;
    this.frameLayoutScannedDataFragmentContainer = frameLayoutScannedDataFragmentContainer;
    this.linearlayoutNativeAd = linearlayoutNativeAd;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no parent layout params apply and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root. When attachToParent is true, the root is added
    // to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Lookups run in field order, and id is updated before each one. A break therefore leaves id
    // on the first view that is missing.
    missingId: {
      id = R.id.btn_star_scan;
      Button btnStarScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStarScan == null) {
        break missingId;
      }

      // If the layout put constrainLayout_ScanFragment on its top element, this lookup would
      // return null, since the root itself is not searched.
      id = R.id.constrainLayout_ScanFragment;
      ConstraintLayout constrainLayoutScanFragment = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayoutScanFragment == null) {
        break missingId;
      }

      id = R.id.frameLayout_ScannedDataFragmentContainer;
      FrameLayout frameLayoutScannedDataFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutScannedDataFragmentContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_nativeAd;
      LinearLayout linearlayoutNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutNativeAd == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Every reference passed here has been checked for null above, which is what lets the fields
      // be annotated NonNull.
      return new FragmentScanBinding((ConstraintLayout) rootView, btnStarScan,
          constrainLayoutScanFragment, frameLayoutScannedDataFragmentContainer,
          linearlayoutNativeAd, tvAppName, tvDesc, tvScan);
    }
    // The numeric id becomes a package:type/name string for the message. For example, if
    // btn_star_scan and tv_scan are both absent, only btn_star_scan is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
