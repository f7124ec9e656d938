/*
 * Binds the edit-text layout root to six children found by id: a nested ConstraintLayout, a
 * RecyclerView, an InputEtView, a title bar and two text views. inflate produces the root
 * detached, optionally adds it to parent, and passes it to bind. bind resolves the ids in a fixed
 * order, from clPhone through tvTagNickName, and returns a binding only when every lookup
 * succeeds. The first null lookup ends the search and raises NullPointerException with that id's
 * resource name.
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

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: both are ConstraintLayout, but this one is a child found by its own
   * id, while rootView is the layout root itself.
   */
  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final RecyclerView editList;

  @NonNull
  public final InputEtView inputView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagNickName;

  private ActivityEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull RecyclerView editList,
      @NonNull InputEtView inputView, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTagNickName) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.editList = editList;
    this.inputView = inputView;
    this.titleBar = titleBar;
    this.tvTag = tvTag;
    this.tvTagNickName = tvTagNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The resulting root has no parent and no layout parameters taken from one, so the caller must
   * place it.
   */
  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clPhone;
      // findChildViewById returns null for an absent id; a view that exists under the id but is
      // not a ConstraintLayout fails this typed assignment with ClassCastException instead.
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.editList;
      RecyclerView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagNickName;
      AppCompatTextView tvTagNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNickName == null) {
        break missingId;
      }

      // rootView's cast is checked only here, after all six lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ActivityEditTextBinding((ConstraintLayout) rootView, clPhone, editList, inputView,
          titleBar, tvTag, tvTagNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
