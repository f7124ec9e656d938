package com.calnevio.user.vm;

import androidx.lifecycle.s;

import com.dorlarix.im.PbPayment;

import i.f0.c.a;
import i.f0.d.m_2;

/**
 * Stateless singleton. Every invoke returns a new s instance for PayAliTradePrepayQueryResponse
 * values.
 */
final class AliPayQueryLiveDataFactory extends m_2<s<PbPayment.PayAliTradePrepayQueryResponse>>
        implements a<s<PbPayment.PayAliTradePrepayQueryResponse>> {
    public static final AliPayQueryLiveDataFactory INSTANCE = new AliPayQueryLiveDataFactory();

    AliPayQueryLiveDataFactory() {
        super(0);
    }

    @Override
    public final s<PbPayment.PayAliTradePrepayQueryResponse> invoke() {
        return new s<>();
    }
}
