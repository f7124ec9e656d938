/*
 * Binds the dialog_give_modify_bind_card layout, exposing eleven descendant views as final fields
 * next to the ConstraintLayout root. These views are two AppCompatEditText inputs, two divider
 * Views, a ProgressBar, a nested ConstraintLayout named stateView, and five TextViews. inflate
 * creates the tree and delegates to bind. bind checks the eleven ids in declaration order and
 * constructs the binding only when all are present. A missing id ends the process with a
 * NullPointerException naming it.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;

public final class DialogGiveModifyBindCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSend;

  @NonNull
  public final AppCompatEditText etSendRepeat;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout of its own inside the root. Views placed inside it are still reachable
   * through the fields here, because each lookup searches the whole subtree under the root.
   */
  @NonNull
  public final ConstraintLayout stateView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvNotSame;

  @NonNull
  public final TextView tvResultNotice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with eleven views that have each been checked for null.
   */
  private DialogGiveModifyBindCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSend, @NonNull AppCompatEditText etSendRepeat,
      @NonNull View lineH, @NonNull View lineV, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout stateView, @NonNull TextView tvCancel, @NonNull TextView tvGive,
      @NonNull TextView tvNotSame, @NonNull TextView tvResultNotice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.etSendRepeat = etSendRepeat;
    this.lineH = lineH;
    this.lineV = lineV;
    this.progressBar = progressBar;
    this.stateView = stateView;
    this.tvCancel = tvCancel;
    this.tvGive = tvGive;
    this.tvNotSame = tvNotSame;
    this.tvResultNotice = tvResultNotice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The caller decides where the returned root goes.
   */
  @NonNull
  public static DialogGiveModifyBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveModifyBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root rather than the
    // parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.dialog_give_modify_bind_card, parent, false);
    // attachToParent true with a null parent throws from addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveModifyBindCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven sequential lookups share one exit. id is reassigned before each lookup, so at the
    // break it names the failing view. For example, with both progressBar and tvTitle missing, id
    // equals R.id.progressBar.
    missingId: {
      id = R.id.etSend;
      AppCompatEditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.etSendRepeat;
      AppCompatEditText etSendRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etSendRepeat == null) {
        break missingId;
      }

      id = R.id.lineH;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      // Typed as ConstraintLayout, so a view with this id of another type would not match the
      // declared type.
      ConstraintLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvNotSame;
      TextView tvNotSame = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSame == null) {
        break missingId;
      }

      id = R.id.tvResultNotice;
      TextView tvResultNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNotice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new DialogGiveModifyBindCardBinding((ConstraintLayout) rootView, etSend, etSendRepeat,
          lineH, lineV, progressBar, stateView, tvCancel, tvGive, tvNotSame, tvResultNotice,
          tvTitle);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
