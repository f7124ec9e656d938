/*
 * Supplies a fresh UserRepository each time this function object is invoked.
 */
package com.calnevio.user.vm

import com.calnevio.base.http.repository.UserRepository

internal object RepUserInfoProvider : () -> UserRepository{
    override fun invoke(): UserRepository = UserRepository()
}
