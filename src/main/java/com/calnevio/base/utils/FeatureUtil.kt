/*
 * Collects shared helpers for the networking and login layers. OkHttp clients get a DNS resolver
 * that tries a proxy mapping, then a custom resolver, then system DNS. OkHttp and fetcher requests
 * get the same signed header set, built from the server-synced clock, and login payloads are
 * filled with device-firm, device-JSON and version data. The monitor helpers wrap wait and
 * notifyAll and log interruptions instead of rethrowing them. The lazy character tables are built
 * once on first use and then shared by the random-string, stripping and signature helpers.
 */
package com.calnevio.base.utils

import android.content.Context
import com.calnevio.base.message.IdUtils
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
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Random
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 本地特征 工具类
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
object FeatureUtil {

    /**
     * A fixed three-byte UTF-8 sequence, decoded once; stripInvisible deletes every occurrence of
     * it.
     */
    private val OBJ by lazy {
        String(byteArrayOf(-17, -65, -68), Charsets.UTF_8)
    }

    /**
     * A 62-character alphabet of lowercase letters, uppercase letters and digits, in that order;
     * randomString draws from it uniformly.
     */
    private val RANDOM_STR by lazy {
        StringBuilder().also { builder ->
            val chars = mutableListOf<Char>()
            chars.addAll('a'..'z')
            chars.addAll('A'..'Z')
            chars.addAll('0'..'9')
            chars.forEach { builder.append(it) }
        }.toString()
    }

    /**
     * 52 letters, with a-z at indices 0 to 25 and A-Z at 26 to 51; buildSignature indexes it by
     * byte value modulo 52.
     */
    private val SIGN_ARRAY by lazy {
        val chars = mutableListOf<Char>()
        chars.addAll('a'..'z')
        chars.addAll('A'..'Z')
        chars.toCharArray()
    }

    fun isoToBytes(isoString: String): ByteArray? {
        return try {
            isoString.toByteArray(charset = Charsets.ISO_8859_1)
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError("ISO_8859_1 must be supported!")
        }
    }

    fun isoBytesToString(bytes: ByteArray): String {
        return try {
            String(bytes, charset = Charsets.ISO_8859_1)
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError("ISO_8859_1 must be supported!")
        }
    }

    fun utf8ToBytes(utf8String: String): ByteArray? {
        return try {
            utf8String.toByteArray()
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError("UTF_8 must be supported!")
        }
    }

    /**
     * Unlike waitLockTimeout this does not synchronize, so the caller must already hold the lock's
     * monitor, or Object.wait throws IllegalMonitorStateException, which is not caught here; an
     * interrupt is only logged and the method returns.
     */
    fun waitTimeout(lock: Any, timeout: Long) {
        try {
            (lock as java.lang.Object).wait(timeout)
        } catch (e: InterruptedException) {
            LogUtil.logException(e)
        }
    }

    internal class OkHttpDns : Dns {
        @Throws(UnknownHostException::class)
        override fun lookup(hostname: String): List<InetAddress> {
            // Resolution order: a proxy mapping wins if it changes the host; next the custom
            // resolver, if it yields a non-empty value that differs from the host; otherwise
            // system DNS. Each custom path returns a single address.
            val nullHost = ProxyHelper.resolveHost(hostname)
            if (nullHost != hostname) {
                return listOf(InetAddress.getByName(nullHost))
            }
            val ip = DNSHelper.resolveHost(hostname)
            if (ip.isNotEmpty() && ip != hostname) {
                // The log argument calls getByName a second time, so this path resolves ip twice.
                LogUtil.logDebug("==> Dns. hostname:${hostname}. Address:${InetAddress.getByName(ip)}")
                return listOf(InetAddress.getByName(ip))
            }
            return Dns.SYSTEM.lookup(hostname)
        }
    }

    fun applyDns(builder: OkHttpClient.Builder) {
        val customDns = OkHttpDns()
        builder.dns(customDns)
    }

