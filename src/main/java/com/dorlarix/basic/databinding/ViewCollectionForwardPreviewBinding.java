/*
 * Binds the forward-preview layout under a ConstraintLayout root. inflate creates it from
 * R.layout.view_collection_forward_preview and passes the root to bind. bind resolves two Groups
 * and four AppCompatTextViews before building the instance. It succeeds only if all six ids are
 * present, and otherwise throws naming the first one missing in lookup order.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewCollectionForwardPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupPreview1;

  @NonNull
  public final Group groupPreview2;

  @NonNull
  public final AppCompatTextView previewContent1;

  @NonNull
  public final AppCompatTextView previewContent2;

  @NonNull
  public final AppCompatTextView previewName1;

  @NonNull
  public final AppCompatTextView previewName2;

  /**
   * Private and reached only from bind, after all six lookups returned non-null views.
   */
  private ViewCollectionForwardPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPreview1, @NonNull Group groupPreview2,
      @NonNull AppCompatTextView previewContent1, @NonNull AppCompatTextView previewContent2,
      @NonNull AppCompatTextView previewName1, @NonNull AppCompatTextView previewName2) {
    this.rootView = rootView;
    this.groupPreview1 = groupPreview1;
    this.groupPreview2 = groupPreview2;
    this.previewContent1 = previewContent1;
    this.previewContent2 = previewContent2;
    this.previewName1 = previewName1;
    this.previewName2 = previewName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionForwardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not parent, is returned and bound, while parent
    // still supplies its LayoutParams. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_collection_forward_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionForwardPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order gpPreview1, gpPreview2, previewContent1, previewContent2, previewName1,
    // previewName2 decides which id is reported. If both gpPreview2 and previewName1 are missing,
    // gpPreview2 is named.
    missingId: {
      // The Groups are looked up like any other child. A view of a different type under this id
      // throws ClassCastException at the assignment.
      id = R.id.gpPreview1;
      Group groupPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview1 == null) {
        break missingId;
      }

      id = R.id.gpPreview2;
      Group groupPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview2 == null) {
        break missingId;
      }

      id = R.id.previewContent1;
      AppCompatTextView previewContent1 = ViewBindings.findChildViewById(rootView, id);
      if (previewContent1 == null) {
        break missingId;
      }

      id = R.id.previewContent2;
      AppCompatTextView previewContent2 = ViewBindings.findChildViewById(rootView, id);
      if (previewContent2 == null) {
        break missingId;
      }

      id = R.id.previewName1;
      AppCompatTextView previewName1 = ViewBindings.findChildViewById(rootView, id);
      if (previewName1 == null) {
        break missingId;
      }

      id = R.id.previewName2;
      AppCompatTextView previewName2 = ViewBindings.findChildViewById(rootView, id);
      if (previewName2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewCollectionForwardPreviewBinding((ConstraintLayout) rootView, groupPreview1,
          groupPreview2, previewContent1, previewContent2, previewName1, previewName2);
    }
    // id still holds the failed lookup's id here, since each break directly follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
