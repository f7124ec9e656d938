/*
 * Keeps a local per-tab visit log. Each public on* method passes a tag and a fixed tab id to
 * upDateStaticTabNum through BaseProxy's launchOnIoTryCatchPrintTrack. That method loads the tab's
 * AppStaticTable row, or creates one, moves its ctm to server time once a new day starts, appends
 * one Acl entry and saves the row.
 */
package com.calnevio.base.utils

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.AppStaticTable
import com.calnevio.base.proxy.BaseProxy
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.utils.UiUtil

object UMEvent : BaseProxy() {

    /** This object, for callers that write `UMEvent.instance`. */
    val instance get() = this

    // Appends a visit entry for the given tab to its local statistics row
    private suspend fun upDateStaticTabNum(tag: String, tabId: Int, add: Int = 1) {
        UiUtil.logTag(tag)
        var staticTable = Dao.getAppStaticDao()?.getById(tabId.toLong())
        // With no stored row, a new one holding only the tab id is created, so the first visit
        // still records an entry.
        if (staticTable == null) staticTable = AppStaticTable(tabId.toLong())
        // When ctm is not today, this visit opens a new day: ctm moves to server time and the
        // entry below is flagged true.
        val ctmIsToday = TimeUtils.isToday(staticTable.ctm)
        val serverTime = ServerSync.getServerTime()
        if (!ctmIsToday) staticTable.ctm = serverTime
        var aclCollection = staticTable.aclCollection
        if (aclCollection == null) aclCollection = AppStaticTable.AclCollection()
        val aclList = aclCollection.aclList ?: ArrayList()
        // Each Acl holds the new-day flag and serverTime / 1000, so 1_700_000_000_123 is stored as
        // 1_700_000_000.
        aclList.add(AppStaticTable.Acl(!ctmIsToday, serverTime / 1000))
        aclCollection.aclList = aclList
        staticTable.aclCollection = aclCollection
        // Inserts the whole row, including the list with the appended entry. The row is not saved
        // when getAppStaticDao() returns null.
        Dao.getAppStaticDao()?.insertSuspend(staticTable)
    }

    fun onCircle() {
        // The tag is used only by UiUtil.logTag; the tab id picks the row that gets updated.
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("quanzi_pv", 2, 1) }
    }

    fun onInviteNews() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("invite_new_benefits", 4, 1) }
    }

    fun onWelfareCenter() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("welfare_center", 3, 1) }
    }

    fun onOpenVip() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("open_vip", 6, 1) }
    }

    fun onVipCenter() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("vip_center", 20, 1) }
    }

    fun onTryItOut() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("try_it_out", 5, 1) }
    }

    fun onBuyVanity() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("buy_vanity", 7, 1) }
    }

    fun onPrettyBox() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("pretty_box", 8, 1) }
    }

    fun onGroupLiang() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("group_liang", 9, 1) }
    }

    fun onScoreRank() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("score_leaderboard", 1, 1) }
    }

    fun onNearby() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("nearby_chat", 22, 1) }
    }

    // 积分双蛋
    fun onScoreDouble() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("score_double", 17, 1) }
    }

    // 积分寻宝
    fun onScoreTreasure() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("score_treasure", 18, 1) }
    }

    // 充币NXTM
    fun onPayNxtm() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("pay_nxtm", 19, 1) }
    }

    // 等级排行
    fun onRank() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("level_leaderboard", 20, 1) }
    }

    fun onPointsDraw() {
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("points_draw", 16, 1) }
    }

    // 精灵畅玩
    fun onBatGh() {
        // This method and each on* method above return without waiting for the row update.
        launchOnIoTryCatchPrintTrack { upDateStaticTabNum("bat_gh", 21, 1) }
    }
}
