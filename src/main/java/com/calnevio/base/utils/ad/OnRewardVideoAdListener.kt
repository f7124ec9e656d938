package com.calnevio.base.utils.ad

/**
 * 激励视频广告监听接口
 * */
interface OnRewardVideoAdListener : OnAdListener {
    /** 激励视频广告加载成功 */
    fun onRewardVideoAdLoad() {}

    /** 激励视频广告缓存成功 */
    fun onRewardVideoAdLoadCached() {}

    /** 激励视频关闭回调 */
    fun onRewardVideoClose() {}

    /** 激励视频错误回调 */
    fun onRewardVideoError() {}

    /** 激励视频开始播放回调 */
    fun onRewardVideoPlayStart() {}

    /** 奖励验证回调 */
    fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, customData: Any?)
}
