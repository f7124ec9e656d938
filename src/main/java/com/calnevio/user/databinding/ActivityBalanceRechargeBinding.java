/*
 * Binds the activity_balance_recharge layout to sixteen typed child references. Most are platform
 * widgets such as Button, CheckBox, EditText and TextView, alongside two Guidelines and a
 * GeneralTitleBar. inflate turns the resource into views and passes the root to bind, which finds
 * each child by id in field order and builds the object only after every lookup succeeds. The
 * first absent id ends binding with a NullPointerException naming it, so no field of a returned
 * instance is null. The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Obtainable only through bind, because the constructor is private and performs no validation.
 */
public final class ActivityBalanceRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSurePay;

  @NonNull
  public final ConstraintLayout cLayoutCard;

  @NonNull
  public final ConstraintLayout cLayoutNormal;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etRecharge;

  @NonNull
  public final FrameLayout fLayoutGoogle;

  /**
   * Guidelines are required like any other child, so a layout without guideLine1 or guideLine2
   * fails binding even though Guidelines serve only as constraint anchors.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewBa;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBatIdName;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRules;

  private ActivityBalanceRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSurePay, @NonNull ConstraintLayout cLayoutCard,
      @NonNull ConstraintLayout cLayoutNormal, @NonNull CheckBox cbProtocol,
      @NonNull EditText etRecharge, @NonNull FrameLayout fLayoutGoogle,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull TextView textView,
      @NonNull TextView textViewBa, @NonNull GeneralTitleBar titleBar, @NonNull TextView tvBalance,
      @NonNull TextView tvBatIdName, @NonNull TextView tvFreeze, @NonNull TextView tvProtocol,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btnSurePay = btnSurePay;
    this.cLayoutCard = cLayoutCard;
    this.cLayoutNormal = cLayoutNormal;
    this.cbProtocol = cbProtocol;
    this.etRecharge = etRecharge;
    this.fLayoutGoogle = fLayoutGoogle;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.textView = textView;
    this.textViewBa = textViewBa;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvBatIdName = tvBatIdName;
    this.tvFreeze = tvFreeze;
    this.tvProtocol = tvProtocol;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_balance_recharge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each step writes id before its lookup, so a break leaves the failing id in place. For
    // example, with cbProtocol and tvRules both absent, the fourth lookup breaks and only
    // cbProtocol is named.
    missingId: {
      id = R.id.btnSurePay;
      // The search covers every descendant of the root, not just its direct children.
      Button btnSurePay = ViewBindings.findChildViewById(rootView, id);
      if (btnSurePay == null) {
        break missingId;
      }

      id = R.id.cLayoutCard;
      ConstraintLayout cLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutCard == null) {
        break missingId;
      }

      id = R.id.cLayoutNormal;
      ConstraintLayout cLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutNormal == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etRecharge;
      // The result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException here rather than reaching the missing-id path.
      EditText etRecharge = ViewBindings.findChildViewById(rootView, id);
      if (etRecharge == null) {
        break missingId;
      }

      id = R.id.fLayoutGoogle;
      FrameLayout fLayoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutGoogle == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewBa;
      TextView textViewBa = ViewBindings.findChildViewById(rootView, id);
      if (textViewBa == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBatIdName;
      TextView tvBatIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatIdName == null) {
        break missingId;
      }

      id = R.id.tvFreeze;
      TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups return views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityBalanceRechargeBinding((ConstraintLayout) rootView, btnSurePay,
          cLayoutCard, cLayoutNormal, cbProtocol, etRecharge, fLayoutGoogle, guideLine1, guideLine2,
          textView, textViewBa, titleBar, tvBalance, tvBatIdName, tvFreeze, tvProtocol, tvRules);
    }
    // Resolves the failing id to its package:type/entry name so that the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
