/*
 * Holds typed references to the four child views of the activity_cloaking_object layout, whose
 * root must be a ConstraintLayout. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id in a fixed order and either returns a filled binding or throws on
 * the first id it cannot find. Callers show the view from getRoot and reach the children through
 * the public final fields, which do not change after construction.
 */
package com.calnevio.user.databinding;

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

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityCloakingObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCloakingObject;

  @NonNull
  public final AppCompatTextView textViewNotice;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSelectedObject;

  private ActivityCloakingObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCloakingObject, @NonNull AppCompatTextView textViewNotice,
      @NonNull GeneralTitleBar titleBar, @NonNull AppCompatTextView tvSelectedObject) {
    this.rootView = rootView;
    this.rvCloakingObject = rvCloakingObject;
    this.textViewNotice = textViewNotice;
    this.titleBar = titleBar;
    this.tvSelectedObject = tvSelectedObject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloakingObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root from its layout_
    // attributes, and the returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloakingObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it. Attaching is
    // left to the explicit addView below, so the returned root is the inflated layout itself and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_cloaking_object, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloakingObjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block leaves id holding the lookup that failed. Reaching the
    // return skips the error path entirely.
    missingId: {
      // The field rvCloakingObject maps to the id rvCloakingObject, not to a matching name. A renamed
      // id in the layout must be changed here too.
      id = R.id.rvCloakingObject;
      RecyclerView rvCloakingObject = ViewBindings.findChildViewById(rootView, id);
      if (rvCloakingObject == null) {
        break missingId;
      }

      id = R.id.textViewNotice;
      AppCompatTextView textViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSelectedObject;
      AppCompatTextView tvSelectedObject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedObject == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityCloakingObjectBinding((ConstraintLayout) rootView, rvCloakingObject,
          textViewNotice, titleBar, tvSelectedObject);
    }
    // getResourceName gives the full package:type/name form, so a failed title bar lookup produces
    // a message ending in :id/titleBar. Because the lookups run top to bottom, if both
    // textViewNotice and titleBar are absent, only textViewNotice is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
