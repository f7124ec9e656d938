/*
 * Lets PhotoViewer load images by passing each url and target view to SimpleUtils.loadImage with
 * the view's own context.
 */
package com.calnevio.base.utils

import android.widget.ImageView
import com.calnevio.base.view.imgshow.PhotoViewer

class PictureViewImageLoader : PhotoViewer.ShowImageViewInterface {
    override fun showImage(iv: ImageView, url: String) {
        SimpleUtils.loadImage(iv.context, url, iv)
    }
}
