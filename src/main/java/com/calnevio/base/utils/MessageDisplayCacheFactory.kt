/*
 * Each call returns a new, empty LongSparseArray mapping long keys to strings.
 */
package com.calnevio.base.utils

import android.util.LongSparseArray

internal object MessageDisplayCacheFactory : () -> LongSparseArray<String> {
    override fun invoke() = LongSparseArray<String>()
}
