/*
 * Binds the fragment_scanned_data layout's eight child views to final fields, with a
 * RelativeLayout as the root. Both inflate overloads end in bind, which can also be called on a
 * root that is already inflated. bind resolves each child once, in a fixed order, and throws
 * naming the first id it cannot find; otherwise it builds the object with every reference
 * non-null. The stored references do not change afterward.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class FragmentScannedDataBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind casts the supplied root to that class, so a
   * layout with another top element fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutOBDFragmentContainer;

  @NonNull
  public final LinearLayout linearlayoutScannedDataHomeView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pleaseWaitTxt;

  @NonNull
  public final RecyclerView recyclerViewScannedDataList;

  /**
   * Typed as the androidx.appcompat SearchView, not the android.widget one. The layout element
   * with this id must be that class or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * The tvErrorMsg id is also used by the clear-MIL binding. This causes no clash, because each
   * bind only searches beneath its own root.
   */
  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final LinearLayout vehicleView;

  private FragmentScannedDataBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutOBDFragmentContainer,
      @NonNull LinearLayout linearlayoutScannedDataHomeView, @NonNull ProgressBar pb,
      @NonNull TextView pleaseWaitTxt, @NonNull RecyclerView recyclerViewScannedDataList,
      @NonNull SearchView searchView, @NonNull TextView tvErrorMsg,
      @NonNull LinearLayout vehicleView) {
    this.rootView = rootView;
    this.frameLayoutOBDFragmentContainer = frameLayoutOBDFragmentContainer;
    this.linearlayoutScannedDataHomeView = linearlayoutScannedDataHomeView;
    this.pb = pb;
    this.pleaseWaitTxt = pleaseWaitTxt;
    this.recyclerViewScannedDataList = recyclerViewScannedDataList;
    this.searchView = searchView;
    this.tvErrorMsg = tvErrorMsg;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent: no parent layout params are applied, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned. It is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_scanned_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannedDataBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Each step sets id and then searches the root's descendants. A null result breaks out with id
    // naming that view, so later checks never run and only the first missing view is reported.
    missingId: {
      id = R.id.frameLayout_OBDFragmentContainer;
      FrameLayout frameLayoutOBDFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutOBDFragmentContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_ScannedDataHomeView;
      LinearLayout linearlayoutScannedDataHomeView = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutScannedDataHomeView == null) {
        break missingId;
      }

      // The pb id is looked up third. A missing pb is reported ahead of any missing view checked
      // after it.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pleaseWaitTxt;
      TextView pleaseWaitTxt = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView_ScannedDataList;
      RecyclerView recyclerViewScannedDataList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScannedDataList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      LinearLayout vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed. Arguments follow the constructor's parameter
      // order, and the two LinearLayouts and two TextViews must not be swapped, since a swap would
      // still compile.
      return new FragmentScannedDataBinding((RelativeLayout) rootView,
          frameLayoutOBDFragmentContainer, linearlayoutScannedDataHomeView, pb, pleaseWaitTxt,
          recyclerViewScannedDataList, searchView, tvErrorMsg, vehicleView);
    }
    // Converts the failing id to its resource name for the message. For example, if only
    // vehicle_view is absent, the first seven checks pass and the message names vehicle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
