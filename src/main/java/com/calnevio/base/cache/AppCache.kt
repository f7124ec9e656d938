package com.calnevio.base.cache

/**
 * Values kept in memory for the app's lifetime.
 */
object AppCache {

    /** Time and text of the last moment comment sent. */
    var lastComment: Pair<Long, CharSequence> = Pair(0L, "")
}
