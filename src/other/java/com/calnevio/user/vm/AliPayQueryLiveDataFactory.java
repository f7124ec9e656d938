/*
 * Provides the initializer for the Ali pay query live data in VipExchangeViewModel. LazyKt.lazy
 * calls invoke on the first getValue and keeps that result for later reads.
 */
package com.calnevio.user.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorlarix.im.PbPayment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Every invoke returns a new MutableLiveData instance for PayAliTradePrepayQueryResponse
 * values.
 */
final class AliPayQueryLiveDataFactory extends Lambda<MutableLiveData<PbPayment.PayAliTradePrepayQueryResponse>>
        implements Function0<MutableLiveData<PbPayment.PayAliTradePrepayQueryResponse>> {
    /**
     * One shared instance serves as the initializer for every view model.
     */
    public static final AliPayQueryLiveDataFactory INSTANCE = new AliPayQueryLiveDataFactory();

    AliPayQueryLiveDataFactory() {
        // 0 is the arity, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<PbPayment.PayAliTradePrepayQueryResponse> invoke() {
        // Holds no value until something sets or posts one.
        return new MutableLiveData<>();
    }
}
