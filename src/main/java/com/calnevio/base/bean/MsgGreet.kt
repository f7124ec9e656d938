/*
 * Greeting entry for a pinyin-indexed list, indexed by name through getTarget.
 */
package com.calnevio.base.bean

import com.calnevio.base.ext.isNullOrBlank
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

data class MsgGreet(val avatar: String = "", val name: String = "", val customTag: String = "") : BaseIndexPinyinBean() {

    override fun getTarget(): String? {
        return name
    }

    /**
     * When isNullOrBlank(customTag) is false, customTag replaces the superclass suspension tag.
     */
    override fun getSuspensionTag(): String? {
        return if (isNullOrBlank(customTag)) super.getSuspensionTag() else customTag
    }
}
