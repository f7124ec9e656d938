/*
 * Binds the views of the activity_pretty_num_main layout to typed final fields. The inflate
 * overloads inflate that layout and pass the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up 23 child ids one after another and throws on the first one not
 * found. Only when all are found does it build the binding through the private constructor, so
 * every field of a returned instance is non-null and fixed. Three fields carry names that suggest
 * other widget types than the ones they actually hold, so each field's declared type is the one to
 * rely on.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ShareView;
import com.calnevio.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.basic.view.components.GeneralTitleBar;

/**
 * Holds no state beyond the final view references, so a binding stays valid for as long as the
 * inflated views themselves are in use.
 */
public final class ActivityPrettyNumMainBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ConstraintLayout and returned by getRoot; it is not one of
   * the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final AppCompatImageView imageView20;

  @NonNull
  public final AppCompatImageView imageViewInvite;

  @NonNull
  public final AppCompatImageView imageViewPretty;

  @NonNull
  public final AppCompatImageView imgSit;

  @NonNull
  public final AppCompatImageView ivExchangeGo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager on it, so the
   * caller must supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvInvitedFriends;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewExchangeList;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView tvActiveRules;

  /**
   * Typed as a ConstraintLayout container, not a TextView, so text methods are not available on
   * it; click handling or child lookups are what this type allows.
   */
  @NonNull
  public final ConstraintLayout tvAttentionNum;

  /**
   * Also a ConstraintLayout rather than a TextView; any text it shows lives in children that this
   * binding does not expose as fields.
   */
  @NonNull
  public final ConstraintLayout tvInviteFriend;

  @NonNull
  public final TextView tvInvitedFriendsCount;

  /**
   * Declared as a plain View, so only the base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewGift;

  /**
   * Private: bind calls it only after all 23 lookups succeeded, which is what makes every field
   * non-null.
   */
  private ActivityPrettyNumMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView20,
      @NonNull AppCompatImageView imageViewInvite, @NonNull AppCompatImageView imageViewPretty,
      @NonNull AppCompatImageView imgSit, @NonNull AppCompatImageView ivExchangeGo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvInvitedFriends,
      @NonNull NestedScrollView scrollView, @NonNull ShareView shareView, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView3,
      @NonNull TextView textViewExchangeList, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvActiveRules, @NonNull ConstraintLayout tvAttentionNum,
      @NonNull ConstraintLayout tvInviteFriend, @NonNull TextView tvInvitedFriendsCount,
      @NonNull View viewGift) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView20 = imageView20;
    this.imageViewInvite = imageViewInvite;
    this.imageViewPretty = imageViewPretty;
    this.imgSit = imgSit;
    this.ivExchangeGo = ivExchangeGo;
    this.refreshLayout = refreshLayout;
    this.rvInvitedFriends = rvInvitedFriends;
    this.scrollView = scrollView;
    this.shareView = shareView;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView3 = textView3;
    this.textViewExchangeList = textViewExchangeList;
    this.titleBar = titleBar;
    this.tvActiveRules = tvActiveRules;
    this.tvAttentionNum = tvAttentionNum;
    this.tvInviteFriend = tvInviteFriend;
    this.tvInvitedFriendsCount = tvInvitedFriendsCount;
    this.viewGift = viewGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes from XML have no
   * parent to apply against until it is added somewhere.
   */
  @NonNull
  public static ActivityPrettyNumMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrettyNumMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout root, which bind needs;
    // the parent, when given, is used only to create fitting layout params.
    View root = inflater.inflate(R.layout.activity_pretty_num_main, parent, false);
    // Passing true with a null parent throws a NullPointerException from this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrettyNumMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup leaves this block with id set to the id that was not found and falls
    // through to the throw below, so at most one missing view is ever reported.
    missingId: {
      id = R.id.imageView10;
      AppCompatImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      AppCompatImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageViewInvite;
      AppCompatImageView imageViewInvite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvite == null) {
        break missingId;
      }

      id = R.id.imageViewPretty;
      AppCompatImageView imageViewPretty = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPretty == null) {
        break missingId;
      }

      id = R.id.imgSit;
      AppCompatImageView imgSit = ViewBindings.findChildViewById(rootView, id);
      if (imgSit == null) {
        break missingId;
      }

      id = R.id.ivExchangeGo;
      AppCompatImageView ivExchangeGo = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeGo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvInvitedFriends;
      RecyclerView rvInvitedFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitedFriends == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewExchangeList;
      TextView textViewExchangeList = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvActiveRules;
      TextView tvActiveRules = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveRules == null) {
        break missingId;
      }

      id = R.id.tvAttentionNum;
      // The result is cast to ConstraintLayout at this assignment; if the view under this id has
      // another class, a ClassCastException is thrown instead of reaching the null check.
      ConstraintLayout tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tvInviteFriend;
      ConstraintLayout tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tvInvitedFriendsCount;
      TextView tvInvitedFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedFriendsCount == null) {
        break missingId;
      }

      id = R.id.viewGift;
      // Because the target type is View, any view found under this id matches, so this lookup can
      // fail only by returning null.
      View viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      // Reached only when all lookups passed; a root that is not a ConstraintLayout still fails at
      // this cast with ClassCastException.
      return new ActivityPrettyNumMainBinding((ConstraintLayout) rootView, imageView10, imageView20,
          imageViewInvite, imageViewPretty, imgSit, ivExchangeGo, refreshLayout, rvInvitedFriends,
          scrollView, shareView, textView, textView10, textView11, textView20, textView21, textView3,
          textViewExchangeList, titleBar, tvActiveRules, tvAttentionNum, tvInviteFriend,
          tvInvitedFriendsCount, viewGift);
    }
    // Example: with every lookup before refreshLayout passing and refreshLayout absent, id holds
    // R.id.refreshLayout, and the message ends with its resource name, which ends in
    // id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
