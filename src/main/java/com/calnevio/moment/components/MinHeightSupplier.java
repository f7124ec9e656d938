/*
 * Zero-argument function, shared as INSTANCE, whose invoke converts 100 dp to pixels via UiUtil;
 * the media view reads it lazily as the minimum single-image height.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MinHeightSupplier extends Lambda implements Function0 {
    public static final MinHeightSupplier INSTANCE = new MinHeightSupplier();

    @Override
    public final Object invoke() {
        return UiUtil.INSTANCE.dpToPx(100.0f);
    }

    MinHeightSupplier() {
        super(0);
    }
}
