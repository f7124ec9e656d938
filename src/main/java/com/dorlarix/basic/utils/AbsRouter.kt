package com.dorlarix.basic.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

abstract class AbsRouter {

    fun startForResult(fragment: Fragment, postcard: Postcard, requestCode: Int) {
        LogisticsCenter.completion(postcard)

        val intent = Intent(fragment.context, postcard.destination).apply {
            putExtras(postcard.extras)
        }
        fragment.startActivityForResult(intent, requestCode)
    }

    fun resolveClass(route: String): Class<*>? {
        return try {
            ARouter.getInstance().build(route).apply {
                LogisticsCenter.completion(this)
            }.destination
        } catch (e: NoRouteFoundException) {
            null
        }
    }

    fun resolveClassName(route: String): String = resolveClass(route)?.name.orEmpty()
}
