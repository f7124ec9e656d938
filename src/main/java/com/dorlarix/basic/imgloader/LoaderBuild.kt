/*
 * Collects the settings for one image load through chained with calls; loadInto then stores the
 * target view and hands the build to the shared ImageLoadUtil. GlideLoader reads these properties
 * to choose the request owner, options, size and model, and a loader given at construction
 * replaces the default one.
 */
package com.dorlarix.basic.imgloader

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class LoaderBuild {
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var view: View? = null
        private set
    var fragment: Fragment? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set

    constructor(
        loader: ILoader?
    ) {
        this.loader = loader
    }

    @DrawableRes
    var placeholderRes: Int = 0
        private set
    @DrawableRes
    var errorRes: Int = 0
        private set
    var width: Int = 0
        private set
    var height: Int = 0
        private set
    var isDontAnimate: Boolean = false
        private set
    var isGif: Boolean = false
        private set

    var model: Any? = null
        private set

    private val loader: ILoader?

    fun loadInto(imageView: ImageView) {
        // imageView is lateinit, so it is assigned before dispatch because GlideLoader reads it as
        // the target.
        this.imageView = imageView
        if (loader != null) {
            ImageLoadUtil.instance.load(loader!!, this)
        } else ImageLoadUtil.instance.configure(this)
    }

    fun withResource(@DrawableRes @RawRes resId: Int): LoaderBuild {
        // model holds either an Int resource id or a String path, and whichever with call runs
        // last replaces the other.
        this.model = resId
        return this
    }

    fun withPath(path: String): LoaderBuild {
        this.model = path
        return this
    }

    fun withContext(context: Context): LoaderBuild {
        this.context = context
        return this
    }

    fun withFragmentActivity(fragmentActivity: FragmentActivity): LoaderBuild {
        this.fragmentActivity = fragmentActivity
        return this
    }

    lateinit var imageView: ImageView
}
