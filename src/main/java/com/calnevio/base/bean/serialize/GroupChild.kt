/*
 * Holds group capacity limits, with each field read from the JSON key named in its SerializedName
 * annotation. The defaults below take effect when the class is constructed directly in Kotlin
 * code.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class GroupChild(
    @SerializedName("CapMini")
    val capMin: Int = 20,
    @SerializedName("CapNormal")
    val capNormal: Int = 3000,
    @SerializedName("CapNormals")
    val capNormals: List<Int>,
    @SerializedName("CreateMaxMem")
    val createMaxMem: Int = 30,
    @SerializedName("MaxAdmin")
    val maxAdmin: Int = 25,
    @SerializedName("SuperAdmin")
    val superAdmin: Int = 1,
    @SerializedName("Caps")
    val caps: List<Caps>,
    @SerializedName("HonorCaps")
    val honorCaps: List<Caps>
)
