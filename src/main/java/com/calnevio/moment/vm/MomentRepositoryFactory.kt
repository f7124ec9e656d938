/*
 * Each invocation builds a new MomentRepository2; no instance is shared.
 */
package com.calnevio.moment.vm

import com.calnevio.moment.repository.MomentRepository2

object MomentRepositoryFactory : () -> MomentRepository2 {
    override fun invoke() = MomentRepository2()
}
