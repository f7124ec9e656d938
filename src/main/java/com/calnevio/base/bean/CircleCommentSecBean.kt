/*
 * Models a reply under a first-level circle comment, filled from group or user protobuf messages
 * and moved between Android components as a Parcelable. Each fill method copies message fields
 * into this mutable instance and stores the level1ComUid it is given. It then returns the instance
 * so the call can be chained. The parcel constructor and writeToParcel share one field order, with
 * the two nullable users first.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbUserCircle

data class CircleCommentSecBean(
    val postUser: UserTable? = null,
    var commentUser: UserTable? = null,
    var uid: Long = 0L,
    var isLike: Boolean = false,
    var content: String = "",
    var ctm:Long = 0L,
    var likeCount: Int = 0,
    var tid:Long = 0L,
    var id:Long = 0L,
    var status:Int = 0,
    var level1ComUid:Long = 0L,
    var ipAddress:String = "",
) : Parcelable {

    /**
     * Field order must match writeToParcel exactly, or every later value is read from the wrong
     * slot. A nonzero byte reads as true, and a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<UserTable>(UserTable::class.java.classLoader),
        parcel.readParcelable(UserTable::class.java.classLoader),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString() ?: "",
    )

    /**
     * Maps isZan to isLike and zans to likeCount, and turns a null ipAddr into an empty string.
     * Both users and status are left as they are.
     */
    fun fillFromGroupComment(level1ComUid:Long, comment: PbGroupCircle.GroupCircleComment) : CircleCommentSecBean {
        uid = comment.uid
        isLike = comment.isZan
        content = comment.content
        ctm = comment.ctm
        likeCount = comment.zans
        tid = comment.tid
        id = comment.id
        this.level1ComUid = level1ComUid
        ipAddress = comment.ipAddr?:""
        return this
    }

    fun fillFromGroupDetailResponse(level1ComUid:Long, comment: PbGroupCircle.GroupCircleCommentDetailQueryResponse) : CircleCommentSecBean {
        // Status is set before content, because the deleted check below reads it.
        status = comment.statusValue
        uid = comment.uid
        isLike = comment.isZan
        // Status 1 replaces the server text with a formatted deleted placeholder.
        content = if (isAlreadyDeleted){
            UiUtil.instance.getFormattedString(R.string.tag_s_format, UiUtil.instance.getString2(R.string.already_deleted))
        }else{
            comment.content
        }
        ctm = comment.ctm
        likeCount = comment.zans
        tid = comment.tid
        id = comment.id
        this.level1ComUid = level1ComUid
        ipAddress = comment.ipAddr?:""
        return this
    }

    /**
     * Leaves ipAddress and status unchanged, unlike the two group variants.
     */
    fun fillFromUserComment(level1ComUid:Long, comment: PbUserCircle.UserCircleComment) : CircleCommentSecBean {
        uid = comment.uid
        isLike = comment.isZan
        content = comment.content
        ctm = comment.ctm
        likeCount = comment.zans
        tid = comment.tid
        id = comment.id
        this.level1ComUid = level1ComUid
        return this
    }


    /**
     * Only status 1 counts as deleted, and every other value is treated as live.
     */
    val isAlreadyDeleted
        get() = status == 1

    /**
     * Writes postUser and then commentUser before the scalar fields, with isLike stored as byte 1
     * or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(postUser, flags)
        parcel.writeParcelable(commentUser, flags)
        parcel.writeLong(uid)
        parcel.writeByte(if (isLike) 1 else 0)
        parcel.writeString(content)
        parcel.writeLong(ctm)
        parcel.writeInt(likeCount)
        parcel.writeLong(tid)
        parcel.writeLong(id)
        parcel.writeInt(status)
        parcel.writeLong(level1ComUid)
        parcel.writeString(ipAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances and typed lists from a parcel, as CircleCommentBean does for
     * its reply list.
     */
    companion object CREATOR : Parcelable.Creator<CircleCommentSecBean> {
        override fun createFromParcel(parcel: Parcel): CircleCommentSecBean {
            return CircleCommentSecBean(parcel)
        }

        override fun newArray(size: Int): Array<CircleCommentSecBean?> {
            return arrayOfNulls(size)
        }
    }


}
