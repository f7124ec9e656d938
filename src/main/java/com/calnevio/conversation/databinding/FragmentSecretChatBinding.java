/*
 * Gives typed access to the fragment_secret_chat layout. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up six required child views by ID and
 * hands them, with the root, to the private constructor. Callers then use the public final fields
 * for the children and getRoot for the root. If any required view is absent, bind throws a
 * NullPointerException instead of returning a partly filled binding.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.GotoTopButton;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class FragmentSecretChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; every other field is a view found
   * below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GotoTopButton btnGoto;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private FragmentSecretChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull GotoTopButton btnGoto, @NonNull RecyclerView historyList,
      @NonNull ConstraintLayout layoutRoot, @NonNull SearchTagView searchView,
      @NonNull StateView stateView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.btnGoto = btnGoto;
    this.historyList = historyList;
    this.layoutRoot = layoutRoot;
    this.searchView = searchView;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies the layout params. Attaching is done by hand below so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_secret_chat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order btnGoto, historyList, layoutRoot, searchView, stateView, titleBar.
    // If several views are missing, the exception names the earliest one in that order.
    missingId: {
      id = R.id.btnGoto;
      // findChildViewById returns null when no view with this ID is found. A view that has the ID
      // but another type fails the typed assignment with a ClassCastException.
      GotoTopButton btnGoto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchTagView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentSecretChatBinding((ConstraintLayout) rootView, btnGoto, historyList,
          layoutRoot, searchView, stateView, titleBar);
    }
    // Reached only after a break, with id holding the missing view's ID. getResourceName turns
    // that ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
