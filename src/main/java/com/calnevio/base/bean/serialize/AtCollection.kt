package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.dorlarix.im.PbMeta

/**
 * Mention list sent through a Parcel as a typed list; ats may be null.
 */
data class AtCollection(val ats: ArrayList<Appoint>? = null) : Parcelable {

    /**
     * Reads ats in the same typed-list form that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Appoint.CREATOR)
    )

    /**
     * True when myUid is mentioned directly or through uid -1. A non-positive myUid, or a null or
     * empty list, never matches.
     */
    fun hasRemindMe(myUid:Long): Boolean {
        if (myUid<=0){
            return false
        }
        if (ats.isNullOrEmpty()){
            return false
        }
        // A uid of -1 marks a mention of everyone
        for (appoint in ats) {
            if (appoint.uid == myUid || appoint.uid == -1L) {
                return true
            }
        }
        return false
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
        /**
         * A null ats yields an empty list, never null.
         */
        fun ofIdNames(atCollection: AtCollection): List<PbMeta.IdNameGroup> {
            return atCollection.ats?.let { points ->
                points.map {
                    PbMeta.IdNameGroup.newBuilder()
                        .setId(it.uid).setName(it.name).setAnonymous(it.anonymous)
                        .build()
                }
            } ?: emptyList()
        }

        override fun createFromParcel(parcel: Parcel): AtCollection {
            return AtCollection(parcel)
        }

        override fun newArray(size: Int): Array<AtCollection?> {
            return arrayOfNulls(size)
        }
    }


}
