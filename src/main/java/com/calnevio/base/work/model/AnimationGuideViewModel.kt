/*
 * Looks up the member of a group whose admin value is 15 and reports that member's display name
 * and uid through noticeRootLiveData. It also switches a group's circle on, seeds its default tags
 * and broadcasts the change. Both methods run inside launchOnIoTryCatch and post results with
 * postLiveDataValue. Failures go back to observers as a null for the lookup, and as sendError or
 * postThrowable for the circle switch.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.repository.GroupCircleInfoRepository
import com.dorlarix.basic.utils.postLiveDataValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnimationGuideViewModel:BaseViewModel() {


    private val groupRep : GroupRepository by lazy {
        GroupRepository()
    }
    private val rep : GroupCircleInfoRepository by lazy {
        GroupCircleInfoRepository()
    }

    val circleOpenLiveData:MutableLiveData<GroupCircleInfoTable?> by lazy {
        MutableLiveData<GroupCircleInfoTable?>()
    }
    val noticeRootLiveData by lazy {
        MutableLiveData<Pair<String, Long>?>()
    }

    private val shareTypes = listOf(
        "日常分享","干货分享"
    )

    fun noticeRooterOpenCircle(gid:Long){
        launchOnIoTryCatch(
            {
                val resp = groupRep.obtainGroupMemberInfo(gid,0,1)
                val list = resp.body?.dataList ?: emptyList()
                val info = list.firstOrNull {
                    it.admin == 15   //群主
                }
                // No matching member, or a missing body that yields an empty list, ends in a null
                // post, the same value the failure block sends.
                if(info == null){
                    postLiveDataValue(noticeRootLiveData,null)
                    return@launchOnIoTryCatch
                }
                val userInfo = UserCache.get(info.uid)
                // A null or empty member name falls back to the cached nickname; if that is also
                // missing, an empty string is posted with the uid.
                val name = if(info.name.isNullOrEmpty()) userInfo?.nickname else info.name.toString()

                postLiveDataValue(noticeRootLiveData, Pair(name?:"", info.uid))
            },
            {
                postLiveDataValue(noticeRootLiveData,null)
            }
        )
    }

    fun openCircle(gid:Long){
        launchOnIoTryCatch(
            {
                val resp = rep.setGroupCircleInfo(gid, setiValue = 1, audit = false)
                if (resp.success()){
                    // Tags are created one at a time in shareTypes order, only after the settings
                    // call succeeds; a throw from any of them skips the notification and the
                    // circleOpenLiveData post below.
                    for (name in shareTypes){
                        rep.createGroupCircleTag(gid, name)
                    }

                    // Only seti (the value just sent) is set, so every other field keeps its
                    // default. The same instance goes to the observers and to circleOpenLiveData.
                    val notifyValue = GroupCircleInfoTable(seti = 1)
                    // Observers are notified on the main thread, and that switch finishes before
                    // circleOpenLiveData is posted.
                    withContext(Dispatchers.Main){
                        CircleObservable.instance.notifyGroupInfoChanged(notifyValue)

                    }
                    postLiveDataValue(circleOpenLiveData,notifyValue)

                }else{
                    sendError(resp.code,resp.error)
                }

            }, { throwable ->
                postThrowable(throwable)
            }
        )

    }

}
