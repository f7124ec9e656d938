package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for XPopup's BasePopupView (not served): a full-screen layer added over the activity,
 * holding the popup's content. show adds it, dismiss removes it.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Layout id of the popup's outer frame; 0 means the content goes in directly. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout id of the caller's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Left edge of the activity's content on screen. */
    protected int getActivityContentLeft() {
        Activity activity = activityOf(getContext());
        if (activity == null) return 0;
        int[] location = new int[2];
        activity.getWindow().getDecorView().findViewById(android.R.id.content).getLocationOnScreen(location);
        return location[0];
    }

    /** Runs once, when first shown, after the content is added. */
    protected void onCreate() {
    }

    /** Builds the content and places it. */
    protected void initPopupContent() {
    }

    /** Runs the show animation; this stand-in shows at once. */
    protected void doShowAnimation() {
        View content = getPopupContentView();
        if (content != null) content.setAlpha(1f);
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || getParent() != null) return this;
        if (popupInfo != null && Boolean.TRUE.equals(popupInfo.hasShadowBg)) setBackgroundColor(Color.parseColor("#66000000"));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
        if (!created) {
            created = true;
            onCreate();
        }
        initPopupContent();
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return getParent() != null;
    }

    protected View inflateInto(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
