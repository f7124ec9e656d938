/*
 * Observer of collected items keyed by a long mid: mark changes, cancellations, label edits, and
 * whole refreshes.
 */
package com.calnevio.base.proxy.collect;

import org.jetbrains.annotations.NotNull;

/**
 * 对收藏数据的操作
 */
public interface CollectOperateObserver {

    void onCollectChanged(long mid,boolean changeMarked);

    void onCollectCancelled(long mid);

    void onRefresh();

    void onCollectLabelChanged(long mid,@NotNull String newLabel);


}
