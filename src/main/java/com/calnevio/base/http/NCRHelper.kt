/*
 * Sets up the nearby chat room socket SDK and holds its per-room state. initNearbyChatRoom runs
 * initSdk, which builds the SSL and API configs and passes them to NApiDelegate.init. After that,
 * the lazily fetched delegate in api is used for login logic, flags and disconnects. Messages are
 * kept per room id in a concurrent map, and the in-room marker is stored through SpHoldHelper;
 * clearState empties both and resets the location/login manager and message processor. A cached
 * gateway notice is checked against server time.
 */
package com.calnevio.base.http

import com.calnevio.base.BatApplication
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.imp.ncr.NCRClientProviderImp
import com.calnevio.base.imp.ncr.NCRLocationAndLoginManager
import com.calnevio.base.imp.ncr.NCRLoginLogicImp
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.dorlarix.basic.utils.AddressUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.direct.bean.NSocketRetryConfig
import com.calnevio.socket.direct.bean.NSslConfig
import com.calnevio.socket.direct.surface.NApiConfig
import com.calnevio.socket.direct.surface.NApiDelegate
import com.calnevio.utils.expand.emptyBytes
import com.dorlarix.im.PbGroupNB
import java.util.concurrent.ConcurrentHashMap

object NCRHelper {

    /**
     * Uses the same numeric id that initSdk passes to NApiConfig.newBuilder, so the two must stay
     * in step.
     */
    val api: NApiDelegate by lazy {
        NApiDelegate.getDelegate(789557456)
    }

    /**
     * Keyed by room id; filled lazily by getMessages and emptied by clearState.
     */
    val messagesByNcrId = ConcurrentHashMap<Long,MutableList<MessagePayload>>()

    /**
     * The cast throws if the delegate holds any other login logic; initSdk always installs an
     * NCRLoginLogicImp.
     */
    val loginLogic: NCRLoginLogicImp
        get() = api.getLoginLogic() as NCRLoginLogicImp


    /**
     * Test mode chooses the test-mode trust and client asset names and store passwords; otherwise
     * the other set is used.
     */
    private fun initSdk(application: BatApplication) {

        // 构造 ssl 校验的生成配置
        val sslConfig = NSslConfig.newBuilder().setTrustAssetName(
            if (AddressUtils.isDnsTestMode()) "batmsg.com.bks" else "guzhi.date.bks"
        ).setTrustPsd(
                if (AddressUtils.isDnsTestMode()) "TRUST_STORE_PASSWORD".toCharArray() else "TEST_STORE_PASSWORD".toCharArray()
            ).setClientAssetName(
                if (AddressUtils.isDnsTestMode()) "c.batmsg.com.bks" else "c.guzhi.date.bks"
            ).setClientPsd(
                if (AddressUtils.isDnsTestMode()) "CLIENT_STORE_PASSWORD".toCharArray() else "TEST_STORE_PASSWORD".toCharArray()
            ).build()

        val apiConfig = NApiConfig.newBuilder(789557456)
            .setRetryConfig(NSocketRetryConfig(true, -1, 2, true))
            .setIgnoreLoginApis(
                intArrayOf(
                    0x0001,  //1
                    0x0011,  //17
                    0x0101,  //257
                    0x0102,  //258
                    0x0390,   //912
                )
            )
            .setRequestSuccessCodes(
                longArrayOf(100, 200, 205, 206, 424, 428)
            )
            .setLoginLogic(NCRLoginLogicImp())
            .setClientProvider(NCRClientProviderImp())
            .setSslConfig(sslConfig)
            .build()

        NApiDelegate.init(application, apiConfig)
        // This runs after init, so the first lookup of api happens once the SDK is configured.
        api.setAutoLogin(false)
    }

    /**
     * Repeated calls return the same stored list, for example a first call for id 5 stores an
     * empty list and later calls for 5 return it.
     */
    fun getMessages(ncrId: Long): MutableList<MessagePayload> =
        messagesByNcrId.getOrPut(ncrId) { mutableListOf<MessagePayload>() }


    /**
     * Only gid, loc and tp are carried over; any other field of info is left at its default.
     */
    fun copyGroupInfo(info: PbGroupNB.GroupNBInfo): PbGroupNB.GroupNBInfo {
        return PbGroupNB.GroupNBInfo.newBuilder()
            .setGid(info.getGid())
            .setLoc(info.getLoc())
            .setTp(info.getTp())
            .build()
    }

    // ----------------------------------------------------
    // 停用&清除 nearby event chat room
    // ----------------------------------------------------
    fun clearState(needCloseSocket:Boolean = false) {
        // Reconnect, heartbeat and auto-login are turned off before disconnect so the delegate is
        // not asked to restore the link.
        if (needCloseSocket) {
            api.setAutoReconnect(false)
            api.setHeartBeatEnabled(false)
            api.setAutoLogin(false)
            api.disconnect()
            NCRMessageProcessor.release()
        }
        messagesByNcrId.clear()
        NCRLocationAndLoginManager.reset()
        NCRMessageProcessor.instance.resetRoom()
        // An empty marker makes isInNcrChat return false.
        SpHoldHelper.setNcrGrIn(emptyBytes())
    }

    /** Whether the user is in a nearby room (its info stays stored until [clearState]). */
    fun isInNcrChat(): Boolean = SpHoldHelper.getNcrGrIn().isNotEmpty()

    var cachedNotice: PbGroupNB.GroupNBGatewayNotice? = null
        private set

    fun setCachedNotice(ncNotice: PbGroupNB.GroupNBGatewayNotice? = null) {
        cachedNotice = ncNotice
    }

    /**
     * Bounds are inclusive and use server time, for example tms 1000 and tme 2000 give true at
     * 1500 or 2000 and false at 500 or 2500; a null notice, the default when nothing is cached,
     * gives false.
     */
    fun isNoticeActive(ncNotice: PbGroupNB.GroupNBGatewayNotice? = cachedNotice): Boolean {
        if (ncNotice == null) return false
        val nowMs = ServerSync.currentServerTime()
        if(nowMs > ncNotice.tme)
        return false
        return nowMs in ncNotice.tms..ncNotice.tme
    }

    fun initNearbyChatRoom(application: BatApplication) {
        // initSdk runs inside tryOrNullLogged, and its result is discarded.
        tryOrNullLogged { initSdk(application) }
    }
}
