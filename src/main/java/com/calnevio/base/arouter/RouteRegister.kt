package com.calnevio.base.arouter

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger

/**
 * Hands ARouter its route tables by class name, as the arouter-register plugin does inside
 * LogisticsCenter.loadRouterMap: without that plugin the router finds them only by scanning the
 * app's dex files, which a JVM run has not got.
 */
object RouteRegister {
    /** The generated root and provider tables of every module, arouter-api's own first. */
    private val tables = listOf(
        "Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Root\$\$base", "Providers\$\$base",
        "Root\$\$conversation", "Providers\$\$conversation", "Root\$\$moment", "Root\$\$user"
    )

    /** Registers every table; call it before ARouter.init, whose afterInit looks up arouter-api's interceptor service. */
    fun register() {
        // A table that is missing gets reported through ARouter.logger, which ARouter.init sets only later.
        ARouter.logger = ARouter.logger ?: DefaultLogger()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        tables.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
    }
}
