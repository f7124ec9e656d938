/*
 * Pulls the group configuration JSON and spreads its fields into SpHoldHelper, GroupConfig and
 * simulateAutoReply. After the service config is obtained, the first entry's cs string is parsed
 * once and handed to nine step functions. Each step is wrapped, so a missing key or bad type in
 * one step is logged without stopping the others. The ranking lists and the discover ad URL are
 * then read inline, each with its own fallback. Nothing is written when the response is not 200,
 * has no body or holds no entries, and a malformed cs string throws from the JSONObject
 * constructor, outside any wrapper.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.bean.serialize.GroupAddLimit
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.proxy.ServiceConfigProxy
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpHoldHelper
import org.json.JSONObject

/**
 * 拉取设置群配置
 */
internal suspend fun fetchGroupConfig(contactRepository: ContactRepository) {
    ServiceConfigProxy.obtainServiceConfig<GroupAddLimit>()

    val response = contactRepository.queryGroupConfig()
    if (response.code == 200 && response.body != null) {
        if (response.body!!.dataCount > 0) {

            val configContent = response.body!!.getData(0).cs
            LogUtils.v("当前拉取配置", configContent)


            val jsonObject = JSONObject(configContent)

            // Within a step, fields assigned before a throwing getJSONObject call keep their new
            // values, while later fields in that step keep their old ones.
            tryLogOrNull { groupConfigStep1(jsonObject) }
            tryLogOnly { groupConfigStep2(jsonObject) }
            tryLogOnly { groupConfigStep3(jsonObject) }
            tryLogOnly { groupConfigStep4(jsonObject) }
            tryLogOnly { groupConfigStep5(jsonObject) }
            tryLogOrNull {
                groupConfigStep6(jsonObject)
            }
            tryLogOrNull {
                groupConfigStep7(jsonObject)
            }
            tryLogOrNull { groupConfigStep8(jsonObject) }

            //群成员等级信息
            tryLogOrNull { groupConfigStep9(jsonObject) }

            // 是否支持等级排行
            try {
                // A missing or empty scorelists array stores [0], and so does any exception, so
                // this block never leaves gradeRankingShow empty; for example, [3,5] stores [3,5],
                // while non-numeric items become 0.
                val jsonArray = jsonObject.optJSONArray("scorelists")
                if (jsonArray != null) {
                    val ranks = ArrayList<Int>()
                    for (i in 0 until jsonArray.length()) {
                        ranks.add(jsonArray.optInt(i))
                    }
                    if (ranks.isEmpty()) {
                        ranks.add(0)
                    }
                    SpHoldHelper.gradeRankingShow = ranks
                } else {
                    SpHoldHelper.gradeRankingShow = listOf(0)
                }
            } catch (e: Exception) {
                SpHoldHelper.gradeRankingShow = listOf(0)
            }

            // 是否支持等级分数排行榜
            try {
                // Unlike scorelists, a missing or empty payscorelists stores an empty list rather
                // than [0].
                val ranks = ArrayList<Int>()
                val jsonArray = jsonObject.optJSONArray("payscorelists")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        ranks.add(jsonArray.optInt(i))
                    }
                }
                SpHoldHelper.scoreGradeRankShow = ranks
            } catch (e: Exception) {
                SpHoldHelper.scoreGradeRankShow = ArrayList()
            }

            try {
                // Only the first app entry whose pos starts with "discover", ignoring case, and
                // whose url is a network URL is kept. If no entry matches, the earlier
                // discoverAdUrl stays, while a missing adds or app object, or a non-object item,
                // clears it to empty.
                val jsonArray = jsonObject.getJSONObject("adds").getJSONArray("app")
                for (i in 0 until jsonArray.length()) {
                    val itemObject = jsonArray.getJSONObject(i)
                    val pos = itemObject.optString("pos", "")
                    val url = itemObject.optString("url", "")
                    if (pos.startsWith("discover", true) && FileApiUtil.isNetworkUrl(url)) {
                        SpHoldHelper.discoverAdUrl = url
                        break
                    }
                }
            } catch (e: Exception) {
                SpHoldHelper.discoverAdUrl = ""
            }
        }
    }
}

private fun groupConfigStep1(jsonObject: JSONObject) {
    with(jsonObject) {
        // Missing keys default to GROUP_CONFIG_UPLOAD_LIMIT for uploadAlbum and to 0x1f, all five
        // bits, for the three type masks, so an absent mask enables every type.
        SpHoldHelper.groupConfigUploadAlbum = optInt(
            "uploadAlbum",
            com.calnevio.base.bean.group.GroupConfig.GROUP_CONFIG_UPLOAD_LIMIT
        )
        SpHoldHelper.groupConfigGuide = restoreType(optInt("guidet", 0x1f))
        SpHoldHelper.groupConfigFriendLimit = restoreType(optInt("firendadd", 0x1f))
        SpHoldHelper.groupConfigGroupLimit = restoreType(optInt("grouped", 0x1f))
    }
}

