/*
 * Provides the initializer for the integer live data in VipExchangeViewModel. The constructor
 * there does not force it, so it is created only on its first getValue.
 */
package com.calnevio.user.vm;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Each invoke returns a new MutableLiveData instance for Integer.
 */
final class IntLiveDataFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    /**
     * Shared instance passed to LazyKt.lazy.
     */
    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    IntLiveDataFactory() {
        // Arity 0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        // No value until one is set.
        return new MutableLiveData<>();
    }
}
