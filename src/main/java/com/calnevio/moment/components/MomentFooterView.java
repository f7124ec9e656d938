/*
 * Lays out a footer row in code. A location label sits at the start edge. From the end edge
 * leftward come the like icon, like count, comment icon and comment count, each chained by
 * endToStart constraints to the view on its right. likeCount holds the like number so toggleLike
 * can step it and redraw the icon and label; setLikeState and setLikeNumber overwrite it. Taps on
 * either like view or either comment view reach the single onClick, which forwards them to the
 * FooterClickListener if one is set.
 */
package com.calnevio.moment.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.SimpleUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 动态视图底部操作区。支持：
 * 1.定位，带有一个图标
 * 2.点赞，更改图标状态以及展示点赞数量
 * 3.评论，带有一个图标和评论数量，展示规则同点赞
 * 4.点赞、评论图标和数量都可支持点击，抛出事件，由外部执行点赞、评论
 */
public final class MomentFooterView extends ConstraintLayout implements View.OnClickListener {

    /**
     * The only stored count; the label shows a string resource instead of a number whenever it is
     * zero or below.
     */
    private int likeCount;
    @NonNull
    private final AppCompatTextView locationView;
    @NonNull
    private final AppCompatTextView likeCountView;
    @NonNull
    private final AppCompatTextView commentCountView;
    @NonNull
    private final AppCompatImageView likeIcon;
    @NonNull
    private final AppCompatImageView commentIcon;

    /**
     * Null until set; taps while it is null are ignored.
     */
    private FooterClickListener footerClickListener = null;

    public MomentFooterView(@NonNull Context context) {
        this(context, null, 0);
    }

