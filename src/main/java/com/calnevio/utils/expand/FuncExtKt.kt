/*
 * Wraps calls in try/catch helpers that log the caught Exception through LogUtil and return null,
 * a default or a fallback value, with suspend variants for coroutines. It also throttles clicks on
 * Android views, checks list indexes and splits lists into chunks. whenTrue and orElse are used as
 * a pair: whenTrue wraps a result in Yes or No, and orElse unwraps it. Both click helpers and
 * onDoubleClick call forbidAccessibility before setting the listener, so the view's accessibility
 * delegate is replaced.
 */
package com.calnevio.utils.expand

import android.view.View
import android.widget.Checkable
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.logger.LogUtil
import com.calnevio.utils.R

/**
 * 带返回值的 try，捕获到异常时，返回参数 [opt]
 *
 * @param opt 捕获到异常时, 返回值, 原型: [T]
 * @param tryBlock 需要执行的 try 代码块, 原型: [T]
 * @return 执行结果: [T]
 *
 * @see tryCatchSuspend
 * @see tryOrNull
 * @see tryOrDefault
 * @see tryQuietly [tryCatchIgnoreLogSuspend]
 */
fun <T> tryOr(opt: T, tryBlock: () -> T): T {
    // Seeded with opt so that a throw before the assignment leaves the default as the result; this
    // is the only helper that is not inline and that logs through LogUtil.e.
    var optional = opt
    try {
        optional = tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
    return optional
}

/**
 * Same result as tryOr, but inline and logged via logException; only Exception is caught, so an
 * Error still propagates.
 */
inline fun <T> tryOrDefault(opt: T, tryBlock: () -> T): T {
    var result = opt
    try {
        result = tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
    }
    return result
}

/**
 * 带返回值的 try, 并携带协程, 捕获到异常时执行 [catchBlock], 未传入时返回__null__
 *
 * @param tryBlock 用于执行可能抛出异常的代码块, 原型: [T]
 * @param catchBlock 捕获到异常时执行, 原型: [T]
 */
suspend inline fun <T> tryCatchSuspend(
    tryBlock: suspend () -> T,
    noinline catchBlock: (suspend () -> T)? = null,
): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        // Returns null when no catchBlock is given; an exception thrown by catchBlock itself is
        // not caught here.
        catchBlock?.invoke()
    }
}

/**
 * 带返回值的 try, 并携带协程
 *
 * @param tryBlock 需要执行的 try 代码块, 原型: [T]
 * @return 执行成功时: [T]
 *
 * @see tryOrNull
 * @see tryCatchSuspend
 * @see tryQuietly [tryCatchIgnoreLogSuspend]
 */
suspend inline fun <T> tryIgnoreSuspend(tryBlock: suspend () -> T): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        null
    }
}

inline fun tryIgnore(tryBlock: () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
    }
}

suspend inline fun tryIgnoreVoidSuspend(tryBlock: suspend () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
    }
}

/**
 * Declared as T? even though a failure returns opt, so callers get a nullable type.
 */
suspend inline fun <T> tryOptSuspend(opt: T, tryBlock: suspend () -> T): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        opt
    }
}

/**
 * 带返回值的 try, 捕获到异常时返回__null__
 *
 * @param tryBlock 需要执行的 try 代码块, 原型: [T]
 * @return 执行成功时: [T]
 *
 * @see tryCatchSuspend
 * @see tryOrDefault
 * @see tryQuietly [tryCatchIgnoreLogSuspend]
 */
inline fun <T> tryOrNull(tryBlock: () -> T): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        null
    }
}

/**
 * Yes holds the block's value and No holds none; pair it with orElse, e.g. flag.whenTrue { a }
 * orElse { b }.
 */
inline fun <T> Boolean.whenTrue(block: () -> T): BooleanExt<T> {
    return when (this) {
        true -> Yes(block())
        else -> No
    }
}

/**
 * 双击监听
 * 两次点击间隔不超过1秒时调用方法
 */
fun <T : View> T.onDoubleClick(block: T.() -> Unit) {
    forbidAccessibility()
    // 0L means "not yet clicked"; both timestamps are captured per listener and kept across
    // clicks.
    var first = 0L
    var second = 0L
    setOnClickListener {
        val third = System.currentTimeMillis()
        when {
            first == 0L -> {
                first = third
                return@setOnClickListener
            }
            second == 0L -> second = third
            else -> {
                // Once a second click is recorded, a click within 1000 ms of it is swallowed and
                // only moves first. Trace: clicks at 1000, 1500, 1800 and 2600 fire the block at
                // 1500, swallow 1800, and fire at 2600 because 2600-1500 > 1000 and 2600-1800 <=
                // 1000.
                if ((third - second) <= 1000L) {
                    first = third
                    return@setOnClickListener
                }
            }
        }
        if ((third - first) <= 1000L) {
            block()
            second = third
        }
        first = third
    }
}

fun <T : View> View.findView(@IdRes id: Int): T {
    return findViewById<T>(id)
}

fun <T : View> RecyclerView.ViewHolder.findViewHolderView(@IdRes id: Int): T {
    return itemView.findViewById<T>(id)
}

/**
 * 屏蔽无障碍服务
 */
fun View?.forbidAccessibility() {
    this?.setAccessibilityDelegate(ForbidAccessibilityDelegate())
}

/**
 * Stored in the view tag under R.id.action_change_icon, so both singleClick overloads share it; if
 * no Long is stored there, it reads 0.
 */
var <T : View> T.lastClickTime: Long
    get() = getTag(R.id.action_change_icon) as? Long ?: 0
    set(value) {
        setTag(R.id.action_change_icon, value)
    }

