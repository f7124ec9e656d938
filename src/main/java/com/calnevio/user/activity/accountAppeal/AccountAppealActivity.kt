/*
 * Lets a banned user file an appeal. The ban id comes from the "batId" extra and is stored in the
 * view model, which also feeds the title. A three-slot media picker is set up through the base
 * report activity. On submit, the validated text and the picked media go to appealCreate. The
 * result LiveData closes the loading dialog, and on success it opens the result screen for the
 * same ban id and closes this one. Leaving through the title bar clears the stored ban uid and
 * logs out.
 */
package com.calnevio.user.activity.accountAppeal

import com.calnevio.base.utils.UserHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.work.report.BaseReportActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAccountReportBinding
import com.calnevio.user.vm.AccountAppealVM
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/user/AccountAppealActivity")
class AccountAppealActivity: BaseReportActivity<ActivityAccountReportBinding>() {

    @InjectVm
    private lateinit var mViewModel: AccountAppealVM

    override fun initEvent() {
        initTitleBar(binding.titleBar) {
            RegisterLoginVM.updateBanUid(0L)
            UserHelper.logout()
        }

        binding.submitTv.singleClick {
            // A submit happens only when the input passes checkValidDefault. The loading dialog
            // shown here is closed by whichever observer answers, the error one or the result one.
            if (binding.inputView.checkValidDefault(emptyToastStr = getString(R.string.account_content_hint))) {
                loadingDialog?.show()
                mViewModel.appealCreate(binding.inputView.etStr, mAdapter.getMediaList())
            }
        }
    }

    override fun initView() {
        // An absent extra leaves banXid empty. The same value is later passed to the result screen
        // on success.
        mViewModel.banXid = intent.getStringExtra("batId") ?: ""
        binding.titleBar.setTitleText("${UiUtil.formatString(R.string.bat_id_format, mViewModel.banXid)}${UiUtil.getString(R.string.appeal_str)}")

        initAdapter(binding.picAddRv, 3)
    }

    override fun observeLiveData() {
        mViewModel.run {
            errorLiveData.observeInFront {
                dismissLoadingDialog()
                showError(it)
            }

            appealCreateLiveData.observeInFront {
                dismissLoadingDialog()
                // A false result only closes the dialog and leaves the user on the form.
                if (it) {
                    showToast(R.string.operate_success)
                    ArouterUtils.openAccountAppealResult(banXid)
                    finish()
                }
            }
        }
    }

    override fun createBinding(): ActivityAccountReportBinding =
            ActivityAccountReportBinding.inflate(layoutInflater)
}
