/*
 * Helpers for index range checks, adding a view under a generated id, checking socket responses,
 * chunking lists, and cutting text to a char limit without splitting a code point. The try
 * wrappers differ in whether they log through LogUtil, what they return on an Exception, and
 * whether a cleanup block runs.
 */
package com.calnevio.base.ext

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.MessageResponse
import com.calnevio.socket.direct.surface.NMessageResponse
import com.google.protobuf.MessageLite

fun Int.isIndexInRange(collection: Collection<*>) = collection.isNotEmpty() && this in 0..collection.size - 1

fun Collection<*>.isCollectionIndexInRange(position: Int) = position.isIndexInRange(this)

/**
 * The check locks the collection's own monitor, so it is atomic only against writers that lock the
 * same object.
 */
fun Int.isIndexInRangeSynced(collection: Collection<*>) = synchronized(collection) { collection.isNotEmpty() && this in 0..collection.size - 1 }

fun Collection<*>.isCollectionIndexInRangeSynced(position: Int) = position.isIndexInRangeSynced(this)

/**
 * Inside the receiver, layoutParams means this ConstraintLayout's own params, not the view's.
 * logic gets them with the new id and returns the params used to add the view.
 */
inline fun<V: View> ConstraintLayout.addViewWithGeneratedId(view: V, logic: (layoutParams: ViewGroup.LayoutParams, id: Int) -> ConstraintLayout.LayoutParams): V {
    view.id = View.generateViewId()
    addView(view, logic.invoke(layoutParams, view.id))
    return view
}

/**
 * Success means code 200 with non-null data; any other code or a missing payload fails.
 */
fun <T : MessageLite> MessageResponse<T>.isOkMessage() = code == 200L && data != null

fun <T : MessageLite> NMessageResponse<T>.isOkNMessage() = code == 200L && data != null

/**
 * Empty input, a limit of zero or less, or a size at most limit gives one chunk, and that chunk is
 * the receiver itself.
 */
fun <T> List<T>.chunkList(limit: Int): List<List<T>> {
    val chunkList = ArrayList<List<T>>()
    if (isEmpty() || limit <= 0) {
        chunkList.add(this)
        return chunkList
    }
    if (size <= limit) {
        chunkList.add(this)
        return chunkList
    } else {
        // The chunk count is the ceiling of size / limit: size 7 with limit 3 gives 3 chunks,
        // [0,3), [3,6) and [6,7).
        val listSize = if (size % limit == 0) {
            size / limit
        } else {
            size / limit + 1
        }
        for (index in 0 until listSize) {
            val list = if (index < listSize - 1) {
                subList(index * limit, (index + 1) * limit)
            } else {
                subList(index * limit, size)
            }
            // subList is only a view, so each chunk is copied into its own ArrayList.
            chunkList.add(ArrayList(list))
        }
    }
    return chunkList
}

fun CharSequence.truncateCharSequence(limit: Int): CharSequence {
    if (limit <= 0) {
        return this
    }
    if (length <= limit) {
        return this
    }
    val length = length
    if (limit < length) {
        // The loop tries from limit code points down to 1, and the first count whose char offset
        // fits in limit wins. For a, b, a surrogate pair, c (length 5) with limit 3, three code
        // points end at offset 4, which is too long, while two end at 2, giving "ab".
        var currentIndex = limit
        do {
            val index = currentIndex--
            val number = tryOrNullLogged {
                // This throws when the text holds fewer than index code points; the failure is
                // logged and read as -1 so the loop moves on.
                Character.offsetByCodePoints(this, 0, index)
            } ?: -1

            if (number in 0..limit) {
                if (number <= this.length) {
                    return this.subSequence(0, number)
                }
            }
        } while (currentIndex > 0)
    }
    // This is reached when even one code point is longer than limit, for example limit 1 before a
    // surrogate pair.
    return subSequence(0, limit)
}

/**
 * This does the same walk as truncateCharSequence, but a failed offset lookup is not logged.
 */
fun String.truncateString(limit: Int): String {
    if (limit <= 0) {
        return this
    }
    if (length <= limit) {
        return this
    }
    val length = length
    if (limit < length) {
        var currentIndex = limit
        do {
            val index = currentIndex--
            val number = tryOrNull {
                this.offsetByCodePoints(0, index)
            } ?: -1

            if (number in 0..limit) {
                if (number <= this.length) {
                    return this.substring(0, number)
                }
            }
        } while (currentIndex > 0)
    }
    return substring(0, limit)
}

// Logs a failure of tryBlock and falls back to catchBlock, or null without one
fun <T> tryOrDefaultLogged(tryBlock: () -> T, catchBlock: (() -> T)? = null): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        catchBlock?.invoke()
    }
}

/**
 * final runs on every path and its result is dropped; an exception from catchBlock still
 * propagates after final has run.
 */
fun <T> tryCatchFinally(tryBlock: () -> T, catchBlock: () -> T, `final`: () -> T): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        catchBlock()
    } finally {
        `final`()
    }
}

// Returns null on failure without logging
fun <T> tryOrNull(block: () -> T): T? {
    // Only Exception is caught, so Errors pass through, and a null result cannot be told apart
    // from a failure.
    var result: T? = null
    try {
        result = block()
    } catch (e: Exception) {
    }
    return result
}

// Like tryOrDefaultLogged, but without logging
fun <T> tryCatchQuietly(tryBlock: () -> T, catchBlock: (() -> T)? = null): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        catchBlock?.invoke()
    }
}

/**
 * Unlike tryOrDefaultLogged, the result is never made nullable; an exception from catchBlock propagates.
 */
fun <T> tryOrElseLogged(tryBlock: () -> T, catchBlock: () -> T): T {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        catchBlock()
    }
}

// Returns opt when tryBlock fails
fun <T> tryOrKeep(opt: T, tryBlock: () -> T): T {
    var result = opt
    try {
        result = tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
    }
    return result
}

/**
 * There is no catch, so an exception from tryBlock propagates once final has run.
 */
fun <T> tryFinally(tryBlock: () -> T, `final`: () -> T): T? {
    try {
        return tryBlock()
    } finally {
        `final`()
    }
}

// Logs a failure and returns null
fun <T> tryOrNullLogged(tryBlock: () -> T): T? {
    var result: T? = null
    try {
        result = tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
    }
    return result
}

fun tryLogged(tryBlock: () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
    }
}
