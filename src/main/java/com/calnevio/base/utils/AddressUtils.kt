package com.calnevio.base.utils

import android.util.Base64
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.bean.NetAddress
import com.calnevio.socket.client.kit.DNSHelper
import java.net.URL
import kotlin.random.Random

object AddressUtils {
    enum class MomentAddressType {
        MOMENT,  /* 朋友圈 */
        APPEAL,  /* 上诉 */
        STICKY,  /* 贴纸 */
        GAME,  /* 游戏 */
        CIRCLE,  /* 圈子 server */
        VEF  /* 验证 */
    }

    enum class AmazonAddressType {
        SMS,
        IMAGE,  /* 图片 */
        CDK,  /* cdk */
        ID_COUPON,  /* 优惠券 */
        PAYMENT,  /* pay */
        ISSUE  /* 问题 */
    }

    /* Primary*/
    private var primaryAddresses: Array<NetAddress> = arrayOf()
    private var cachedPrimary: NetAddress? = null

    /* Primary test */
    private var testPrimaryAddresses: Array<NetAddress> = arrayOf()

    /* Secondary*/
    private var secondaryAddresses: Array<NetAddress> = arrayOf()
    private var cachedSecondary: NetAddress? = null

    /* Secondary test */
    private var testSecondaryAddresses: Array<NetAddress> = arrayOf()

    /* Tertiary*/
    private var tertiaryAddresses: Array<NetAddress> = arrayOf()
    private var cachedTertiary: NetAddress? = null

    /* Tertiary test*/
    private var testTertiaryAddresses: Array<NetAddress> = arrayOf()

    /* Moment*/
    private var momentAddresses: Array<NetAddress> = arrayOf()
    private var cachedMoment: NetAddress? = null

    /* Moment test*/
    private var testMomentAddresses: Array<NetAddress> = arrayOf()

    /* Quaternary*/
    private var quaternaryAddresses: Array<NetAddress> = arrayOf()
    private var cachedQuaternary: NetAddress? = null

    /* Quaternary test*/
    private var testQuaternaryAddresses: Array<NetAddress> = arrayOf()

    /* Amazon*/
    private var amazonAddresses: Array<NetAddress> = arrayOf()
    private var cachedAmazon: NetAddress? = null

    /* Amazon test*/
    private var testAmazonAddresses: Array<NetAddress> = arrayOf()

    /* DNS address*/
    private var dnsAddresses: Array<NetAddress> = arrayOf()

    /* DNS test address*/
    private var testDnsAddresses: Array<NetAddress> = arrayOf()

    /* 解码base64*/
    private fun decodeBase64(url: String): String {
        return try {
            if (url.isEmpty()) {
                ""
            } else {
                String(Base64.decode(url, Base64.NO_WRAP), Charsets.UTF_8)
            }
        } catch (e: Exception) {
            LogUtil.logWarning("==> Url is empty.")
            ""
        }
    }

    /* 获取协议地址*/
    private fun getProtocol2(address: NetAddress): String {
        return URL(address.host+":"+address.port).protocol
    }

    /* 解析服务地址*/
    private fun parseAddresses(address: String): Array<NetAddress> {
        if (address.isEmpty()) return arrayOf()
        val url = decodeBase64(address)
        val data = url.split(";")
        if (data.isEmpty()) return arrayOf()
        val addressList = ArrayList<NetAddress>()
        for (addr in data) {
            val items = addr.trim().split("&")
            if (items.isEmpty()) continue
            if (items.size != 2) continue
            val port = try {
                items.first().toInt()
            } catch (e: Exception) {
                -1
            }
            if (items.last().isNotEmpty() && port > 0) {
                addressList.add(NetAddress(items.last(), port))
            }
        }
        return addressList.toTypedArray()
    }

    /* 获取随机地址*/
    private fun pickRandom(addresses: Array<NetAddress>?): NetAddress {
        if (addresses.isNullOrEmpty()) return NetAddress("", 0)
        if (addresses.size == 1) return addresses.first()
        return addresses.get(Random.nextInt(0, addresses.size))
    }

    /* 格式化AmazonUrl地址*/
    fun formatAmazonAddress(type: AmazonAddressType): String {
        val address = getAmazonAddress(type)
        return "${address.host}:${address.port}"
    }

    fun formatTertiaryAddress(): String {
        val address= getTertiaryAddress()
        return "${address.host}:${address.port}"
    }

    fun formatQuaternaryAddress(): String {
        val address = getQuaternaryAddress()
        return "${address.host}:${address.port}"
    }

    /* 获取Amazon服务地址*/
    fun getAmazonAddress(type: AmazonAddressType): NetAddress {
        if (amazonAddresses.size != 6 || testAmazonAddresses.size != 6) return NetAddress("", 0)
        return when (type) {
            AmazonAddressType.SMS -> {
                cachedAmazon = if (isTestMode()) {
                    testAmazonAddresses.first()
                } else {
                    amazonAddresses.first()
                }
                checkNotNull(cachedAmazon)
            }
            AmazonAddressType.IMAGE -> {
                cachedAmazon = if (isTestMode()) {
                    testAmazonAddresses[1]
                } else {
                    amazonAddresses[1]
                }
                checkNotNull(cachedAmazon)
            }
            AmazonAddressType.CDK -> {
                cachedAmazon = if (isTestMode()) {
                    testAmazonAddresses[2]
                } else {
                    amazonAddresses[2]
                }
                checkNotNull(cachedAmazon)
            }
            AmazonAddressType.ID_COUPON -> {
                cachedAmazon = if (isTestMode()) {
                    testAmazonAddresses[3]
                } else {
                    amazonAddresses[3]
                }
                checkNotNull(cachedAmazon)
            }
            AmazonAddressType.PAYMENT -> {
                cachedAmazon = if (isTestMode()) {
                    testAmazonAddresses[4]
                } else {
                    amazonAddresses[4]
                }
                checkNotNull(cachedAmazon)
            }
            AmazonAddressType.ISSUE -> {
                cachedAmazon = if (isTestMode()) {
                    testAmazonAddresses[5]
                } else {
                    amazonAddresses[5]
                }
                checkNotNull(cachedAmazon)
            }
        }
    }

