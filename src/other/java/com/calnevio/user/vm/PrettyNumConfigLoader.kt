/*
 * Fetches one named service config file as a suspend extension on PrettyNumVM, parses the text by
 * file name, updates shared state and then delivers the result through UiUtil.runOnUi with the
 * Runnable tasks. The weight_ads_a.json file is parsed as a list and fed to AdProxy,
 * ads.2.2.5.json replaces ServiceConfigProxy.adConfigs, and any other name is parsed as a
 * PrettyNumConfigBean and cached in configFileMap. Failures reach fail as a data error, an API
 * error or a thrown error.
 */
package com.calnevio.user.vm

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.VarPair
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.ext.isEmptyStr
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbSys

/**
 * At most one of success or fail is called on each invocation, and either may be null, in which
 * case that outcome is dropped.
 */
suspend fun PrettyNumVM.loadPrettyNumConfig(
    configName: String,
    success: Consumer<PrettyNumConfigBean?>?,
    fail: Consumer<ViewError?>?
) {
    try {
        // 1. request for config
        val response = ServiceConfigProxy.mRepository.obtainServiceConfig(listOf(configName))
        // 2. handling data
        if (response.success()) {
            try {
                // The !! and the cast assume a SysConfigQueryResponse with at least one data
                // entry; a null body, a wrong type or an empty list throws and is reported by the
                // inner catch.
                val body = (response.body!! as PbSys.SysConfigQueryResponse).getData(0).cs
                if (configName == "weight_ads_a.json") {
                    // 广告占比的配置文件 特殊处理逻辑
                    val adPercentConfigBean: ArrayList<AdPercentConfigBeanItem> =
                        GsonUtils.fromJson(body, AdPercentConfigListType().type)
                    AdProxy.applyAdPercentConfig(adPercentConfigBean)
                    // The as? cast yields null instead of throwing when the parsed list is not a
                    // PrettyNumConfigBean, so success may receive null here.
                    val config = adPercentConfigBean as? PrettyNumConfigBean
                    success?.run {
                        UiUtil.runOnUi(
                            AcceptAdsConfigTask(
                                this,
                                config
                            )
                        )
                    }
                } else if (configName == "ads.2.2.5.json") {
                    with(ServiceConfigProxy) {
                        // The shared adConfigs is overwritten before success is notified; if Gson
                        // returns null, the !! below throws and the result becomes a data error.
                        adConfigs = GsonUtils.fromJson(body, AdConfigListType().type)
                        val config = adConfigs!! as? PrettyNumConfigBean
                        success?.run {
                            UiUtil.runOnUi(AcceptAdConfigListTask(this, config))
                        }
                    }
                } else {
                    val config: PrettyNumConfigBean? = GsonUtils.fromJson(
                        body,
                        PrettyNumConfigBean::class.java
                    )
                    // This is the same object viewed as Any?, so the smart cast below applies only
                    // when the parsed bean is a SeeVideoSwitchBean.
                    val switchConfig: Any? = config
                    if (switchConfig is SeeVideoSwitchBean) {
                        // 根据 tab 名称的开关的控制状态，来处理 tab 名称的状态
                        if (switchConfig.tabBar.show) {
                            // 展示
                            val name = switchConfig.tabBar.name
                            // Example: with show true and a name that isEmptyStr treats as empty,
                            // the see_see string is stored; with a non-empty name, that name is
                            // stored.
                            SpHoldHelper.serviceTaName = if (name.isEmptyStr()) {
                                UiUtil.getString(R.string.see_see)
                            } else {
                                name
                            }
                        } else {
                            // 不展示，清除本地数据
                            SpHoldHelper.serviceTaName = ""
                        }
                    }
                    // This is an unchecked cast of the map entry; when no entry exists, pair is
                    // null and nothing is cached, but success still fires.
                    val pair = (ServiceConfigProxy.configFileMap[PrettyNumConfigBean::class.java]
                            as VarPair<String, Any?>?)
                    pair?.second = config
                    success?.run {
                        UiUtil.runOnUi(AcceptConfigTask(this, config))
                    }
                }

            } catch (exception: Exception) {
                // Any parse, cast or index failure in the success path lands here; the exception
                // detail is dropped and fail receives only code -99.
                UiUtil.runOnUi(ConfigDataErrorTask(fail))
            }
        } else {
            // A non-success response passes the server's code and error text to fail unchanged.
            UiUtil.runOnUi(ApiErrorTask(fail, response))
        }
    } catch (throwable: Throwable) {
        // 3. handling error
        UiUtil.runOnUi(ThrowableErrorTask(fail, throwable))
    }
}
