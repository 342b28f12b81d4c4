/*
 * Binds the fragment_view_all_o_b_ds layout and keeps typed references to six of its child views
 * next to the root FrameLayout. Both inflate overloads build the view tree and then hand its root
 * to bind, and callers holding an already-inflated root can call bind directly. bind looks the
 * children up by id in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException carrying that view's resource name, so a binding that is returned holds a
 * non-null reference to every one of the six views.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alnoza.obdiiscanner.R;

public final class FragmentViewAllOBDsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; bind only accepts a root that is a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout frameLayoutFragmentContainer;

  @NonNull
  public final LinearLayout linearlayoutAllOBDs;

  @NonNull
  public final RecyclerView recyclerViewAllOBDs;

  @NonNull
  public final SearchView searchViewFaultCodes;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private FragmentViewAllOBDsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout frameLayoutFragmentContainer,
      @NonNull LinearLayout linearlayoutAllOBDs, @NonNull RecyclerView recyclerViewAllOBDs,
      @NonNull SearchView searchViewFaultCodes,
      @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.frameLayoutFragmentContainer = frameLayoutFragmentContainer;
    this.linearlayoutAllOBDs = linearlayoutAllOBDs;
    this.recyclerViewAllOBDs = recyclerViewAllOBDs;
    this.searchViewFaultCodes = searchViewFaultCodes;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllOBDsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllOBDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left false here and done by hand below.
    View root = inflater.inflate(R.layout.fragment_view_all_o_b_ds, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllOBDsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches the descendants of rootView, and null means this id does not
      // appear in the tree.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Example: if ad_view_container was found but this lookup returns null, id now holds
      // frameLayout_fragmentContainer and that name ends up in the exception message.
      id = R.id.frameLayout_fragmentContainer;
      FrameLayout frameLayoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_AllOBDs;
      LinearLayout linearlayoutAllOBDs = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAllOBDs == null) {
        break missingId;
      }

      id = R.id.recyclerView_AllOBDs;
      RecyclerView recyclerViewAllOBDs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllOBDs == null) {
        break missingId;
      }

      id = R.id.searchView_FaultCodes;
      SearchView searchViewFaultCodes = ViewBindings.findChildViewById(rootView, id);
      if (searchViewFaultCodes == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException when the
      // root is not a FrameLayout.
      return new FragmentViewAllOBDsBinding((FrameLayout) rootView, adViewContainer,
          frameLayoutFragmentContainer, linearlayoutAllOBDs, recyclerViewAllOBDs,
          searchViewFaultCodes, shimmerContainerBanner);
    }
    // getResourceName gives the full package:type/entry name, so the message pins down exactly
    // which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
