/*
 * Loads a group's currently muted members and lifts mutes for a chosen set of users. getGpMember
 * fetches the members, keeps those whose silent time lies after the server clock, matches them to
 * loaded user records and publishes display rows to memberLiveData, or null when none match or the
 * request fails. cancelMemSilent sends the chosen users in pages of 50 through relieveSilentAll,
 * which unmutes each page, collects the uids that succeeded and syncs local member state. The
 * collected uids go to uidLiveData, and an empty collection is reported through fail.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.SelectBoxDel
import com.calnevio.base.c0.c.PageParams
import com.calnevio.base.c0.d.GroupRepository
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.http.p.GroupApi
import com.calnevio.base.utils.ImageLoader
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.UserSyncer
import com.calnevio.base.utils.publish
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.socket.client.c.ServerClock
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

class GpMViewModel : BaseViewModel() {
    private val api by lazy { GroupApi() }
    private val repo by lazy { GroupRepository() }
    val uidLiveData by lazy { MutableLiveData<List<Long>>() }
    val memberLiveData by lazy { MutableLiveData<List<SelectBoxDel>>() }

    fun getGpMember(gid: Long) {
        launchRequest({
            val result = arrayListOf<SelectBoxDel>()
            val members = arrayListOf<PbGroup.GroupMemberInfo>()
            // fetchMembers fills the passed list instead of returning one.
            api.fetchMembers(gid, members)
            val silentM = arrayListOf<PbGroup.GroupMemberInfo>()
            members.forEach { m ->
                if (m.silent > ServerClock.now()) {
                    silentM.add(m)
                }
            }
            // Null rather than an empty list is published when nobody is muted.
            if (silentM.isEmpty()) {
                memberLiveData.publish(null)
                return@launchRequest
            }
            //获取用户信息
            val uids = silentM.map { m -> m.uid }
            val uMaps = repo.loadUsers(uids)
            silentM.forEach { m ->
                uMaps[m.uid]?.let {
                    result.add(
                        SelectBoxDel(
                            it,
                            name = m.name,
                            desc = ResourceUtils.format(
                                R.string.remove_ban_speak_def, TimeUtils.millis2String(
                                    m.silent, "MM-dd HH:mm"
                                )
                            )
                        )
                    )
                }
            }
            memberLiveData.publish(result)
        }, {
            //请求失败，处理清空数据
            memberLiveData.publish(null)
        })
    }

    /**
     * 解除所选成员的禁言
     */
    fun cancelMemSilent(gid: Long, list: List<UserDatabase>) {
        launchRequest({
            val uids = arrayListOf<Long>()
            val params = PageParams(size = 50)
            relieveSilentAll(gid, params, list, uids)
            if (uids.isNotEmpty()) {
                uidLiveData.publish(uids)
            } else {
                // Reached when no page succeeded, including when the list was empty, and it uses
                // the same code as a thrown failure.
                fail(-91, ResourceUtils.getString(R.string.error_request))
            }
        }, {
            fail(-91, ResourceUtils.getString(R.string.error_request))
        })
    }


    /**
     * 解除成员的禁言
     */
    private suspend fun relieveSilentAll(
        gid: Long, params: PageParams, list: List<UserDatabase>,
        uids: MutableList<Long>
    ) {

        val pageData = ImageLoader.xPage(list, params.page, params.size)
        // An empty or null page ends the recursion.
        if (pageData.isNullOrEmpty()) {
            return
        }

        //解除成员的群禁言
        val groupMember = pageData.map {
            PbTypes.IdName.newBuilder().setName(it.nickname).setId(it.uid).build()
        }

        val response = api.relieveSilent(
            gid, 0, members = groupMember
        )

        //请求失败
        if (!response.success()) {
            // A failed page stops the walk, but uids from earlier pages stay collected and are
            // still published.
            return
        }
        uids.addAll(pageData.map { it.uid })

        //更新本地信息
        pageData.forEach {
            UserSyncer.syncMember(it.uid, gid, 0)
        }

        //当前页数量 == size，需要把数据获取完整
        if (pageData.size == params.size) {
            params.page++
            relieveSilentAll(gid, params, list, uids)
        }

    }
}
