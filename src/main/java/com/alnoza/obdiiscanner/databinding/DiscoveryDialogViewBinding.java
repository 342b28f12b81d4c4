/*
 * Gives typed access to the four required child views of the discovery_dialog_view layout, rooted
 * at a CardView. Both inflate overloads build the view tree and pass its top view to bind. bind
 * checks the ids in the order Pro, Pro1, tv_cancel_discovery, tv_discovery_mode and stops at the
 * first missing one. Instances come only from bind, so no field is ever null.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class DiscoveryDialogViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Pro is typed as a ProgressBar and Pro1 as a TextView, and bind looks each one up with that
   * type.
   */
  @NonNull
  public final ProgressBar Pro;

  @NonNull
  public final TextView Pro1;

  @NonNull
  public final TextView tvCancelDiscovery;

  @NonNull
  public final TextView tvDiscoveryMode;

  private DiscoveryDialogViewBinding(@NonNull CardView rootView, @NonNull ProgressBar Pro,
      @NonNull TextView Pro1, @NonNull TextView tvCancelDiscovery,
      @NonNull TextView tvDiscoveryMode) {
    this.rootView = rootView;
    this.Pro = Pro;
    this.Pro1 = Pro1;
    this.tvCancelDiscovery = tvCancelDiscovery;
    this.tvDiscoveryMode = tvDiscoveryMode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root is returned; a null parent means no layout
    // params are taken from a container.
    View root = inflater.inflate(R.layout.discovery_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryDialogViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.Pro;
      ProgressBar Pro = ViewBindings.findChildViewById(rootView, id);
      if (Pro == null) {
        break missingId;
      }

      id = R.id.Pro1;
      TextView Pro1 = ViewBindings.findChildViewById(rootView, id);
      if (Pro1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_discovery;
      TextView tvCancelDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDiscovery == null) {
        break missingId;
      }

      id = R.id.tv_discovery_mode;
      TextView tvDiscoveryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveryMode == null) {
        break missingId;
      }

      // Casts rootView to CardView; a root of any other type throws ClassCastException instead of
      // building a binding.
      return new DiscoveryDialogViewBinding((CardView) rootView, Pro, Pro1, tvCancelDiscovery,
          tvDiscoveryMode);
    }
    // Example: with Pro present and Pro1 absent, id still equals R.id.Pro1 here, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
