/*
 * Holds shared constants: route paths for screens, HTTP header names and a key, an error code,
 * file suffixes and a base URL.
 */
package com.fennenex.lib_ganghood.common

/**
 * Every route path here starts with /GangHood except splashRoute, which begins with /lib_gangHood,
 * so the routes do not share a single prefix.
 */
object NContacts {

    //启动页
    const val splashRoute = "/lib_gangHood/SplashActivity"
    //完善信息
    const val completeInfoRoute = "/GangHood/CompleteInfo"
    //聊天会话页
    const val conversationRoute = "/GangHood/conversation"



    //head页
    const val headRoute = "/GangHood/head"

    //学院详情
    const val schoolDetailsRoute = "/GangHood/SchoolDetails"
    //在线人
    const val onlinePlayersRoute = "/GangHood/OnlinePlayers"
    //选择聊天室
    const val chooseChatRoomRoute = "/GangHood/ChooseChatRoom"
    //选择目标
    const val selectTargetRoute = "/GangHood/SelectTarget"
    //任务详情
    const val taskInfoRoute = "/GangHood/TaskInfo"

    //铁匠铺详情
    const val blacksmithShopDetailsRoute = "/GangHood/BlacksmithShopDetails"
    //药房详情
    const val pharmacyDetailsRoute = "/GangHood/PharmacyDetails"
    //学习技巧详情
    const val studySkillDetailsRoute = "/GangHood/StudySkillDetails"



    /**
     * Accept is the standard HTTP header name; Files-Meta is a custom header name.
     */
    const val filesMetaHeader = "Files-Meta"
    const val acceptHeader = "Accept"
    const val needModifyUrlKey = "needModifyUrl"

    // 错误code
    const val errorCode = -11001

    /**
     * Both suffixes include the leading dot, so they can be appended directly to a base file name.
     */
    const val jpgSuffix = ".jpg"
    const val amrSuffix = ".amr"


   const val baseUrl = "http://10.10.1.90"
}
