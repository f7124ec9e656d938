/*
 * Acts as a factory lambda returning a new UserSetRepository per call.
 */
package com.calnevio.user.vm

import com.calnevio.base.repository.UserSetRepository

internal object RepUserProvider : () -> UserSetRepository{
    override fun invoke(): UserSetRepository  = UserSetRepository()
}
