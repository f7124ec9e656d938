/*
 * Huawei entry activity for notification taps; it inherits all its handling from
 * PushLaunchActivity.
 */
package com.calnevio.push.huawei

import com.calnevio.push.PushLaunchActivity

class HuaweiNotificationLaunchActivity : PushLaunchActivity()
