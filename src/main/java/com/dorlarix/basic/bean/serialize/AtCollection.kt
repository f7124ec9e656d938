/*
 * Holds a nullable list of Appoint entries, checks whether any of them targets a given uid, maps
 * them into PbMeta.IdNameGroup protobuf records through the companion, and parcels the list as one
 * typed list.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.dorlarix.im.PbMeta

data class AtCollection(val ats: ArrayList<Appoint>? = null) : Parcelable {
    /**
     * Reads back the single typed list that writeToParcel writes, so both sides must keep the same
     * format.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Appoint)) {
    }

    fun hasRemindMe(uid: Long): Boolean {
        // Zero or negative uids return false before any entry, including a -1 one, is checked.
        if (uid <= 0) return false
        if (ats.isNullOrEmpty())
            return false
        // An entry with uid -1 matches any positive uid, so hasRemindMe(5) is true for both [-1]
        // and [5].
        return ats!!.any { it.uid == uid || it.uid == -1L }
    }

    fun ofIdNames(): List<PbMeta.IdNameGroup> {
        return CREATOR.ofIdNames(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(ats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AtCollection> {
        fun ofIdNames(atCollection: AtCollection): List<PbMeta.IdNameGroup> {
            val ats = atCollection.ats
            return if (ats != null) {
                ats.map { appoint ->
                    PbMeta.IdNameGroup.newBuilder()
                            .setId(appoint.uid)
                            .setName(appoint.name)
                            .setAnonymous(appoint.anonymous)
                            .build()
                }
            } else {
                // A null list gives an empty result, so callers never receive null.
                emptyList()
            }
        }

        override fun createFromParcel(parcel: Parcel): AtCollection {
            return AtCollection(parcel)
        }

        override fun newArray(size: Int): Array<AtCollection?> {
            return arrayOfNulls(size)
        }
    }
}
