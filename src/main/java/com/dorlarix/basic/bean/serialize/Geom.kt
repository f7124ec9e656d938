/*
 * Gson model wrapping an optional point read from the JSON key "Geom".
 */
package com.dorlarix.basic.bean.serialize

import com.google.gson.annotations.SerializedName

data class Geom(
    @SerializedName("Geom")
    val geom: GeomX?
)
