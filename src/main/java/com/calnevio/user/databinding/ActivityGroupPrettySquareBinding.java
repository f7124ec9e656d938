/*
 * Binds the twelve child views of the activity_group_pretty_square layout, among them a
 * RecyclerView, a MultiStateView and an EditText, to public final fields. Both inflate overloads
 * create the tree and hand its root to bind. bind looks each view up in a fixed order and either
 * builds the binding or throws with the name of the first absent id.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupPrettySquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText etSearchGoodNum;

  /**
   * A ConstraintLayout Group, so changing its visibility changes that of all views it references
   * together.
   */
  @NonNull
  public final Group groupBalance;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView rvGoodNum;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceHead;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotice1;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewSearchBg;

  /**
   * Reachable only through bind, which guarantees none of these arguments is null.
   */
  private ActivityGroupPrettySquareBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnRecharge, @NonNull EditText etSearchGoodNum, @NonNull Group groupBalance,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView rvGoodNum,
      @NonNull TextView textView, @NonNull GeneralTitleBar titleBar, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceHead, @NonNull TextView tvNotice, @NonNull TextView tvNotice1,
      @NonNull View viewSearchBg) {
    this.rootLayout = rootLayout;
    this.btnRecharge = btnRecharge;
    this.etSearchGoodNum = etSearchGoodNum;
    this.groupBalance = groupBalance;
    this.multiStateView = multiStateView;
    this.rvGoodNum = rvGoodNum;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvBalanceHead = tvBalanceHead;
    this.tvNotice = tvNotice;
    this.tvNotice1 = tvNotice1;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupPrettySquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPrettySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_group_pretty_square, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPrettySquareBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block ends at the first missing view, with id still holding that view's id for
    // the error code below it.
    missingId: {
      // Order matters only for the error message: if btnRecharge and viewSearchBg are both
      // missing, btnRecharge is the one named.
      id = R.id.btnRecharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.etSearchGoodNum;
      EditText etSearchGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (etSearchGoodNum == null) {
        break missingId;
      }

      id = R.id.groupBalance;
      Group groupBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupBalance == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.rvGoodNum;
      RecyclerView rvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodNum == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.tvBalanceHead;
      TextView tvBalanceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHead == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNotice1;
      TextView tvNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = R.id.viewSearchBg;
      View viewSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown after all lookups pass.
      return new ActivityGroupPrettySquareBinding((ConstraintLayout) rootView, btnRecharge,
          etSearchGoodNum, groupBalance, multiStateView, rvGoodNum, textView, titleBar, tvBalance,
          tvBalanceHead, tvNotice, tvNotice1, viewSearchBg);
    }
    // Converts the id into its resource name of the form package:type/entry for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
