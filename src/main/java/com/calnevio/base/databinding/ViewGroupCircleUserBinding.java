/*
 * Binds the children of a layout that is inflated straight into a caller's ViewGroup, so that
 * parent itself becomes the binding root. inflate adds the layout's views to parent and then hands
 * parent to bind. bind looks up six child views by id in a fixed order and keeps them in final
 * fields. The first id that finds nothing stops the lookup, and its resource name goes into a
 * NullPointerException, so a binding is built only when every view exists.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;
import com.calnevio.base.view.ConversationAvatarView;
import com.calnevio.base.view.PrettyVipNameView;

public final class ViewGroupCircleUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConversationAvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivVisibleTag;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final TextView tvTime;

  private ViewGroupCircleUserBinding(@NonNull View rootView,
      @NonNull ConversationAvatarView ivAvatar, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivVisibleTag, @NonNull AppCompatTextView tvCircle,
      @NonNull PrettyVipNameView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivVisibleTag = ivVisibleTag;
    this.tvCircle = tvCircle;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCircleUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // because the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the new views to parent. Its
    // return value is dropped because bind looks the views up under parent, which getRoot later
    // returns.
    inflater.inflate(R.layout.view_group_circle_user, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupCircleUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is declared outside the block so it still holds the failing id after a break. For
    // example, if ivAvatar, ivLike and ivVisibleTag are found but tvCircle is not, id is
    // R.id.tvCircle and the exception names that resource.
    missingId: {
      id = R.id.ivAvatar;
      ConversationAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivVisibleTag;
      AppCompatImageView ivVisibleTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibleTag == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      AppCompatTextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewGroupCircleUserBinding(rootView, ivAvatar, ivLike, ivVisibleTag,
          tvCircle, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
