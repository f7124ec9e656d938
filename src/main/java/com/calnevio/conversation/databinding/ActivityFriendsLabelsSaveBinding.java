/*
 * Binds the friends-labels-save layout and exposes fifteen child views, among them input, tag,
 * list and bar widgets, as public final fields. Inflation goes through the three-argument inflate,
 * which inflates detached, attaches only on request, and delegates to bind. bind resolves each
 * child in declaration order; the first id that yields no view ends the search and becomes the
 * subject of a thrown NullPointerException. A successful bind casts the root to ConstraintLayout
 * and passes it with all fifteen views to the private constructor, so no field of a returned
 * binding is null.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.work.view.state.StateView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.bar.ContactsBar;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.calnevio.base.view.text.TagTextView;

public final class ActivityFriendsLabelsSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnAddUser;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clEt;

  @NonNull
  public final ContactsBar contactBar;

  @NonNull
  public final AppCompatTextView delLabels;

  @NonNull
  public final AppCompatTextView editLabels;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TagTextView tagLabels;

  @NonNull
  public final TagTextView tagMembers;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final RecyclerView userAddRv;

  @NonNull
  public final View viewAddUser;

  /**
   * Declared as a ConstraintLayout despite its name, so the layout must use that class under this
   * id or the lookup assignment fails.
   */
  @NonNull
  public final ConstraintLayout viewBgBottom;

  @NonNull
  public final View viewBgEt;

  /**
   * Private so that bind is the only way to create an instance, which keeps every field backed by
   * a successful lookup.
   */
  private ActivityFriendsLabelsSaveBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView btnAddUser, @NonNull ConstraintLayout clAdd,
      @NonNull ConstraintLayout clEt, @NonNull ContactsBar contactBar,
      @NonNull AppCompatTextView delLabels, @NonNull AppCompatTextView editLabels,
      @NonNull InputEtView inputView, @NonNull StateView stateView, @NonNull TagTextView tagLabels,
      @NonNull TagTextView tagMembers, @NonNull GeneralTitleBar titleBar,
      @NonNull RecyclerView userAddRv, @NonNull View viewAddUser,
      @NonNull ConstraintLayout viewBgBottom, @NonNull View viewBgEt) {
    this.root = root;
    this.btnAddUser = btnAddUser;
    this.clAdd = clAdd;
    this.clEt = clEt;
    this.contactBar = contactBar;
    this.delLabels = delLabels;
    this.editLabels = editLabels;
    this.inputView = inputView;
    this.stateView = stateView;
    this.tagLabels = tagLabels;
    this.tagMembers = tagMembers;
    this.titleBar = titleBar;
    this.userAddRv = userAddRv;
    this.viewAddUser = viewAddUser;
    this.viewBgBottom = viewBgBottom;
    this.viewBgEt = viewBgEt;
  }

  /**
   * Returns the same root view that inflate produced or that was passed to bind, narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for a detached inflation with no parent; the caller attaches the returned root
   * later, for example by passing it to setContentView.
   */
  @NonNull
  public static ActivityFriendsLabelsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsLabelsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attachment happens through addView below so the
    // returned root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_friends_labels_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsLabelsSaveBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value is still readable after a break.
    int id;
    // Breaking this labeled block skips the constructor call and falls through to the exception,
    // so no partial binding is ever built.
    missingId: {
      id = R.id.btnAddUser;
      AppCompatTextView btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.clAdd;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.clEt;
      ConstraintLayout clEt = ViewBindings.findChildViewById(rootView, id);
      if (clEt == null) {
        break missingId;
      }

      id = R.id.contactBar;
      // findChildViewById returns a generic type cast at this assignment, so a view of another
      // class under this id raises ClassCastException instead of the missing-view error.
      ContactsBar contactBar = ViewBindings.findChildViewById(rootView, id);
      if (contactBar == null) {
        break missingId;
      }

      id = R.id.delLabels;
      AppCompatTextView delLabels = ViewBindings.findChildViewById(rootView, id);
      if (delLabels == null) {
        break missingId;
      }

      id = R.id.editLabels;
      AppCompatTextView editLabels = ViewBindings.findChildViewById(rootView, id);
      if (editLabels == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tagLabels;
      TagTextView tagLabels = ViewBindings.findChildViewById(rootView, id);
      if (tagLabels == null) {
        break missingId;
      }

      id = R.id.tagMembers;
      TagTextView tagMembers = ViewBindings.findChildViewById(rootView, id);
      if (tagMembers == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userAddRv;
      RecyclerView userAddRv = ViewBindings.findChildViewById(rootView, id);
      if (userAddRv == null) {
        break missingId;
      }

      id = R.id.viewAddUser;
      View viewAddUser = ViewBindings.findChildViewById(rootView, id);
      if (viewAddUser == null) {
        break missingId;
      }

      id = R.id.viewBgBottom;
      ConstraintLayout viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      id = R.id.viewBgEt;
      View viewBgEt = ViewBindings.findChildViewById(rootView, id);
      if (viewBgEt == null) {
        break missingId;
      }

      // All fifteen lookups succeeded when control reaches here; the root cast is the last step
      // that can fail.
      return new ActivityFriendsLabelsSaveBinding((ConstraintLayout) rootView, btnAddUser, clAdd,
          clEt, contactBar, delLabels, editLabels, inputView, stateView, tagLabels, tagMembers,
          titleBar, userAddRv, viewAddUser, viewBgBottom, viewBgEt);
    }
    // If the first thirteen views are found but viewAddUser is not, id holds R.id.viewAddUser and
    // the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
