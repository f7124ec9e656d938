package com.calnevio.emotion.tgs.tgslib

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import java.io.File
import java.util.zip.GZIPInputStream
import kotlin.math.min

/**
 * A sticker animation drawn at width x height, parsed by Lottie when it is constructed. A file or
 * raw resource that does not parse leaves the drawable empty.
 */
class LottieDrawable private constructor(composition: LottieComposition?, width: Int, height: Int) :
    com.airbnb.lottie.LottieDrawable() {

    /**
     * @param precache keeps the parsed composition in Lottie's cache, keyed by the file path.
     * @param bIsFromFile true when file holds Lottie JSON, false when it is a gzipped .tgs sticker.
     */
    constructor(file: File, width: Int, height: Int, precache: Boolean, bIsFromFile: Boolean) : this(
        (if (bIsFromFile) file.inputStream() else GZIPInputStream(file.inputStream())).use {
            LottieCompositionFactory.fromJsonInputStreamSync(it, if (precache) file.path else null).value
        }, width, height
    )

    /**
     * Reads a raw resource of Lottie JSON; name is its key in Lottie's cache. Needs LottieLoader.init.
     */
    constructor(rawRes: Int, name: String, width: Int, height: Int) : this(
        LottieCompositionFactory.fromRawResSync(LottieLoader.c, rawRes, name).value, width, height
    )

    init {
        if (composition != null) {
            setComposition(composition)
            // Scales the composition to fit the requested size, keeping its aspect ratio.
            scale = min(width / composition.bounds.width().toFloat(), height / composition.bounds.height().toFloat())
        }
    }
}
