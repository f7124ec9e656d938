/*
 * Wraps blocks in try/catch or try/finally helpers, in plain and suspend forms. Catching variants
 * log the Exception through LogUtil.e, except tryCatchIgnoreLogSuspend, then return null, a
 * fallback or a catch block's result; errors outside Exception propagate.
 */
package com.calnevio.utils.expand

import android.view.View
import com.calnevio.logger.LogUtil

/**
 * 禁用无障碍
 */
fun View?.forbidAccessibility() {
    // A null receiver is a no-op, so callers can use it on nullable views.
    if (this == null) return
    accessibilityDelegate = ForbidAccessibilityDelegate()
}

/**
 * 执行代码并捕获异常
 *
 * @param tryBlock 执行的代码块
 * @param catchBlock 捕获异常时执行的代码块
 *
 */
inline fun <T> tryCatch(tryBlock: () -> T, catchBlock: (() -> T)? = null): T? {
    try {
        return tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        // Without a catchBlock the result is null; an exception thrown by catchBlock itself is not
        // caught.
        return catchBlock?.invoke()
    }
}

suspend inline fun <T> tryCatchFinallySuspend(
    tryBlock: suspend () -> T,
    catchBlock: suspend () -> T,
    finallyBlock: suspend () -> Unit
): T {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        catchBlock()
    } finally {
        // Runs after either tryBlock or catchBlock, even when catchBlock throws; an exception from
        // here would replace the result.
        finallyBlock()
    }
}

/** DSL try catch, the exception is not logged */
suspend inline fun <T> tryCatchIgnoreLogSuspend(block: suspend () -> T): T? {
    return try {
        block()
    } catch (e: Exception) {
        null
    }
}

/** DSL try catch with a non-null catch block */
suspend fun <T> tryCatchNotNullSuspend(tryBlock: suspend () -> T, catchBlock: suspend () -> T): T {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        catchBlock()
    }
}

fun <T> tryOr(opt: T, tryBlock: () -> T): T {
    // Starts as the fallback and is overwritten only if tryBlock returns, so a throw leaves opt as
    // the result.
    var optional = opt
    try {
        optional = tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
    return optional
}

suspend inline fun <T> tryCatchSuspend(
    tryBlock: suspend () -> T,
    catchBlock: (suspend () -> T)? = null
): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        catchBlock?.invoke()
    }
}

/**
 * 执行代码[tryBlock]
 * 结束[final]
 */
inline fun <T> tryFinally(tryBlock: () -> T?, `final`: () -> T?): T? {
    return try {
        tryBlock()
    } finally {
        // Runs whether tryBlock returns or throws; its return value is discarded and no exception
        // is caught here.
        `final`()
    }
}

suspend inline fun <T> tryFinallySuspend(
    tryBlock: suspend () -> T,
    finallyBlock: suspend () -> Unit
): T {
    return try {
        tryBlock()
    } finally {
        finallyBlock()
    }
}

/** 尝试执行方法 不管成功失败 返回值会包含在内 */
inline fun <T> tryOrNull(tryBlock: () -> T): T? {
    // Stays null when tryBlock throws, which callers cannot tell apart from a block that returned
    // null.
    var optional: T? = null
    try {
        optional = tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
    return optional
}

/** Dsl try ignore , will print exception detail info*/
suspend inline fun <T> tryIgnoreSuspend(tryBlock: suspend () -> T): T? {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        null
    }
}

/** try ignore, will print exception detail info*/
inline fun tryIgnore(tryBlock: () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
}

/** Dsl try ignore , will print exception detail info*/
suspend fun tryIgnoreVoidSuspend(tryBlock: suspend () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
    }
}

suspend fun <T> tryOptSuspend(opt: T, tryBlock: suspend () -> T): T {
    return try {
        tryBlock()
    } catch (e: Exception) {
        LogUtil.e(e)
        // On any Exception the caller's fallback opt is returned unchanged.
        opt
    }
}
