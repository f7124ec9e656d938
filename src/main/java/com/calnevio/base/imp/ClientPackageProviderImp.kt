/*
 * Builds the request packages a socket client asks for through ClientPackageProvider and parses
 * the protobuf replies it gets back. Each URL-based provider reads an outer flag and a base URL
 * from AddressUtils, appends a fixed path and pairs it with a protobuf query. The parse methods
 * turn the matching response bytes back into a host list, a proxy description or a time value. The
 * host-list query picks its base URL by the backup-DNS setting, while the heartbeat and auto-login
 * queries always use the secondary address. Server addresses are stored as "host:port" through
 * SpUserHelper, and an empty string means none.
 */
package com.calnevio.base.imp

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.bean.ProvidePackage
import com.calnevio.socket.client.bean.Proxy
import com.calnevio.socket.client.bean.ProxyAddress
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.surface.ClientPackageProvider
import com.calnevio.utils.expand.tryOr
import com.google.protobuf.MessageLite
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbSys
import com.dorlarix.im.PbUserEx

class ClientPackageProviderImp : ClientPackageProvider {
    private val byteMask = 0xFF
    private val gatewayAddresses = listOf(
        InternetAddress("203.0.113.1", 9443, 2),
        InternetAddress("203.0.113.2", 9443, 2),
        InternetAddress("203.0.113.3", 9443, 2),
        InternetAddress("203.0.113.4", 9443, 2),
        InternetAddress("203.0.113.5", 9443, 2),
        InternetAddress("203.0.113.6", 9443, 2),
    )

    /**
     * The socket-level package wraps an empty heartbeat query and leaves url empty. Its outer flag
     * follows the backup-DNS setting, not the alternate-route flag that the other providers use.
     */
    override fun createPackage(type: Int): ProvidePackage<Message.MessagePackage> {
        val message = PbSys.SysHeartBeatQuery.newBuilder().build()
        val mp = Message.MessagePackage(0, type, 2, 0, message.toByteArray())
        return ProvidePackage(
            outer = AddressUtils.instance.isUseBackupDns(),
            url = "",
            message = mp
        )
    }

    /**
     * Yields at most one host, read from a user-host response. Empty input and a parse failure
     * both give an empty array, so callers cannot tell them apart.
     */
    override fun splitResponse(response: ByteArray): Array<String> {
        if (response.isEmpty()) {
            return emptyArray()
        }
        return tryOr(emptyArray()) {
            arrayOf(
                PbUserEx.UserHostQueryResponse.parseFrom(response).host
            )
        }
    }

    override fun getHeartbeatProvider(): ProvidePackage<MessageLite> {
        val addressUtils = AddressUtils.instance
        val isSecondaryAddress = addressUtils.isAlternateRoute()
        val url = addressUtils.getSecondaryAddress().toUrl() + "/v2/guest/sys/SysTimeQuery"
        // Asks for the time in milliseconds; parseCode reads the matching response.
        val content = PbSys.SysTimeQuery.newBuilder().setTt(PbSys.SysTimeTypes.STT_MilliSecond).build()
        return ProvidePackage(
            outer = isSecondaryAddress,
            url = url,
            message = content
        )
    }

    /**
     * Always null, so callers never get a fixed server address from this provider.
     */
    override fun getServerAddress(): InternetAddress? {
        return null
    }

    override fun getAutoLoginProvider(): ProvidePackage<MessageLite> {
        val addressUtils = AddressUtils.instance
        val isSecondaryAddress = addressUtils.isAlternateRoute()
        val url = addressUtils.getSecondaryAddress().toUrl() + "/v2/guest/user/UserHostQuery"
        // The uid is read from SpUserHelper on each call, so the query carries whichever user is
        // stored at that moment.
        val content = PbUserEx.UserHostQuery.newBuilder()
            .setOs(18)
            .setUid(SpUserHelper.uid)
            .build()
        return ProvidePackage(
            outer = isSecondaryAddress,
            url = url,
            message = content
        )
    }

    override fun parseProxy(response: ByteArray): Proxy? {
        // A parse failure is logged by tryLogOrNull and ends in null rather than an exception.
        val res = tryLogOrNull { PbSys.SysImHostsQueryResponse.parseFrom(response) } ?: return null
        LogUtil.instance.logInfo("==> Proxy. response:\n${res}")
        // The response's proxy field is passed through unchanged as the first value of the
        // returned Proxy.
        val networkError = res.proxy
        val address = if (res.hostsList.isEmpty()) {
            emptyList()
        } else {
            val result = ArrayList<ProxyAddress>()
            res.hostsList.forEach {
                // Hosts with no addresses are dropped, so a response with two hosts, one of them
                // empty, yields one ProxyAddress.
                if (it.addrsList.isNotEmpty()) {
                    val addresses = ArrayList<InternetAddress>()
                    it.addrsList.forEach { address ->
                        addresses.add(InternetAddress(address.addr, address.port, 2))
                    }
                    result.add(ProxyAddress(it.name, addresses))
                }
            }
            result
        }
        return Proxy(networkError, address)
    }

    /**
     * Saving happens only when save is true and address is non-null; every other case clears the
     * stored address.
     */
    override fun saveServerAddress(address: InternetAddress?, save: Boolean) {
        if (save && address != null) {
            val host = address.host
            val port = address.port
            // An empty host, or a port outside 1..65534, clears the entry instead of saving it.
            // For example, both port 0 and port 65535 store "".
            if (host.isEmpty() || 0 >= port || port >= 65535) {
                SpUserHelper.instance.saveServerAddress("")
            } else {
                SpUserHelper.instance.saveServerAddress("$host:$port")
            }
        } else {
            SpUserHelper.instance.saveServerAddress("")
        }
    }

    override fun getLoginProvider(): ProvidePackage<MessageLite> {
        val addressUtils = AddressUtils.instance
        val isSecondaryAddress = addressUtils.isAlternateRoute()
        // With backup DNS on, the primary address replaces secondaryAddress for this query only;
        // the other providers always use secondaryAddress.
        val url = (if (addressUtils.isUseBackupDns()) {
            addressUtils.getPrimaryAddress().toUrl()
        } else {
            addressUtils.getSecondaryAddress().toUrl()
        }) + "/v2/guest/sys/SysImHostsQuery"
        val content = PbSys.SysImHostsQuery.newBuilder().build()
        return ProvidePackage(
            outer = isSecondaryAddress,
            url = url,
            message = content
        )
    }

    /**
     * Returns the v field of a time response. Empty or unparsable bytes give 0, so a result of 0
     * can also mean failure.
     */
    override fun parseCode(response: ByteArray): Long {
        if (response.isEmpty()) {
            return 0
        }
        return tryOr(0L) {
            PbSys.SysTimeQueryResponse.parseFrom(response).v
        }
    }
}
