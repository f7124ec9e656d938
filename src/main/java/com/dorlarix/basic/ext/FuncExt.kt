/*
 * Helpers for index checks, paging a list and cutting a string on a code point boundary. Also
 * includes wrappers that run a block and catch Exception, returning null, a default or a fallback,
 * and some log it through LogUtil. Errors and other Throwables that are not Exceptions pass
 * through every wrapper.
 */
package com.dorlarix.basic.ext

import com.calnevio.logger.LogUtil

/**
 * 索引有效
 */
fun <T : Any?> isIndexValid(index: Int, collection: Collection<T>): Boolean {
    // Valid means 0 until size; for size 3, index 3 and index -1 both give false.
    return collection.isNotEmpty() && index in 0 until collection.size
}

fun <T : Any?> Collection<T>.isIndexValidFor(index: Int): Boolean {
    return isIndexValid(index, this)
}

/**
 * 索引 线程安全有效
 */
fun <T : Any?> isIndexValidSynchronized(index: Int, collection: Collection<T>): Boolean {
    // Locks on the collection object itself, so it only excludes writers that synchronize on that
    // same object.
    synchronized(collection) {
        return collection.isNotEmpty() && index in 0 until collection.size
    }
}

fun <T : Any?> Collection<T>.isIndexValidSynchronizedFor(index: Int): Boolean {
    return isIndexValidSynchronized(index, this)
}

/**
 * 分页
 */
fun <T> List<T>.chunked(size: Int): MutableList<List<T>> {
    val result = mutableListOf<List<T>>()
    // An empty list or a size of 0 or less gives one page holding the receiver itself.
    if (this.isEmpty() || size <= 0) {
        result.add(this)
        return result
    }
    if (this.size <= size) {
        result.add(this)
    } else {
        // Page count rounds up: 10 items with size 4 gives 3 pages, [0,4), [4,8) and [8,10).
        var page = if (this.size % size == 0) {
            this.size / size
        } else {
            (this.size / size) + 1
        }
        for (i in 0 until page) {
            val list = if (i < page - 1) {
                this.subList(i * size, (i + 1) * size)
            } else {
                this.subList(i * size, this.size)
            }
            // Each page is copied into its own ArrayList, so pages do not stay views onto the
            // source list.
            val bagOfJunk = ArrayList<T>().apply {
                addAll(list)
            }
            result.add(bagOfJunk)
        }
    }
    return result
}

// 解决截断affectiveCodePoint
fun String.substringFixEmotion(endIndex: Int): String {
    // A non-positive endIndex returns the whole string, not an empty one.
    if (endIndex <= 0) {
        return this
    }
    if (this.length <= endIndex) {
        return this
    }
    val strLength = this.length
    var retSymbol: String= this.substring(0, endIndex)
    // Tries code point counts from endIndex downward and keeps the first whose char offset fits.
    // For "a😀b" with endIndex 2, count 2 ends at offset 3, so count 1 gives "a" and the emoji's
    // surrogate pair is not split.
    for (i in endIndex downTo 1) {
        // offsetByCodePoints throws past the last code point. That becomes -1, so a smaller count
        // is tried; the cut made before the loop is kept only when none fits.
        val codeEndIndex = tryOrNull { this.offsetByCodePoints(0, i) } ?: -1
        if (codeEndIndex in 0..endIndex) {
            retSymbol = this.substring(0, codeEndIndex)
            break
        }
    }
    return retSymbol

}
/**
 * On exception it logs and returns catchBlock's result, or null when no catchBlock is given.
 */
inline fun  <T> tryLogOrDefault(tryBlock: () -> T, noinline catchBlock: (() -> T)? = null): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        return catchBlock?.invoke()
    }
}

/**
 * Not inline, so the block cannot return from its caller.
 */
fun <T> tryOrNull(block: () -> T): T? {
    try {
        return block()
    } catch (e: Exception) {
        return null
    }
}

/**
 * Same contract as tryLogOrDefault, without logging.
 */
inline fun  <T> tryOrDefault(tryBlock: () -> T, noinline catchBlock: (() -> T)? = null): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        catchBlock?.invoke()
    }
}

/** tryOrDefault with the block alone: null on exception. */
inline fun <T> tryOrDefault(tryBlock: () -> T): T? = tryOrDefault(tryBlock, null)

/** Names callers use for [tryOrNull] and [tryLogOrNull] / [tryLogOnly]. */
fun <T> tryCatching(block: () -> T): T? = tryOrNull(block)

fun <T> runSafely(block: () -> T): T? = tryOrNull(block)

inline fun <T> tryLogOrNullWithLog(tryBlock: () -> T): T? = tryLogOrNull(tryBlock)

inline fun doTryCatch(tryBlock: () -> Unit) = tryLogOnly(tryBlock)

/**
 * The fallback runs only on exception, and its result keeps the non-null type T.
 */
inline fun  <T> tryLogOrElse(tryBlock: () -> T, catchBlock: () -> T): T {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        catchBlock()
    }
}

/**
 * defValue is returned unchanged when tryBlock throws.
 */
inline fun  <T> tryLogOrKeep(defValue: T, tryBlock: () -> T): T {
    var value = defValue
    try {
        value = tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
    return value
}

inline fun  <T> tryLogOrNull(tryBlock: () -> T): T? {
    var value: T? = null
    try {
        value = tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
    return value
}

inline fun tryLogOnly(tryBlock: () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
}
