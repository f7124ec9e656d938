/*
 * Acts as a factory function that builds a new GradeRepository on each call.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.http.repository.GradeRepository

private object GradeRepInitializer : () -> GradeRepository {
    override fun invoke(): GradeRepository {
        return GradeRepository()
    }
}
