/*
 * Loads drawables by resource id through AppCompatResources, turning any exception into a verbose
 * log line and a null result. It also declares a data class holding four corner values.
 */
package com.calnevio.utils.resource

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.calnevio.logger.LogUtil

object DrawableHelper {

    private val scratchCanvas = Canvas()

    fun getVectorDrawable(context: Context, @DrawableRes resVector: Int): Drawable? {
        return try {
            AppCompatResources.getDrawable(context, resVector)
        } catch (e: Exception) {
            val resources = context.resources
            // The resource name lookup is wrapped in runCatching, so a second failure during
            // logging gives null instead of escaping the catch block.
            LogUtil.instance.logVerbose(
                "Error in getVectorDrawable. resVector=" + resVector
                        + ", resName=" + runCatching { resources.getResourceName(resVector) }.getOrNull()
                        + e.message
            )
            null
        }
    }

    data class ConnorRadius(
        private var leftTop: Float,
        private var rightTop: Float,
        private var leftBottom: Float,
        private var RightBottom: Float
    )
}
