/*
 * Holds the fields shared by one search hit as plain mutable properties, defaulting to empty
 * strings, zeros, false and a null byte array, and is Serializable so a hit can be passed along
 * whole. The read-only properties are recomputed on every access from the stored numbers through
 * helper singletons rather than cached, so changing a field changes them at once.
 */
package com.calnevio.conversation.search

import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.utils.SpUserHelper

import java.io.Serializable

abstract class SearchResult : Serializable {
    var name: String = ""
    var pinyin: String = ""
    var content: String = ""
    var avatar: String = ""
    var keywords: String = ""
    var type: Int = 0
    var id: Long = 0
    var nameColor: Int = 0
    var colorModify: Int = 0
    var prettyExpireTm: Long = 0
    var vipExpireTm: Long = 0
    var official: Long = 0
    var prettyExpireTmGroup: Long = 0
    var isVip: Boolean = false
    var sets: ByteArray? = null

    val groupNameColor: Int
        get() = GroupHelpUtils.instance.getUserIdIfValid(nameColor, colorModify)
    val vipStatus: VipStatus
        get() = SpUserHelper.instance.getVipStatus(vipExpireTm)
    val isOfficial: Boolean
        get() = SimpleUtils.hasBit0Value(official)
    val isUni: Boolean
        get() = SimpleUtils.hasBit1(official)
    val isVef: Boolean
        get() = SimpleUtils.isBit2Set(official)
    val isPretty: Boolean
        get() = SpUserHelper.instance.isVipValid(prettyExpireTm)
    val isPrettyGroup: Boolean
        get() = SpUserHelper.instance.isVipValid(prettyExpireTmGroup)
    override fun toString(): String {
        return "SearchResult(name='$name', pinyin='$pinyin', content='$content', avatar='$avatar', keywords='$keywords', type=$type, id=$id, isPretty=$isPretty, isVip=$isVip)"
    }


}
