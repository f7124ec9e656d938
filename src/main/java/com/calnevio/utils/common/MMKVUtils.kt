/*
 * Wraps MMKV key-value storage, and init must run before any read or write. Reads go through
 * getValue, which opens an instance by id and hands off to decodeValue. Writes go through
 * encodeValue. Both pick the typed MMKV call from the runtime type of the default or value, so the
 * default given to a read sets both the decoded type and the fallback. An empty id maps to one
 * shared default store, so get, encode and the id-taking calls with id "" all use the same data.
 */
package com.calnevio.utils.common

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVUtils {

    /**
     * 初始化MMkv
     */
    fun init(context: Context, isDebug: Boolean) {
        MMKV.initialize(context)
        // Outside debug builds MMKV logging is switched off entirely; in debug the library's
        // default level is kept.
        if (!isDebug) {
            MMKV.setLogLevel(MMKVLogLevel.LevelNone)
        }
    }

    fun <T> get(key: String, default: T): T =
            getValue("", key, default, false) ?: default

    fun encode(key: String, value: Any): Boolean =
            encodeValue(key, value, openMmkv("", false))

    /**
     * Writes to the store named by id, opened in multi-process mode only when requested; a value
     * of an unsupported type is not written and false is returned.
     */
    fun <T : Any> encodeWithId(id: String, key: String, value: T, multiProcess: Boolean = false): Boolean {
        val kv: MMKV = openMmkv(id, multiProcess)
        return encodeValue(key, value, kv)
    }

    /**
     * 执行获取缓存的流程
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(id: String, key: String, default: T, multiProcess: Boolean = false): T {
        var result = default
        // Skips the read when the key is empty or the default is null, because the default's
        // runtime type chooses the decoder; either case returns the default unchanged.
        if (!TextUtils.isEmpty(key) && result != null) {
            val kv = openMmkv(id, multiProcess)
            val value: T? = decodeValue(key, default, kv)
            // A null decode, for example a missing Parcelable, keeps the default instead of
            // returning null.
            if (value != null) result = value
        }
        return result
    }

    /**
     * 获取一个[MMKV]
     *
     * @param multiProcess 是否是跨进程的[MMKV]
     */
    private fun openMmkv(
            id: String,
            multiProcess: Boolean
    ): MMKV {
        val kv: MMKV
        // Both branches substitute "PreferenceHold" for an empty id; multiProcess changes only the
        // open mode, not which store is named.
        if (!multiProcess) {
            kv = MMKV.mmkvWithID(if (TextUtils.isEmpty(id)) "PreferenceHold" else id)
        } else {
            kv = MMKV.mmkvWithID(
                    if (TextUtils.isEmpty(id)) "PreferenceHold" else id,
                    MMKV.MULTI_PROCESS_MODE
            )
        }
        return kv
    }

    /**
     * 获取MMkv的缓存数据
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> decodeValue(key: String, default: T, kv: MMKV): T? {
        var result: T? = default
        // Branches are tested in order, and the first matching type decides the decoder; a Set
        // default is cast unchecked to Set<String>, so its element type is never verified.
        when (default) {
            is Boolean -> {
                kv.decodeBool(key, default)?.also {
                    result = it as T
                }
            }
            is Int -> {
                kv.decodeInt(key, default)?.also {
                    result = it as T
                }
            }
            is Float -> {
                kv.decodeFloat(key, default)?.also {
                    result = it as T
                }
            }
            is Double -> {
                kv.decodeDouble(key, default)?.also {
                    result = it as T
                }
            }
            is Long -> {
                kv.decodeLong(key, default)?.also {
                    result = it as T
                }
            }
            is String -> {
                kv.decodeString(key, default)?.also {
                    result = it as T
                }
            }
            is Set<*> -> {
                (kv.decodeStringSet(key, default as Set<String>))?.also {
                    result = it as T
                }
            }
            is ByteArray -> {
                kv.decodeBytes(key, default)?.also {
                    result = it as T
                }
            }
            is Parcelable -> {
                // Decodes using the default's concrete class, and yields null when nothing is
                // stored, so getValue then falls back to the default.
                result = kv.decodeParcelable(key, (default as Parcelable).javaClass) as T?
            }
            else -> {
                // Any other default type, such as a List, reads nothing; the null result makes
                // getValue return the default.
                result = null
            }
        }
        return result
    }

    /**
     * 存储缓存
     */
    private fun <T> encodeValue(key: String, value: T, kv: MMKV): Boolean {
        // Stays false for unsupported value types, so, for example, encoding a List writes nothing
        // and returns false.
        var result = false
        when (value) {
            is Boolean -> result = kv.encode(key, value)
            is Int -> result = kv.encode(key, value)
            is Float -> result = kv.encode(key, value)
            is Double -> result = kv.encode(key, value)
            is Long -> result = kv.encode(key, value)
            is String -> result = kv.encode(key, value)
            // Parcelable类型
            is Parcelable -> result = kv.encode(key, value)
            is Set<*> -> result = kv.encode(key, value as Set<String>)
            is ByteArray -> result = kv.encode(key, value)
            else -> {
            }
        }
        return result
    }

}
