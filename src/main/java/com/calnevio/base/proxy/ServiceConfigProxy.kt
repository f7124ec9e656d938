/*
 * Keeps server-delivered JSON configuration in memory and keeps the sensitive-word filters in step
 * with it. Configs are fetched by name through ServiceConfigRepository on an IO coroutine and
 * parsed with Gson. Most parsed beans go into the second slot of the matching configFileMap entry,
 * while the ad list goes into adConfigs. The generic obtainServiceConfig overloads serve a cached
 * bean when one exists, and otherwise fetch it and call back on the main thread.
 * obtainChatDirtyWords compares remote ids with versions saved in SpHoldHelper to choose between
 * downloading new word lists or databases and reloading what is stored locally.
 */
package com.calnevio.base.proxy

import androidx.annotation.WorkerThread
import androidx.core.util.Consumer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.serialize.ActivityConfigBean
import com.calnevio.base.bean.serialize.AdConfigBeanItem
import com.calnevio.base.bean.serialize.BatGameConfigBean
import com.calnevio.base.bean.serialize.BuyVipPSerConfig
import com.calnevio.base.bean.serialize.DirtyWordsConfigBean
import com.calnevio.base.bean.serialize.DiscoverHideBean
import com.calnevio.base.bean.serialize.ExchangeVipBean
import com.calnevio.base.bean.serialize.GroupActiveConfig
import com.calnevio.base.bean.serialize.GroupAddLimit
import com.calnevio.base.bean.serialize.GroupConfig
import com.calnevio.base.bean.serialize.GroupPrettyConfigBean
import com.calnevio.base.bean.serialize.GroupTrans
import com.calnevio.base.bean.serialize.NbTabsBean
import com.calnevio.base.bean.serialize.RiskBean
import com.calnevio.base.bean.serialize.ScoreActiveBean
import com.calnevio.base.bean.serialize.ScoreConfig
import com.calnevio.base.bean.serialize.SeeVideoSwitchBean
import com.calnevio.base.bean.serialize.SvipGradePointBean
import com.calnevio.base.bean.serialize.VoipConfigBean
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.repository.ServiceConfigRepository
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.wordsfilter.ComposeWordsFilterFactory
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.VarPair
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.bean.serialize.BulletinBean
import com.dorlarix.basic.bean.serialize.CircleActiveConfigBean
import com.dorlarix.basic.bean.serialize.OfficialGroup
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.bean.serialize.RecommendGroupWrapper
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.ext.isEmptyText
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.ad.AdProxy
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSys
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A single process-wide object whose mutable fields are written from IO coroutines, from the
 * Retrofit callback and from main-thread posts.
 */
object ServiceConfigProxy : BaseProxy() {

    /** The object itself, for callers that write ServiceConfigProxy.instance. */
    @JvmField
    val instance: ServiceConfigProxy = this

    /**
     * Public rather than private because the public inline obtainServiceConfig reads it, and a
     * public inline function may only touch public members.
     */
    val rep by lazy { ServiceConfigRepository() }
    /**
     * Used only by the non-inline queryRecommendGroupList, so it can stay private.
     */
    private val reGroupRep by lazy { GroupRepository() }

    var configVersion = 2
    var configTag = ""

    /**
     * Filled from "ads.2.2.5.json" by both fetch paths. The first obtainServiceConfig overload
     * also uses it as the cache for any type that has no configFileMap entry.
     */
    var adConfigs: ArrayList<AdConfigBeanItem>? = null
    var groupTrans: GroupTrans? = null
        /**
         * The getter gets another JVM name because a default getGroupTrans() would clash with the
         * explicit getGroupTrans() function below.
         */
        @JvmName("groupTransValue") get

    /** [groupTrans] in the function form TipsUtils calls. */
    fun getGroupTrans(): GroupTrans? = groupTrans
    var groupConfig: GroupConfig? = null
    var scoreConfig: ScoreConfig? = null
    var batGameConfig: BatGameConfigBean? = null
        /**
         * Renamed for the same reason as groupTrans: otherwise the generated getter would share a
         * JVM signature with getBatGameConfig().
         */
        @JvmName("batGameConfigValue") get

