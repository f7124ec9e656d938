/*
 * OPPO entry activity for notification taps; it inherits all its handling from PushLaunchActivity.
 */
package com.calnevio.push.oppo

import com.calnevio.push.PushLaunchActivity

class OppoNotificationLaunchActivity : PushLaunchActivity()
