/*
 * Fetches one named server config, parses it according to its name, stores or applies the result,
 * and then reports the outcome on the main thread. loadServiceConfig asks the config repository
 * for a single file and reads the text of the first data entry. Ad weights go to AdProxy, ad
 * configs go to ServiceConfigProxy.adConfigs, and any other name is parsed as ScoreGradeConfig and
 * stored in the proxy's config map. Each outcome is wrapped in one of the Observe runnables so
 * that consumers run on the main thread. handleServiceConfigError turns a caller-supplied
 * throwable into the same -99 failure report.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbSys

/**
 * 加载配置文件
 */
suspend fun loadServiceConfig(
    configName: String,//配置文件路径
    success: Consumer<*>?,//成功
    fail: Consumer<ViewError>?//失败
) {
    val response = ServiceConfigProxy.instance.serviceConfigRepository.obtainServiceConfig(
        listOf(configName)
    )
    if (response.success()) {
        try {
            // Only the first entry is read, matching the single name requested; a wrong body type
            // or an empty data list throws here and is caught below.
            val cs = (response.body!! as PbSys.SysConfigQueryResponse).getData(0).cs
            when (configName) {
                "weight_ads_a.json" -> {
                    val list = GsonUtils.fromJson<List<AdPercentConfigBeanItem>>(
                        cs,
                        object : TypeToken<List<AdPercentConfigBeanItem?>?>() {}.type
                    ) as ArrayList<AdPercentConfigBeanItem>
                    // Any exception thrown while parsing or applying the list also ends in the
                    // catch below, so success is never called in that case.
                    AdProxy.instance.applyAdPercentConfig(list)
                    val config = list
                    if (success != null) {
                        UiUtil.instance.runOnMainThread(ObserveConfigCallbackRunnable(success as Consumer<Any?>, config))
                    }
                }
                "ads.2.2.5.json" -> {
                    ServiceConfigProxy.instance.adConfigs = GsonUtils.fromJson<List<AdConfigBeanItem>>(
                        cs,
                        object : TypeToken<List<AdConfigBeanItem?>?>() {}.type
                    ) as ArrayList<AdConfigBeanItem>
                    val config = ServiceConfigProxy.instance.adConfigs!!
                    if (success != null) {
                        UiUtil.instance.runOnMainThread(ObserveConfigCallbackRunnable(
                            success as Consumer<Any?>,
                            config
                        ))
                    }
                }
                else -> {
                    val tmp: Any? = GsonUtils.fromJson(cs, ScoreGradeConfig::class.java)
                    // Because tmp was parsed as ScoreGradeConfig, this branch runs only if that
                    // class is a SeeVideoSwitchBean. A shown tab stores its name, with the see_see
                    // string used when the name is empty, and a hidden tab clears the stored name.
                    if (tmp is SeeVideoSwitchBean) {
                        if (tmp.tabBar.show) {
                            val name = tmp.tabBar.name
                            SpHoldHelper.instance.serviceTaName =
                                if (isEmptyText(name)) UiUtil.instance.getString2(com.dorlarix.basic.R.string.see_see) else name
                        } else {
                            SpHoldHelper.instance.serviceTaName = ""
                        }
                    }
                    val config =
                        ServiceConfigProxy.instance.configFileMap[ScoreGradeConfig::class.java]
                    // If the map has no ScoreGradeConfig entry, nothing is stored, but success is
                    // still reported with the parsed value.
                    config?.second = tmp
                    if (success != null) {
                        UiUtil.instance.runOnMainThread(ObserveConfigCallbackRunnable(
                            success as Consumer<Any?>,
                            tmp
                        ))
                    }
                }
            }
        } catch (e: Exception) {
            // Every parse or cast error becomes the same generic -99 data error, and the exception
            // itself is dropped.
            UiUtil.instance.runOnMainThread(ObserveFailRunnable(fail))
        }
    } else {
        // An unsuccessful response passes its own code and error text to fail instead of -99.
        UiUtil.instance.runOnMainThread(ObserveErrorResponseRunnable(fail, response))
    }
}

suspend fun handleServiceConfigError(e: Throwable, fail: Consumer<ViewError>?) {
    UiUtil.instance.runOnMainThread(ObserveErrorRunnable(fail, e))
}
