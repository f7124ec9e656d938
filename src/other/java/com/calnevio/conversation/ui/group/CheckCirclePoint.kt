/*
 * Shows or hides the circle row's red dot according to hasNew.
 */
package com.calnevio.conversation.ui.group

suspend fun checkCirclePoint(activity: ConversationGroupSettingActivity, hasNew: Boolean) {
    activity.binding.circleView.setRedPointShow(hasNew)
}
