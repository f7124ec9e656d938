/*
 * Binds the four text views of the view_circle_dispose layout into final fields, so callers can
 * reach them without looking each one up again. inflate adds the layout's views straight into a
 * parent the caller supplies. It then passes that parent to bind, so the parent itself becomes the
 * binding's root. bind searches for each child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class ViewCircleDisposeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvCommentAndCount;

  @NonNull
  public final AppCompatTextView tvGive;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  private ViewCircleDisposeBinding(@NonNull View rootView, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvCommentAndCount, @NonNull AppCompatTextView tvGive,
      @NonNull AppCompatTextView tvLikeCount) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvCommentAndCount = tvCommentAndCount;
    this.tvGive = tvGive;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleDisposeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated directly into parent, so a null parent is rejected up front with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater attaches the inflated views to parent when a non-null root is given without
    // an attach flag. bind then searches parent rather than a new root, which is why getRoot
    // returns the parent for bindings made here.
    inflater.inflate(R.layout.view_circle_dispose, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCircleDisposeBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.tvCollect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCommentAndCount;
      AppCompatTextView tvCommentAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAndCount == null) {
        break missingId;
      }

      id = R.id.tvGive;
      AppCompatTextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      AppCompatTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      return new ViewCircleDisposeBinding(rootView, tvCollect, tvCommentAndCount, tvGive,
          tvLikeCount);
    }
    // Reached only through a break. For example, if tvCollect is found but tvCommentAndCount is
    // not, id still holds R.id.tvCommentAndCount, so that resource name, in package:type/entry
    // form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
