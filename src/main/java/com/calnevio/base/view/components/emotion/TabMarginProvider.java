package com.calnevio.base.view.components.emotion;

import com.calnevio.base.utils.ResourceUtils;

/**
 * Singleton that supplies the tab margin: 8 dp in pixels per side, so adjacent tabs sit 16 dp
 * apart.
 */
final class TabMarginProvider extends i.f0.d.m_2 implements i.f0.c.a {
    public static final TabMarginProvider INSTANCE;

    @Override
    public Object invoke() {
        return this.dimension();
    }

    public final int dimension() {
        return ResourceUtils.Companion.dpToPx(8.0F);
    }

    TabMarginProvider() {
        super(0);
    }

    static {
        TabMarginProvider instance = new TabMarginProvider();
        INSTANCE = instance;
    }
}
