package com.dorlarix.basic.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnevio.push.PushBusiness
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.RomUtils
import com.dorlarix.basic.bean.VersionEnum
import com.dorlarix.basic.ext.isNullOrEmptyStr
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.im.PbMoment

@Suppress("MemberVisibilityCanBePrivate", "unused")
object VersionUpdateUtil {
    private val markets = listOf(
        Market.HUAWEI_MARKET, Market.XIAOMI_MARKET,
        Market.OPPO_MARKET, Market.VIVO_MARKET, Market.MEIZU_MARKET,
        Market.TENCENT_MARKET, Market.BAIDU_MARKET
    )

    /**
     * Returns true once the intent is started, and false only when no activity can handle it;
     * other exceptions from startActivity reach the caller. When downPkg counts as empty by
     * isNullOrEmptyStr, the app's own package name is used as the details id.
     */
    fun launchMarket(
        context: Context,
        marketPkg: String,
        downPkg: String,
    ): Boolean {
        return try {
            val uri = Uri.parse(
                "market://details?id=" + (if (downPkg.isNullOrEmptyStr()) context.applicationContext.packageName else downPkg)
            )
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                setPackage(marketPkg)
                // NEW_TASK lets the launch work from a context that is not an Activity, such as
                // the application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)
            true
        } catch (ex: ActivityNotFoundException) {
            false
        }
    }

    /**
     * 寻找版本更新市场 返回 market pkg to download pkg的键值对
     */
    fun findUpdateMarket(
        context: Context,
        nowVersion: String,
        checkResponse: PbMoment.MomentVersionCheckQueryResponse,
    ): Pair<String, String>? {
        // The firm's version is passed first, so BIG means the firm holds a newer build than
        // nowVersion. For example, firm "1.2.0" against now "1.1.5" gives BIG and is kept, while
        // firm "1.1.0" gives SMALL and is dropped. associateBy keeps the last entry when a firm
        // key repeats.
        val mapStore = checkResponse.firmsList.filter { item ->
            val ve = compareVersion(item.version, nowVersion)
            item.status == PbMoment.MomentFirmVersionStatus.Up &&
                (ve == VersionEnum.BIG || ve == VersionEnum.EQUALITY)
        }.associateBy { it.firm }
        val firms = mapStore.keys
        var goMarket: Pair<String, String>? = null

        val bat2 = FeatureUtil.isBat2Build()
        val pushRegistered = PushBusiness.isHuaweiFamily()
        // Turns a store and firm key into (store app package, download package of that firm's
        // filtered entry); every caller passes a key already found in firms.
        fun returnElse(pair: Pair<Market, String>): Pair<String, String> {
            return Pair(pair.first.pkg, mapStore[pair.second]?.pkg ?: "")
        }
        // On Huawei and Honor devices only the Huawei store is tried and every other branch is skipped.
        if (pushRegistered) {
            if (bat2 && "huawei_bat2" in firms) {
                goMarket = returnElse(Pair(Market.HUAWEI_MARKET, "huawei_bat2"))
            } else if ("huawei" in firms) {
                goMarket = returnElse(Pair(Market.HUAWEI_MARKET, "huawei"))
            }
        } else {
            // Only the first brand that matches is looked at, so a Vivo device without a vivo
            // entry gets null rather than falling through to another store.
            if (RomUtils.isVivo()) {
                if (bat2 && "vivo_bat2" in firms) {
                    goMarket = returnElse(Pair(Market.VIVO_MARKET, "vivo_bat2"))
                } else if ("vivo" in firms) {
                    goMarket = returnElse(Pair(Market.VIVO_MARKET, "vivo"))
                }
            } else if (RomUtils.isMeizu()) {
                if ("meizu" in firms) {
                    goMarket = returnElse(Pair(Market.MEIZU_MARKET, "meizu"))
                }
            } else if (RomUtils.isXiaomi()) {
                if (bat2 && "xiaomi_bat2" in firms) {
                    goMarket = returnElse(Pair(Market.XIAOMI_MARKET, "xiaomi_bat2"))
                } else if ("xiaomi" in firms) {
                    goMarket = returnElse(Pair(Market.XIAOMI_MARKET, "xiaomi"))
                }
            } else if (RomUtils.isOppo()) {
                if ("oppo" in firms) {
                    goMarket = returnElse(Pair(Market.OPPO_MARKET, "oppo"))
                }
            } else if (RomUtils.isSamsung()) {
                if ("samsung" in firms) {
                    goMarket = returnElse(Pair(Market.SAMSUNG_MARKET, "samsung"))
                }
            } else {
                // Devices of no recognised brand try Tencent, then Baidu, then Google, each only
                // when that store app is installed.
                if ("tencent" in firms && isAppInstalled(context, Market.TENCENT_MARKET.pkg)) {
                    goMarket = returnElse(Pair(Market.TENCENT_MARKET, "tencent"))
                } else if ("baidu" in firms && isAppInstalled(context, Market.BAIDU_MARKET.pkg)) {
                    goMarket = returnElse(Pair(Market.BAIDU_MARKET, "baidu"))
                } else if ("google" in firms && isAppInstalled(context, Market.GOOGLE_MARKET.pkg)) {
                    goMarket = returnElse(Pair(Market.GOOGLE_MARKET, "google"))
                }
            }
        }
        return goMarket
    }

