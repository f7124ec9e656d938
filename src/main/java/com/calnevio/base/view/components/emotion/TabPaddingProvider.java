/*
 * Supplies EmotionTabLayout's tab padding: INSTANCE is handed to kotlin lazy, whose first getValue
 * calls invoke, which boxes dimension(), the ResourceUtils dpToPx result for 3.
 */
package com.calnevio.base.view.components.emotion;

import com.calnevio.base.utils.ResourceUtils;

final class TabPaddingProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TabPaddingProvider INSTANCE;

    @Override
    public Object invoke() {
        return this.dimension();
    }

    public final int dimension() {
        return ResourceUtils.INSTANCE.dpToPx(3.0F);
    }

    TabPaddingProvider() {
        super(0);
    }

    static {
        TabPaddingProvider instance = new TabPaddingProvider();
        INSTANCE = instance;
    }
}
