/*
 * Region whose `CountryRegion` list holds its countries; `name` and `code` pass to `AreaBaseBean`.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

class AreaBean(@SerializedName("CountryRegion") var countries: MutableList<CountryBean> = ArrayList(),
               name: String,
               code: String)
    : AreaBaseBean(name, code)
