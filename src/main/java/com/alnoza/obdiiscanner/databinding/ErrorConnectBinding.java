/*
 * Wraps the error_connect layout, a CardView holding a Button and two TextViews, in a binding with
 * one final field per view. The steps match the other bindings: inflate without attaching,
 * optionally add the root to the parent, then look up each id and throw on the first absent one.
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

public final class ErrorConnectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button ok;

  /**
   * Bound to R.id.tv_cancel_discovery, the same id name the discovery and error-dialog layouts
   * use; each binding reads it from its own layout.
   */
  @NonNull
  public final TextView tvCancelDiscovery;

  @NonNull
  public final TextView tvCancelDiscovery2;

  private ErrorConnectBinding(@NonNull CardView rootView, @NonNull Button ok,
      @NonNull TextView tvCancelDiscovery, @NonNull TextView tvCancelDiscovery2) {
    this.rootView = rootView;
    this.ok = ok;
    this.tvCancelDiscovery = tvCancelDiscovery;
    this.tvCancelDiscovery2 = tvCancelDiscovery2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false keeps the returned view as the
    // CardView root that bind casts.
    View root = inflater.inflate(R.layout.error_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_cancel_discovery;
      TextView tvCancelDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDiscovery == null) {
        break missingId;
      }

      id = R.id.tv_cancel_discovery2;
      TextView tvCancelDiscovery2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDiscovery2 == null) {
        break missingId;
      }

      // Reached only once ok, tvCancelDiscovery and tvCancelDiscovery2 were all found; a root that
      // is not a CardView makes the cast throw.
      return new ErrorConnectBinding((CardView) rootView, ok, tvCancelDiscovery,
          tvCancelDiscovery2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
