/*
 * Binds the fragment_remind layout, whose root is itself the RecyclerView exposed as remindList,
 * so rootView and remindList are the same object. inflate builds the tree and hands it to bind,
 * which needs no id lookups.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnevio.conversation.R;

public final class FragmentRemindBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView remindList;

  private FragmentRemindBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView remindList) {
    this.rootView = rootView;
    this.remindList = remindList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checks are this explicit null test and the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    RecyclerView remindList = (RecyclerView) rootView;

    return new FragmentRemindBinding((RecyclerView) rootView, remindList);
  }
}
