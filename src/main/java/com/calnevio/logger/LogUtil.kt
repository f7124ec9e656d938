/*
 * Wraps the orhanobut Logger in one object whose log methods first check a single enabled flag and
 * then forward to a Logger level. init or configure sets that flag and adds an AndroidLogAdapter
 * whose isLoggable returns the same value. getStackTrace turns throwables into text for the
 * throwable helpers. The short aliases at the end only route to the log methods above.
 */
package com.calnevio.logger

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

/**
 *Description:日志工具类
 */
object LogUtil {
    /**
     * The object itself, for callers that write LogUtil.instance.
     */
    @JvmField
    val instance = this

    /**
     * Set only by init. configure leaves it false, so a later init still runs in full.
     */
    private var initialized = false
    /**
     * Starts as true, and init and configure overwrite it. Every log method returns early when it
     * is false, before Logger is reached.
     */
    private var enabled = true

    /**
     * 获取错误信息
     */
    fun getStackTrace(throwable: Throwable?): String {
        // A null throwable gives an empty string. The cause chain is then walked, and if any link
        // is an UnknownHostException the result is also empty. Otherwise the result is the full
        // text printStackTrace writes for the outer throwable.
        if (throwable == null) return ""
        var t: Throwable? = throwable
        while (t != null) {
            if (t is UnknownHostException) {
                return ""
            }
            t = t.cause
        }
        val result: String
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        throwable.printStackTrace(printWriter)
        // Flushing pushes buffered text into the StringWriter before it is read.
        printWriter.flush()
        result = writer.toString()
        return result
    }

    /**
     * Debug 信息
     *
     * @param message debug message
     */
    fun logDebug(message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        Logger.d(message, *args)
    }

    /**
     * 错误信息（不附带异常）
     *
     * @param message error message
     */
    fun logWarning(message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        // Reaches the error level like logError, with an explicit null throwable.
        Logger.e(null, message, *args)
    }

    /**
     * 错误信息
     *
     * @param throwable exception throw
     * @param message   error message
     */
    fun logError(message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        Logger.e(message, *args)
    }

    fun logError(throwable: Throwable, message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        // The throwable is handed to Logger with the message, not turned into text here.
        Logger.e(throwable, message, *args)
    }

    fun logException(throwable: Throwable, message: String = "") {
        if (!enabled) {
            return
        }
        // With no message the trace is the whole entry. For a throwable with an
        // UnknownHostException in its chain, that entry is an empty string.
        if (message.isEmpty()) {
            Logger.e(getStackTrace(throwable))
        } else {
            // The stack trace is logged on the lines after message.
            Logger.e("%s\n%s", message, getStackTrace(throwable))
        }
    }

    fun logObject(`object`: Any) {
        if (!enabled) {
            return
        }
        Logger.d(`object`)
    }

    /**
     * Information 信息
     *
     * @param message information message
     */
    fun logInfo(message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        Logger.i(message, *args)
    }

    fun configure(formatStrategy: PrettyFormatStrategy, allowed: Boolean) {
        this.enabled = allowed
        // The adapter captures allowed, so its isLoggable keeps answering with this call's value.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, logTag: String?): Boolean {
                return allowed
            }
        })
    }

    /**
     * PrettyFormatStrategy 格式化 logger
     */
    fun init(tag: String, allowed: Boolean, modify: Boolean = false) {
        // A repeat call is ignored unless modify is true. For example, init("A", true) then
        // init("B", false) keeps tag A and logging on. init("B", false, true) instead turns the
        // flag off and adds a further adapter tagged B.
        if (initialized && !modify) {
            return
        }
        initialized = true
        enabled = allowed
        val formatStrategy: PrettyFormatStrategy =
            PrettyFormatStrategy.newBuilder()
                .tag(tag)
                .methodCount(2)
                .build()
        // Captures allowed, as in configure.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, logTag: String?): Boolean {
                return allowed
            }
        })
    }

    fun logJson(json: String) {
        if (!enabled) {
            return
        }
        Logger.json(json)
    }

    fun logVerbose(message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        Logger.v(message, *args)
    }

    fun logWtf(message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        // Despite the name this logs at warning level. logTrace below is the one that calls
        // Logger.wtf.
        Logger.w(message, *args)
    }

    fun logWtfException(throwable: Throwable, message: String = "") {
        if (!enabled) {
            return
        }
        if (message.isEmpty()) {
            Logger.w(getStackTrace(throwable))
        } else {
            Logger.w("%s\n%s", message, getStackTrace(throwable))
        }
    }

    fun logTrace(message: String, vararg args: Any?) {
        if (!enabled) {
            return
        }
        Logger.wtf(message, *args)
    }

    fun logXml(xml: String) {
        if (!enabled) {
            return
        }
        Logger.xml(xml)
    }

    /**
     * Short forms that callers use: messages at their level, throwables through logException.
     */
    fun d(message: String) = logDebug(message)

    fun debug(message: String) = logDebug(message)

    fun i(message: String) = logInfo(message)

    fun info(message: String) = logInfo(message)

    fun log(message: String) = logInfo(message)

    fun logX(message: String) = logInfo(message)

    fun printObject(message: String) = logDebug(message)

    fun verbose(message: String) = logVerbose(message)

    /**
     * This message-only error alias goes through logWarning, so it reaches the error level without
     * a throwable.
     */
    fun error(message: String) = logWarning(message)

    fun logWarn(message: String) = logWarning(message)

    /**
     * The throwable aliases log only the stack text, which is empty in the UnknownHostException
     * case.
     */
    fun e(t: Throwable) = logException(t)

    fun error(t: Throwable) = logException(t)

    fun printLogE(t: Throwable) = logException(t)

    fun logThrowable(t: Throwable) = logException(t)

    fun logErrorThrowable(t: Throwable, message: String? = null) = logException(t, message ?: "")

    /**
     * Message and trace are joined with no separator. The text is passed as the argument to "%s",
     * so percent signs in it are not read as format specifiers.
     */
    fun logDebugThrowable(t: Throwable, message: String? = null) =
        logDebug("%s", message.orEmpty() + getStackTrace(t))

    fun warn(t: Throwable) = logWtfException(t)

    fun logWarnThrowable(t: Throwable) = logWtfException(t)

    /**
     * Logs the trace text at info level.
     */
    fun logInfoW(t: Throwable) = logInfo("%s", getStackTrace(t))

}
