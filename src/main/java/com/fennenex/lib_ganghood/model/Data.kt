/*
 * Describes one selectable entry whose icon file and colors come from its fields; selected swaps
 * the background and text color resources.
 */
package com.fennenex.lib_ganghood.model

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.tools.DownloadUtil
import java.io.File

data class Data(
    val def_skill_id: Int = 0,
    val icon: String = "",
    val info: String = "",
    val skill_id: Int = 0,
    val title: String = "",
    val type: Int = 0,
    var selected:Boolean = false,
    var MapId:Int = 0
){
    fun getAbsolutePath(): File {
        // Joins the cache directory path, icon and ".png" with no separator, so icon "a" gives
        // cacheDirPath + "a.png".
        return File(DownloadUtil.cacheDirPath + icon + ".png")
    }

    fun getBackgroundColor(): Int {
        return if (selected)  R.color.bnt_select  else R.color.color_F5F6F7
    }

    val textColor: Int get() {
        return if (selected)  R.color.white  else R.color.bnt_select
    }
}
