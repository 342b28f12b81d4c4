/*
 * Binds the single required TextView of the error_connect_dialog layout, rooted at a CardView.
 * bind either returns a binding holding that view or throws naming tv_cancel_discovery, so callers
 * never see a null field.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class ErrorConnectDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancelDiscovery;

  private ErrorConnectDialogBinding(@NonNull CardView rootView,
      @NonNull TextView tvCancelDiscovery) {
    this.rootView = rootView;
    this.tvCancelDiscovery = tvCancelDiscovery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the CardView root is what bind receives;
    // attaching with true needs a non-null parent.
    View root = inflater.inflate(R.layout.error_connect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorConnectDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With only one lookup, a failure here always leaves id equal to R.id.tv_cancel_discovery
      // for the message below.
      id = R.id.tv_cancel_discovery;
      TextView tvCancelDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDiscovery == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ErrorConnectDialogBinding((CardView) rootView, tvCancelDiscovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
