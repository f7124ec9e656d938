/*
 * Collects helpers used around networking and login: package and channel checks, random and signed
 * strings, device details for the login message, authentication headers for HTTP and download
 * requests, a DNS resolver for OkHttp, and small stream and monitor helpers. In every header
 * builder, the timestamp the caller passes is both sent and hashed into X-Check;
 * createFetcherRequest and addHeaders pass ServerSync server time. Clients built through
 * createOkHttpClient or installDns resolve hosts through OkHttpDns. The lazy character tables are
 * built once, on first use.
 */
package com.dorlarix.basic.utils

import android.annotation.SuppressLint
import android.content.Context
import com.calnevio.logger.LogUtil
import com.calnevio.push.PushBusiness
import com.calnevio.socket.client.address.ProxyHelper
import com.calnevio.socket.client.bean.DeviceInfo
import com.calnevio.socket.client.kit.DNSHelper
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.expand.longToBytes
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.dorlarix.im.PbTypes.DeviceFirms
import com.dorlarix.im.PbUser.UserLoginDeviceInfo
import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Random
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 用来存放一些临时特征片段，方便时候重新修改
 */
object FeatureUtil {

    /** This object, for callers that write `FeatureUtil.instance` (Java: `FeatureUtil.getInstance()`). */
    @JvmStatic
    val instance: FeatureUtil get() = this

    //判断当前包名，取不到包名时视为是
    fun isFeifuApp(context: Context? = null): Boolean {
        // Falls back to Utils.getApp() when no context is given. A null package name counts as a
        // match, so isFeifuApp and isDorlarixApp both return true in that case.
        val packageName: String? = (context?.applicationContext ?: Utils.getApp()).packageName
        return packageName?.let { "www.fennenex.feifu" == it } ?: true
    }

    //判断当前包名，取不到包名时视为是
    fun isDorlarixApp(context: Context? = null): Boolean {
        val packageName: String? = (context?.applicationContext ?: Utils.getApp()).packageName
        return packageName?.let { "com.dorlarix.fennenex" == it } ?: true
    }

    //随机字符串使用的字符表
    private val RANDOM_STR: String by lazy {
        // 26 lowercase letters, 26 uppercase letters and 10 digits: 62 characters in that order.
        val sb = StringBuilder()
        val list = mutableListOf<Char>()
        list.addAll(('a'..'z').toList())
        list.addAll(('A'..'Z').toList())
        list.addAll(('0'..'9').toList())
        for (ch in list) {
            sb.append(ch)
        }
        sb.toString()
    }

    /**
     * 生产随机字符串
     */
    fun randomString(length: Int): String {
        // Each position is drawn uniformly from the 62 characters. A length of zero or less gives
        // an empty string, because the range is empty.
        val random = Random()
        val sb = StringBuilder()
        for (i in 0 until length) {
            val number = random.nextInt(RANDOM_STR.length)
            sb.append(RANDOM_STR[number])
        }
        return sb.toString()
    }

    private val SIGN_ARRAY: CharArray by lazy {
        // 52 letters, lowercase first, with no digits, so signatures contain only letters.
        val characters = mutableListOf<Char>()
        characters.addAll(('a'..'z').toList())
        characters.addAll(('A'..'Z').toList())
        characters.toCharArray()
    }

    /**
     * The overseas build is the one for the google channel; channel defaults to the app's own.
     */
    fun isOverseasBuild(channel: String? = null): Boolean = (channel ?: VersionUpdateUtil.getChannel()) == "google"

    /**
     * An alt-channel (bat2) build has a channel ending in "_bat2", the firm names the update check
     * lists for it; channel defaults to the app's own.
     */
    fun isAltChannel(channel: String? = null): Boolean = (channel ?: VersionUpdateUtil.getChannel()).endsWith("_bat2")

    /**
     * isBat2Build and isFenneNex2App give the same answer as isAltChannel with the app's own
     * channel; isBatApp and isFenneNexApp give the opposite.
     */
    fun isBat2Build(): Boolean = isAltChannel()

    /** This build is the FenneNex app, "Bat" in code; its "_bat2" channel is the second flavour. */
    fun isBatApp(): Boolean = !isAltChannel()

    fun isFenneNexApp(): Boolean = !isAltChannel()

    fun isFenneNex2App(): Boolean = isAltChannel()

