/*
 * ImageView extension shortcuts over LibPicture and BuildImage.
 */
@file:JvmName("LibPictureKt")

package com.fennenex.lib_ganghood.picture

import android.annotation.SuppressLint
import android.os.Build
import android.widget.ImageView
import androidx.annotation.RequiresApi

/**
 * In Glide mode the GIF plays count times; otherwise the call falls back to LibPicture.load.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
fun ImageView.loadGif(url: Any, any: Any, count: Int = 1) {
    if (LibPicture.loadType == LibPicture.LoadImageTypeEnum.GLIDE)
        BuildImage.showGifFromGlide(url, any, this, count)
    else
        LibPicture.load(this, url, this)
}

/**
 * Suppresses the API-level lint check that the JELLY_BEAN_MR2 requirement on LibPicture.load would
 * raise here.
 */
@SuppressLint("NewApi")
fun ImageView.load(url: Any, any: Any? = this, build: ImageBuild? = null) {
    LibPicture.load(this, url, any, build)
}
