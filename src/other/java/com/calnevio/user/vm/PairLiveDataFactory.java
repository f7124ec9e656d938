/*
 * Provides the initializer for the Pair<String, Long> live data in VipExchangeViewModel. The
 * holder calls invoke once and keeps the result.
 */
package com.calnevio.user.vm;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Every invoke returns a new MutableLiveData instance for Pair<String, Long> values.
 */
final class PairLiveDataFactory extends Lambda<MutableLiveData<kotlin.Pair<? extends String, ? extends Long>>>
        implements Function0<MutableLiveData<kotlin.Pair<? extends String, ? extends Long>>> {
    /**
     * Shared instance passed to LazyKt.lazy.
     */
    public static final PairLiveDataFactory INSTANCE = new PairLiveDataFactory();

    PairLiveDataFactory() {
        // Arity 0 for the argument-free invoke.
        super(0);
    }

    @Override
    public final MutableLiveData<kotlin.Pair<? extends String, ? extends Long>> invoke() {
        // Starts empty until a pair is set or posted.
        return new MutableLiveData<>();
    }
}
