/*
 * Game switches parsed from snake_case keys; each switch counts as on only when its value equals
 * 1, so 0 or 2 both mean off.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class BatGameConfigBean(@SerializedName("play_switch") val playSwitch: Int,
                             @SerializedName("more_switch") val moreSwitch: Int,
                             val version: String,
                             val name: String) {

    fun isShowChatMore(): Boolean {
        return 1 == moreSwitch
    }

    fun isShowDiscover(): Boolean {
        return 1 == playSwitch
    }
}
