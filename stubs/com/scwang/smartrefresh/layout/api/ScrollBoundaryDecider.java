// Stand-in for SmartRefreshLayout 1.x's ScrollBoundaryDecider (the library is not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
