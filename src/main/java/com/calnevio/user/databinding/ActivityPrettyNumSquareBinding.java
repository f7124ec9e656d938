/*
 * Binds the views of the activity_pretty_num_square layout to typed, final fields, so callers can
 * reach them without repeating lookups. Callers get an instance from inflate, which builds the
 * view tree from the layout resource and hands it to bind, or from bind directly when the tree
 * already exists. bind looks up twelve child views by id in a fixed order and builds the object
 * only once all of them are found. The root must be a ConstraintLayout because bind casts it.
 * Nothing is reassigned after construction, so every field keeps the same view instance for the
 * life of the binding.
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

public final class ActivityPrettyNumSquareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type matches the cast done
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final EditText searchGoodNumInput;

  /**
   * A ConstraintLayout Group helper, not a container. Its visibility is applied to the views it
   * references in the layout, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group groupBalance;

  @NonNull
  public final MultiStateView multiStateView;

  /**
   * Filled from R.id.rvGoodNum. Field names here do not always match the layout ids:
   * rechargeButton comes from R.id.btnRecharge and balanceText from R.id.tvBalance. Trace a view
   * back to the XML by its id, not by its field name.
   */
  @NonNull
  public final RecyclerView goodNumList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView tvBalanceHead;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final View viewSearchBg;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityPrettyNumSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button rechargeButton, @NonNull EditText searchGoodNumInput,
      @NonNull Group groupBalance, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView goodNumList, @NonNull TextView textView,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView balanceText,
      @NonNull TextView tvBalanceHead, @NonNull TextView tvNotice1, @NonNull TextView tvNotice2,
      @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.rechargeButton = rechargeButton;
    this.searchGoodNumInput = searchGoodNumInput;
    this.groupBalance = groupBalance;
    this.multiStateView = multiStateView;
    this.goodNumList = goodNumList;
    this.textView = textView;
    this.titleBar = titleBar;
    this.balanceText = balanceText;
    this.tvBalanceHead = tvBalanceHead;
    this.tvNotice1 = tvNotice1;
    this.tvNotice2 = tvNotice2;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrettyNumSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and the view
    // is not attached; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrettyNumSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for it, but attachment is always
    // false here and is done by hand below. When attachToParent is true the parent must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_pretty_num_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks apply whether the tree was just inflated here or was passed straight to bind
    // by a caller.
    return bind(root);
  }

  @NonNull
  public static ActivityPrettyNumSquareBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup break out with id still holding the id that
    // failed, which is why id is assigned before each lookup. For example, if btnRecharge is found
    // but etSearchGoodNum is not, the break leaves id == R.id.etSearchGoodNum, and the message
    // names that entry.
    missingId: {
      id = R.id.btnRecharge;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.etSearchGoodNum;
      EditText searchGoodNumInput = ViewBindings.findChildViewById(rootView, id);
      if (searchGoodNumInput == null) {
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
      RecyclerView goodNumList = ViewBindings.findChildViewById(rootView, id);
      if (goodNumList == null) {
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
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tvBalanceHead;
      TextView tvBalanceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHead == null) {
        break missingId;
      }

      id = R.id.tvNotice1;
      TextView tvNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = R.id.tvNotice2;
      TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
        break missingId;
      }

      id = R.id.viewSearchBg;
      View viewSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ActivityPrettyNumSquareBinding((ConstraintLayout) rootView, rechargeButton,
          searchGoodNumInput, groupBalance, multiStateView, goodNumList, textView, titleBar, balanceText,
          tvBalanceHead, tvNotice1, tvNotice2, viewSearchBg);
    }
    // getResourceName gives the package:type/entry form, so the message points at the exact id in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
