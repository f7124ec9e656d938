/*
 * Holds process-wide voice call state: the latest voip info and auth, a peer-to-peer call status,
 * and a two-entry STUN/TURN host list. Most setters are private, so outside code changes these
 * only through updateVoipInfo, resetHostInfos and updateP2pStatus; rtcActive is freely writable.
 * updateVoipInfo picks host credentials from auth first, then from user data embedded in voipInfo,
 * then from defaults.
 */
package com.dorlarix.basic.constans

import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.im.PbMeta.MsgVoipUserData
import com.dorlarix.im.PbMeta.VoipHostInfo
import com.dorlarix.im.PbMsg.MsgVoipAuth
import com.dorlarix.im.PbMsg.MsgVoipInfo

object RTCConstants {

    /**
     * updateP2pStatus relies on this declaration order through ordinal, so reordering the
     * constants changes which transitions are allowed.
     */
    enum class P2pStatus {
        NONE, IN_CALL, IN_CALL_UNUNITED, CALLING
    }

    var rtcActive: Boolean = false

    var voipInfo: MsgVoipInfo? = null
        private set

    var voipAuth: MsgVoipAuth? = null
        private set

    var p2pStatus = P2pStatus.NONE
        private set

    var stunServer = "stun:stunturn.example:3478"
        private set

    var turnServer = "turn:stunturn.example:3478"
        private set

    /**
     * Must stay below stunServer and turnServer, because object properties initialize top to
     * bottom and defaultHostInfos reads both.
     */
    var hostInfos = defaultHostInfos()
        private set

    /**
     * Builds a fresh two-entry array from the current stunServer and turnServer with shared
     * credentials. STUN is at index 0 and TURN at index 1, the same order every branch of
     * updateVoipInfo produces.
     */
    private fun defaultHostInfos() = arrayOf(
            VoipHostInfo.newBuilder().setHost(stunServer).setName("voip_user").setPwd("<TURN_PASSWORD>").build(),
            VoipHostInfo.newBuilder().setHost(turnServer).setName("voip_user").setPwd("<TURN_PASSWORD>").build()
        )

    fun resetHostInfos() {
        hostInfos = defaultHostInfos()
    }

    fun updateVoipInfo(voipInfo: MsgVoipInfo?, auth: MsgVoipAuth) {
        this.voipInfo = voipInfo
        this.voipAuth = auth
        // voipInfo and voipAuth are stored before the host list is built, so they are kept even
        // when parsing fails and the defaults are used.
        hostInfos = try {
            // Auth credentials are used only when both stun and turn are present. If either is
            // missing, the user data in voipInfo is tried instead.
            if (auth.stun.isEmptyOrNull() || auth.turn.isEmptyOrNull()) {
                if (voipInfo != null) {
                    // parseFrom throws on a malformed payload, and the catch below then returns
                    // the defaults.
                    val userData: MsgVoipUserData = MsgVoipUserData.parseFrom(voipInfo.ud)
                    if (userData.stun.host.isEmptyOrNull() || userData.turn.host.isEmptyOrNull()) {
                        defaultHostInfos()
                    } else {
                        arrayOf(
                            VoipHostInfo.newBuilder()
                                .setHost(userData.stun.host)
                                .setName(userData.stun.name)
                                .setPwd(userData.stun.pwd)
                                .build(),
                            VoipHostInfo.newBuilder()
                                .setHost(userData.turn.host)
                                .setName(userData.turn.name)
                                .setPwd(userData.turn.pwd)
                                .build()
                        )
                    }
                } else defaultHostInfos()
            } else {
                // Both hosts share auth's single name and password, while the user-data branch
                // takes credentials per host.
                arrayOf(
                    VoipHostInfo.newBuilder().setHost(auth.stun).setName(auth.name).setPwd(auth.pwd)
                        .build(),
                    VoipHostInfo.newBuilder().setHost(auth.turn).setName(auth.name).setPwd(auth.pwd)
                        .build()
                )
            }
        } catch (e: Exception) {
            defaultHostInfos()
        }
    }


    /**
     * Status moves only forward. NONE always resets it, CALLING holds until a reset, and any other
     * update applies only at an equal or higher ordinal. For example, from IN_CALL_UNUNITED (2),
     * IN_CALL (1) is ignored but CALLING (3) is applied.
     */
    fun updateP2pStatus(status: P2pStatus) {
        if (status == P2pStatus.NONE) {
            p2pStatus = P2pStatus.NONE
            return
        }
        if (p2pStatus == P2pStatus.CALLING) {
            return
        }
        if (status.ordinal >= p2pStatus.ordinal) {
            p2pStatus = status
        }
    }

}
