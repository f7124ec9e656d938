/*
 * Carries an image path and size plus a view's screen position and size, and passes them as a
 * Parcelable; setXY fills the last four fields from a view.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import android.view.View

data class PictureBean(val path: String, val w: Int, val h: Int, var x: Int = 0, var y: Int = 0, var viewW: Int = 0, var viewH: Int = 0) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; a null path becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    fun setXY(view: View) {
        val location = intArrayOf(0, 0)
        // Index 0 receives x and index 1 receives y, in screen pixels.
        view.getLocationOnScreen(location)
        x = location[0]
        y = location[1]
        // Width and height are still 0 if the view has not been laid out.
        viewW = view.width
        viewH = view.height
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(w)
        parcel.writeInt(h)
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(viewW)
        parcel.writeInt(viewH)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PictureBean> {
        override fun createFromParcel(parcel: Parcel): PictureBean {
            return PictureBean(parcel)
        }

        override fun newArray(size: Int): Array<PictureBean?> {
            return arrayOfNulls(size)
        }
    }
}
