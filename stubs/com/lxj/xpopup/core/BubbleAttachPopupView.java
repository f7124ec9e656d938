package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.BubbleLayout;

/**
 * Stands in for XPopup's BubbleAttachPopupView (not served): the caller's content in a bubble
 * placed above or below popupInfo.atView.
 */
public abstract class BubbleAttachPopupView extends BasePopupView {
    protected BubbleLayout bubbleContainer;
    protected int defaultOffsetY = 0;
    protected int defaultOffsetX = 0;
    public boolean isShowUp;
    public boolean isShowLeft;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
        addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Inflates the caller's layout into the bubble. */
    protected void addInnerContent() {
        bubbleContainer.addView(inflateInto(getImplLayoutId(), bubbleContainer));
    }

    /** The caller's layout is in the bubble before a subclass's onCreate looks it up. */
    @Override
    protected void onCreate() {
        if (bubbleContainer.getChildCount() == 0) addInnerContent();
    }

    @Override
    protected void initPopupContent() {
        if (bubbleContainer.getChildCount() == 0) addInnerContent();
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(),
                getPopupWidth(), getPopupHeight(), this::doAttach);
    }

    /** Places the bubble under the target, or above it when there is no room below. */
    protected void doAttach() {
        if (popupInfo == null || popupInfo.atView == null) return;
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + popupInfo.atView.getMeasuredWidth(),
                location[1] + popupInfo.atView.getMeasuredHeight());
        isShowUp = rect.bottom + getPopupContentView().getMeasuredHeight() > XPopupUtils.getAppHeight(getContext());
        getPopupContentView().setTranslationX(rect.left + defaultOffsetX);
        getPopupContentView().setTranslationY(isShowUp()
                ? rect.top - getPopupContentView().getMeasuredHeight() - defaultOffsetY
                : rect.bottom + defaultOffsetY);
        bubbleContainer.setLook(isShowUp() ? BubbleLayout.Look.BOTTOM : BubbleLayout.Look.TOP);
        initAndStartAnimation();
    }

    protected boolean isShowUpToTarget() {
        return isShowUp();
    }

    private boolean isShowUp() {
        return isShowUp;
    }

    protected void initAndStartAnimation() {
        doShowAnimation();
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleContainer.setBubbleColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleContainer.setBubbleRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleContainer.setShadowColor(color);
        return this;
    }
}
