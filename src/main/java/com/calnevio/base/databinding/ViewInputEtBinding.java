/*
 * Binds six child views of a layout that is inflated directly into a caller's ViewGroup, so that
 * parent becomes the binding root. inflate adds the layout's views to parent and passes parent to
 * bind, which looks up the children by id in a fixed order and stores them in final fields. The
 * first id with no matching view ends the search, and its resource name goes into a
 * NullPointerException, so a binding exists only when all six views are present.
 */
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

public final class ViewInputEtBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnClean;

  @NonNull
  public final AppCompatTextView btnClearTop;

  /**
   * Looked up by R.id.clEt rather than by an id matching its name.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatEditText inputEt;

  @NonNull
  public final AppCompatTextView tvCountCenter;

  @NonNull
  public final AppCompatTextView tvCountHint;

  private ViewInputEtBinding(@NonNull View rootView, @NonNull AppCompatImageView btnClean,
      @NonNull AppCompatTextView btnClearTop, @NonNull ConstraintLayout inputLayout,
      @NonNull AppCompatEditText inputEt, @NonNull AppCompatTextView tvCountCenter,
      @NonNull AppCompatTextView tvCountHint) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.btnClearTop = btnClearTop;
    this.inputLayout = inputLayout;
    this.inputEt = inputEt;
    this.tvCountCenter = tvCountCenter;
    this.tvCountHint = tvCountHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputEtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" up front, since the @NonNull annotation
    // is not checked at run time and bind would otherwise receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is ignored because bind reads the
    // children from parent.
    inflater.inflate(R.layout.view_input_et, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputEtBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // For example, if btnClean and btnClearTop are found but clEt is not, id is left at R.id.clEt
    // and that name appears in the exception message.
    missingId: {
      id = R.id.btnClean;
      AppCompatImageView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnClearTop;
      AppCompatTextView btnClearTop = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTop == null) {
        break missingId;
      }

      id = R.id.clEt;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputEt;
      AppCompatEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.tvCountCenter;
      AppCompatTextView tvCountCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCenter == null) {
        break missingId;
      }

      id = R.id.tvCountHint;
      AppCompatTextView tvCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint == null) {
        break missingId;
      }

      return new ViewInputEtBinding(rootView, btnClean, btnClearTop, inputLayout, inputEt,
          tvCountCenter, tvCountHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
