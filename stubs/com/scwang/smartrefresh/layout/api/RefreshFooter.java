package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x (not served): the footer a refresh layout shows while loading more. */
public interface RefreshFooter {
}
