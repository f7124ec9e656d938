/*
 * Groups static helpers with no shared state: quiet closing of streams, monitor wait and notify
 * wrappers that log instead of throwing, and Latin-1 or UTF-8 conversion between strings and
 * bytes. The lazy fields are built only on first access. The wait and notify helpers pair up on
 * one lock object: a thread blocks in waitLock or waitLockTimed until another calls notifyLock on
 * the same object. createRequest builds a fetcher Request and attaches the map from buildHeaders.
 */
package com.fennenex.lib_ganghood.utils

import com.calnevio.fetcher.Request
import com.calnevio.logger.LogUtil

import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.LinkedHashMap

/**
 * 功能工具类
 */
object FeatureUtil {
    private val OBJ by lazy { String(byteArrayOf((-17).toByte(), (-65).toByte(), (-68).toByte())) }
    /**
     * Holds 62 characters in order: a to z, then A to Z, then 0 to 9.
     */
    private val RANDOM_STR by lazy {
        (('a'..'z') + ('A'..'Z') + ('0'..'9'))
            .joinToString(separator = "")
    }
    /**
     * Holds 52 letters, lowercase before uppercase, with no digits.
     */
    private val SIGN_ARRAY by lazy {
        ('a'..'z').plus('A'..'Z').toCharArray()
    }

    /**
     * 安全地关闭可关闭对象
     * @param closeable 要关闭的对象
     * @description 捕获IO异常并记录日志
     */
    fun closeQuietly(closeable: Closeable?) {
        // A null argument is a no-op. Only IOException is caught, so any other exception from
        // close still propagates.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                LogUtil.error(e)
            }
        }
    }

    /**
     * 创建HTTP请求实例
     * @param url 请求地址
     * @param file 文件路径
     * @return 配置好的Request对象
     */
    fun createRequest(url: String, file: String): Request {
        val request = Request(url, file)
        // The map built for timestamp 0 is added. buildHeaders currently yields an empty map, so
        // no headers are added.
        request.addHeaders(buildHeaders(0L))
        request.id
        return request
    }

    /**
     * 创建请求头
     * @param timestamp 时间戳参数（当前未使用）
     * @return 空映射表
     */
    fun buildHeaders(timestamp: Long): Map<String, String> {
        // A new map is returned on each call, so callers may modify it without affecting other
        // requests.
        return LinkedHashMap()
    }

    /**
     * 唤醒在对象锁上等待的线程
     * @param lock 要唤醒的锁对象
     * 捕获非法监视器状态异常并记录日志
     */
    fun notifyLock(lock: Any) {
        // notifyAll needs the caller to own the monitor, and this synchronized block provides
        // that, so the catch below is only a guard.
        synchronized(lock) {
            try {
                (lock as java.lang.Object).notifyAll()
            } catch (e: IllegalMonitorStateException) {
                LogUtil.error(e)
            }
        }
    }

    /**
     * 在对象锁上进入等待状态
     * @param lock 要等待的锁对象
     */
    fun waitLock(lock: Any) {
        synchronized(lock) {
            // wait releases the monitor while blocked and takes it back before returning. It can
            // also return on a spurious wakeup, so a caller waiting for a condition must re-check
            // it.
            try {
                (lock as java.lang.Object).wait()
            } catch (e: InterruptedException) {
                // An interrupt is logged and swallowed, and the thread's interrupt status stays
                // cleared when this method returns.
                LogUtil.warn(e)
            }
        }
    }

    /**
     * 在对象锁上进入限时等待状态
     * @param lock 要等待的锁对象
     * @param timeout 最大等待时间（毫秒）
     */
    fun waitLockTimed(lock: Any, timeout: Long) {
        synchronized(lock) {
            // A timeout of 0 waits with no limit, and a negative timeout throws
            // IllegalArgumentException, which is not caught.
            try {
                (lock as java.lang.Object).wait(timeout)
            } catch (e: InterruptedException) {
                LogUtil.warn(e)
            }
        }
    }

    /**
     * 将字符串转换为Latin1编码的字节数组
     * @return 字节数组
     */
    fun getIsoBytes(isoString: String): ByteArray? {
        return try {
            // Characters outside Latin-1 are encoded as '?'. For example, "é" becomes the single
            // byte 0xE9, while "中" becomes 0x3F.
            isoString.toByteArray(Charsets.ISO_8859_1)
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError("ISO_8859_1 must be supported!")
        }
    }

    /**
     * 将Latin1编码的字节数组转换为字符串
     * @return 字符串形式的数据
     */
    fun newIsoString(bytes: ByteArray): String {
        return try {
            // Each byte maps to exactly one char, so any byte array survives a round trip through
            // getIsoBytes unchanged.
            String(bytes, Charsets.ISO_8859_1)
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError("ISO_8859_1 must be supported!")
        }
    }

    /**
     * 将字符串转换为UTF-8编码的字节数组
     * @return 字节数组
     */
    fun getUtf8Bytes(utf8String: String): ByteArray? {
        return try {
            // Characters outside ASCII take several bytes. For example, "é" becomes 0xC3 0xA9.
            utf8String.toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError("UTF_8 must be supported!")
        }
    }

    // 不加锁，调用方需已持有该对象的监视器
    fun waitLockQuietly(lock: Any, timeout: Long) {
        // If the current thread does not own the monitor, wait throws
        // IllegalMonitorStateException, and this method does not catch it.
        try {
            (lock as java.lang.Object).wait(timeout)
        } catch (e: InterruptedException) {
            LogUtil.warn(e)
        }
    }

    /**
     * 此处的Latin1编码是 ISO-8859-1 编码
     */
}
