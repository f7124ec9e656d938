package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

/**
 * Binds view_input_et. inflate places the layout's views into parent and binds parent, so getRoot
 * returns that parent.
 */
public final class ViewInputEtBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView cleanButton;

  @NonNull
  public final AppCompatTextView clearTopButton;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatTextView centerCountText;

  @NonNull
  public final AppCompatTextView countHintText;

  private ViewInputEtBinding(@NonNull View rootView, @NonNull AppCompatImageView cleanButton,
      @NonNull AppCompatTextView clearTopButton, @NonNull ConstraintLayout inputLayout,
      @NonNull AppCompatEditText inputEdit, @NonNull AppCompatTextView centerCountText,
      @NonNull AppCompatTextView countHintText) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.clearTopButton = clearTopButton;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.centerCountText = centerCountText;
    this.countHintText = countHintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputEtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime. This check fails early, naming the
    // parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to a non-null parent, so the inflated children become children of
    // parent.
    inflater.inflate(R.layout.view_input_et, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputEtBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checked in this order; the first missing id ends the block, and later ids are not checked.
    missingId: {
      id = R.id.btnClean;
      // An id bound to a view of another type fails with ClassCastException here, not with the
      // missing-id message.
      AppCompatImageView cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.btnClearTop;
      AppCompatTextView clearTopButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTopButton == null) {
        break missingId;
      }

      id = R.id.clEt;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputEt;
      AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tvCountCenter;
      AppCompatTextView centerCountText = ViewBindings.findChildViewById(rootView, id);
      if (centerCountText == null) {
        break missingId;
      }

      id = R.id.tvCountHint;
      AppCompatTextView countHintText = ViewBindings.findChildViewById(rootView, id);
      if (countHintText == null) {
        break missingId;
      }

      return new ViewInputEtBinding(rootView, cleanButton, clearTopButton, inputLayout, inputEdit,
          centerCountText, countHintText);
    }
    // The message uses the resource name of the first missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
