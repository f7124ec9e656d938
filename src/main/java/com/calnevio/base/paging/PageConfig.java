/*
 * Holds one shared instance behind a private constructor; it keeps no state.
 */
package com.calnevio.base.paging;

import org.jetbrains.annotations.NotNull;

public final class PageConfig {

    @NotNull
    public static final PageConfig instance = new PageConfig();

    private PageConfig() {
    }
}
