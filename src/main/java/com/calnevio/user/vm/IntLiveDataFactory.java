package com.calnevio.user.vm;

import androidx.lifecycle.s;

import i.f0.c.a;
import i.f0.d.m_2;

/**
 * Stateless singleton. Each invoke returns a new s instance for Integer.
 */
final class IntLiveDataFactory extends m_2<s<Integer>> implements a<s<Integer>> {
    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    IntLiveDataFactory() {
        super(0);
    }

    @Override
    public final s<Integer> invoke() {
        return new s<>();
    }
}
