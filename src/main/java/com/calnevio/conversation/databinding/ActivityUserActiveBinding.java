/*
 * Binds R.layout.activity_user_active, a screen with a refreshable list area, a contacts bar, a
 * slide view, a state view and a delete action. It keeps typed references to its nine required
 * children and its root. Either inflate overload feeds the inflated root to bind, and only bind
 * calls the private constructor, after every child has been found. If the layout lacks a child,
 * bind throws a NullPointerException naming the first absent id in lookup order.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.SearchSlideView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.bar.ContactsBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityUserActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id activeRv.
   */
  @NonNull
  public final RecyclerView activeList;

  @NonNull
  public final ContactsBar contactBar;

  @NonNull
  public final SmartRefreshLayout contactSrf;

  /**
   * Looked up under the id delete; the field name carries a View suffix that the id lacks.
   */
  @NonNull
  public final AppCompatTextView deleteView;

  /**
   * Looked up under the id flContent.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final SearchSlideView slideView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Typed as ConstraintLayout, so the view under viewBgBottom must be one or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewBgBottom;

  private ActivityUserActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeList, @NonNull ContactsBar contactBar,
      @NonNull SmartRefreshLayout contactSrf, @NonNull AppCompatTextView deleteView,
      @NonNull FrameLayout contentContainer, @NonNull SearchSlideView slideView,
      @NonNull StateView stateView, @NonNull GeneralTitleBar titleBar,
      @NonNull ConstraintLayout viewBgBottom) {
    this.rootView = rootView;
    this.activeList = activeList;
    this.contactBar = contactBar;
    this.contactSrf = contactSrf;
    this.deleteView = deleteView;
    this.contentContainer = contentContainer;
    this.slideView = slideView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.viewBgBottom = viewBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its parent-dependent layout
    // attributes are not applied; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned View is the layout root bind needs;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_user_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserActiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // For example, if activeRv, contactBar and contactSrf exist but delete does not, the fourth
    // break exits with id equal to R.id.delete, and the lookups from flContent onward are not
    // made.
    missingId: {
      id = R.id.activeRv;
      RecyclerView activeList = ViewBindings.findChildViewById(rootView, id);
      if (activeList == null) {
        break missingId;
      }

      id = R.id.contactBar;
      ContactsBar contactBar = ViewBindings.findChildViewById(rootView, id);
      if (contactBar == null) {
        break missingId;
      }

      id = R.id.contactSrf;
      SmartRefreshLayout contactSrf = ViewBindings.findChildViewById(rootView, id);
      if (contactSrf == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.slideView;
      SearchSlideView slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewBgBottom;
      ConstraintLayout viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      return new ActivityUserActiveBinding((ConstraintLayout) rootView, activeList, contactBar,
          contactSrf, deleteView, contentContainer, slideView, stateView, titleBar,
          viewBgBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
