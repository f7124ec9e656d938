/*
 * Qid pairs an integer type with a long id and caches a long key built from both by
 * IdUtils.buildId. obtainKey fills the key lazily, and hashCode calls it, so hashing can change
 * the object's state. Equality compares only type and id. Most type checks first call checkValid.
 * Parcel data is written and read in the same order: type, id, then key.
 */
package com.calnevio.base.message

import android.os.Parcel
import android.os.Parcelable

data class Qid(val type: Int, val id: Long) : Parcelable {
    /**
     * Declared outside the primary constructor, so copy() leaves it at zero and the copy rebuilds
     * it when needed.
     */
    private var key: Long = 0

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong()
    ) {
        // Read last to match writeToParcel's order; a positive key read from the parcel is kept
        // and not rebuilt.
        key = parcel.readLong()
    }

    /**
     * Throws when the type or id is zero or below, as with createEmpty's (0, 0).
     */
    fun checkValid(): Unit = if (0 >= type || 0 >= id) {
        throw IllegalArgumentException()
    } else {
        Unit
    }

    fun equalsTypeAndId(type: Int, id: Long): Boolean {
        checkValid()
        return this.type == type && this.id == id
    }

    fun sameAs(qid: Qid): Boolean {
        checkValid()
        return type == qid.type && id == qid.id
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return if (other is Qid) {
            // Goes through sameAs, so a receiver with a non-positive type or id throws here
            // instead of returning false.
            sameAs(other)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        obtainKey()
        return ((31 * type) + id.hashCode()) * 31 + key.hashCode()
    }

    /**
     * 是否是type为5
     */
    val isTypeFive: Boolean
        get() {
            checkValid()
            return 5 == type
        }

    /**
     * 是否是type为2或者id为200
     */
    val isTypeTwoOrSpecial: Boolean
        get() {
            checkValid()
            return 2 == type || 200L == id
        }

    /**
     * 是否是type为3
     */
    val isTypeThree: Boolean
        get() {
            checkValid()
            return 3 == type
        }

    /**
     * 是否是type为4
     */
    val isTypeFour: Boolean
        get() {
            checkValid()
            return 4 == type
        }

    /**
     * 是否是type为6000
     */
    val isType6000: Boolean
        get() {
            // This check and the two after it skip checkValid, so they return false on an empty
            // Qid instead of throwing.
            return 6000 == type
        }

    /**
     * 是否是type为1002
     */
    val isType1002: Boolean
        get() {
            return 1002 == type
        }

    /**
     * 是否是type为1003
     */
    val isType1003: Boolean
        get() {
            return 1003 == type
        }

    /**
     * 是否是type为6
     */
    val isTypeSix: Boolean
        get() {
            checkValid()
            return 6 == type
        }

    /**
     * 是否是type为1
     */
    val isTypeOne: Boolean
        get() {
            checkValid()
            return 1 == type
        }

    /**
     * 获取qid key，未构建时先构建
     */
    fun obtainKey(): Long {
        // Zero or below means not built, so the key is rebuilt on each call until buildId returns
        // a positive value.
        if (0L >= key) {
            key = IdUtils.buildId(type, id)
        }
        return key
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(id)
        parcel.writeLong(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Qid> {
        fun create(type: Int, id: Long): Qid = Qid(type, id)

        /**
         * create
         */
        fun createType3(id: Long): Qid = create(3, id)


        /**
         * create
         */
        fun create6000(id: Long): Qid = create(6000, id)

        override fun createFromParcel(parcel: Parcel): Qid {
            return Qid(parcel)
        }

        override fun newArray(size: Int): Array<Qid?> {
            return arrayOfNulls(size)
        }

        /**
         * 解析qid
         */
        fun fromQid(qid: Long): Qid {
            return IdUtils.decodeQid(qid)
        }

        /**
         * 构建qid key
         */
        fun keyOf(type: Int, id: Long): Long {
            return IdUtils.buildId(type, id)
        }

        /**
         * 构建 Qid
         */
        fun createFromId(id: Long): Qid {
            // createFromId(200) gives Qid(2, 200), and createFromId(7) gives Qid(1, 7).
            if (200L == id) {
                return create(2, 200)
            }
            return create(1, id)
        }

        /**
         * create
         */
        fun createEmpty(): Qid {
            return create(0, 0)
        }
    }

}
