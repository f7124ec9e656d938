/*
 * Callback shape taking one nullable result, for callers that ignore outcomes.
 */
package com.calnevio.fetcher.core;

import org.jetbrains.annotations.Nullable;

/**
 * 仅用于不需要任何结果的回调，成功或者相反
 */
@FunctionalInterface
public interface Func2<R> {
    void call(@Nullable R r);
}
