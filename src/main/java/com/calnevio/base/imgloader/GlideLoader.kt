/*
 * Turns a LoaderBuild into a Glide request. It picks a RequestManager from the first non-null host
 * and builds shared RequestOptions from the placeholder, error and animation settings. It then
 * hands off to a GIF or static path, which applies the optional size and loads into
 * build.imageView.
 */
package com.calnevio.base.imgloader

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

class GlideLoader : ILoader {

    override fun load(build: LoaderBuild) {

        // The first non-null host in this order decides the request lifecycle
        val requestManager: RequestManager? = if (build.activity != null)
            Glide.with(build.activity!!)
            else if (build.fragmentActivity != null) Glide.with(build.fragmentActivity!!)
            else if (build.fragment != null) Glide.with(build.fragment!!)
            else if (build.context != null) Glide.with(build.context!!)
            else if (build.view != null) Glide.with(build.view!!)
            else throw IllegalArgumentException("Loader content must be not null.")

        // Options are built once and shared by both load paths, so GIF and static requests get the
        // same placeholder, error and animation settings.
        var options: RequestOptions = RequestOptions().placeholder(build.placeRes).error(build.errorRes)

        if (build.dontAnimate) {
            options = options.dontAnimate()
        }

        // requestManager cannot be null here, because the chain above throws when every host is
        // null.
        if (build.gif) {
            loadGif(requestManager!!, build, options)
        } else {
            loadStatic(requestManager!!, build, options)
        }
    }

    private fun loadStatic(requestManager: RequestManager, build: LoaderBuild, options: RequestOptions) {
        val asDrawable = requestManager.load(build.data).apply(options)

        // A size is applied only when both dimensions are positive; for example, withSize(200, 0)
        // takes the unsized branch.
        if (build.width > 0 && build.height > 0) {
            asDrawable.override(build.width, build.height).into(build.imageView)
            asDrawable.into(build.imageView)
        } else {
            asDrawable.into(build.imageView)
        }
    }

    private fun loadGif(requestManager: RequestManager, build: LoaderBuild, options: RequestOptions) {
        // asGif() comes before load, so data is decoded as an animated GIF.
        val asGif = requestManager.asGif().load(build.data).apply(options)

        if (build.width > 0 && build.height > 0) {
            asGif.override(build.width, build.height).into(build.imageView)
        } else {
            asGif.into(build.imageView)
        }
    }
}
