/*
 * Binds two RecyclerViews and two ItemViewSimple views from the view_group_member_list layout into
 * final fields. inflate adds the layout's views straight into the caller's parent, so the parent
 * becomes the binding root. bind searches that root for each child by id in declaration order. It
 * either returns the binding or throws naming the first id it could not find. The private
 * constructor is reached only from bind, once every lookup has succeeded.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ViewGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView activeMembers;

  @NonNull
  public final ItemViewSimple tvActiveTab;

  @NonNull
  public final ItemViewSimple memTab;

  @NonNull
  public final RecyclerView ryMembers;

  private ViewGroupMemberListBinding(@NonNull View rootView,
      @NonNull RecyclerView activeMembers, @NonNull ItemViewSimple tvActiveTab,
      @NonNull ItemViewSimple memTab, @NonNull RecyclerView ryMembers) {
    this.rootView = rootView;
    this.activeMembers = activeMembers;
    this.tvActiveTab = tvActiveTab;
    this.memTab = memTab;
    this.ryMembers = ryMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are inflated into it rather than under a
    // new root; null fails with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag attaches the new views to parent, so bind
    // is given parent and getRoot later returns it.
    inflater.inflate(R.layout.view_group_member_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupMemberListBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in the order of the fields and stop at the first miss.
      id = R.id.activeMembers;
      RecyclerView activeMembers = ViewBindings.findChildViewById(rootView, id);
      if (activeMembers == null) {
        break missingId;
      }

      id = R.id.tvActiveTab;
      ItemViewSimple tvActiveTab = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTab == null) {
        break missingId;
      }

      id = R.id.memTab;
      ItemViewSimple memTab = ViewBindings.findChildViewById(rootView, id);
      if (memTab == null) {
        break missingId;
      }

      id = R.id.ryMembers;
      RecyclerView ryMembers = ViewBindings.findChildViewById(rootView, id);
      if (ryMembers == null) {
        break missingId;
      }

      return new ViewGroupMemberListBinding(rootView, activeMembers, tvActiveTab, memTab, ryMembers);
    }
    // Example: if activeMembers and tvActiveTab are found but memTab is absent, id holds
    // R.id.memTab when the block is left, so memTab's package:type/entry name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
