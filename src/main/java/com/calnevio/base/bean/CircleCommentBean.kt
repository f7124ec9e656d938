/*
 * Models a first-level circle comment that is filled from group or user protobuf messages and
 * passed between Android components as a Parcelable. Each fill method copies message fields into
 * this mutable instance and returns it, so the call can be chained after construction. Replies are
 * held in listSecondaryComment, and hasMoreSecondaryComments compares how many are held with
 * commentCount.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbUserCircle

data class CircleCommentBean(
    val postUser: UserTable?,
    var uid: Long = 0L,
    var isLike: Boolean = false,
    var content:String = "",
    var ctm:Long = 0L,
    var likeCount: Int = 0,
    var commentCount:Int = 0,
    var tid:Long = 0L,
    var id:Long = 0L,
    var isUnfold:Boolean = false,
    val listSecondaryComment: ArrayList<CircleCommentSecBean> = arrayListOf(),
    var status:Int = 0,
    var ipAddress:String = "",
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. Booleans come back from a byte,
     * where any nonzero value is true. A null string or a null reply list falls back to empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserTable::class.java.classLoader),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(CircleCommentSecBean.CREATOR) ?: arrayListOf(),
        parcel.readInt(),
        parcel.readString() ?: "",
    )

    /**
     * Maps isZan to isLike and zans to likeCount, and turns a null ipAddr into an empty string.
     * postUser, status, isUnfold and the reply list are left as they are.
     */
    fun fillFromGroupComment(comment: PbGroupCircle.GroupCircleComment) : CircleCommentBean{
        uid = comment.uid
        isLike = comment.isZan
        content = comment.content
        ctm = comment.ctm
        likeCount = comment.zans
        commentCount = comment.comments
        tid = comment.tid
        id = comment.id
        ipAddress = comment.ipAddr?:""
        return this
    }

    fun fillFromGroupDetailResponse(comment: PbGroupCircle.GroupCircleCommentDetailQueryResponse) : CircleCommentBean{
        // Status must be set first, because the content choice below reads it through
        // isAlreadyDeleted.
        status = comment.statusValue
        uid = comment.uid
        isLike = comment.isZan
        // A deleted comment shows a formatted placeholder instead of the server text.
        content = if (isAlreadyDeleted){
            UiUtil.instance.getFormattedString(R.string.tag_s_format, UiUtil.instance.getString2(R.string.already_deleted))
        }else{
            comment.content
        }
        ctm = comment.ctm
        likeCount = comment.zans
        commentCount = comment.comments
        tid = comment.tid
        id = comment.id
        ipAddress = comment.ipAddr?:""
        return this
    }

    /**
     * Unlike the group variants, this leaves ipAddress and status unchanged.
     */
    fun fillFromUserComment(comment: PbUserCircle.UserCircleComment) : CircleCommentBean{
        uid = comment.uid
        isLike = comment.isZan
        content = comment.content
        ctm = comment.ctm
        likeCount = comment.zans
        commentCount = comment.comments
        tid = comment.tid
        id = comment.id
        return this
    }

    /**
     * True while fewer replies are held than commentCount. For example, 3 held of 5 gives true,
     * and 5 of 5 gives false.
     */
    val hasMoreSecondaryComments
        get() = listSecondaryComment.size < commentCount

    /**
     * Only status 1 counts as deleted.
     */
    val isAlreadyDeleted
        get() = status == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(postUser, flags)
        parcel.writeLong(uid)
        parcel.writeByte(if (isLike) 1 else 0)
        parcel.writeString(content)
        parcel.writeLong(ctm)
        parcel.writeInt(likeCount)
        parcel.writeInt(commentCount)
        parcel.writeLong(tid)
        parcel.writeLong(id)
        parcel.writeByte(if (isUnfold) 1 else 0)
        // The reply list is written as a typed list. The constructor reads it back with
        // CircleCommentSecBean.CREATOR.
        parcel.writeTypedList(listSecondaryComment)
        parcel.writeInt(status)
        parcel.writeString(ipAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CircleCommentBean> {
        override fun createFromParcel(parcel: Parcel): CircleCommentBean {
            return CircleCommentBean(parcel)
        }

        override fun newArray(size: Int): Array<CircleCommentBean?> {
            return arrayOfNulls(size)
        }
    }


}
