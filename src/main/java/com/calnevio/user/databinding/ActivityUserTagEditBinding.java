/*
 * Binds the activity_user_tag_edit layout, exposing eleven child views of its ConstraintLayout
 * root, including layout helpers such as a Group and a Guideline. The inflate overloads create the
 * tree and pass the root to bind. bind looks up every view in a fixed order and constructs the
 * binding only if none is missing; otherwise it throws, naming the first absent id. Most fields
 * carry names that differ from their layout ids, so the mapping lives only in bind.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityUserTagEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearButton;

  /**
   * A ConstraintLayout Group applies visibility to the views it references and has no content of
   * its own. It is found and required like any other child here.
   */
  @NonNull
  public final Group etGroup;

  @NonNull
  public final InputEtView inputView;

  /**
   * A Guideline is an invisible positioning helper, but bind still fails if it is absent from the
   * layout.
   */
  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final View smallDivider;

  @NonNull
  public final RecyclerView userTagList;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView addTagText;

  @NonNull
  public final View spaceOne;

  @NonNull
  public final View spaceTwo;

  @NonNull
  public final View addTipView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityUserTagEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearButton, @NonNull Group etGroup,
      @NonNull InputEtView inputView, @NonNull Guideline rightGuideline,
      @NonNull View smallDivider, @NonNull RecyclerView userTagList,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView addTagText,
      @NonNull View spaceOne, @NonNull View spaceTwo, @NonNull View addTipView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.etGroup = etGroup;
    this.inputView = inputView;
    this.rightGuideline = rightGuideline;
    this.smallDivider = smallDivider;
    this.userTagList = userTagList;
    this.titleBar = titleBar;
    this.addTagText = addTagText;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.addTipView = addTipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the layout root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_tag_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTagEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is updated before each search, so a break leaves it holding the id of the first missing
    // view, in the order the checks run below.
    missingId: {
      // The field clearButton comes from layout id btnClean; field names and ids differ throughout
      // this method.
      id = R.id.btnClean;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.groupEt;
      Group etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The id linesmall fills smallDivider; renaming the id in the layout requires changing this
      // lookup.
      id = R.id.linesmall;
      View smallDivider = ViewBindings.findChildViewById(rootView, id);
      if (smallDivider == null) {
        break missingId;
      }

      id = R.id.rvUserTag;
      RecyclerView userTagList = ViewBindings.findChildViewById(rootView, id);
      if (userTagList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddTag;
      AppCompatTextView addTagText = ViewBindings.findChildViewById(rootView, id);
      if (addTagText == null) {
        break missingId;
      }

      // vieSpace1 and vieSpace2 fill spaceOne and spaceTwo respectively, so swapping the two ids
      // in the layout would swap the fields.
      id = R.id.vieSpace1;
      View spaceOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.vieSpace2;
      View spaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTwo == null) {
        break missingId;
      }

      id = R.id.viewAddTip;
      View addTipView = ViewBindings.findChildViewById(rootView, id);
      if (addTipView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout's top-level
      // element to be a ConstraintLayout.
      return new ActivityUserTagEditBinding((ConstraintLayout) rootView, clearButton, etGroup,
          inputView, rightGuideline, smallDivider, userTagList, titleBar, addTagText, spaceOne,
          spaceTwo, addTipView);
    }
    // Builds a message such as "Missing required view with ID: …:id/viewAddTip" from the id left
    // by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
