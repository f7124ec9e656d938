/*
 * Keeps an in-memory map from conversation key to mute level. A level of 0 means not muted and is
 * never stored, so a missing key reads as unmuted. The map is filled from the server through
 * updateMuteConfig, which also rewrites the user and group mute columns in the database. It can
 * also be filled from those database rows through the suspend loader or the blocking loader. Each
 * path clears the map before refilling it, and the self mute state is mirrored into SpHoldHelper
 * whenever it is set.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

class MuteConfigGetter private constructor() {

    companion object {

        /**
         * The synchronized wrapper lets the launched coroutine and other threads write and read
         * the HashMap without corrupting it, and the lazy creation is synchronized as well.
         */
        private val configs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Collections.synchronizedMap(HashMap<Long, Int>())
        }

        private fun putUserSettings(users: List<PbUser.UserApnsSettings>) {
            // Entries with a non-positive id or a zero level are dropped, which keeps the rule
            // that unmuted keys are absent from the map.
            users.filter { it.id > 0 && it.valValue != 0 }
                .forEach {
                    configs[IdUtils.typeThreeId(it.id)] = it.valValue
                }
        }

        private fun putGroupSettings(groups: List<PbUser.UserApnsSettings>) {
            groups.filter { it.id > 0 && it.valValue != 0 }
                .forEach {
                    configs[IdUtils.generateId(it.id)] = it.valValue
                }
        }

        /**
         * Levels 1 and 2 each have their own label, and 0 or any other value falls back to the
         * unmuted label.
         */
        fun describeMuteMode(mode: Int): String {
            return when (mode) {
                1 -> UiUtil.getString2(R.string.mute_at_only)
                2 -> UiUtil.getString2(R.string.mute_all)
                else -> UiUtil.getString2(R.string.mute_none)
            }
        }

        suspend fun loadConfigFromDatabase() {
            // Muted user rows carry no level, so each one becomes level 2. Groups keep their
            // stored isMute value, and a 0 there is filtered out when it is stored.
            val mutedUsers = Dao.userDao?.queryMutedUserIds() ?: emptyList()
            val mutedUserSettings = mutedUsers.map {
                PbUser.UserApnsSettings.newBuilder()
                    .setId(it.toLong())
                    .setValValue(2)
                    .build()
            }
            val mutedGroup = Dao.groupInfoDao?.getMutedGroups() ?: emptyList()
            val groupSettings = mutedGroup.map {
                PbUser.UserApnsSettings.newBuilder()
                    .setId(it.gid)
                    .setValValue(it.isMute)
                    .build()
            }
            // Clearing before refilling stops stale entries from an earlier load or server sync
            // from surviving. The self and customer-service entries are added back afterwards from
            // preferences.
            clearConfigs()
            putGroupSettings(mutedUserSettings)
            putUserSettings(groupSettings)
            val sp = SpHoldHelper.instance
            // This writes the same value back to preferences, because setSelfMuteConfig persists
            // whatever it receives.
            setSelfMuteConfig(sp.groupSystemMuteState)
            if (sp.isCustomerServiceMute) {
                configs[IdUtils.typeTwoId()] = 2
            }
        }

        /**
         * Does the same work as loadConfigFromDatabase but with the blocking DAO queries, so it
         * must run off the main thread, and it leaves the map in the same state.
         */
        @WorkerThread
        fun loadConfigSync() {
            val mutedUsers = Dao.userDao?.getMutedUserIds() ?: emptyList()
            val mutedUserSettings = mutedUsers.map {
                PbUser.UserApnsSettings.newBuilder()
                    .setId(it.toLong())
                    .setValValue(2)
                    .build()
            }
            val mutedGroup = Dao.groupInfoDao?.getMutedGroupsBlocking() ?: emptyList()
            val groupSettings = mutedGroup.map {
                PbUser.UserApnsSettings.newBuilder()
                    .setId(it.gid)
                    .setValValue(it.isMute)
                    .build()
            }
            clearConfigs()
            putGroupSettings(mutedUserSettings)
            putUserSettings(groupSettings)
            val sp = SpHoldHelper.instance
            setSelfMuteConfig(sp.groupSystemMuteState)
            if (sp.isCustomerServiceMute) {
                configs[IdUtils.typeTwoId()] = 2
            }
        }

        /**
         * Level 0 removes the key instead of storing it, so isUserMuted and getMuteLevel read it
         * back as 0. Any other level is stored as given.
         */
        fun setUserMuteConfig(uid: Long, muteMode: Int) {
            val uid3 = IdUtils.typeThreeId(uid)
            if (muteMode == 0) {
                configs.remove(uid3)
            } else {
                configs[uid3] = muteMode
            }
        }

        /**
         * A group is only on or off here, and on is stored as level 2, the same value the loaders
         * give muted users.
         */
        fun setGroupMuteConfig(gid: Long, mute: Boolean) {
            val id = IdUtils.generateId(gid)
            if (!mute) {
                configs.remove(id)
            } else {
                configs[id] = 2
            }
        }

        /**
         * Unlike the other setters, this also persists the state, so a later database load can
         * restore it.
         */
        fun setSelfMuteConfig(state: Int) {
            val id = Qid.CREATOR.createTypeFour().checksum
            if (state == 0) {
                configs.remove(id)
            } else {
                configs[id] = state
            }
            SpHoldHelper.instance.setGroupSystemMuteState(state)
        }

        fun clearConfigs() {
            configs.clear()
        }

        fun isSelfMuted(): Boolean {
            return (configs[Qid.CREATOR.createTypeFour().checksum] ?: 0) != 0
        }

        fun isUserMuted(uid: Long): Boolean {
            return (configs[IdUtils.typeThreeId(uid)] ?: 0) != 0
        }

        /**
         * The key is looked up as given, without conversion through IdUtils, so the caller must
         * pass the same key form that the setters store.
         */
        fun isMutedById(uid: Long): Boolean {
            return (configs[uid] ?: 0) != 0
        }

        /** Same as [isMutedById]: the id is a conversation key. */
        fun isMuted(id: Long): Boolean = isMutedById(id)

        fun isGroupMuted(gid: Long): Boolean {
            return (configs[IdUtils.generateId(gid)] ?: 0) != 0
        }

        /**
         * Returns the raw level, or 0 when the key is absent.
         */
        fun getMuteLevel(id: Long): Int {
            return configs[id] ?: 0
        }

        fun createInstance(): MuteConfigGetter {
            return MuteConfigGetter()
        }
    }

    /**
     * Runs as a background task. On success the server response replaces both the map and the mute
     * columns in the database; otherwise the map is rebuilt from the database.
     */
    fun updateMuteConfig(silent: Boolean) {
        CoroutineTaskHelper.instance.launchTask {
            val muteApnsInfoAll = MsgApi.getInstance().getApnsInfoAll()
            // Only a 200 code together with non-null data counts as success.
            if (200 == muteApnsInfoAll.code.toInt() && muteApnsInfoAll.data != null) {
                clearConfigs()
                muteApnsInfoAll.data!!.let { resp ->
                    // 全局开关控制通知的接收与否
                    SpHoldHelper.instance.setAllowNotice(resp.global == 0L)
                    // 私聊
                    if (resp.sidsCount > 0) {
                        // If several entries have id 16, the last one wins and sets the self mute
                        // state.
                        val item =
                            resp.sidsList.lastOrNull { it.id == 16L }
                        item?.let {
                            setSelfMuteConfig(it.valValue)
                        }
                    }
                    // Stored levels are wiped first, so users missing from the response end up
                    // unmuted. Each listed user other than id 2 is then written with level 2,
                    // whatever value the response gave.
                    Dao.userDao?.clearMuteLevel()
                    //用户
                    putGroupSettings(resp.uidsList)
                    resp.uidsList.forEach {
                        if (it.id != 2L) {
                            Dao.userDao?.updateMuteLevel(it.id, 2)
                        }
                    }
                    //群
                    Dao.groupInfoDao?.clearMute()
                    putUserSettings(resp.gidsList)
                    // Groups were reset by clearMute just above, so only groups in the response
                    // keep a level, stored as sent.
                    resp.gidsList.forEach {
                        Dao.groupInfoDao?.updateMute(it.id, it.valValue)
                    }
                    // The record reset is posted on the main dispatcher only after every map and
                    // database update, so observers see the finished state.
                    withContext(Dispatchers.Main) {
                        ConversationMessageProcessor.getInstance().recordObservable.onRecordReset()
                    }
                }

            } else {
                LogUtil.instance.logError(
                    "==> Update mute config failure. code=${muteApnsInfoAll.code} error=${muteApnsInfoAll.msg}"
                )
                // 从本地数据库更新到本地
                loadConfigFromDatabase()
            }
        }
    }
}
