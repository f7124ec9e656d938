/*
 * Starts a UCrop session when the picture selector asks for a crop, using the fragment it passes
 * to launch the crop screen and receive its result. A Glide-backed UCropImageEngine loads preview
 * images, and every crop shares the one options object held by the engine.
 */
package com.dorlarix.basic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

/**
 * 给图片裁剪
 */

class PicCropEngin : CropFileEngine {

    /**
     * Created on first access and reused for every crop this engine starts, so settings changed on
     * it carry over to later crops.
     */
    val options: UCrop.Options by lazy {
        UCrop.Options()
    }

    override fun onStartCrop(
        fragment: Fragment?,
        sourceUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // If the fragment or either Uri is null, or the list is null or empty, nothing is
        // launched.
        if (null != fragment && null != sourceUri && null != destinationUri && dataSource?.isNotEmpty() == true) {
            val uCrop = UCrop.of(sourceUri, destinationUri, dataSource)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                    if (null != context && null != url && null != imageView) {
                        Glide.with(context).load(url).into(imageView)
                    }
                }

                override fun loadImage(
                    context: Context?,
                    url: Uri?,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?
                ) {
                    if (null != url && null != call) {
                        // Decodes the file at the Uri's path at full size; the callback receives
                        // null when decoding fails.
                        call.onCall(BitmapFactory.decodeFile(url.path))
                    }
                }

            })
            uCrop.withOptions(options)
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }

    }
}
