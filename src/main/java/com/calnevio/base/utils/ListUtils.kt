package com.calnevio.base.utils

/**
 * Slicing of lists for paged loading and batched requests.
 */
object ListUtils {

    /** The page-th slice (0-based) of pageSize items, as SimpleUtils.paginate. */
    fun <T> page(list: List<T>, page: Int, pageSize: Int): List<T> = SimpleUtils.paginate(list, page, pageSize)

    /** list cut into lists of size items; the last one may be shorter. */
    fun <T> split(list: List<T>, size: Int): List<List<T>> = list.chunked(size)
}
