package com.calnevio.base.view.sign

/**
 * NONE is the state SignView starts in, and updateState draws nothing for it.
 */
enum class SignState {
    //漏签 今日未签到 今日已签到 未来天 未来7天 网络签到成功 广告签到成功
    NONE, LEAK, SIGNED, TODAY_NOTSIGN, TODAY_SIGNEN, SUNDAY_SIGNEN, FUTURE, FUTURE_SEVEN, NETSIGNSUCCESS, VIDEOSIGNSUCCESS3,
    REWARD_RECEIVE, REWARD_RECEIVED,
    SHARE_NO_COUPON,SHARE_COUPON,SHARE_COUPON_INFO,BOTTLE_COUPON
}
