/*
 * Saved view state that adds a query text and a focus flag to the parent state. The parcel
 * constructor must read in the same order writeToParcel writes: parent state first, then the query
 * through TextUtils, then focus as an int. CREATOR rebuilds instances from a parcel.
 */
package com.fennenex.lib_ganghood.widget.search

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

class SearchViewSavedState : View.BaseSavedState {
    var query: CharSequence? = null
    var focused = false

    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel) : super(source) {
        query = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
        // Any nonzero value reads as true, matching the 1 or 0 written by writeToParcel.
        focused = source.readInt() != 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        TextUtils.writeToParcel(query, out, flags)
        out.writeInt(if (focused) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchViewSavedState> = object : Parcelable.Creator<SearchViewSavedState> {
            override fun createFromParcel(source: Parcel): SearchViewSavedState = SearchViewSavedState(source)
            override fun newArray(size: Int): Array<SearchViewSavedState?> = arrayOfNulls(size)
        }
    }
}
