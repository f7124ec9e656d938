/*
 * Bundles an optional ScoreBuffConfig, a list of Task entries and a list of Int scores, parsed by
 * Gson and carried as a Parcelable. The buffs are nested as their own Parcelable and the tasks go
 * through Task's CREATOR.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScoreGradeConfig(
    val buffs: ScoreBuffConfig?,
    var tasks: ArrayList<Task> = ArrayList(),
    @SerializedName("SvipScore")
    val svipScore: ArrayList<Int> = arrayListOf()
) : Parcelable {
    /**
     * A null result from createTypedArrayList or createIntArray becomes an empty ArrayList, so
     * tasks and svipScore are never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ScoreBuffConfig::class.java.classLoader),
        parcel.createTypedArrayList(Task)?:ArrayList(),
        parcel.createIntArray()?.toCollection(ArrayList<Int>()) ?: arrayListOf()
    ) {
    }

    /**
     * The write order must match the Parcel constructor: buffs first, then tasks, then svipScore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null buffs is written as a null marker, and readParcelable returns null for it.
        parcel.writeParcelable(buffs, flags)
        parcel.writeTypedList(tasks)
        // The scores travel as a plain int array: [10, 20] is written as length 2, then 10 and 20.
        parcel.writeIntArray(svipScore.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreGradeConfig> {
        override fun createFromParcel(parcel: Parcel): ScoreGradeConfig {
            return ScoreGradeConfig(parcel)
        }

        override fun newArray(size: Int): Array<ScoreGradeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