    /** No mob-web build is made from this tree. */
    fun isMobWebApp(): Boolean = false

    /**
     * 用于服务器生产签名原理如下：
     * 1. key = timestamp + "_bat_" + rand
     * 2. 将key 通过 IdUtils 计算出一个64位的数字
     * 3. 将该数字转换为bytes
     * 4. 根据字符表 将每个byte列出为字符串
     */
    fun makeSign(timestamp: Long, rand: Long): String {
        // For example, timestamp 1000 and rand 7 give the key "1000_bat_7". It goes to
        // IdUtils.hash64 with 0L as the second argument, and the 64-bit result is split into
        // bytes.
        val key = "${timestamp}_bat_${rand}";
        val val64 = IdUtils.hash64(key.toByteArray(), 0L)
        val md5Bytes = val64.longToBytes()
        val sb = StringBuilder()
        for (bv in md5Bytes) {
            // Masking with 0xff turns each signed byte into 0..255 before taking it mod 52. For
            // example, 200 gives 44, which is 'S', and byte -1 gives 255, then 47, which is 'V'.
            // The output has one letter per byte.
            val idx = (bv.toInt() and 0xff) % SIGN_ARRAY.size
            if (idx in SIGN_ARRAY.indices) {
                sb.append(SIGN_ARRAY[idx])
            }
        }
        return sb.toString()
    }

    //获取设备信息的json
    @SuppressLint("MissingPermission")
    fun getDeviceInfoJson(): String {
        // The arguments are positional, so their order must match the DeviceInfo constructor. Gson
        // then serialises the object, and the network type goes in as its enum name.
        val deviceInfo = DeviceInfo(
            DeviceUtils.getManufacturer(),
            DeviceUtils.getModel(),
            DeviceUtils.getSDKVersionName(),
            DeviceUtils.isEmulator(),
            DeviceUtils.isTablet(),
            DeviceUtils.isDeviceRooted(),
            AppUtils.getAppVersionCode(),
            AppUtils.getAppVersionName(),
            NetworkUtils.getNetworkType().name
        )
        return GsonUtils.toJson(deviceInfo)
    }

    fun getDeviceFirm(): DeviceFirms {
        // The first matching check wins, so the order matters. Only the first two device families
        // get a _JM variant, and only when isFeifuApp is true. Any other device with push support
        // becomes DF_Oppo, and the rest become DF_None.
        return if (PushBusiness.isHuaweiFamily()) {
            if (isFeifuApp()) {
                DeviceFirms.DF_Huawei_JM
            } else {
                DeviceFirms.DF_Huawei
            }
        } else if (RomUtils.isXiaomi()) {
            if (isFeifuApp()) {
                DeviceFirms.DF_Xiaomi_JM
            } else {
                DeviceFirms.DF_Xiaomi
            }
        } else if (RomUtils.isMeizu()) {
            DeviceFirms.DF_Meizu
        } else if (RomUtils.isVivo()) {
            DeviceFirms.DF_Vivo
        } else if (PushBusiness.isAnyPushSupported) {
            DeviceFirms.DF_Oppo
        } else {
            DeviceFirms.DF_None
        }
    }

    //用来填充登录时需要的设置信息
    fun buildDeviceLoginInfo(): UserLoginDeviceInfo.Builder {
        // Returns the builder rather than a built message, so callers can set more fields before
        // build(). The Os value matches the "Os" header in buildHeaders.
        val deviceInfo = UserLoginDeviceInfo.newBuilder()
            .setOs(18)
            .setFirm(getDeviceFirm())
            .setDevice(getDeviceInfoJson())
            .setVersion(AppUtils.getAppVersionName())
            .setDeviceId(DeviceUtils.getUniqueDeviceId())
            .setLang(LanguageUtils.getSystemLanguage())
        return deviceInfo
    }

    internal fun notifyLock(lock: Any) {
        // notifyAll needs the monitor to be held, hence the synchronized block. It wakes every
        // thread waiting in waitLock on the same object.
        synchronized(lock) {
            try {
                (lock as Object).notifyAll()
            } catch (ex: IllegalMonitorStateException) {
                LogUtil.logWarnThrowable(ex)
            }
        }
    }

