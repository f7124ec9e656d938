package com.calnevio.user.vm;

import androidx.lifecycle.s;

import com.dorlarix.im.PbPayment;

import i.f0.c.a;
import i.f0.d.m_2;

/**
 * Stateless singleton. Every invoke returns a new s instance for PayNewWxOrderPrepayQueryResponse
 * values.
 */
final class WxPayQueryLiveDataFactory extends m_2<s<PbPayment.PayNewWxOrderPrepayQueryResponse>>
        implements a<s<PbPayment.PayNewWxOrderPrepayQueryResponse>> {
    public static final WxPayQueryLiveDataFactory INSTANCE = new WxPayQueryLiveDataFactory();

    WxPayQueryLiveDataFactory() {
        super(0);
    }

    @Override
    public final s<PbPayment.PayNewWxOrderPrepayQueryResponse> invoke() {
        return new s<>();
    }
}
