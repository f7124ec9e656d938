/*
 * Extends the SmartRefresh scroll-boundary decider and swaps its two inherited checks, so a
 * returns the base b result and b returns the base a result.
 */
package com.calnevio.conversation.conversation.impl;

import android.view.View;

import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * 翻转
 */
public final class ConversationRefreshSBDAdapterImpl extends ScrollBoundaryDeciderAdapter {

    @Override
    public boolean a(@Nullable View view) {
        return super.b(view);
    }

    @Override
    public boolean b(@Nullable View view) {
        return super.a(view);
    }
}
