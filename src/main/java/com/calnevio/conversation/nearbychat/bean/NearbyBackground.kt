/*
 * Holds an image resource id and a selected flag in private mutable fields, read and changed
 * through explicit getters and setters.
 */
package com.calnevio.conversation.nearbychat.bean

data class NearbyBackground(
    private var imgResId: Int = 0,
    private var isSelected: Boolean = false
)

{
    fun getImgResId():Int
    {
        return imgResId
    }

    fun isSelected():Boolean
    {
        return isSelected
    }

    fun setImgResId(imgResId: Int)
    {
        this.imgResId = imgResId
    }

    fun setSelected(selected: Boolean)
    {
        isSelected = selected
    }
}
