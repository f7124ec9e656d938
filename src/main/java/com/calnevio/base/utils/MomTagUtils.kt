package com.calnevio.base.utils

import com.calnevio.base.database.entity.MomSearchHisTable

/**
 * Holds the moment search history rows last shown.
 */
class MomTagUtils private constructor() {
    var history: List<MomSearchHisTable> = emptyList()
        private set

    /** Replaces the kept history with [list]. */
    fun updateHistory(list: List<MomSearchHisTable>) {
        history = list
    }

    companion object {
        val instance by lazy { MomTagUtils() }
    }
}
