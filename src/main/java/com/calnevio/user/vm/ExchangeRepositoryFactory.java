package com.calnevio.user.vm;

import com.calnevio.base.repository.ExchangeRepository;

import i.f0.c.a;
import i.f0.d.m_2;

/**
 * Stateless singleton. Each invoke constructs a new ExchangeRepository, never a shared one.
 */
final class ExchangeRepositoryFactory extends m_2<ExchangeRepository> implements a<ExchangeRepository> {
    public static final ExchangeRepositoryFactory INSTANCE = new ExchangeRepositoryFactory();

    ExchangeRepositoryFactory() {
        super(0);
    }

    @Override
    public final ExchangeRepository invoke() {
        return new ExchangeRepository();
    }
}
