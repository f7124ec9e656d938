/*
 * vivo entry activity for notification taps; it inherits all its handling from PushLaunchActivity.
 */
package com.calnevio.push.vivo

import com.calnevio.push.PushLaunchActivity

class VivoNotificationLaunchActivity : PushLaunchActivity()
