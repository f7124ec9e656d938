/*
 * Supplies, as a Kotlin no-argument function, the item width that UiUtil.dpToPx returns for 50.
 * LikesAdapter wraps the shared INSTANCE in lazy and reads it when creating rows.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.internal.Lambda;

final class ItemWidthProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ItemWidthProvider INSTANCE = new ItemWidthProvider();

    ItemWidthProvider() {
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
