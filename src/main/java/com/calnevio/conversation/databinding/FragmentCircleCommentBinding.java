/*
 * Inflates the fragment_circle_comment layout resource and resolves eight of its descendant views
 * by id into a holder whose final fields callers then use directly. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere. bind looks each id up in a fixed
 * order and builds the holder only when all eight are found. Otherwise it throws, naming the first
 * id that was absent. The holder keeps no state beyond these view references.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null when a caller sees it.
 */
public final class FragmentCircleCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cLayoutComment;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout fLayoutEmoji;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivLikeCircle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final AppCompatImageView tvSendComment;

  private FragmentCircleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayoutComment, @NonNull EditText etComment,
      @NonNull FrameLayout fLayoutEmoji, @NonNull AppCompatImageView ivEmoji,
      @NonNull AppCompatImageView ivLikeCircle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvComment, @NonNull AppCompatImageView tvSendComment) {
    this.rootView = rootView;
    this.cLayoutComment = cLayoutComment;
    this.etComment = etComment;
    this.fLayoutEmoji = fLayoutEmoji;
    this.ivEmoji = ivEmoji;
    this.ivLikeCircle = ivLikeCircle;
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind. That is the layout's top-level view, not any parent it
    // was added to.
    return rootView;
  }

  @NonNull
  public static FragmentCircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater return the layout's own root instead of the
    // parent, which is what bind casts. A parent, when given, still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.fragment_circle_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.cLayoutComment;
      // findChildViewById returns null when no descendant carries the id. Its result is generic,
      // so a view of another class under this id fails with ClassCastException at this assignment
      // rather than reaching the null check.
      ConstraintLayout cLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fLayoutEmoji;
      FrameLayout fLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (fLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivLikeCircle;
      AppCompatImageView ivLikeCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCircle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      AppCompatImageView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // after all lookups succeeded.
      return new FragmentCircleCommentBinding((ConstraintLayout) rootView, cLayoutComment,
          etComment, fLayoutEmoji, ivEmoji, ivLikeCircle, refreshLayout, rvComment, tvSendComment);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
