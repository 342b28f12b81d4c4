/*
 * Binds the dialogview_layout_help layout, whose root must be a RelativeLayout, to two typed
 * references: a SliderView and an ImageView. Inflating passes the new root to bind, which looks up
 * both ids and throws naming the first absent one, so every instance carries both views.
 */
package com.alnoza.obdiiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnoza.obdiiscanner.R;
import com.smarteist.autoimageslider.SliderView;

public final class DialogviewLayoutHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SliderView, so bind requires the view under R.id.imageSlider to be that class or a
   * subclass.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView ivCancel;

  private DialogviewLayoutHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull SliderView imageSlider, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogviewLayoutHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogviewLayoutHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own RelativeLayout comes back rather than
    // parent; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.dialogview_layout_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogviewLayoutHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new DialogviewLayoutHelpBinding((RelativeLayout) rootView, imageSlider, ivCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
