/*
 * Carries a picked place (title, coordinates, address parts, code) between Android components as a
 * Parcelable, plus a mutable detailAddress built from those parts. The parcel constructor reads
 * the eight constructor values and then detailAddress in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package com.dorlarix.basic.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @brief 地理位置信息项
 */
class LocationItem(
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val province: String,
    val city: String,
    val district: String,
    val code: String
) : Parcelable {
    var detailAddress: String = ""

    /**
     * Null strings from the parcel become empty, keeping every field non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        // Written last by writeToParcel, so it must be read last.
        detailAddress = parcel.readString() ?: ""
    }

    fun updateDetailAddress( isSearchEdit:Boolean){
        // With province "A", city "B", district "C" and address "D" this gives "ABCD" when
        // isSearchEdit is true, otherwise "CD", with no separators.
        detailAddress = if(isSearchEdit){
            province + city + district + address
        }else{
            district + address
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(address)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(code)
        parcel.writeString(detailAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LocationItem(title='$title', latitude=$latitude, longitude=$longitude, address='$address', province='$province', city='$city', district='$district', code='$code', detailAddress='$detailAddress')"
    }

    /**
     * Named CREATOR so the Android Parcelable machinery can find it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel): LocationItem {
            return LocationItem(parcel)
        }

        override fun newArray(size: Int): Array<LocationItem?> {
            return arrayOfNulls(size)
        }
    }
}
