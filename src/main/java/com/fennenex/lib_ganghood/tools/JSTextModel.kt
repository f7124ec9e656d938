/*
 * Holds one text segment and its hex color, and falls back to the default color when the color is
 * empty or fails to parse.
 */
package com.fennenex.lib_ganghood.tools

import android.graphics.Color

data class JSTextModel(var colorStr: String = "", var contentText: String = "", var defaultColor: String) {
  fun resolveColor(): Int {
    try {
      return Color.parseColor("#${if (colorStr.isEmpty()) defaultColor else colorStr}")
    } catch (e: Exception) {
      e.printStackTrace()
      return Color.parseColor("#${defaultColor}")
    }
  }
}
