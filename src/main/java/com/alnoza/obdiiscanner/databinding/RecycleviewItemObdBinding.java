/*
 * Binds a list-item layout rooted at a LinearLayout, exposing its image, layout and text children
 * as typed fields. Both inflate overloads route to bind, which locates the four children by ID in
 * declared order. The binding is built only when all four are found; a single missing child aborts
 * with a NullPointerException naming it. Callers read the public final fields directly after
 * inflation.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class RecycleviewItemObdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRvItemObd;

  @NonNull
  public final RelativeLayout rvItemObdBg;

  @NonNull
  public final TextView tvFaultCode;

  @NonNull
  public final TextView tvFaultCodeDesc;

  private RecycleviewItemObdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRvItemObd,
      @NonNull RelativeLayout rvItemObdBg, @NonNull TextView tvFaultCode,
      @NonNull TextView tvFaultCodeDesc) {
    this.rootView = rootView;
    this.ivRvItemObd = ivRvItemObd;
    this.rvItemObdBg = rvItemObdBg;
    this.tvFaultCode = tvFaultCode;
    this.tvFaultCodeDesc = tvFaultCodeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewItemObdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewItemObdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root; attachToParent then
    // decides separately whether parent.addView runs, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.recycleview_item_obd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewItemObdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup overwrites id before searching, so after a break it holds exactly the ID that
    // failed. For example, a present image but absent rv_item_obd_bg reports rv_item_obd_bg.
    missingId: {
      id = R.id.iv_rv_item_obd;
      ImageView ivRvItemObd = ViewBindings.findChildViewById(rootView, id);
      if (ivRvItemObd == null) {
        break missingId;
      }

      id = R.id.rv_item_obd_bg;
      RelativeLayout rvItemObdBg = ViewBindings.findChildViewById(rootView, id);
      if (rvItemObdBg == null) {
        break missingId;
      }

      id = R.id.tv_fault_code;
      TextView tvFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultCode == null) {
        break missingId;
      }

      id = R.id.tv_fault_code_desc;
      TextView tvFaultCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultCodeDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RecycleviewItemObdBinding((LinearLayout) rootView, ivRvItemObd, rvItemObdBg,
          tvFaultCode, tvFaultCodeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
