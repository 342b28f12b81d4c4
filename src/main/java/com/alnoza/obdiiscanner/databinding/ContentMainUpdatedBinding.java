/*
 * Holds typed references to the views of the content_main_updated layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads create the layout and hand its top view
 * to bind. bind resolves twenty-four child ids in a fixed order and fails on the first one that is
 * absent. Only bind calls the private constructor, so an instance exists only when every listed
 * view was found and the root is a ConstraintLayout. The fields are final and set once, so a
 * binding keeps pointing at the same views for as long as it is held.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alnoza.obdiiscanner.R;

/**
 * Implements ViewBinding so generic code can get the layout's top view through getRoot; every
 * public field is a view found inside that layout.
 */
public final class ContentMainUpdatedBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cardviewClearMIL;

  @NonNull
  public final ConstraintLayout cardviewHelp;

  @NonNull
  public final ConstraintLayout cardviewTestEngine;

  @NonNull
  public final TextView docTranslateText;

  @NonNull
  public final TextView engine;

  @NonNull
  public final FrameLayout frameLayoutFragmentContainer;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView ivShIcon;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final LinearLayout linear5;

  @NonNull
  public final LinearLayout linear6;

  @NonNull
  public final LinearLayout linear7;

  @NonNull
  public final LinearLayout linearNativeAds;

  @NonNull
  public final LinearLayout middleLinear;

  @NonNull
  public final TextView milText;

  @NonNull
  public final LinearLayout nativeAd;

  @NonNull
  public final CardView nativeAdCard;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ConstraintLayout scrollView2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView tvScan;

  @NonNull
  public final ConstraintLayout tvViewAll;

  @NonNull
  public final LinearLayout upperText;

  /**
   * Reached only from bind after every lookup returned non-null, so each argument is stored as
   * given and none is checked again here.
   */
  private ContentMainUpdatedBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout cardviewClearMIL, @NonNull ConstraintLayout cardviewHelp,
      @NonNull ConstraintLayout cardviewTestEngine, @NonNull TextView docTranslateText,
      @NonNull TextView engine, @NonNull FrameLayout frameLayoutFragmentContainer,
      @NonNull TextView helpText, @NonNull ImageView ivShIcon, @NonNull LinearLayout linear4,
      @NonNull LinearLayout linear5, @NonNull LinearLayout linear6, @NonNull LinearLayout linear7,
      @NonNull LinearLayout linearNativeAds, @NonNull LinearLayout middleLinear,
      @NonNull TextView milText, @NonNull LinearLayout nativeAd, @NonNull CardView nativeAdCard,
      @NonNull ProgressBar pb, @NonNull ConstraintLayout scrollView2,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ImageView tvScan,
      @NonNull ConstraintLayout tvViewAll, @NonNull LinearLayout upperText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardviewClearMIL = cardviewClearMIL;
    this.cardviewHelp = cardviewHelp;
    this.cardviewTestEngine = cardviewTestEngine;
    this.docTranslateText = docTranslateText;
    this.engine = engine;
    this.frameLayoutFragmentContainer = frameLayoutFragmentContainer;
    this.helpText = helpText;
    this.ivShIcon = ivShIcon;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.linearNativeAds = linearNativeAds;
    this.middleLinear = middleLinear;
    this.milText = milText;
    this.nativeAd = nativeAd;
    this.nativeAdCard = nativeAdCard;
    this.pb = pb;
    this.scrollView2 = scrollView2;
    this.shimmerLayout = shimmerLayout;
    this.tvScan = tvScan;
    this.tvViewAll = tvViewAll;
    this.upperText = upperText;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the view that holds every other field
   * of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ContentMainUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent, if one is given, so the root's layout attributes are read relative to
   * it; passing attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ContentMainUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // parent; bind needs that view to read ids from and to cast.
    View root = inflater.inflate(R.layout.content_main_updated, parent, false);
    // Attaching after inflation keeps the binding rooted at the layout view, whichever way
    // attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks every required id and throws if one is absent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in field order; the first lookup that returns null
   * ends the search, so later views are never looked up. Example: if cardView is found but
   * cardviewClearMIL is not, id still holds R.id.cardviewClearMIL when the block exits, and that
   * name is reported.
   */
  @NonNull
  public static ContentMainUpdatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so the value left in id after a break is always
      // the one that failed.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardviewClearMIL;
      ConstraintLayout cardviewClearMIL = ViewBindings.findChildViewById(rootView, id);
      if (cardviewClearMIL == null) {
        break missingId;
      }

      id = R.id.cardviewHelp;
      ConstraintLayout cardviewHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardviewHelp == null) {
        break missingId;
      }

      id = R.id.cardviewTestEngine;
      ConstraintLayout cardviewTestEngine = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTestEngine == null) {
        break missingId;
      }

      id = R.id.doc_translate_text;
      TextView docTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (docTranslateText == null) {
        break missingId;
      }

      id = R.id.engine;
      TextView engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
        break missingId;
      }

      id = R.id.frameLayout_fragmentContainer;
      FrameLayout frameLayoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.iv_shIcon;
      ImageView ivShIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShIcon == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayout linear6 = ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.linearNativeAds;
      LinearLayout linearNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (linearNativeAds == null) {
        break missingId;
      }

      id = R.id.middle_linear;
      LinearLayout middleLinear = ViewBindings.findChildViewById(rootView, id);
      if (middleLinear == null) {
        break missingId;
      }

      id = R.id.mil_text;
      TextView milText = ViewBindings.findChildViewById(rootView, id);
      if (milText == null) {
        break missingId;
      }

      id = R.id.native_ad;
      LinearLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.native_ad_card;
      CardView nativeAdCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCard == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ConstraintLayout scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvScan;
      ImageView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      ConstraintLayout tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.upper_text;
      LinearLayout upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, so bind accepts only a root of that type.
      return new ContentMainUpdatedBinding((ConstraintLayout) rootView, cardView, cardviewClearMIL,
          cardviewHelp, cardviewTestEngine, docTranslateText, engine, frameLayoutFragmentContainer,
          helpText, ivShIcon, linear4, linear5, linear6, linear7, linearNativeAds, middleLinear,
          milText, nativeAd, nativeAdCard, pb, scrollView2, shimmerLayout, tvScan, tvViewAll,
          upperText);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, and the caller gets no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
