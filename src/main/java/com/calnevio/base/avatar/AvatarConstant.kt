package com.calnevio.base.avatar

import com.blankj.utilcode.util.SizeUtils
import com.calnevio.base.R

/**
 * Sizes and placeholder images of the avatar builder.
 */
object AvatarConstant {

    /** Pixel size each member avatar is loaded at. */
    const val AVATAR_SIZE = 150

    fun minSize(): Int = SizeUtils.dp2px(40f)

    /** Gap between the cells of a composed group avatar. */
    fun spacing(): Int = SizeUtils.dp2px(2f)

    fun getBorderSize(): Int = spacing()

    /** Background of a composed group avatar: 0 lets the layout manager use white. */
    fun getPadding(): Int = 0

    fun singlePlaceholder(): Int = R.mipmap.header_0

    fun groupPlaceholder(): Int = R.mipmap.icon_groups

    fun specialPlaceholder(): Int = R.mipmap.img_battra

    fun defaultAvatarResId(): Int = singlePlaceholder()

    fun getDefaultRes(): Int = singlePlaceholder()

    fun getGroupDefaultRes(): Int = groupPlaceholder()
}
