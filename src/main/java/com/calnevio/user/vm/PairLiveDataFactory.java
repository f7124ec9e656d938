package com.calnevio.user.vm;

import androidx.lifecycle.s;

import i.f0.c.a;
import i.f0.d.m_2;

/**
 * Stateless singleton. Every invoke returns a new s instance for m_2<String, Long> values.
 */
final class PairLiveDataFactory extends m_2<s<i.m_2<? extends String, ? extends Long>>>
        implements a<s<i.m_2<? extends String, ? extends Long>>> {
    public static final PairLiveDataFactory INSTANCE = new PairLiveDataFactory();

    PairLiveDataFactory() {
        super(0);
    }

    @Override
    public final s<i.m_2<? extends String, ? extends Long>> invoke() {
        return new s<>();
    }
}
