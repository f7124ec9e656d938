/*
 * Each call returns a new, empty LongSparseArray mapping long keys to Int values.
 */
package com.calnevio.base.utils

import android.util.LongSparseArray

internal object RecommendEncryptTypeCacheFactory : () -> LongSparseArray<Int>{
    override fun invoke() = LongSparseArray<Int>()
}
