/*
 * Constructs a new GroupRepository through its no-argument constructor on every invocation instead
 * of reusing one instance.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.http.repository.GroupRepository

internal object GroupRepositoryFactory : ()-> GroupRepository{
    override fun invoke(): GroupRepository {
        return GroupRepository()
    }

}
