/*
 * Builds a new ExchangeRepository each time invoke is called. VipExchangeViewModel uses it as a
 * lazy initializer, so one repository is created per view model, on first access.
 */
package com.calnevio.user.vm;

import com.calnevio.base.repository.ExchangeRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExchangeRepositoryFactory extends Lambda<ExchangeRepository> implements Function0<ExchangeRepository> {
    /**
     * Shared, stateless initializer instance.
     */
    public static final ExchangeRepositoryFactory INSTANCE = new ExchangeRepositoryFactory();

    ExchangeRepositoryFactory() {
        // Arity 0.
        super(0);
    }

    @Override
    public final ExchangeRepository invoke() {
        return new ExchangeRepository();
    }
}
