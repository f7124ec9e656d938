/*
 * Fetches one named server config, parses its payload according to the config name, and applies or
 * caches the result. Success and failure are reported through consumers on the main thread. Parse
 * failures reach fail as a data error, and an unsuccessful response reaches it as an API error.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.ActivityConfigBean
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy

suspend fun obtainServiceConfig(
    configName: String,
    success: Consumer<Any?>?,
    fail: Consumer<ViewError>?
) {
    val repository = ServiceConfigProxy.serviceConfigRepository
    val names = listOf(configName)
    // The request sits outside the try, so its exceptions leave this function instead of reaching
    // fail.
    val sysConfigQueryResponse = repository.obtainServiceConfig(names)
    if (sysConfigQueryResponse.success()) {
        try {
            // Only the first data entry is read; a null body throws here and is reported as a data
            // error.
            val data = sysConfigQueryResponse.body!!.getData(0)
            val cs = data.cs
            // every result is handed on as parsed for its config name
            val t: Any? = if (configName == "weight_ads_a.json") {
                // A null parse result fails the non-null cast and is caught as a data error.
                val parseConfigA = GsonUtils.fromJson(cs, AdPercentTypeToken().type) as ArrayList<AdPercentConfigBeanItem>
                AdProxy.applyAdPercentConfig(parseConfigA)
                parseConfigA
            } else if (configName == "ads.2.2.5.json") {
                ServiceConfigProxy.adConfigs = GsonUtils.fromJson(cs, AdConfigTypeToken().type) as ArrayList<AdConfigBeanItem>?
                ServiceConfigProxy.adConfigs!!
            } else {
                val activityConfig = GsonUtils.fromJson(cs, ActivityConfigBean::class.java)
                if (activityConfig is SeeVideoSwitchBean) {
                    // When the tab bar is shown its name is stored, falling back to the see_see
                    // string if empty or null; otherwise the stored name is cleared.
                    if (activityConfig.tabBar.show) SpHoldHelper.setServiceTaName(activityConfig.tabBar.name.takeIf { !it.isEmptyOrNull() } ?: UiUtil.getString(
                        com.dorlarix.basic.R.string.see_see
                    ))
                    else SpHoldHelper.setServiceTaName("")
                }
                val varPair = ServiceConfigProxy.configFileMap[ActivityConfigBean::class.java]
                // Skipped when the map has no entry for the class.
                varPair?.second = activityConfig
                activityConfig
            }
            success?.let {
                UiUtil.runOnMainThread(ConsumerAcceptRunnable(it, t))
            }
        } catch (e: Exception) {
            UiUtil.runOnMainThread(DataErrorRunnable(fail))
        }
    } else {
        UiUtil.runOnMainThread(ApiErrorRunnable(fail, sysConfigQueryResponse))
    }
}

/**
 * Reports an exception caught elsewhere to fail on the main thread as a -99 ViewError.
 */
fun handleServiceConfigException(e: Throwable, fail: Consumer<ViewError>?) {
    UiUtil.runOnMainThread(ExceptionErrorRunnable(fail, e))
}
