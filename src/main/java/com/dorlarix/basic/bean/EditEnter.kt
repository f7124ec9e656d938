/*
 * An edit entry whose numeric type decides how it matches input, which categories it belongs to,
 * and which title and hint it shows. It is passed between components as a Parcelable, and the
 * secondary constructor reads fields back in the same order writeToParcel writes them. Both equals
 * and hashCode compare links by content, so two entries with equal bytes in separate arrays count
 * as equal.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

data class EditEnter(
    val type: Int = 0,
    val alias: String = "",
    val id: Long = -1,
    val links: ByteArray? = null
) : Parcelable {

    /**
     * A null alias read from the parcel becomes an empty string, so the rebuilt entry always has a
     * non-null alias.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.createByteArray()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(alias)
        parcel.writeLong(id)
        parcel.writeByteArray(links)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass)
            return false

        other as EditEnter

        if (type != other.type) {
            return false
        }
        if (alias != other.alias) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // The generated data-class equality would compare arrays by reference, so links is checked
        // with contentEquals, and a null links value equals only another null.
        if (links != null) {
            if (other.links == null) return false
            if (!links.contentEquals(other.links)) return false
        } else if (other.links != null) return false

        return true
    }

    /**
     * Follows the same fields as equals and uses contentHashCode for links, so entries that are
     * equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + alias.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (links?.contentHashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<EditEnter> {
        override fun createFromParcel(parcel: Parcel): EditEnter {
            return EditEnter(parcel)
        }

        override fun newArray(size: Int): Array<EditEnter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Type 8 never matches. Type 2 needs alias equal to input and links equal by content, where
     * both null also counts as equal. Any other type needs a non-empty alias equal to input, so an
     * entry with an empty alias never matches.
     */
    fun matches(input: String, links: ByteArray?): Boolean {
        return when (type) {
            8 -> false
            2 -> {
                if (alias != input) return false
                if (this.links != null) {
                    if (links == null) return false
                    if (!this.links.contentEquals(links)) return false
                } else if (links != null) return false
                true
            }
            else -> alias.isNotEmpty() && alias == input
        }
    }

    fun isRemark():Boolean{
        return type==2
    }

    /**
     * Type 2 counts as both a remark and a nickname, and types 4 and 5 also pass isGroupType, so
     * one entry can belong to several categories at once.
     */
    fun isNicknameType():Boolean{
        return type==2
                || type==12
                || type==4
                || type==5
    }

    fun isGroupType():Boolean{
        return type == 1
                || type == 8
                || type == 10
                || type == 3
                || type == 4
                || type == 5
    }


    /**
     * The string is looked up through UiUtil each time the property is read. Any type that is not
     * listed falls back to the nickname string.
     */
    val title get() = when (type) {
        2 -> UiUtil.instance.getString2(R.string.remark_nickname)
        3 -> UiUtil.instance.getString2(R.string.group_name)
        6, 7, 12 -> UiUtil.instance.getString2(R.string.add_chat_secret)
        10 -> UiUtil.instance.getString2(R.string.circle_set_name)
        else -> UiUtil.instance.getString2(R.string.set_nick_name)
    }

    /**
     * Follows the same grouping as title, except that type 10 is checked before 6, 7 and 12 here.
     */
    val hint get() = when (type) {
        2 -> UiUtil.instance.getString2(R.string.be_et_remark_hint)
        3 -> UiUtil.instance.getString2(R.string.please_input_group_name)
        10 -> UiUtil.instance.getString2(R.string.please_enter_a_name)
        6, 7, 12 -> UiUtil.instance.getString2(R.string.please_input_chat_secret)
        else -> UiUtil.instance.getString2(R.string.please_input_nickname)
    }

}
