/*
 * Binds a list-item layout whose root is a CardView, giving typed access to its layout and text
 * children. The inflate overloads create the view tree and hand its root to bind. bind resolves
 * each child by ID and returns a binding only when all five are present; otherwise it throws
 * naming the first missing one.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class RecyclerviewItemAllObdsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout faultIcon;

  @NonNull
  public final LinearLayout lLayout;

  @NonNull
  public final RelativeLayout relAll;

  @NonNull
  public final TextView tvFaultName;

  @NonNull
  public final TextView wordtext;

  private RecyclerviewItemAllObdsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout faultIcon, @NonNull LinearLayout lLayout,
      @NonNull RelativeLayout relAll, @NonNull TextView tvFaultName, @NonNull TextView wordtext) {
    this.rootView = rootView;
    this.faultIcon = faultIcon;
    this.lLayout = lLayout;
    this.relAll = relAll;
    this.tvFaultName = tvFaultName;
    this.wordtext = wordtext;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemAllObdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemAllObdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater returns the item root
    // itself while still giving it layout params from parent.
    View root = inflater.inflate(R.layout.recyclerview_item_all_obds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemAllObdsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run in field order and stop at the first miss. If rel_all and wordtext were both
    // absent, the exception would name rel_all, since id still holds that ID when the block is
    // left.
    missingId: {
      id = R.id.fault_icon;
      LinearLayout faultIcon = ViewBindings.findChildViewById(rootView, id);
      if (faultIcon == null) {
        break missingId;
      }

      id = R.id.l_layout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      id = R.id.rel_all;
      RelativeLayout relAll = ViewBindings.findChildViewById(rootView, id);
      if (relAll == null) {
        break missingId;
      }

      id = R.id.tv_fault_name;
      TextView tvFaultName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultName == null) {
        break missingId;
      }

      id = R.id.wordtext;
      TextView wordtext = ViewBindings.findChildViewById(rootView, id);
      if (wordtext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new RecyclerviewItemAllObdsBinding((CardView) rootView, faultIcon, lLayout, relAll,
          tvFaultName, wordtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
