/*
 * A ViewGroup that places children left to right and starts a new row when the next child would
 * reach the right padding edge. onMeasure measures every child, stores the padding and child count
 * in fields, and for AT_MOST or UNSPECIFIED specs sizes itself from the widest child and an
 * estimated row count. onLayout reads those stored fields, so it depends on a prior measure pass.
 * Gaps between items and between rows come from the hor_divider_width and hor_row_height
 * attributes, 20 dp each by default.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.calnevio.base.R;

/**
 * 流式布局,测量高度时每行高度取第一个子控件的高度
 */
public class TPFlowLayout extends ViewGroup {

    //内边距
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    //item的个数
    private int childCount;

    //左右,上下间隔宽度
    private int defaultDividerWidth = dpToPx(20);
    private int defaultRowHeight = dpToPx(20);
    /**
     * Horizontal gap between items in a row and vertical gap between rows, in pixels.
     */
    private int horDividerWidth;
    private int horRowHeight;

    public TPFlowLayout(Context context) {
        this(context, null);
    }

    public TPFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getDimension returns pixels as a float, and the cast truncates.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TPFlowLayout);
        horDividerWidth = (int) typedArray.getDimension(R.styleable.TPFlowLayout_hor_divider_width, defaultDividerWidth);
        horRowHeight = (int) typedArray.getDimension(R.styleable.TPFlowLayout_hor_row_height, defaultRowHeight);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Worked case with width 300, no padding, 100 px children and a 20 px gap: the first two
        // children go at x 0 and 120, the third would end at 340, so it wraps to x 0, one row
        // height plus the row gap lower.
        int childLeft = paddingLeft;
        int childTop = paddingTop;
        int rowheight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // 换行,此时childLeft为换行后应该修改的值
            if (childLeft + childWidth >= getMeasuredWidth() - paddingRight) {
                if (i != 0) {
                    // The next row starts below the previous child's height, not the tallest child
                    // in the row; i == 0 is excluded so a first child wider than the row stays at
                    // the top.
                    childTop += rowheight + horRowHeight;
                }
                childLeft = paddingLeft;
            }
            childView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth + horDividerWidth;
            rowheight = childHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        childCount = getChildCount();
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // With no children the view takes 0 x 0 whatever the spec.
        if (childCount == 0) {
            setMeasuredDimension(0, 0);
        } else { // 设置自身测量
            int retWidth = resolveWidth(widthSize, widthMode);
            // Height is computed from the width just resolved, so row breaks are counted against
            // the final width.
            int retHeight = resolveHeight(retWidth, heightSize, heightMode);
            setMeasuredDimension(retWidth, retHeight);
        }
    }

    // AT_MOST 或 UNSPECIFIED 时根据子View计算宽度,否则使用测量规格的大小
    private int resolveWidth(int widthSpec, int widthMode) {
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            return computeWidth(widthSpec);
        } else {
            return widthSpec;
        }
    }

    /**
     * Mirror of resolveWidth for the height.
     */
    private int resolveHeight(int width, int heightSpec, int heightMode) {
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            return computeHeight(width, heightSpec);
        } else {
            return heightSpec;
        }
    }

    // 计算宽
    private int computeWidth(int widthSpec) {
        if (childCount == 1) {
            int ret = paddingLeft + paddingRight + getChildAt(0).getMeasuredWidth();
            // 外部尺寸不为0时,不超过外部尺寸
            if (widthSpec != MeasureSpec.UNSPECIFIED) {
                ret = Math.min(widthSpec, ret);
            }
            return ret;
        } else {
            // With several children: the widest child plus horizontal padding, capped at the spec
            // size.
            int maxWidth = 0; // 子View中最宽的
            for (int i = 0; i < childCount; i++) {
                int childWidth = getChildAt(i).getMeasuredWidth();
                maxWidth = maxWidth < childWidth ? childWidth : maxWidth;
            }
            int ret = Math.min(widthSpec, maxWidth + paddingLeft + paddingRight);
            return ret;
        }
    }

    // 计算高度
    private int computeHeight(int width, int heightSpec) {
        // Space available for items inside the horizontal padding.
        int realWidth = width - paddingLeft - paddingRight;
        int retHeight = 0;
        if (childCount == 1) { // 只有一个子View
            retHeight = paddingTop + paddingBottom + getChildAt(0).getMeasuredHeight();

            // 外部尺寸不为0时,不超过外部尺寸
            if (heightSpec != MeasureSpec.UNSPECIFIED) {
                retHeight = Math.min(heightSpec, retHeight);
            }
        } else {
            int flowWidth = 0; // 该行目前的流宽度
            int lines = 1; // 需要的行数
            // Same example as in onLayout, realWidth 300: flow goes 100, 120, 220, 240, then 340
            // reaches 300, so it restarts at 120 and lines becomes 2.
            for (int i = 0; i < childCount; i++) {
                final View child = getChildAt(i);
                final int childWidth = child.getMeasuredWidth();
                flowWidth += childWidth;
                if (flowWidth >= realWidth) { // 该子控件所在行在width内放不下,需要换行
                    flowWidth = 0;
                    flowWidth += childWidth + horDividerWidth;
                    lines++;
                } else {
                    if (i != childCount - 1) {
                        // 不是最后一个子控件时加上间隔宽度
                        flowWidth += horDividerWidth;
                    }
                }
            }
            // Never more rows than children.
            lines = Math.min(lines, childCount);
            int rowHeight = getChildAt(0).getMeasuredHeight(); // 与第一子View高度相同
            // Every row counts as the first child's height, with lines - 1 row gaps: two rows of
            // 40 px with a 20 px gap give 100 plus the vertical padding.
            retHeight = paddingTop + paddingBottom + rowHeight * lines
                    + horRowHeight * (lines - 1);
        }
        return retHeight;
    }

    /**
     * Converts density-independent pixels to pixels for this view's display, truncating the
     * result.
     */
    public  int dpToPx(float dp) {
        return (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
