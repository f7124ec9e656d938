/*
 * Fetches one named configuration from the service config repository, parses its JSON by that name
 * and delivers the parsed result on the main thread. The name "weight_ads_a.json" yields an
 * AdPercentConfigBeanItem list, "ads.2.2.5.json" an AdConfigBeanItem list, and any other name a
 * ScoreGradeConfig. Each branch applies its data to shared singletons (AdProxy,
 * ServiceConfigProxy, SpHoldHelper) before posting success, so consumers see the new settings
 * already in place. An exception while parsing or applying reports a data error, and a failed
 * response reports its own code and error; both callbacks may be null.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy

suspend fun obtainJsonConfigRequest(
    configName: String,
    success: Consumer<Any>?,
    fail: Consumer<ViewError>?,
) {
    val res = ServiceConfigProxy.instance.serviceConfigRepository.obtainServiceConfig(listOf(configName))
    if (res.success()) {
        try {
            // Only the cs text of the first entry is read; a null body throws here and ends in the
            // catch below as a data error.
            val json = res.body!!.getData(0).cs
            val configInstance = ServiceConfigProxy.instance
            // every branch hands its result on as parsed for its config name
            val configData: Any? = when (configName) {
                "weight_ads_a.json" -> {
                    val data = GsonUtils.fromJson<ArrayList<AdPercentConfigBeanItem>>(json, AdPercentConfigTypeToken().type).apply {
                        // Applied to AdProxy before the success runnable is posted.
                        AdProxy.instance.applyAdPercentConfig(this)
                    }
                    if (success != null) {
                        UiUtil.instance.runOnMainThread(WeightAdsSuccessRunnable(success, data))
                    }
                    data
                }
                "ads.2.2.5.json" -> {
                    // Stored on the shared proxy first; the !! on the next line turns a null parse
                    // result into an exception caught below.
                    configInstance.adConfigs = GsonUtils.fromJson(json, AdConfigTypeToken().type)
                    val data = configInstance.adConfigs!!
                    if (success != null) {
                        UiUtil.instance.runOnMainThread(AdConfigSuccessRunnable(success, data))
                    }
                    data
                }
                else -> {
                    val data: Any? = GsonUtils.fromJson(json, ScoreGradeConfig::class.java)
                    if (data is SeeVideoSwitchBean) {
                        // A shown tab bar stores its name, or the see_see string when the name is
                        // empty text; a hidden tab bar stores "".
                        if (data.tabBar.show) {
                            val name = data.tabBar.name
                            val des = if (name.isEmptyText()) UiUtil.instance.getString(R.string.see_see) else name
                            SpHoldHelper.instance.setServiceTaName(des)
                        } else {
                            SpHoldHelper.instance.setServiceTaName("")
                        }
                    }
                    // The ?. skips storing when the map has no entry for ScoreGradeConfig.
                    configInstance.configFileMap[ScoreGradeConfig::class.java]?.second = data
                    if (success != null) {
                        // Unlike the other branches, data here may be null and is still passed on.
                        UiUtil.instance.runOnMainThread(ScoreConfigSuccessRunnable(success, data))
                    }
                    data
                }
            }
        } catch (e: Exception) {
            // Covers exceptions from parsing, the !! checks and the singleton updates; the
            // response's own error is not used in this case.
            UiUtil.instance.runOnMainThread(ConfigDataErrorRunnable(fail))
        }
    } else {
        // A response that is not successful passes its code and error text to the failure
        // consumer.
        UiUtil.instance.runOnMainThread(ConfigApiErrorRunnable(fail, res))
    }
}
