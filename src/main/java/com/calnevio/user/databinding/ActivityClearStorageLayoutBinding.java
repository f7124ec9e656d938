/*
 * Wraps the views of the activity_clear_storage_layout layout, three ItemViewSimple rows and a
 * title bar, in typed final fields. The inflate overloads inflate the layout and delegate to bind.
 * bind checks the four required children in order and builds the binding only when all exist,
 * throwing with the first missing id otherwise.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSimple;

public final class ActivityClearStorageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemViewSimple itemAll;

  @NonNull
  public final ItemViewSimple itemRuntime;

  @NonNull
  public final ItemViewSimple itemStorage;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Private, so every instance comes from bind with all four views already checked non-null.
   */
  private ActivityClearStorageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemViewSimple itemAll, @NonNull ItemViewSimple itemRuntime,
      @NonNull ItemViewSimple itemStorage, @NonNull GeneralTitleBar titleBar) {
    this.rootView = rootView;
    this.itemAll = itemAll;
    this.itemRuntime = itemRuntime;
    this.itemStorage = itemStorage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearStorageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearStorageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; a true attachToParent then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_clear_storage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearStorageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Stops at the first absent id in this order; for example, if only titleBar is missing, the
    // first three lookups succeed and id ends as R.id.titleBar.
    missingId: {
      id = R.id.itemAll;
      ItemViewSimple itemAll = ViewBindings.findChildViewById(rootView, id);
      if (itemAll == null) {
        break missingId;
      }

      id = R.id.itemRuntime;
      ItemViewSimple itemRuntime = ViewBindings.findChildViewById(rootView, id);
      if (itemRuntime == null) {
        break missingId;
      }

      id = R.id.itemStorage;
      ItemViewSimple itemStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemStorage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityClearStorageLayoutBinding((ConstraintLayout) rootView, itemAll,
          itemRuntime, itemStorage, titleBar);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
