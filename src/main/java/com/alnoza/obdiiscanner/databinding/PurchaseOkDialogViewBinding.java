/*
 * Binds a dialog layout whose root is a CardView and exposes its button and one text view as typed
 * fields. Both inflate overloads end in bind. bind looks up each child by ID in a fixed order,
 * then either returns a binding with every field set or throws naming the first absent view.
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

public final class PurchaseOkDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogViewPurchaseOKBtn;

  @NonNull
  public final TextView tvCancelDiscovery;

  private PurchaseOkDialogViewBinding(@NonNull CardView rootView,
      @NonNull Button dialogViewPurchaseOKBtn, @NonNull TextView tvCancelDiscovery) {
    this.rootView = rootView;
    this.dialogViewPurchaseOKBtn = dialogViewPurchaseOKBtn;
    this.tvCancelDiscovery = tvCancelDiscovery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOkDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOkDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from parent. It also
    // makes inflate return the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.purchase_ok_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOkDialogViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A failed lookup breaks out to the shared error path below; reaching the return means both
    // views were found.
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

      return new PurchaseOkDialogViewBinding((CardView) rootView, dialogViewPurchaseOKBtn,
          tvCancelDiscovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
