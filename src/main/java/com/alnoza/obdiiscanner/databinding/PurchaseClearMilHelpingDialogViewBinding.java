/*
 * Binds the purchase_clear_mil_helping_dialog_view layout, a CardView root with one Button and
 * four TextViews. inflate builds the tree and passes its root to bind. bind looks the five
 * children up in a fixed order and stops at the first missing id, throwing a NullPointerException
 * with that id's resource name. A binding that is returned therefore holds every child, and
 * getRoot returns the CardView.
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

public final class PurchaseClearMilHelpingDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogViewPurchaseOKBtn;

  /**
   * Shares the id tv_cancel_discovery with NoConnDialogViewBinding, so both bindings find their
   * TextView by that one id, each within its own tree.
   */
  @NonNull
  public final TextView tvCancelDiscovery;

  @NonNull
  public final TextView tvPurchaseBundle;

  @NonNull
  public final TextView tvPurchaseOneTime;

  @NonNull
  public final TextView tvWatchVideo;

  private PurchaseClearMilHelpingDialogViewBinding(@NonNull CardView rootView,
      @NonNull Button dialogViewPurchaseOKBtn, @NonNull TextView tvCancelDiscovery,
      @NonNull TextView tvPurchaseBundle, @NonNull TextView tvPurchaseOneTime,
      @NonNull TextView tvWatchVideo) {
    this.rootView = rootView;
    this.dialogViewPurchaseOKBtn = dialogViewPurchaseOKBtn;
    this.tvCancelDiscovery = tvCancelDiscovery;
    this.tvPurchaseBundle = tvPurchaseBundle;
    this.tvPurchaseOneTime = tvPurchaseOneTime;
    this.tvWatchVideo = tvWatchVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseClearMilHelpingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseClearMilHelpingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.purchase_clear_mil_helping_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseClearMilHelpingDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // Lookups run in field order. For example, if the Button and tv_cancel_discovery are found
      // but this one is not, id holds tv_purchaseBundle when the block exits and the later two are
      // never searched.
      id = R.id.tv_purchaseBundle;
      TextView tvPurchaseBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBundle == null) {
        break missingId;
      }

      id = R.id.tv_purchaseOneTime;
      TextView tvPurchaseOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseOneTime == null) {
        break missingId;
      }

      id = R.id.tv_watchVideo;
      TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; the root is cast to CardView, which throws
      // ClassCastException for any other root type.
      return new PurchaseClearMilHelpingDialogViewBinding((CardView) rootView,
          dialogViewPurchaseOKBtn, tvCancelDiscovery, tvPurchaseBundle, tvPurchaseOneTime,
          tvWatchVideo);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
