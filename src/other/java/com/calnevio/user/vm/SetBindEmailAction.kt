package com.calnevio.user.vm

import com.calnevio.base.utils.SpUserHelper

/**
 * 绑定邮箱回调动作
 *
 * @property emailAddress 邮箱地址
 * @property viewModel 手机/邮箱解绑与重绑视图模型
 * @constructor 创建[SetBindEmailAction]实例
 */
internal class SetBindEmailAction(
    private val emailAddress: String,
    private val viewModel: PhoneEmailViewModule
) :
    () -> Unit {
    /**
     * Stores the address before posting true, so success is signalled only after the local update.
     */
    override fun invoke() {
        SpUserHelper.setEmail(emailAddress)
        viewModel.bindEmailResult.postValue(true)
    }
}
