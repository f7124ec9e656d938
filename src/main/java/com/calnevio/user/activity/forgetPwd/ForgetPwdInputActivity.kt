/*
 * Collects a Bat ID or phone number to start password recovery, then has the user answer a
 * security question. A tap on Next checks the input and runs an image captcha check. With the sign
 * from that check, it asks the view model for the user's uid. When the uid arrives, the security
 * question is loaded, and when the question arrives, the verification dialog opens. Passing the
 * dialog opens the set-new-password screen with the signature bytes and uid, and this screen
 * closes shortly after.
 */
package com.calnevio.user.activity.forgetPwd

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityForgetPwdInputBinding
import com.calnevio.user.dialog.VerifySecuQuesDialog
import com.calnevio.user.vm.SecurityQuestionVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbBottle

@Route(path = "/user/ForgetPwdActivity")
class ForgetPwdInputActivity : BaseMvvmActivity<ActivityForgetPwdInputBinding>() {
    private val batIdMode = 1
    private val phoneMode = 2
    /**
     * Current input mode. It starts at Bat ID and flips each time the title bar's right action is
     * tapped.
     */
    private var mode = batIdMode

    @InjectVm
    private lateinit var secuQuesVm: SecurityQuestionVM

    override fun observeLiveData() {
        super.observeLiveData()
        secuQuesVm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        secuQuesVm.ldUserUid
            .observeInFront {
                // The observed value is not used directly. The uid stored in the view model by the
                // getUserUid request is read back to fetch that user's question.
                secuQuesVm.obtainSecurityQuestion(secuQuesVm.getUserUid(), false)
            }
        secuQuesVm.ldSecuQues.observeInFront {
            dismissLoadingDialog()
            showVerifyDialog()
        }
    }

    override fun initEvent() {
        super.initEvent()
        // The right action swaps between the two modes. updateInputViews then relabels the inputs
        // and clears any typed text.
        setupTitleBar(binding.titleBar){
            if (mode == batIdMode){
                mode = phoneMode
            }else if (mode == phoneMode){
                mode = batIdMode
            }
            updateInputViews()
        }
        val v = binding.btnNext
        v.forbidAccessibility()
        v.setOnClickListener {
            // ignore repeated taps within 800 ms
            val currentTime = System.currentTimeMillis()
            // For example, taps at 1000 ms and 1500 ms are 500 ms apart, so the second tap is
            // ignored. A Checkable view is never throttled.
            if (currentTime - v.getLastClickTime() > 800 || v is Checkable) {
                v.setLastClickTime(currentTime)
                var data = binding.inputView.getInputContent()
                val countryNum = binding.inputView.getCountryNum()
                // Input shorter than 4 characters is dropped silently in both modes, with no
                // message.
                if (data.length<4)return@setOnClickListener
                val type = when(mode){
                    batIdMode->PbBottle.UserQueryType.BatId
                    phoneMode->PbBottle.UserQueryType.Phone
                    else -> PbBottle.UserQueryType.UNRECOGNIZED
                }
                if (type == PbBottle.UserQueryType.UNRECOGNIZED)return@setOnClickListener
                if (type == PbBottle.UserQueryType.Phone){
                    if (!SimpleUtils.checkPhoneFormat(data,countryNum)){
                        return@setOnClickListener
                    }
                    // A phone number is sent as country number, dash, number, for example
                    // "86-1234567890".
                    data = "$countryNum-$data"
                }
                // In phone mode, fr carries the phone and to is empty. In Bat ID mode, to carries
                // the Bat ID and fr is empty. The captcha helper therefore gets only one
                // identifier.
                val fr = data.takeIf { mode != batIdMode }?:""
                val to = data.takeIf { mode == batIdMode }?:""
                // This resets the attempt count under the same key that is passed as tag below,
                // so the two strings must stay identical.
                HttpImageCaptchaHelper.setAttemptCount("getUserUid(data,type,it)",0)
                HttpImageCaptchaHelper.showImageVerifyIfNeeded(
                    0L,
                    tag = "getUserUid(data,type,it)",
                    onSuccess = {
                        if (it != null){
                            val sign = it
                            // The loading dialog opened here is dismissed by the error observer or
                            // by the security-question observer.
                            getLoadingDialog()?.show()
                            secuQuesVm.getUserUid(data,type,sign)
                        }else{
                            // A null sign sends no request, so no loading dialog is left open.
                            toast(R.string.sign_is_empty)
                        }
                    },
                    phone = fr,
                    phoneZone = countryNum,
                    batId = to
                )
            }
        }
    }

    private fun showVerifyDialog(){
        val listener = object : VerifySecuQuesDialog.Listener{
            override fun onVerifyPass(
                dialog: VerifySecuQuesDialog,
                resp: PbBottle.MomentVerifySecurityQuestionQueryResponse
            ) {
                dialog.dismiss()
                // The receiving screen parses these bytes as a PbSign.Sign and closes itself if
                // the sign or the uid is missing.
                ArouterUtils.openForgetPwdSetNew(resp.signatureSign.toByteArray(),secuQuesVm.getUserUid())
                // Finishing is delayed by 500 ms, so it happens after the navigation call.
                UiUtil.postDelayed(500){
                    finish()
                }
            }
        }
        VerifySecuQuesDialog(this@ForgetPwdInputActivity, listener, false, secuQuesVm.getUserUid()).show()

    }

    override fun initData() {
        updateInputViews()
    }

    private fun updateInputViews(){
        when(mode){
            batIdMode->{
                binding.titleBar.setRightText(UiUtil.getString(R.string.phone_get_back_))
                binding.tvTopHint.setText(UiUtil.getString(R.string.please_input_your_id))
                binding.inputView.setInputType(6)
                binding.inputView.setInputHint(UiUtil.getString(R.string.please_input_bat_id))
            }
            phoneMode->{
                binding.titleBar.setRightText(UiUtil.getString(R.string.batid_get_back_))
                binding.tvTopHint.setText(UiUtil.getString(R.string.please_input_your_phone))
                binding.inputView.setInputType(2)
                binding.inputView.setInputHint(UiUtil.getString(R.string.please_input_phone))
            }
        }
        // The text is cleared on every mode change, so an ID typed in one mode is not submitted as
        // a phone number in the other.
        binding.inputView.getEditView().setText("")
    }

    override fun createBinding() = ActivityForgetPwdInputBinding.inflate(layoutInflater)
}
