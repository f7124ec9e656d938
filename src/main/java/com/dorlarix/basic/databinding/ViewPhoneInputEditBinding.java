/*
 * Holds typed references to the views of the view_phone_input_edit layout under a ConstraintLayout
 * root: an edit text, an icon, a bottom line view and a country code text. inflate builds the view
 * tree and hands it to bind. bind looks up each child by ID and either returns a complete binding
 * or throws, so no instance is built from a tree that lacks one of these views.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewPhoneInputEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  /**
   * Private, so instances come only from bind, which has already found every view before calling
   * it.
   */
  private ViewPhoneInputEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivIcon,
      @NonNull View lineBottom, @NonNull AppCompatTextView tvCountryCode) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.lineBottom = lineBottom;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view; attaching is left to the next step, and a null parent is accepted here.
    View root = inflater.inflate(R.layout.view_phone_input_edit, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneInputEditBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.et;
      // findChildViewById searches the views beneath rootView; a null result leaves the block for
      // the error path below.
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewPhoneInputEditBinding((ConstraintLayout) rootView, etInput, ivIcon, lineBottom,
          tvCountryCode);
    }
    // getResourceName turns the numeric ID into its resource name for the message; if R.id.et is
    // found but R.id.iv is not, the message names iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
