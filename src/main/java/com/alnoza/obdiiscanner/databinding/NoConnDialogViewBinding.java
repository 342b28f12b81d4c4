/*
 * Binds the no_conn_dialog_view layout, a CardView root with a Button and a TextView. Callers
 * either inflate the layout or bind an existing root. bind checks the Button first and then the
 * TextView, and throws a NullPointerException naming whichever id is missing first.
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

public final class NoConnDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogViewOk;

  /**
   * Found by the id tv_cancel_discovery, the same id PurchaseClearMilHelpingDialogViewBinding uses
   * for its own tvCancelDiscovery, each within its own tree.
   */
  @NonNull
  public final TextView tvCancelDiscovery;

  private NoConnDialogViewBinding(@NonNull CardView rootView, @NonNull Button dialogViewOk,
      @NonNull TextView tvCancelDiscovery) {
    this.rootView = rootView;
    this.dialogViewOk = dialogViewOk;
    this.tvCancelDiscovery = tvCancelDiscovery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below if requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.no_conn_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogView_ok;
      Button dialogViewOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewOk == null) {
        break missingId;
      }

      id = R.id.tv_cancel_discovery;
      TextView tvCancelDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDiscovery == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new NoConnDialogViewBinding((CardView) rootView, dialogViewOk, tvCancelDiscovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
