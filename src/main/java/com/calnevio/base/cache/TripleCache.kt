/*
 * Declares a suspending loader keyed by K. The batch call gets takes a list of keys and returns a
 * map whose values may be null.
 */
package com.calnevio.base.cache

/**
 * get  => 先读取缓存，results 为空的时候从网络加载，result有数据才缓存
 * fromNetwork => 只读网络，并且存入缓存
 */
interface TripleCache<K, V> {

    suspend fun get(key: K, isCache: Boolean = true, delay: Long = -1, cacheTime: Int = 86400000): V?

    suspend fun fromNetwork(key: K, isCache: Boolean = false): V?

    suspend fun gets(
        key: List<K>,
        isNeedResetParams: Boolean = true,
        isReturnDefault: Boolean = false,
        isNeedRemove: Boolean = true
    ): Map<K, V?>
}