    /** [batGameConfig] in the function form the Discover screen calls. */
    fun getBatGameConfig(): BatGameConfigBean? = batGameConfig
    var groupActiveConfig: GroupActiveConfig? = null
    var dirtyWordsConfig: DirtyWordsConfigBean? = null

    /**
     * Maps each bean class to a VarPair of its server config name and its cached parsed bean,
     * which starts as null. It is public so the inline fetcher can read it, and the code assigns
     * .second to update the cache in place. obtainServiceConfigs fills only six of these entries;
     * the rest are filled only when the inline fetcher is called for that type.
     */
    val configFileMap: HashMap<Any, VarPair<String, Any?>> = hashMapOf(
            //等级配置
            ScoreGradeConfig::class.java to VarPair("score.a.2.1.8.json", null),
            //vip靓号
            PrettyNumConfigBean::class.java to VarPair("xchuxid.json", null),
            //购买vip
            BuyVipPSerConfig::class.java to VarPair("pm_vip.a.2.1.8.json", null),
            //vip兑换码
            ExchangeVipBean::class.java to VarPair("a.vip_cdkey.json", null),
            //voip配置
            VoipConfigBean::class.java to VarPair("voip.json", null),
            //群靓号
            GroupPrettyConfigBean::class.java to VarPair("xchgxid.json", null),
            //活动
            ActivityConfigBean::class.java to VarPair("activity.json", null),
            //hide
            DiscoverHideBean::class.java to VarPair("hideconfig.json", null),
            //circle 活动
            CircleActiveConfigBean::class.java to VarPair("circle_activity.json", null),
            //入群策略
            GroupAddLimit::class.java to VarPair("group_join.json", null),
            //围观视频开关
            SeeVideoSwitchBean::class.java to VarPair("view_video_way.json", null),
            //积分活动
            ScoreActiveBean::class.java to VarPair("score_activity.json", null),
            //nb tabs
            NbTabsBean::class.java to VarPair("nearbygroup.json", null),
            //svip
            SvipGradePointBean::class.java to VarPair("svip_grow.json", null),
            //公告
            BulletinBean::class.java to VarPair("notice.json", null),
            //风险管理
            RiskBean::class.java to VarPair("risk.json", null)
    )

    /**
     * A named TypeToken subclass keeps the generic List element type at runtime for Gson. The
     * inline fetcher uses anonymous tokens instead, because it cannot reference these private
     * classes.
     */
    private class AdConfigListType : TypeToken<List<AdConfigBeanItem>>()

    private class AdPercentListType : TypeToken<List<AdPercentConfigBeanItem>>()

    /**
     * Downloads the plain-text word list asynchronously through Retrofit's enqueue. A
     * non-successful response, an empty body or a network failure each falls back to reloading the
     * filter from whatever is already stored.
     */
    @WorkerThread
    private fun downDirtyWordsTxt(bean: DirtyWordsConfigBean?, path: String) {
        val url = FileApiUtil.resolveAvatarUrl(path)
        BatRetrofitClient.getService().downloadFile(url).enqueue(object : Callback<ResponseBody?>{
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (!response.isSuccessful) {
                    reloadSensitiveWords()
                    return
                }
                val responseBody = response.body()
                // A null body becomes "", so it takes the empty-content fallback below.
                val content = responseBody?.string().orEmpty()
                if (content.isEmptyText()) {
                    reloadSensitiveWords()
                    return
                }
                SpHoldHelper.setDirtyWordsText(content)
                // A missing id counts as 0, so the stored version is only ever raised. For
                // example, with stored 5, an id of 7 stores 7 and an id of 3 leaves 5.
                val id = bean?.words?.id ?: 0
                if (SpHoldHelper.getDirtyWordsVersion() < id) {
                    SpHoldHelper.setDirtyWordsVersion(id)
                }
                // delay
                UiUtil.postDelayed(500) {
                    dirtyWordsConfig = bean
                    SensitiveWordsFilter.reload()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                reloadSensitiveWords()
            }

        })
    }

    /**
     * The shared fallback for every failure path, and for the case where no newer text list
     * exists.
     */
    private fun reloadSensitiveWords() {
        SensitiveWordsFilter.reload()
    }

