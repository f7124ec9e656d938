/*
 * Turns a pair of ids into a repeatable display name by hashing their sum and using the hash to
 * pick one entry from a first-name list and one from a last-name list. Both lists come from
 * comma-separated asset files for the current language. The lists are loaded either on the calling
 * thread (initialize, getAnonymousNameSync) or on a background executor (getAnonymousName). The
 * shared ready flag gates buildName, which needs both arrays and the language already set.
 * peekName never loads anything, so it returns null until some load has succeeded.
 */
package com.calnevio.base.utils

import androidx.annotation.WorkerThread
import com.calnevio.base.message.IdUtils
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.expand.highIntOfLong
import com.calnevio.utils.expand.longToBytes
import com.calnevio.utils.expand.unsignedLowInt
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream

/**
 * Anonymous Utils
 */
object AnonymousUtils {

    /**
     * Language codes; "zh" selects the Chinese files and makes buildName join the two parts with
     * no space.
     */
    private const val ZH_LANGUAGE = "zh"
    private const val EN_LANGUAGE = "en"

    private const val ZH_FIRST_NAME_FILE = "zh_firstname.txt"
    private const val ZH_LAST_NAME_FILE = "zh_lastname.txt"
    private const val EN_FIRST_NAME_FILE = "en_firstname.txt"
    private const val EN_LAST_NAME_FILE = "en_lastname.txt"

    // true - 资源已经就绪
    @Volatile
    private var ready = false

    /**
     * Volatile because the arrays may be written on an executor thread and read from the caller's
     * thread.
     */
    @Volatile
    private lateinit var firstNameArray: Array<String>

    @Volatile
    private lateinit var lastNameArray: Array<String>

    /**
     * Set before every load so that buildName joins names in the same language as the loaded
     * lists.
     */
    private var language = ""

    /**
     * 构建 Name
     */
    private fun buildName(uid: Long, anonymous: Long): Pair<String, Long> {
        // Only the sum is hashed, so two id pairs with the same sum get the same name.
        val key = uid + anonymous
        val hash = IdUtils.hash64(key.longToBytes(), 1024L)
        // 取高位对 first 数组取余
        val firstIndex = (hash.highIntOfLong % firstNameArray.size).toInt()
        // 取低位对 last 数组取余
        val lastIndex = (hash.unsignedLowInt % lastNameArray.size).toInt()
        // For example, "John" and "Smith" become "John Smith" for English, while Chinese parts are
        // joined directly.
        val name = firstNameArray[firstIndex] + (if (ZH_LANGUAGE == language) "" else " ") + lastNameArray[lastIndex]
        LogUtil.logInfo(
            "Key:$key, Hash:$hash, HighBit:${hash.highIntOfLong}, LowBit:${hash.unsignedLowInt}, " +
                "FirstIndex:$firstIndex, LastIndex:$lastIndex, Name:$name, Hash:$hash, " +
                "firstNameSize:${firstNameArray.size}, lastNameSize:${lastNameArray.size}"
        )
        // The hash is returned with the name so that callers get both values.
        return Pair(name, hash)
    }

    /**
     * 当前语言
     *
     * @return zh: 中文; en: 英文
     */
    private fun currentLanguage() = if (LanguageUtils.isChinese()) ZH_LANGUAGE else EN_LANGUAGE


    /**
     * 初始化姓名
     */
    private fun loadNamesInBackground(language: String, feedback: (Boolean) -> Unit) {
        // The feedback lambda, and so the caller's callback, runs on the executor thread rather
        // than the calling thread.
        AsyncTaskExecutors.boundedExecutor.execute {
            feedback(loadNames(language))
        }
    }


    @WorkerThread
    private fun loadNames(language: String): Boolean {
        try {
            val clazz = AnonymousUtils::class.java.simpleName
            val stopwatch = Stopwatch(clazz)
            // The timing is measured and logged only for the Chinese lists.
            if (language == ZH_LANGUAGE) {
                stopwatch.reset()
                firstNameArray = readNameFile(ZH_FIRST_NAME_FILE)
                lastNameArray = readNameFile(ZH_LAST_NAME_FILE)
                val time = stopwatch.stop()
                LogUtil.logInfo("==> Read anonymous name. time:$time, FirstSize:${firstNameArray.size}, LastSize:${lastNameArray.size}")
            } else {
                firstNameArray = readNameFile(EN_FIRST_NAME_FILE)
                lastNameArray = readNameFile(EN_LAST_NAME_FILE)
            }
            return true
        } catch (e: Exception) {
            // Any failure, such as a missing asset, gives false and leaves ready unchanged, so a
            // later call tries to load again.
            LogUtil.logException(e)
            return false
        }
    }

    /**
     * 读取资源文件
     */
    private fun readNameFile(fileName: String): Array<String> {
        val stream = Utils.getApp().resources.assets.open(fileName)
        // Reads in 2048-byte chunks until read returns -1 at end of stream.
        val buffer = ByteArray(2048)
        val output = ByteArrayOutputStream()
        stream.use {
            var size = it.read(buffer)
            while (size > 0) {
                output.write(buffer, 0, size)
                size = it.read(buffer)
            }
        }
        val nameString = output.toString(Charsets.UTF_8.name())
        // Entries are not trimmed, so spaces or newlines around commas stay part of the names; an
        // empty file gives a single empty entry.
        return nameString.split(",").toTypedArray()
    }


    /**
     * 偷看
     *
     * @return Pair: name, hash
     */
    fun peekName(uid: Long, anonymous: Long): Pair<String, Long>? {
        if (!ready) {
            return null
        }
        return buildName(uid, anonymous)
    }


    /**
     * 获取姓名
     */
    fun getAnonymousName(uid: Long, anonymous: Long, feedback: (String, Long) -> Unit) {
        if (!ready) {
            // While not ready, every call starts another background load.
            language = currentLanguage()
            loadNamesInBackground(language) {
                if (it) {
                    ready = true
                    val pair = buildName(uid, anonymous)
                    feedback(pair.first, pair.second)
                } else {
                    // A failed load is reported as an empty name with hash 0.
                    feedback("", 0L)
                }
            }
        } else {
            val pair = buildName(uid, anonymous)
            feedback(pair.first, pair.second)
        }
    }

    /**
     * 获取匿名姓名
     *
     * @return Pair: name, hash
     */
    @WorkerThread
    fun getAnonymousNameSync(uid: Long, anonymous: Long): Pair<String, Long>? {
        if (!ready) {
            language = currentLanguage()
            // Blocks the calling thread while the files are read.
            ready = loadNames(language)
        }
        if (!ready) {
            return null
        }
        return buildName(uid, anonymous)
    }


    /**
     * 可用
     *
     * @return true 可用
     */
    fun isReady() = ready


    /**
     * 预加载资源
     */
    @WorkerThread
    fun initialize() {
        language = currentLanguage()
        ready = loadNames(language)
    }


    /**
     * 获取 Default 姓名
     */
    fun getDefaultName(): Pair<String, Long>? {
        // A fixed id pair, so this always yields the same name for the loaded language, loading
        // the lists first if needed.
        return getAnonymousNameSync(718937L, 1588907671300L)
    }

}
