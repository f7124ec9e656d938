/*
 * Gson point model: JSON "Srid" maps to srid, while X and Y keep their names.
 */
package com.dorlarix.basic.bean.serialize

import com.google.gson.annotations.SerializedName

data class GeomX(
    @SerializedName("Srid")
    val srid: Int,
    val X: Double,
    val Y: Double
)
