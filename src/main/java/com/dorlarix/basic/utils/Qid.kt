/*
 * Qid is a Parcelable identifier that pairs an int type with a long id, plus a checksum that
 * IdUtils.makeId derives from the two and that is cached after first use. Most predicates call
 * validate first, so they throw when the type or id is not positive. Equality uses only type and
 * id, while hashCode also mixes in the checksum. The companion object is the Parcelable creator
 * and also holds the factories for the fixed types.
 */
package com.dorlarix.basic.utils

import android.os.Parcel
import android.os.Parcelable

class Qid : Parcelable {

    val type: Int
    val id: Long
    /**
     * A value of zero means the checksum has not been computed yet. writeToParcel writes this
     * field rather than the getter, so a Qid whose checksum was never read is parcelled as 0 and
     * computes it again after it is restored.
     */
    private var checksumValue: Long = 0
    val checksum: Long
        get() {
            // Any value of zero or below counts as not computed, so if makeId returns such a value
            // it is computed again on every read.
            if (0L >= checksumValue) {
                checksumValue = IdUtils.makeId(type, id)
            }
            return checksumValue
        }

    /**
     * Fields must be read in the order writeToParcel writes them: the int type, then the long id,
     * then the long checksum.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readLong()) {
        checksumValue = parcel.readLong()
    }

    constructor(type: Int, id: Long) {
        this.type = type
        this.id = id
    }

    /**
     * validate checks this instance, not the arguments, so createEmpty().matches(0, 0) throws
     * IllegalArgumentException instead of returning true.
     */
    fun matches(type: Int, id: Long): Boolean {
        validate()
        return this.type == type && this.id == id
    }

    fun matchesQid(qid: Qid): Boolean {
        validate()
        return this.type == qid.type && this.id == qid.id
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            null -> false
            is Qid -> type == other.type && id == other.id
            else -> false
        }
    }

    override fun hashCode(): Int {
        return (type * 31 + id.hashCode()) * 31 + checksum.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(id)
        parcel.writeLong(checksumValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Qid(type=$type, id=$id)"
    }

    fun isTypeTwo(): Boolean {
        validate()
        // True for type 2, and also for any type when the id is 200. For example, Qid(1, 200)
        // returns true.
        return 2 == type || 200L == id
    }

    fun isTypeThree(): Boolean {
        validate()
        return 3 == type
    }

    /** [isTypeThree] in property form. */
    @get:JvmName("isTypeThreeValue")
    val isTypeThree: Boolean get() = isTypeThree()

    fun isTypeFour(): Boolean {
        validate()
        return 4 == type
    }

    fun isTypeFive(): Boolean {
        validate()
        return 5 == type
    }

    fun isTypeSix(): Boolean {
        validate()
        return 6 == type
    }

    fun isTypeOne(): Boolean {
        validate()
        return 1 == type
    }

    /** [isTypeOne] in property form. */
    @get:JvmName("isTypeOneValue")
    val isTypeOne: Boolean get() = isTypeOne()

    /** [isTypeFour] in property form. */
    @get:JvmName("isTypeFourValue")
    val isTypeFour: Boolean get() = isTypeFour()

    /** [isTypeTwo] in property form. */
    val isTypeTwoOrSpecial: Boolean get() = isTypeTwo()

    /** The conversation key, same as [checksum]. */
    fun obtainKey(): Long = checksum

    /**
     * Unlike the other predicates, is6000 and is1002 do not call validate, so they can be called
     * on an empty Qid without throwing.
     */
    fun is6000(): Boolean {
        return 6000 == type
    }

    fun is1002(): Boolean {
        return 1002 == type
    }

    fun validate() {
        // A type or id of zero or below is rejected. The Int type is compared with a Long zero
        // here, which Kotlin allows.
        if (0L >= type || 0L >= id) {
            throw IllegalArgumentException()
        }
    }


    companion object CREATOR : Parcelable.Creator<Qid> {
        override fun createFromParcel(parcel: Parcel): Qid {
            return Qid(parcel)
        }

        override fun newArray(size: Int): Array<Qid?> {
            return arrayOfNulls(size)
        }

        fun ofId(id: Long): Qid {
            // The subject is the constant 200L and the branch condition is id, so the first branch
            // runs only when id equals 200. ofId(200) gives Qid(2, 200), and ofId(7) gives Qid(1,
            // 7).
            return when (200L) {
                id -> {
                    create(2, 200L)
                }
                else -> {
                    create(1, id)
                }
            }
        }

        fun createTypeThree(id:Long): Qid {
            return create(3, id)
        }

        fun createTypeFour(): Qid {
            return create(4, 6001)
        }

        fun createType3(id: Long): Qid = createTypeThree(id)

        fun keyOf(type: Int, id: Long): Long = calcChecksum(type, id)

        fun createType6000(id:Long): Qid {
            return create(6000, id)
        }

        fun createTypeSix(): Qid {
            return create(6, 2)
        }

        fun fromEncoded(encodedQid: Long): Qid {
            return IdUtils.decodeQid(encodedQid)
        }

        fun create(type: Int, id: Long): Qid {
            return Qid(type, id)
        }

        fun calcChecksum(type: Int, id: Long): Long {
            return IdUtils.makeId(type, id)
        }

        fun createEmpty(): Qid {
            // This instance has type 0 and id 0, so every predicate that calls validate throws on
            // it.
            return create(0, 0)
        }
    }

}
