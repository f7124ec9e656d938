/*
 * Maps each FileUsageType constant one-to-one onto its PbHttp.FileUsages counterpart; convert
 * simply delegates to the companion's exhaustive when.
 */
package com.calnevio.base.message.upload

import com.dorlarix.im.PbHttp

enum class FileUsageType {
    SINGLE_MSG, GROUP_MSG, STICKER;

    fun convert(): PbHttp.FileUsages = Companion.toFileUsages(this)

    companion object {
        fun toFileUsages(type: FileUsageType): PbHttp.FileUsages = when (type) {
            SINGLE_MSG -> PbHttp.FileUsages.FU_Msg
            GROUP_MSG -> PbHttp.FileUsages.FU_MsgGroup
            STICKER -> PbHttp.FileUsages.FU_Sticker
        }
    }
}