    /**
     * Saves the file under the app's files directory, named after the URL. On completion it
     * records the id as the new stored version, but only for type 1 (single) or type 3 (group).
     * The version is written before the filter of that type is built from the file with the given
     * switch.
     */
    private fun downloadComposeWordsDatabase(scrUrl: String, type: Int, switch: Boolean, id: Int) {
        val fileDir = FileApiUtil.getFilesDirPath(BatApplication.getInstance())
        val fileName = FileApiUtil.getFileName(scrUrl)
        DownloadUtil.startSimpleDownload(scrUrl, File(fileDir, fileName).absolutePath, object : DownloadUtil.OnDownloadListener {
            override fun onComplete(download: Download) {
                val file = File(download.file)
                LogUtil.logInfo("==> Words db download success. type:" + type + ", file:" + file.absolutePath)
                if (type == 1) {
                    SpHoldHelper.setDirtyWordsSingleVersion(id)
                }
                else if (type == 3) {
                    SpHoldHelper.setDirtyWordsGroupVersion(id)
                }
                ComposeWordsFilterFactory.getInstance(type).initFromFile(file, switch)
            }

            // A failed download gives the filter empty content but keeps the requested switch.
            override fun onError(download: Download?, error: Errors, throwable: Throwable?) {
                ComposeWordsFilterFactory.getInstance(type).initFromPath("", switch)
            }

            override fun onProgress(download: Download) {
            }
        })
    }

    /**
     * With goFirst false it only sets the shown flag and makes no request.
     */
    fun queryRecommendGroupList(goFirst: Boolean) {
        if (!goFirst) {
            SpUserHelper.setShowedRecommendList(true)
            return
        }
        // 展示过一次, 就不再弹窗
        if (SpUserHelper.isShowedRecommendList2) {
            return
        }
        // Runs on IO, and errors are printed rather than sent to a caller.
        launchOnIoTryCatchPrintTrack {
            val response = reGroupRep.obtainRecommendGroupList()
            if (response.success()) {
                val data = (response.body as PbBottle.MomentOfficialGroupListQueryResponse).dataList
                if (data.size > 0) {
                    // 只保留指定类型的官方群
                    val items = data.asSequence()
                        .filter { it.jt == 0x1111L || it.jt == 0x1122L || it.jt == 0x1222L }
                        .map { RecommendGroupWrapper(
                            false,
                            OfficialGroup(it.avatar, it.name, it.xid, it.gid, it.jt, it.genre)) }
                        .toList()
                    // 无官方群
                    if (items.isEmpty()) {
                        return@launchOnIoTryCatchPrintTrack
                    }
                    // Navigation happens on the main thread, and the flag is set only after it. A
                    // failed request or an empty filtered list therefore leaves the flag unset,
                    // and a later call tries again.
                    switchMainThread {
                        ARouter.getInstance().build("/user/RecommendGroupActivity")
                            .withParcelableArrayList("extra_data", ArrayList(items))
                            .navigation()
                        SpUserHelper.setShowedRecommendList(true)
                    }
                }
            }
        }
    }

