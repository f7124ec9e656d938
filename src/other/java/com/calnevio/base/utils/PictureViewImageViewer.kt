/*
 * Shows photo-viewer images by loading each URL into its ImageView through SimpleUtils.
 */
package com.calnevio.base.utils

import android.widget.ImageView
import com.dorlarix.basic.view.imgshow.PhotoViewer

private class PictureViewImageViewer : PhotoViewer.ShowImageViewInterface {
    override fun showImage(iv: ImageView, url: String) {
        SimpleUtils.loadImage(iv.context, url, iv)
    }
}
