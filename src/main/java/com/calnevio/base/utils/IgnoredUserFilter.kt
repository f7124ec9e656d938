/*
 * A predicate that keeps only the table rows whose isIgnore is true.
 */
package com.calnevio.base.utils

import com.calnevio.base.database.entity.IgnoreUserTable

internal object IgnoredUserFilter : (IgnoreUserTable) -> Boolean {
    override fun invoke(it: IgnoreUserTable) = it.isIgnore
}
