/*
 * Keeps one in-memory ad percentage, 20 until changed, and writes per-key percentages to the
 * private "ad_per" preferences, which needs AdTools.application to be set first.
 */
package com.calnevio.advertising.utils

import android.content.Context
import android.content.SharedPreferences

object AdPercentController {


    /**
     * 全局的广告百分比，如果广告占比单独设置不同的百分比，使用savePercents方法
     */
    var percent = 20
        private set

    fun setPercent(percent: Int) {
        this.percent = percent
    }

    /**
     * 保存多个广告位的展现百分比
     */
    fun savePercents(map: HashMap<String, Int>) {
        // All entries go through one editor and are saved together by a single asynchronous apply;
        // an existing key is overwritten.
        getPrefs().edit()?.also { editor ->
            map.entries.forEach {
                editor.putInt(it.key, it.value)
            }

        }?.apply()
    }


    private fun getPrefs(): SharedPreferences = AdTools.application.getSharedPreferences("ad_per", Context.MODE_PRIVATE)
}