    /* 获取DNS服务地址*/
    fun getDnsAddresses(): List<DNSHelper.DNSAddress> {
        val addresses = if (isDnsTestMode()) {
            testDnsAddresses
        } else {
            dnsAddresses
        }
        if(addresses.isEmpty()){
            return emptyList()
        }
        val result=ArrayList<DNSHelper.DNSAddress>(addresses.size)
        for(address in addresses){
            result.add( DNSHelper.DNSAddress(getProtocol2(address),address.hostName,address.port))
        }
        return result
    }

    /* 获取Tertiary服务地址*/
    fun getTertiaryAddress(): NetAddress {
        if (cachedTertiary == null) {
            cachedTertiary = pickRandom(if (isTestMode()) testTertiaryAddresses else tertiaryAddresses)
        }
        return checkNotNull(cachedTertiary)
    }

    /* 获取Quaternary服务地址*/
    fun getQuaternaryAddress(): NetAddress {
        if (cachedQuaternary == null) {
            cachedQuaternary = pickRandom(if (isTestMode()) testQuaternaryAddresses else quaternaryAddresses)
        }
        return checkNotNull(cachedQuaternary)
    }

    /* 获取Primary服务随机地址*/
    fun getPrimaryAddress(): NetAddress {
        if (cachedPrimary == null) {
            cachedPrimary = pickRandom(if (isTestMode()) testPrimaryAddresses else primaryAddresses)
        }
        return checkNotNull(cachedPrimary)
    }

    /* 获取Secondary服务随机地址*/
    fun getSecondaryAddress(): NetAddress {
        if (cachedSecondary == null) {
            cachedSecondary =
                pickRandom(if (isTestMode()) testSecondaryAddresses else secondaryAddresses)
        }
        return checkNotNull(cachedSecondary)
    }

    /* 获取Moments服务地址*/
    fun getMomentAddress(type: MomentAddressType): NetAddress {
        cachedMoment = when (type) {
            MomentAddressType.MOMENT -> {
                if (momentAddresses.isEmpty() || testMomentAddresses.isEmpty()) {
                    return NetAddress("", 0)
                }
                if (isTestMode()) {
                    testMomentAddresses.first()
                } else {
                    momentAddresses.first()
                }
            }
            MomentAddressType.APPEAL -> {
                if(momentAddresses.size <2 || testMomentAddresses.size <2){
                    return NetAddress("", 0)
                }
                if (isTestMode()) {
                    testMomentAddresses[1]
                } else {
                    momentAddresses[1]
                }
            }
            MomentAddressType.STICKY -> {
                if(momentAddresses.size <3 || testMomentAddresses.size <3){
                    return NetAddress("", 0)
                }
                if (isTestMode()) {
                    testMomentAddresses[2]
                } else {
                    momentAddresses[2]
                }
            }
            MomentAddressType.GAME -> {
                if(momentAddresses.size <4 || testMomentAddresses.size <4){
                    return NetAddress("", 0)
                }
                if (isTestMode()) {
                    testMomentAddresses[3]
                } else {
                    momentAddresses[3]
                }
            }
            MomentAddressType.CIRCLE -> {
                if(momentAddresses.size <5 || testMomentAddresses.size <5){
                    return NetAddress("", 0)
                }
                if (isTestMode()) {
                    testMomentAddresses[4]
                } else {
                    momentAddresses[4]
                }
            }
            MomentAddressType.VEF -> {
                if(momentAddresses.size <6 || testMomentAddresses.size <6){
                    return NetAddress("", 0)
                }
                if (isTestMode()) {
                    testMomentAddresses[5]
                } else {
                    momentAddresses[5]
                }
            }
        }
        return checkNotNull(cachedMoment)
    }

    /* 格式化url地址*/
    fun formatPrimaryAddress(): String {
        val address= getPrimaryAddress()
        return "${address.host}:${address.port}"
    }

    /* 格式化url地址*/
    fun formatMomentAddress(type: MomentAddressType): String {
        val address= getMomentAddress(type)
        return "${address.host}:${address.port}"
    }

    /* 判断是否为测试环境*/
    fun isTestMode(): Boolean {
        return true
    }

    /* 判断是否为DNS测试环境*/
    fun isDnsTestMode(): Boolean {
        return true
    }

    init {
        primaryAddresses = parseAddresses("")
        testPrimaryAddresses = parseAddresses("")
        secondaryAddresses = parseAddresses("")
        testSecondaryAddresses = parseAddresses("")
        tertiaryAddresses = parseAddresses("")
        testTertiaryAddresses = parseAddresses("")
        testMomentAddresses = parseAddresses("")
        momentAddresses = parseAddresses("")
        quaternaryAddresses = parseAddresses("")
        testQuaternaryAddresses = parseAddresses("")
        amazonAddresses = parseAddresses("")
        testAmazonAddresses = parseAddresses("")
        dnsAddresses = parseAddresses("")
        testDnsAddresses = parseAddresses("")
    }
}
