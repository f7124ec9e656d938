/*
 * Provides the initializer for the coupon list live data in VipExchangeViewModel. The lazy holder
 * calls invoke once and keeps the result.
 */
package com.calnevio.user.vm;

import androidx.lifecycle.MutableLiveData;

import com.calnevio.base.bean.serialize.CouponList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Stateless singleton. Every invoke returns a new MutableLiveData instance for coupon lists.
 */
final class CouponListLiveDataFactory extends Lambda<MutableLiveData<List<CouponList>>> implements Function0<MutableLiveData<List<CouponList>>> {
    /**
     * Shared instance passed to LazyKt.lazy.
     */
    public static final CouponListLiveDataFactory INSTANCE = new CouponListLiveDataFactory();

    CouponListLiveDataFactory() {
        // Arity 0 matches the Function0 invoke.
        super(0);
    }

    @Override
    public final MutableLiveData<List<CouponList>> invoke() {
        // Starts with no value set.
        return new MutableLiveData<>();
    }
}
