/*
 * A Kotlin zero-argument function that returns a new SayHiAdapter. Its single INSTANCE is the
 * initializer of SayHiBaseActivity's lazy adapter, so each activity gets one adapter.
 */
package com.calnevio.moment.act;

import com.calnevio.moment.adapter.SayHiAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SayHiAdapterFactory extends Lambda<SayHiAdapter> implements Function0<SayHiAdapter> {

    public static final SayHiAdapterFactory INSTANCE = new SayHiAdapterFactory();

    SayHiAdapterFactory() {
        super(0);
    }

    @Override
    public final SayHiAdapter invoke() {
        return new SayHiAdapter();
    }
}
