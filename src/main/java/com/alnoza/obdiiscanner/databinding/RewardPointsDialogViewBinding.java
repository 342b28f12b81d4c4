/*
 * Binds a dialog layout rooted at a CardView that holds a button and three text views. Its first
 * two lookups use the same IDs as PurchaseOkDialogViewBinding, so the two dialog layouts share
 * those view names while this one adds two more text views. inflate hands the root to bind, which
 * resolves all four children in order and throws on the first one absent.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class RewardPointsDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogViewPurchaseOKBtn;

  @NonNull
  public final TextView tvCancelDiscovery;

  @NonNull
  public final TextView tvClearMils;

  @NonNull
  public final TextView tvWatchVideoPoints;

  private RewardPointsDialogViewBinding(@NonNull CardView rootView,
      @NonNull Button dialogViewPurchaseOKBtn, @NonNull TextView tvCancelDiscovery,
      @NonNull TextView tvClearMils, @NonNull TextView tvWatchVideoPoints) {
    this.rootView = rootView;
    this.dialogViewPurchaseOKBtn = dialogViewPurchaseOKBtn;
    this.tvCancelDiscovery = tvCancelDiscovery;
    this.tvClearMils = tvClearMils;
    this.tvWatchVideoPoints = tvWatchVideoPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPointsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPointsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root and parent only supplies
    // layout params; attachment follows when requested.
    View root = inflater.inflate(R.layout.reward_points_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPointsDialogViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The four lookups share one exit: breaking from any of them skips construction and jumps to
    // the error after the block, so no binding is built with a null field.
    missingId: {
      id = R.id.dialogView_purchaseOKBtn;
      Button dialogViewPurchaseOKBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewPurchaseOKBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel_discovery;
      TextView tvCancelDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDiscovery == null) {
        break missingId;
      }

      id = R.id.tv_clearMils;
      TextView tvClearMils = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMils == null) {
        break missingId;
      }

      id = R.id.tv_watchVideoPoints;
      TextView tvWatchVideoPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideoPoints == null) {
        break missingId;
      }

      return new RewardPointsDialogViewBinding((CardView) rootView, dialogViewPurchaseOKBtn,
          tvCancelDiscovery, tvClearMils, tvWatchVideoPoints);
    }
    // Converts the failed ID to its resource name, such as the tv_clearMils entry if that was the
    // first view missing, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
