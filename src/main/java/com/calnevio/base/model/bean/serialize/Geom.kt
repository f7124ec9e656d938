/*
 * Wraps one nullable GeomX that Gson reads from the JSON key Geom.
 */
package com.calnevio.base.model.bean.serialize

import com.google.gson.annotations.SerializedName

data class Geom(
    @SerializedName("Geom")
    val geom: GeomX?
)
