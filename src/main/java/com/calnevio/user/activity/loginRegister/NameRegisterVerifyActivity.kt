/*
 * Runs the captcha step of registering by nickname and password. initData reads the nickname and
 * password extras and requests a captcha image; the view model's result stores the captcha key and
 * shows the image, and tapping the image asks for a new one. Next sends the key, the typed code,
 * the nickname and the password to register. On success it posts a bus event, opens the success
 * screen and closes itself; on error it hides the loading dialog and shows either a verify-failure
 * toast for code 401 or the general error.
 */
package com.calnevio.user.activity.loginRegister

import android.text.TextUtils
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityNameRegisterVerifyBinding
import com.calnevio.user.vm.NameRegisterVerifyVM
import com.bumptech.glide.Glide
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy

@Route(path = "/user/NameRegisterVerifyActivity")
class NameRegisterVerifyActivity :
    BaseMvvmActivity<ActivityNameRegisterVerifyBinding>() {

    /**
     * Set once in initData from the intent and passed unchanged to register; the password is also
     * forwarded to the success screen.
     */
    private var nickname = ""
    private var password = ""
    /**
     * Stays empty until a captcha arrives with both a key and an image, and is replaced on every
     * refresh, so register always sends the key of the latest accepted image.
     */
    private var captchaKey = ""

    @InjectVm
    private lateinit var vm: NameRegisterVerifyVM

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            when (it.code) {
                401 -> showToast(R.string.verify_fail)
                else -> showError(it)
            }
        }
        vm.ldPicAuthCode.observe(this) {
            // The pair's first value is the key and its second is the image source for Glide; if
            // either is missing, the previous key and image stay in place.
            if (null == it.second || TextUtils.isEmpty(it.first)) {
                showToast(R.string.obtain_auth_pic_fail_retry)
                return@observe
            }
            captchaKey = it.first
            Glide.with(this).load(it.second).into(binding.imgLogo)
        }
        vm.ldRegister.observe(this) {
            BusProxy
                .post("dispose_success_finish", null, true)
            ARouter.getInstance().build("/user/RegisterSuccessActivity")
                .withByteArray("bean", it.toByteArray())
                .withInt("enterType", 200)
                .withString("pwd", password)
                .navigation(this, 0)
            finish()
        }
    }

    override fun initData() {
        nickname = intent.getStringExtra("nickname").orEmpty()
        password = intent.getStringExtra("pwd").orEmpty()
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(password)) {
            finish()
        }
        SimpleUtils.focusEditText(this, binding.inputViewAuth.getEditView())
        vm.obtainPicAuthCode()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        val imgLogo = binding.imgLogo
        imgLogo.forbidAccessibility()
        // ignore repeated clicks within the interval
        imgLogo.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With the 2000 ms window, a tap 1500 ms after the last accepted tap is ignored, while
            // one at 2100 ms loads a new image. A Checkable view skips the check.
            if (currentTimeMillis - imgLogo.getLastClickTime() > 2000L || imgLogo is Checkable) {
                imgLogo.setLastClickTime(currentTimeMillis)
                vm.obtainPicAuthCode()
            }
        }
        val btnNext = binding.btnNext
        btnNext.forbidAccessibility()
        btnNext.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnNext.getLastClickTime() > 800L || btnNext is Checkable) {
                btnNext.setLastClickTime(currentTimeMillis)
                // An empty code is ignored without a message, but the tap still counts toward the
                // 800 ms window.
                if (TextUtils.isEmpty(binding.inputViewAuth.getInputContent())) return@setOnClickListener
                //开始注册
                vm.register(
                    captchaKey,
                    binding.inputViewAuth.getInputContent(),
                    nickname,
                    password
                )
            }
        }
    }

    override fun createBinding(): ActivityNameRegisterVerifyBinding =
        ActivityNameRegisterVerifyBinding.inflate(layoutInflater)

    companion object
}
