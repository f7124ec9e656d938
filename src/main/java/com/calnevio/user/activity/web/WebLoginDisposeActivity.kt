/*
 * Confirms a web-session action in one of two modes, chosen by the launching intent. With a
 * serialized WebOnlineBean it offers to log that web session out; otherwise it parses protobuf QR
 * bytes and offers to allow the scanned login. The allow button sends the matching view-model
 * request. initViews observes the error and result data of both view models, but each observer
 * acts only after the requested flag is set. A logout reply sets result code 300 for the caller
 * before the page closes.
 */
package com.calnevio.user.activity.web

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.QrCodeVM
import com.calnevio.base.viewmodel.WebVM
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityWebLoginDisposeBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.im.PbQrCode
import com.dorlarix.im.PbUser

@Route(path = "/user/WebLoginDisposeActivity")
class WebLoginDisposeActivity : BaseMvvmActivity<ActivityWebLoginDisposeBinding>() {
    private var qrCode: PbQrCode.QrCode? = null
    private var webBean: WebOnlineBean? = null
    /** Set at this page's own request: the app-wide view models replay an earlier page's result. */
    private var requested = false

    @InjectVm
    private lateinit var vm: QrCodeVM

    @InjectVm
    private lateinit var vmWeb: WebVM

    override fun initData() {
        // The bean decides the mode, and the qrCode extra is read only when the bean is absent.
        val bean = intent.getSerializableExtra("bean") as? WebOnlineBean
        if (bean != null) {
            webBean = bean
            if (!bean.ip.isEmptyOrNull()) {
                binding.ipAddressText.text = getString(R.string.ip_def, webBean?.ip ?: "")
            }
            binding.loginAllowButton.text =
                getString(R.string.web_logout, bean.osName)
            // INVISIBLE keeps the view's layout space, so in logout mode only the close image
            // dismisses the prompt.
            binding.cancelText.visibility = View.INVISIBLE
        } else {
            val byteArray = intent.getByteArrayExtra("qrCode")
            if (byteArray == null) {
                showToast(R.string.data_error)
                finish()
                return
            }
            try {
                qrCode = PbQrCode.QrCode.parseFrom(byteArray)
                val code = qrCode?.code?.qc
                // The outer QrCode holds the inner login payload as bytes in code.qc. This local
                // name shadows the qrCode field, which keeps the outer message for the allow
                // request.
                val qrCode = PbUser.UserWSQrCodeLoginQrCode.parseFrom(code)
                binding.ipAddressText.text = getString(R.string.ip_def, qrCode.ip)
            } catch (e: Exception) {
                showToast(R.string.data_error)
                // Any parse failure closes the page before a request can be sent.
                finish()
            }
        }
        // In QR mode bean is null, so the title is formatted with an empty string.
        binding.titleText.text = getString(R.string.web_login_sure_def, bean?.osName ?: "")
    }

    override fun initViews() {
        super.initViews()
        //监听错误
        vm.errorLiveData.observe(this) {
            if (requested) handleQrError(it)
        }
        vmWeb.errorLiveData.observe(this) {
            if (requested) handleWebError(it)
        }
        //监听成功回调
        vm.ldWebLoginResult.observe(this) {
            if (requested) onLoginSuccess(it)
        }
        vmWeb.ldWebLogout.observe(this) {
            if (requested) onLogoutSuccess(it)
        }
    }

    private fun handleQrError(e: ViewError) {
        showError(e)
    }

    private fun handleWebError(e: ViewError) {
        dismissLoadingDialog()
        showError(e)
    }

    /**
     * A false result leaves the page open and shows no message.
     */
    private fun onLoginSuccess(result: Boolean) {
        if (result) {
            showToast(R.string.login_success)
            finish()
        }
    }

    private fun onLogoutSuccess(success: Boolean) {
        dismissLoadingDialog()
        showToast(R.string.web_logout_success)
        setResult(300, Intent())
        finish()
    }

    override fun initEvent() {
        super.initEvent()
        binding.closeImage.singleClick {
            finish()
        }
        binding.loginAllowButton.singleClick {
            // The flag is set before the call so that the reply to this request passes the
            // observers' check.
            requested = true
            if (webBean != null) {
                loadingDialog?.show()
                vmWeb.kickWebLogout()
            } else {
                vm.qrScanAllowLogin(qrCode!!)
            }
        }
        binding.cancelText.singleClick {
            finish()
        }
    }

    override fun createBinding(): ActivityWebLoginDisposeBinding =
        ActivityWebLoginDisposeBinding.inflate(layoutInflater)
}
