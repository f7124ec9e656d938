/*
 * Binds the global search layout and exposes eleven child views, covering hint texts, divider
 * views, a loading view, a refresh container and a search bar, as typed fields. A caller either
 * inflates the layout through one of the inflate overloads or passes an existing root to bind
 * directly. bind finds each view by id in turn and throws a NullPointerException naming the first
 * id with no matching view. The constructor is reached only after every lookup succeeds, with the
 * root cast to ConstraintLayout.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.SearchTitleBar;
import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.LoadingView;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView findGroup;

  @NonNull
  public final AppCompatTextView findPeople;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatTextView hint2;

  @NonNull
  public final View hintLine;

  @NonNull
  public final View horLine;

  @NonNull
  public final LoadingView loadingView;

  /**
   * SmartRefreshLayout comes from the SmartRefreshLayout library; the layout must declare that
   * class under this id for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchTitleBar searchBar;

  @NonNull
  public final LinearLayout searchGroup;

  /**
   * Typed as a ConstraintLayout despite its name; the field type must match the class used in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout tvHint;

  private ActivityGlobalSearchBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView findGroup, @NonNull AppCompatTextView findPeople,
      @NonNull AppCompatTextView hint, @NonNull AppCompatTextView hint2, @NonNull View hintLine,
      @NonNull View horLine, @NonNull LoadingView loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchTitleBar searchBar,
      @NonNull LinearLayout searchGroup, @NonNull ConstraintLayout tvHint) {
    this.root = root;
    this.findGroup = findGroup;
    this.findPeople = findPeople;
    this.hint = hint;
    this.hint2 = hint2;
    this.hintLine = hintLine;
    this.horLine = horLine;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.searchGroup = searchGroup;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is returned unattached and its layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets layout attributes of the root be interpreted
    // against it; if attachToParent is true with a null parent, addView is called on null.
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the field order; the first null result breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.findGroup;
      AppCompatTextView findGroup = ViewBindings.findChildViewById(rootView, id);
      if (findGroup == null) {
        break missingId;
      }

      id = R.id.findPeople;
      AppCompatTextView findPeople = ViewBindings.findChildViewById(rootView, id);
      if (findPeople == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint2;
      AppCompatTextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hintLine;
      View hintLine = ViewBindings.findChildViewById(rootView, id);
      if (hintLine == null) {
        break missingId;
      }

      id = R.id.horLine;
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup result is cast at this assignment, so a different class under this id
      // throws ClassCastException rather than the missing-view exception.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchTitleBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchGroup;
      LinearLayout searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.tvHint;
      ConstraintLayout tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Only reached when all eleven views were found, so every field of the new binding is
      // non-null; a root that is not a ConstraintLayout fails at the cast.
      return new ActivityGlobalSearchBinding((ConstraintLayout) rootView, findGroup, findPeople,
          hint, hint2, hintLine, horLine, loadingView, refreshLayout, searchBar, searchGroup,
          tvHint);
    }
    // For example, if hint2 is absent, the lookups for hint2 and later ids never complete, id
    // equals R.id.hint2, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
