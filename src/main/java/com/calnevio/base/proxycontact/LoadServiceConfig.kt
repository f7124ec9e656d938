/*
 * Requests one named config from the service repository and parses its payload by name: as ad
 * configs, as ad weight percentages, or as a GroupAddLimit. Each parsed result is stored where
 * other code reads it before success receives it. Every callback is posted through
 * UiUtil.runOnMainThread. A parsing failure reaches fail as code -99 with the data_error string,
 * and a failed reply reaches fail with its own code and error text.
 */
package com.calnevio.base.proxycontact

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.GroupAddLimit
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbSys

/**
 * Fetches the named service config, parses it and hands the parsed result
 * to [success], or an error to [fail], on the main thread.
 */
suspend fun loadServiceConfig(
    configName: String,
    success: Consumer<Any>?,
    fail: Consumer<ViewError>?
) {
    // Suspends until the repository answers for a list that holds only this one name.
    val reply = ServiceConfigProxy.rep.obtainServiceConfig(
        listOf(configName)
    )
    if (reply.success()) {
        try {
            (reply.body!! as PbSys.SysConfigQueryResponse).getData(0).run {
                when (configName) {
                    "ads.2.2.5.json" -> {
                        ServiceConfigProxy.run {
                            adConfigs =
                                GsonUtils.fromJson<ArrayList<AdConfigBeanItem>>(
                                    getCs(),
                                    object : TypeToken<List<AdConfigBeanItem>>() {}.type
                                )
                            // The list is stored on ServiceConfigProxy first, so the callback gets
                            // the same instance that the proxy holds.
                            val data = adConfigs!!
                            if (null != success) {
                                UiUtil.runOnMainThread { success.accept(data) }
                            }
                        }
                    }
                    "weight_ads_a.json" -> {
                        val list = GsonUtils.fromJson<ArrayList<AdPercentConfigBeanItem>>(
                            getCs(),
                            object : TypeToken<List<AdPercentConfigBeanItem>>() {}.type
                        )
                        // The percentages are applied to AdProxy before success is told.
                        AdProxy.applyAdPercentConfig(list)
                        val data = list
                        if (null != success) {
                            UiUtil.runOnMainThread { success.accept(data) }
                        }
                    }
                    else -> {
                        // Every other name is parsed as GroupAddLimit; the tab-name step below
                        // runs only when that object is also a SeeVideoSwitchBean.
                        val bean = GsonUtils.fromJson(getCs(), GroupAddLimit::class.java)
                        if (bean is SeeVideoSwitchBean) {
                            if (bean.tabBar.show) {
                                var tabName = bean.tabBar.name
                                // An empty tab name falls back to the see_see string, and a hidden
                                // tab stores an empty name.
                                if (tabName.isEmptyText()) tabName =
                                    UiUtil.getString2(R.string.see_see)
                                SpHoldHelper.instance.serviceTaName = tabName
                            } else {
                                SpHoldHelper.instance.serviceTaName = ""
                            }
                        }
                        // If configFileMap has no entry for GroupAddLimit, nothing is cached, but
                        // success still receives the bean.
                        val cacheReapet =
                            ServiceConfigProxy.configFileMap[GroupAddLimit::class.java]
                        cacheReapet?.second = bean
                        if (null != success) {
                            UiUtil.runOnMainThread { success.accept(bean) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Covers exceptions thrown before a success callback is posted; an exception inside
            // the callback runs later on the main thread, outside this catch.
            UiUtil.runOnMainThread {
                fail?.accept(
                    ViewError(
                        -99,
                        UiUtil.getString2(R.string.data_error)
                    )
                )
            }
        }
    } else {
        // A null error is turned into the text "null" by the string template.
        UiUtil.runOnMainThread {
            fail?.accept(
                ViewError(
                    reply.code,
                    "${reply.error}"
                )
            )
        }
    }
}
