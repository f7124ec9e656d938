/*
 * Function object that builds a new GroupRepository each time it is invoked.
 */
package com.calnevio.base.proxy

import com.calnevio.base.http.repository.GroupRepository

internal object GroupRepositoryFactory : () -> GroupRepository {

    override fun invoke() = GroupRepository()
}
