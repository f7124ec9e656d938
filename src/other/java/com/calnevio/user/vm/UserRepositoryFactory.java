/*
 * Builds a new UserRepository each time invoke is called. VipExchangeViewModel uses it as a lazy
 * initializer, so one repository is created per view model, on first access.
 */
package com.calnevio.user.vm;

import com.calnevio.user.repository.UserRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserRepositoryFactory extends Lambda<UserRepository> implements Function0<UserRepository> {
    /**
     * Shared, stateless initializer instance.
     */
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    UserRepositoryFactory() {
        // Arity 0.
        super(0);
    }

    @Override
    public final UserRepository invoke() {
        return new UserRepository();
    }
}
