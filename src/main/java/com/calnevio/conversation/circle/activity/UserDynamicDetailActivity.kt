/*
 * Detail screen for a user's dynamic, built on CircleDynamicDetailBaseActivity with
 * UserDynamicDetailVM as its view model. finishOrBack simply closes the activity.
 */
package com.calnevio.conversation.circle.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.conversation.circle.vm.UserDynamicDetailVM
import com.dorlarix.basic.annotation.InjectVm

@Route(path = "/conversation/UserDynamicDetailActivity")
class UserDynamicDetailActivity : CircleDynamicDetailBaseActivity() {

    @Suppress("unused")
    @InjectVm
    private lateinit var vm: UserDynamicDetailVM

    /**
     * Returns the injected vm, so reading it before injection throws a lateinit error.
     */
    override val viewModel: UserDynamicDetailVM get() = vm

    override fun initListeners() {
        super.initListeners()
    }

    override fun initData() {
        super.initData()
    }

    override fun finishOrBack() {
        finish()
    }

    override fun onAvatarClick(userId: Long) {
        TODO("Not yet implemented")
    }

    override fun openUserProfile(userId: Long) {
    }
}
