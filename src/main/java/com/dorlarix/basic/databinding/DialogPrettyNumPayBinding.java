/*
 * Binds the dialog_pretty_num_pay layout, whose root is a LinearLayout, to seventeen final view
 * fields: a pay button, a close image, price and text views, a divider, and four parallel groups
 * named for Ali, Balance, Google and Wx (the last one's image is imgViewWeChat), each with a
 * ConstraintLayout, a CheckBox and an ImageView. inflate hands the inflated root to bind. bind
 * resolves every id in a fixed order and either builds the binding with all seventeen views or
 * throws, so no field is ever null.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class DialogPrettyNumPayBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot narrows the ViewBinding return type to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Each of the four groups comes from three separate lookups; the binding only holds the views
   * and sets no listeners or checked state.
   */
  @NonNull
  public final ConstraintLayout cLayoutAli;

  @NonNull
  public final ConstraintLayout cLayoutBalance;

  @NonNull
  public final ConstraintLayout cLayoutGoogle;

  @NonNull
  public final ConstraintLayout cLayoutWx;

  @NonNull
  public final CheckBox cbAli;

  @NonNull
  public final CheckBox cbBalance;

  @NonNull
  public final CheckBox cbGoogle;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final ImageView imgViewAli;

  @NonNull
  public final ImageView imgViewBalance;

  @NonNull
  public final ImageView imgViewGoogle;

  @NonNull
  public final ImageView imgViewWeChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPrice;

  /**
   * Field order here must match the argument order in bind's return. Many parameters share a type
   * (four ConstraintLayouts, four CheckBoxes, five ImageViews), so swapping two of them would
   * still compile but bind the wrong view.
   */
  private DialogPrettyNumPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull ConstraintLayout cLayoutAli, @NonNull ConstraintLayout cLayoutBalance,
      @NonNull ConstraintLayout cLayoutGoogle, @NonNull ConstraintLayout cLayoutWx,
      @NonNull CheckBox cbAli, @NonNull CheckBox cbBalance, @NonNull CheckBox cbGoogle,
      @NonNull CheckBox cbWx, @NonNull ImageView imgViewAli, @NonNull ImageView imgViewBalance,
      @NonNull ImageView imgViewGoogle, @NonNull ImageView imgViewWeChat,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull TextView textView,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cLayoutAli = cLayoutAli;
    this.cLayoutBalance = cLayoutBalance;
    this.cLayoutGoogle = cLayoutGoogle;
    this.cLayoutWx = cLayoutWx;
    this.cbAli = cbAli;
    this.cbBalance = cbBalance;
    this.cbGoogle = cbGoogle;
    this.cbWx = cbWx;
    this.imgViewAli = imgViewAli;
    this.imgViewBalance = imgViewBalance;
    this.imgViewGoogle = imgViewGoogle;
    this.imgViewWeChat = imgViewWeChat;
    this.ivClose = ivClose;
    this.line = line;
    this.textView = textView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrettyNumPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller attaches getRoot itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrettyNumPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; the
    // parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_pretty_num_pay, parent, false);
    // With attachToParent true, parent must be non-null; the root joins it only after inflation
    // finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrettyNumPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Seventeen lookups run in field order, and the first null one breaks out with id left on that
    // entry. If cbGoogle is absent, btnPay, the four containers, cbAli and cbBalance succeed and
    // the message reports cbGoogle, even if later views are also missing.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cLayoutAli;
      ConstraintLayout cLayoutAli = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutAli == null) {
        break missingId;
      }

      id = R.id.cLayoutBalance;
      ConstraintLayout cLayoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutBalance == null) {
        break missingId;
      }

      id = R.id.cLayoutGoogle;
      ConstraintLayout cLayoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutGoogle == null) {
        break missingId;
      }

      id = R.id.cLayoutWx;
      ConstraintLayout cLayoutWx = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutWx == null) {
        break missingId;
      }

      id = R.id.cbAli;
      CheckBox cbAli = ViewBindings.findChildViewById(rootView, id);
      if (cbAli == null) {
        break missingId;
      }

      id = R.id.cbBalance;
      CheckBox cbBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.cbGoogle;
      CheckBox cbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cbGoogle == null) {
        break missingId;
      }

      id = R.id.cbWx;
      CheckBox cbWx = ViewBindings.findChildViewById(rootView, id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.imgViewAli;
      ImageView imgViewAli = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAli == null) {
        break missingId;
      }

      id = R.id.imgViewBalance;
      ImageView imgViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBalance == null) {
        break missingId;
      }

      id = R.id.imgViewGoogle;
      ImageView imgViewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgViewGoogle == null) {
        break missingId;
      }

      id = R.id.imgViewWeChat;
      ImageView imgViewWeChat = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWeChat == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is literally named line, so the field is line too; it is held as a plain View, so
      // only View methods are available on it without a cast.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to that root type; a layout whose root is
      // another type fails here with ClassCastException.
      return new DialogPrettyNumPayBinding((LinearLayout) rootView, btnPay, cLayoutAli,
          cLayoutBalance, cLayoutGoogle, cLayoutWx, cbAli, cbBalance, cbGoogle, cbWx, imgViewAli,
          imgViewBalance, imgViewGoogle, imgViewWeChat, ivClose, line, textView, tvPrice);
    }
    // id still holds the failing lookup, and getResourceName turns it into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
