/*
 * Wraps the activity_select_contacts layout, exposing its root and eleven typed child views, among
 * them a refresh layout, a contacts list, a search slide view and a state view. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves the ids in a fixed
 * order, from btnSelectedAll to tvNotify, and calls the private constructor only after all eleven
 * are found. A missing id ends in a NullPointerException carrying that id's resource name, so a
 * half-filled binding is never returned.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class ActivitySelectContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSelectedAll;

  @NonNull
  public final ContactsBar contactBar;

  @NonNull
  public final SmartRefreshLayout contactSrf;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView imgNotify;

  @NonNull
  public final ConstraintLayout itemGroup;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchSlideView searchSlideView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvNotify;

  private ActivitySelectContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSelectedAll, @NonNull ContactsBar contactBar,
      @NonNull SmartRefreshLayout contactSrf, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView imgNotify, @NonNull ConstraintLayout itemGroup,
      @NonNull RecyclerView rvContacts, @NonNull SearchSlideView searchSlideView,
      @NonNull StateView stateView, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvNotify) {
    this.rootView = rootView;
    this.btnSelectedAll = btnSelectedAll;
    this.contactBar = contactBar;
    this.contactSrf = contactSrf;
    this.flContent = flContent;
    this.imgNotify = imgNotify;
    this.itemGroup = itemGroup;
    this.rvContacts = rvContacts;
    this.searchSlideView = searchSlideView;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container;
    // placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here. addView below attaches the root
    // when asked, and attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids, since findChildViewById searches the views
   * under rootView; the root itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ActivitySelectContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.btnSelectedAll;
      AppCompatTextView btnSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedAll == null) {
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

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.imgNotify;
      AppCompatImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.itemGroup;
      ConstraintLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.searchSlideView;
      SearchSlideView searchSlideView = ViewBindings.findChildViewById(rootView, id);
      if (searchSlideView == null) {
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

      id = R.id.tvNotify;
      AppCompatTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the binding holds eleven non-null views
      // plus the cast root.
      return new ActivitySelectContactsBinding((ConstraintLayout) rootView, btnSelectedAll,
          contactBar, contactSrf, flContent, imgNotify, itemGroup, rvContacts, searchSlideView,
          stateView, titleBar, tvNotify);
    }
    // id still holds the value set just before the failing lookup; e.g. if only stateView is
    // absent, the eight earlier lookups succeed and the message names stateView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
