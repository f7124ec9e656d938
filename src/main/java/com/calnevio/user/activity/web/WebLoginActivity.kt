/*
 * Shows a fixed web address that the user can copy, and opens the scan screen. The scanned text
 * comes back through onActivityResult and goes to ScanUtils.disposeScanResult, then the page
 * closes. initData fills the address item and the notice text, and initEvent wires the copy and
 * scan clicks.
 */
package com.calnevio.user.activity.web

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ScanUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityWebLoginBinding
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

/** Request code used when opening the scan screen. */
private const val FOR_SCAN = 13

@Route(path = "/user/WebLoginActivity")
class WebLoginActivity : BaseMvvmActivity<ActivityWebLoginBinding>() {

    override fun initData() {
        val pcAddress = "web.messenger.example"
        binding.itemWebAddress.run {
            setContent(pcAddress)
            // The notice text is built from the same address string, so both views show the same
            // value.
            binding.noticeText.text = getString(R.string.visit_offical_to_scan_login, pcAddress)
        }
    }

    override fun initEvent() {
        super.initEvent()
        initTitleBar(binding.titleBar)
        binding.itemWebAddress.singleClick {
            // 复制到粘贴板
            UiUtil.instance.copyToClipboard(this, binding.itemWebAddress.getContent())
            showToast(R.string.ok_copy_it)
        }
        // 扫一扫登录
        binding.scanLoginItem.singleClick {
            // onActivityResult matches this request code to pick out the scan result.
            ScanUtils.intentToScanActivity(this, FOR_SCAN)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result intent the page stays open. With any intent it closes below, even when
        // the request code or status does not match.
        if (data == null) {
            return
        }
        if (requestCode == FOR_SCAN && resultCode == Activity.RESULT_OK) {
            val code = data.getStringExtra("SCAN_RESULT") ?: ""
            ScanUtils.disposeScanResult(code)
        }
        finish()
    }

    override fun createBinding(): ActivityWebLoginBinding =
        ActivityWebLoginBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
    }
}
