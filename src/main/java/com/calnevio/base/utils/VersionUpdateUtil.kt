/*
 * Maps the app's distribution channel, read from the UMENG_CHANNEL manifest metadata, to app-store
 * package names, and opens a store's details page for a package. getDefaultMarketPkg picks a store
 * by ROM vendor, or else by which third-party store is installed. findUpdateMarket first filters
 * the server's per-firm version list, then picks a (store package, download package) pair using
 * the push-enabled state, the ROM vendor, the bat2 build flag and which stores are installed. That
 * pair matches openMarket's marketPkg and downPkg parameters. The object keeps no mutable state;
 * every call re-reads metadata, ROM checks and the package manager.
 */
package com.calnevio.base.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnevio.base.bean.VersionEnum
import com.calnevio.base.ext.isNullOrBlank
import com.dorlarix.basic.ext.tryOrDefault
import com.calnevio.push.PushBusiness
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.RomUtils
import com.dorlarix.im.PbMoment

/**
 * version update util
 */
object VersionUpdateUtil {

    /** This object, for callers that write `VersionUpdateUtil.instance`. */
    @JvmField
    val instance: VersionUpdateUtil = this

    //渠道
    private const val devChannel = "dev"
    /**
     * Channel strings are matched case-sensitively against getUmengChannel() and against firm
     * names from the server, so they must match those values exactly. officialChannel is also the
     * fallback when the metadata is absent.
     */
    private const val officialChannel = "official"//官方apk
    private const val huaweiChannel = "huawei"//华为应用市场
    private const val huaweiBat2Channel = "huawei_bat2"//华为应用市场
    private const val meizuChannel = "meizu"//魅族应用市场
    private const val xiaomiChannel = "xiaomi"//小米应用市场
    private const val xiaomiBat2Channel = "xiaomi_bat2"//小米应用市场
    /**
     * vivoChannel and oppoChannel are public, while the other channel constants are private to
     * this object.
     */
    const val vivoChannel = "vivo"//vivo应用市场
    private const val vivoBat2Channel = "vivo_bat2"//vivo应用市场
    const val oppoChannel = "oppo"//oppo应用市场
    private const val tencentChannel = "tencent"//应用宝
    private const val samsungChannel = "samsung"//三星应用市场
    private const val googleChannel = "google"//google市场
    private const val baiduChannel = "baidu"//baidu市场

    //各类手机市场名称
    enum class Market(val pkg: String) {
        //主流市场
        HUAWEI_MARKET("com.huawei.appmarket"),//华为
        XIAOMI_MARKET("com.xiaomi.market"),//小米
        OPPO_MARKET("com.heytap.market"),//oppo
        VIVO_MARKET("com.bbk.appstore"),//vivo
        MEIZU_MARKET("com.meizu.mstore"),//魅族
        SAMSUNG_MARKET("com.sec.android.app.samsungapps"),//三星
        LENOVO_MARKET("com.lenovo.leos.appstore"),//联想
        ZTE_MARKET("zte.com.market"),//中兴
        COOLPAD_MARKET("com.yulong.android.coolmart"),//酷派

        //第三方市场
        TENCENT_MARKET("com.tencent.android.qqdownloader"),//应用宝
        BAIDU_MARKET("com.baidu.appsearch"),//百度
        GOOGLE_MARKET("com.android.vending"),//google
        QH360_MARKET("com.qihoo.appstore"),//360
        WDJ_MARKET("com.wandoujia.phoenix2"),//豌豆荚
        NINE_ONE_MARKET("com.dragon.android.pandaspace"),//91助手
        PP_MARKET("com.pp.assistant"),//pp助手
        SOGOU_MARKET("com.sogou.androidtool"),//搜狗
        ANZHI_MARKET("com.hiapk.marketpho"),//安智
        YYH_MARKET("com.yingyonghui.market") //应用汇
    }

