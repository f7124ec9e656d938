/*
 * Binds the activity_join_group_style layout to typed references: a ConstraintLayout root, a
 * GeneralTitleBar, a RadioGroup, ten RadioButtons, a StateView and four plain Views. Both inflate
 * overloads end in bind, which looks up all seventeen children in a fixed order and builds the
 * binding only when none is absent. Six fields (five buttons and the RadioGroup) are named
 * differently from their IDs, and the constructor takes its arguments in an order unlike the
 * lookup order. To map an ID to a field, trace the constructor call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityJoinGroupStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the view found under R.id.rbAll.
   */
  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioButton rbJoinLeve;

  /**
   * Holds the view found under R.id.rbJoinMember.
   */
  @NonNull
  public final RadioButton memberRadio;

  /**
   * Holds the view found under R.id.rbNone.
   */
  @NonNull
  public final RadioButton noneRadio;

  @NonNull
  public final RadioButton rbJoinQuestionApply;

  @NonNull
  public final RadioButton rbJoinQuestion;

  /**
   * Holds the view found under R.id.rbJoinRoot.
   */
  @NonNull
  public final RadioButton rootRadio;

  @NonNull
  public final RadioButton rbJoinSvip;

  /**
   * Holds the view found under R.id.rbVef.
   */
  @NonNull
  public final RadioButton verifiedRadio;

  @NonNull
  public final RadioButton rbJoinVipOrSvip;

  /**
   * view1 to view4 are looked up as plain View, so any widget type under those IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Holds the view found under R.id.jtRg.
   */
  @NonNull
  public final RadioGroup joinTypeGroup;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final View view4;

  /**
   * The parameter order differs from the lookup order in bind, and adjacent parameters share
   * types, so a swapped argument would still compile and bind the wrong button; only bind calls
   * this.
   */
  private ActivityJoinGroupStyleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RadioButton allRadio, @NonNull RadioButton rbJoinLeve,
      @NonNull RadioButton memberRadio, @NonNull RadioButton noneRadio,
      @NonNull RadioButton rbJoinQuestionApply, @NonNull RadioButton rbJoinQuestion,
      @NonNull RadioButton rootRadio, @NonNull RadioButton rbJoinSvip,
      @NonNull RadioButton verifiedRadio, @NonNull RadioButton rbJoinVipOrSvip, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull GeneralTitleBar titleBar,
      @NonNull RadioGroup joinTypeGroup, @NonNull StateView stateView, @NonNull View view4) {
    this.rootLayout = rootLayout;
    this.allRadio = allRadio;
    this.rbJoinLeve = rbJoinLeve;
    this.memberRadio = memberRadio;
    this.noneRadio = noneRadio;
    this.rbJoinQuestionApply = rbJoinQuestionApply;
    this.rbJoinQuestion = rbJoinQuestion;
    this.rootRadio = rootRadio;
    this.rbJoinSvip = rbJoinSvip;
    this.verifiedRadio = verifiedRadio;
    this.rbJoinVipOrSvip = rbJoinVipOrSvip;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.titleBar = titleBar;
    this.joinTypeGroup = joinTypeGroup;
    this.stateView = stateView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityJoinGroupStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a true attachToParent adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_join_group_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run titleBar, jtRg, the ten buttons, stateView, then view1 to view4; id is set
    // before each lookup. If, say, rbJoinSvip is absent, id stays R.id.rbJoinSvip and the eight
    // later lookups never run.
    missingId: {
      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.jtRg;
      RadioGroup joinTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinTypeGroup == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbJoinLeve;
      RadioButton rbJoinLeve = ViewBindings.findChildViewById(rootView, id);
      if (rbJoinLeve == null) {
        break missingId;
      }

      id = R.id.rbJoinMember;
      RadioButton rbJoinMember = ViewBindings.findChildViewById(rootView, id);
      if (rbJoinMember == null) {
        break missingId;
      }

      id = R.id.rbJoinQuestion;
      RadioButton rbJoinQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rbJoinQuestion == null) {
        break missingId;
      }

      id = R.id.rbJoinQuestionApply;
      RadioButton rbJoinQuestionApply = ViewBindings.findChildViewById(rootView, id);
      if (rbJoinQuestionApply == null) {
        break missingId;
      }

      id = R.id.rbJoinRoot;
      RadioButton rbJoinRoot = ViewBindings.findChildViewById(rootView, id);
      if (rbJoinRoot == null) {
        break missingId;
      }

      id = R.id.rbJoinSvip;
      RadioButton rbJoinSvip = ViewBindings.findChildViewById(rootView, id);
      if (rbJoinSvip == null) {
        break missingId;
      }

      id = R.id.rbJoinVipOrSvip;
      RadioButton rbJoinVipOrSvip = ViewBindings.findChildViewById(rootView, id);
      if (rbJoinVipOrSvip == null) {
        break missingId;
      }

      id = R.id.rbNone;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rbVef;
      RadioButton rbVef = ViewBindings.findChildViewById(rootView, id);
      if (rbVef == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order: after the root, rbNone
      // comes fourth while rbJoinVipOrSvip comes tenth. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityJoinGroupStyleBinding((ConstraintLayout) rootView, rbAll, rbJoinLeve,
          rbJoinMember, rbNone, rbJoinQuestionApply, rbJoinQuestion, rbJoinRoot, rbJoinSvip, rbVef,
          rbJoinVipOrSvip, view1, view2, view3, titleBar, joinTypeGroup, stateView, view4);
    }
    // Only the first missing ID reaches here; getResourceName supplies its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
