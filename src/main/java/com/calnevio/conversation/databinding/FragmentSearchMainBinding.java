/*
 * Binds the fragment_search_main layout, a FrameLayout root holding a RecyclerView and a
 * StateView. inflate builds the tree without letting the inflater attach it and adds it to the
 * parent only on request. It then passes the root to bind, which finds both children by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;

public final class FragmentSearchMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView addfriendRv;

  @NonNull
  public final StateView stateView;

  private FragmentSearchMainBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addfriendRv, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.addfriendRv = addfriendRv;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainBinding bind(@NonNull View rootView) {
    // Each id is kept so the first missing view can be named in the exception.
    int id;
    missingId: {
      // If addfriendRv is absent, the break happens here with id at R.id.addfriendRv, and
      // stateView is never searched.
      id = R.id.addfriendRv;
      RecyclerView addfriendRv = ViewBindings.findChildViewById(rootView, id);
      if (addfriendRv == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike the ConstraintLayout roots of the other full
      // bindings, or the cast throws a ClassCastException.
      return new FragmentSearchMainBinding((FrameLayout) rootView, addfriendRv, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
