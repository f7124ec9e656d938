package com.calnevio.user.vm;

import androidx.lifecycle.s;

import com.calnevio.base.bean.serialize.CouponList;

import i.f0.c.a;
import i.f0.d.m_2;

import java.util.List;

/**
 * Stateless singleton. Every invoke returns a new s instance for coupon lists.
 */
final class CouponListLiveDataFactory extends m_2<s<List<CouponList>>> implements a<s<List<CouponList>>> {
    public static final CouponListLiveDataFactory INSTANCE = new CouponListLiveDataFactory();

    CouponListLiveDataFactory() {
        super(0);
    }

    @Override
    public final s<List<CouponList>> invoke() {
        return new s<>();
    }
}
