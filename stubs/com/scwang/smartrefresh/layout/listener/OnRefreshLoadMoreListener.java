// Stand-in for SmartRefreshLayout 1.x's combined listener (the library is not served).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
