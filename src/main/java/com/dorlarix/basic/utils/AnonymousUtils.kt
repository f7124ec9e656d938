/*
 * Turns a uid and an anonymous value into a stable display name by hashing their sum and using
 * parts of the hash to pick a first and a last name from comma-separated asset lists.
 * getAnonymousName loads the lists on first use, choosing Chinese or English files from the stored
 * language tag, and then generates the name. tryGetAnonymousName only generates when the lists are
 * already loaded. The shared state is the two name arrays, the loaded flag and the language code,
 * and generateName needs the arrays set first.
 */
package com.dorlarix.basic.utils

import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch
import com.calnevio.utils.expand.high32
import com.calnevio.utils.expand.longToBytes
import com.calnevio.utils.expand.toUnsignedInt
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream

/**
 * 匿名账号工具类
 *
 */
object AnonymousUtils {

    /**
     * Stays empty until getAnonymousName sets it, so generateName joins names with a space unless
     * the code is "zh".
     */
    private var language = ""
    @Volatile
    private var loaded = false
    @Volatile
    private lateinit var firstNameArray: Array<String>
    @Volatile
    private lateinit var lastNameArray: Array<String>

    var isLoaded: Boolean
        internal set(v) {
            loaded = v
        }
        get() = loaded


    /**
     * Returns false and logs on any exception, and assigns the arrays only for the files it read.
     */
    @WorkerThread
    private fun loadNameLists(language: String): Boolean {
        try {
            val sw = Stopwatch(AnonymousUtils::class.java.simpleName)
            if (language == "zh") {
                sw.start()
                firstNameArray = readAssetNames("zh_firstname.txt")
                lastNameArray = readAssetNames("zh_lastname.txt")
                val time = sw.stop()
                val s1 = firstNameArray.size
                val s2 = lastNameArray.size
                LogUtil.logInfo("==> Read anonymous name. time:$time, FirstSize:$s1, LastSize:$s2")
            } else {
                firstNameArray = readAssetNames("en_firstname.txt")
                lastNameArray = readAssetNames("en_lastname.txt")
            }
            return true
        } catch (t: Exception) {
            LogUtil.logErrorThrowable(t)
        }
        return false
    }

    private fun readAssetNames(fileName: String): Array<String> {
        val inputStream = Utils.getApp().resources.assets.open(fileName)
        val temp = ByteArray(2048)
        var len: Int
        val output = ByteArrayOutputStream()
        inputStream.use {
            // Bytes are gathered in 2048-byte chunks and decoded once at the end, so a multi-byte
            // character split across chunks still decodes correctly.
            while (inputStream.read(temp).also { len = it } > 0) {
                output.write(temp, 0, len)
            }
        }
        val text = output.toString(Charsets.UTF_8.name())
        // Splitting keeps surrounding whitespace and newlines in entries, and an empty file yields
        // one empty entry, so each array has at least one element.
        return text.split(",").toTypedArray()
    }

    fun tryGetAnonymousName(uid: Long, anonymous: Long): Pair<String, Long>? {
        if (!loaded) {
            return null
        }
        return generateName(uid, anonymous)
    }

    @WorkerThread
    fun getAnonymousName(uid: Long, anonymous: Long): Pair<String, Long>? {
        if (loaded) {
            return generateName(uid, anonymous)
        }
        language = toLanguageCode(SpHoldHelper.tagLanguage)
        // A failed load leaves loaded false, so the next call tries loading again.
        loaded = loadNameLists(language)
        if (!loaded) {
            return null
        }
        return generateName(uid, anonymous)
    }

    /**
     * Both arrays must be assigned before this runs, because reading an unset lateinit array
     * throws.
     */
    internal fun generateName(uid: Long, anonymous: Long): Pair<String, Long> {
        val key = uid + anonymous
        val hash = IdUtils.hash64(key.longToBytes(), 1024L)
        val highBit = hash.high32()
        val lowBit = hash.toUnsignedInt()
        val firstNames = firstNameArray
        // The index is the hash part modulo the array size, so with 100 first names a value of 250
        // picks index 50.
        val firstIndex = (highBit % firstNames.size).toInt()
        val lastNames = lastNameArray
        val lastIndex = (lowBit % lastNames.size).toInt()
        // Chinese names are joined directly, while English names are separated by a space.
        val name = if (language == "zh") {
            "${firstNames[firstIndex]}${lastNames[lastIndex]}"
        } else {
            "${firstNames[firstIndex]} ${lastNames[lastIndex]}"
        }
        LogUtil.logInfo("Key:$key, Hash:$hash, HighBit:$highBit, LowBit:$lowBit, FirstIndex:$firstIndex, LastIndex:$lastIndex, Name:$name, Hash:$hash," +
                " firstNameSize:${firstNames.size}, lastNameSize:${lastNames.size}")
        return Pair(name, hash)
    }

    private fun toLanguageCode(language: String): String = if (LanguageUtils.isChinese(language)) {
        "zh"
    } else {
        "en"
    }
}
