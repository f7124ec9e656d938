/*
 * Describes the app and device and converts them into a Basic record. toBasic packs three booleans
 * into one flags value. It fills the remaining fields from this object plus values HawkEye
 * supplies at call time: secondChannel, the report interval, the session timeout and the SDK
 * version. appKey, romVersion and systemVersionCode are not passed to Basic.
 */
package com.calnevio.data.hawkeye

import com.calnevio.data.hawkeye.data.Basic

data class Device(
    val uniqueId: String,
    val appKey: String,
    val appVersionName: String,
    val appVersionCode: Int,
    val channelId: String,
    val manufacturer: String,
    val phoneModel: String,
    val romSystem: String,
    val romVersion: String,
    val systemVersion: String,
    val systemVersionCode: Int,
    val network: String,
    val service: String,
    val isSimulator: Boolean,
    val isRoot: Boolean,
    val isPad: Boolean
) {

    fun toBasic(): Basic {
        // bit 0: simulator, bit 1: root, bit 2: pad
        val simulateValue = if (isSimulator) 1L else 0L

        val rootValue = if (isRoot) 2L else 0L

        val padValue = if (isPad) 4L else 0L
        // A rooted pad that is not a simulator gives 0 or 2 or 4 = 6.
        val flags = simulateValue or rootValue or padValue
        // The arguments are positional, so their order must follow Basic's parameter list.
        return Basic(
            uniqueId,
            appVersionName,
            appVersionCode,
            channelId,
            HawkEye.config.secondChannel,
            phoneModel,
            manufacturer,
            romSystem,
            systemVersion,
            network,
            service,
            flags,
            HawkEye.readReportInterval(),
            HawkEye.readSessionTimeout(),
            HawkEye.readSdkVersion()
        )
    }

    /**
     * Prints every field on its own tab-indented line instead of the data-class single-line form.
     */
    override fun toString(): String {
        return "Device:{\n\tuniqueID = $uniqueId" +
                "\n\tappKey = $appKey" +
                "\n\tappVersionName = $appVersionName" +
                "\n\tappVersionCode = $appVersionCode" +
                "\n\tchannelID = $channelId" +
                "\n\tmanufacturer = $manufacturer" +
                "\n\tphoneModel = $phoneModel" +
                "\n\tromSystem = $romSystem" +
                "\n\tromVersion = $romVersion" +
                "\n\tsystemVersion = $systemVersion" +
                "\n\tsystemVersionCode = $systemVersionCode" +
                "\n\tnetwork = $network" +
                "\n\tservice = $service" +
                "\n\tisSimulator = $isSimulator" +
                "\n\tisRoot = $isRoot" +
                "\n\tisPad = $isPad" +
                "\n}"
    }
}
