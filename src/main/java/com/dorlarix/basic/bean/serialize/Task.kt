/*
 * Holds a task entry that Gson can fill from JSON, with the score read from the key val. It can
 * also be passed through a Parcel.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Task(
    val eid: Int, // 任务id
    val pt: Int,
    val total: Int,// 任务完成上限分数
    @SerializedName("val") val onceScore: Int // 完成任务得分
) : Parcelable {

    /**
     * Reads the four ints in the same order writeToParcel writes them. Changing one order without
     * the other would silently swap values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eid)
        parcel.writeInt(pt)
        parcel.writeInt(total)
        parcel.writeInt(onceScore)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task = Task(parcel)

        override fun newArray(size: Int): Array<Task?> = arrayOfNulls(size)
    }
}
