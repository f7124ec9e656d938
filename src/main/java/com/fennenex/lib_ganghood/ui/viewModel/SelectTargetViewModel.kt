/*
 * Builds the list of targets a user can pick in the current room and tracks which of them are
 * picked. queryRoomUserList fetches the room's roles, then the monster list. buildMemberList
 * merges both into MemberInfo entries: monsters are grouped as "怪物" and other players by level
 * band. The entries go to memberLiveData, and the raw roles go to roleLiveData. The UI writes
 * changed entries back through updateMember. updateSelectedMembers then filters the picked ones
 * into selectedLiveData, which getSelectedIds reads, so each step sees only what the step before
 * it has already posted.
 */
package com.fennenex.lib_ganghood.ui.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.jh.Hall.commonMonsterData
import com.calnevio.jh.Hall.msgRes
import com.calnevio.jh.PbjhUser.RoleInfo
import com.calnevio.utils.expand.tryQuietly
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.conversation.bean.NmsgExt
import com.fennenex.lib_ganghood.net.GangHoodClient
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.printInfo
import com.fennenex.lib_ganghood.widget.search.PinyinUtils
import com.blankj.utilcode.util.GsonUtils

class SelectTargetViewModel : JhBaseViewModel() {

    private val tag = SelectTargetViewModel::class.java.simpleName

    //成员
    enum class RoleTypes(val v: Int = 1) {
        /**
         * buildMemberList only ever creates RT_Player and RT_Mob entries, so RT_None is never
         * produced here.
         */
        RT_None(0),
        RT_Player(1),
        RT_Mob(2)
    }

    /**
     * Equality covers every field, selected included, so updateMember's contains and indexOf only
     * match an entry that equals the stored one field for field.
     */
    data class MemberInfo(
        val roleType: RoleTypes,  // 角色类型, 1 = 玩家, 2 = 怪物
        var selected: Boolean,    // 是否已经选择
        val uid: Long,            // 角色UID
        val fullPinyin: String,   // 角色名字全拼
        val initials: String,     // 分组: 怪物或等级段
        val monster: commonMonsterData?, // monsterData
        val roleInfo: RoleInfo?,         // roleInfo
    )

    //角色成员
    private val members: MutableList<MemberInfo> = mutableListOf()

    //角色
    private val mutableRoleLiveData: MutableLiveData<List<RoleInfo>> = MutableLiveData()
    //成员
    private var mutableMemberLiveData: MutableLiveData<List<MemberInfo>> = MutableLiveData()
    //选择
    private var mutableSelectedLiveData: MutableLiveData<List<MemberInfo>> = MutableLiveData()

    val roleLiveData: LiveData<List<RoleInfo>> get() = mutableRoleLiveData
    val memberLiveData: LiveData<List<MemberInfo>> get() = mutableMemberLiveData
    /**
     * Reads the last posted selection, so it is empty until updateSelectedMembers has posted one;
     * toInt keeps only the low 32 bits of each Long uid.
     */
    fun getSelectedIds(): List<Int> {
        val ids: MutableList<Int> = arrayListOf()
        mutableSelectedLiveData.value?.forEach {
            ids.add(it.uid.toInt())
        }
        return ids
    }
    val selectedLiveData: LiveData<List<MemberInfo>> get() = mutableSelectedLiveData

    /**
     * Parses roleInfo.ext as JSON into NmsgExt, and tryQuietly swallows a parse failure, leaving
     * extra null and giving "其他". Each band is named by its inclusive upper bound: level 35 fails
     * "<= 30" and matches "<= 40", giving "40"; levels 0 and below give "10"; levels above 100
     * give "其他".
     */
    private fun getUserInfoByLevel(roleInfo: RoleInfo): String {
        var extra: NmsgExt? = null
        tryQuietly {
            extra = GsonUtils.fromJson(roleInfo.ext, NmsgExt::class.java)
        }
        extra?.let ext@{
            when {
                it.level <= 10 -> return "10"
                it.level <= 20 -> return "20"
                it.level <= 30 -> return "30"
                it.level <= 40 -> return "40"
                it.level <= 50 -> return "50"
                it.level <= 60 -> return "60"
                it.level <= 70 -> return "70"
                it.level <= 80 -> return "80"
                it.level <= 90 -> return "90"
                it.level <= 100 -> return "100"
            }
        }
        return "其他"
    }

