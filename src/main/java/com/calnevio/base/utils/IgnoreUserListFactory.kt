/*
 * Each call returns a new, empty, thread-safe list of Long ids.
 */
package com.calnevio.base.utils

import java.util.concurrent.CopyOnWriteArrayList

internal object IgnoreUserListFactory : () -> CopyOnWriteArrayList<Long> {
    override fun invoke(): CopyOnWriteArrayList<Long> {
        return CopyOnWriteArrayList()
    }
}
