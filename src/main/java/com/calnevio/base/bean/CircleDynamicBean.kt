/*
 * Maps a circle post from protobuf group-circle messages into one mutable bean that a multi-type
 * list adapter can render and that can travel between Android components as a Parcelable. The two
 * bind methods copy the message fields, then derive the gid-based dynamic type, then decode the
 * JSON content string through applyContent, which fills text, visibility lists and media and may
 * overwrite the type. itemType combines type and dtType to choose a list layout. The Parcel
 * constructor and writeToParcel share one fixed field order, so a field added to one must be added
 * to the other in the same place.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.UserTable
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroupCircle

/**
 * activeUrl, adView and adTag are not written to the Parcel, so a bean rebuilt from a Parcel has
 * them back at their default values.
 */
data class CircleDynamicBean(
        var id: Long = 0,
        var aId: Long = 0,
        var uid: Long = 0,
        var type: Int = 10,
        var createTm: Long = 0,
        var userGroupName: String = "",
        var user: UserTable? = null,
        var text: String = "",
        var videoPath: String = "",
        var videoThumbPath: String = "",
        var videoWidth: Int = 0,
        var videoHeight: Int = 0,
        var pictures: ArrayList<CirclePicture> = arrayListOf(),
        var likeCount: Int = 0,
        var commentCount: Int = 0,
        var isLiked: Boolean = false,
        var canComment: Boolean = false,
        private var keepTop: Boolean = false, //置顶
        var tag: String = "",//标签
        var tagId: Long = 0,//标签id

        var commentList: ArrayList<CircleCommentBean> = arrayListOf(),

        var originContentJson: String = "",
        private var status: Int = 0,//数据状态 1：正常
        var distance: Double = -1.0,//distance
        var gid: Long = 0,
        var dtType: Int = DT_TYPE_COMMON,
        var address: String = "",
        var lookPermission: Int = -1,//查看权限
        var isShowMoreOperate: Boolean = false,
        var isAnonymous: Boolean = false,
        var isCheck: Boolean = false,
        var rewardCount: Long = 0,
        var circleInfo: GroupCircleInfoTable? = null,//动态圈—群基本信息
        var isInCircle: Boolean = false,//是否在圈子内
        var topicStr: String = "",//话题
        var isRecommend: Boolean = false,//是否是推荐
        var ipAddress: String = "",//IP属地
        var isCollect: Boolean = false,//是否收藏
        var visibleUsers: LongArray = longArrayOf(),
        var invisibleUsers: LongArray = longArrayOf(),
        var activeUrl:String = "",  //活动地址
        var adView: View? = null, //广告View
        var adTag: String = "", //广告tag
) : Parcelable, MultiItemEntity {


    // The two listed codes pass through unchanged; any other type is offset by dtType, so a video
    // post (type 4) in a common circle gives 1004 and in a special circle gives 2004.
    override val itemType: Int get() {
        return when (type) {
            100000 -> 100000
            999990 -> 999990
            else -> type + dtType
        }

    }


    // Zero, because no field carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    val isNormalStatus: Boolean
        get() = status == 1

    val isKeepTop: Boolean
        get() = keepTop

    /**
     * 设置置顶
     */
    fun setKeepTop(keepTop: Boolean) {
        this.keepTop = keepTop
    }

    /**
     * 当前用户是否可以查看该动态（发布者本人，或符合可见/不可见名单）
     * @return
     */
    fun isHidden(): Boolean {
        // Returns true when the current user is the author, when both lists are empty, or when the
        // user is in visibleUsers.
        if (this.uid != SpUserHelper.uid) {
            if ((visibleUsers.isNotEmpty() || invisibleUsers.isNotEmpty())
                    && (visibleUsers.isEmpty() || !visibleUsers.contains(SpUserHelper.uid))) {
                // Returns false only when visibleUsers is empty or lacks the user and
                // invisibleUsers is empty or holds the user. With visible = [5] and invisible = []
                // for user 7, the result is false; with visible = [] and invisible = [9], it is
                // true.
                if (invisibleUsers.isEmpty() || invisibleUsers.contains(SpUserHelper.uid)) {
                    return false
                }
            }
        }
        return true
    }

    // Resets type to 10 before decoding content, so a bean rebound from a post without media does
    // not keep an earlier video or picture type.
    fun bindGroupCircle(data: PbGroupCircle.GroupCircle, user: UserTable?, userGroupName: String = ""): CircleDynamicBean {
        this.aId = data.aid
        this.id = data.id
        this.uid = data.uid
        this.type = 10
        this.createTm = data.ctm
        this.user = user
        this.tag = data.tag
        this.tagId = data.tid
        this.commentCount = data.comments
        this.likeCount = data.zans
        this.isLiked = data.isZan
        // Only bit 0 of seti enables comments: seti = 3 gives true, seti = 2 gives false.
        this.canComment = (data.seti and 1) > 0
        this.userGroupName = userGroupName
        this.distance = data.distance
        this.gid = data.gid
        this.lookPermission = data.lk.number
        this.rewardCount = data.score
        // Must run after gid is assigned, because computeDtType reads this.gid.
        this.dtType = this.computeDtType()
        this.isRecommend = data.hot
        // originContentJson is stored before parsing, so the raw string is kept even if parsing
        // throws; on failure the exception is swallowed and the content fields keep their previous
        // values.
        try {
            this.originContentJson = data.content
            applyContent(GsonUtils.fromJson(data.content, CircleContent::class.java))
        } catch (ignored: Exception) {
        }
        return this
    }

    fun isSpecialType(): Boolean {
        return dtType == DT_TYPE_2000
    }

    // Chooses DT_TYPE_2000 when isMaskSet matches the current gid, and DT_TYPE_COMMON otherwise.
    private fun computeDtType(): Int {
        return if (isMaskSet(this.gid)) DT_TYPE_2000 else DT_TYPE_COMMON
    }


    // The mask is 2^55, the same bit isMaskSet tests, so xor clears it. For gid = 2^55 + 42, the
    // result is 42.
    val maskedGid: Long
        /**
         * 特殊圈子动态返回去掉标记位后的gid，否则为0
         */
        get() = if (this.dtType == DT_TYPE_2000) this.gid xor 0x80000000000000L else 0L

    // Unlike bindGroupCircle, this method sets status, which isNormalStatus needs, and it does not
    // assign aId, gid or isRecommend. computeDtType therefore reads whatever gid the bean already
    // holds.
    fun bindGroupCircleDetail(data: PbGroupCircle.GroupCircleDetailQueryResponse, user: UserTable?, userGroupName: String = ""): CircleDynamicBean {
        this.id = data.id
        this.uid = data.uid
        this.type = 10
        this.createTm = data.ctm
        this.user = user
        this.tag = data.tag
        this.tagId = data.tid
        this.commentCount = data.comments
        this.likeCount = data.zans
        this.isLiked = data.isZan
        this.rewardCount = data.score
        this.canComment = data.seti and 1 > 0
        this.status = data.statusValue
        this.userGroupName = userGroupName
        this.distance = data.distance
        this.dtType = this.computeDtType()
        this.lookPermission = data.lk.number
        try {
            this.originContentJson = data.content
            applyContent(GsonUtils.fromJson(data.content, CircleContent::class.java))
        } catch (ignored: java.lang.Exception) {
        }
        return this
    }

    // Copies only the listed fields. ipAddress, isAnonymous, isCollect, the visibility arrays,
    // rewardCount, gid, isShowMoreOperate and isCheck keep this bean's own values.
    fun copyFrom(bean: CircleDynamicBean): CircleDynamicBean {
        this.aId = bean.aId
        this.id = bean.id
        this.uid = bean.uid
        this.type = bean.type
        this.createTm = bean.createTm
        this.userGroupName = bean.userGroupName
        this.user = bean.user
        this.text = bean.text
        this.videoPath = bean.videoPath
        this.videoThumbPath = bean.videoThumbPath
        this.videoWidth = bean.videoWidth
        this.videoHeight = bean.videoHeight
        // This is a reference assignment, so both beans share the same pictures and commentList
        // instances, and a change made through one is seen through the other.
        this.pictures = bean.pictures
        this.likeCount = bean.likeCount
        this.commentCount = bean.commentCount
        this.isLiked = bean.isLiked
        this.canComment = bean.canComment
        this.keepTop = bean.keepTop
        this.tag = bean.tag
        this.tagId = bean.tagId
        this.commentList = bean.commentList
        this.originContentJson = bean.originContentJson
        this.status = bean.status
        this.distance = bean.distance
        this.dtType = bean.dtType
        this.address = bean.address
        this.lookPermission = bean.lookPermission
        this.circleInfo = bean.circleInfo
        this.isInCircle = bean.isInCircle
        this.topicStr = bean.topicStr
        this.isRecommend = bean.isRecommend
        return this
    }

    // Fields are taken from the decoded content in order. If media is absent, the method returns
    // before touching type or media fields, so type stays as the caller set it.
    private fun applyContent(content: CircleContent) {

        this.text = content.text
        this.address = content.address
        this.ipAddress = content.ipAddr
        this.isAnonymous = content.anonymous
        this.topicStr = content.topicStr
        this.visibleUsers = content.visible
                ?: longArrayOf()
        this.invisibleUsers = content.invisible
                ?: longArrayOf()
        // Null visible or invisible arrays become empty arrays, so isHidden never has to deal with
        // null.
        val media = content.media
                ?: return
        // A non-empty video wins over pictures and sets type 4. Missing thumbnail data falls back
        // to an empty path and zero dimensions.
        if (!isEmptyString(media.video)) {
            this.type = 4
            this.videoPath = media.video
            val vt = media.videoThumbnail
            this.videoThumbPath = vt?.image ?: ""
            this.videoWidth = vt?.width ?: 0
            this.videoHeight = vt?.height ?: 0
        } else {
            val pictures = media.pictures
            if (pictures != null && !pictures.isEmpty()) {
                val size = pictures.size
                // Picture count picks the grid type: 1 or more than 9 gives 0, 2–3 gives 1, 4–6
                // gives 2, and 7–9 gives 3. A null or empty list leaves type and pictures
                // unchanged.
                this.type = if (size in 2..3) {
                    1
                } else if (size in 4..6) {
                    2
                } else if (size in 7..9) {
                    3
                } else {
                    0
                }
                // The existing list is refilled in place rather than replaced, so any bean that
                // shares it through copyFrom sees the new pictures.
                this.pictures.clear()
                this.pictures.addAll(pictures)
            }
        }
    }

    // Arguments are read positionally in exactly the order writeToParcel writes them, which
    // matches the primary constructor's first 40 parameters. Null strings and lists read back as
    // empty values.
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString().orEmpty(),
            parcel.readParcelable<UserTable>(UserTable::class.java.classLoader),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.createTypedArrayList(CirclePicture.CREATOR) ?: arrayListOf(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString().orEmpty(),
            parcel.readLong(),
            parcel.createTypedArrayList(CircleCommentBean.CREATOR) ?: arrayListOf(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readParcelable<GroupCircleInfoTable>(GroupCircleInfoTable::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readString().orEmpty(),
            parcel.readByte() != 0.toByte(),
            parcel.readString().orEmpty(),
            parcel.readByte() != 0.toByte(),
            parcel.createLongArray() ?: longArrayOf(),
            parcel.createLongArray() ?: longArrayOf()
    ) {
    }


    /**
     * @param parcel 必须按类的变量定义顺序来序列化与反序列化
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as a single byte of 1 or 0, which the Parcel constructor turns
        // back with != 0.
        parcel.writeLong(id)
        parcel.writeLong(aId)
        parcel.writeLong(uid)
        parcel.writeInt(type)
        parcel.writeLong(createTm)
        parcel.writeString(userGroupName)
        parcel.writeParcelable(user, flags)
        parcel.writeString(text)
        parcel.writeString(videoPath)
        parcel.writeString(videoThumbPath)
        parcel.writeInt(videoWidth)
        parcel.writeInt(videoHeight)
        parcel.writeTypedList(pictures)
        parcel.writeInt(likeCount)
        parcel.writeInt(commentCount)
        parcel.writeByte(if (isLiked) 1 else 0)
        parcel.writeByte(if (canComment) 1 else 0)
        parcel.writeByte(if (keepTop) 1 else 0)
        parcel.writeString(tag)
        parcel.writeLong(tagId)
        parcel.writeTypedList(commentList)
        parcel.writeString(originContentJson)
        parcel.writeInt(status)
        parcel.writeDouble(distance)
        parcel.writeLong(gid)
        parcel.writeInt(dtType)
        parcel.writeString(address)
        parcel.writeInt(lookPermission)
        parcel.writeByte(if (isShowMoreOperate) 1 else 0)
        parcel.writeByte(if (isAnonymous) 1 else 0)
        parcel.writeByte(if (isCheck) 1 else 0)
        parcel.writeLong(rewardCount)
        parcel.writeParcelable(circleInfo, flags)
        parcel.writeByte(if (isInCircle) 1 else 0)
        parcel.writeString(topicStr)
        parcel.writeByte(if (isRecommend) 1 else 0)
        parcel.writeString(ipAddress)
        parcel.writeByte(if (isCollect) 1 else 0)
        // The two arrays are written last, matching the last two createLongArray calls in the
        // Parcel constructor.
        parcel.writeLongArray(visibleUsers)
        parcel.writeLongArray(invisibleUsers)
    }

    // Naming the companion CREATOR exposes it as the static Parcelable creator that the Android
    // framework looks up.
    companion object CREATOR : Parcelable.Creator<CircleDynamicBean> {
        /**
         * gid右移55位后为1表示特殊圈子动态
         * @return boolean
         */
        fun isMaskSet(gid: Long): Boolean {
            // Infix ushr binds tighter than ==, and 63 - 8 is 55, so this tests gid ushr 55 == 1.
            // It is true only when bit 55 is set and bits 56–63 are clear. For example, 2^55 + 42
            // matches, while 2^56 + 2^55 does not.
            return gid ushr 63 - 8 == 1L
        }

        override fun createFromParcel(parcel: Parcel): CircleDynamicBean {
            return CircleDynamicBean(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills when it unparcels arrays of beans.
         */
        override fun newArray(size: Int): Array<CircleDynamicBean?> {
            return arrayOfNulls(size)
        }

        /**
         * 默认的圈子动态
         */
        const val DT_TYPE_COMMON = 1000

        /**
         * 特殊的圈子动态
         */
        const val DT_TYPE_2000 = 2000

    }
}
