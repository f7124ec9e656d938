/*
 * Shows the current user's identity public key in masked form and lets them regenerate it through
 * the view model. The exchange button asks for confirmation in a dialog and blocks repeat clicks
 * for ten seconds after the last successful change. updateKeyView runs on start and after each
 * success. If no identity key is stored yet, it opens a dialog that starts the same regeneration
 * request instead of showing a key.
 */
package com.calnevio.user.activity.set

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.secret.store.IdentityKeyUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivitySecretKeyBinding
import com.calnevio.user.vm.SecretKeyManagerVM
import com.blankj.utilcode.util.BarUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * 描述：密钥管理
 */
@Route(path = "/user/SecretKeyActivity")
class SecretKeyManagerActivity : BaseMvvmActivity<ActivitySecretKeyBinding>() {

    @InjectVm
    private lateinit var vm: SecretKeyManagerVM
    /**
     * Time of the last successful key change, with 0 meaning none yet. Only the success branch
     * sets it, so a failed attempt never starts the ten-second block.
     */
    private var lastSubmitTime = 0L

    override fun initEvent() {
        super.initEvent()
        binding.groupLeft.singleClick {
            finish()
        }
        binding.btnExchangeSecretKey.singleClick {
            //限制10s只能允许点击一次
            if (System.currentTimeMillis() - lastSubmitTime < 10 * 1000) {
                showToast(R.string.errorCode_tooQuick)
            } else {
                val content = SpannableString(getString(R.string.exchange_secret_key_notice))
                // Colours the whole notice text, from index 0 to its full length.
                content.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F04B3C)),
                    0, content.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                TipsDialog.create(this)
                    .hideTitle()
                    .spanMessage(content)
                    .leftButtonRes(R.string.cancel)
                    .rightButtonRes(R.string.exchange_str) {
                        loadingDialog?.show()
                        vm.modifySecretKey()
                    }.build().show()
            }

        }
    }

    override fun initData() {
        setStatusBarColor(R.color.color_0162E6)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView)
        BarUtils.setStatusBarLightMode(this, false)
        updateKeyView()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.ldChangeSecretKey.observeInFront {
            dismissLoadingDialog()
            // true means the key was changed, so the throttle restarts and the key is shown again;
            // false only shows a retry toast.
            if (it) {
                lastSubmitTime = System.currentTimeMillis()
                updateKeyView()
            } else {
                showToast(R.string.secret_modify_fail_later_retry)
            }
        }
    }

    private fun updateKeyView() {
        // Without a stored identity for this uid, no key can be shown. The dialog's only button
        // requests a new key, and success then calls this method again.
        if (!IdentityKeyUtil.hasIdentity(this, SpUserHelper.uid)) {
            TipsDialog.create(this)
                .titleRes(R.string.notice_soft)
                .messageRes(R.string.havent_id_key_please_click_obtain)
                .knowButtonRes(R.string.sure) {
                    loadingDialog?.show()
                    vm.modifySecretKey()
                }.build().show()
            return
        }
        val byArray =
            IdentityKeyUtil.getIdentityKeyPair(
                this,
                SpUserHelper.uid
            ).publicKey
                .serialize()
        if (byArray.isNotEmpty()) {
            val keyStr = Base64.encodeToString(byArray, Base64.DEFAULT)
            // Inserts asterisk runs after the first and the fifth character while keeping every
            // character. For example, "ABCDEFGHIJ" gives head "A", cur "BCDE", end "FGHIJ", shown
            // as "A******BCDE********FGHIJ". A string of seven characters or fewer keeps its text
            // and has a fixed run of asterisks appended.
            binding.nowSecretKey.text = if (keyStr.length > 7) {
                val head = keyStr.substring(0, 1)
                val cur = keyStr.substring(1, 5)
                val end = keyStr.substring(5)
                "$head******$cur********$end"
            } else {
                "$keyStr***********************************"
            }
        }

    }

	override fun createBinding() = ActivitySecretKeyBinding.inflate(layoutInflater)
		
}
