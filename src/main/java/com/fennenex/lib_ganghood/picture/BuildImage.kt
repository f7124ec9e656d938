/*
 * Builds and starts image requests for an ImageView with either Glide or Coil. Each loader turns
 * the options in an ImageBuild into that library's transformations and its placeholder and error
 * drawables. The Glide paths also pick a request manager from the caller object, so the load
 * follows that caller's lifecycle. When the caller is of no known type, they fall back to the
 * application context stored by LibPicture.configure. GIF loads take a loop count, and SVG URLs
 * use a separate decode path.
 */
package com.fennenex.lib_ganghood.picture

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.picture.svg.SvgSoftwareLayerSetter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object BuildImage {

    //gif显示
    fun showGifFromGlide(url: Any, any: Any, view: ImageView, count: Int) {
        // Cases are tested from top to bottom, so FragmentActivity must stay above Activity and
        // Context. Any unrecognised object falls back to the application context, whose requests
        // are not tied to a screen lifecycle.
        val build = when (any) {
            is Fragment -> {
                Glide.with(any)
            }
            is androidx.fragment.app.Fragment -> {
                Glide.with(any)
            }
            is FragmentActivity -> {
                Glide.with(any)
            }
            is Activity -> {
                Glide.with(any)
            }
            is Context -> {
                Glide.with(any)
            }
            is View -> {
                Glide.with(any)
            }
            else -> {
                Glide.with(LibPicture.APPLICATION_CONTEXT)
            }
        }

        // Both callbacks return false, so Glide still sets the drawable or the error image on the
        // view itself.
        build.asGif().load(url).listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Sets how many times the GIF plays: a count of 1 plays it once and then stops,
                // and 0 keeps the loop count stored in the file.
                resource?.setLoopCount(count)
                return false
            }
        }).into(view)
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun loadCoil(view: ImageView, url: Any, any: Any?, build: ImageBuild) {
        // Coil applies these in list order: blur first, then circle crop, then rounded corners.
        // The radius value is passed unchanged to all four corners.
        val transformations = mutableListOf<Transformation>()
        if (build.isBlur) transformations.add(BlurTransformation(view.context))
        if (build.isCircleCrop) transformations.add(CircleCropTransformation())
        if (build.cornerRadius > 0f) transformations.add(
            RoundedCornersTransformation(
                build.cornerRadius,
                build.cornerRadius,
                build.cornerRadius,
                build.cornerRadius
            )
        )

        val context = view.context
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(view).apply {
                    crossfade(true)
                    placeholder(build.placeImage)
                    error(build.errorImage)
                    transformations(transformations)
                }.build()
        )
    }

    fun loadGlide(view: ImageView, url: Any, any: Any?, build: ImageBuild) {
        // Circle crop replaces every other option here, so when it is set, the scale type and
        // corner radius are ignored.
        val transformations = mutableListOf<com.bumptech.glide.load.Transformation<Bitmap>>()
        if (build.isCircleCrop) transformations.add(CircleCrop())
        else {
            // NONE adds no scaling step, so with no corner radius the list stays empty.
            when (build.scaleType) {
                ImageScaleType.FitCenter -> {
                    transformations.add(FitCenter())
                }
                ImageScaleType.FitXY -> {
                    transformations.add(FitXY())
                }
                ImageScaleType.CenterCrop -> {
                    transformations.add(CenterCrop())
                }
                ImageScaleType.CenterInside -> {
                    transformations.add(CenterInside())
                }
                else -> {
                    //none
                }
            }
            // Rounding is added after the scale step, so the corners are cut on the already scaled
            // bitmap. The dp radius is converted to pixels, with a margin of zero.
            if (build.cornerRadius > 0f) transformations.add(
                jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                    dpToPx(build.cornerRadius).toInt(),
                    0,
                    jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL
                )
            )
        }
        // The list is wrapped only when it is not empty, because MultiTransformation rejects an
        // empty list. optionalTransform skips resource types the transformation cannot handle
        // instead of failing.
        val option = RequestOptions()
            .placeholder(build.placeImage)
            .error(build.errorImage)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).let {
                if (transformations.isEmpty()) it
                else it.optionalTransform(MultiTransformation(transformations))
            }

        // Same caller dispatch as in showGifFromGlide.
        val build = when (any) {
            is Fragment -> {
                Glide.with(any)
            }
            is androidx.fragment.app.Fragment -> {
                Glide.with(any)
            }
            is FragmentActivity -> {
                Glide.with(any)
            }
            is Activity -> {
                Glide.with(any)
            }
            is Context -> {
                Glide.with(any)
            }
            is View -> {
                Glide.with(any)
            }
            else -> {
                Glide.with(LibPicture.APPLICATION_CONTEXT)
            }
        }
        // This is a case-sensitive suffix test on strings only, so "a.SVG", or a URL with a query
        // after ".svg", takes the bitmap path. The diskCacheStrategy(ALL) calls in both branches
        // replace the RESOURCE setting taken from option.
        if (url is String && url.endsWith(".svg")) {
            build.`as`(PictureDrawable::class.java).load(url).apply(option)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .listener(SvgSoftwareLayerSetter())
                .into(view)
        } else {
            build.load(url).apply(option)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(view)
        }
    }
}
