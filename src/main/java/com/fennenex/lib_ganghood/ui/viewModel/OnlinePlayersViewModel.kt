/*
 * Builds the two player lists the UI observes: room roles from a scene query and quick-candidate
 * users passed in by the caller each become MemberInfo entries posted to their own LiveData. Both
 * paths drop entries with an empty name, store the name's pinyin, label each entry with a level
 * bucket from levelRange and sort ascending by level before posting. queryRoomUserList feeds the
 * room path through modificationData, while modificationMapData is called directly.
 * requestUserList only forwards its callback to the block-users request and touches neither list.
 */
package com.fennenex.lib_ganghood.ui.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhScene
import com.calnevio.jh.PbjhUser
import com.calnevio.utils.expand.tryQuietly
import com.fennenex.lib_ganghood.conversation.bean.NmsgExt
import com.fennenex.lib_ganghood.net.GangHoodClient
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.widget.search.PinyinUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils

class OnlinePlayersViewModel : JhBaseViewModel() {

    /**
     * Exactly one of roleInfo or userInfo is set, depending on which list built the entry;
     * initials holds the levelRange bucket label, not name initials.
     */
    data class MemberInfo(
        var selected: Boolean,
        val uid: Long,
        val fullPinyin: String,
        val initials: String,
        val roleInfo: PbjhUser.RoleInfo?,
        val userInfo: Hall.quickuser?
    )

    // 房间内用户列表
    private val roleMembers = MutableLiveData<List<MemberInfo>>()

    // 快速候选列表
    private val quickMembers = MutableLiveData<List<MemberInfo>>()

    fun getQuickMembers(): LiveData<List<MemberInfo>> = quickMembers

    fun getRoleMembers(): LiveData<List<MemberInfo>> = roleMembers

    /**
     * Level comes from the JSON in roleInfo.ext and defaults to 0, so an entry at level 15 gets
     * bucket "20".
     */
    private fun modificationData(list: List<PbjhUser.RoleInfo>) {
        val memberList = mutableListOf<MemberInfo>()
        if (list.isNotEmpty()) {
            for (roleInfo in list) {
                if (TextUtils.isEmpty(roleInfo.name)) {
                    continue
                }
                val pinyin = PinyinUtils.toPinyin(roleInfo.name)
                var extra: NmsgExt? = null
                // Malformed ext JSON leaves extra null, so the level falls back to 0 instead of
                // failing the whole list.
                tryQuietly {
                    extra = GsonUtils.fromJson(roleInfo.ext, NmsgExt::class.java)
                }
                val level = extra?.level ?: 0
                memberList.add(
                    MemberInfo(
                        selected = false,
                        uid = roleInfo.uid,
                        fullPinyin = pinyin,
                        initials = levelRange(level),
                        roleInfo = roleInfo,
                        userInfo = null
                    )
                )
            }
        }
        // The sort re-parses ext for each key; an entry whose ext fails to parse gets a null key,
        // which sortBy places first, while equal levels keep their input order.
        if (memberList.size > 1) {
            memberList.sortBy {
                var extra: NmsgExt? = null
                tryQuietly {
                    extra = GsonUtils.fromJson(it.roleInfo?.ext, NmsgExt::class.java)
                }
                extra?.level
            }
        }
        // postValue lets this run off the main thread, e.g. from the network callback.
        roleMembers.postValue(memberList)
    }

    fun modificationMapData(roleList: List<Hall.quickuser>) {
        val memberList = mutableListOf<MemberInfo>()
        if (roleList.isNotEmpty()) {
            for (quickuser in roleList) {
                if (TextUtils.isEmpty(quickuser.nickname)) {
                    continue
                }
                val pinyin = PinyinUtils.toPinyin(quickuser.nickname)
                memberList.add(
                    MemberInfo(
                        selected = false,
                        uid = quickuser.id.toLong(),
                        fullPinyin = pinyin,
                        initials = levelRange(quickuser.level),
                        roleInfo = null,
                        userInfo = quickuser
                    )
                )
            }
        }
        if (memberList.size > 1) {
            // Sorts by the raw level, so bucket labels stay in ascending order across the list.
            memberList.sortBy { it.userInfo?.level }
        }
        quickMembers.postValue(memberList)
    }

    fun requestUserList(callBack: MsgResCallBack) {
        NetApiGame.getInstance()
            .blockUsers(-1, callBack)
    }

    fun queryRoomUserList() {
        GangHoodClient.queryRoomUserList(onSuccess = {
                  _,obj: PbjhScene.SceneRolesListQueryResponse?, _, _->
            val list = obj?.rolesList ?: mutableListOf()
            modificationData(list)
        }, onError = { _, msg: String, _, _ ->
            ToastUtils.showShort(msg)
        })
    }

    /**
     * Upper bounds are inclusive: 0 or below gives "10", 10 gives "10", 11 gives "20", 100 gives
     * "100" and 101 gives the fallback label.
     */
    private fun levelRange(n: Int): String {
        return when {
            n <= 10 -> "10"
            n <= 20 -> "20"
            n <= 30 -> "30"
            n <= 40 -> "40"
            n <= 50 -> "50"
            n <= 60 -> "60"
            n <= 70 -> "70"
            n <= 80 -> "80"
            n <= 90 -> "90"
            n <= 100 -> "100"
            else -> "其他"
        }
    }
}
