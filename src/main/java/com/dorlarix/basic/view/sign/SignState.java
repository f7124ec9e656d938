package com.dorlarix.basic.view.sign;

/**
 * States a sign-in day cell or a reward or coupon action can take, covering past days, today and
 * future days.
 */
public enum SignState {
    //未设置
    NONE,

    //今天以前漏签
    LEAK,

    //今天以前已签
    SIGNED,

    //今天未签
    TODAY_NOTSIGN,
    //今天已签
    TODAY_SIGNEN,


    //周日已签
    SUNDAY_SIGNEN,
    //未来天数
    FUTURE,
    //未来第七天
    FUTURE_SEVEN,

    NETSIGNSUCCESS,

    //视频签到成功三次  领取奖励
    VIDEOSIGNSUCCESS3,

    //领取奖励
    REWARD_RECEIVE,
    //已领取
    REWARD_RECEIVED,

    //看视频可领取优惠券
    SHARE_NO_COUPON,
    //领取优惠券
    SHARE_COUPON,
    SHARE_COUPON_INFO,

}
