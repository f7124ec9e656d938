package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x (not served): the header a refresh layout shows while refreshing. */
public interface RefreshHeader {
}
