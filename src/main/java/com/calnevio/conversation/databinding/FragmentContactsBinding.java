/*
 * Binds the fragment_contacts layout to typed references for its contacts bar, recycler list,
 * search view, state view and title bar. inflate builds the view tree without letting the inflater
 * attach it and optionally adds it to the parent. It then hands the root to bind, which looks up
 * each child by id and builds the binding through the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so every public field is non-null once
 * a binding exists.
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
import com.calnevio.conversation.view.bar.ContactsBar;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactsBar contactBar;

  @NonNull
  public final RecyclerView contactRv;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final GeneralTitleBar titleBar;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull ContactsBar contactBar,
      @NonNull RecyclerView contactRv, @NonNull SearchTagView searchView,
      @NonNull StateView stateView, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.contactBar = contactBar;
    this.contactRv = contactRv;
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
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params for the root; attaching is done by hand below. When
    // attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Each id is kept so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order. If contactRv and titleBar are both absent, id ends as
      // R.id.contactRv at the break, and only that view is reported.
      id = R.id.contactBar;
      ContactsBar contactBar = ViewBindings.findChildViewById(rootView, id);
      if (contactBar == null) {
        break missingId;
      }

      id = R.id.contactRv;
      RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
      if (contactRv == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentContactsBinding((ConstraintLayout) rootView, contactBar, contactRv,
          searchView, stateView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
