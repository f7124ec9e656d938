package com.fennenex.lib_ganghood

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Inflates a data-binding layout for this activity, without attaching it.
 */
fun <T : ViewDataBinding> Activity.inflateBinding(@LayoutRes layoutResId: Int): T =
    DataBindingUtil.inflate(layoutInflater, layoutResId, null, false)

fun showToast(msg: String?) {
    ToastUtils.showShort(msg)
}

fun String?.toast() {
    ToastUtils.showShort(this)
}

/** Dp to px, with the app's display metrics. */
fun Number.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Utils.getApp().resources.displayMetrics)

@JvmName("dpToPxOf")
fun dpToPx(value: Number): Float = value.dpToPx()

fun Number.toPx(): Float = dpToPx()

/**
 * The colour of a colour resource; 0, which the generated bindings pass for a colour attribute a
 * layout leaves unset, resolves to no colour (transparent).
 */
@ColorInt
fun Context.resolveColor(@ColorRes id: Int): Int = if (id == 0) 0 else ContextCompat.getColor(this, id)

@JvmName("resolveColorOf")
fun resolveColor(context: Context, @ColorRes id: Int): Int = context.resolveColor(id)

/**
 * The AppCompatActivity this context belongs to, unwrapping context wrappers; null if none.
 */
fun Context?.findAppCompatActivity(): AppCompatActivity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findAppCompatActivityOf")
fun findAppCompatActivity(context: Context?): AppCompatActivity? = context.findAppCompatActivity()

/**
 * True when this names an existing file or a content, file or resource uri.
 */
fun String?.existsAsFileOrUri(): Boolean? {
    if (this == null) return null
    return File(this).exists() || startsWith("content://") || startsWith("file://") || startsWith("android.resource://")
}

/** Lower-case hex MD5 of the UTF-8 bytes. */
fun String.md5(): String = EncryptUtils.encryptMD5ToString(this).lowercase()
