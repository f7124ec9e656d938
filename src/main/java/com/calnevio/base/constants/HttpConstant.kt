/*
 * Holds a process-wide singleton with mutable session values (user id, server time offset, token,
 * signed basic info) next to fixed web addresses. Most page addresses are built by appending a
 * path to baseUrl, so changing baseUrl moves all of them together. The user protocol and privacy
 * policy addresses instead pick among three hosts from FeatureUtil flags. Every val here is
 * computed once, when the object is first touched, and keeps that value for the rest of the
 * process.
 */
package com.calnevio.base.constants

import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.im.PbUser

object HttpConstant {

    /** This object, for callers that write `instance`. */
    val instance get() = this
    /**
     * userId, serverTimeOffset and token are plain vars with no checks, so any caller can
     * overwrite them; they start at zero and an empty string.
     */
    var userId: Long = 0
    var serverTimeOffset: Long = 0

    /**
     * Generated once at object initialization from 16 random characters, then reused unchanged for
     * the whole process rather than regenerated per use.
     */
    val nonce: String = SimpleUtils.randomString(16) // 一次性随机字符串

    var token: String = ""

    val baseUrl: String = "https://www.mainsite.example"
    val payUrl: String = "https://www.paysite.example/pay/"


    /**
     * Null until some caller assigns a response, so readers must handle null.
     */
    var basicInfo: PbUser.UserBasicInfoSignQueryResponse? = null

    private val shareHtmlUrl: String = baseUrl + "/share/share.html" //  分享app页面（添加用户）
    val shareUrl: String = baseUrl + "/share/share.html" // 邀请码

    val helpCenterUrl: String = "${baseUrl}/helpcenter/html/help.html" //  帮助中心

    /**
     * isBatApp is tested before isMobWebApp, so if both flags are true the baseUrl page wins; the
     * last address applies only when neither flag is set.
     */
    val userProtocolUrl: String = if (FeatureUtil.isBatApp()) "$baseUrl/userprotocol.html"
    else if (FeatureUtil.isMobWebApp()) "https://m.altsite.example/userprotocol.html"
    else "https://www.appsite.example/miyu/userprotocol.html" //  用户协议


    /**
     * Same branch order as userProtocolUrl, but the second branch stays on baseUrl with a
     * different page name.
     */
    val privacyPolicyUrl: String = if (FeatureUtil.isBatApp()) "$baseUrl/Agreement/privacy.html"
    else if (FeatureUtil.isMobWebApp()) "$baseUrl/Agreement/privacy-v.html"
    else "https://www.appsite.example/miyu/privacy.html" // 隐私政策
    val collectInfoUrl: String = "$baseUrl/Agreement/collect.html" // 收集信息拓展
    val thirdPartySharingUrl: String = "$baseUrl/Agreement/shared.html" // 第三方信息共享
    val growthSystemUrl: String = "$baseUrl/GrowthSystem/index.html"        //  成长体系 h5页面
    val privilegeContrastUrl: String = "$baseUrl/privilegeContrast/home.html"        //  vip特权h5页面
    val activityRuleUrl: String = "$baseUrl/activityRule/home.html"        //  vip规则h5页面
    val groupRulesUrl: String = "$baseUrl/crules/groupsi.html"        //  群规h5页面

    val pointsRulesUrl: String = "$baseUrl/crules/points.html"        //  积分管理h5页面
    val lotteryRulesUrl: String = "$baseUrl/lotteryRules/rules.html"        //  天天抽奖规则h5页面

    val rankingRuleUrl: String = "$baseUrl/realname/rankingitg.html"        //  排行规则h5页面
    val invitationRuleUrl: String = "$baseUrl/Invitationrule/rule.html"        //  邀请函规则页
    /**
     * The language and OS query values are fixed, so every caller gets the Chinese Android
     * variant.
     */
    val vipAgreementUrl: String = "$baseUrl/Agreement/Vipagreement.html?lg=zh&os=android"

    val prettyNumberServiceUrl: String =
        "$baseUrl/Agreement/PrettyNumberServiceagreement.html?lg=zh&os=android"        // 靓号服务协议

    val prettyNumberAgreementUrl: String =
        "$baseUrl/Agreement/PrettyNumberagreement.html?lg=zh&os=android"
    val securityUrl: String = baseUrl + "/security"

    val rmdActivitiesUrl: String = "$baseUrl/rmdactivities/#/"

    val couponRulesUrl: String = "$baseUrl/crules/couponrules.html"        // 优惠券规则
    val asdesUrl: String = "$baseUrl/asdes/asdes.html"

    val circleAgreementUrl: String = "$baseUrl/circleagreement/circleagreement.html"

    val realNameUrl: String = "$baseUrl/realname/realname.html"

    val chatroomRuleUrl: String = "$baseUrl/chatroom/chatroom-rule.html"

    val privilegeComparedUrl: String = "$baseUrl/privilegeContrast/compared.html"

    /** The web page to fetch the app from when the in-app download fails: the main site. */
    fun getDownloadWebUrl(): String = baseUrl
}
