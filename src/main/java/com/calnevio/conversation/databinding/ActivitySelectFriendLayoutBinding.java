/*
 * Wraps the activity_select_friend_layout layout and exposes its root plus fifteen typed child
 * views, among them two RecyclerViews (rvFriends and selectedList), a search tag view, a
 * multi-state view and a contacts bar. Construction goes inflate, then bind, then the private
 * constructor. bind looks up all fifteen ids in declaration order and stops at the first one that
 * returns null, turning it into a NullPointerException with that id's resource name. Callers
 * therefore get either an exception or a binding with every field set, and the fields are final,
 * so the references stay fixed for the binding's lifetime.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.bar.ContactsBar;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivitySelectFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactsBar backBar;

  @NonNull
  public final AppCompatTextView btnHint;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * clContent is typed LinearLayout, so the view with that id must be a LinearLayout, or the
   * assignment from findChildViewById in bind fails with a ClassCastException; the same holds for
   * each field's declared type.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final AppCompatImageView imgFriend;

  @NonNull
  public final AppCompatImageView imgNotify;

  @NonNull
  public final ConstraintLayout itemFriendGroup;

  @NonNull
  public final ConstraintLayout itemGroup;

  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvNotify;

  private ActivitySelectFriendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactsBar backBar, @NonNull AppCompatTextView btnHint,
      @NonNull AppCompatTextView btnNext, @NonNull LinearLayout clContent,
      @NonNull AppCompatImageView imgFriend, @NonNull AppCompatImageView imgNotify,
      @NonNull ConstraintLayout itemFriendGroup, @NonNull ConstraintLayout itemGroup,
      @NonNull MultiStateView mStatusView, @NonNull RecyclerView rvFriends,
      @NonNull SearchTagView searchView, @NonNull RecyclerView selectedList,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView tvFriend, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.btnHint = btnHint;
    this.btnNext = btnNext;
    this.clContent = clContent;
    this.imgFriend = imgFriend;
    this.imgNotify = imgNotify;
    this.itemFriendGroup = itemFriendGroup;
    this.itemGroup = itemGroup;
    this.mStatusView = mStatusView;
    this.rvFriends = rvFriends;
    this.searchView = searchView;
    this.selectedList = selectedList;
    this.titleBar = titleBar;
    this.tvFriend = tvFriend;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent, so its
    // layout_ attributes are not turned into layout params and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent; a
    // true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any source, such as a view inflated elsewhere, as long as the fifteen ids
   * sit under it and the root is a ConstraintLayout.
   */
  @NonNull
  public static ActivitySelectFriendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.backBar;
      ContactsBar backBar = ViewBindings.findChildViewById(rootView, id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.btnHint;
      AppCompatTextView btnHint = ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgFriend;
      AppCompatImageView imgFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgFriend == null) {
        break missingId;
      }

      id = R.id.imgNotify;
      AppCompatImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.itemFriendGroup;
      ConstraintLayout itemFriendGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendGroup == null) {
        break missingId;
      }

      id = R.id.itemGroup;
      ConstraintLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.rvFriends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchTagView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectedList;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFriend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // Reached only after all fifteen null checks pass; the rootView cast is the one check still
      // left.
      return new ActivitySelectFriendLayoutBinding((ConstraintLayout) rootView, backBar, btnHint,
          btnNext, clContent, imgFriend, imgNotify, itemFriendGroup, itemGroup, mStatusView,
          rvFriends, searchView, selectedList, titleBar, tvFriend, tvNotify);
    }
    // id names the view whose lookup failed; for a layout missing both tvFriend and tvNotify, the
    // checks stop at tvFriend, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
