/*
 * Zero-argument function, shared as INSTANCE, whose invoke converts 5 dp to pixels via UiUtil; the
 * media view reads it lazily as its corner size.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImageCornersSupplier extends Lambda implements Function0 {
    public static final ImageCornersSupplier INSTANCE = new ImageCornersSupplier();

    @Override
    public final Object invoke(){
        return UiUtil.INSTANCE.dpToPx(5.0f);
    }

    ImageCornersSupplier() {
        super(0);
    }
}
