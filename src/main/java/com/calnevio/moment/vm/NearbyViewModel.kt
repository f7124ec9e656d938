/*
 * Runs the nearby-people screen: it reports or withdraws the user's location with the server,
 * loads the raw list of nearby users, and fills it in page by page for display.
 * getNearbyPeopleList saves a valid new location, turns nearby visibility on, loads the nearby
 * entries, works out each distance, sorts them and publishes the list. getNearbyPagingFlow wraps
 * such a list in a Pager whose NearbyPagingSource calls back into getNearbyUserInfo for each page.
 * Results reach the UI through LiveData, and clearMyNearbyLocation turns visibility off and zeroes
 * the stored coordinates.
 */
package com.calnevio.moment.vm

import com.calnevio.base.proxy.BusProxy
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.calnevio.base.bean.event.NearbyLocationEvent
import com.calnevio.base.paging.PageResult
import com.calnevio.base.paging.getDefaultConfig
import com.calnevio.base.cache.UserCache
import com.calnevio.base.work.repository.NearbyRepository
import com.dorlarix.basic.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.ListFilters
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.moment.act.nearby.NearbyPagingSource
import com.calnevio.moment.adapter.nearby.NearbyItem
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGeo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class NearbyViewModel : BaseViewModel() {

    private val repository by lazy {
        NearbyRepository()
    }

    /**
     * Holds true only when the server accepts the exit request, and false when the server refuses
     * it or the call throws.
     */
    val successLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Holds null instead of an empty list when nobody nearby is returned.
     */
    val nearbyListLiveData by lazy {
        MutableLiveData<List<NearbyItem>?>()
    }

    /**
     * 我自己的附近留言
     */
    val msgLiveData by lazy {
        MutableLiveData<String?>()
    }

    fun clearMyNearbyLocation() {
        /*
         * 上报服务器退出显示
         * 存储关闭附近位置开关到本地
         * 清除本地存储的位置信息副本
         */
        launchOnUiTryCatch({
                val result = repository.queryNearbyExit()
                if (result.success()) {
                    successLiveData.value = true
                    // Zeroes the stored coordinates and turns visibility off together, then posts
                    // a false event so listeners switch off as well.
                    switchMainThread {
                        SpHoldHelper.userLatitude = 0.0
                        SpHoldHelper.userLongitude = 0.0
                        SpUserHelper.nearbyVisible = false
                        BusProxy.post("discover_event_mom_nearby", NearbyLocationEvent(false))
                    }
                } else {
                    successLiveData.value = false
                }
            },
            {
                successLiveData.value = false
            }
        )
    }

    /**
     * 我留言给别人的消息
     */
    fun getMyNearbyLeaveMsg() {
        launchOnIo {
            // Only the current uid is requested, so the first entry is read as the user's own
            // message; a null result leaves msgLiveData unchanged.
            val users = repository
                .loadNearbyUserInfo(listOf(SpUserHelper.uid))
            users?.let {
                val my = users[0]
                LiveDataUtils.setValue(msgLiveData, my.msg)
            }
        }
    }

    fun getNearbyPeopleList(
        latitude: Double, longitude: Double,
        name: String, addr: String, gender: Int
    ) {
        launchOnUiTryCatch({
                // Starts from the last stored coordinates, so an invalid passed location still
                // queries from the previous one.
                var revisedLatitude = SpHoldHelper.userLatitude
                var revisedLongitude = SpHoldHelper.userLongitude
                if (ListFilters.isValid(latitude, longitude)) {
                    val data = repository.updateLocation(latitude, longitude, name, addr)
                    // On success the new coordinates replace the fallback and are stored with the
                    // current time. On failure the error is sent and the method returns before
                    // visibility is changed or the list is loaded.
                    if (data.success()) {
                        revisedLatitude = latitude
                        revisedLongitude = longitude
                        SpHoldHelper.userLatitude = latitude
                        SpHoldHelper.userLongitude = longitude
                        SpUserHelper.lastNearbyLocationTime = TimeUtils.getNowMills()
                    } else {
                        sendError(data.code, data.error)
                        return@launchOnUiTryCatch
                    }
                }

                // 在允许或本地存储有位置信息的情况下，
                // 都自动打开附近在线的开关
                switchMainThread {
                    SpUserHelper.nearbyVisible = true
                    BusProxy.post("discover_event_mom_nearby", NearbyLocationEvent(true))
                }

                // The repository call receives this list and the code reads it afterward, so the
                // results are added to it in place.
                val list = ArrayList<PbGeo.GeoLocationInfo>()
                repository.loadNearbyPeopleList(
                    revisedLatitude,
                    revisedLongitude,
                    name,
                    addr,
                    gender,
                    list,
                    20
                )

                if (list.size > 0) {
                    val rawLList = list.map {
                        // Distance is measured from the revised coordinates, which is the location
                        // the query actually used.
                        val distance = SimpleUtils.calcDistanceMeters(
                            revisedLatitude, revisedLongitude,
                            it.loc.latitude, it.loc.longitude
                        )
                        NearbyItem(distance, it.loc.latitude, it.loc.longitude, it)
                    }.toMutableList()
                    // 按 NearbyItem 自身的比较规则排序
                    rawLList.sort()
                    LiveDataUtils.setValue(nearbyListLiveData, rawLList)
                } else {
                    LiveDataUtils.setValue(nearbyListLiveData, null)
                }
            },
            {
                // Any thrown error is reported with code -91 and a message built from the
                // exception.
                sendError(-91, toErrorMessage(it))
            }
        )
    }


    /**
     * 查询加载基础数据对应的用户详细信息
     */
    suspend fun getNearbyUserInfo(
        page: Int,
        nearbyBaseList: List<NearbyItem>
    ) = withContext(Dispatchers.Default) {
        LogUtils.d("附近用户信息执行")
        val result = ArrayList<NearbyItem>()
        val pageResult = PageResult(false)
        // 过滤基础列表，组装当前需要分页显示的列表
        val pageItems = nearbyBaseList.drop(page * 20).take(20)
        if (pageItems.isNullOrEmpty()) {
            return@withContext Pair(pageResult, result)
        }

        // 获取当前集合用户列表信息
        val uids = ArrayList<Long>(pageItems.size)
        for (typiness in pageItems) {
            // A missing location entry maps to uid 0, which is still included in the request.
            val uid = typiness.locationInfo?.uid ?: 0L
            uids.add(uid)
        }
        // 上报给服务器获取所有用户提示语
        val msgList = repository.loadNearbyUserInfo(uids)
        // 是否有更多的分页判断
        pageResult.hasMore = pageItems.size == 20
        // 获取其他用户
        val userMap = UserCache.gets(uids, false)

        // hasMore was set from the page size before the self filter below. A full page of 20 that
        // contains the user's own entry therefore shows 19 items but still reports more pages.
        pageItems.map {
            val my = it.locationInfo
            val user = userMap[it.locationInfo?.uid ?: 0L]
            val distance = it.distance
            val itemLatitude = it.latitude
            val itemLongitude = it.longitude
            // Matches a message by uid and falls back to an empty string when the message list is
            // empty or has no entry for that uid.
            val msg = if (msgList.isNullOrEmpty()) {
                ""
            } else {
                val giver = msgList.find { find ->
                    find.uid == it.locationInfo?.uid
                }
                giver?.msg ?: ""
            }

            NearbyItem(distance, itemLatitude, itemLongitude, my, msg, user)
        }.also {
            result.addAll(it.filter { rc ->
                // 过滤掉自己
                SpUserHelper.uid != rc.locationInfo?.uid
            })
        }

        return@withContext Pair(pageResult, result)
    }

    /**
     * 分页数据流，由 NearbyPagingSource 分页。
     */
    fun getNearbyPagingFlow(nearbyBaseList: List<NearbyItem>): Flow<PagingData<NearbyItem>> =
        Pager(
            config = getDefaultConfig(),
            pagingSourceFactory = { NearbyPagingSource(this, nearbyBaseList) }
        ).flow
}
