/*
 * Binds the activity_collect_circle_detail layout, exposing eight child views of its
 * ConstraintLayout root: a label, a head image, a picture group, a title bar, a state view, two
 * text views and a ViewPager2. Both inflate overloads inflate the layout and pass it to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all eight are
 * present. A missing id ends the lookup and is reported by resource name in a
 * NullPointerException, so removing or renaming one of these ids fails at bind time rather than
 * when the field is used.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.base.work.view.state.StateView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityCollectCircleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ctmLabel;

  @NonNull
  public final AppCompatImageView imgHead;

  @NonNull
  public final LinearLayout lLayoutGroupPics;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ViewPager2 viewPagerPic;

  private ActivityCollectCircleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ctmLabel, @NonNull AppCompatImageView imgHead,
      @NonNull LinearLayout lLayoutGroupPics, @NonNull GeneralTitleBar titleBar,
      @NonNull StateView stateView, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView nameText, @NonNull ViewPager2 viewPagerPic) {
    this.rootView = rootView;
    this.ctmLabel = ctmLabel;
    this.imgHead = imgHead;
    this.lLayoutGroupPics = lLayoutGroupPics;
    this.titleBar = titleBar;
    this.stateView = stateView;
    this.contentText = contentText;
    this.nameText = nameText;
    this.viewPagerPic = viewPagerPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with a null parent and no attachment. The result
    // is detached, and its root has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the return value is the layout's root. When a
    // parent is given, it only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_collect_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectCircleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Most fields differ from their ids: ctmLabel is ctm, imgHead is imgHead, lLayoutGroupPics is
      // lLayoutGroupPics, titleBar is mTitle, and viewPagerPic is viewPagerPic.
      id = R.id.ctm;
      AppCompatTextView ctmLabel = ViewBindings.findChildViewById(rootView, id);
      if (ctmLabel == null) {
        break missingId;
      }

      id = R.id.imgHead;
      AppCompatImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lLayoutGroupPics;
      LinearLayout lLayoutGroupPics = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutGroupPics == null) {
        break missingId;
      }

      // The title bar's id here is mTitle, not titleBar as in the other layouts, so a
      // GeneralTitleBar carrying the id titleBar would not be found.
      id = R.id.mTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // contentText and nameText come from the ids tvContent and tvName. Together with ctm for
      // ctmLabel and mTitle for titleBar, these are the four fields whose names differ from their
      // ids.
      id = R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.viewPagerPic;
      ViewPager2 viewPagerPic = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPic == null) {
        break missingId;
      }

      // All eight references are non-null here, but the cast still requires the root to be a
      // ConstraintLayout.
      return new ActivityCollectCircleDetailBinding((ConstraintLayout) rootView, ctmLabel,
          imgHead, lLayoutGroupPics, titleBar, stateView, contentText, nameText, viewPagerPic);
    }
    // id holds whichever lookup broke the block, for example stateView when the four earlier
    // children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
