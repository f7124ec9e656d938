/*
 * Holds typed references to the nine child views of the activity_pretty_num_square_detail layout
 * and keeps its ConstraintLayout root apart behind getRoot. Both inflate overloads end in bind.
 * bind resolves every id in a fixed order and either returns a fully populated instance or throws
 * naming the first id it could not find. No field can be reassigned after the private constructor
 * runs.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ShareView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityPrettyNumSquareDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchGoodNumInput;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView goodNumList;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Bound from R.id.tvGoodNumType, and needInviteCountText below is bound from
   * R.id.tvNeedInviteCount. These renamed fields drop the tv prefix, while tvNextGoodNumGroup
   * keeps its id name.
   */
  @NonNull
  public final TextView goodNumTypeText;

  @NonNull
  public final TextView needInviteCountText;

  @NonNull
  public final TextView tvNextGoodNumGroup;

  /**
   * Takes the views in the same order that bind looks them up and passes them in its return
   * statement. Adding or removing a view means changing the fields, this signature and bind
   * together.
   */
  private ActivityPrettyNumSquareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchGoodNumInput, @NonNull View line1, @NonNull RecyclerView goodNumList,
      @NonNull ShareView shareView, @NonNull TextView textView3, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView goodNumTypeText, @NonNull TextView needInviteCountText,
      @NonNull TextView tvNextGoodNumGroup) {
    this.rootView = rootView;
    this.searchGoodNumInput = searchGoodNumInput;
    this.line1 = line1;
    this.goodNumList = goodNumList;
    this.shareView = shareView;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.goodNumTypeText = goodNumTypeText;
    this.needInviteCountText = needInviteCountText;
    this.tvNextGoodNumGroup = tvNextGoodNumGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrettyNumSquareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrettyNumSquareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the view is attached below with addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pretty_num_square_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrettyNumSquareDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each id is written to the shared variable just before its lookup, so a break leaves the
    // failing id there for the exception message. For example, if the first three views exist but
    // R.id.shareView is missing, the break happens with id == R.id.shareView.
    missingId: {
      id = R.id.etSearchGoodNum;
      EditText searchGoodNumInput = ViewBindings.findChildViewById(rootView, id);
      if (searchGoodNumInput == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rvGoodNum;
      RecyclerView goodNumList = ViewBindings.findChildViewById(rootView, id);
      if (goodNumList == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGoodNumType;
      TextView goodNumTypeText = ViewBindings.findChildViewById(rootView, id);
      if (goodNumTypeText == null) {
        break missingId;
      }

      id = R.id.tvNeedInviteCount;
      TextView needInviteCountText = ViewBindings.findChildViewById(rootView, id);
      if (needInviteCountText == null) {
        break missingId;
      }

      id = R.id.tvNextGoodNumGroup;
      TextView tvNextGoodNumGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGoodNumGroup == null) {
        break missingId;
      }

      // Runs only after all nine lookups are non-null. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityPrettyNumSquareDetailBinding((ConstraintLayout) rootView, searchGoodNumInput,
          line1, goodNumList, shareView, textView3, titleBar, goodNumTypeText, needInviteCountText,
          tvNextGoodNumGroup);
    }
    // Turns the int id into its package:type/entry name, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
