package com.calnevio.user.vm;

import com.calnevio.user.repository.UserRepository;

import i.f0.c.a;
import i.f0.d.m_2;

/**
 * Stateless singleton. Each invoke constructs a new UserRepository, never a shared one.
 */
final class UserRepositoryFactory extends m_2<UserRepository> implements a<UserRepository> {
    public static final UserRepositoryFactory INSTANCE = new UserRepositoryFactory();

    UserRepositoryFactory() {
        super(0);
    }

    @Override
    public final UserRepository invoke() {
        return new UserRepository();
    }
}
