/*
 * Turns a Hall.skillData into text and images for display: a cached icon file, a level label,
 * colored current and next descriptions, upgrade cost text and an upgrade rate.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

import android.text.SpannableStringBuilder
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.tools.NumberFormatUtil
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import java.io.File

data class KungFuModel(
    val data: Hall.skillData
) {
    val iconFile: File
        get()  {
            // The path is cacheDirPath + icon + ".png". Building the File does not check that the
            // image exists.
            val imagePath = DownloadUtil.cacheDirPath + data.icon + ".png"
            return File(imagePath)
        }

    val levelText: String
        get() = "第" + NumberFormatUtil.instance.format(data.level) + "重"

    val coloredDesc: SpannableStringBuilder
        get() = data.strdesc.toColoredSpannable()

    val coloredNextDesc: SpannableStringBuilder
        get() = data.nextDesc.toColoredSpannable()

    val upgradeCostText: String
        get() {
            var costText = ""
            // Entries are joined with no separator. A type 2 cost of 100 gives "银两:  (100)", an
            // unknown type gets two spaces as its label, and an empty list gives "".
            for (cost in data.upgradeCostList) {
                cost.apply {
                    costText += when (type) {
                        1 -> "内力"
                        2 -> "银两"
                        3 -> "江湖券"
                        else -> "  "
                    } + ":  (${cost.cost})"
                }
            }
            return costText
        }

    val upgradeRateText: String
        get() = "${data.upgradeRate}%"
}
