/*
 * Loads one user's circle dynamics page by page and publishes each page through contentListLive.
 * Each item becomes a CircleDynamicBean, enriched with cached circle info and a local collect
 * flag. The view model also supplies the user's circle background, using the cached user record
 * before asking the server. It can upload a new background, apply it on the server and store it on
 * the signed-in user's cache entry. All work runs in IO coroutines and reports back through
 * LiveData, with exceptions passed to postThrowable.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.hasContent
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbHttp
import java.io.File

class UserCircleAllVM : CircleDynamicListBaseVM() {
    /**
     * Receives either a response built locally that carries only the avatar, set from the cached
     * background, or the full server response.
     */
    val ldUserCircleDynamicInfo: MutableLiveData<PbGroupCircle.UserCircleInfoQueryResponse> by lazy {
        MutableLiveData<PbGroupCircle.UserCircleInfoQueryResponse>()
    }
    val ldUpdateBg: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    override fun loadList(isRefresh: Boolean, isLoadComment: Boolean) {
        if (isRefresh) {
            // Long.MAX_VALUE is the cursor for the first page, and it is set back to it again
            // after a short page.
            cursor = Long.MAX_VALUE
        }
        launchOnIoTryCatchWithDefaults({
            val response = groupCircleMainRepo.fetchUserCircleAll(
                circleId,
                pageSize,
                cursor,
                rewardBalance,
                score,
                circleId == SpUserHelper.getUserId()

            )
            // A false result ends the load without posting any page.
            if (!disposeSimpleResultWithDefaults(response, true)) return@launchOnIoTryCatchWithDefaults
            val list = response.body!!.dataList
            val outList = arrayListOf<CircleDynamicBean>()
            // The user is looked up once and shared by every bean of the page.
            val user = UserCache.get2(circleId)
            list.forEach { itemData ->
                val bean = CircleDynamicBean()
                bean.bindGroupCircle(itemData, user).apply {
                    // Circle info is attached only to beans that are not of a special type.
                    if (isSpecialType().not()) {
                        circleInfo = CircleCache.getCircleInfo(itemData.gid)
                    }
                }.apply {
                    val isCollected =
                        Dao.circleCollectDao?.existsByGidAndCid(this.gid, this.id) ?: false
                    isCollect = isCollected
                    outList.add(this)
                }
            }
            if (isLoadComment) {
                attachComments(outList)
            }
            // Example: with pageSize 20, a full page of 20 moves the cursor to the last item's
            // aid, while 12 items resets it to Long.MAX_VALUE.
            cursor = if (list.size < pageSize) Long.MAX_VALUE else list.last().aid
            // The has-more flag and the cursor use the raw list size, but filterCircles may drop
            // beans, so the posted list can be shorter.
            contentListLive.postValue(Triple(isRefresh, filterCircles(outList), list.size>=pageSize))
        }) { e ->
            postThrowable(e)
        }
    }

    override fun refreshList() {
        loadList(true, false)
    }

    //获取用户圈子的信息
    fun obtainUserCircleDynamicInfo(uid: Long) {
        launchOnIoTryCatchWithDefaults({
            //本地数据库是否有数据
            val user = UserCache.get2(uid)
            // A non-empty cached background skips the network call.
            if (user?.circleDynamicBg.hasContent()) {
                ldUserCircleDynamicInfo.postValue(
                    PbGroupCircle.UserCircleInfoQueryResponse.newBuilder().setAvatar(user!!.circleDynamicBg)
                        .build()
                )
                return@launchOnIoTryCatchWithDefaults
            }
            val response = groupCircleMainRepo.fetchUserCircleInfo(uid)
            if (response.success()) {
                ldUserCircleDynamicInfo.postValue(response.body)
                // The server result is stored only when a local user record exists; otherwise it
                // is posted but not cached.
                if (user != null) {
                    user.circleDynamicBg = response.body!!.avatar
                    UserCache.saveUser(user.uid, user)
                }
            }
        }) { e ->
            postThrowable(e)
        }
    }

    fun updateBg(filePath: String) {
        launchOnIoTryCatchWithDefaults({
            // The upload extension comes from the file returned by getBatFile, not from the
            // original path.
            val f = FileApiUtil.getBatFile(File(filePath))
            val responseKey = fileRepo.uploadFile(
                f,
                "." + FileApiUtil.getFileExtension(f.absolutePath), PbHttp.FileUsages.FU_Circle
            )
            val realPath = responseKey?.body?.realPath ?: ""
            // A null response, a failed response or an empty realPath all report upload failure,
            // with code 0 when there is no response.
            if (responseKey == null || !responseKey.success() || !realPath.hasContent()) {
                errorLiveData.postValue(
                    ViewError(
                        responseKey?.code ?: 0, UiUtil.getString(R.string.errorCode_fileUploadFail)
                    )
                )
            } else {
                val resultResponse = groupCircleMainRepo.updateCircleBg(realPath)
                if (disposeSimpleResultWithDefaults(resultResponse, true)) {
                    //圈子中心的背景图保存到数据库 circleDynamicBg
                    UserCache.get2(SpUserHelper.getUserId())?.apply {
                        circleDynamicBg = realPath
                        UserCache.saveUser(SpUserHelper.getUserId(), this)
                    }
                    ldUpdateBg.postValue(realPath)
                }
            }
        }) { e ->
            postThrowable(e)
        }
    }
}
