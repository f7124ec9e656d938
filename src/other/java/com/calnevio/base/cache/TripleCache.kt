/*
 * Declares a keyed cache interface over memory, disk and network stores, with non-null keys and
 * values. getSync is marked for worker threads only, and the batch call gets returns non-null
 * values.
 */
package com.calnevio.base.cache

import androidx.annotation.WorkerThread

interface TripleCache <K : Any, V : Any> {

    @WorkerThread
    fun getSync(key: K): V?

    fun clear()
    fun getCached(key: K): V?
    suspend fun getFromDisk(key: K): V?
    suspend fun saveToDisk(key: K, value: V)
    suspend fun saveToNetwork(key: K, value: V)
    suspend fun getFromNetwork(key: K): V?
    suspend fun getWithCache(key: K): V?
    suspend fun getForceRefresh(key: K): V?
    suspend fun gets(keys: List<K>, isNeedNetWork: Boolean = true): Map<K, V>
    fun put2(key: K, value: V)
}
