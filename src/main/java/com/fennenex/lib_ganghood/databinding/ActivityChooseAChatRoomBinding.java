/*
 * Exposes the views of R.layout.activity_choose_a_chat_room as typed final fields, and offers
 * static factories that either inflate that layout or bind to a view already inflated from it.
 * Every inflate overload ends in the four-argument form, which passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads end in ViewDataBinding.bind in the same way.
 * A subclass supplies the actual view instances through the protected constructor, so each field
 * is set once and never reassigned.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityChooseAChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final AppCompatTextView otherChatRoomTips;

  @NonNull
  public final RecyclerView officialChatRoomList;

  @NonNull
  public final RecyclerView otherChatRoomList;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Stores the six views in the order the subclass passes them. _localFieldCount tells the base
   * class how many observable fields it must track for this binding.
   */
  protected ActivityChooseAChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view1, View view2, AppCompatTextView otherChatRoomTips, RecyclerView officialChatRoomList,
      RecyclerView otherChatRoomList, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
    this.otherChatRoomTips = otherChatRoomTips;
    this.officialChatRoomList = officialChatRoomList;
    this.otherChatRoomList = otherChatRoomList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChooseAChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component, so callers never have to supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseAChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToParent false, so the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChooseAChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseAChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<ActivityChooseAChatRoomBinding>inflateInternal(inflater, R.layout.activity_choose_a_chat_room, parent, attachToParent, bindingComponent);
  }

  public static ActivityChooseAChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseAChatRoomBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_choose_a_chat_room, because the
    // layout id decides which binding ViewDataBinding.bind builds.
    return (ActivityChooseAChatRoomBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_choose_a_chat_room);
  }
}