    /**
     * Fetches "dirtywords.json" and then handles three sources in order: the text list, the single
     * database (type 1) and the group database (type 3).
     */
    fun obtainChatDirtyWords() {
        launchOnIoTryCatch({
            val response = rep.obtainServiceConfig(listOf("dirtywords.json"))
            if (!response.success()) {
                return@launchOnIoTryCatch
            }
            // getData(0) throws when the reply has no entries; launchOnIoTryCatch's error handler
            // here is empty, so nothing else runs.
            val data = (response.body as PbSys.SysConfigQueryResponse).getData(0)
            val configBean = GsonUtils.fromJson(data.cs, DirtyWordsConfigBean::class.java)
            val path = configBean?.words?.path.orEmpty()
            // Downloads only when a path exists and the remote id is newer. For example, stored 4
            // with remote 5 downloads, while remote 4 just reloads locally.
            if (!path.isEmptyText() && (configBean?.words?.id ?: 0) > SpHoldHelper.getDirtyWordsVersion()) {
                //download versionTxt
                downDirtyWordsTxt(configBean, path)
            } else {
                reloadSensitiveWords()
            }

            //2. single
            var fileUrl = ""
            // Defaults of "", 0 and 0 stand in when the single section is missing.
            var switchValue = 0
            var fileId = 0
            configBean?.single?.let { compose ->
                fileUrl = compose.path ?: ""
                switchValue = compose.switch
                fileId = compose.id
            }
            var fileSwitch = switchValue == 1
            // When the id is not newer, the filter is built from the local database. A missing
            // section gives id 0, which takes this branch with the switch off as long as the
            // stored version is at least 0.
            if (fileId <= SpHoldHelper.getDirtyWordsSingleVersion()) {
                ComposeWordsFilterFactory.getInstance(1).initFromDatabase(fileSwitch)
            } else {
                // When the id is newer, a download starts only for a non-empty URL and a switch
                // above 0; otherwise neither branch initialises this filter. A switch of 2 still
                // downloads but passes false, since fileSwitch is true only for 1.
                if (fileUrl.isNotEmpty() && switchValue > 0) {
                    fileUrl = FileApiUtil.resolvePathUrl(fileUrl)
                    downloadComposeWordsDatabase(fileUrl, 1, fileSwitch, fileId)
                }
            }

            //3. gourp
            fileUrl = ""
            switchValue = 0
            fileId = 0
            configBean?.group?.let { ev ->
                fileUrl = ev.path ?: ""
                switchValue = ev.switch
                fileId = ev.id
            }
            fileSwitch = switchValue == 1
            // Same rule as the single database, compared against the group version and using
            // filter type 3.
            if (fileId <= SpHoldHelper.getDirtyWordsGroupVersion()) {
                ComposeWordsFilterFactory.getInstance(3).initFromDatabase(fileSwitch)
            } else {
                if (fileUrl.isNotEmpty() && switchValue > 0) {
                    fileUrl = FileApiUtil.resolvePathUrl(fileUrl)
                    downloadComposeWordsDatabase(fileUrl, 3, fileSwitch, fileId)
                }
            }
        }, {

        })
    }

    /**
     * 拉取动态配置
     */
    fun obtainServiceConfigs(configNames: List<String>) {
        // Fetches several configs in one request and dispatches each returned entry by name. Names
        // not matched below are ignored, and the ad weights are applied to AdProxy without being
        // cached.
        launchOnIoTryCatch({
            val response = rep.obtainServiceConfig(configNames)
            if (!response.success()) {
                return@launchOnIoTryCatch
            }
            val byData = (response.body as PbSys.SysConfigQueryResponse).dataList
            byData.forEach {
                val cs = it.cs
                when(it.name) {
                    "ads.2.2.5.json" -> adConfigs = GsonUtils.fromJson(cs, AdConfigListType().type)
                    "hideconfig.json" -> {
                        configFileMap[DiscoverHideBean::class.java]?.second =
                                GsonUtils.fromJson(cs, DiscoverHideBean::class.java)
                    }
                    "view_video_way.json" -> {
                        val div = GsonUtils.fromJson(cs, SeeVideoSwitchBean::class.java)
                        // When the tab is shown, its name is stored, with the see_see string used
                        // if the name is empty. When it is hidden or the bean is null, an empty
                        // name is stored.
                        if (div?.tabBar?.show == true) {
                            val name = div.tabBar.name
                            SpHoldHelper.setServiceTaName(
                                    if (name.isEmptyText()) UiUtil.getString2(R.string.see_see) else name)
                        } else {
                            SpHoldHelper.setServiceTaName("")
                        }
                        // The bean is cached whatever the tab state.
                        configFileMap[SeeVideoSwitchBean::class.java]?.second = div
                    }
                    "weight_ads_a.json" -> {
                        val listAdPercent = GsonUtils.fromJson<ArrayList<AdPercentConfigBeanItem>>(cs, AdPercentListType().type)
                        AdProxy.applyAdPercentConfig(listAdPercent)
                    }
                    "activity.json" -> {
                        configFileMap[ActivityConfigBean::class.java]?.second =
                                GsonUtils.fromJson(cs, ActivityConfigBean::class.java)
                    }
                    "circle_activity.json" -> {
                        configFileMap[CircleActiveConfigBean::class.java]?.second =
                                GsonUtils.fromJson(cs, CircleActiveConfigBean::class.java)
                    }
                    "risk.json" -> {
                        configFileMap[RiskBean::class.java]?.second =
                                GsonUtils.fromJson(cs, RiskBean::class.java)
                    }
                    "a.vip_cdkey.json" -> {
                        configFileMap[ExchangeVipBean::class.java]?.second =
                                GsonUtils.fromJson(cs, ExchangeVipBean::class.java)
                    }
                }
            }
        }, {

        })
    }

