/*
 * Routes color lookup and toast display through one interface. The toast overloads take either a
 * string resource or literal text, optionally with format arguments and a Context. Duration
 * defaults to Toast.LENGTH_SHORT.
 */
package com.calnevio.base.ifeatures

import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

interface UiFeatures {

  /**
   * The annotations mark the input as a color resource id and the result as a packed color int.
   */
  @ColorInt
  fun getColor(@ColorRes resId: Int): Int

  fun showToast(context: Context, @StringRes res: Int, duration: Int = Toast.LENGTH_SHORT)

  fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT)

  /**
   * Overloads without a Context leave the choice of Context to the implementer.
   */
  fun showToast(text: String, duration: Int = Toast.LENGTH_SHORT)

  fun showToast(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT)

  fun showToast(context: Context, @StringRes res: Int, formatArgs: Array<out Any>, duration: Int = Toast.LENGTH_SHORT)

  fun showToast(@StringRes res: Int, formatArgs: Array<out Any>, duration: Int = Toast.LENGTH_SHORT)
}
