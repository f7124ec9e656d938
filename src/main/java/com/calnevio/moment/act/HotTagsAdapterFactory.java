/*
 * Zero-argument Kotlin function used as the initializer of MomentMainActivity's lazy hot-tags
 * adapter, so one adapter is built on the first getValue call.
 */
package com.calnevio.moment.act;

import com.calnevio.moment.adapter.MomentMainHotTagsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HotTagsAdapterFactory extends Lambda<MomentMainHotTagsAdapter> implements Function0<MomentMainHotTagsAdapter> {

    public static final HotTagsAdapterFactory INSTANCE = new HotTagsAdapterFactory();

    @Override
    public final MomentMainHotTagsAdapter invoke() {
        return new MomentMainHotTagsAdapter();
    }

    HotTagsAdapterFactory() {
        super(0);
    }
}
