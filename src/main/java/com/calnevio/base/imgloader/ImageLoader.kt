/*
 * Entry point that starts a fluent LoaderBuild, optionally bound to one loader.
 */
package com.calnevio.base.imgloader

object ImageLoader {

    @JvmOverloads
    fun createBuild(iLoader: ILoader? = null): LoaderBuild {
        return LoaderBuild(iLoader)
    }

}
