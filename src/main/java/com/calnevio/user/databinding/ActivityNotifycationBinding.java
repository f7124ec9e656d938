/*
 * Inflates the activity_notifycation layout and keeps fifteen of its child views, plus the root
 * ConstraintLayout, in final fields. Both inflate overloads end in bind, which can also wrap a
 * view inflated elsewhere. bind looks each view up by id in a fixed order and builds the object
 * only when every lookup succeeds. Otherwise it throws NullPointerException naming the first id
 * not found, so no field of a built instance is null. Fields are assigned once, in the private
 * constructor, and never change.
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
import com.dorlarix.basic.view.components.ItemViewSwitch;

public final class ActivityNotifycationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under R.id.itemAutoRes, not an id spelled like this field, so renaming that id in the
   * layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final ItemViewSimple itemAuto;

  @NonNull
  public final ItemViewSimple itemBellsActive;

  @NonNull
  public final ItemViewSimple itemBellsUnActive;

  @NonNull
  public final ItemViewSwitch itemGroupNotification;

  @NonNull
  public final ItemViewSimple itemInvisibleLiveNotification;

  @NonNull
  public final ItemViewSimple itemKeepAlive;

  @NonNull
  public final ItemViewSwitch itemNoticeActive;

  @NonNull
  public final ItemViewSwitch itemShakeActive;

  @NonNull
  public final ItemViewSwitch itemShakeUnActive;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Typed as plain View and found under R.id.xxxxxx, so any view class carrying that id satisfies
   * the lookup.
   */
  @NonNull
  public final View extraView;

  /**
   * Only bind calls this, after all fifteen lookups succeeded. Arguments are positional and
   * several share a type (five ItemViewSimple, four ItemViewSwitch, four TextView), so swapping
   * two of them in the call still compiles but binds the wrong views.
   */
  private ActivityNotifycationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ItemViewSimple itemAuto, @NonNull ItemViewSimple itemBellsActive,
      @NonNull ItemViewSimple itemBellsUnActive, @NonNull ItemViewSwitch itemGroupNotification,
      @NonNull ItemViewSimple itemInvisibleLiveNotification,
      @NonNull ItemViewSimple itemKeepAlive, @NonNull ItemViewSwitch itemNoticeActive,
      @NonNull ItemViewSwitch itemShakeActive, @NonNull ItemViewSwitch itemShakeUnActive,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull GeneralTitleBar titleBar, @NonNull View extraView) {
    this.rootLayout = rootLayout;
    this.itemAuto = itemAuto;
    this.itemBellsActive = itemBellsActive;
    this.itemBellsUnActive = itemBellsUnActive;
    this.itemGroupNotification = itemGroupNotification;
    this.itemInvisibleLiveNotification = itemInvisibleLiveNotification;
    this.itemKeepAlive = itemKeepAlive;
    this.itemNoticeActive = itemNoticeActive;
    this.itemShakeActive = itemShakeActive;
    this.itemShakeUnActive = itemShakeUnActive;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.titleBar = titleBar;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters come from it, but attach is false so the inflater
    // returns the inflated root itself. With true it would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_notifycation, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifycationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. If itemAutoRes and
      // itemBellsActive are found but itemBellsUnActive is not, id still holds
      // R.id.itemBellsUnActive at the break and later ids are never checked.
      id = R.id.itemAutoRes;
      // The result type is taken from the assignment, so a view of another class under this id
      // fails here with ClassCastException rather than taking the missing-view path.
      ItemViewSimple itemAuto = ViewBindings.findChildViewById(rootView, id);
      if (itemAuto == null) {
        break missingId;
      }

      id = R.id.itemBellsActive;
      ItemViewSimple itemBellsActive = ViewBindings.findChildViewById(rootView, id);
      if (itemBellsActive == null) {
        break missingId;
      }

      id = R.id.itemBellsUnActive;
      ItemViewSimple itemBellsUnActive = ViewBindings.findChildViewById(rootView, id);
      if (itemBellsUnActive == null) {
        break missingId;
      }

      id = R.id.itemGroupNotification;
      ItemViewSwitch itemGroupNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupNotification == null) {
        break missingId;
      }

      id = R.id.itemInvisibleLiveNotification;
      ItemViewSimple itemInvisibleLiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemInvisibleLiveNotification == null) {
        break missingId;
      }

      id = R.id.itemKeepAlive;
      ItemViewSimple itemKeepAlive = ViewBindings.findChildViewById(rootView, id);
      if (itemKeepAlive == null) {
        break missingId;
      }

      id = R.id.itemNoticeActive;
      ItemViewSwitch itemNoticeActive = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeActive == null) {
        break missingId;
      }

      id = R.id.itemShakeActive;
      ItemViewSwitch itemShakeActive = ViewBindings.findChildViewById(rootView, id);
      if (itemShakeActive == null) {
        break missingId;
      }

      id = R.id.itemShakeUnActive;
      ItemViewSwitch itemShakeUnActive = ViewBindings.findChildViewById(rootView, id);
      if (itemShakeUnActive == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xxxxxx;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root passes every lookup and then fails at
      // this cast with ClassCastException.
      return new ActivityNotifycationBinding((ConstraintLayout) rootView, itemAuto,
          itemBellsActive, itemBellsUnActive, itemGroupNotification,
          itemInvisibleLiveNotification, itemKeepAlive, itemNoticeActive, itemShakeActive,
          itemShakeUnActive, textView1, textView3, textView4, textView5, titleBar, extraView);
    }
    // getResourceName returns the full package:id/name form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
