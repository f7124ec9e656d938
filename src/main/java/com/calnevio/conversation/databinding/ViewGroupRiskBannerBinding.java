/*
 * Binds the two image views and two text views of the view_group_risk_banner layout into final
 * fields. inflate places the layout's views directly inside the caller's parent and hands that
 * parent to bind. The parent is therefore what getRoot returns. bind resolves each child by id in
 * a fixed order. It either returns a fully populated binding or throws a NullPointerException
 * naming the first id that did not resolve.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class ViewGroupRiskBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivRiskClose;

  @NonNull
  public final AppCompatImageView ivRiskNotice;

  @NonNull
  public final AppCompatTextView tvRiskDetail;

  @NonNull
  public final AppCompatTextView tvRiskNotice;

  private ViewGroupRiskBannerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivRiskClose, @NonNull AppCompatImageView ivRiskNotice,
      @NonNull AppCompatTextView tvRiskDetail, @NonNull AppCompatTextView tvRiskNotice) {
    this.rootView = rootView;
    this.ivRiskClose = ivRiskClose;
    this.ivRiskNotice = ivRiskNotice;
    this.tvRiskDetail = tvRiskDetail;
    this.tvRiskNotice = tvRiskNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupRiskBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because the views are inflated into parent and not under their own root, parent cannot be
    // null; a null one fails here with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater attaches the inflated views to parent when a non-null root is passed without
    // an attach flag; parent then serves as the root searched by bind.
    inflater.inflate(R.layout.view_group_risk_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupRiskBannerBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so whatever id holds at a break is the child
      // that was not found.
      id = R.id.ivRiskClose;
      AppCompatImageView ivRiskClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskClose == null) {
        break missingId;
      }

      id = R.id.ivRiskNotice;
      AppCompatImageView ivRiskNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskNotice == null) {
        break missingId;
      }

      id = R.id.tvRiskDetail;
      AppCompatTextView tvRiskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskDetail == null) {
        break missingId;
      }

      id = R.id.tvRiskNotice;
      AppCompatTextView tvRiskNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskNotice == null) {
        break missingId;
      }

      return new ViewGroupRiskBannerBinding(rootView, ivRiskClose, ivRiskNotice, tvRiskDetail,
          tvRiskNotice);
    }
    // Example: with ivRiskClose and ivRiskNotice present but tvRiskDetail absent, the block breaks
    // with id equal to R.id.tvRiskDetail, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
