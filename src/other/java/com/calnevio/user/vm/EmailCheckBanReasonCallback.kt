package com.calnevio.user.vm

/**
 * emailCheck 的 disposeBanReason 回调：将 banReason 写入 LiveData。
 */
internal class EmailCheckBanReasonCallback(
    private val viewModel: RegisterLoginVM
) : (Long, String) -> Unit {
    override fun invoke(disableEt: Long, banReason: String) {
        // postValue delivers later on the main thread; rapid posts may collapse.
        viewModel.banReasonLiveData.postValue(Pair(disableEt, banReason))
    }
}
