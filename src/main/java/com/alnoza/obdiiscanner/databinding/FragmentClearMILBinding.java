/*
 * Binds the fragment_clear_m_i_l layout's views to typed final fields, so callers reach the
 * button, host layout, list and error text without repeated lookups. Both inflate overloads end in
 * bind, and bind can also take a root that is already inflated. bind resolves each required child
 * once, in a fixed order, and stops at the first one missing. After construction the object only
 * hands out the stored references.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class FragmentClearMILBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClearMIl;

  @NonNull
  public final RelativeLayout linearlayoutHostView;

  @NonNull
  public final ListView listViewTroubleCodes;

  @NonNull
  public final TextView tvErrorMsg;

  private FragmentClearMILBinding(@NonNull FrameLayout rootView, @NonNull Button btnClearMIl,
      @NonNull RelativeLayout linearlayoutHostView, @NonNull ListView listViewTroubleCodes,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnClearMIl = btnClearMIl;
    this.linearlayoutHostView = linearlayoutHostView;
    this.listViewTroubleCodes = listViewTroubleCodes;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearMILBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearMILBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand below, so bind always gets
    // the layout's own root and not the parent. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_clear_m_i_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearMILBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Each lookup searches the root's descendants. A null result leaves this labeled block with id
    // still holding the view that failed, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_ClearMIl;
      Button btnClearMIl = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMIl == null) {
        break missingId;
      }

      id = R.id.linearlayout_HostView;
      RelativeLayout linearlayoutHostView = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHostView == null) {
        break missingId;
      }

      id = R.id.listView_TroubleCodes;
      ListView listViewTroubleCodes = ViewBindings.findChildViewById(rootView, id);
      if (listViewTroubleCodes == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new FragmentClearMILBinding((FrameLayout) rootView, btnClearMIl,
          linearlayoutHostView, listViewTroubleCodes, tvErrorMsg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, if only listView_TroubleCodes is absent, the first two checks pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
