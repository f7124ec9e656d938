/*
 * Joins the current user to recommended groups and decides whether a group's risk notice shows.
 * Each entry's jt picks a direct join or a join request, both sent with the user's id and
 * nickname. For a genre 1 entry, a 426 reply turns the group big through groupMini2Big and
 * retries. GroupObservable hears true after the list is processed, or false when it is empty or
 * the work throws.
 */
package com.calnevio.base.proxy

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.proxy.group.GroupObservable
import com.calnevio.base.utils.GroupDbHelper
import com.dorlarix.basic.bean.serialize.OfficialGroup
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbTypes

object GroupProxy : BaseProxy() {

    private val groupRep: GroupRepository by lazy { GroupRepository() }


    private suspend fun joinByGuestJoin(gid: Long, isSpecial: Boolean) {
        val joinList = listOf(
            PbTypes.IdName.newBuilder().setId(SpUserHelper.uid)
                .setName(SpUserHelper.nickname).build()
        )
        val result = groupRep.inviteFriendsInGroupJoin(gid, joinList)
        // A direct join counts only when the call succeeds and the body holds a group; any other
        // outcome ends here unless it is a 426 on a special group.
        if (!result.success() || result.body == null || !result.body!!.hasGroup()) {
            if (result.code != 426 || !isSpecial) {
                return
            }
            val resultMini2Big = groupRep.groupMini2Big(gid)
            if (!resultMini2Big.first) {
                return
            }
            // This recursion repeats for as long as each attempt returns 426 and each conversion
            // reports success.
            joinByGuestJoin(gid, isSpecial)
        } else {
            GroupDbHelper.updateGroupInfo(result.body!!.group)
        }
    }

    private suspend fun joinByVerification(gid: Long, isSpecial: Boolean) {
        val joinList = listOf(
            PbTypes.IdName.newBuilder().setId(SpUserHelper.uid)
                .setName(SpUserHelper.nickname).build()
        )
        val result = groupRep.inviteFriendsInGroupApply(gid, joinList)
        // The apply response is neither stored nor checked for success; only a 426 on a special
        // group leads to a conversion and retry.
        if (result.code == 426 && isSpecial) {
            val resultMini2Big = groupRep.groupMini2Big(gid)
            if (!resultMini2Big.first) {
                return
            }
            joinByVerification(gid, isSpecial)
        }
    }

    fun joinRecommendedGroup(offList: List<OfficialGroup>) {
        if (offList.isEmpty()) {
            GroupObservable.notifyBlockChanged(false)
            return
        }
        launchOnIoTryCatch({
            offList.forEach {
                // Entries whose jt matches neither branch are skipped without notice.
                when (it.jt) {
                    // 直接进
                    0x1111L -> {
                        joinByGuestJoin(it.gid, it.genre == 1)
                    }
                    // 需要审核
                    0x1122L,
                    0x1222L
                    -> {
                        joinByVerification(it.gid, it.genre == 1)
                    }

                }
            }
            // Reached after every entry was tried, even when single joins returned early without
            // joining.
            switchMainThread {
                GroupObservable.notifyBlockChanged(true)
            }
        }, {
            switchMainThread { GroupObservable.notifyBlockChanged(false) }
        })
    }


    suspend fun queryGroupRiskShow(table: GroupInfoTable) : Boolean {
        val riskResult = groupRep.queryGroupRisk(table.gid)
        // A missing body gives report 0, which isNeedShowRisk then judges with the table.
        val report = riskResult.body?.report ?: 0L
        return table.isNeedShowRisk(report)
    }
}
