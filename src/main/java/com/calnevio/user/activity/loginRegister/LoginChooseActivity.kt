/*
 * Entry screen that offers login with an existing account or registration of a new one. initView
 * drops the API connection and subscribes to the "dispose_success_finish" bus tag, so the screen
 * closes when that tag is posted; onDestroy unsubscribes. It also starts a version check and, one
 * second later, reads an inviter id from the clipboard into Constants.inviterUid. The register
 * button is blocked when SpHoldHelper reports the registration limit.
 */
package com.calnevio.user.activity.loginRegister

import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.Constants
import com.calnevio.base.proxy.VersionCheckProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.databinding.ActivityLoginChooseBinding
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.QrCodeUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import org.json.JSONObject

@Route(path = "/user/LoginChooseActivity")
class LoginChooseActivity : BaseMvvmActivity<ActivityLoginChooseBinding>(), BusProxy.OnBusEvent {
    /**
     * Expects clipboard text shaped like JSON with an "inviter" field. For example,
     * {"inviter":"123"} gives "123", then 123L, then QrCodeUtil.toLocalId(123). Empty text, text
     * that is not JSON, or a non-numeric id returns 0L. A missing key falls back to "0", which is
     * still passed through toLocalId.
     */
    private fun readInviterFromClipboard(): Long {
        return try {
            val clipboard = UiUtil.getClipboardText(UiUtil.getContext()).toString()
            Log.e("====copy====", clipboard)
            if (clipboard.isEmptyString()) {
                0L
            } else {
                val clip = JSONObject(clipboard)
                val uid = clip.optString("inviter", "0")
                QrCodeUtil.toLocalId(uid.toLong())
            }
        } catch (e: Exception) {
            Log.e("====copy====", e.message.toString())
            0L
        }
    }

    private fun checkVersionAndGoHomeLater(){
        VersionCheckProxy.instance.checkVersion()
        // The delayed block checks isFinishing and isDestroyed, so nothing is written after this
        // screen has closed.
        UiUtil.postDelayed(1000){
            if (isFinishing || isDestroyed) return@postDelayed
            Constants.inviterUid = readInviterFromClipboard()
        }
    }

    override fun createBinding(): ActivityLoginChooseBinding =
        ActivityLoginChooseBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        //有账号登录
        binding.btnLogin.forbidAccessibility()
        binding.btnLogin.singleClick(1000) { btn ->
            ArouterUtils.openIdLogin(this)
        }
        //无账号注册
        binding.btnRegister.forbidAccessibility()
        binding.btnRegister.singleClick(1000) { btn ->
            try {
                // If the limit check throws, the exception is swallowed and registration goes
                // ahead as if there were no limit.
                if (SpHoldHelper.isRegisterLimit()) {
                    UiUtil.showToast(R.string.register_over_limit)
                    return@singleClick
                }
            } catch (_: Exception) {
            }
            ArouterUtils.openPhoneEmailChange(this)
        }
    }

    override fun initView() {
        ApiDelegate.disconnect()
        BusProxy.instance.register(this, "dispose_success_finish")
        checkVersionAndGoHomeLater()
    }

    override fun onEvent(tag: String, value: Any?) {
        when (tag) {
            "dispose_success_finish" -> finish()
        }
    }

    override fun onDestroy() {
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }
}
