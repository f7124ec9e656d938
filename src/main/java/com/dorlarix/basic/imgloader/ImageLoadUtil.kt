/*
 * Shared entry point that runs a LoaderBuild through a loader: configure uses the built-in Glide
 * loader, load uses the one passed in, and both end in dispatch.
 */
package com.dorlarix.basic.imgloader

class ImageLoadUtil private constructor() : IImageLoad {
    private var loader: ILoader? = GlideLoader()

    companion object INSTANCE {
        val instance: IImageLoad by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageLoadUtil() }
    }

    override fun configure(build: LoaderBuild) {
        dispatch(loader!!, build)
    }

    override fun load(iLoader: ILoader, build: LoaderBuild) {
        dispatch(iLoader, build)
    }

    private fun dispatch(loader: ILoader, build: LoaderBuild) {
        loader.applyTo(build)
    }
}
