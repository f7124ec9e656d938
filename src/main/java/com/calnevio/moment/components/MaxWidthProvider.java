/*
 * Supplies the usable content width as the screen width in pixels minus 20 dp on each side; if
 * dpToPx(20) returns 60, a 1080 px screen gives 1080 - 120 = 960.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MaxWidthProvider extends Lambda<Integer> implements Function0<Integer> {
    static final MaxWidthProvider INSTANCE = new MaxWidthProvider();

    MaxWidthProvider() {
        super(0);
    }


    @Override
    public final Integer invoke() {

        return UiUtil.INSTANCE.getScreenWidthPixels() - UiUtil.INSTANCE.dpToPx(20.0F) * 2;
    }
}
