/*
 * Non-entity holder of a cached file's location, size, hash and times.
 */
package com.calnevio.base.database.entity

data class FileCache(
    val url: String,
    val localPath: String,
    val name: String,
    val size: Long,
    val hash: String,
    val saveTime: Long,
    val expireTime: Long
)
