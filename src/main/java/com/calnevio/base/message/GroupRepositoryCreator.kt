/*
 * A no-argument function object that returns a new GroupRepository on each call.
 */
package com.calnevio.base.message

import com.calnevio.base.http.repository.GroupRepository

private object GroupRepositoryCreator : () -> GroupRepository {
    override fun invoke(): GroupRepository = GroupRepository()
}
