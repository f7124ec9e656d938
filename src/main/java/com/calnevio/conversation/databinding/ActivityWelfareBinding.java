/*
 * Connects the activity_welfare layout to typed view references. Either inflate overload builds
 * the tree from that layout and passes its root to bind. bind resolves fourteen child views by ID
 * and hands them, with the root, to the private constructor. The resulting object holds final
 * references that are set once, so callers read its public fields directly and use getRoot for the
 * top-level view. If the layout lacks any of the fourteen IDs, bind throws instead of returning a
 * partial binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.sign.SignView;

public final class ActivityWelfareBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is set only after bind's cast to ConstraintLayout succeeds,
   * and outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSignRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView dailyTaskList;

  /**
   * sign1 to sign7 are seven separate SignView fields, each found by its own ID rather than kept
   * in an array, so code that updates all of them must name each field.
   */
  @NonNull
  public final SignView sign1;

  @NonNull
  public final SignView sign2;

  @NonNull
  public final SignView sign3;

  @NonNull
  public final SignView sign4;

  @NonNull
  public final SignView sign5;

  @NonNull
  public final SignView sign6;

  @NonNull
  public final SignView sign7;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDailyTask;

  @NonNull
  public final AppCompatTextView signNumText;

  @NonNull
  public final AppCompatTextView tvTopTag;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private ActivityWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSignRoot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView dailyTaskList, @NonNull SignView sign1, @NonNull SignView sign2,
      @NonNull SignView sign3, @NonNull SignView sign4, @NonNull SignView sign5,
      @NonNull SignView sign6, @NonNull SignView sign7, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvDailyTask, @NonNull AppCompatTextView signNumText,
      @NonNull AppCompatTextView tvTopTag) {
    this.rootView = rootView;
    this.clSignRoot = clSignRoot;
    this.refreshLayout = refreshLayout;
    this.dailyTaskList = dailyTaskList;
    this.sign1 = sign1;
    this.sign2 = sign2;
    this.sign3 = sign3;
    this.sign4 = sign4;
    this.sign5 = sign5;
    this.sign6 = sign6;
    this.sign7 = sign7;
    this.titleBar = titleBar;
    this.tvDailyTask = tvDailyTask;
    this.signNumText = signNumText;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give the root no layout params from a parent and leave it detached
    // until the caller installs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent can still produce layout params for the root,
    // while attaching is left to the explicit addView below. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID tried last, so after a break it names the view that was not found.
    // Lookups run in field order and stop at the first miss. If sign3 is absent, clSignRoot
    // through sign2 are found, id is R.id.sign3, and the exception names that ID.
    missingId: {
      id = R.id.clSignRoot;
      ConstraintLayout clSignRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSignRoot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.dailyTaskList;
      RecyclerView dailyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskList == null) {
        break missingId;
      }

      id = R.id.sign1;
      SignView sign1 = ViewBindings.findChildViewById(rootView, id);
      if (sign1 == null) {
        break missingId;
      }

      id = R.id.sign2;
      SignView sign2 = ViewBindings.findChildViewById(rootView, id);
      if (sign2 == null) {
        break missingId;
      }

      id = R.id.sign3;
      SignView sign3 = ViewBindings.findChildViewById(rootView, id);
      if (sign3 == null) {
        break missingId;
      }

      id = R.id.sign4;
      SignView sign4 = ViewBindings.findChildViewById(rootView, id);
      if (sign4 == null) {
        break missingId;
      }

      id = R.id.sign5;
      SignView sign5 = ViewBindings.findChildViewById(rootView, id);
      if (sign5 == null) {
        break missingId;
      }

      id = R.id.sign6;
      SignView sign6 = ViewBindings.findChildViewById(rootView, id);
      if (sign6 == null) {
        break missingId;
      }

      id = R.id.sign7;
      SignView sign7 = ViewBindings.findChildViewById(rootView, id);
      if (sign7 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDailyTask;
      AppCompatTextView tvDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTask == null) {
        break missingId;
      }

      id = R.id.signNumText;
      AppCompatTextView signNumText = ViewBindings.findChildViewById(rootView, id);
      if (signNumText == null) {
        break missingId;
      }

      id = R.id.tvTopTag;
      AppCompatTextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a ConstraintLayout, even
      // after every child was found.
      return new ActivityWelfareBinding((ConstraintLayout) rootView, clSignRoot, refreshLayout,
          dailyTaskList, sign1, sign2, sign3, sign4, sign5, sign6, sign7, titleBar, tvDailyTask,
          signNumText, tvTopTag);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message ends
    // with the name of the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
