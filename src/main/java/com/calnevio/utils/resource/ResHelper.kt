/*
 * Resolves theme attributes into ints, pixel sizes, floats and drawables, and reads colors through
 * the app-wide context. Every resolver fills one cached TypedValue that all calls share, and each
 * result is read out of it before the next lookup. The Context-taking variants only fetch
 * context.theme and hand off to the theme-based resolvers.
 */
package com.calnevio.utils.resource

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calnevio.utils.common.AppUtils

object ResHelper {
    /**
     * The object itself, for callers that write .instance.
     */
    @JvmField
    val instance = this


    private var cachedValue: TypedValue? = null

    private fun obtainTypedValue(): TypedValue {
        if (cachedValue == null) {
            cachedValue = TypedValue()
        }
        return cachedValue!!
    }

    fun resolveThemeAttrValue(theme: Resources.Theme, attr: Int): Int {
        val value = obtainTypedValue()
        // An unresolved attribute returns 0, and resolveRefs=true follows resource references to
        // their final value.
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0
        }

        // When the type is 2, data is taken as another attribute id and resolved recursively. Any
        // other type returns data as it is.
        return if (2 == value.type) {
            resolveThemeAttrValue(theme, value.data)
        } else {
            value.data
        }
    }

    fun getThemeDimensionPixelSize(context: Context, @AttrRes attrRes: Int): Int {
        val value = obtainTypedValue()
        if (!context.theme.resolveAttribute(attrRes, value, true)) {
            return 0
        }

        val metrics = context.resources.displayMetrics
        // Converts the packed dimension using display density. For example, 8dp at density 2.0
        // gives 16 px.
        return TypedValue.complexToDimensionPixelSize(value.data, metrics)
    }

    fun resolveThemeDrawable(context: Context, theme: Resources.Theme, @AttrRes attr: Int): Drawable? {
        if (attr == 0) {
            return null
        }
        val value = obtainTypedValue()
        if (!theme.resolveAttribute(attr, value, true)) {
            return null
        }
        val type = value.type
        // A color value is wrapped directly in a ColorDrawable, with no resource lookup.
        if (type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorDrawable(value.data)
        }
        // Follows an attribute that points at another attribute. The attr == 0 check above stops
        // the chain.
        if (type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveThemeDrawable(context, theme, value.data)
        }
        val idRes = value.resourceId
        // Other value types that have no backing resource id give null.
        if (idRes == 0) {
            return null
        }
        return DrawableHelper.getVectorDrawable(context, idRes)
    }

    fun resolveThemeFloat(theme: Resources.Theme, attr: Int): Float {
        val value = obtainTypedValue()
        return if (!theme.resolveAttribute(attr, value, true)) {
            0f
        } else {
            // Reads data as a float, so the attribute should hold a float value.
            value.float
        }
    }

    fun getThemeAttrValue(context: Context, attrRes: Int): Int {
        val theme = context.theme
        return resolveThemeAttrValue(theme, attrRes)
    }

    fun getThemeDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        val theme = context.theme
        return resolveThemeDrawable(context, theme, attr)
    }

    fun getThemeFloat(context: Context, attr: Int): Float {
        var theme = context.theme
        return resolveThemeFloat(theme, attr)
    }

    fun getColor(@ColorRes colorRes: Int): Int {
        // Uses the context returned by AppUtils.getContext rather than one passed in by the
        // caller.
        return ContextCompat.getColor(AppUtils.getContext(), colorRes)
    }

}
