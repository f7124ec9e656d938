/*
 * Gives typed access to the views of the multiple-choice layout: three ConstraintLayout containers
 * plus three text views and three image views. inflate attaches the layout's views straight into
 * the given parent and then passes that parent to bind, so the parent itself becomes the binding's
 * root. bind looks up every required child by id in a fixed order. It then either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Instances come
 * only from bind, because the constructor is private.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class ComponentMultipleChoiceLayoutBinding implements ViewBinding {
  /**
   * Holds the view the lookups were run on; for an instance made by inflate this is the caller's
   * parent, not a separately inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView chDelete;

  @NonNull
  public final AppCompatTextView chForward;

  @NonNull
  public final AppCompatTextView chSave;

  @NonNull
  public final ConstraintLayout choiceDelete;

  @NonNull
  public final ConstraintLayout choiceForward;

  @NonNull
  public final ConstraintLayout choiceSave;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgForward;

  @NonNull
  public final AppCompatImageView imgSave;

  /**
   * Private, so every instance comes from bind after all nine lookups succeeded, which is what
   * lets each public field be non-null.
   */
  private ComponentMultipleChoiceLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView chDelete, @NonNull AppCompatTextView chForward,
      @NonNull AppCompatTextView chSave, @NonNull ConstraintLayout choiceDelete,
      @NonNull ConstraintLayout choiceForward, @NonNull ConstraintLayout choiceSave,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgForward,
      @NonNull AppCompatImageView imgSave) {
    this.rootView = rootView;
    this.chDelete = chDelete;
    this.chForward = chForward;
    this.chSave = chSave;
    this.choiceDelete = choiceDelete;
    this.choiceForward = choiceForward;
    this.choiceSave = choiceSave;
    this.imgDelete = imgDelete;
    this.imgForward = imgForward;
    this.imgSave = imgSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMultipleChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the new views to parent, so bind has to
    // search parent rather than a separate root.
    inflater.inflate(R.layout.component_multiple_choice_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentMultipleChoiceLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup so that, after a break, the code below still holds the
    // failing id; if only chSave is absent, chDelete and chForward are found and the message names
    // chSave.
    missingId: {
      id = R.id.chDelete;
      AppCompatTextView chDelete = ViewBindings.findChildViewById(rootView, id);
      if (chDelete == null) {
        break missingId;
      }

      id = R.id.chForward;
      AppCompatTextView chForward = ViewBindings.findChildViewById(rootView, id);
      if (chForward == null) {
        break missingId;
      }

      id = R.id.chSave;
      AppCompatTextView chSave = ViewBindings.findChildViewById(rootView, id);
      if (chSave == null) {
        break missingId;
      }

      id = R.id.choiceDelete;
      ConstraintLayout choiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (choiceDelete == null) {
        break missingId;
      }

      id = R.id.choiceForward;
      ConstraintLayout choiceForward = ViewBindings.findChildViewById(rootView, id);
      if (choiceForward == null) {
        break missingId;
      }

      id = R.id.choiceSave;
      ConstraintLayout choiceSave = ViewBindings.findChildViewById(rootView, id);
      if (choiceSave == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgForward;
      AppCompatImageView imgForward = ViewBindings.findChildViewById(rootView, id);
      if (imgForward == null) {
        break missingId;
      }

      id = R.id.imgSave;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      return new ComponentMultipleChoiceLayoutBinding(rootView, chDelete, chForward, chSave,
          choiceDelete, choiceForward, choiceSave, imgDelete, imgForward, imgSave);
    }
    // getResourceName turns the int id back into its resource name, so the error identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
