/*
 * Group circle detail screen: it reuses `CircleDynamicDetailBaseActivity` and supplies the
 * injected `GroupCircleDetailViewModel` as its view model.
 */
package com.calnevio.conversation.circle.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.circle.vm.GroupCircleDetailViewModel
import com.dorlarix.basic.annotation.InjectVm

@Route(path = "/conversation/GroupCircleDetailActivity")
class GroupCircleDetailActivity2 : CircleDynamicDetailBaseActivity() {

    @InjectVm
    private lateinit var vm: GroupCircleDetailViewModel

    override val viewModel get() = vm

    override fun initListeners() {
        super.initListeners()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Closes the screen outright, with no other back navigation.
     */
    override fun finishOrBack() {
        finish()
    }

    /**
     * When comments are enabled, tapping a user opens their member info within `vm.groupId`;
     * otherwise it opens the general user info screen.
     */
    override fun openUserProfile(userId: Long) {
        if (isCommentEnabled) {
            ArouterUtils.toGroupMemberInfo(groupId = vm.groupId, userId = userId)
        } else {
            ArouterUser.jumpUserInfo(userId, 547)
        }
    }

}