    /**
     * Monsters are listed before players, entries with an empty name are skipped, and every entry
     * starts unselected; the posted list replaces any earlier one.
     */
    private fun buildMemberList(monsterList: List<commonMonsterData>, roleList: List<RoleInfo>) {
        val memberInfoList: MutableList<MemberInfo> = mutableListOf()

        // 加载怪物列表
        if (monsterList.isNotEmpty()) {
            for (monsterInfo in monsterList) {
                // 若名字不为空, 才输出
                if (!TextUtils.isEmpty(monsterInfo.name)) {
                    val pinyin: String = PinyinUtils.toPinyin(monsterInfo.name)
                    var initials: String = PinyinUtils.getPinyinFirstLetter(monsterInfo.name)
                    initials = initials.uppercase()
                    val memberInfo = MemberInfo(
                        RoleTypes.RT_Mob,
                        false,
                        monsterInfo.id,
                        pinyin,
                        "怪物",
                        monsterInfo,
                        null
                    )
                    memberInfoList.add(memberInfo)
                }
            }
        }

        // 加载玩家列表
        if (roleList.isNotEmpty()) {
            for (roleInfo in roleList) {
                // 若名字不为空, 且非本人, 才输出
                if (!TextUtils.isEmpty(roleInfo.name) && roleInfo.uid.toInt() != (UserConfig.getUser()?.id ?: 0)) {
                    val pinyin: String = PinyinUtils.toPinyin(roleInfo.name)
                    val initials: String = getUserInfoByLevel(roleInfo)

                    val memberInfo = MemberInfo(
                        RoleTypes.RT_Player,
                        false,
                        roleInfo.uid,
                        pinyin,
                        initials,
                        null,
                        roleInfo
                    )
                    memberInfoList.add(memberInfo)
                }
            }
        }
        // postValue delivers the list later on the main thread, so memberLiveData.value may still
        // hold the old list right after this call.
        mutableMemberLiveData.postValue(memberInfoList)

    }

    /**
     * The monster request runs only after the room query succeeds, and it uses the current user's
     * id, or 0 if there is none. Members and roles are posted only when both calls succeed. When
     * the monster request fails, nothing is posted; when the room query fails, only a log line is
     * written.
     */
    fun queryRoomUserList() = GangHoodClient.queryRoomUserList(0L,
        { _, response, _, _ ->
            NetApiGame.getInstance().commonMonsterList(UserConfig.getUser()?.id ?: 0,
                object : MsgResCallBack {
                    override fun requestSuccess(msgRes: msgRes) {
                        buildMemberList(
                            msgRes.commonMonsterList.listList ?: arrayListOf(),
                            response?.rolesList ?: arrayListOf()
                        )
                        mutableRoleLiveData.postValue(response?.rolesList)
                    }

                    override fun requestFailed(message: String) {

                    }
                })
        },
        { errorCode: Long, msg: String, _: Any?, _: ByteArray? ->
            var tmpMessage = "查询房间用户列表失败 ==> "
            tmpMessage += "message:$msg errorCode:$errorCode "
            printInfo(tmpMessage, tag)
        }
    )

    /**
     * If no member list has been posted yet, the selection posted is empty.
     */
    fun updateSelectedMembers() {
        val members = mutableMemberLiveData.value ?: arrayListOf()

        val memberInfoList: MutableList<MemberInfo> = mutableListOf()

        if (members.isNotEmpty()) {
            members.forEach {
                if (it.selected) {
                    memberInfoList.add(it)
                }
            }
        }

        mutableSelectedLiveData.postValue(memberInfoList)
    }

    fun updateMember(memberInfo: MemberInfo) {
        // The cast relies on buildMemberList posting a mutableListOf. The matching entry is
        // replaced in that same list, which is posted again so observers run; if no list exists
        // yet, cur is null and null is posted.
        val cur = mutableMemberLiveData.value as MutableList<MemberInfo>?
        if (!cur.isNullOrEmpty() && cur.contains(memberInfo)) {
            val index = cur.indexOf(memberInfo)
            cur[index] = memberInfo
        }
        mutableMemberLiveData.postValue(cur)
    }
}
