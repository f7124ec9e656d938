package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/** Stands in for XPopup's XPopupUtils (not served): sizes of the screen and of a popup. */
public final class XPopupUtils {
    private XPopupUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Caps the popup at maxWidth and maxHeight (0 means no cap) or sets popupWidth and popupHeight
     * when given, then runs afterApply once it is measured.
     */
    public static void applyPopupSize(ViewGroup content, int maxWidth, int maxHeight, int popupWidth, int popupHeight, Runnable afterApply) {
        content.post(() -> {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (popupWidth > 0) params.width = popupWidth;
            else if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) params.width = maxWidth;
            if (popupHeight > 0) params.height = popupHeight;
            else if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) params.height = maxHeight;
            content.setLayoutParams(params);
            content.post(afterApply);
        });
    }
}
