/*
 * Binds the fragment_o_b_d layout's nine child views: six TextViews and three ImageViews, held in
 * final fields. The inflate overloads build the view tree, optionally attach it to a parent, and
 * then hand the root to bind. bind resolves every child once, in the order the fields are
 * declared, and throws on the first one that is absent. The finished object holds view references
 * only, and none of its fields change after construction.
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

public final class FragmentOBDBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView T1;

  @NonNull
  public final TextView T2;

  @NonNull
  public final TextView T3;

  @NonNull
  public final TextView cause;

  @NonNull
  public final ImageView ivCause;

  @NonNull
  public final ImageView ivSolution;

  @NonNull
  public final ImageView ivSymptom;

  @NonNull
  public final TextView solution;

  @NonNull
  public final TextView symptom;

  private FragmentOBDBinding(@NonNull FrameLayout rootView, @NonNull TextView T1,
      @NonNull TextView T2, @NonNull TextView T3, @NonNull TextView cause,
      @NonNull ImageView ivCause, @NonNull ImageView ivSolution, @NonNull ImageView ivSymptom,
      @NonNull TextView solution, @NonNull TextView symptom) {
    this.rootView = rootView;
    this.T1 = T1;
    this.T2 = T2;
    this.T3 = T3;
    this.cause = cause;
    this.ivCause = ivCause;
    this.ivSolution = ivSolution;
    this.ivSymptom = ivSymptom;
    this.solution = solution;
    this.symptom = symptom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOBDBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building the layout with no parent: layout params from a parent are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOBDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // while bind still receives the layout root. If attachToParent is true, parent must be
    // non-null, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_o_b_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOBDBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // The checks run in a fixed order, and each one assigns id before its lookup, so a break
    // leaves id on the failing view. For example, if both cause and symptom are missing, only
    // cause is reported, because it is checked fourth of nine and symptom last.
    missingId: {
      id = R.id.T1;
      TextView T1 = ViewBindings.findChildViewById(rootView, id);
      if (T1 == null) {
        break missingId;
      }

      id = R.id.T2;
      TextView T2 = ViewBindings.findChildViewById(rootView, id);
      if (T2 == null) {
        break missingId;
      }

      id = R.id.T3;
      TextView T3 = ViewBindings.findChildViewById(rootView, id);
      if (T3 == null) {
        break missingId;
      }

      id = R.id.cause;
      TextView cause = ViewBindings.findChildViewById(rootView, id);
      if (cause == null) {
        break missingId;
      }

      id = R.id.ivCause;
      ImageView ivCause = ViewBindings.findChildViewById(rootView, id);
      if (ivCause == null) {
        break missingId;
      }

      id = R.id.ivSolution;
      ImageView ivSolution = ViewBindings.findChildViewById(rootView, id);
      if (ivSolution == null) {
        break missingId;
      }

      id = R.id.ivSymptom;
      ImageView ivSymptom = ViewBindings.findChildViewById(rootView, id);
      if (ivSymptom == null) {
        break missingId;
      }

      id = R.id.solution;
      TextView solution = ViewBindings.findChildViewById(rootView, id);
      if (solution == null) {
        break missingId;
      }

      id = R.id.symptom;
      TextView symptom = ViewBindings.findChildViewById(rootView, id);
      if (symptom == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every field of the new object is
      // non-null, as the annotations state.
      return new FragmentOBDBinding((FrameLayout) rootView, T1, T2, T3, cause, ivCause, ivSolution,
          ivSymptom, solution, symptom);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view. An id without a matching resource would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
