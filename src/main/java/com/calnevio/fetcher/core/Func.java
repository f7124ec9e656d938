package com.calnevio.fetcher.core;

import org.jetbrains.annotations.NotNull;

/**
 * 通用的回调函数，可以携带任意结果，成功或相反
 */
@FunctionalInterface
public interface Func<R> {
    /**
     * 回调
     */
    void call(@NotNull R r);
}
