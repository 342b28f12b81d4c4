/*
 * Holds typed references to the nine views of the activity_remove_ads layout, found once, together
 * with the root LinearLayout returned by getRoot. Both inflate methods end in bind. bind looks up
 * each id in turn and throws a NullPointerException naming the first id it cannot find, so a
 * binding either has all its views or is not created. A view added to the layout or renamed there
 * must be changed in the fields, the constructor and bind together.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

/**
 * Binding for activity_remove_ads.
 */
public final class ActivityRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFreeClearMil6Times;

  @NonNull
  public final CardView cvRemoveAds;

  @NonNull
  public final CardView cvUnlockAll;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LinearLayout removing;

  @NonNull
  public final TextView tvClearMilPurchaseDesc;

  @NonNull
  public final TextView tvOnlyForClearMil;

  @NonNull
  public final TextView tvOnlyForPremiumPkg;

  @NonNull
  public final TextView tvOnlyForRemoveAds;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private ActivityRemoveAdsBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFreeClearMil6Times, @NonNull CardView cvRemoveAds, @NonNull CardView cvUnlockAll, @NonNull ProgressBar pb, @NonNull LinearLayout removing, @NonNull TextView tvClearMilPurchaseDesc, @NonNull TextView tvOnlyForClearMil, @NonNull TextView tvOnlyForPremiumPkg, @NonNull TextView tvOnlyForRemoveAds) {
    this.rootView = rootView;
    this.cvFreeClearMil6Times = cvFreeClearMil6Times;
    this.cvRemoveAds = cvRemoveAds;
    this.cvUnlockAll = cvUnlockAll;
    this.pb = pb;
    this.removing = removing;
    this.tvClearMilPurchaseDesc = tvClearMilPurchaseDesc;
    this.tvOnlyForClearMil = tvOnlyForClearMil;
    this.tvOnlyForPremiumPkg = tvOnlyForPremiumPkg;
    this.tvOnlyForRemoveAds = tvOnlyForRemoveAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind. It is typed as LinearLayout rather than the plain View that
    // the ViewBinding interface promises.
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and LayoutInflater then ignores the layout
    // parameters of the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, and is
    // then added by hand. An attached inflate would return the parent, but bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_remove_ads, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAdsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return inside this labeled block is its only normal exit, so the code after the block
    // runs only after a break.
    missingId: {
      id = R.id.cvFreeClearMil6Times;
      CardView cvFreeClearMil6Times = ViewBindings.findChildViewById(rootView, id);
      if (cvFreeClearMil6Times == null) {
        break missingId;
      }

      id = R.id.cvRemoveAds;
      CardView cvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (cvRemoveAds == null) {
        break missingId;
      }

      id = R.id.cvUnlockAll;
      CardView cvUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (cvUnlockAll == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.removing;
      LinearLayout removing = ViewBindings.findChildViewById(rootView, id);
      if (removing == null) {
        break missingId;
      }

      id = R.id.tvClearMilPurchaseDesc;
      TextView tvClearMilPurchaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMilPurchaseDesc == null) {
        break missingId;
      }

      id = R.id.tvOnlyForClearMil;
      TextView tvOnlyForClearMil = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyForClearMil == null) {
        break missingId;
      }

      id = R.id.tvOnlyForPremiumPkg;
      TextView tvOnlyForPremiumPkg = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyForPremiumPkg == null) {
        break missingId;
      }

      id = R.id.tvOnlyForRemoveAds;
      TextView tvOnlyForRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyForRemoveAds == null) {
        break missingId;
      }

      // This assumes the layout's root element is a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new ActivityRemoveAdsBinding((LinearLayout) rootView, cvFreeClearMil6Times, cvRemoveAds, cvUnlockAll, pb, removing, tvClearMilPurchaseDesc, tvOnlyForClearMil, tvOnlyForPremiumPkg, tvOnlyForRemoveAds);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
