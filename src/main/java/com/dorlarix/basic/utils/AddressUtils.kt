package com.dorlarix.basic.utils

import android.util.Base64
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.bean.NetAddress
import com.calnevio.socket.client.kit.DNSHelper
import java.net.URL
import kotlin.random.Random

object AddressUtils {

    /** This object, for callers that write `AddressUtils.instance` (Java: `AddressUtils.getInstance()`). */
    @JvmStatic
    val instance: AddressUtils get() = this

    private fun decodeBase64(url: String): String {
        return try {
            if (url.isEmpty()) {
                return ""
            }
            String(Base64.decode(url, Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: Exception) {
            LogUtil.instance.logError("==> Url is empty.")
            ""
        }
    }

    // Decodes a Base64 list of "host&port" entries separated by ";"
    private fun parseAddresses(addr: String): Array<NetAddress> {
        if (addr.isEmpty()) {
            return arrayOf()
        }
        return parseEntries(decodeBase64(addr))
    }

    // Reads "host&port" entries separated by ";"; the host keeps its scheme
    private fun parseEntries(text: String): Array<NetAddress> {
        val hosts = text.split(";")
        if (hosts.isEmpty()) {
            return arrayOf()
        }

        return ArrayList<NetAddress>().apply {
            hosts.forEach { h ->
                val split = h.trim().split("&")
                if (split.isNotEmpty() && split.size == 2) {
                    val port = try {
                        split.last().toInt()
                    } catch (e: Exception) {
                        -1
                    }
                    if (split.first().isNotEmpty() && port > 0) {
                        add(NetAddress(split.first(), port))
                    }
                }
            }
        }.toTypedArray()
    }

    private fun pickRandomAddress(addresses: Array<NetAddress>?): NetAddress {
        if (addresses.isNullOrEmpty()) return NetAddress("", 0)
        return when {
            addresses.size == 1 -> addresses.single()
            else -> addresses[Random.nextInt(0, addresses.size)]
        }
    }

    enum class AmazonAddressType {
        SMS, IMAGE, CDK, ID_COUPON, PAYMENT, ISSUE
    }

    enum class MomentAddressType {
        MOMENT, APPEAL, STICKY, GAME, CIRCLE, VEF, STATISTICS
    }

    private var cachedPrimaryAddress: NetAddress? = null
    private var cachedSecondaryAddress: NetAddress? = null
    private var cachedRouteAddress: NetAddress? = null
    private var cachedMomentAddress: NetAddress? = null
    private var cachedLogAddress: NetAddress? = null
    private var cachedAmazonAddress: NetAddress? = null

    private var primaryAddresses = parseAddresses("")
    private var primaryAlternateAddresses = parseAddresses("")
    private var secondaryAddresses = parseAddresses("")
    private var secondaryAlternateAddresses = parseAddresses("")
    private var routeAddresses = parseAddresses("")
    private var routeAlternateAddresses = parseAddresses("")
    private var momentAddresses = parseAddresses("")
    private var momentAlternateAddresses = parseAddresses("")
    private var logAddresses = parseAddresses("")
    private var logAlternateAddresses = parseAddresses("")
    private var amazonAddresses = parseAddresses("")
    private var amazonAlternateAddresses = parseAddresses("")

    private var dnsAddresses = parseAddresses("")
    private var dnsAlternateAddresses = parseAddresses("")

    /**
     * The server behind every address, as "host&port" with the scheme in host. It points at this
     * machine unless set to another before the requests that should reach it.
     */
    var serverAddress: String = "http://127.0.0.1&8080"
        set(value) {
            field = value
            useServerAddress()
        }

    init {
        useServerAddress()
    }

    /**
     * Fills every list with the server, once per slot its lookups index (7 moment types, 6
     * amazon types), and forgets the addresses picked so far. A malformed setting leaves the
     * lists empty.
     */
    private fun useServerAddress() {
        val server = parseEntries(serverAddress).firstOrNull()
        fun slots(count: Int) = if (server == null) arrayOf() else Array(count) { server }
        primaryAddresses = slots(1)
        primaryAlternateAddresses = slots(1)
        secondaryAddresses = slots(1)
        secondaryAlternateAddresses = slots(1)
        routeAddresses = slots(1)
        routeAlternateAddresses = slots(1)
        momentAddresses = slots(MomentAddressType.values().size)
        momentAlternateAddresses = slots(MomentAddressType.values().size)
        logAddresses = slots(1)
        logAlternateAddresses = slots(1)
        amazonAddresses = slots(AmazonAddressType.values().size)
        amazonAlternateAddresses = slots(AmazonAddressType.values().size)
        dnsAddresses = slots(1)
        dnsAlternateAddresses = slots(1)
        cachedPrimaryAddress = null
        cachedSecondaryAddress = null
        cachedRouteAddress = null
        cachedMomentAddress = null
        cachedLogAddress = null
        cachedAmazonAddress = null
    }

    fun isAlternateRoute(): Boolean {
        return true
    }

    fun isUseBackupDns(): Boolean {
        return true
    }

    /** isAlternateRoute under the name other callers use. */
    fun isTestMode(): Boolean = isAlternateRoute()

    /** isUseBackupDns under the name other callers use. */
    fun isDnsTestMode(): Boolean = isUseBackupDns()

    fun getMomentAddress(momentAddressType: MomentAddressType): NetAddress {
        val addr = when (momentAddressType) {
            MomentAddressType.MOMENT -> {
                if (momentAddresses.isEmpty() || momentAlternateAddresses.isEmpty()) {
                    return NetAddress("", 0)
                }

                if (isAlternateRoute()) {
                    momentAlternateAddresses.first()
                } else {
                    momentAddresses.first()
                }
            }

            MomentAddressType.APPEAL -> {
                if (momentAddresses.size < 2 || momentAlternateAddresses.size < 2) {
                    return NetAddress("", 0)
                }

                if (isAlternateRoute()) {
                    momentAlternateAddresses[1]
                } else {
                    momentAddresses[1]
                }
            }

            MomentAddressType.STICKY -> {
                if (momentAddresses.size < 3 || momentAlternateAddresses.size < 3) {
                    return NetAddress("", 0)
                }

                if (isAlternateRoute()) {
                    momentAlternateAddresses[2]
                } else {
                    momentAddresses[2]
                }
            }

            MomentAddressType.GAME -> {
                if (momentAddresses.size < 4 || momentAlternateAddresses.size < 4) {
                    return NetAddress("", 0)
                }

                if (isAlternateRoute()) {
                    momentAlternateAddresses[3]
                } else {
                    momentAddresses[3]
                }
            }

            MomentAddressType.CIRCLE -> {
                if (momentAddresses.size < 5 || momentAlternateAddresses.size < 5) {
                    return NetAddress("", 0)
                }

                if (isAlternateRoute()) {
                    momentAlternateAddresses[4]
                } else {
                    momentAddresses[4]
                }
            }

            MomentAddressType.VEF -> {
                if (momentAddresses.size < 6 || momentAlternateAddresses.size < 6) {
                    return NetAddress("", 0)
                }

                if (isAlternateRoute()) {
                    momentAlternateAddresses[5]
                } else {
                    momentAddresses[5]
                }
            }

            MomentAddressType.STATISTICS -> {
                if (momentAddresses.size < 7 || momentAlternateAddresses.size < 7) {
                    return NetAddress("", 0)
                }

                if (isAlternateRoute()) {
                    momentAlternateAddresses[6]
                } else {
                    momentAddresses[6]
                }
            }
        }
        cachedMomentAddress = addr
        return addr
    }

    fun formatMomentAddress(momentAddressType: MomentAddressType): String =
        getMomentAddress(momentAddressType).let { "${it.host}:${it.port}" }

    fun getAmazonAddress(amazonAddressType: AmazonAddressType): NetAddress {
        if (amazonAddresses.size == 6 && amazonAlternateAddresses.size == 6) {
            val addr = when (amazonAddressType) {
                AmazonAddressType.SMS -> {
                    if (isAlternateRoute())
                        amazonAlternateAddresses.first()
                    else
                        amazonAddresses.first()
                }

                AmazonAddressType.IMAGE -> {
                    if (isAlternateRoute()) amazonAlternateAddresses[1] else amazonAddresses[1]
                }

                AmazonAddressType.CDK -> {
                    if (isAlternateRoute()) amazonAlternateAddresses[2] else amazonAddresses[2]
                }

                AmazonAddressType.ID_COUPON -> {
                    if (isAlternateRoute()) amazonAlternateAddresses[3] else amazonAddresses[3]
                }

                AmazonAddressType.PAYMENT -> {
                    if (isAlternateRoute()) amazonAlternateAddresses[4] else amazonAddresses[4]
                }

                AmazonAddressType.ISSUE -> {
                    if (isAlternateRoute()) amazonAlternateAddresses[5] else amazonAddresses[5]
                }

            }
            cachedAmazonAddress = addr
            return addr
        } else {
            return NetAddress("", 0)
        }
    }

    fun formatAmazonAddress(amazonAddressType: AmazonAddressType): String =
        getAmazonAddress(amazonAddressType).let { "${it.host}:${it.port}" }

    fun getDnsAddresses(): List<DNSHelper.DNSAddress> {
        val dnsList = if (isUseBackupDns()) dnsAlternateAddresses else dnsAddresses
        if (dnsList.isEmpty()) {
            return emptyList()
        }
        val dnsModels = ArrayList<DNSHelper.DNSAddress>(dnsList.size)
        dnsList.forEach {
            val dnsModel = DNSHelper.DNSAddress(
                resolveProtocol(it),
                it.hostName,
                it.port,
            )
            dnsModels.add(dnsModel)
        }
        return dnsModels
    }

    fun getRouteAddress(): NetAddress =
        if (cachedRouteAddress == null)
            pickRandomAddress(if (isAlternateRoute()) routeAlternateAddresses else routeAddresses).also {
                cachedRouteAddress = it
            }
        else cachedRouteAddress!!


    fun formatRouteAddress(): String =
        getRouteAddress().let { "${it.host}:${it.port}" }

    /** formatRouteAddress under the name other callers use for stored-file downloads. */
    fun formatTertiaryAddress(): String = formatRouteAddress()

    fun getLogAddress(): NetAddress =
        if (cachedLogAddress == null)
            pickRandomAddress(if (isAlternateRoute()) logAlternateAddresses else logAddresses).also {
                cachedLogAddress = it
            }
        else cachedLogAddress!!

    fun formatLogAddress(): String = getLogAddress().let { "${it.host}:${it.port}" }

    fun getPrimaryAddress(): NetAddress =
        if (cachedPrimaryAddress == null)
            pickRandomAddress(if (isAlternateRoute()) primaryAlternateAddresses else primaryAddresses).also {
                cachedPrimaryAddress = it
            }
        else cachedPrimaryAddress!!


    fun formatPrimaryAddress(): String =
        getPrimaryAddress().let { "${it.host}:${it.port}" }

    fun getSecondaryAddress(): NetAddress =
        if (cachedSecondaryAddress == null)
            pickRandomAddress(if (isAlternateRoute()) secondaryAlternateAddresses else secondaryAddresses).also {
                cachedSecondaryAddress = it
            }
        else cachedSecondaryAddress!!

    fun formatAppealAddress(): String = formatMomentAddress(MomentAddressType.APPEAL)

    fun formatStatisticsAddress(): String = formatMomentAddress(MomentAddressType.STATISTICS)


    private fun resolveProtocol(address: NetAddress): String {
        return URL("${address.host}:${address.port}").protocol
    }
}
