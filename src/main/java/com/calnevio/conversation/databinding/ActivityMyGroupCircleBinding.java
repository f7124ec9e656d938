/*
 * Binds the activity_my_group_circle layout, so that three radio buttons, their radio group, a
 * list and a title bar become final typed fields. inflate builds the tree from the layout and
 * passes its root to bind. bind looks up the six children one by one in a fixed order and fails
 * fast on the first one missing. The instance only holds references: it does not link the buttons
 * to the group or set any listener.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityMyGroupCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.rabtnEmpty; like the other two radio buttons, it is fetched by its own id,
   * separately from the radioGroup field.
   */
  @NonNull
  public final RadioButton emptyRadio;

  @NonNull
  public final RadioButton joinRadio;

  @NonNull
  public final RadioButton manageRadio;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Bound to R.id.rvCircleList.
   */
  @NonNull
  public final RecyclerView circleList;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityMyGroupCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton emptyRadio, @NonNull RadioButton joinRadio,
      @NonNull RadioButton manageRadio, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView circleList, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.emptyRadio = emptyRadio;
    this.joinRadio = joinRadio;
    this.manageRadio = manageRadio;
    this.radioGroup = radioGroup;
    this.circleList = circleList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does that when asked, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.activity_my_group_circle, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupCircleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching. The lookup order decides which id is reported when
    // several are missing: with both rabtnJoin and ragGroup absent, only rabtnJoin is named.
    missingId: {
      id = R.id.rabtnEmpty;
      RadioButton emptyRadio = ViewBindings.findChildViewById(rootView, id);
      if (emptyRadio == null) {
        break missingId;
      }

      id = R.id.rabtnJoin;
      RadioButton joinRadio = ViewBindings.findChildViewById(rootView, id);
      if (joinRadio == null) {
        break missingId;
      }

      id = R.id.rabtnManage;
      RadioButton manageRadio = ViewBindings.findChildViewById(rootView, id);
      if (manageRadio == null) {
        break missingId;
      }

      id = R.id.ragGroup;
      // A view with this id but a type other than RadioGroup fails at this assignment with
      // ClassCastException, rather than reaching the null check.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rvCircleList;
      RecyclerView circleList = ViewBindings.findChildViewById(rootView, id);
      if (circleList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMyGroupCircleBinding((ConstraintLayout) rootView, emptyRadio, joinRadio,
          manageRadio, radioGroup, circleList, titleBar);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
