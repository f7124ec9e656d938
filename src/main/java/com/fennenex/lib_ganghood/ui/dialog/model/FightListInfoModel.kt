/*
 * Wraps a Hall.EntityDataModel with mutable list-state flags and derives three display values from
 * it: an image source, a level label and a combined name.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.utils.FileApiUtils
import java.io.File

data class FightListInfoModel(
    var select: Boolean = false,
    var showAnim: Boolean = false,
    var count: Int = 0,
    var crit: Boolean = false,
    val value: Hall.EntityDataModel
) {
    /**
     * When ismonster is 1, this returns a File at cacheDirPath + logo + ".png". Otherwise it
     * returns whatever FileApiUtils.resolvePath gives, which is why the type is Any.
     */
    val logoFile: Any
        get() = if (value.ismonster == 1) {
            val imagePath = DownloadUtil.cacheDirPath + value.logo + ".png"
            File(imagePath)
        } else {
            FileApiUtils.resolvePath(value.logo)
        }

    val levelText: String
        get() {
            return "Lv${value.level}"
        }

    val displayName: String
        get() {
            // With title "T" and nickname "N" the result is "T • N". An empty title yields the
            // nickname alone.
            return if (value.title.isNotEmpty()) {
                value.title + " • " + value.nickname
            } else {
                value.nickname
            }
        }
}
