/*
 * Gives typed access to the list, status view, tip view and title bar of the
 * activity_set_chat_secret layout. The inflate overloads create the tree and then call bind, and
 * bind can also wrap a tree built by other code. bind resolves all four children by ID before it
 * creates the binding, so a returned binding holds only non-null views. A layout missing any of
 * them produces an exception instead of a partial binding.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.tipview.TipView;

public final class ActivitySetChatSecretBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. A root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChatSecret;

  @NonNull
  public final MultiStateView secretStatusView;

  @NonNull
  public final TipView tipView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private ActivitySetChatSecretBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChatSecret, @NonNull MultiStateView secretStatusView,
      @NonNull TipView tipView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.rvChatSecret = rvChatSecret;
    this.secretStatusView = secretStatusView;
    this.tipView = tipView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetChatSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetChatSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. Attaching happens in the
    // next step, when asked.
    View root = inflater.inflate(R.layout.activity_set_chat_secret, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetChatSecretBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the ID that failed. The throw below
    // then names that ID, so the order of checks decides which one is reported.
    missingId: {
      id = R.id.rvChatSecret;
      RecyclerView rvChatSecret = ViewBindings.findChildViewById(rootView, id);
      if (rvChatSecret == null) {
        break missingId;
      }

      id = R.id.secretStatusView;
      MultiStateView secretStatusView = ViewBindings.findChildViewById(rootView, id);
      if (secretStatusView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null.
      return new ActivitySetChatSecretBinding((ConstraintLayout) rootView, rvChatSecret,
          secretStatusView, tipView, titleBar);
    }
    // The ID is converted to its resource name so the message shows a readable identifier rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