    /**
     * getDefaultMarketPkg only returns a market that is in this list, so a ROM-vendor branch whose
     * market is missing here is skipped.
     */
    private val preferredMarkets: List<Market> = listOf(
        Market.HUAWEI_MARKET,
        Market.XIAOMI_MARKET,
        Market.OPPO_MARKET,
        Market.VIVO_MARKET,
        Market.MEIZU_MARKET,
        Market.TENCENT_MARKET,
        Market.BAIDU_MARKET
    )

    /**
     * Channels with no case here, including the bat2 variants, dev and official, give "". For
     * example, "xiaomi" gives "com.xiaomi.market", but "xiaomi_bat2" gives "".
     */
    fun getMarketPkgByChannel(channel: String): String {
        return when (channel) {
            tencentChannel -> Market.TENCENT_MARKET.pkg
            googleChannel -> Market.GOOGLE_MARKET.pkg
            huaweiChannel -> Market.HUAWEI_MARKET.pkg
            xiaomiChannel -> Market.XIAOMI_MARKET.pkg
            oppoChannel -> Market.OPPO_MARKET.pkg
            vivoChannel -> Market.VIVO_MARKET.pkg
            baiduChannel -> Market.BAIDU_MARKET.pkg
            meizuChannel -> Market.MEIZU_MARKET.pkg
            samsungChannel -> Market.SAMSUNG_MARKET.pkg
            else -> ""
        }
    }

    /**
     * 获取友盟渠道标识
     */
    fun getUmengChannel(): String =
        MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL") ?: officialChannel

