/*
 * Binds the forward screen layout to typed view references, including a ContactsBar, a
 * SearchTagView, a MultiStateView and the two RecyclerViews rvList and rvSelected. The inflate
 * overloads inflate R.layout.activity_forward_layout and pass its root to bind. bind looks up nine
 * children under the root in order. It builds the binding only when all nine are found and the
 * root is a ConstraintLayout; otherwise it throws for the first missing id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.bar.ContactsBar;
import com.calnevio.base.view.MultiStateView;
import com.dorlarix.basic.view.SearchTagView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactsBar contactBar;

  @NonNull
  public final AppCompatImageView imgNotify;

  /**
   * A ConstraintLayout container of its own, found as a descendant of the root.
   */
  @NonNull
  public final ConstraintLayout itemGroup;

  @NonNull
  public final MultiStateView mStatusView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final SearchTagView searchView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Declared as a plain TextView, unlike the AppCompat view types of other fields.
   */
  @NonNull
  public final TextView tvNotify;

  private ActivityForwardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactsBar contactBar, @NonNull AppCompatImageView imgNotify,
      @NonNull ConstraintLayout itemGroup, @NonNull MultiStateView mStatusView,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvSelected,
      @NonNull SearchTagView searchView, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.contactBar = contactBar;
    this.imgNotify = imgNotify;
    this.itemGroup = itemGroup;
    this.mStatusView = mStatusView;
    this.rvList = rvList;
    this.rvSelected = rvSelected;
    this.searchView = searchView;
    this.titleBar = titleBar;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends LayoutParams to the root without attaching it, so the returned binding wraps the
   * layout's own root view. The root is added to parent only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static ActivityForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups stop at the first null. For example, a layout without mStatusView fails with
   * R.id.mStatusView left in id, and rvList through tvNotify are never looked up.
   */
  @NonNull
  public static ActivityForwardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.contactBar;
      ContactsBar contactBar = ViewBindings.findChildViewById(rootView, id);
      if (contactBar == null) {
        break missingId;
      }

      id = R.id.imgNotify;
      AppCompatImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.itemGroup;
      ConstraintLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      MultiStateView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSelected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchTagView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // All nine views are non-null here. The cast still requires the root itself to be a
      // ConstraintLayout.
      return new ActivityForwardLayoutBinding((ConstraintLayout) rootView, contactBar, imgNotify,
          itemGroup, mStatusView, rvList, rvSelected, searchView, titleBar, tvNotify);
    }
    // Resolves id to its resource name so the message names the view, for example one ending in
    // id/mStatusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
