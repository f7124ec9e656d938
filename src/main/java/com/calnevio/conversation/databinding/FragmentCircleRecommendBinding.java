/*
 * Inflates the fragment_circle_recommend layout and resolves five descendant views by id (three
 * FrameLayouts, a CircleTopicView and a text view) into a holder with final public fields. inflate
 * creates the tree without attaching it, optionally adds the root to the parent, and hands the
 * root to bind. bind checks the ids in declaration order. It either returns a complete holder or
 * throws, naming the first missing id.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.CircleTopicView;
import com.calnevio.conversation.R;

public final class FragmentCircleRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnHot;

  @NonNull
  public final FrameLayout btnRecommend;

  @NonNull
  public final CircleTopicView circleTopicView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final AppCompatTextView tvAuditing;

  /**
   * Private, so the only way to get an instance is bind, which passes each view only after its
   * null check.
   */
  private FragmentCircleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnHot, @NonNull FrameLayout btnRecommend,
      @NonNull CircleTopicView circleTopicView, @NonNull FrameLayout fLayout,
      @NonNull AppCompatTextView tvAuditing) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.btnRecommend = btnRecommend;
    this.circleTopicView = circleTopicView;
    this.fLayout = fLayout;
    this.tvAuditing = tvAuditing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_circle_recommend, parent, false);
    // When attachToParent is true, parent must be non-null because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnHot;
      // The found view is cast to the variable's type at this assignment. An element of another
      // class under btnHot therefore throws ClassCastException rather than reaching the null
      // check.
      FrameLayout btnHot = ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btnRecommend;
      FrameLayout btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.circleTopicView;
      // The custom CircleTopicView is looked up the same way and is just as required as the
      // platform widgets.
      CircleTopicView circleTopicView = ViewBindings.findChildViewById(rootView, id);
      if (circleTopicView == null) {
        break missingId;
      }

      id = R.id.fLayout;
      FrameLayout fLayout = ViewBindings.findChildViewById(rootView, id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.tvAuditing;
      AppCompatTextView tvAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditing == null) {
        break missingId;
      }

      return new FragmentCircleRecommendBinding((ConstraintLayout) rootView, btnHot, btnRecommend,
          circleTopicView, fLayout, tvAuditing);
    }
    // Reached only through a break, so id holds the first absent view's id. Its resource name goes
    // into the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
