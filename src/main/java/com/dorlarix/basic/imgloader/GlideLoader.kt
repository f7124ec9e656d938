/*
 * Turns a filled LoaderBuild into a Glide request that shows its model in the build's ImageView.
 * applyTo picks the request owner, builds shared placeholder, error and animation options, then
 * hands off to the GIF or plain image path, each of which applies a size override when both sides
 * are positive.
 */
package com.dorlarix.basic.imgloader

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

class GlideLoader : ILoader {
    override fun applyTo(build: LoaderBuild) {
        // Owners are checked in a fixed order, so when several are set the activity wins, then
        // fragmentActivity, fragment, context and view; with none set the load throws here before
        // any request is built.
        val requestManager: RequestManager = when {
            build.activity != null -> Glide.with(build.activity as Activity)
            build.fragmentActivity != null -> Glide.with(build.fragmentActivity as FragmentActivity)
            build.fragment != null -> Glide.with(build.fragment as Fragment)
            build.context != null -> Glide.with(build.context as Context)
            build.view != null -> Glide.with(build.view as View)
            else -> throw IllegalArgumentException("Loader content must be not null.")
        }
        // These options are built once and applied to whichever request path runs below.
        var requestOption = RequestOptions().placeholder(build.placeholderRes).error(build.errorRes)
        if (build.isDontAnimate) {
            requestOption = requestOption.dontAnimate()
        }
        if (build.isGif) {
            loadGif(requestManager, build, requestOption)
        } else {
            loadImage(requestManager, build, requestOption)
        }
    }

    private fun loadGif(requestManager: RequestManager, build: LoaderBuild, requestOption: RequestOptions) {
        val gifRequest = requestManager.asGif().load(build.model).apply(requestOption)
        // A size such as 200 by 0 skips the override, since both width and height must be
        // positive.
        if (build.width > 0 && build.height > 0) {
            gifRequest
                .override(build.width, build.height)
                .into(build.imageView)
        } else {
            gifRequest.into(build.imageView)
        }
    }

    private fun loadImage(requestManager: RequestManager, build: LoaderBuild, requestOption: RequestOptions) {
        val imageRequest = requestManager.load(build.model).apply(requestOption)
        if (build.width > 0 && build.height > 0) {
            imageRequest
                .override(build.width, build.height)
                .into(build.imageView)
            imageRequest.into(build.imageView)
        } else {
            imageRequest.into(build.imageView)
        }
    }
}
