/*
 * Supplies a new UserGroupSearchRepository on each invocation, as a function object.
 */
package com.calnevio.conversation.ui.model

class UserGroupSearchRepositoryProvider : () -> UserGroupSearchRepository {
    override fun invoke(): UserGroupSearchRepository = UserGroupSearchRepository()
}
