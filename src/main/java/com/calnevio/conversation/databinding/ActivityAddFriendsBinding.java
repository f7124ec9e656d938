/*
 * View binding for the activity_add_friends layout, holding seven required child views beside its
 * ConstraintLayout root, with bgLine typed as a plain View. inflate creates the tree and hands it
 * to bind, which resolves every ID in turn. If an ID cannot be found, bind throws an exception
 * naming the first one missing instead of returning a partly filled binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.base.view.personal.PersonalView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;

public final class ActivityAddFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLine;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final PersonalTitleView personalTitle;

  @NonNull
  public final PersonalView personalView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatTextView tvVerificationTag;

  /**
   * Private; bind calls it only after every lookup returned non-null, so each public field is set
   * exactly once and is never null.
   */
  private ActivityAddFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLine,
      @NonNull AppCompatTextView btnSend, @NonNull InputEtView inputView,
      @NonNull PersonalTitleView personalTitle, @NonNull PersonalView personalView,
      @NonNull StateView stateView, @NonNull AppCompatTextView tvVerificationTag) {
    this.rootView = rootView;
    this.bgLine = bgLine;
    this.btnSend = btnSend;
    this.inputView = inputView;
    this.personalTitle = personalTitle;
    this.personalView = personalView;
    this.stateView = stateView;
    this.tvVerificationTag = tvVerificationTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs;
    // parent, if given, still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_friends, parent, false);
    // Requires a non-null parent when true, or else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block and falls through to the error path; only the return below exits
    // with a result.
    missingId: {
      // Setting id before each lookup keeps the failing ID available after a break; with inputView
      // absent, the message names R.id.inputView.
      id = R.id.bgLine;
      View bgLine = ViewBindings.findChildViewById(rootView, id);
      if (bgLine == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.personalTitle;
      PersonalTitleView personalTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalTitle == null) {
        break missingId;
      }

      id = R.id.personalView;
      PersonalView personalView = ViewBindings.findChildViewById(rootView, id);
      if (personalView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvVerificationTag;
      AppCompatTextView tvVerificationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTag == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a root of another class throws
      // ClassCastException.
      return new ActivityAddFriendsBinding((ConstraintLayout) rootView, bgLine, btnSend, inputView,
          personalTitle, personalView, stateView, tvVerificationTag);
    }
    // getResourceName gives the readable package:type/name for the missing ID, used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
