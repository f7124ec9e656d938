/*
 * Offers image loading both for data-binding layouts and for direct calls from code. The binding
 * adapter turns its optional attributes into an ImageBuild, and the two ImageView extensions
 * forward to that same function with fewer options, so every path ends in one load call on the
 * view.
 */
package com.fennenex.lib_ganghood.bindingExtendsTools

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.picture.ImageBuild
import com.fennenex.lib_ganghood.picture.ImageScaleType
import com.fennenex.lib_ganghood.picture.load

@BindingAdapter(
    value = ["loadUrl", "isBlur", "isCircle","radius", "imageScaleType","placeHolder","errorImg"], requireAll = false
)
fun loadImage(
    view: ImageView, loadUrl: Any?, isBlur: Boolean? = false,
    isCircle: Boolean? = false, radius: Float? = 0f,
    imageScaleType: ImageScaleType? = ImageScaleType.CenterCrop,
    @DrawableRes placeHolder: Int = -1,
    @DrawableRes errorImg: Int = -1
) {
    // Each nullable option falls back only when null: blur and circle to false, scale type to
    // CenterCrop, and radius to 0.dpToPx() rather than a literal. The -1 placeholder and error ids
    // are passed on unchanged.
    val imageBuild = ImageBuild.create()
        .setBlur(isBlur ?: false)
        .setCircleCrop(isCircle ?: false)
        .setCornerRadius(radius ?: 0.dpToPx())
        .setScaleType(imageScaleType ?: ImageScaleType.CenterCrop)
        .setPlaceImage(placeHolder)
        .setErrorImage(errorImg)
    // A null source becomes an empty string, so load is still called with the same ImageBuild.
    view.load(loadUrl ?: "", view.context, imageBuild)

}

/**
 * Loads into this view; corner rounds it by 5dp.
 */
fun ImageView.loadImage(loadUrl: Any?, isCircle: Boolean = false, corner: Boolean = false) {
    loadImage(this, loadUrl, isCircle = isCircle, radius = if (corner) 5f else 0f)
}

/**
 * Loads data into this view; an avatar is cropped to a circle.
 */
fun ImageView.bindImage(data: Any?, isAvatar: Boolean = false) {
    loadImage(this, data, isCircle = isAvatar)
}
