// Stand-in for SmartRefreshLayout 1.x's ScrollBoundaryDeciderAdapter (the library is not served):
// refresh only at the top of the content, load more only at its bottom; as in the library, the
// content's view under the finger (mActionEvent, set by the layout) is asked when the content
// itself does not scroll, so a list inside a plain frame answers for its own edges.
package com.scwang.smartrefresh.layout.impl;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {
    /** The finger's point in the content's coordinates; null: only the content itself is asked. */
    public PointF mActionEvent;

    @Override
    public boolean canRefresh(View content) {
        return content != null && !canScroll(content, mActionEvent, -1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return content != null && !canScroll(content, mActionEvent, 1);
    }

    /** Whether the view, or its shown child under the point (the topmost), can scroll on in direction. */
    private static boolean canScroll(View view, PointF point, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float x = point.x + group.getScrollX() - child.getLeft();
                float y = point.y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && x >= 0 && y >= 0 && x < child.getWidth() && y < child.getHeight()) {
                    return canScroll(child, new PointF(x, y), direction);
                }
            }
        }
        return false;
    }
}
