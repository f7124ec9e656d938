/*
 * Carries the state of a long-text edit screen and derives its title resource, hint text and
 * length limit from type. It travels as a Parcelable, so the parcel constructor and writeToParcel
 * must keep the same field order. For memo edits it can build a text MessageContent from new
 * input. equals, hashCode and toString are written by hand so the cid byte array is compared and
 * printed by content.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.bean.MessageContent
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * 签名、简介、公告、备忘录等长文本编辑数据
 */
data class BigEditData(
    /**
     * 编辑类型，决定标题、提示和最大字符数
     */
    var type: Int = 0,
    var etStr: String = "",
    var id: Long = 0,
    var ownerId: Long = 0,
    var msgId: Long = 0,
    var cid: ByteArray? = null,
    var cMid: Long = 0,
    var memo: String = ""

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string read back becomes
     * an empty string, while cid may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createByteArray(),
        parcel.readLong(),
        parcel.readString() ?: "",
    ) {
    }

    /**
     *  标题
     */
    fun getTitle(): Int {
        // Types 5, 2, 4, 7, 8 and 9 have their own title; any other value, including the default
        // 0, falls back to group_introtain.
        return when (type) {
            5 -> R.string.group_setting_msg_top
            2 -> R.string.say_hi
            4 -> R.string.signature
            7 -> {
                R.string.tag_intro
            }
            8 -> {
                R.string.circle_announcement
            }
            9 -> R.string.str_memorandum
            else -> R.string.group_introtain
        }
    }

    /**
     *  最大字符数
     */
    fun getMaxLength(): Int {
        // Type 4 allows 120 characters, types 5 and 9 allow 1300, and every other type, such as 8,
        // gets 160.
        return when (type) {
            7 -> {
                160
            }
            4 -> {
                120
            }
            5, 9 -> {
                1300
            }
            else -> 160
        }
    }

    /**
     *  提示字符串
     */
    val hint: String
        get() {
            return UiUtil.getString2(
                when (type) {
                    4 -> R.string.please_input_signature
                    7 -> R.string.please_fill_in_the_profile_content
                    8 -> R.string.please_enter_a_circle_announcement
                    // For type 9 the hint depends on cid: null or empty gives rite_something,
                    // otherwise str_input_something, the same split isMemoEdit uses.
                    9 -> {
                        if (cid.isNullOrEmpty()) {
                            R.string.rite_something
                        } else {
                            R.string.str_input_something
                        }
                    }
                    else -> R.string.login_vfc_input_hint
                }
            )
        }

    /**
     *  是否替换
     */
    fun isReplace(): Boolean {
        return type == 4
    }

    /**
     *  是不是备忘录编辑
     */
    fun isMemoEdit(): Boolean {
        // Type 9 alone is not enough; without a non-empty cid the screen is not treated as a memo
        // edit.
        return type == 9 && !cid.isNullOrEmpty()
    }

    fun isSameWithOriginMemo(input: String): Boolean {
        // Plain string equality, so any whitespace or case difference counts as a change.
        return memo == input
    }

    fun createMemoForward(memo: String): MessageContent? {
        // Copied to a local because cid is a mutable property and cannot be smart-cast to
        // non-null.
        val cid = cid
        // Only null is rejected; an empty array still produces a message.
        if (cid == null) {
            return null
        }
        val uid = SpUserHelper.getUid()
        // The message key is a hash of the cid bytes, and the sender is the current user.
        val key = IdUtils.hash64(cid)
        return MessageContent(
            uid,
            mid = cid,
            key = key,
            decryptResult = true,
            type = 1,
        ).apply {
            // The text comes from the memo argument, which shadows the memo property, not from the
            // stored value.
            textMsgContent = memo
        }
    }

    override fun toString(): String {
        // cid is printed with contentToString so its bytes appear rather than the array reference.
        return "BigEditData(type=$type, etStr=$etStr, id=$id, ownerId=$ownerId, msgId=$msgId, cid=${
            cid.contentToString()
        }, cMid=$cMid, memo=$memo)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BigEditData

        if (type != other.type) return false
        if (etStr != other.etStr) return false
        if (id != other.id) return false
        if (ownerId != other.ownerId) return false
        if (msgId != other.msgId) return false
        // cid is compared by content: two nulls match, one null does not, and two arrays match
        // only with equal bytes.
        if (cid != null) {
            if (other.cid == null) return false
            if (!cid.contentEquals(other.cid)) return false
        } else if (other.cid != null) return false
        if (cMid != other.cMid) return false
        if (memo != other.memo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + etStr.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + msgId.hashCode()
        result = 31 * result + (cid?.contentHashCode() ?: 0)
        result = 31 * result + cMid.hashCode()
        result = 31 * result + etStr.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(etStr)
        parcel.writeLong(id)
        parcel.writeLong(ownerId)
        parcel.writeLong(msgId)
        // writeByteArray accepts null, which createByteArray in the parcel constructor reads back
        // as null.
        parcel.writeByteArray(cid)
        parcel.writeLong(cMid)
        parcel.writeString(memo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BigEditData> {
        override fun createFromParcel(parcel: Parcel): BigEditData {
            return BigEditData(parcel)
        }

        override fun newArray(size: Int): Array<BigEditData?> {
            return arrayOfNulls(size)
        }
    }
}
