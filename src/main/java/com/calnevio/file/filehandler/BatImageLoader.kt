package com.calnevio.file.filehandler

import android.content.Context

object BatImageLoader {

  /**
   * Each call returns a new builder tied to the given context.
   */
  fun createBuilder(context: Context): ImageLoadBuilder {
    return ImageLoadBuilder(context)
  }

}
