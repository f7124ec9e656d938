/*
 * Binds the layout_good_num_share layout, a FrameLayout root holding five image views and five
 * text views whose names match in pairs. The inflate method builds the tree detached from parent,
 * adds it only when attachToParent is set, and passes the root to bind. The bind method resolves
 * all ten children by ID in a fixed order, image views first, and calls the private constructor
 * only when every lookup succeeds. The first absent child ends the search with a
 * NullPointerException naming its ID, and a root that is not a FrameLayout fails the cast.
 */
package com.calnevio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class LayoutGoodNumShareBinding implements ViewBinding {

  // Returned by getRoot; bind casts the inflated or supplied view to FrameLayout.
  @NonNull private final FrameLayout root;

  // Each image field below shares its name suffix with one text field, such as ivShareQQ and
  // tvShareQQ.
  @NonNull public final AppCompatImageView ivExtra2;

  @NonNull public final AppCompatImageView ivShareQQ;

  @NonNull public final AppCompatImageView ivShareSMS;

  @NonNull public final AppCompatImageView ivShareWx;

  @NonNull public final AppCompatImageView ivShareWxCircle;

  @NonNull public final AppCompatTextView tvExtra2;

  @NonNull public final AppCompatTextView tvShareQQ;

  @NonNull public final AppCompatTextView tvShareSMS;

  @NonNull public final AppCompatTextView tvShareWx;

  @NonNull public final AppCompatTextView tvShareWxCircle;

  private LayoutGoodNumShareBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView ivExtra2, @NonNull AppCompatImageView ivShareQQ,
      @NonNull AppCompatImageView ivShareSMS, @NonNull AppCompatImageView ivShareWx,
      @NonNull AppCompatImageView ivShareWxCircle, @NonNull AppCompatTextView tvExtra2,
      @NonNull AppCompatTextView tvShareQQ, @NonNull AppCompatTextView tvShareSMS,
      @NonNull AppCompatTextView tvShareWx, @NonNull AppCompatTextView tvShareWxCircle) {
    this.root = root;
    this.ivExtra2 = ivExtra2;
    this.ivShareQQ = ivShareQQ;
    this.ivShareSMS = ivShareSMS;
    this.ivShareWx = ivShareWx;
    this.ivShareWxCircle = ivShareWxCircle;
    this.tvExtra2 = tvExtra2;
    this.tvShareQQ = tvShareQQ;
    this.tvShareSMS = tvShareSMS;
    this.tvShareWx = tvShareWx;
    this.tvShareWxCircle = tvShareWxCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  // The parent is passed with attach false so the inflater can derive layout params from it;
  // attachToParent true therefore needs a non-null parent, since addView is called on it directly.
  @NonNull
  public static LayoutGoodNumShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_good_num_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodNumShareBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported.
    int id;
    // All ten lookups write to the same id variable, so when several children are absent, for
    // example tvShareSMS and ivShareWx, the image view is reported because it is searched earlier.
    missingId: {
      id = R.id.ivExtra2;
      AppCompatImageView ivExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (ivExtra2 == null) {
        break missingId;
      }

      id = R.id.ivShareQQ;
      AppCompatImageView ivShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQQ == null) {
        break missingId;
      }

      id = R.id.ivShareSMS;
      AppCompatImageView ivShareSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSMS == null) {
        break missingId;
      }

      id = R.id.ivShareWx;
      AppCompatImageView ivShareWx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWx == null) {
        break missingId;
      }

      id = R.id.ivShareWxCircle;
      AppCompatImageView ivShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWxCircle == null) {
        break missingId;
      }

      id = R.id.tvExtra2;
      AppCompatTextView tvExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra2 == null) {
        break missingId;
      }

      id = R.id.tvShareQQ;
      AppCompatTextView tvShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQQ == null) {
        break missingId;
      }

      id = R.id.tvShareSMS;
      AppCompatTextView tvShareSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSMS == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      AppCompatTextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tvShareWxCircle;
      AppCompatTextView tvShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxCircle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views, which is what lets the NonNull
      // fields hold.
      return new LayoutGoodNumShareBinding((FrameLayout) rootView, ivExtra2, ivShareQQ, ivShareSMS,
          ivShareWx, ivShareWxCircle, tvExtra2, tvShareQQ, tvShareSMS, tvShareWx, tvShareWxCircle);
    }
    // Runs only after a break, converting the failing integer ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
