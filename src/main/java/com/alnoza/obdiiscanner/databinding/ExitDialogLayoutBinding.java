/*
 * Collects the seven required child views of exit_dialog_layout under a RelativeLayout root: four
 * TextViews, a Button, a FrameLayout and a ShimmerFrameLayout. inflate creates the tree and hands
 * its root to bind, which checks the ids in field order and throws on the first absent one. The
 * private constructor is reached only after all seven were found, so every field holds a view.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alnoza.obdiiscanner.R;

public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No and Yes are bound as TextView while RateUs is a Button; bind asks for exactly these types,
   * so changing a view's class in the layout means changing the type here too.
   */
  @NonNull
  public final TextView No;

  @NonNull
  public final Button RateUs;

  @NonNull
  public final TextView Yes;

  /**
   * The FrameLayout and the ShimmerFrameLayout below are both required, so a layout lacking either
   * one makes bind throw.
   */
  @NonNull
  public final FrameLayout adViewContainerExitDialog;

  @NonNull
  public final TextView alertTExt;

  @NonNull
  public final TextView alertTExtTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBannerExitDialog;

  private ExitDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView No,
      @NonNull Button RateUs, @NonNull TextView Yes,
      @NonNull FrameLayout adViewContainerExitDialog, @NonNull TextView alertTExt,
      @NonNull TextView alertTExtTitle,
      @NonNull ShimmerFrameLayout shimmerContainerBannerExitDialog) {
    this.rootView = rootView;
    this.No = No;
    this.RateUs = RateUs;
    this.Yes = Yes;
    this.adViewContainerExitDialog = adViewContainerExitDialog;
    this.alertTExt = alertTExt;
    this.alertTExtTitle = alertTExtTitle;
    this.shimmerContainerBannerExitDialog = shimmerContainerBannerExitDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root, not parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.No;
      TextView No = ViewBindings.findChildViewById(rootView, id);
      if (No == null) {
        break missingId;
      }

      id = R.id.RateUs;
      Button RateUs = ViewBindings.findChildViewById(rootView, id);
      if (RateUs == null) {
        break missingId;
      }

      id = R.id.Yes;
      TextView Yes = ViewBindings.findChildViewById(rootView, id);
      if (Yes == null) {
        break missingId;
      }

      id = R.id.ad_view_container_exitDialog;
      FrameLayout adViewContainerExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerExitDialog == null) {
        break missingId;
      }

      id = R.id.alertTExt;
      TextView alertTExt = ViewBindings.findChildViewById(rootView, id);
      if (alertTExt == null) {
        break missingId;
      }

      id = R.id.alertTExtTitle;
      TextView alertTExtTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTExtTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner_exitDialog;
      // Last lookup: if it fails, id holds R.id.shimmer_container_banner_exitDialog and the
      // message names that entry, after all six earlier views were found.
      ShimmerFrameLayout shimmerContainerBannerExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBannerExitDialog == null) {
        break missingId;
      }

      // The RelativeLayout cast is the final check; a root of another class throws
      // ClassCastException even after all seven lookups succeeded.
      return new ExitDialogLayoutBinding((RelativeLayout) rootView, No, RateUs, Yes,
          adViewContainerExitDialog, alertTExt, alertTExtTitle, shimmerContainerBannerExitDialog);
    }
    // getResourceName turns the failed id into a readable name, for example one ending in
    // id/alertTExt, so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
