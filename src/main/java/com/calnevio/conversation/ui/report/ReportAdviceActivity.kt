/*
 * Collects an advice report from three input fields and attached media, guards submission behind a
 * swipe verification and sends it through ReportViewModel. The commit button validates fields in
 * order and then starts the verification. Only the verification's success callback calls
 * adviceReport. The outcome returns through the two LiveData observers, which close the loading
 * dialog either way. A true result shows a toast and closes the screen.
 */
package com.calnevio.conversation.ui.report

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.imgcode.SwipeVerificationCodeEngine
import com.calnevio.base.imgcode.SwipeVerificationCodeHelper
import com.calnevio.base.work.report.BaseReportActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityReportAdviceBinding
import com.calnevio.conversation.ui.report.model.ReportViewModel
import com.blankj.utilcode.util.DeviceUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.im.PbSign
import java.util.regex.Pattern

@Route(path = "/conversation/ReportAdviceActivity")
class ReportAdviceActivity : BaseReportActivity<ActivityReportAdviceBinding>() {

    @InjectVm
    private lateinit var viewModel: ReportViewModel

    override fun createBinding(): ActivityReportAdviceBinding {
        return ActivityReportAdviceBinding.inflate(layoutInflater)
    }


    override fun initView() {
        // Media added through this list are read later with mAdapter.getMediaList() when the
        // report is sent.
        initAdapter(binding.picAddRv, 3, false)
    }


    override fun observeLiveData() {
        // An error also ends the loading dialog shown in onSuccess and leaves the form open for
        // another attempt.
        viewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }
        viewModel.adviceReportLiveData.observeInFront {
            dismissLoadingDialog()
            // A false result only hides the dialog, and the screen stays open.
            if (it) {
                showToast(R.string.advice_commit_success)
                finish()
            }
        }
    }

    override fun initEvent() {
        setupTitleBar(binding.reportTitle)
        binding.tvCommit.forbidAccessibility()
        binding.tvCommit.setOnClickListener {
            val clickTime = System.currentTimeMillis()
            // Clicks within 800 ms of the last accepted one are ignored unless the button is
            // Checkable. For example, with clicks at 0 ms and 500 ms only the first runs. A third
            // click at 1000 ms runs again, because 1000 minus 0 exceeds 800.
            if (clickTime - binding.tvCommit.getLastClickTime() > 800 || binding.tvCommit is Checkable) {
                binding.tvCommit.setLastClickTime(clickTime)
                // Fields are checked in order, and the first invalid one stops the chain with its
                // own empty-field message.
                if (binding.inputBid.checkValid(emptyToastStr = getString(R.string.advice_account_title_empty))) {
                    if (binding.inputEmail.checkValid(emptyToastStr = getString(R.string.advice_account_email_hint))) {
                        if (binding.inputView.checkValid(emptyToastStr = getString(R.string.advice_report_img_tip_hint))) {
                            submitReport()
                        }
                    }
                }
            }
        }
    }

    /**
     * Example of the device number: an identifier a1b2c3d4e5f6g7h8i9j0 becomes 1234567890 once
     * non-digits are removed, then 123456789.
     */
    private fun submitReport() {
        // first nine digits of the device identifier
        val device =
            Pattern.compile("[^0-9]").matcher(DeviceUtils.getUniqueDeviceId()).replaceAll("").trim()
                .substring(0, 9).toLong()
        // The same device number is passed to startUidVerification() and to adviceReport. The report is sent
        // only from onSuccess, after the swipe check passes.
        SwipeVerificationCodeHelper(
            this,
            object : SwipeVerificationCodeHelper.SwipeVerificationCodeEventCallback {

                // onShow, onError, onCancel and onDismiss only call the interface's own
                // implementations, so a failed or cancelled check sends no report.
                override fun onShow() {
                    super.onShow()
                }

                override fun onError(e: SwipeVerificationCodeEngine.SwipeVerificationError) {
                    super.onError(e)
                }

                override fun onCancel() {
                    super.onCancel()
                }

                // The signature from the passed check travels with the report. The loading dialog
                // stays visible until one of the observers dismisses it.
                override fun onSuccess(sig: PbSign.Sign) {
                    loadingDialog?.show()
                    viewModel.adviceReport(
                        device,
                        binding.inputBid.getEtStr(),
                        binding.inputEmail.getEtStr(),
                        binding.inputView.getEtStr(),
                        mAdapter.getMediaList(),
                        sig
                    )
                }

                override fun onDismiss() {
                    super.onDismiss()
                }

            }).startUidVerification(device)
    }
}
