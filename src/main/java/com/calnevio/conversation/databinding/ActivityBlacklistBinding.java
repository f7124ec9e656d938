/*
 * Binds activity_blacklist to its ConstraintLayout root and four required children: a ContactsBar,
 * a RecyclerView, a GeneralTitleBar and a StateView. inflate creates the tree and always goes
 * through bind. bind resolves the children by id and refuses to build the binding if any is
 * absent, throwing a NullPointerException with the missing id's name.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.bar.ContactsBar;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for the life of the binding, because bind constructs only after finding it; the same
   * holds for the other public fields.
   */
  @NonNull
  public final ContactsBar backBar;

  @NonNull
  public final RecyclerView backRv;

  @NonNull
  public final GeneralTitleBar backTitle;

  @NonNull
  public final StateView stateView;

  private ActivityBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactsBar backBar, @NonNull RecyclerView backRv,
      @NonNull GeneralTitleBar backTitle, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.backRv = backRv;
    this.backTitle = backTitle;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent is used only for layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.activity_blacklist, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // The order is backBar, backRv, backTitle, stateView. A break leaves id at the first failure,
    // so if backRv and stateView are both missing, only backRv is named.
    missingId: {
      id = R.id.backBar;
      ContactsBar backBar = ViewBindings.findChildViewById(rootView, id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.backRv;
      RecyclerView backRv = ViewBindings.findChildViewById(rootView, id);
      if (backRv == null) {
        break missingId;
      }

      id = R.id.backTitle;
      GeneralTitleBar backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityBlacklistBinding((ConstraintLayout) rootView, backBar, backRv, backTitle,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
