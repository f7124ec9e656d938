/*
 * Exposes the single instance of this AbsUiUtil subclass; the private constructor prevents others.
 */
package com.calnevio.base.utils;

import com.dorlarix.basic.utils.AbsUiUtil;

import org.jetbrains.annotations.NotNull;

public final class UiUtil extends AbsUiUtil {

    @NotNull
    public static final com.calnevio.base.utils.UiUtil instance = new com.calnevio.base.utils.UiUtil();

    private UiUtil() {
    }
}
