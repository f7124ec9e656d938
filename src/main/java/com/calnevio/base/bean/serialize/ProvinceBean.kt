/*
 * Area entry whose JSON City array maps to a nullable list of cities.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

class ProvinceBean(@SerializedName("City")
val cities: MutableList<CityBean>?, name: String, code: String) : AreaBaseBean(name,code)
