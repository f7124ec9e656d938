/*
 * Fetches one server config entry by name and handles its content string according to that name.
 * Ad percent items go to AdProxy, ad config items go to ServiceConfigProxy, and any other name is
 * read as a VoipConfigBean that can set a tab name and replaces the cached entry. Results and
 * errors reach the caller through runnables passed to UiUtil.runOnMainThread. A failed response
 * reports its own code, and an exception while reading or parsing reports a generic data error.
 */
package com.calnevio.conversation.ui.model

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.bean.serialize.VoipConfigBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.VarPair
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbSys

internal suspend fun SingleCallModule.requestCallServiceConfig(
    configName: String,
    success: Consumer<Any>?,
    fail: Consumer<ViewError>?,
) {
    val response = ServiceConfigProxy.getServiceConfigRepository()
        .obtainServiceConfig(listOf(configName))
    // A failed response reports its code and error to fail and stops before any parsing.
    if (!response.success()) {
        UiUtil.runOnMainThread(FailResponseRunnable(fail, response))
        return
    }
    try {
        //数据返回
        val response1 = response.body as PbSys.SysConfigQueryResponse?
        val oneConfigArg = response1!!.getData(0)
        val callServiceConfig = oneConfigArg.cs
        //根据请求的文件名来区分处理
        if (configName == "weight_ads_a.json") {
            val newAdPercentConfig: ArrayList<AdPercentConfigBeanItem> =
                GsonUtils.fromJson(callServiceConfig, AdPercentTypeToken().type)
            //应用配置
            AdProxy.applyAdPercentConfig(newAdPercentConfig)
            val adPercentValue = newAdPercentConfig
            if (null != success) {
                UiUtil.runOnMainThread(ConsumeAdPercentRunnable(success, adPercentValue))
            }
            newAdPercentConfig
        } else if (configName == "ads.2.2.5.json") {
            //广告配置
            val newAdConfig: ArrayList<AdConfigBeanItem>? =
                GsonUtils.fromJson(callServiceConfig, AdConfigTypeToken().type)
            ServiceConfigProxy.setAdConfigs(newAdConfig)
            // If the proxy then returns null, the !! throws and the catch reports a data error
            // even though the configs were already stored.
            val adConfigValue = ServiceConfigProxy.getAdConfigs()!!
            if (null != success) {
                UiUtil.runOnMainThread(ConsumeAdConfigRunnable(success, adConfigValue))
            }
        } else {
            val voipConfigBean: Any? = GsonUtils.fromJson(
                callServiceConfig,
                VoipConfigBean::class.java
            )
            if (voipConfigBean is SeeVideoSwitchBean) {
                //有个 Tab 要动态配置
                val seeVideoSwitchBean = voipConfigBean as SeeVideoSwitchBean
                if (seeVideoSwitchBean.tabBar.show) {
                    val name = seeVideoSwitchBean.tabBar.name
                    // When the tab is shown, the configured name is stored, or the see_see string
                    // if isEmptyText reports the name empty; a hidden tab stores an empty name.
                    SpHoldHelper.setServiceTaName(
                        if (isEmptyText(name)) UiUtil.getString(
                            R.string.see_see
                        ) else name
                    )
                } else {
                    //重置为空
                    SpHoldHelper.setServiceTaName("")
                }
            }
            //更新内存中的配置数据
            val oldPair = ServiceConfigProxy.SERVICE_CONFIG_MAP[VoipConfigBean::class.java] as VarPair<String, Any?>?
            oldPair?.second = voipConfigBean
            // The cached entry is updated before this point, so a null success still refreshes the
            // config.
            if (null != success) {
                UiUtil.runOnMainThread(ConsumeVoipConfigRunnable(success, voipConfigBean))
            }
        }
    } catch (e: Exception) {
        //数据解析错误
        UiUtil.runOnMainThread(FailDataErrorRunnable(fail))
    }
}

/**
 * 拉取服务器配置发生错误
 */
internal fun SingleCallModule.onRequestCallServiceConfigError(
    fail: Consumer<ViewError>?,
    t: Throwable,
) {
    // Reports a thrown request error to fail, using the throwable's message.
    UiUtil.runOnMainThread(FailThrowableRunnable(fail, t))
}
