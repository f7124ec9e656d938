/*
 * Gives typed access to the views of the activity_envelope_open layout. The inflate overloads
 * create the layout and hand its root to bind. bind resolves twelve child views in alphabetical
 * order of id, throws naming the first absent id, and otherwise returns an instance holding them
 * all. Nothing else is stored, so the views stay valid only as long as that hierarchy is in use.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ConversationAvatarView;
import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityEnvelopeOpenBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConversationAvatarView imgHead;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references, so
   * those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupScore;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView scoreGetHint;

  @NonNull
  public final AppCompatTextView scoreSaveHint;

  @NonNull
  public final AppCompatTextView scoreText;

  /**
   * Filled from the id tvWho; contentText and scoreText come from tvContent and tvScore.
   */
  @NonNull
  public final AppCompatTextView whoText;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  /**
   * Filled from the id mTitle.
   */
  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Filled from the id rvScoreGet.
   */
  @NonNull
  public final RecyclerView scoreGetList;

  /**
   * Private; only bind calls it, with every view already found. contentText, scoreGetHint,
   * scoreSaveHint, scoreText and whoText are all AppCompatTextView, and the three guidelines share
   * a type. A reordered argument compiles silently and binds the wrong view.
   */
  private ActivityEnvelopeOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationAvatarView imgHead, @NonNull Group groupScore,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView scoreGetHint,
      @NonNull AppCompatTextView scoreSaveHint, @NonNull AppCompatTextView scoreText,
      @NonNull AppCompatTextView whoText, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop, @NonNull GeneralTitleBar titleBar,
      @NonNull RecyclerView scoreGetList) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.groupScore = groupScore;
    this.contentText = contentText;
    this.scoreGetHint = scoreGetHint;
    this.scoreSaveHint = scoreSaveHint;
    this.scoreText = scoreText;
    this.whoText = whoText;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.titleBar = titleBar;
    this.scoreGetList = scoreGetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived layout params; the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, which lets the parent shape the layout params
    // while the add below stays under attachToParent's control.
    View root = inflater.inflate(R.layout.activity_envelope_open, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvelopeOpenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null result breaks to the code after this block, where id still names the view that
    // failed. Because the checks run alphabetically, when imgHead and tvWho are both absent,
    // imgHead is reported.
    missingId: {
      id = R.id.groupScore;
      Group groupScore = ViewBindings.findChildViewById(rootView, id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ConversationAvatarView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.lineTop;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.mTitle;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rvScoreGet;
      // A missing list stops binding like any other view, before any adapter could be set.
      RecyclerView scoreGetList = ViewBindings.findChildViewById(rootView, id);
      if (scoreGetList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvScore;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tvScoreGetHint;
      AppCompatTextView scoreGetHint = ViewBindings.findChildViewById(rootView, id);
      if (scoreGetHint == null) {
        break missingId;
      }

      id = R.id.tvScoreSaveHint;
      AppCompatTextView scoreSaveHint = ViewBindings.findChildViewById(rootView, id);
      if (scoreSaveHint == null) {
        break missingId;
      }

      id = R.id.tvWho;
      AppCompatTextView whoText = ViewBindings.findChildViewById(rootView, id);
      if (whoText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityEnvelopeOpenBinding((ConstraintLayout) rootView, imgHead, groupScore,
          contentText, scoreGetHint, scoreSaveHint, scoreText, whoText, lineLeft, lineRight,
          lineTop, titleBar, scoreGetList);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
