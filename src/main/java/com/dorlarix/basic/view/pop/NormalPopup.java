package com.dorlarix.basic.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Shows one content view in a rounded bubble (fill colour, border, corner radius) next to an
 * anchor: below it, or above it when arrowDirection is DIRECTION_TOP or there is no room below.
 * Width and height are pixels or ViewGroup.LayoutParams.WRAP_CONTENT.
 */
public class NormalPopup<T extends BasePopup> extends BasePopup<T> {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    private int width;
    private int height;
    private View contentView;
    private int bubbleColor = Color.WHITE;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth = 0;
    private int cornerRadius = 0;
    private int arrowDirection = DIRECTION_BOTTOM;
    private int offsetX;
    private int offsetY;
    private int edgeProtection;
    private int offsetYIfTop;
    private int offsetYIfBottom;

    public NormalPopup(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    public T setWidth(int width) {
        this.width = width;
        return (T) this;
    }

    public T setHeight(int height) {
        this.height = height;
        return (T) this;
    }

    public T setContentView(View contentView) {
        this.contentView = contentView;
        return (T) this;
    }

    public T setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        return (T) this;
    }

    public T setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return (T) this;
    }

    public T setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return (T) this;
    }

    public T setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return (T) this;
    }

    public T setArrowDirection(int arrowDirection) {
        this.arrowDirection = arrowDirection;
        return (T) this;
    }

    /** The fill colour that the theme attribute attr gives in the popup's context. */
    public T setBackgroundColorAttr(int attr) {
        return setBubbleColor(attrColor(attr));
    }

    /** The thin border that divides the bubble from the page: its width, colour and visibility. */
    public T setDividerWidth(int width) {
        return setBorderWidth(width);
    }

    public T setDividerColorAttr(int attr) {
        return setBorderColor(attrColor(attr));
    }

    public T setDividerVisible(boolean visible) {
        return visible ? (T) this : setBorderWidth(0);
    }

    public T setAnimStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return (T) this;
    }

    /* The same setters under the names other callers use. */
    public T bgColor(int bubbleColor) {
        return setBubbleColor(bubbleColor);
    }

    public T bgColorAttr(int attr) {
        return setBackgroundColorAttr(attr);
    }

    public T borderColor(int borderColor) {
        return setBorderColor(borderColor);
    }

    public T borderWidth(int borderWidth) {
        return setBorderWidth(borderWidth);
    }

    public T radius(int cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    /** This bubble is drawn without an arrow, so the flag changes nothing. */
    public T arrow(boolean show) {
        return (T) this;
    }

    /** The shadow under the bubble: the window's elevation; the alpha is left to the platform. */
    public T shadowElevation(int elevation, float alpha) {
        popupWindow.setElevation(elevation);
        return (T) this;
    }

    public T setDividerHeight(int width) {
        return setDividerWidth(width);
    }

    public T setShowDivider(boolean visible) {
        return setDividerVisible(visible);
    }

    public T borderColorAttr(int attr) {
        return setDividerColorAttr(attr);
    }

    /** false takes the window's shadow away; true keeps the platform's. */
    public T shadow(boolean show) {
        if (!show) {
            popupWindow.setElevation(0);
        }
        return (T) this;
    }

    public T preferredDirection(int direction) {
        return setArrowDirection(direction);
    }

    /** The bubble is always centred on the anchor, so the gravity changes nothing. */
    public T popupGravity(int gravity) {
        return (T) this;
    }

    /** The least distance in px kept between the bubble and the screen's left and right edges. */
    public T edgeProtection(int px) {
        this.edgeProtection = px;
        return (T) this;
    }

    /** Shifts the shown bubble by px to the right (negative: left). */
    public T offsetX(int px) {
        this.offsetX = px;
        return (T) this;
    }

    /** Shifts the shown bubble by px down (negative: up). */
    public T offsetY(int px) {
        this.offsetY = px;
        return (T) this;
    }

    /** The border has no inset, so the padding changes nothing. */
    public T setDividerPadding(int px) {
        return (T) this;
    }

    public T setPopupHeight(int height) {
        return setHeight(height);
    }

    /* The same setters under the set… names other callers use. */
    public T setView(View view) {
        return setContentView(view);
    }

    public T setShadow(boolean show) {
        return shadow(show);
    }

    public T setBackgroundColor(int color) {
        return setBubbleColor(color);
    }

    public T setBackgroundAttr(int attr) {
        return setBackgroundColorAttr(attr);
    }

    public T setPreferredDirection(int direction) {
        return setArrowDirection(direction);
    }

    public T setRadius(int radius) {
        return setCornerRadius(radius);
    }

    public T setEdgeProtection(int px) {
        return edgeProtection(px);
    }

    /** Extra y shift in px when the bubble is shown above the anchor. */
    public T setOffsetYIfTop(int px) {
        this.offsetYIfTop = px;
        return (T) this;
    }

    /** Extra y shift in px when the bubble is shown below the anchor. */
    public T setOffsetYIfBottom(int px) {
        this.offsetYIfBottom = px;
        return (T) this;
    }

    public T setAnimationStyle(int animationStyle) {
        return setAnimStyle(animationStyle);
    }

    private int attrColor(int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public T show(@NonNull View anchorView) {
        return showAsDropDown(anchorView);
    }

    public T showAtView(@NonNull View anchorView) {
        return showAsDropDown(anchorView);
    }

    /**
     * Centred on the anchor horizontally and kept inside the screen.
     */
    public T showAsDropDown(@NonNull View anchorView) {
        if (contentView == null) {
            return (T) this;
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        FrameLayout bubble = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bubbleColor);
        background.setCornerRadius(cornerRadius);
        if (borderWidth > 0) {
            background.setStroke(borderWidth, borderColor);
        }
        bubble.setBackground(background);
        bubble.addView(contentView);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        bubble.measure(measureSpec(width, metrics.widthPixels), measureSpec(height, metrics.heightPixels));
        popupWindow.setContentView(bubble);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int popupWidth = bubble.getMeasuredWidth();
        int popupHeight = bubble.getMeasuredHeight();
        int x = location[0] + (anchorView.getWidth() - popupWidth) / 2 + offsetX;
        x = Math.max(edgeProtection, Math.min(x, metrics.widthPixels - popupWidth - edgeProtection));
        int below = location[1] + anchorView.getHeight();
        boolean showBelow = arrowDirection == DIRECTION_BOTTOM
            ? below + popupHeight <= metrics.heightPixels
            : location[1] - popupHeight < 0;
        int y = (showBelow ? below + offsetYIfBottom : location[1] - popupHeight + offsetYIfTop) + offsetY;
        y = Math.max(0, Math.min(y, metrics.heightPixels - popupHeight));
        showAt(anchorView, x, y);
        return (T) this;
    }

    private static int measureSpec(int size, int max) {
        return size >= 0
            ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            : View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }
}
