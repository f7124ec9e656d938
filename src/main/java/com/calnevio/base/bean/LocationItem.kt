/*
 * Carries a picked place's title, coordinates and region parts, plus a composed address, and can
 * be passed through a Parcel. detailAddress stays empty until buildDetailAddress runs, unless it
 * is read back from a parcel.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

class LocationItem(
    var title: String,
    var latitude: Double,
    var longitude: Double,
    var address: String,//详细地址
    var province: String,
    var city: String,
    var district: String,
    var code: String,

) : Parcelable {

    /**
     * 拼接详细地址
     */
    var detailAddress: String = ""

    /**
     * With poi true, the result joins province, city, district and address. Otherwise it joins
     * only district and address, so district "A" and address "B" give "AB".
     */
    fun buildDetailAddress(poi: Boolean) {
        if (poi) {//POI
            detailAddress = "$province$city$district$address"
        } else {
            detailAddress = "$district$address"
        }
    }

    override fun toString(): String {
        return "LocationItem(title='$title', latitude=$latitude, longitude=$longitude, address='$address', province='$province', city='$city', district='$district', code='$code', detailAddress='$detailAddress')"
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, and a null string becomes
     * empty. detailAddress is set after the primary constructor runs, because it is not a
     * constructor parameter.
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
        detailAddress = parcel.readString()?:""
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

    companion object CREATOR : Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel): LocationItem {
            return LocationItem(parcel)
        }

        override fun newArray(size: Int): Array<LocationItem?> {
            return arrayOfNulls(size)
        }
    }
}
