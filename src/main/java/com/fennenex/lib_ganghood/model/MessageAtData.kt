/*
 * Parcelable name-and-uid pair; @Parcelize generates the parceling code so it can travel in
 * Bundles.
 */
package com.fennenex.lib_ganghood.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MessageAtData(val name:String,val uid:Int):Parcelable