    /**
     * Takes the config name from configFileMap by T's class; a list T is the ad config
     * ("ads.2.2.5.json"). 优先使用本地: a cached bean is given at once, otherwise it is fetched.
     */
    inline fun <reified T : Any> obtainServiceConfig(success: Consumer<T>? = null, fail: Consumer<ViewError>? = null) {
        val pair = configFileMap[T::class.java]
        // Worked case: for RiskBean before any fetch, the pair exists but its second is null, so
        // cached is null and "risk.json" is fetched. For a type with no entry, pair is null and
        // adConfigs is used instead.
        val cached = pair?.second ?: if (pair == null) adConfigs else null
        if (cached != null) {
            // An unchecked cast; a mismatched T surfaces only where the caller uses the value.
            success?.accept(cached as T)
            return
        }
        // Types with no entry fall back to fetching the ad config.
        obtainServiceConfig(pair?.first ?: "ads.2.2.5.json", success, fail)
    }

    /**
     * 拉取单个配置, 解析后在主线程回调
     */
    inline fun <reified T : Any> obtainServiceConfig(configName: String, success: Consumer<T>?, fail: Consumer<ViewError>?) {
        // Every success and fail callback is posted to the main thread.
        launchOnIoTryCatch({
            val response = rep.obtainServiceConfig(listOf(configName))
            if (response.success()) {
                try {
                    // Any exception from here through parsing, including an empty data list, is
                    // reported as -99 with the data_error string.
                    val jsonStr = (response.body as PbSys.SysConfigQueryResponse).getData(0).cs
                    when(configName) {
                        "weight_ads_a.json" -> {
                            val listAdPercent = GsonUtils.fromJson<ArrayList<AdPercentConfigBeanItem>>(jsonStr,
                                    object : TypeToken<List<AdPercentConfigBeanItem>>() {}.type)
                            // The ad weights are applied and delivered but not stored in
                            // configFileMap or adConfigs.
                            AdProxy.applyAdPercentConfig(listAdPercent)
                            val data = listAdPercent as T
                            success?.run { UiUtil.runOnMainThread { accept(data) } }
                        }
                        "ads.2.2.5.json" -> {
                            adConfigs = GsonUtils.fromJson(jsonStr, object : TypeToken<List<AdConfigBeanItem>>() {}.type)
                            // If Gson yields null, the !! throws and the catch reports data_error.
                            val data = adConfigs!! as T
                            success?.run { UiUtil.runOnMainThread { accept(data) } }
                        }
                        else -> {
                            // The bean is parsed into T itself, so T must match the JSON for
                            // configName.
                            val div = GsonUtils.fromJson(jsonStr, T::class.java)
                            if (div is SeeVideoSwitchBean) {
                                if (div.tabBar.show) {
                                    val name = div.tabBar.name
                                    SpHoldHelper.setServiceTaName(
                                            if (name.isEmptyText()) UiUtil.getString2(R.string.see_see) else name)
                                } else {
                                    SpHoldHelper.setServiceTaName("")
                                }
                            }
                            // Cached only when T has a configFileMap entry; for other types it is
                            // parsed and delivered but not kept.
                            configFileMap[T::class.java]?.second = div
                            success?.run { UiUtil.runOnMainThread { this.accept(div) } }
                        }
                    }
                } catch (e: Exception) {
                    UiUtil.runOnMainThread { fail?.accept(ViewError(-99, UiUtil.getString2(R.string.data_error))) }
                }
            } else {
                // A failed server reply passes on its own code and error text.
                UiUtil.runOnMainThread { fail?.accept(ViewError(response.code, response.error.toString())) }
            }
        }, { e ->
            UiUtil.runOnMainThread { fail?.accept(ViewError(-99, e.message.toString())) }
        })
    }
}
