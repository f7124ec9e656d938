/*
 * Converts protocol buffer role messages into the app's UserInfo, and builds the login-related
 * messages from the stored user and account. Most builders read UserConfig or LoginSignConfig
 * again on every call and fall back to an empty string, 0 or -1 when nothing is stored.
 * jiangHuSignInfo instead requires a stored account. Extension data travels as UTF-8 JSON inside a
 * ByteString, decoded by parseExt and encoded by extToJson.
 */
package com.fennenex.lib_ganghood.net

import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhMsg
import com.calnevio.jh.PbjhTypes
import com.calnevio.jh.PbjhUser
import com.calnevio.socket.direct.surface.NApiDelegate
import com.fennenex.lib_ganghood.LoginSignConfig
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.conversation.bean.NmsgExt
import com.fennenex.lib_ganghood.conversation.bean.UserInfo
import com.fennenex.lib_ganghood.md5
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.ByteString

object MessageTools {

    fun toUserInfo(role: Hall.EntityDataModel, ext: NmsgExt): UserInfo {
        return UserInfo(
            uid = role.id.toLong(),
            name = role.nickname,
            avatar = role.logo,
            isMonster = role.ismonster == 1,
            ext = ext
        )
    }

    /**
     * ext is null here whenever role.ext is empty or not valid NmsgExt JSON, because parseExt
     * swallows the failure.
     */
    fun toUserInfoFromMsg(role: PbjhMsg.MsgContentJhRole): UserInfo {
        return UserInfo(
            uid = role.uid,
            name = role.name,
            avatar = role.avatar,
            ext = parseExt(role.ext)
        )
    }

    /**
     * Only the name is set; with no stored user it is the empty string.
     */
    fun createRoleInfo(): PbjhUser.CreateRoleInfo {

        return PbjhUser.CreateRoleInfo.newBuilder()
                .setName(UserConfig.getUser()?.nickname ?: "")
                .build()
    }

    /**
     * device carries the app uid as text, and deviceId falls back to empty when no account is
     * stored.
     */
    fun loginDeviceInfo(): PbjhUser.UserLoginDeviceInfo {
        return PbjhUser.UserLoginDeviceInfo.newBuilder()
                .setChannel("xxx")
                .setDevice(AppUtils.getAppUid().toString())
                .setOs(18)
                .setVersion(AppUtils.getAppVersionName())
                .setDeviceId(LoginSignConfig.getAccount()?.imei ?: "").build()
    }

    /**
     * Returns the same fixed coordinates and labels on every call, independent of user state.
     */
    fun location(): PbjhTypes.Location {
        return PbjhTypes.Location.newBuilder()
                .setLatitude(0.0)
                .setLongitude(0.0)
                .setAddr("xx")
                .setName("ddd").build()
    }

    /**
     * With no stored user this yields uid 0, empty avatar and name, and gender -1.
     */
    fun basicInfo(): PbjhUser.UserBasicInfo {
        return PbjhUser.UserBasicInfo.newBuilder()
                .setUid(UserConfig.getUser()?.id?.toLong() ?: 0L)
                .setAvatar(UserConfig.getUser()?.logo ?: "")
                .setGender(UserConfig.getUser()?.sex ?: -1)
                .setName(UserConfig.getUser()?.nickname ?: "").build()
    }

    /**
     * The sign is a constant UTF-8 string; bid is the stored user's id, or 0 if none.
     */
    fun batSignInfo(): PbjhUser.UserLoginBatSign {
        return PbjhUser.UserLoginBatSign.newBuilder()
                .setSign(ByteString.copyFromUtf8("dgyhhhhfrddddffrffff"))
                .setBid(UserConfig.getUser()?.id?.toLong() ?: 0L).build()
    }

    /**
     * Each field re-reads the account and asserts it is non-null, so calling this with no stored
     * account throws a NullPointerException.
     */
    fun jiangHuSignInfo(): PbjhUser.UserLoginJiangHuSign {

        return PbjhUser.UserLoginJiangHuSign.newBuilder()
                .setSign(LoginSignConfig.getAccount()!!.code)
                .setTm(LoginSignConfig.getAccount()!!.time)
                .setNonce(LoginSignConfig.getAccount()!!.rstr).build()
    }

    /**
     * The code is the md5 of "T" + token + "T" + time + "I" + imei. For example, token abc, time 5
     * and imei 9 hash the text TabcT5I9. With no account, the text null takes the imei's place.
     */
    fun uidAutoCodeInfo(time: Long): PbjhUser.UserLoginUidAutoCode {
        return PbjhUser.UserLoginUidAutoCode.newBuilder()
                .setCode(("T" + NApiDelegate.getDelegate().token + "T" + time + "I" + LoginSignConfig.getAccount()?.imei).md5())
                .setUid(UserConfig.getUser()?.id?.toLong() ?: 0L).build()
    }

    //解析扩展属性
    fun parseExt(ext: ByteString): NmsgExt? {
        // Any exception from decoding or JSON parsing is swallowed and null is returned. An empty
        // ByteString gives an empty string, which Gson also parses to null.
        var msgExt: NmsgExt? = null
        try {
            msgExt = GsonUtils.fromJson(ext.toStringUtf8(), NmsgExt::class.java)
        } catch (ignore: Exception) {

        }
        return msgExt

    }

    fun extToJson(ext: NmsgExt): String {
        var result: String
        // A serialization failure returns an empty string instead of throwing.
        try {
            result = GsonUtils.toJson(ext)
        } catch (ignore: Exception) {
            result = ""
        }
        return result
    }
}
