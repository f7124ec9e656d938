/*
 * Region entry mapped from the capitalized `Name` and `Code` keys, with two mutable selection
 * flags.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

open class AreaBaseBean(@SerializedName("Name") val name: String,
                        @SerializedName("Code") val code: String,
                        var isChecked: Boolean = false,
                        var isSelected: Boolean = false)
