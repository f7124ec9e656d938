/*
 * Collects everything one image request needs through chained with* setters, each of which stores
 * a value and returns the same instance. load(imageView) ends the chain by dispatching through
 * ImageLoadUtil. Hosts are kept in separate fields, and GlideLoader uses only the first non-null
 * one in its own order. Every data setter overwrites the same field, so the last one called wins.
 */
package com.calnevio.base.imgloader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.URL

/**
 * When loader is non-null, it replaces the shared default loader for this build only.
 */
class LoaderBuild(private val loader: ILoader?) {
    var context: Context? = null

    var activity: Activity? = null

    var view: View? = null

    var fragment: Fragment? = null

    var fragmentActivity: FragmentActivity? = null

    /**
     * Holds any supported source type, and GlideLoader passes it to Glide's load unchanged.
     */
    var data: Any? = null

    @DrawableRes
    var placeRes: Int = 0

    @DrawableRes
    var errorRes: Int = 0

    /**
     * Both must be positive for GlideLoader to request a specific size.
     */
    var width = 0
    var height = 0

    var dontAnimate = false

    var gif = false

    /**
     * Set only by load, which must be called before any loader reads this field.
     */
    lateinit var imageView: ImageView

    fun withActivity(activity: Activity): LoaderBuild {
        this.activity = activity
        return this
    }

    fun withContext(context: Context): LoaderBuild {
        this.context = context
        return this
    }

    fun withView(view: View): LoaderBuild {
        this.view = view
        return this
    }

    fun withFragment(fragment: Fragment): LoaderBuild {
        this.fragment = fragment
        return this
    }

    fun withFragmentActivity(fragmentActivity: FragmentActivity): LoaderBuild {
        this.fragmentActivity = fragmentActivity
        return this
    }

    fun withDontAnimate(dontAnimate: Boolean): LoaderBuild {
        this.dontAnimate = dontAnimate
        return this
    }

    fun withErrorRes(@DrawableRes errorRes: Int): LoaderBuild {
        this.errorRes = errorRes
        return this
    }

    fun withGif(gif: Boolean): LoaderBuild {
        this.gif = gif
        return this
    }

    /**
     * imageView is stored before dispatch because loaders read it from this build, not from a
     * parameter.
     */
    fun load(imageView: ImageView) {
        this.imageView = imageView
        if (loader != null)
            ImageLoadUtil.instance.load(loader, this)
        else
            ImageLoadUtil.instance.load(this)
    }

    /**
     * The two annotations accept either a drawable or a raw resource id.
     */
    fun withResource(@DrawableRes @RawRes resource: Int): LoaderBuild {
        this.data = resource
        return this
    }

    fun withBitmap(bitmap: Bitmap): LoaderBuild {
        this.data = bitmap
        return this
    }

    fun withDrawable(drawable: Drawable): LoaderBuild {
        this.data = drawable
        return this
    }

    fun withUri(uri: Uri): LoaderBuild {
        this.data = uri
        return this
    }

    fun withFile(file: File): LoaderBuild {
        this.data = file
        return this
    }

    fun withPath(path: String): LoaderBuild {
        this.data = path
        return this
    }

    fun withUrl(url: URL): LoaderBuild {
        this.data = url
        return this
    }

    fun withSize(width: Int, height: Int): LoaderBuild {
        this.width = width
        this.height = height
        return this
    }

    fun withPlaceRes(@DrawableRes placeRes: Int): LoaderBuild {
        this.placeRes = placeRes
        return this
    }

}
