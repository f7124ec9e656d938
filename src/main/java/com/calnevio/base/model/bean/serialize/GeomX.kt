/*
 * Holds an X, Y coordinate pair and the srid read from the JSON key Srid.
 */
package com.calnevio.base.model.bean.serialize

import com.google.gson.annotations.SerializedName

data class GeomX(
    @SerializedName("Srid")
    val srid: Int,
    val X: Double,
    val Y: Double
)