    fun addHeaders(builder: Request.Builder) {
        // The same timestamp feeds both the Timestamp header and the X-Check digest, and it comes
        // from the server-synced clock, not the device clock.
        val timestamp = ServerSync.currentServerTime()
        val headers = getCommonHeaders(timestamp)
        headers.forEach {
            builder.addHeader(it.key, it.value)
        }
    }

    /**
     * A null argument is skipped, and only IOException is caught and logged; flushQuietly follows
     * the same rule.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                LogUtil.logWtfException(e)
            }
        }
    }

    /**
     * Gives the fetcher's own request type the same headers as addHeaders; they are computed once
     * here, so a request that waits long before it runs still carries this timestamp.
     */
    fun newFetcherRequest(url: String, file: String) : com.calnevio.fetcher.Request {
        return com.calnevio.fetcher.Request(url, file).also { fr ->
            val timestamp = ServerSync.currentServerTime()
            val headers = getCommonHeaders(timestamp)
            fr.addHeaders(headers)
            fr.id
        }
    }

    fun flushQuietly(flushable: Flushable?) {
        if (flushable != null) {
            try {
                flushable.flush()
            } catch (e: IOException) {
                LogUtil.logWtfException(e)
            }
        }
    }

    /**
     * Checks run in order and the first match wins. The first two families split into JM variants
     * by isJmPackage. When no ROM check matches but push is supported, the push fallback constant
     * is returned instead of DF_None.
     */
    fun getDeviceFirm(): PbTypes.DeviceFirms {
        return when {
            PushBusiness.isHuaweiFamily() -> {
                if (isJmPackage()) {
                    PbTypes.DeviceFirms.DF_Huawei_JM
                } else {
                    PbTypes.DeviceFirms.DF_Huawei
                }
            }
            RomUtils.isXiaomi() -> {
                if (isJmPackage()) {
                    PbTypes.DeviceFirms.DF_Xiaomi_JM
                } else {
                    PbTypes.DeviceFirms.DF_Xiaomi
                }
            }
            RomUtils.isMeizu() -> PbTypes.DeviceFirms.DF_Meizu
            RomUtils.isVivo() -> PbTypes.DeviceFirms.DF_Vivo
            PushBusiness.isPushSupported() -> PbTypes.DeviceFirms.DF_Oppo
            else -> PbTypes.DeviceFirms.DF_None
        }
    }

    fun isJmPackage(context: Context? = null): Boolean {
        val ctx = context?.applicationContext ?: Utils.getApp()
        // Falls back to true when packageName is null; isComFennenexPackage does the same, while
        // isWwwFennenexPackage falls back to false.
        return ctx.packageName?.let {
            it == "www.fennenex.feifu"
        } ?: true
    }

    fun isComFennenexPackage(context: Context? = null): Boolean {
        val ctx = context?.applicationContext ?: Utils.getApp()
        return ctx.packageName?.let {
            it == "com.dorlarix.fennenex"
        } ?: true
    }

    fun isWwwFennenexPackage(context: Context? = null): Boolean {
        val ctx = context?.applicationContext ?: Utils.getApp()
        return ctx.packageName?.let {
            it == "www.feifu.fennenex"
        } ?: false
    }

    fun randomString(length: Int) = StringBuilder().also { builder ->
        val random = Random()
        // Each call creates a fresh Random, and a zero or negative length yields an empty string;
        // for length 8 the loop draws eight indices in 0..61.
        if (length > 0) {
            repeat(length) {
                builder.append(RANDOM_STR[random.nextInt(RANDOM_STR.length)])
            }
        }
    }.toString()

    fun stripInvisible(content: String): String {
        return content.replace(OBJ, "")
    }

    fun buildSignature(selfId: Long, otherId: Long): String {
        // Argument order matters: (5, 9) hashes "5_bat_9" while (9, 5) hashes "9_bat_5", which
        // gives different signatures.
        val sequence = "${selfId}_bat_$otherId"
        val hash64 = IdUtils.hash64(sequence.toByteArray(), 0L).longToBytes()
        val builder = StringBuilder()
        hash64.forEach {
            // 将每个字节映射到签名字母表中的一个字符
            val pos = (it.toInt() and 0xff) % SIGN_ARRAY.size
            // Masking makes the byte unsigned and the modulo keeps pos in 0..51, so this check
            // always passes; for example, byte -1 becomes 255, 255 % 52 = 47, which gives 'V'.
            if (pos in SIGN_ARRAY.indices) {
                builder.append(SIGN_ARRAY[pos])
            }
        }
        return builder.toString()
    }

