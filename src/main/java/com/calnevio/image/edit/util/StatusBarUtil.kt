package com.calnevio.image.edit.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 状态栏与导航栏工具
 */
object StatusBarUtil {

    /**
     * 设置状态栏颜色
     * @param darkColor 颜色为深色时为 true，状态栏图标保持浅色；否则图标为深色
     */
    fun setColor(activity: Activity, @ColorInt color: Int, darkColor: Boolean) {
        activity.window.statusBarColor = color
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !darkColor
    }

    /** 设置导航栏颜色 */
    fun setNavigationBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.navigationBarColor = color
    }

    /**
     * 透明状态栏，内容延伸到状态栏之下
     */
    fun setupStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
