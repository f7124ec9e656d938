/*
 * Wraps the activity_bubble_detail layout in a holder of its root ConstraintLayout and eleven
 * child views: a Button, a CardView, a plain View, a RecyclerView, a GeneralTitleBar and six
 * TextViews. Both inflate overloads end in bind, which resolves the children in declaration order.
 * bind throws a NullPointerException carrying the resource name of the first child it cannot find.
 * Nothing can change after construction; callers only read the public fields and getRoot.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityBubbleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button useButton;

  @NonNull
  public final CardView cardView;

  /**
   * Declared as a plain View, so any widget type under that ID passes the lookup; nothing
   * type-specific is available without a cast.
   */
  @NonNull
  public final View lineH;

  @NonNull
  public final RecyclerView bubbleList;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TextView bubbleTitle1;

  @NonNull
  public final TextView bubbleTitle2;

  @NonNull
  public final TextView bubbleName;

  @NonNull
  public final TextView tvBubbleTag;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRelateComment;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null values.
   */
  private ActivityBubbleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button useButton, @NonNull CardView cardView, @NonNull View lineH,
      @NonNull RecyclerView bubbleList, @NonNull GeneralTitleBar titleBar,
      @NonNull TextView bubbleTitle1, @NonNull TextView bubbleTitle2, @NonNull TextView bubbleName,
      @NonNull TextView tvBubbleTag, @NonNull TextView tvDuration,
      @NonNull TextView tvRelateComment) {
    this.rootView = rootView;
    this.useButton = useButton;
    this.cardView = cardView;
    this.lineH = lineH;
    this.bubbleList = bubbleList;
    this.titleBar = titleBar;
    this.bubbleTitle1 = bubbleTitle1;
    this.bubbleTitle2 = bubbleTitle2;
    this.bubbleName = bubbleName;
    this.tvBubbleTag = tvBubbleTag;
    this.tvDuration = tvDuration;
    this.tvRelateComment = tvRelateComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBubbleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBubbleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attachment is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bubble_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found by an ID matching its field name. The root must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException once every child has been found.
   */
  @NonNull
  public static ActivityBubbleDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.useButton;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Because this lookup asks only for a View, its type check always passes; it can fail only
      // when the view is absent.
      id = R.id.lineH;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.bubbleList;
      RecyclerView bubbleList = ViewBindings.findChildViewById(rootView, id);
      if (bubbleList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bubbleTitle1;
      TextView bubbleTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTitle1 == null) {
        break missingId;
      }

      id = R.id.bubbleTitle2;
      TextView bubbleTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTitle2 == null) {
        break missingId;
      }

      id = R.id.bubbleName;
      TextView bubbleName = ViewBindings.findChildViewById(rootView, id);
      if (bubbleName == null) {
        break missingId;
      }

      id = R.id.tvBubbleTag;
      TextView tvBubbleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleTag == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvRelateComment;
      TextView tvRelateComment = ViewBindings.findChildViewById(rootView, id);
      if (tvRelateComment == null) {
        break missingId;
      }

      // The argument order must match the private constructor parameter by parameter, since
      // several arguments share the TextView type and a swap would still compile.
      return new ActivityBubbleDetailBinding((ConstraintLayout) rootView, useButton, cardView,
          lineH, bubbleList, titleBar, bubbleTitle1, bubbleTitle2, bubbleName, tvBubbleTag, tvDuration,
          tvRelateComment);
    }
    // For example, with useButton present but cardView absent, id is left at cardView's ID and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
