/*
 * Gives typed access to the views of the activity_favorite_emotion_add_layout layout. inflate
 * creates the view tree and passes its root to bind. bind finds six child views by id, throws
 * naming the first one absent, and otherwise wraps them in a new instance that holds nothing else.
 */
package com.calnevio.conversation.databinding;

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

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityFavoriteEmotionAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the layout, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final View line;

  /**
   * Filled from the id ryEmotion.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Filled from the id tvDelete and typed as a text view; countText comes from tvCount.
   */
  @NonNull
  public final AppCompatTextView deleteButton;

  /**
   * Private; only bind creates instances. countText and deleteButton are both AppCompatTextView,
   * so swapping them compiles but wires the wrong views.
   */
  private ActivityFavoriteEmotionAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deleteLayout, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView deleteButton) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.countText = countText;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteEmotionAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteEmotionAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but the view is added only by the branch below.
    View root = inflater.inflate(R.layout.activity_favorite_emotion_add_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteEmotionAddLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, so the throw after it sees id set to the first
    // failing id, in alphabetical order. If both line and tvDelete are absent, line is reported.
    missingId: {
      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ryEmotion;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityFavoriteEmotionAddLayoutBinding((ConstraintLayout) rootView, deleteLayout,
          line, recyclerView, titleBar, countText, deleteButton);
    }
    // The message uses the resource's package:type/entry name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
