/*
 * Holds typed references to the four child views of the image_slider_layout_item layout: a shadow
 * FrameLayout, two ImageViews and a TextView under a FrameLayout root. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks the children up by id in order and
 * either builds the binding or throws a NullPointerException naming the first id it did not find.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  /**
   * Root view, the same object getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flShadowContainer;

  @NonNull
  public final ImageView ivAutoImageSlider;

  @NonNull
  public final ImageView ivGifContainer;

  @NonNull
  public final TextView tvAutoImageSlider;

  private ImageSliderLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flShadowContainer, @NonNull ImageView ivAutoImageSlider,
      @NonNull ImageView ivGifContainer, @NonNull TextView tvAutoImageSlider) {
    this.rootView = rootView;
    this.flShadowContainer = flShadowContainer;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.ivGifContainer = ivGifContainer;
    this.tvAutoImageSlider = tvAutoImageSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added to
    // parent afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_shadow_container;
      FrameLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShadowContainer == null) {
        break missingId;
      }

      // Both image fields have the same type, so only their distinct ids keep them apart; swapping
      // the two ids in the layout would swap these fields without any error.
      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.iv_gif_container;
      ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifContainer == null) {
        break missingId;
      }

      id = R.id.tv_auto_image_slider;
      TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoImageSlider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is any other view type fails
      // with a ClassCastException.
      return new ImageSliderLayoutItemBinding((FrameLayout) rootView, flShadowContainer,
          ivAutoImageSlider, ivGifContainer, tvAutoImageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
