// Stand-in for SmartRefreshLayout 1.x's ScrollBoundaryDeciderAdapter (the library is not served):
// refresh only at the top of the content, load more only at its bottom.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {
    @Override
    public boolean canRefresh(View content) {
        return content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return content != null && !content.canScrollVertically(1);
    }
}
