/*
 * Supplies EmotionTabLayout's tab margin: INSTANCE is handed to kotlin lazy, whose first getValue
 * calls invoke, which boxes dimension(), the ResourceUtils dpToPx result for 8.
 */
package com.calnevio.base.view.components.emotion;

import com.calnevio.base.utils.ResourceUtils;

final class TabMarginProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TabMarginProvider INSTANCE;

    @Override
    public Object invoke() {
        return this.dimension();
    }

    public final int dimension() {
        return ResourceUtils.INSTANCE.dpToPx(8.0F);
    }

    TabMarginProvider() {
        super(0);
    }

    static {
        TabMarginProvider instance = new TabMarginProvider();
        INSTANCE = instance;
    }
}
