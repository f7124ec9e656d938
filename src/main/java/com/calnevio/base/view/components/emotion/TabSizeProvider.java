/*
 * Supplies EmotionTabLayout's tab width and height: INSTANCE is handed to kotlin lazy, whose first
 * getValue calls invoke, which boxes dimension(), the ResourceUtils dpToPx result for 40.
 */
package com.calnevio.base.view.components.emotion;

import com.calnevio.base.utils.ResourceUtils;

final class TabSizeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TabSizeProvider INSTANCE;

    @Override
    public Object invoke() {
        return this.dimension();
    }

    public final int dimension() {
        return ResourceUtils.INSTANCE.dpToPx(40.0F);
    }

    TabSizeProvider() {
        super(0);
    }

    static {
        TabSizeProvider instance = new TabSizeProvider();
        INSTANCE = instance;
    }
}
