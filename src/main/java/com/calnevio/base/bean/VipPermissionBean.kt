/*
 * Pairs a drawable resource id with a display name.
 */
package com.calnevio.base.bean

import androidx.annotation.DrawableRes

data class VipPermissionBean(
    @DrawableRes val iconRes: Int,
    val name: String
)
