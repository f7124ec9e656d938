/*
 * Passes the agree flag unchanged to the optional listener; a null listener ignores it.
 */
package com.calnevio.base.utils

internal class NearbyPeopleAction(private val okListener: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        okListener?.invoke(agree)
    }
}
