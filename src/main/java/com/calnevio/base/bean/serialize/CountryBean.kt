/*
 * Maps a country's JSON State array to its province list, which may be null.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

class CountryBean(
    @SerializedName("State") val provences: MutableList<ProvinceBean>?,
    name: String,
    code: String
) : AreaBaseBean(name, code)
