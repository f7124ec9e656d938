/*
 * Holds the display options for one image load, set through chainable setters and read by the
 * Glide and Coil loaders.
 */
package com.fennenex.lib_ganghood.picture

import androidx.annotation.DrawableRes

class ImageBuild {

    companion object {
        fun create(): ImageBuild {
            return ImageBuild()
        }
    }

    var isCircleCrop = false; private set
    var isBlur = false; private set
    /**
     * A radius of zero or any negative value means no rounding, since both loaders add rounding
     * only when the radius is greater than zero.
     */
    var cornerRadius = 0f; private set

    /**
     * -1 marks the value as unset, and the getter then returns LibPicture.placeholderRes as it
     * stands at read time, so a later configure call still takes effect.
     */
    @DrawableRes
    var placeImage: Int = -1
        private set
        get() {
            return if (field == -1) LibPicture.placeholderRes else field
        }

    @DrawableRes
    var errorImage: Int = -1
        private set
        get() {
            return if (field == -1) LibPicture.placeholderRes else field
        }

    /**
     * CenterCrop is the default, and only the Glide path reads it.
     */
    var scaleType = ImageScaleType.CenterCrop; private set

    fun setBlur(value: Boolean): ImageBuild {
        this.isBlur = value
        return this
    }

    fun setCircleCrop(value: Boolean): ImageBuild {
        this.isCircleCrop = value
        return this
    }

    fun setCornerRadius(value: Float): ImageBuild {
        this.cornerRadius = value
        return this
    }

    fun setErrorImage(@DrawableRes imgRes: Int): ImageBuild {
        this.errorImage = imgRes
        return this
    }


    fun setPlaceImage(@DrawableRes imgRes: Int): ImageBuild {
        this.placeImage = imgRes
        return this
    }

    fun setScaleType(imageScaleType: ImageScaleType): ImageBuild {
        this.scaleType = imageScaleType
        return this
    }

}
