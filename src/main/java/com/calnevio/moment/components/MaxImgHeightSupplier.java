/*
 * Zero-argument function, shared as INSTANCE, whose invoke converts 180 dp to pixels via UiUtil;
 * the media view reads it lazily as the maximum single-image height.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MaxImgHeightSupplier extends Lambda implements Function0 {
    public static final MaxImgHeightSupplier INSTANCE = new MaxImgHeightSupplier();

    @Override
    public final Object invoke() {
        return UiUtil.INSTANCE.dpToPx(180.0f);
    }

    MaxImgHeightSupplier() {
        super(0);
    }
}
