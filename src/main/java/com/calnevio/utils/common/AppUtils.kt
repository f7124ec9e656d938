/*
 * Holds one application Context stored by init; getContext and getPackageName2 throw if called
 * before init, since the notNull delegate has no value yet.
 */
package com.calnevio.utils.common

import android.content.Context
import kotlin.properties.Delegates

/**
 * 全局Context
 */
object AppUtils {
    private var appContext: Context by Delegates.notNull()

    fun getPackageName2(): String = appContext.applicationContext.packageName ?: ""

    fun getContext(): Context = appContext

    fun init(appContext: Context) {
        this.appContext = appContext
    }

}