fun Int.isIndexValid(collection: Collection<*>): Boolean {
    // True only for 0..size-1, e.g. size 3 accepts 0, 1 and 2 and rejects 3 and -1; an empty
    // collection always gives false.
    return collection.isEmpty().not() && this >= 0 && this <= collection.size - 1
}

fun Collection<*>.isPositionValid(position: Int): Boolean {
    return position.isIndexValid(collection = this)
}

inline fun Int.isIndexValidSynced(collection: Collection<*>): Boolean {
    // Locks on the collection object, so the check is consistent only with writers that
    // synchronize on that same object.
    return synchronized(collection) {
        collection.isEmpty().not() && this >= 0 && this <= collection.size - 1
    }
}

inline fun Collection<*>.isPositionValidSynced(position: Int): Boolean {
    return position.isIndexValidSynced(collection = this)
}

infix fun <T> BooleanExt<out T>.orElse(block: () -> T): T {
    return when (this) {
        is Yes -> value
        No -> block()
    }
}

/**
 * 防重复点击
 */
fun <T : View> T.singleClick(
    time: Long = 800L,
    block: T.() -> Unit,
) {
    forbidAccessibility()
    setOnClickListener {
        val current = System.currentTimeMillis()
        // Rejected clicks do not update lastClickTime, so the window is measured from the last
        // accepted click; with time 800, clicks at 0, 500 and 900 run at 0 and 900. Checkable
        // views skip the throttle so every toggle reaches block.
        if (current - lastClickTime > time || this is Checkable) {
            lastClickTime = current
            block()
        }
    }
}

/**
 * 防重复点击
 */
fun <T : View> T.singleClick(
    onClickListener: View.OnClickListener?,
    time: Long = 800L,
) {
    forbidAccessibility()
    setOnClickListener {
        val current = System.currentTimeMillis()
        if (current - lastClickTime > time || this is Checkable) {
            lastClickTime = current
            // A null listener still goes through the throttle and updates lastClickTime.
            onClickListener?.onClick(this)
        }
    }
}


/**
 * 将一个大数组按照指定的大小裁切成小块数组
 * 例如：[1, 2, 3, 4, 5].chunked(2) -> [[1, 2], [3, 4], [5]]
 * @param limit 小块数组的大小
 * @return 裁切后的小块数组列表
 */
fun <T> List<T>.chunked(limit: Int): List<List<T>> {
    // 创建一个空的结果列表
    val result = mutableListOf<List<T>>()
    // 判断参数是否合法
    if (this.isEmpty() || limit <= 0) {
        // The original list is added as one element, so empty input gives [[]], and limit <= 0
        // gives [this] with no split.
        result += this // 如果参数不合法，则直接将原始数组添加到结果列表
        return result // 返回结果列表
    } else if (this.size <= limit) { // 如果数组大小不大于小块数组大小，则不需要裁切
        result += this
        return result // 返回结果列表
    } else {
        // 计算能够裁切几个小块数组
        val count = if (this.size % limit == 0) this.size / limit else this.size / limit + 1
        // 循环将原始数组按照指定的大小裁切成小块数组
        for (i in 0 until count) {
            // 截取原始数组中指定的部分
            val part = if (i < count - 1) {
                this.subList(i * limit, (i + 1) * limit)
            } else {
                this.subList(i * limit, this.size)
            }
            // 将截取出来的部分添加到结果列表中
            val newPart = mutableListOf<T>()
            // subList is a view of the source, so each slice is copied into its own list; the two
            // early branches add the receiver itself.
            newPart.addAll(part)
            result.add(newPart)
        }
    }
    // 返回结果列表
    return result
}

/**
 * catchBlock is noinline because a nullable function type cannot be inlined.
 */
inline fun <T> tryCatch(tryBlock: () -> T?, noinline catchBlock: (() -> T?)? = null): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        catchBlock?.invoke()
    }
}

inline fun <T> tryCatchFinally(tryBlock: () -> T?, catchBlock: () -> T?, `final`: () -> T?): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        catchBlock()
    } finally {
        // The value of final is discarded, and an exception thrown from it replaces the result or
        // the pending exception.
        `final`()
    }
}

suspend inline fun <T> tryCatchFinallySuspend(tryBlock: suspend () -> T?, catchBlock: suspend () -> T?, `final`: suspend () -> T?): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.logException(e)
        catchBlock()
    } finally {
        `final`()
    }
}

inline fun <T> tryFinally(tryBlock: () -> T, `final`: () -> T): T? {
    try {
        // No catch: an exception from tryBlock propagates after final runs.
        return tryBlock()
    } finally {
        `final`()
    }
}

suspend inline fun <T> tryFinallySuspend(tryBlock: suspend () -> T, `final`: suspend () -> T): T? {
    try {
        return tryBlock()
    } finally {
        `final`()
    }
}

/**
 * Like tryOrNull but without logging.
 */
inline fun <T> tryQuietly(block: () -> T?): T? = try { block() } catch (e: Exception) { null }

suspend inline fun <T> tryCatchIgnoreLogSuspend(block: suspend () -> T?): T? = try { block() } catch (e: Exception) { null }

inline fun <T> tryOrElse(tryBlock: () -> T, catchBlock: () -> T): T = try {
    tryBlock()
} catch (e: Exception) {
    LogUtil.logException(e)
    catchBlock()
}

suspend inline fun <T> tryCatchNotNullSuspend(tryBlock: suspend () -> T, catchBlock: suspend () -> T): T? = try {
    tryBlock()
} catch (e: Exception) {
    LogUtil.logException(e)
    catchBlock()
}

/**
 * Despite the name it returns Unit and installs the delegate, exactly like forbidAccessibility.
 */
fun View?.isForbidAccessibility() = forbidAccessibility()
