/*
 * Lets the user prove their identity by phone or by email before changing their security
 * questions. Each button checks SpUserHelper for a bound contact and a login setting, then opens
 * the verification screen for a result, tagged with its own request code. onActivityResult uses
 * that code to pick the SecurityType. It reads the returned "verify_sign" bytes, parses them into
 * a PbSign.Sign and opens the set-question screen with that signature as modifyOldSign.
 */
package com.calnevio.user.activity.secuQues

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityFindBackSecuQuesBinding
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * description : 修改密保问题
 */
@Route(path = "/user/FindBackSecuQuesActivity")
class FindBackSecuQuesActivity : BaseMvvmActivity<ActivityFindBackSecuQuesBinding>() {
  /**
   * These codes are the only link between a launch and its result, so the two must stay distinct.
   */
  private val phoneRequestCode = 10
  private val emailRequestCode = 20

  override fun initEvent() {
    super.initEvent()
    setupTitleBar(binding.titleBar)
    binding.tvVerifyUse.singleClick {
      // With no stored phone there is nowhere to send a code, so only a toast is shown and nothing
      // opens.
      if (SpUserHelper.phone.isEmptyString()) {
        showToast(R.string.not_bind_phone)
      } else if (SpUserHelper.hasBit38Set()) {
        // 电话登陆开启状态不允许发送验证码
        showToast(R.string.user_close_phone_login_open_retry)
      } else {
        // The result comes back under phoneRequestCode, which routes it to the SecurityPhone
        // branch below.
        ArouterUtils.openPhoneVerify(
          this, phoneRequestCode,
          enterType = 103,
          smsUseType = PbTypes.SmsUsageType.SUT_FindQuestionSecure
        )
      }
    }
    binding.tvVerifyNotUse.singleClick {
      // Same gate as the phone button, applied to the stored email address.
      if (SpUserHelper.email.isEmptyString()) {
        showToast(R.string.not_bind_email)
      } else if (SpUserHelper.hasBit36Set(SpUserHelper.userPubSet.inv())) {
        // 邮箱登陆开启状态不允许发送验证码
        showToast(R.string.user_close_email_login_open_retry)
      } else {
        // No smsUseType is passed on this path, unlike the phone path.
        ArouterUtils.openPhoneVerify(
        this, emailRequestCode,
        enterType = 303
      )
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A null Intent ends here silently, and any request code other than the two above is ignored.
    data?.let {
      if (requestCode == phoneRequestCode) {
        //从手机号保存回来
        val sessionValue = it.getByteArrayExtra("verify_sign")
          ?: return
        ArouterUtils.openSetSecurityQuestion(
          this,
          modifyOldSign = PbSign.Sign.parseFrom(sessionValue),
          type = PbBottle.SecurityType.SecurityPhone
        )
      } else if (requestCode == emailRequestCode) {
        //从邮箱保存回来
        val sessionValue = it.getByteArrayExtra("verify_sign")
          ?: return
        ArouterUtils.openSetSecurityQuestion(
          this,
          modifyOldSign = PbSign.Sign.parseFrom(sessionValue),
          type = PbBottle.SecurityType.SecurityEmail
        )
      }
    }
  }

  override fun createBinding() = ActivityFindBackSecuQuesBinding.inflate(layoutInflater)

  override fun initData() {
    // The header shows SpUserHelper.batIdx masked by SimpleUtils.maskAccount, not in full.
    binding.tvAccount.text = getString(R.string.secu_vfc_new_equ_account, SimpleUtils.maskAccount(SpUserHelper.batIdx))
  }
}
