/*
 * Holds typed references to the views of the activity_about layout, whose root must be a
 * ConstraintLayout. inflate creates the layout and hands its root to bind. bind looks up fifteen
 * required children by id in a fixed order and builds an instance only once all are found. The
 * first missing view aborts with a NullPointerException that names its resource.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are set once in the private constructor. bind calls that constructor
   * only after every lookup has succeeded, so they are never null afterwards.
   */
  @NonNull
  public final ItemViewSimple itemAppVersion;

  @NonNull
  public final ItemViewSimple itemCheckUpdate;

  @NonNull
  public final ItemViewSimple itemHelpCenter;

  @NonNull
  public final ItemViewSimple itemInfoCollect;

  @NonNull
  public final ItemViewSimple itemInfoPermissions;

  @NonNull
  public final ItemViewSimple itemOfficialWebsite;

  /**
   * itemPrivacyProto, itemSplite, itemUserProtocol and textView are plain TextViews, unlike the
   * ItemViewSimple rows. A layout view of another class would throw ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final TextView itemPrivacyProto;

  @NonNull
  public final ItemViewSimple itemQuestionBack;

  @NonNull
  public final ItemViewSimple itemShare;

  @NonNull
  public final ItemViewSimple itemShareList;

  @NonNull
  public final TextView itemSplite;

  @NonNull
  public final TextView itemUserProtocol;

  @NonNull
  public final ItemViewSimple itemWebLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSimple itemAppVersion, @NonNull ItemViewSimple itemCheckUpdate,
      @NonNull ItemViewSimple itemHelpCenter, @NonNull ItemViewSimple itemInfoCollect,
      @NonNull ItemViewSimple itemInfoPermissions, @NonNull ItemViewSimple itemOfficialWebsite,
      @NonNull TextView itemPrivacyProto, @NonNull ItemViewSimple itemQuestionBack,
      @NonNull ItemViewSimple itemShare, @NonNull ItemViewSimple itemShareList,
      @NonNull TextView itemSplite, @NonNull TextView itemUserProtocol,
      @NonNull ItemViewSimple itemWebLogin, @NonNull TextView textView,
      @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemAppVersion = itemAppVersion;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemHelpCenter = itemHelpCenter;
    this.itemInfoCollect = itemInfoCollect;
    this.itemInfoPermissions = itemInfoPermissions;
    this.itemOfficialWebsite = itemOfficialWebsite;
    this.itemPrivacyProto = itemPrivacyProto;
    this.itemQuestionBack = itemQuestionBack;
    this.itemShare = itemShare;
    this.itemShareList = itemShareList;
    this.itemSplite = itemSplite;
    this.itemUserProtocol = itemUserProtocol;
    this.itemWebLogin = itemWebLogin;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply. attachToRoot false stops the
    // inflater from adding the view, so the call returns the layout root rather than the parent,
    // and the view is added explicitly below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. Lookups run in field order, so if itemShare and titleBar are both absent, only
    // itemShare is reported.
    missingId: {
      id = R.id.itemAppVersion;
      ItemViewSimple itemAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemAppVersion == null) {
        break missingId;
      }

      id = R.id.itemCheckUpdate;
      ItemViewSimple itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.itemHelpCenter;
      ItemViewSimple itemHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpCenter == null) {
        break missingId;
      }

      id = R.id.itemInfoCollect;
      ItemViewSimple itemInfoCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoCollect == null) {
        break missingId;
      }

      id = R.id.itemInfoPermissions;
      ItemViewSimple itemInfoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoPermissions == null) {
        break missingId;
      }

      id = R.id.itemOfficialWebsite;
      ItemViewSimple itemOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (itemOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.itemPrivacyProto;
      TextView itemPrivacyProto = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyProto == null) {
        break missingId;
      }

      id = R.id.itemQuestionBack;
      ItemViewSimple itemQuestionBack = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionBack == null) {
        break missingId;
      }

      id = R.id.itemShare;
      ItemViewSimple itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.itemShareList;
      ItemViewSimple itemShareList = ViewBindings.findChildViewById(rootView, id);
      if (itemShareList == null) {
        break missingId;
      }

      id = R.id.itemSplite;
      TextView itemSplite = ViewBindings.findChildViewById(rootView, id);
      if (itemSplite == null) {
        break missingId;
      }

      id = R.id.itemUserProtocol;
      TextView itemUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProtocol == null) {
        break missingId;
      }

      id = R.id.itemWebLogin;
      ItemViewSimple itemWebLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemWebLogin == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, itemAppVersion,
          itemCheckUpdate, itemHelpCenter, itemInfoCollect, itemInfoPermissions,
          itemOfficialWebsite, itemPrivacyProto, itemQuestionBack, itemShare, itemShareList,
          itemSplite, itemUserProtocol, itemWebLogin, textView, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
