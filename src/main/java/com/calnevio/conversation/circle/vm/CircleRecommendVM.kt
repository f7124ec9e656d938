/*
 * Loads recommended group circles page by page, the circle category list and the activity banner
 * config, and publishes each through its own LiveData. The recommend query resets the page on
 * refresh and advances it only after a successful response. Each returned circle is filled in from
 * the group cache and tagged with the caller's role. The result is posted as the refresh flag
 * paired with the list, or with null on failure.
 */
package com.calnevio.conversation.circle.vm

import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.serialize.CircleActiveBanner
import com.dorlarix.basic.bean.serialize.CircleActiveConfigBean
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroupCircle

class CircleRecommendVM : CircleDynamicBaseVM() {

    /**
     * Next page to request: reset to 1 on refresh and incremented only on success, so a failed
     * load asks for the same page again.
     */
    private var page = 1
    val pageSize = 10L

    fun getCircleBanner() {
        ServiceConfigProxy.obtainServiceConfig<CircleActiveConfigBean>(Consumer { config ->
            ldBanners.postLiveDataValue(config.banners)
        })
    }

    /**
     * First is the request's isRefresh flag; second is the built list, or null when the query
     * failed or threw.
     */
    val ldRecommendCircle: MutableLiveData<Pair<Boolean, List<GroupCircleInfoTable>?>>
            by lazy { MutableLiveData() }

    fun getCircleRecommend(isRefresh: Boolean = true, isNeedDiscover: Boolean = false) {
        launchOnIoTryCatch({
            if (isRefresh) {
                page = 1
            }
            val queryResponse = groupCircleMainRepo.queryRecommendCircle(page, pageSize)
            if (queryResponse.success()) {
                page++
                val gcList = queryResponse.body!!.gcList
                //查询一次我的角色
                val queryRolesResp = groupRepo.obtainGroupMyRoles(gcList.map { it.gid } as ArrayList<Long>)
                // Roles for every gid on the page come from one batch request; if the body is
                // missing, each myAdmin falls back to 0.
                val gidMyRoleMap = queryRolesResp.body?.rolesList

                //填充到群圈列表数据对象
                val list = gcList.map {
                    // Cached group data only fills a name, avatar or intro that the circle itself
                    // left empty.
                    val group = GroupCache.getOrFetch(it.gid)
                    GroupCircleInfoTable(
                        gid = it.gid,
                        name = if (it.name.isNullOrEmpty()) group?.groupName ?: "" else it.name,
                        avatar = if (it.avatar.isNullOrEmpty()) group?.groupAvatar ?: "" else it.avatar,
                        intro = when {
                            // Example: circle intro empty and group intro empty gives the guide
                            // hint string; group intro present gives that intro.
                            !it.intro.isNullOrEmpty() -> it.intro
                            group?.intro.isNullOrEmpty() -> UiUtil.getString2(R.string.circle_guide_hint)
                            else -> group?.intro ?: ""
                        },
                        seti = it.setiValue,
                        myAdmin = gidMyRoleMap?.firstOrNull { role -> role.gid == it.gid }?.roleValue ?: 0
                    )
                }.toMutableList()
                ldRecommendCircle.postLiveDataValue(isRefresh to list)
                return@launchOnIoTryCatch
            }
            // A non-success response also ends the loading, with a null list.
            ldRecommendCircle.postLiveDataValue(isRefresh to null)
        }, {
            ldRecommendCircle.postLiveDataValue(isRefresh to null)
        })
    }

    /**
     * Only categories with non-empty names are added here, appended on each successful query.
     */
    val classifyList: MutableList<PbGroupCircle.GroupCircleClassify> = ArrayList()
    val ldBanners: MutableLiveData<List<CircleActiveBanner>> by lazy { MutableLiveData() }
    val ldRecommendTypes: MutableLiveData<List<PbGroupCircle.GroupCircleClassify>>
            by lazy { MutableLiveData() }


    fun getRecommendType() {
        launchOnIoTryCatch({
            val response = groupCircleMainRepo.queryCircleClassify()
            if (disposeSimpleResult(response, true)) {
                classifyList.addAll(
                    response.body!!.dataList.filter { !it.name.isNullOrEmpty() })
                // The shared classifyList instance itself is posted.
                ldRecommendTypes.postValue(classifyList)
            }
        }, { handleException(it) })
    }

}