    internal fun waitLock(lock: Any, timeout: Long) {
        // wait releases the monitor while it waits; the timeout is in milliseconds, and 0 means
        // wait until notified. After an interrupt, the flag is set again so callers can still see
        // it.
        synchronized(lock) {
            try {
                (lock as Object).wait(timeout)
            } catch (ex: InterruptedException) {
                LogUtil.logErrorThrowable(ex)
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * 创建封装的OkHttp
     */
    fun createOkHttpClient(): OkHttpClient {
        // Both this method and installDns attach OkHttpDns; installDns is for builders the caller
        // configures further.
        val builder = OkHttpClient.Builder()
        builder.dns(OkHttpDns())
        return builder.build()
    }

    fun buildHeaders(timestamp: Long, uid: Long): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Uid"] = uid.toString()
        headers["Os"] = "18"
        headers["Version"] = AppUtils.getAppVersionName()
        headers["Timestamp"] = timestamp.toString()
        // X-Check is the MD5 of the uid digits followed by the timestamp digits, with no
        // separator. For example, uid 42 and timestamp 1000 hash "421000".
        headers["X-Check"] = MD5Helper.md5("$uid${timestamp}")
        return headers
    }

    fun buildRedirectHeaders(timestamp: Long, uid: Long): MutableMap<String, String> {
        // buildHeaders returns a new map on each call, so this extra entry does not leak into
        // other requests.
        val headers = buildHeaders(timestamp, uid)
        headers["allowCrossProtocolRedirects"] = "true"
        return headers
    }

    //创建下载请求
    fun createFetcherRequest(url: String, file: String, uid: Long): com.calnevio.fetcher.Request {
        val request = com.calnevio.fetcher.Request(url, file)
        // The timestamp is server time at the moment the request is created, not when it is sent.
        request.addHeaders(buildHeaders(ServerSync.getServerTime(), uid))
        request.id
        return request
    }

    fun Request.Builder.addHeaders(uid: Long) {
        // addHeader appends rather than replaces, so calling this twice on one builder sends each
        // header twice.
        val headers = buildHeaders(ServerSync.getServerTime(), uid)
        for ((k, v) in headers) {
            this.addHeader(k, v)
        }
    }

    /**
     * Null is ignored, and an IOException is logged, not rethrown; other exceptions still
     * propagate.
     */
    fun closeQuietly(stream: Closeable?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (ex: IOException) {
                LogUtil.logWarnThrowable(ex)
            }
        }
    }

    fun flushQuietly(stream: Flushable?) {
        if (stream != null) {
            try {
                stream.flush()
            } catch (ex: IOException) {
                LogUtil.logWarnThrowable(ex)
            }
        }
    }

    //对象替换字符 \uFFFC
    private val OBJ: String by lazy {
        byteArrayOf(0xEF.toByte(), 0xBF.toByte(), 0xBC.toByte()).toString(Charsets.UTF_8)
    }

    /**
     * 用来去掉一些字符串的\uFFFC
     */
    fun stripObjValue(content: String): String {
        // Removes every occurrence of OBJ; the string is built once, on first use.
        return content.replace(OBJ, "")
    }

    //==================
    // OkHttp 公共方法
    //==================

    /**
     * 一个简单的 DNS，先使用代理映射的地址，
     * 其次使用 DNSHelper 解析的地址，否则使用系统默认解析
     */
    class OkHttpDns : Dns {
        @Throws(UnknownHostException::class)
        override fun lookup(hostname: String): List<InetAddress> {
            //如果存在对应的IP则使用该ip
            val ip = ProxyHelper.resolveHost(hostname)
            // The code treats a result equal to the hostname as "no mapping". A mapped host
            // resolves to the single address from InetAddress.getByName, with no fallback, and any
            // UnknownHostException propagates.
            if (ip != hostname) {
                return listOf(InetAddress.getByName(ip))
            }

            val nip = DNSHelper.resolveHost(hostname)
            // An empty or unchanged answer from DNSHelper falls through to the system resolver.
            if (nip.isNotEmpty() && nip != hostname) {
                return listOf(InetAddress.getByName(nip))
            }

            //默认解析
            return Dns.SYSTEM.lookup(hostname)
        }
    }

    /**
     * Lets a caller add this resolver to a builder it configures itself, instead of using
     * createOkHttpClient.
     */
    fun installDns(builder: OkHttpClient.Builder) {
        builder.dns(OkHttpDns())
    }
}
