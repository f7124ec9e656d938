package com.calnevio.fetcher.core

/**
 * The download id of a url and a local file: the same pair always gives the same id.
 */
fun getUniqueId(url: String, file: String): Int = url.hashCode() * 31 + file.hashCode()
