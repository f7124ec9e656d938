/*
 * Supplies, as a Kotlin no-argument function, the name-label width that UiUtil.dpToPx returns for
 * 50. LikedItemView wraps it lazily, which makes each name exactly as wide as its row item.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.internal.Lambda;

final class MaxNameWidthProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final MaxNameWidthProvider INSTANCE = new MaxNameWidthProvider();

    MaxNameWidthProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return invokeInt();
    }

    public final int invokeInt() {
        return UiUtil.INSTANCE.dpToPx(50.0F);
    }
}
