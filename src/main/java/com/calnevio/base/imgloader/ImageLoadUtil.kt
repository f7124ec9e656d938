/*
 * Singleton dispatcher that sends each build to a per-call loader if one is given, else to a
 * replaceable default that starts as GlideLoader.
 */
package com.calnevio.base.imgloader

class ImageLoadUtil private constructor() : IImageLoad {

    private var loader: ILoader? = GlideLoader()

    companion object INSTANCE {
        // Created on first access under a lock, so concurrent callers share one instance.
        val instance: IImageLoad by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageLoadUtil() }
    }

    private fun dispatch(loader: ILoader, build: LoaderBuild) {
        loader.load(build)
    }

    override fun load(build: LoaderBuild) {
        dispatch(loader!!, build)
    }

    override fun load(iLoader: ILoader, build: LoaderBuild) {
        dispatch(iLoader, build)
    }

    override fun setLoader(loader: ILoader) {
        this.loader = loader
    }
}
