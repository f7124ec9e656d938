/*
 * Clears the circle red dot, then routes to either the guide screen or the main circle screen.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.utils.ArouterUtils

suspend fun updateCircleSetting(activity: ConversationGroupSettingActivity, circleSeti: Int) {
    activity.binding.circleView.setRedPointShow(false)
    // A value of zero picks the guide; any other value picks the main screen.
    if (circleSeti == 0) {
        ArouterUtils.openGuideAnimationCircle(activity.groupId, activity.adapterItemCountOf)
    } else {
        ArouterUtils.openGroupCircleMain(activity.groupId)
    }
}