    /**
     * Returns BIG when clientVer is higher than serviceVer, SMALL when it is lower, and EQUALITY
     * otherwise. EQUALITY is also returned when either string is empty or has fewer than three
     * dot-separated parts. Parts after the third are ignored, and a non-numeric part makes toInt
     * throw.
     */
    fun compareVersion(clientVer: String, serviceVer: String): VersionEnum {
        if (clientVer.isNullOrEmptyStr() || serviceVer.isNullOrEmptyStr()) {
            return VersionEnum.EQUALITY
        }
        val clientItem = clientVer.split(".")
        val serviceItem = serviceVer.split(".")
        if (clientItem.size < 3 || serviceItem.size < 3) {
            return VersionEnum.EQUALITY
        }
        val ver1 = listOf(clientItem[0].toInt(), clientItem[1].toInt(), clientItem[2].toInt())
        val ver2 = listOf(serviceItem[0].toInt(), serviceItem[1].toInt(), serviceItem[2].toInt())
        var diff = 0
        // Part differences are weighted by 20- and 10-bit shifts and summed. For client 2.0.9 and
        // service 1.5.3, diff = -1048576 + 5120 - 6 = -1043462, which is negative and gives BIG.
        diff += ver2[0].minus(ver1[0]).shl(20)
        diff += ver2[1].minus(ver1[1]).shl(10)
        diff += ver2[2].minus(ver1[2])
        if (diff > 0) {
            return VersionEnum.SMALL
        }
        if (diff < 0) {
            return VersionEnum.BIG
        }
        return VersionEnum.EQUALITY
    }

    fun getChannel(): String {
        // Falls back to "official" when the UMENG_CHANNEL meta-data is absent; each is*Channel
        // check compares against this value.
        return MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL") ?: "official"
    }

    fun isBaiduChannel(): Boolean {
        return "baidu" == getChannel()
    }

    fun isGoogleChannel(): Boolean {
        return "google" == getChannel()
    }

    fun isAppInstalled(
        context: Context?,
        pkg: String,
    ): Boolean {
        // Scans the installed packages and matches the name ignoring case. A null context or an
        // empty pkg gives false, and a null result from tryLogOrNull also becomes false.
        return tryLogOrNull({
            if (context == null || pkg.isNullOrEmptyStr()) {
                return@tryLogOrNull false
            }
            context.applicationContext.packageManager.getInstalledPackages(0).any { item ->
                item.packageName.equals(pkg, true)
            }
        }) ?: false
    }

    fun isOppoChannel(): Boolean {
        return "oppo" == getChannel()
    }

    /**
     * Each constant holds a store app's package name, used both as the intent target in
     * launchMarket and for isAppInstalled checks.
     */
    enum class Market(val pkg: String) {
        // 华为 HUAWEI
        HUAWEI_MARKET("com.huawei.appmarket"),
        // 小米 XIAOMI
        XIAOMI_MARKET("com.xiaomi.market"),
        // OPPO OPPO
        OPPO_MARKET("com.heytap.market"),
        // VIVO VIVO
        VIVO_MARKET("com.bbk.appstore"),
        // MEIZU 魅族
        MEIZU_MARKET("com.meizu.mstore"),
        // SAMSUNG 三星
        SAMSUNG_MARKET("com.sec.android.app.samsungapps"),
        // LENOVO 联想
        LENOVO_MARKET("com.lenovo.leos.appstore"),
        // ZTE 中兴
        ZTE_MARKET("zte.com.market"),
        // COOLPAD 酷派
        COOLPAD_MARKET("com.yulong.android.coolmart"),
        // TENCENT 应用宝
        TENCENT_MARKET("com.tencent.android.qqdownloader"),
        // BAIDU 百度
        BAIDU_MARKET("com.baidu.appsearch"),
        // GOOGLE PLAY
        GOOGLE_MARKET("com.android.vending"),
        // 360手机助手
        QH360_MARKET("com.qihoo.appstore"),
        // 豌豆荚
        WDJ_MARKET("com.wandoujia.phoenix2"),
        // 91市场
        NINE_ONE_MARKET("com.dragon.android.pandaspace"),
        // pp市场
        PP_MARKET("com.pp.assistant"),
        // 搜狗手机助手
        SOGOU_MARKET("com.sogou.androidtool"),
        // 安智市场
        ANZHI_MARKET("com.hiapk.marketpho"),
        // 应用汇市场
        YYH_MARKET("com.yingyonghui.market"),
    }
}
