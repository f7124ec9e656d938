/*
 * Backs the moment-message and say-hi screens: it loads paged lists from two repositories, turns
 * each server item into a display bean, and posts the result as an (isRefresh, list) pair, where
 * null marks a failed or empty load. Moment-message paging resumes from a last id that
 * SpUserHelper keeps for each message type; each non-empty load writes that id and a read time,
 * then broadcasts a change. Say-hi paging uses the in-memory pageIndex instead. Status edits
 * change the passed bean in place and post its adapter position together with the fixed value 101.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.ManagerBean
import com.calnevio.base.broadcast.BroadcastManager
import com.calnevio.base.database.mapper.MsgEntityMapper
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.calnevio.base.work.repository.NearbyRepository
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.calnevio.moment.R
import com.calnevio.moment.repository.MomentRepository
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.im.PbGeo.SayHiStatus
import com.dorlarix.im.PbMoment.MomentMyMsgType
import com.dorlarix.im.PbMoment.MomentType
import org.json.JSONObject

class MsgManagerViewModel : BaseViewModel() {

    /**
     * Both repositories are built lazily, on first use.
     */
    private val momentRepo by lazy { MomentRepository() }
    private val sayHiRepo by lazy { NearbyRepository() }

    //动态消息列表
    val managerListLiveData by lazy { MutableLiveData<Pair<Boolean, List<ManagerBean>?>>() }

    //打招呼列表
    val sayHiListLiveData by lazy { MutableLiveData<Pair<Boolean, List<SayHiBean>?>>() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val delResultLiveData by lazy { MutableLiveData<Long?>() }
    /**
     * Holds the adapter position, the bean that was changed in place, and 101, which both posters
     * pass as the third value.
     */
    val sayHiUpdateLiveData by lazy { MutableLiveData<Triple<Int, SayHiBean, Int>>() }
    val positionLiveData by lazy { MutableLiveData<Int>() }


    /**
     * The current say-hi page: a refresh sets it back to 1, and a load-more raises it before the
     * request is sent.
     */
    private var pageIndex: Int = 1


    //处理打招呼状态
    fun handleNearbySayHi(oldItem: SayHiBean, mStatus: SayHiStatus, position: Int) {

        launchOnUiTryCatch({
            val response = sayHiRepo.updateSayHiStatus(oldItem.cid, mStatus)
            if (response.success()) {
                // Maps the requested status number to the stored one: 1 gives 2, 2 gives 3, and
                // any other number gives 0.
                oldItem.status = when (mStatus.number) {
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                LiveDataUtils.post(sayHiUpdateLiveData, Triple(position, oldItem, 101))
            }
        }, {
            // On an exception the bean is left unchanged and an error with code -10000 is posted.
            errorLiveData.postValue(ViewError(-10000, it.toErrorMessage()))
        })
    }

    //清空打招呼消息
    fun clearNearbySayHi() {
        launchOnUiTryCatch({
            val response = sayHiRepo.clearSayHi()
            if (response.success()) {
                // A successful clear posts true, and an exception posts false, so observers can
                // use the value as the clear outcome.
                LiveDataUtils.post(loadingLiveData, true)
                // Storing the server time as the say-hi read time and broadcasting a count of 0
                // run on the main thread.
                switchMainThread {
                    SpUserHelper.sayHiReadTime = ServerSync.currentTime()
                    BroadcastManager.getInstance().notifyChangeSayHiCount(0)
                }
            } else {
                LiveDataUtils.post(errorLiveData, ViewError(response.code, response.error))
            }
        }, {
            LiveDataUtils.post(errorLiveData, ViewError(-91, it.toErrorMessage()))
            LiveDataUtils.post(loadingLiveData, false)
        })
    }


    //获取动态消息列表
    fun getManagerList(isRefresh: Boolean, type: MomentMyMsgType) {
        // Off the main thread: a sender not yet stored is loaded into the user table, which Room
        // refuses on the main thread (the row then had no sender and stayed blank).
        launchOnIoTryCatch({

            // A refresh sends Long.MAX_VALUE as the cursor; a load-more sends the last id stored
            // for this type, as getLastTime works out.
            val response = momentRepo.getMyMsgList(type, getLastTime(isRefresh, type))

            if (response.success().not()) {
                LiveDataUtils.post(managerListLiveData, isRefresh to null)
                return@launchOnIoTryCatch
            }
            // The body is assumed present on success; if it is null, the throw lands in the error
            // block, which posts null.
            val body = response.body!!
            val dataList = body.dataList
            val tempList: MutableList<ManagerBean> = mutableListOf()
            dataList.forEach {
                //解析动态消息
                val parse = MsgEntityMapper.toMomentMsg(it)
                //填充消息发起用户信息
                val fromUserInfo = UserCache.getUser(it.fid)
                val createTime = SimpleUtils.formatTimeAgo(it.ctm)
                //填充媒体封面（图片第一张，视频缩略图）
                val mediaCover = parseCoverPath(it.path, it.mt)
                //填充回复文本（@）
                val text = parseMsgText(it.path, type)

                tempList.add(ManagerBean(parse, fromUserInfo, createTime, mediaCover, text))
            }
            // The id of the last item becomes the cursor for the next page; an empty page leaves
            // the cursor, the read time and the broadcasts untouched.
            if (dataList.isNotEmpty()) saveMyMsgState(type, dataList.last().id)   //保存回执ID
            LiveDataUtils.post(managerListLiveData, isRefresh to tempList.toList())
        }, {
            LiveDataUtils.post(managerListLiveData, isRefresh to null)
        })
    }


    /**
     * 删除某人对我动态的回复 以及某人的动态被赞
     */
    fun delMomMsgById(mId: Long = 0, type: MomentMyMsgType) {
        launchOnUiTryCatch({
            val response = momentRepo.delMyMsg(mId, type)
            if (response.success()) {
                // Posts the deleted id on success and null on failure or exception, so observers
                // can match the id against their rows.
                LiveDataUtils.post(delResultLiveData, mId)
            } else LiveDataUtils.post(delResultLiveData, null)
        }, {
            LiveDataUtils.post(delResultLiveData, null)
        })
    }


    //获取打招呼列表
    fun getSayHiList(isRefresh: Boolean) {
        launchOnIoTryCatch({
            // For example, a load-more when pageIndex is 3 requests page 4, and a refresh always
            // requests page 1.
            pageIndex = if (isRefresh) 1 else ++pageIndex
            val response = sayHiRepo.listSayHi(pageIndex)

            if (response.success()) {
                val sayHiInfoList = response.body!!
                // A page with dataCount 0 posts null, just like a failed request; errorLiveData is
                // only posted from the exception path.
                if (sayHiInfoList.dataCount > 0) {
                    val dataList = sayHiInfoList.dataList
                    val sayHiList = MsgEntityMapper.toSayHiList(dataList)
                    LiveDataUtils.post(sayHiListLiveData, isRefresh to sayHiList)
                    return@launchOnIoTryCatch
                }
            }
            LiveDataUtils.post(sayHiListLiveData, isRefresh to null)
        }, {
            LiveDataUtils.post(sayHiListLiveData, isRefresh to null)
            LiveDataUtils.post(errorLiveData, ViewError(-91, it.toErrorMessage()))
        })
    }

    /**
     * Gives the path of the first picture for ImageType and the thumbnail image for VideoType; any
     * other type, a missing key or JSON that won't parse gives "".
     */
    private fun parseCoverPath(path: String, momentType: MomentType) = try {
        val mediaJson = JSONObject(path).getJSONObject("media")
        when (momentType) {
            MomentType.ImageType -> {
                val pics = mediaJson.getJSONArray("pictures")
                if (pics.length() > 0) {
                    pics.getJSONObject(0).getString("path")
                } else ""

            }
            MomentType.VideoType -> {
                mediaJson.getJSONObject("videoThumbnail").getString("image")
            }
            else -> ""
        }
    } catch (e: Exception) {
        ""
    }

    /**
     * Reads "text" from the path JSON and puts the at_you_tag string before it for ToMsgType; a
     * parse failure gives "".
     */
    private fun parseMsgText(path: String, msgType: MomentMyMsgType) = try {
        val textJson = JSONObject(path)
        if (msgType == MomentMyMsgType.ToMsgType){
            ResourceUtils.getString(R.string.at_you_tag) + textJson.getString("text")
        }else{
            textJson.getString("text")
        }
    } catch (e: Exception) {
        ""
    }

    /**
     * Any type other than the three listed always starts from Long.MAX_VALUE, so it never pages
     * past its first batch.
     */
    private fun getLastTime(isRefresh:Boolean, msgType: MomentMyMsgType) = if (isRefresh) {
        Long.MAX_VALUE
    } else {
        when (msgType) {
            MomentMyMsgType.ToMsgType -> {
                SpUserHelper.toMsgLastId
            }
            MomentMyMsgType.ReplyMsgType -> {
                SpUserHelper.replyMsgLastId
            }
            MomentMyMsgType.LoveMsgType -> {
                SpUserHelper.loveMsgLastId
            }
            else -> Long.MAX_VALUE
        }
    }

    /**
     * For each of the three types it stores the cursor id and the server-clock read time, then
     * sends that type's broadcast; other types do nothing.
     */
    private fun saveMyMsgState(msgType: MomentMyMsgType, id: Long) {
        when (msgType) {
            MomentMyMsgType.ToMsgType -> {
                SpUserHelper.toMsgLastId = id
                SpUserHelper.toMsgReadTime = ServerSync.currentTime()  //本次进入记录时间戳
                BroadcastManager.getInstance().notifyMomentChange()
            }
            MomentMyMsgType.ReplyMsgType -> {
                SpUserHelper.replyMsgLastId = id
                SpUserHelper.replyMsgReadTime = ServerSync.currentTime()
                BroadcastManager.getInstance().notifyMomentComment()
            }
            MomentMyMsgType.LoveMsgType -> {
                SpUserHelper.loveMsgLastId = id
                SpUserHelper.loveMsgReadTime = ServerSync.currentTime()
                BroadcastManager.getInstance().notifyMomentLike()
            }
            else -> {
            }
        }
    }

    /**
     * 打招呼接受页面将对应条目设置为已经接受
     */
    fun changeSayHiStatusAgreeByUid(oldList: List<SayHiBean>, tUid: Long) {
        launchOnIo {
            // Finds the first row whose cid equals tUid, marks it with status 2 in place, and
            // posts its index from indexOf; if no row matches, nothing is posted.
            val find = oldList.find { it.cid == tUid }
            find?.let {
                it.status = 2
                val indexOf = oldList.indexOf(it)
                LiveDataUtils.post(sayHiUpdateLiveData, Triple(indexOf, find, 101))
            }
        }
    }

    //将对应评论标记为已删除并通知刷新位置
    fun queryMomCommentDelById(adapterList: List<ManagerBean>, cid: Long) {
        launchOnIo {
            // Scans the list twice, once for the index and once for the bean; it sets status 1 on
            // the first match and posts a position only when a match exists.
            val indexOfFirst = adapterList.indexOfFirst { it.msg.cid == cid }
            val findFirst = adapterList.find { it.msg.cid == cid }
            findFirst?.msg?.status = 1
            if (indexOfFirst != -1) LiveDataUtils.post(positionLiveData, indexOfFirst)
        }
    }

}
