/*
 * Binds the title bar layout's child views to typed final fields so callers can reach them without
 * repeated lookups. inflate builds R.layout.view_system_news_title_bar and passes it to bind. bind
 * looks up each required child by id and returns a binding only when every lookup succeeds. The
 * first id not found is turned into its resource name and thrown as a NullPointerException. Both
 * getRoot and the root field refer to the inflated ConstraintLayout itself.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.AdminIconView;
import com.calnevio.conversation.R;

/**
 * 标题栏
 */

public final class ViewSystemNewsTitleBarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupLeft;

  @NonNull
  public final AdminIconView icon;

  @NonNull
  public final AppCompatImageView imgLeft;

  /**
   * This is the same object as rootView: bind casts the passed root instead of looking up a child,
   * so no id check covers it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleCancel;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewSystemNewsTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupLeft, @NonNull AdminIconView icon,
      @NonNull AppCompatImageView imgLeft, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleCancel, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.groupLeft = groupLeft;
    this.icon = icon;
    this.imgLeft = imgLeft;
    this.root = root;
    this.titleCancel = titleCancel;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSystemNewsTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the method returns the
    // layout root rather than the parent. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_system_news_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSystemNewsTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that child's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.groupLeft;
      ConstraintLayout groupLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupLeft == null) {
        break missingId;
      }

      id = R.id.icon;
      AdminIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException before the
      // later lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.titleCancel;
      AppCompatTextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSystemNewsTitleBarBinding((ConstraintLayout) rootView, groupLeft, icon,
          imgLeft, root, titleCancel, tvLeft, tvTitle);
    }
    // Reached only through a break. For example, if tvLeft is absent, id is R.id.tvLeft and the
    // message ends with that id's fully qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
