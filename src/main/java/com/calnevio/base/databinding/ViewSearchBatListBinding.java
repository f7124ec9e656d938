/*
 * Binds the view_search_bat_list layout and exposes its list, its swipe-to-refresh container and
 * its state view. Other bindings create their own root, but inflate here attaches the layout's
 * views directly into a required parent and binds against that parent, so the parent becomes the
 * binding's root.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.work.view.state.StateView;

public final class ViewSearchBatListBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind. It is typed as a plain View
   * because the caller supplies the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final SwipeRefreshLayout searchSrl;

  @NonNull
  public final StateView stateView;

  private ViewSearchBatListBinding(@NonNull View rootView, @NonNull RecyclerView searchRv,
      @NonNull SwipeRefreshLayout searchSrl, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.searchRv = searchRv;
    this.searchSrl = searchSrl;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the explicit check throws NullPointerException with the message parent
   * before anything is inflated. The two-argument inflate attaches the new views to parent, and
   * bind then searches parent for the three ids.
   */
  @NonNull
  public static ViewSearchBatListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_search_bat_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBatListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the failing id and jumps to the throw. searchRv is checked
    // first, then searchSrl, then stateView.
    missingId: {
      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.searchSrl;
      SwipeRefreshLayout searchSrl = ViewBindings.findChildViewById(rootView, id);
      if (searchSrl == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new ViewSearchBatListBinding(rootView, searchRv, searchSrl, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
