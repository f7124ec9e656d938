/*
 * Pairs a drawable resource id with a permission's display name.
 */
package com.dorlarix.basic.bean

import androidx.annotation.DrawableRes

data class VipPermissionBean(
    @DrawableRes
    val iconRes: Int,
    /**
     * 权限名称
     */
    val name: String
)