    // 构建一个UserLoginDeviceInfo
    fun buildLoginDeviceInfo(): PbUser.UserLoginDeviceInfo.Builder {
        val uldi = PbUser.UserLoginDeviceInfo.newBuilder()
        // OS code 18 is the same value sent in the Os header by getCommonHeaders.
        uldi.setOs(18)
        uldi.setFirm(getDeviceFirm())
        uldi.device = requireDeviceJson()
        uldi.version = AppUtils.getAppVersionName()
        uldi.deviceId = DeviceUtils.getUniqueDeviceId()
        uldi.lang = LanguageUtils.getAppLanguage()
        // The builder is returned unbuilt, so callers can set further fields before build().
        return uldi
    }

    fun requireDeviceJson(): String {
        val manufacturer = DeviceUtils.getManufacturer()
        val model = DeviceUtils.getModel()
        val sdkVersion = DeviceUtils.getSDKVersionName()
        val versionCode = AppUtils.getAppVersionCode()
        val versionName = AppUtils.getAppVersionName()
        // The network type is recorded by its enum constant name.
        val netWorkName = NetworkUtils.getNetworkType().name
        val deviceInfo = DeviceInfo(
            manufacturer,
            model,
            sdkVersion,
            DeviceUtils.isEmulator(),
            DeviceUtils.isTablet(),
            DeviceUtils.isDeviceRooted(),
            versionCode,
            versionName,
            netWorkName
        )
        // Gson serializes the DeviceInfo fields into the string that buildLoginDeviceInfo stores
        // as the device field.
        return GsonUtils.toJson(deviceInfo)
    }

    /**
     * Same DNS setup as applyDns, but on a fresh builder that otherwise keeps OkHttp defaults.
     */
    fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // 注入自定义DNS
        builder.dns(OkHttpDns())
        return builder.build()
    }

    fun getCommonHeaders(timestamp: Long): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        val uidStr = SpUserHelper.uid.toString()
        headers["Uid"] = uidStr
        headers["Os"] = "18"
        headers["Version"] = AppUtils.getAppVersionName()
        headers["Timestamp"] = "$timestamp"
        // X-Check is the MD5 of the uid text directly followed by the timestamp digits; for
        // example, uid 42 with timestamp 1700 digests "421700".
        headers["X-Check"] = MD5Helper.md5(uidStr + timestamp)
        return headers
    }

    fun getRedirectHeaders(timestamp: Long): MutableMap<String, String> {
        val headers = getCommonHeaders(timestamp)
        // getCommonHeaders builds a new map on each call, so this extra entry never leaks into
        // other callers' headers.
        headers["allowCrossProtocolRedirects"] = "true"
        return headers
    }

    fun notifyLock(lock: Any) {
        // Takes the monitor itself, as notifyAll requires, so callers need not hold it; every
        // thread waiting on the lock is woken.
        synchronized(lock) {
            try {
                (lock as java.lang.Object).notifyAll()
            } catch (e: IllegalMonitorStateException) {
                LogUtil.logWtfException(e)
            }
        }
    }

    fun waitLock(lock: Any) {
        synchronized(lock) {
            // Returns after a notify or an interrupt; the interrupt is logged, not rethrown, and
            // Object.wait clears the thread's interrupt flag when it throws.
            try {
                (lock as java.lang.Object).wait()
            } catch (e: InterruptedException) {
                LogUtil.logException(e)
            }
        }
    }

    fun waitLockTimeout(lock: Any, timeout: Long) {
        // A timeout of 0 waits without limit, as Object.wait defines; a negative timeout throws
        // IllegalArgumentException, which is not caught.
        synchronized(lock) {
            try {
                (lock as java.lang.Object).wait(timeout)
            } catch (e: InterruptedException) {
                LogUtil.logException(e)
            }
        }
    }
}
