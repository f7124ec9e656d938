/*
 * Builds a moment item in code as a ConstraintLayout: a header at the top, a voice view and a
 * media view at the same spot beneath it, then text, tags and a footer, all indented from a 64dp
 * guideline. The constructor must run initViews before bindClickListeners, because the latter
 * reads the header and footer children that initViews creates. Taps on the header's hi and more
 * views and both footer callbacks all end in the single OnViewsClickListener held here, which the
 * caller sets and which may stay null.
 */
package com.calnevio.moment.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.utils.common.Stopwatch;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.logger.LogUtil;
import com.calnevio.moment.custom.VoiceAnimationView;

public final class MomentContentView extends ConstraintLayout {

    /**
     * Receives every tap this view reports. The hi and more views reach it through
     * HiViewClickListener and MoreViewClickListener, and bindClickListeners maps the footer
     * callbacks to it.
     */
    public interface OnViewsClickListener {
        void onMoreClick(View view);
        void onFooterClick();
        void onTagsClick();
        void onHiClick();
    }

    public MomentContentView(Context context) {
        this(context, null);
    }

    public MomentContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Times construction through initViews and bindClickListeners, and the elapsed value is
        // logged at the end.
        Stopwatch timer = new Stopwatch("CONTENT_VIEW");
        timer.start();