    /**
     * 跳应用商店
     * @param marketPkg 商店包名
     * @param downPkg 下载包名(为空，即为本应用)
     * @return 是否成功打开
     */
    fun openMarket(context: Context, marketPkg: String, downPkg: String): Boolean {
        // Only ActivityNotFoundException is caught and turned into false; any other exception from
        // parsing or startActivity reaches the caller.
        try {
            // A blank downPkg means the store opens this app's own details page.
            val pkg = if (downPkg.isNullOrBlank())
                context.applicationContext.packageName
            else
                downPkg
            val uri = Uri.parse("market://details?id=$pkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the intent to marketPkg means no other store can handle it. If that store is
            // not installed, startActivity throws ActivityNotFoundException and the method returns
            // false.
            intent.setPackage(marketPkg)
            // NEW_TASK is required when the context is not an Activity, for example an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
        }
        return false
    }

    /**
     * getUmengChannel() === baidu
     * 百度渠道
     */
    fun isBaiduChannel(): Boolean = baiduChannel == getUmengChannel()

    /**
     * getUmengChannel() === google
     * 谷歌渠道
     */
    fun isGoogleChannel(): Boolean = googleChannel == getUmengChannel()

    /**
     * getUmengChannel() === huawei
     * 华为渠道
     */
    fun isHuaweiChannel(): Boolean = huaweiChannel == getUmengChannel()

    /**
     * 目标应用是否已安装(异常时返回false)
     * @param context 上下文
     * @param pkg 目标包名
     * @return 目标应用是否已安装
     */
    @Suppress("SameParameterValue")
    fun isAppInstalled(context: Context?, pkg: String): Boolean {
        // A null result from tryOrDefault is mapped to false, so callers always get a plain
        // Boolean.
        return tryOrDefault({
            // A null context or blank package name short-circuits to false before the package
            // manager is queried.
            if (context == null || pkg.isNullOrBlank()) {
                return@tryOrDefault false
            }
            //获取packageManager
            val packageManager = context.applicationContext.packageManager
            //获取所有已安装程序的包信息
            val pInfo = packageManager.getInstalledPackages(0)
            // An empty installed-package list is treated as not installed.
            if (pInfo.isNullOrEmpty()) {
                return@tryOrDefault false
            }
            var installed = false
            for (info in pInfo) {//循环判断是否存在指定包名
                // Package names are compared ignoring case, then the loop stops at the first
                // match.
                if (info.packageName.equals(pkg, true)) {
                    installed = true
                    break
                }
            }
            return@tryOrDefault installed
        }) ?: false
    }

    /**
     * getUmengChannel() === oppo
     * oppo应用市场渠道
     */
    fun isOppoChannel(): Boolean = oppoChannel == getUmengChannel()

    /**
     * getUmengChannel() === vivo
     * vivo应用市场渠道
     */
    fun isVivoChannel(): Boolean = vivoChannel == getUmengChannel()

    /**
     * 获取默认应用商店包名
     * @param context 上下文
     * @return 默认应用商店包名(未找到即返回空)
     */
    fun getDefaultMarketPkg(context: Context): String {
        // The ROM checks below run in order, and the first vendor that matches and is in
        // preferredMarkets wins, whether or not its store app is installed.
        if (preferredMarkets.isNullOrEmpty()) {
            return ""
        }
        if (RomUtils.isHuawei() && preferredMarkets.contains(Market.HUAWEI_MARKET)) {
            return Market.HUAWEI_MARKET.pkg
        }
        if (RomUtils.isVivo() && preferredMarkets.contains(Market.VIVO_MARKET)) {
            return Market.VIVO_MARKET.pkg
        }
        if (RomUtils.isMeizu() && preferredMarkets.contains(Market.MEIZU_MARKET)) {
            return Market.MEIZU_MARKET.pkg
        }
        if (RomUtils.isXiaomi() && preferredMarkets.contains(Market.XIAOMI_MARKET)) {
            return Market.XIAOMI_MARKET.pkg
        }
        if (RomUtils.isOppo() && preferredMarkets.contains(Market.OPPO_MARKET)) {
            return Market.OPPO_MARKET.pkg
        }
        if (RomUtils.isSamsung() && preferredMarkets.contains(Market.SAMSUNG_MARKET)) {
            return Market.SAMSUNG_MARKET.pkg
        }
        if (RomUtils.isLenovo() && preferredMarkets.contains(Market.LENOVO_MARKET)) {
            return Market.LENOVO_MARKET.pkg
        }
        when {
            // When no vendor matches, Tencent, Baidu and then Google are tried in order, and each
            // must be both preferred and installed. On an unmatched ROM with both the Tencent and
            // Baidu stores installed, this returns the Tencent package; if none qualifies, it
            // returns "".
            preferredMarkets.contains(Market.TENCENT_MARKET) && isAppInstalled(context, Market.TENCENT_MARKET.pkg) -> {
                return Market.TENCENT_MARKET.pkg
            }
            preferredMarkets.contains(Market.BAIDU_MARKET) && isAppInstalled(context, Market.BAIDU_MARKET.pkg) -> {
                return Market.BAIDU_MARKET.pkg
            }
            preferredMarkets.contains(Market.GOOGLE_MARKET) && isAppInstalled(context, Market.GOOGLE_MARKET.pkg) -> {
                return Market.GOOGLE_MARKET.pkg
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * 获取更新使用的应用商店
     * @param context 上下文
     * @param nowVersion 当前版本
     * @param checkResponse 检查更新响应信息
     * @return 更新使用的应用商店(应用商店的packageName 下载的packageName)
     */
    fun findUpdateMarket(
        context: Context,
        nowVersion: String,
        checkResponse: PbMoment.MomentVersionCheckQueryResponse,
    ): Pair<String, String>? {
        // Keeps only firms whose status is Up and whose compareVersion(it.version, nowVersion)
        // result is BIG or EQUALITY.
        val firmsList = checkResponse.firmsList.filter {
            val result = SimpleUtils.compareVersion(it.version, nowVersion)
            it.status == PbMoment.MomentFirmVersionStatus.Up
                    && (result == VersionEnum.BIG || result == VersionEnum.EQUALITY)
        }
        //只有可用版本
        val firmMap = firmsList.associateBy { firm ->
            firm.firm
        }
        // Firm names are the keys checked against the channel constants. If the server sends two
        // surviving entries with the same firm name, associateBy keeps the last one.
        val firms = firmMap.keys
        val isEnableBat2 = com.dorlarix.basic.utils.FeatureUtil.isBat2Build()
        val isPushEnable = PushBusiness.isPushEnabled()
        // Branch order matters: when push is enabled, only the Huawei firms are considered,
        // whatever the ROM. A recognised vendor ROM returns null when its firm is absent, and does
        // not fall through to the generic stores in the else branch.
        return when {
            isPushEnable -> {
                // On a bat2 build, the bat2 firm's download package is preferred. For example,
                // with both huawei and huawei_bat2 listed and bat2 enabled, the huawei_bat2
                // entry's pkg is returned.
                if (isEnableBat2 && firms.contains(huaweiBat2Channel)) {
                    Market.HUAWEI_MARKET.pkg to (firmMap.get(huaweiBat2Channel)?.pkg ?: "") //优先isEnableBat2
                } else if (firms.contains(huaweiChannel)) {
                    Market.HUAWEI_MARKET.pkg to (firmMap.get(huaweiChannel)?.pkg ?: "")
                } else {
                    null
                }
            }
            // The vivo and Xiaomi branches follow the same bat2-then-plain order as the Huawei
            // branch.
            RomUtils.isVivo() -> {//vivo应用市场
                if (isEnableBat2 && firms.contains(vivoBat2Channel)) {
                    Market.VIVO_MARKET.pkg to (firmMap.get(vivoBat2Channel)?.pkg ?: "") //优先isEnableBat2
                } else if (firms.contains(vivoChannel)) {
                    Market.VIVO_MARKET.pkg to (firmMap.get(vivoChannel)?.pkg ?: "")
                } else {
                    null
                }
            }
            // The Meizu, OPPO and Samsung branches check only the plain channel firm.
            RomUtils.isMeizu() -> {//魅族应用市场
                if (firms.contains(meizuChannel)) {
                    Market.MEIZU_MARKET.pkg to (firmMap.get(meizuChannel)?.pkg ?: "") //魅族没有bat2
                } else {
                    null
                }
            }
            RomUtils.isXiaomi() -> {//小米应用市场
                if (isEnableBat2 && firms.contains(xiaomiBat2Channel)) {
                    Market.XIAOMI_MARKET.pkg to (firmMap.get(xiaomiBat2Channel)?.pkg ?: "") //优先isEnableBat2
                } else if (firms.contains(xiaomiChannel)) {
                    Market.XIAOMI_MARKET.pkg to (firmMap.get(xiaomiChannel)?.pkg ?: "")
                } else {
                    null
                }
            }
            RomUtils.isOppo() -> {//oppo应用市场
                if (firms.contains(oppoChannel)) {
                    Market.OPPO_MARKET.pkg to (firmMap.get(oppoChannel)?.pkg ?: "") //oppo没有bat2
                } else {
                    null
                }
            }
            RomUtils.isSamsung() -> {//三星应用市场
                if (firms.contains(samsungChannel)) {
                    Market.SAMSUNG_MARKET.pkg to (firmMap.get(samsungChannel)?.pkg ?: "") //三星没有bat2
                } else {
                    null
                }
            }
            else -> {
                when {
                    // Uses the same Tencent, Baidu, Google order as getDefaultMarketPkg, but each
                    // step also needs that firm to be in the filtered list. For example, if
                    // Tencent's store is installed but the tencent firm was filtered out, Baidu is
                    // tried next.
                    firms.contains(tencentChannel) && isAppInstalled(context, Market.TENCENT_MARKET.pkg) -> {
                        Market.TENCENT_MARKET.pkg to (firmMap.get(tencentChannel)?.pkg ?: "") //tencent没有bat2
                    }
                    firms.contains(baiduChannel) && isAppInstalled(context, Market.BAIDU_MARKET.pkg) -> {
                        Market.BAIDU_MARKET.pkg to (firmMap.get(baiduChannel)?.pkg ?: "") //baidu没有bat2
                    }
                    //不识别机型
                    firms.contains(googleChannel) && isAppInstalled(context, Market.GOOGLE_MARKET.pkg) -> {
                        Market.GOOGLE_MARKET.pkg to (firmMap.get(googleChannel)?.pkg ?: "") //google没有bat2
                    }
                    else -> null
                }
            }
        }
    }
}
