/*
 * Fetches one named config file from the service, parses its JSON according to the file name,
 * stores the result in shared proxies and reports the outcome on the main thread. Ad percent
 * configs are applied to AdProxy. Ad configs are saved in ServiceConfigProxy.adConfigs. Any other
 * name is parsed as ScoreActiveBean, may update the stored tab name and fills the matching
 * configFileMap entry. The function suspends on the request, so it must be called from a
 * coroutine. Callbacks are posted through UiUtil.runOnMainThread.
 */
package com.calnevio.user.activity.coupon

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.ScoreActiveBean
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbSys

/**
 * 加载服务端拉取的配置数据
 *
 * @param configName 配置文件名称
 * @param success 成功回调
 * @param fail 失败回调
 */
internal suspend fun loadServiceConfig(configName: String, success: Consumer<Any?>?, fail: Consumer<ViewError>?) {
    // The request lists only configName, and the parsing below reads only the first entry of the
    // reply.
    val response = ServiceConfigProxy.rep.obtainServiceConfig(listOf(configName))
    if (response.success()) {
        try {
            // A null body, a body of another type or an empty data list throws here, which ends in
            // the data_error callback.
            val map = (response.body!! as PbSys.SysConfigQueryResponse).getData(0)
            val json = map.cs
            when (configName) {
                "weight_ads_a.json" -> {
                    val configBeans = GsonUtils.fromJson(json, AdPercentListTypeToken().type) as ArrayList<AdPercentConfigBeanItem>
                    AdProxy.applyAdPercentConfig(configBeans)
                    // When success is null, the function returns here after the percent config has
                    // already been applied, so no callback is posted.
                    UiUtil.runOnMainThread(AdPercentSuccessRunnable(success ?: return, configBeans))
                }
                "ads.2.2.5.json" -> {
                    // The list becomes shared state on ServiceConfigProxy. JSON that Gson reads as
                    // null makes the next !! throw, which reports data_error.
                    ServiceConfigProxy.adConfigs =
                        GsonUtils.fromJson<ArrayList<AdConfigBeanItem>>(json, AdConfigListTypeToken().type)
                    val adConfigs = ServiceConfigProxy.adConfigs!!
                    UiUtil.runOnMainThread(AdConfigSuccessRunnable(success ?: return, adConfigs))
                }
                else -> {
                    val activeBean: Any? = GsonUtils.fromJson(json, ScoreActiveBean::class.java)
                    // For a SeeVideoSwitchBean, a shown tab bar stores its name, or the see_see
                    // string when isEmptyText holds. A hidden tab bar stores an empty name.
                    if (activeBean is SeeVideoSwitchBean) {
                        if (activeBean.tabBar.show) {
                            val taBarName = activeBean.tabBar.name
                            SpHoldHelper.setServiceTaName(
                                if (taBarName.isEmptyText()) UiUtil.getString(R.string.see_see) else taBarName
                            )
                        } else {
                            SpHoldHelper.setServiceTaName("")
                        }
                    }
                    // Sets the second slot of an existing entry keyed by ScoreActiveBean. If no
                    // entry exists, nothing is stored, but the success callback still runs.
                    ServiceConfigProxy.configFileMap[ScoreActiveBean::class.java]?.second = activeBean
                    UiUtil.runOnMainThread(ScoreActiveSuccessRunnable(success ?: return, activeBean))
                }
            }
        } catch (e: Exception) {
            // Parse, cast and index failures are all reported with code -99 and the data_error
            // text, not with the exception message.
            UiUtil.runOnMainThread(ConfigDataErrorRunnable(fail))
        }
    } else {
        // A failed response sends its own code and error text to fail.
        UiUtil.runOnMainThread(ConfigResponseErrorRunnable(fail, response))
    }
}