private fun groupConfigStep2(jsonObject: JSONObject) {
    with(jsonObject) {
        SpHoldHelper.groupConfigMentionLimit = optInt("mention", 0)
        SpHoldHelper.groupConfigCodeLimit = optInt("codeuid", 0)
        com.calnevio.base.bean.group.GroupConfig.wMemberAuthCheck = optInt("allbiduin", 0)
        com.calnevio.base.bean.group.GroupConfig.wAdminAuthCheck = optInt("chairmanbiduin", 0)
        com.calnevio.base.bean.group.GroupConfig.wGroupPayAuth = optInt("allnewjoin", 0)
        com.calnevio.base.bean.group.GroupConfig.wPrivateAuthCheck = optInt("withdraw", 0)
        com.calnevio.base.bean.group.GroupConfig.wPrivateJoinLimit = optInt("newuiddayk", 0)
        com.calnevio.base.bean.group.GroupConfig.wPrivateJoinLimitTime = optInt("newuidjion", 0)
    }
}

private fun groupConfigStep3(jsonObject: JSONObject) {
    with(jsonObject) {
        // optInt already returns Int, so the toInt calls below leave the values unchanged; only
        // daytime is widened to Long.
        val daymin = optInt("daymin", 0) //群发消息间隔时间 秒
        val daytime = optInt("daytime", 0) //-- 群发时间 秒
        val daynumb = optInt("daynumb", 0) //-- 群发条数
        SpHoldHelper.groupConfigSendMsgLimit = daymin.toInt()
        SpHoldHelper.groupConfigSendMsgLimitTimeCount = daytime.toLong()
        SpHoldHelper.groupConfigSendMsgLimitCount = daynumb.toInt()
    }
}

private fun groupConfigStep4(jsonObject: JSONObject) {
    with(jsonObject) {
        SpHoldHelper.groupConfigSayLimit = optInt("daysay", 0)
    }
}

private fun groupConfigStep5(jsonObject: JSONObject) {
    // simulateAutoReply is a top-level property of this package, and it becomes false when
    // rebotopen is absent.
    simulateAutoReply = jsonObject.optBoolean("rebotopen", false)
}

private fun groupConfigStep6(jsonObject: JSONObject) {
    with(jsonObject) {
        SpHoldHelper.groupConfigShareLimit = optInt("daystrans", 0)
    }
}

private fun groupConfigStep7(jsonObject: JSONObject) {
    // The three nested objects are read with getJSONObject. A missing send-red-envelope-conf
    // aborts the whole step, while a missing grab or group-msg object leaves only the fields after
    // it untouched.
    SpHoldHelper.groupConfigSendRedPacketLimit =
        jsonObject.getJSONObject("send-red-envelope-conf").optInt("cloudblood", 0)
    val l =
        jsonObject.getJSONObject("grab-red-envelope-conf").optInt("gainbloodmax", 0).toLong()
    SpHoldHelper.singleRedPacketGrabMax = l
    // A grab maximum of zero or less, including a missing gainbloodmax key, falls back to
    // SpSgcHelper.singleRedPacketGrabMax.
    if (l <= 0) {
        SpHoldHelper.singleRedPacketGrabMax = SpSgcHelper.singleRedPacketGrabMax
    }
    SpHoldHelper.groupConfigGroupMsgLimit =
        jsonObject.getJSONObject("group-msg-conf").optInt("groupmsg", 0)
}

private fun groupConfigStep8(jsonObject: JSONObject) {
    with(jsonObject) {
        SpHoldHelper.redPacketSetLimit = optInt("redpackset", 0)
        SpHoldHelper.redPacketNeedBalance = optInt("redmoney", 0).toLong()
        SpHoldHelper.redPacketGroupOnline = optInt("groupcloudnodes", 0)
    }
}

private fun restoreType(type: Int): List<Int> {
    // Maps each set bit of the mask to a GroupConfig type constant in fixed order: 0x1 username,
    // 0x2 user id, 0x4 bot id, 0x8 group name and 0x10 group id. For example, 0x5 gives
    // [TYPE_USERNAME, TYPE_BOTID], 0 gives an empty list, and higher bits are ignored.
    val list = mutableListOf<Int>()
    if (type and 0x1 == 0x1) list.add(com.calnevio.base.bean.group.GroupConfig.TYPE_USERNAME)
    if (type and 0x2 == 0x2) list.add(com.calnevio.base.bean.group.GroupConfig.TYPE_USERID)
    if (type and 0x4 == 0x4) list.add(com.calnevio.base.bean.group.GroupConfig.TYPE_BOTID)
    if (type and 0x8 == 0x8) list.add(com.calnevio.base.bean.group.GroupConfig.TYPE_GROUPNAME)
    if (type and 0x10 == 0x10) list.add(com.calnevio.base.bean.group.GroupConfig.TYPE_GROUPID)
    return list
}

private fun groupConfigStep9(jsonObject: JSONObject) {
    // No key in this step is read with a get call, so a missing field only yields 0 for its
    // setting.
    SpHoldHelper.groupConfigAdminLimit = jsonObject.optInt("maxadmincount", 0)

    // 禁止护法和队长进行等级变更的最大值
    SpHoldHelper.groupConfigAdmLevelLimit = jsonObject.optInt("admslimitedit", 0)

    // 禁止护法和队长进行等级分数变更的最大值
    SpHoldHelper.groupConfigAdmScoreLevelLimit = jsonObject.optInt("admsscorelimitedit", 0)
}
