/*
 * Binds a list-item layout with a LinearLayout root and a single TextView child. inflate builds
 * the tree and passes its root to bind, which looks up that one child by ID and either returns the
 * binding or throws naming the missing ID.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class RecyclerviewItemObdViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecyclerviewFaultcodeViewall;

  private RecyclerviewItemObdViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecyclerviewFaultcodeViewall) {
    this.rootView = rootView;
    this.tvRecyclerviewFaultcodeViewall = tvRecyclerviewFaultcodeViewall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemObdViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemObdViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, which bind
    // requires; attachment, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.recyclerview_item_obd_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemObdViewAllBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_recyclerview_faultcode_viewall;
      TextView tvRecyclerviewFaultcodeViewall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerviewFaultcodeViewall == null) {
        break missingId;
      }

      return new RecyclerviewItemObdViewAllBinding((LinearLayout) rootView,
          tvRecyclerviewFaultcodeViewall);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the message
    // identifies the view; with only one lookup, it can only name
    // tv_recyclerview_faultcode_viewall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
