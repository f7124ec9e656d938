/*
 * Burn-after-read callbacks; empty default bodies let implementers override only the one they
 * need.
 */
package com.calnevio.base.broadcast.setting

/**
 * 阅后即焚设置监听接口
 *
 */
interface BurnSettingListener {

  fun onBurnAfterReadChanged(switchBurn: Int) {}

  fun onBurnTimeChanged(uid: Long, seconds: Int) {}
}
