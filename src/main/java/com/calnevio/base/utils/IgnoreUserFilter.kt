/*
 * Predicate that keeps only ignore-table rows whose isIgnore flag is set.
 */
package com.calnevio.base.utils

import com.calnevio.base.database.entity.IgnoreUserTable

internal object IgnoreUserFilter : (IgnoreUserTable) -> Boolean {
    override fun invoke(it: IgnoreUserTable): Boolean {
        return it.isIgnore
    }
}
