/*
 * Contract for dispatching a LoaderBuild to the default loader or a given one.
 */
package com.calnevio.base.imgloader

interface IImageLoad {
    fun load(build: LoaderBuild)
    fun load(iLoader: ILoader, build: LoaderBuild)
    fun setLoader(loader: ILoader)
}
