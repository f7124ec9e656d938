/*
 * Supplies the initializer behind wxPayQueryLiveData$delegate in VipExchangeViewModel, which
 * forces it from its constructor; lazy caches the first result, so each view model gets one holder
 * of its own.
 */
package com.calnevio.user.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorlarix.im.PbPayment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Every invoke returns a new MutableLiveData instance for PayNewWxOrderPrepayQueryResponse
 * values.
 */
final class WxPayQueryLiveDataFactory extends Lambda<MutableLiveData<PbPayment.PayNewWxOrderPrepayQueryResponse>>
        implements Function0<MutableLiveData<PbPayment.PayNewWxOrderPrepayQueryResponse>> {
    public static final WxPayQueryLiveDataFactory INSTANCE = new WxPayQueryLiveDataFactory();

    WxPayQueryLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<PbPayment.PayNewWxOrderPrepayQueryResponse> invoke() {
        // Holds null until a query response is set.
        return new MutableLiveData<>();
    }
}
