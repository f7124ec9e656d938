/*
 * Supplies a new GroupApi on each call, used as a lazy initializer.
 */
package com.calnevio.base.work.model

import com.calnevio.base.http.api.GroupApi

internal object ApiServiceFactory : () -> GroupApi {
    override fun invoke(): GroupApi {
        return GroupApi()
    }
}