        initViews();
        bindClickListeners();
        LogUtil.INSTANCE.log("==> CONTENT DONE:" + timer.getElapsedTime());
    }


    /**
     * The click listeners and footer callbacks read this at tap time, so it can be set or replaced
     * any time after construction. While it is null, taps reach no callback.
     */
    private OnViewsClickListener viewsClickListener;

    public OnViewsClickListener getOnViewsClickListener() {
        return viewsClickListener;
    }

    public void setOnViewsClickListener(OnViewsClickListener viewsClickListener) {
        this.viewsClickListener = viewsClickListener;
    }

    /**
     * Adds the children in an order that matters: each child's constraints refer to ids of views
     * added before it, and the barrier is bound before the text view so the text can sit below it.
     */
    private void initViews() {
        // 设置自身的内边距和最小高度
        setPadding(0, 0, 0, ResourceUtils.INSTANCE.dp2px(10f));
        setClipChildren(false);

        // Used only for the header: full width and no constraints, so ConstraintLayout leaves it
        // at the top start.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setMinHeight(ResourceUtils.INSTANCE.dp2px(70f));

        // 添加头部header
        headerView = new MomentHeaderView(getContext());
        // Every child gets a generated id because the constraints below link views by id.
        headerView.setId(View.generateViewId());
        addView(headerView, layoutParams);

        // 添加距左侧64dp的竖直引导线
        Guideline guideLine64Begin = new Guideline(getContext());
        ConstraintLayout.LayoutParams guideLineLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        guideLineLayoutParams.orientation = LayoutParams.VERTICAL;
        guideLine64Begin.setLayoutParams(guideLineLayoutParams);
        guideLine64Begin.setId(View.generateViewId());
        // The guideline sits 64dp from the start edge and is the start anchor for every child
        // below the header, so that strip stays empty under the header.
        guideLine64Begin.setGuidelineBegin(ResourceUtils.INSTANCE.dp2px(64F));
        addView(guideLine64Begin);

        // 添加语音语音控件
        int audioTopMargin = ResourceUtils.INSTANCE.dp2px(20f);
        audioView = new VoiceAnimationView(getContext(), null);
        audioView.setId(View.generateViewId());
        // Width 0 means match constraints, so the view spans from the guideline to the parent's
        // end.
        ConstraintLayout.LayoutParams audioLayoutParams = new ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        audioLayoutParams.setMargins(0, audioTopMargin, 0, 0);
        audioLayoutParams.topToBottom = headerView.getId();
        audioLayoutParams.startToStart = guideLine64Begin.getId();
        audioLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        addView(audioView, audioLayoutParams);

        // 添加媒体内容控件
        mediaContentView = new MomentMediaContentView(getContext());
        mediaContentView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams mediaContentViewLayoutParams = new ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        mediaContentViewLayoutParams.setMargins(0, audioTopMargin, 0, 0);
        mediaContentViewLayoutParams.topToBottom = headerView.getId();
        mediaContentViewLayoutParams.startToStart = guideLine64Begin.getId();
        mediaContentViewLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        addView(mediaContentView, mediaContentViewLayoutParams);

        // 添加barrier
        Barrier barrier = new Barrier(getContext());
        barrier.setId(View.generateViewId());
        barrier.setReferencedIds(new int[]{audioView.getId(), mediaContentView.getId()});
        addView(barrier);

        // Called right after the barrier is added, so the cloned set holds the audio, media and
        // barrier views.
        bindBarrier(barrier);

        // 文本控件
        textContentView = new MomentTextContentView(getContext());
        textContentView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams momentContentViewLayoutParams = new ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // The 15dp end margin keeps the text off the end edge, while the other children reach the
        // parent end.
        momentContentViewLayoutParams.setMargins(0, audioTopMargin, ResourceUtils.INSTANCE.dp2px(15f), 0);
        // Anchoring to the barrier keeps the text below both views. If the audio bottom is at
        // 300px and the media bottom at 500px, the barrier is at 500px and the text starts 20dp
        // below it.
        momentContentViewLayoutParams.topToBottom = barrier.getId();
        momentContentViewLayoutParams.startToStart = guideLine64Begin.getId();
        momentContentViewLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        addView(textContentView, momentContentViewLayoutParams);

        // 添加tag控件
        tagLayout = new MomentTagLayout(getContext());
        tagLayout.setId(View.generateViewId());
        ConstraintLayout.LayoutParams tagLayoutLayoutParams = new ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // No top margin, so the tags sit directly under the text.
        tagLayoutLayoutParams.topToBottom = textContentView.getId();
        tagLayoutLayoutParams.startToStart = guideLine64Begin.getId();
        tagLayoutLayoutParams.endToEnd = LayoutParams.PARENT_ID;
        addView(tagLayout, tagLayoutLayoutParams);

        // 添加底部控件
        footerView = new MomentFooterView(getContext());
        footerView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams footerLayoutParams = new ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        footerLayoutParams.startToStart = guideLine64Begin.getId();
        footerLayoutParams.topToBottom = tagLayout.getId();
        footerLayoutParams.topMargin = audioTopMargin;
        // goneTopMargin equals topMargin, so the footer keeps a 20dp gap whether the tag layout is
        // visible or GONE.
        footerLayoutParams.goneTopMargin = audioTopMargin;
        footerLayoutParams.endToEnd = LayoutParams.PARENT_ID;

        addView(footerView, footerLayoutParams);
    }

    /**
     * Gives the barrier its direction, since the Barrier added in initViews has no type set. It
     * clones the current constraints from the children, records a BOTTOM barrier with zero margin
     * over the audio and media ids, and applies the set back to this layout.
     */
    private void bindBarrier(Barrier barrier) {
        ConstraintLayout constraintLayout = this;
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(constraintLayout);

        int id = barrier.getId();
        //  bottom
        int[] positionId = {audioView.getId(), mediaContentView.getId()};

        constraintSet.createBarrier(id, Barrier.BOTTOM, 0, positionId);

        constraintSet.applyTo(constraintLayout);
    }

    /**
     * The children created in initViews. They are null until it runs, and bindClickListeners and
     * MoreViewClickListener read headerView and footerView through them.
     */
    private MomentHeaderView headerView;
    private VoiceAnimationView audioView;
    private MomentMediaContentView mediaContentView;
    private MomentTextContentView textContentView;
    private MomentTagLayout tagLayout;
    private MomentFooterView footerView;

    public MomentFooterView getFooterView() {
        return footerView;
    }

    /**
     * The setters only replace the stored reference. The child added in initViews stays in the
     * layout, and the listeners bound at construction stay on it.
     */
    public void setFooterView(MomentFooterView footerView) {
        this.footerView = footerView;
    }

    public VoiceAnimationView getAudioView() {
        return audioView;
    }

    public void setAudioView(VoiceAnimationView audioView) {
        this.audioView = audioView;
    }

    public MomentHeaderView getHeaderView() {
        return headerView;
    }

    public void setHeaderView(MomentHeaderView headerView) {
        this.headerView = headerView;
    }

    public MomentMediaContentView getMediaContentView() {
        return mediaContentView;
    }

    public void setMediaContentView(MomentMediaContentView mediaContentView) {
        this.mediaContentView = mediaContentView;
    }

    public MomentTagLayout getTagLayout() {
        return tagLayout;
    }

    public void setTagLayout(MomentTagLayout tagLayout) {
        this.tagLayout = tagLayout;
    }

    public MomentTextContentView getTextContentView() {
        return textContentView;
    }

    public void setTextContentView(MomentTextContentView textContentView) {
        this.textContentView = textContentView;
    }

    /**
     * Wires header and footer taps to viewsClickListener, and needs headerView and footerView from
     * initViews.
     */
    private void bindClickListeners() {
        View hiView = headerView.getHiView();
        ViewClickUtils.forbidAccessibility(hiView);
        // Each listener holds this content view so it can look up the current viewsClickListener
        // when tapped.
        hiView.setOnClickListener(new HiViewClickListener(hiView, HI_VIEW_DEBOUNCE_INTERVAL, this));
        View moreView = headerView.getMoreView();
        ViewClickUtils.forbidAccessibility(moreView);
        moreView.setOnClickListener(new MoreViewClickListener(moreView, MORE_VIEW_DEBOUNCE_INTERVAL, this));
        // The like callback is forwarded as onTagsClick and the comment callback as onFooterClick.
        // Both check the listener for null when they fire.
        footerView.setOnFooterClickListener(new MomentFooterView.FooterClickListener() {
            @Override
            public void onLikeClicked() {
                if (viewsClickListener != null) {
                    viewsClickListener.onTagsClick();
                }
            }

            @Override
            public void onCommentClicked() {
                if (viewsClickListener != null) {
                    viewsClickListener.onFooterClick();
                }
            }
        });
    }

    /**
     * Minimum gap in milliseconds between accepted taps on the hi and more views. The last-tap
     * time is read and written per target view.
     */
    private static final long HI_VIEW_DEBOUNCE_INTERVAL = 800L;
    private static final long MORE_VIEW_DEBOUNCE_INTERVAL = 800L;
}
