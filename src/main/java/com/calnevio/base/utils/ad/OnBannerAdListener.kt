package com.calnevio.base.utils.ad

/**
 * 横幅广告监听接口
 * */
interface OnBannerAdListener : OnAdListener
