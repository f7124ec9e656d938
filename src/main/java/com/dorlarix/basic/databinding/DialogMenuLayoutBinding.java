/*
 * Binds dialog_menu_layout, giving typed access to a button, a title, a RecyclerView, a Group, a
 * plain View and the root ConstraintLayout itself. inflate creates the tree and passes its root to
 * bind, which resolves the five child IDs in order and throws a NullPointerException naming the
 * first one absent. menuLayout is not looked up by ID. Instead the root is cast and stored in both
 * rootView and menuLayout, so getRoot and menuLayout return the same object.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AppCompatTextView menuTitle;

  /**
   * This is the same object getRoot returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final View titleLine;

  private DialogMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView button, @NonNull RecyclerView menuList,
      @NonNull AppCompatTextView menuTitle, @NonNull ConstraintLayout menuLayout,
      @NonNull Group titleGroup, @NonNull View titleLine) {
    this.rootView = rootView;
    this.button = button;
    this.menuList = menuList;
    this.menuTitle = menuTitle;
    this.menuLayout = menuLayout;
    this.titleGroup = titleGroup;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which bind
    // requires. Attachment then happens through addView, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.dialog_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.menuList;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root itself is also exposed as the menu layout
      ConstraintLayout menuLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this check. A root that is not a ConstraintLayout
      // therefore throws ClassCastException, even when child views are also missing.
      id = R.id.titleGroup;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // menuLayout is passed twice, filling both the private rootView and the public menuLayout
      // field.
      return new DialogMenuLayoutBinding(menuLayout, button, menuList, menuTitle,
          menuLayout, titleGroup, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
