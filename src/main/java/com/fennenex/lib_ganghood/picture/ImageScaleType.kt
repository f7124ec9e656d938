/*
 * Scaling modes for the Glide loader; NONE adds no scaling transformation.
 */
package com.fennenex.lib_ganghood.picture

enum class ImageScaleType {
    FitCenter, FitXY, CenterCrop, CenterInside, NONE
}
