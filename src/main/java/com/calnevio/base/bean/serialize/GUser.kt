/*
 * Holds one user as shown in group member lists, wrapping a UserTable row with per-group fields
 * such as alias, admin level, message count and last mention time. It extends BaseIndexPinyinBean,
 * so an indexed list can group entries by the computed display name, and the apply-based setters
 * let callers set index tags in a chain.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean
import com.dorlarix.im.PbScorePacket

data class GUser(
        var uDb: UserTable/*user info db*/,
        var isChecked: Boolean = false,/*create group的时候 选择*/
        var alias: String = ""/*group member alias,前面对应群别名*/,
        var admin: Int = 0,
        var showSuspension: Boolean = true,/*create group的时候不显示*/
        var endStr: String = "",
        var rpRecords: PbScorePacket.ScorePacketGetRecord? = null,
        var rightStr: CharSequence = "",
        var ctm: Long = 0,/*last at timestamp*/
        var msgn: Long = 0,/*msg number*/

        val anonymity: Boolean = false,
        val anonymityName: String = "",

        var isolate: Boolean = false
) : BaseIndexPinyinBean() {

    override fun getTarget(): String? = showName

    override fun isShowSuspension(): Boolean = showSuspension

    val ncActiveTag: Long
        get() = when {
            GroupMemberType.isNcRoot(admin) -> Long.MAX_VALUE
            // Root ranks highest at Long.MAX_VALUE, and admins sit above plain members by adding
            // Int.MAX_VALUE, so msgn 5 gives 2147483652.
            GroupMemberType.isNcAdmin(admin) -> Int.MAX_VALUE + msgn
            else -> msgn
        }

    val gpAtName: String get() = if (alias.isNotEmpty()) alias else uDb.nickname

    val showName: String
        get() {
            // Priority is a non-empty anonymous name, then the user alias, then the group alias,
            // then uDb.showName.
            return when {
                anonymity && anonymityName.isNotEmpty() -> anonymityName
                uDb.alias.isNotEmpty() -> uDb.alias
                alias.isNotEmpty() -> alias
                else -> uDb.showName
            }
        }

    fun setBarCustomIndexTag(index: String) = apply {
        barTopIndexTag = index
    }
    fun setCustomIndexTag(index: String) = apply {
        indexTag = index
    }
}