    public MomentFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All children are created in code, and each view gets its generated id before any later
        // constraint refers to it.
        super(context, attrs, defStyleAttr);
        // 初始化 location 视图
        AppCompatTextView locationText = new AppCompatTextView(context);
        locationText.setId(View.generateViewId());
        locationText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_topic_location),
                null, null, null);
        locationText.setCompoundDrawablePadding(UiUtil.INSTANCE.dpToPx(3f));
        locationText.setTextColor(ResourceUtils.INSTANCE.getColor(context, R.attr.small_title_color));
        locationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        // The location label sits on the start edge, vertically centered.
        ConstraintLayout.LayoutParams locationParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        locationParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        locationParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        locationParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(locationText, locationParams);
        locationView = locationText;
        // Like 视图
        AppCompatImageView likeIconImage = new AppCompatImageView(context);
        likeIconImage.setId(View.generateViewId());
        likeIconImage.setImageResource(R.drawable.ic_btn_co_like);
        AppCompatTextView likeCountText = new AppCompatTextView(context);
        likeCountText.setId(View.generateViewId());
        likeCountText.setTextColor(ResourceUtils.INSTANCE.getColor(context, R.attr.small_title_color));
        likeCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        // A 24 dp square, 15 dp in from the parent's end edge.
        ConstraintLayout.LayoutParams likeIconParams = new ConstraintLayout.LayoutParams(UiUtil.INSTANCE.dpToPx(24f), UiUtil.INSTANCE.dpToPx(24f));
        likeIconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        likeIconParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        likeIconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        likeIconParams.setMargins(0, 0, UiUtil.INSTANCE.dpToPx(15f), 0);
        likeIcon = likeIconImage;
        addView(likeIcon, likeIconParams);
        ConstraintLayout.LayoutParams likeCountParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        likeCountParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        likeCountParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Placed just to the left of the like icon with a 5 dp gap.
        likeCountParams.endToStart = likeIcon.getId();
        likeCountParams.setMarginEnd(UiUtil.INSTANCE.dpToPx(5f));
        likeCountView = likeCountText;
        addView(likeCountView, likeCountParams);
        // Comment 视图
        AppCompatImageView commentIconImage = new AppCompatImageView(context);
        commentIconImage.setId(View.generateViewId());
        commentIconImage.setImageResource(R.drawable.ic_btn_co_comm);
        AppCompatTextView commentCountText = new AppCompatTextView(context);
        commentCountText.setId(View.generateViewId());
        commentCountText.setTextColor(ResourceUtils.INSTANCE.getColor(context, R.attr.small_title_color));
        commentCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        ConstraintLayout.LayoutParams commentIconParams = new ConstraintLayout.LayoutParams(UiUtil.INSTANCE.dpToPx(24f), UiUtil.INSTANCE.dpToPx(24f));
        commentIconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        commentIconParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Anchored to the like count's start with a 17 dp gap, so the comment group shifts as the
        // like text changes width.
        commentIconParams.endToStart = likeCountView.getId();
        commentIconParams.setMarginEnd(UiUtil.INSTANCE.dpToPx(17f));
        commentIcon = commentIconImage;
        addView(commentIcon, commentIconParams);
        ConstraintLayout.LayoutParams commentCountParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        commentCountParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        commentCountParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        commentCountParams.endToStart = commentIcon.getId();
        commentCountParams.setMarginEnd(UiUtil.INSTANCE.dpToPx(5f));
        commentCountView = commentCountText;
        addView(commentCountView, commentCountParams);
        // Runs last, because it needs all four clickable fields assigned.
        bindClickListeners();
    }


    /**
     * Chooses the filled drawable for a liked state and the outline drawable otherwise.
     */
    private int likeIconResource(boolean isLiked) {
        if (isLiked) {
            return R.drawable.ic_btn_co_liked;
        } else {
            return R.drawable.ic_btn_co_like;
        }
    }

    private void bindClickListeners() {
        // Like views pass a 2000 ms window and comment views 1000 ms to singleClick, all with this
        // view as the shared handler.
        ViewClickUtils.singleClick(likeIcon, this, 2000L);
        ViewClickUtils.singleClick(likeCountView, this, 2000L);
        ViewClickUtils.singleClick(commentIcon, this, 1000L);
        ViewClickUtils.singleClick(commentCountView, this, 1000L);
    }

    /**
     * Sets the icon first, then renders likeCount: 0 or less shows msg_star, and a positive count
     * goes through formatCount. The pop animation runs only when the state is liked and animate is
     * true.
     */
    private void updateLikeState(boolean isLiked, boolean animate) {
        likeIcon.setImageResource(likeIconResource(isLiked));
        if (likeCount <= 0) {
            likeCountView.setText(ResourceUtils.INSTANCE.getString(R.string.msg_star));
        } else {
            likeCountView.setText(SimpleUtils.INSTANCE.formatCount(likeCount));
        }
        if (isLiked && animate) {
            playLikeAnimation(likeIcon);
        }
    }

    private void playLikeAnimation(@NonNull AppCompatImageView iconView) {
        // Scales from 0 up to 1.2 and back to 1 over 400 ms; the X and Y animators are started
        // back to back so they run together.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iconView, "scaleX", 0f, 1.2f, 1f);
        scaleX.setDuration(400);
        scaleX.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iconView, "scaleY", 0f, 1.2f, 1f);
        scaleY.setDuration(400);
        scaleY.start();
    }

    /**
     * GONE removes both views from layout; the like group is anchored to the parent end, so hiding
     * comments does not move it.
     */
    public final void setCommentVisible(boolean visible) {
        if (visible) {
            commentCountView.setVisibility(View.VISIBLE);
            commentIcon.setVisibility(View.VISIBLE);
        } else {
            commentCountView.setVisibility(View.GONE);
            commentIcon.setVisibility(View.GONE);
        }
    }

    /**
     * isOnline true adds one and shows the liked icon; false subtracts one. There is no lower
     * bound, so unliking at 0 gives -1, which still renders as msg_star. Example: 5 with true
     * becomes 6 and may animate.
     */
    public final void toggleLike(boolean isOnline, boolean animate) {
        if (isOnline) {
            likeCount++;
        } else {
            likeCount--;
        }
        updateLikeState(isOnline, animate);
    }

    /**
     * Replaces the count outright rather than stepping it, then redraws the icon and label.
     */
    public final void setLikeState(int count, boolean isOnline, boolean animate) {
        likeCount = count;
        updateLikeState(isOnline, animate);
    }

    @Override
    public void onClick(@Nullable View view) {
        // Guards the null view the listener signature allows.
        if (view == null) {
            return;
        }
        // Either like view triggers the like callback; any other view falls through with no
        // effect.
        if (Intrinsics.areEqual(view, likeIcon) || Intrinsics.areEqual(view, likeCountView)) {
            FooterClickListener listener = footerClickListener;
            if (listener != null) {
                listener.onLikeClicked();
            }
        } else if (Intrinsics.areEqual(view, commentIcon) || Intrinsics.areEqual(view, commentCountView)) {
            FooterClickListener listener = footerClickListener;
            if (listener != null) {
                listener.onCommentClicked();
            }
        }
    }

    /**
     * Not stored anywhere: a positive number is formatted, and zero or below shows the comment
     * string.
     */
    public final void setCommentNumber(int number) {
        if (number > 0) {
            commentCountView.setText(SimpleUtils.INSTANCE.formatCount(number));
        } else {
            commentCountView.setText(ResourceUtils.INSTANCE.getString(R.string.comment));
        }
    }

    /**
     * Uses the same label rule as updateLikeState but leaves the icon unchanged and never
     * animates.
     */
    public final void setLikeNumber(int number) {
        likeCount = number;
        if (likeCount <= 0) {
            likeCountView.setText(ResourceUtils.INSTANCE.getString(R.string.msg_star));
        } else {
            likeCountView.setText(SimpleUtils.INSTANCE.formatCount(likeCount));
        }
    }

    public final void setLocation(float distance) {
        // The text comes entirely from formatDistance; the label's icon was set in the
        // constructor.
        locationView.setText(SimpleUtils.INSTANCE.formatDistance(distance));
    }

    /**
     * Passing null stops further taps from being forwarded.
     */
    public final void setOnFooterClickListener(@Nullable FooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * Neither callback carries the view or the current count; the receiver decides what a like or
     * comment tap means.
     */
    public interface FooterClickListener {

        void onLikeClicked();

        void onCommentClicked();
    }

}
