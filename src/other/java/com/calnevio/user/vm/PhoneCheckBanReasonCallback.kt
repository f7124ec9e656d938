package com.calnevio.user.vm

/**
 * phoneCheck 的 disposeBanReason 回调：将 banReason 写入 LiveData。
 */
internal class PhoneCheckBanReasonCallback(
    private val viewModel: RegisterLoginVM
) : (Long, String) -> Unit {
    override fun invoke(disableEt: Long, banReason: String) {
        viewModel.banReasonLiveData.postValue(Pair(disableEt, banReason))
    }
}
