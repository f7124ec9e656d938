/*
 * Supplies two shared Paging library configurations that differ only in page size, 20 for the
 * default and 15 for the compact one. Each getter returns the same instance on every call.
 */
package com.calnevio.base.paging;

import androidx.paging.PagingConfig;

import org.jetbrains.annotations.NotNull;

public final class PagingConfigKt {
    // 除pageSize外均使用默认值
    @NotNull
    private static final PagingConfig defaultConfig = new PagingConfig(20);
    @NotNull
    private static final PagingConfig compactConfig = new PagingConfig(15);

    @NotNull
    public static final PagingConfig getCompactConfig() {
        return compactConfig;
    }

    @NotNull
    public static final PagingConfig getDefaultConfig() {
        return defaultConfig;
    }
}
