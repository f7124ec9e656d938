/*
 * Zero-argument function, shared as INSTANCE, whose invoke converts 100 dp to pixels via UiUtil;
 * the media view reads it lazily as the minimum image width.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImgWidthMinSupplier extends Lambda implements Function0 {
    public static final ImgWidthMinSupplier INSTANCE = new ImgWidthMinSupplier();

    @Override
    public final Object invoke(){return UiUtil.INSTANCE.dpToPx(100.0f);
    }

    ImgWidthMinSupplier() {
        super(0);
    }
}
