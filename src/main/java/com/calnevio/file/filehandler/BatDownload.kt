package com.calnevio.file.filehandler

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.gif.GifDrawable
import java.io.File

/**
 * <pre>
 *     desc   : download file data model
 * </pre>
 */
data class BatDownload(
  val file: File? = null,
  val gifDrawable: GifDrawable? = null,
  val bitmap: Bitmap? = null,
) {
}
