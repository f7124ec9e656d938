package com.calnevio.file.filehandler

import android.content.Context

object BatImageLoader {

  /**
   * The object itself, for callers that write BatImageLoader.instance.
   */
  @JvmField
  val instance = this

  /**
   * Each call returns a new builder tied to the given context.
   */
  fun createBuilder(context: Context): ImageLoadBuilder {
    return ImageLoadBuilder(context)
  }

}
