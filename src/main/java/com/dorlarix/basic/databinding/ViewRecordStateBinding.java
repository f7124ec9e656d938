/*
 * Binds the view_record_state layout by adding its views to a caller-supplied parent and then
 * treating that parent as the root. As a result, getRoot returns the parent. The two child fields
 * are filled from the IDs imgOs and tvWebLoginNotice, and bind throws if either is absent.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;

public final class ViewRecordStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final TextView tvNotice;

  private ViewRecordStateBinding(@NonNull View rootView, @NonNull AppCompatImageView ivState,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with a NullPointerException named
    // parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView call
    // follows.
    inflater.inflate(R.layout.view_record_state, parent);
    // parent, not the inflated view, is passed as the root, so the lookups run over everything
    // under parent, including any children it already had.
    return bind(parent);
  }

  @NonNull
  public static ViewRecordStateBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break the exception names the first one that was
    // not found.
    int id;
    missingId: {
      id = R.id.imgOs;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvWebLoginNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns whatever View type parent is.
      return new ViewRecordStateBinding(rootView, ivState, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
