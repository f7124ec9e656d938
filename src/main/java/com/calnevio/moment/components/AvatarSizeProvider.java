/*
 * Supplies, as a Kotlin no-argument function, the avatar size that UiUtil.dpToPx returns for 33.
 * LikedItemView wraps the shared INSTANCE in lazy, so each item view computes it once.
 */
package com.calnevio.moment.components;

import com.calnevio.base.utils.UiUtil;

import kotlin.jvm.internal.Lambda;

final class AvatarSizeProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final AvatarSizeProvider INSTANCE = new AvatarSizeProvider();

    AvatarSizeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The int is boxed here to satisfy Function0's Object return; callers unbox it through
        // Number.
        return invokeInt();
    }

    public final int invokeInt() {
        return UiUtil.INSTANCE.dpToPx(33.0F);
    }
}
