package com.calnevio.advertising.utils

import com.calnevio.advertising.listener.AdLoader
import com.calnevio.advertising.loader.FNAdLoader
import com.calnevio.advertising.loader.GDTAdLoader
import com.calnevio.advertising.loader.GGAdLoader
import com.calnevio.advertising.loader.HYAdLoader
import com.calnevio.advertising.loader.TTAdLoader
import com.calnevio.advertising.loader.ZJAdLoader

/**
 * Hands the personalised-ads switch to every ad loader.
 */
class AdManagerTask(private val isOpen: Boolean) : () -> Unit {

    override fun invoke() {
        listOf<AdLoader>(TTAdLoader, GDTAdLoader, GGAdLoader, FNAdLoader, ZJAdLoader, HYAdLoader).forEach {
            it.onOpenChanged(isOpen)
        }
    }
}
