/*
 * Predicate that accepts a uid only while ContactQuerier is not already requesting it.
 */
package com.calnevio.base.proxy

internal object UserNotRequestingFilter : (Long) -> Boolean {
    override fun invoke(uid: Long): Boolean {
        // 此用户不在用户信息更新队列中
        return !ContactQuerier.getRequestingUsersOf(ContactQuerier).contains(uid)
    }
}
