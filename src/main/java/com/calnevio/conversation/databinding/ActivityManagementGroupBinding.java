/*
 * Holds typed references to every required view of the activity_management_group layout. Callers
 * can then reach the title bar, the ItemViewSingle and ItemViewSwitch rows, the Group and the
 * three AppCompatTextView views without doing their own lookups. inflate builds the view tree and
 * passes its root to bind, or callers can call bind directly on a tree they already inflated. bind
 * looks up each child by id in a fixed order and throws at the first one that is absent, so a
 * returned binding has every field set. All fields are final and are assigned once, in the private
 * constructor.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityManagementGroupBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot; bind fills it by casting
   * the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view whose id is groupManagerTitleBar, not titleBar, so renaming that id in the
   * layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final ItemViewSingle itemActive;

  @NonNull
  public final ItemViewSingle itemApplyList;

  @NonNull
  public final ItemViewSwitch itemGroupMemberHelp;

  @NonNull
  public final ItemViewSingle itemGroupPretty;

  @NonNull
  public final ItemViewSwitch itemHintGroupCount;

  @NonNull
  public final ItemViewSingle itemLimit;

  @NonNull
  public final ItemViewSingle itemNoSpeaking;

  @NonNull
  public final ItemViewSingle itemScoreSetting;

  @NonNull
  public final ItemViewSingle itemSlientList;

  /**
   * A ConstraintLayout Group helper rather than a content view; bind finds and checks it like the
   * others, so the layout must declare a view with this id.
   */
  @NonNull
  public final Group managerGroup;

  @NonNull
  public final AppCompatTextView splaceMemberManager;

  @NonNull
  public final AppCompatTextView splaceSetting;

  @NonNull
  public final AppCompatTextView splaceStyle;

  @NonNull
  public final ItemViewSingle tvAddGroupStyle;

  @NonNull
  public final ItemViewSingle tvChangeGroup;

  @NonNull
  public final ItemViewSingle tvEditing;

  @NonNull
  public final ItemViewSingle tvFindGroupStyle;

  @NonNull
  public final ItemViewSingle tvHighGroup;

  @NonNull
  public final ItemViewSwitch tvNoName;

  @NonNull
  public final ItemViewSingle tvSetManager;

  @NonNull
  public final ItemViewSingle tvSetSupperManager;

  /**
   * Only bind calls this, after it has confirmed that every argument is non-null; the private
   * access keeps instances from being built with views that were never checked.
   */
  private ActivityManagementGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar titleBar, @NonNull ItemViewSingle itemActive,
      @NonNull ItemViewSingle itemApplyList, @NonNull ItemViewSwitch itemGroupMemberHelp,
      @NonNull ItemViewSingle itemGroupPretty, @NonNull ItemViewSwitch itemHintGroupCount,
      @NonNull ItemViewSingle itemLimit, @NonNull ItemViewSingle itemNoSpeaking,
      @NonNull ItemViewSingle itemScoreSetting, @NonNull ItemViewSingle itemSlientList,
      @NonNull Group managerGroup, @NonNull AppCompatTextView splaceMemberManager,
      @NonNull AppCompatTextView splaceSetting, @NonNull AppCompatTextView splaceStyle,
      @NonNull ItemViewSingle tvAddGroupStyle, @NonNull ItemViewSingle tvChangeGroup,
      @NonNull ItemViewSingle tvEditing, @NonNull ItemViewSingle tvFindGroupStyle,
      @NonNull ItemViewSingle tvHighGroup, @NonNull ItemViewSwitch tvNoName,
      @NonNull ItemViewSingle tvSetManager, @NonNull ItemViewSingle tvSetSupperManager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.itemActive = itemActive;
    this.itemApplyList = itemApplyList;
    this.itemGroupMemberHelp = itemGroupMemberHelp;
    this.itemGroupPretty = itemGroupPretty;
    this.itemHintGroupCount = itemHintGroupCount;
    this.itemLimit = itemLimit;
    this.itemNoSpeaking = itemNoSpeaking;
    this.itemScoreSetting = itemScoreSetting;
    this.itemSlientList = itemSlientList;
    this.managerGroup = managerGroup;
    this.splaceMemberManager = splaceMemberManager;
    this.splaceSetting = splaceSetting;
    this.splaceStyle = splaceStyle;
    this.tvAddGroupStyle = tvAddGroupStyle;
    this.tvChangeGroup = tvChangeGroup;
    this.tvEditing = tvEditing;
    this.tvFindGroupStyle = tvFindGroupStyle;
    this.tvHighGroup = tvHighGroup;
    this.tvNoName = tvNoName;
    this.tvSetManager = tvSetManager;
    this.tvSetSupperManager = tvSetSupperManager;
  }

  /**
   * Returns the root stored at construction, the same object bind received, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is added to no container and has no parent
   * from which to build its LayoutParams.
   */
  @NonNull
  public static ActivityManagementGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityManagementGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's LayoutParams. Attaching
    // here would make the inflater return parent instead of the layout's root, and bind needs the
    // root, so any attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_management_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so when a view is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. It throws NullPointerException naming the
   * first missing id, and ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityManagementGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if the title bar and itemActive are found but itemApplyList is not, id equals
    // R.id.itemApplyList when the block is left. No later view is looked up, and the exception
    // names that entry.
    missingId: {
      id = R.id.groupManagerTitleBar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id. A view with this id but of another class fails here with
      // ClassCastException, not with the missing-view message.
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.itemActive;
      ItemViewSingle itemActive = ViewBindings.findChildViewById(rootView, id);
      if (itemActive == null) {
        break missingId;
      }

      id = R.id.itemApplyList;
      ItemViewSingle itemApplyList = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyList == null) {
        break missingId;
      }

      id = R.id.itemGroupMemberHelp;
      ItemViewSwitch itemGroupMemberHelp = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupMemberHelp == null) {
        break missingId;
      }

      id = R.id.itemGroupPretty;
      ItemViewSingle itemGroupPretty = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupPretty == null) {
        break missingId;
      }

      id = R.id.itemHintGroupCount;
      ItemViewSwitch itemHintGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (itemHintGroupCount == null) {
        break missingId;
      }

      id = R.id.itemLimit;
      ItemViewSingle itemLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemLimit == null) {
        break missingId;
      }

      id = R.id.itemNoSpeaking;
      ItemViewSingle itemNoSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (itemNoSpeaking == null) {
        break missingId;
      }

      id = R.id.itemScoreSetting;
      ItemViewSingle itemScoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreSetting == null) {
        break missingId;
      }

      id = R.id.itemSlientList;
      ItemViewSingle itemSlientList = ViewBindings.findChildViewById(rootView, id);
      if (itemSlientList == null) {
        break missingId;
      }

      id = R.id.managerGroup;
      Group managerGroup = ViewBindings.findChildViewById(rootView, id);
      if (managerGroup == null) {
        break missingId;
      }

      id = R.id.splaceMemberManager;
      AppCompatTextView splaceMemberManager = ViewBindings.findChildViewById(rootView, id);
      if (splaceMemberManager == null) {
        break missingId;
      }

      id = R.id.splaceSetting;
      AppCompatTextView splaceSetting = ViewBindings.findChildViewById(rootView, id);
      if (splaceSetting == null) {
        break missingId;
      }

      id = R.id.splaceStyle;
      AppCompatTextView splaceStyle = ViewBindings.findChildViewById(rootView, id);
      if (splaceStyle == null) {
        break missingId;
      }

      id = R.id.tvAddGroupStyle;
      ItemViewSingle tvAddGroupStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroupStyle == null) {
        break missingId;
      }

      id = R.id.tvChangeGroup;
      ItemViewSingle tvChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGroup == null) {
        break missingId;
      }

      id = R.id.tvEditing;
      ItemViewSingle tvEditing = ViewBindings.findChildViewById(rootView, id);
      if (tvEditing == null) {
        break missingId;
      }

      id = R.id.tvFindGroupStyle;
      ItemViewSingle tvFindGroupStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvFindGroupStyle == null) {
        break missingId;
      }

      id = R.id.tvHighGroup;
      ItemViewSingle tvHighGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvHighGroup == null) {
        break missingId;
      }

      id = R.id.tvNoName;
      ItemViewSwitch tvNoName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoName == null) {
        break missingId;
      }

      id = R.id.tvSetManager;
      ItemViewSingle tvSetManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSetManager == null) {
        break missingId;
      }

      // This is the last of the twenty-two lookups; reaching the return means every child was
      // found.
      id = R.id.tvSetSupperManager;
      ItemViewSingle tvSetSupperManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSetSupperManager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a tree that is missing a child reports
      // the missing id even if its root is the wrong type. Arguments are positional, so two views
      // of the same type placed in swapped order would still compile but bind the wrong rows.
      return new ActivityManagementGroupBinding((ConstraintLayout) rootView, titleBar, itemActive,
          itemApplyList, itemGroupMemberHelp, itemGroupPretty, itemHintGroupCount, itemLimit,
          itemNoSpeaking, itemScoreSetting, itemSlientList, managerGroup, splaceMemberManager,
          splaceSetting, splaceStyle, tvAddGroupStyle, tvChangeGroup, tvEditing, tvFindGroupStyle,
          tvHighGroup, tvNoName, tvSetManager, tvSetSupperManager);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // shows the id as written in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole rather than returning an object with a null field, which is what
    // lets every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
