/*
 * Shows the account's xid after sign-up and then leads on to the main page. The enterType extra
 * selects the flow. With 200, a fresh sign-up sends its protobuf response in "bean" and its
 * password in "pwd". With 100, the stored SpUserHelper.batIdx is shown. Any other value finishes
 * at once. For 200, initView stores uid and xid and logs in straight away with shouldNavigate
 * true, so that result only marks loginSuccess. The confirm button then asks the view model
 * whether recommendations are needed, and that answer drives navigateToMain.
 */
package com.calnevio.user.activity.loginRegister

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityRegisterSuccessBinding
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbUser

/**
 * 用戶申請成功頁面
 */
@Route(path = "/user/RegisterSuccessActivity")
class RegisterSuccessActivity : BaseMvvmActivity<ActivityRegisterSuccessBinding>() {

    @InjectVm
    private lateinit var vm: RegisterLoginVM
    /**
     * Holds 200 or 100 after initView; any other value has already finished the activity.
     */
    private var enterType = 0
    /**
     * Set by any login result, it tells the confirm button whether it can skip logging in again.
     */
    private var loginSuccess = false
    /**
     * Filled only for enterType 200 from the "pwd" extra and empty for 100; login pairs it with
     * batIdx.
     */
    private var password: String = ""
    /**
     * When false, a login result goes straight to the main page with isLogined false. When true,
     * the result only records success.
     */
    private var shouldNavigate: Boolean = true

    override fun createBinding(): ActivityRegisterSuccessBinding {
        return ActivityRegisterSuccessBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        val btnSure = binding.btnSure
        btnSure.forbidAccessibility()
        btnSure.setOnClickListener {
            // 800ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - btnSure.getLastClickTime() > 800 || btnSure is Checkable) {
                btnSure.setLastClickTime(currentTimeMillis)
                // After a login that already succeeded, the recommend-list check opens the main
                // page. Otherwise login runs with shouldNavigate false, so success opens it.
                if (enterType == 200) {
                    if (loginSuccess) {
                        loadingDialog?.show()
                        vm.needRecommendList()
                    } else {
                        login(false)
                    }
                } else {
                    // For enterType 100 no login happens here; the recommendation check alone
                    // leads to navigation.
                    loadingDialog?.show()
                    vm.needRecommendList()
                }
            }
        }
        val tvBatId = binding.tvBatId
        tvBatId.forbidAccessibility()
        tvBatId.setOnClickListener {
            // 800ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvBatId.getLastClickTime() > 800 || tvBatId is Checkable) {
                tvBatId.setLastClickTime(currentTimeMillis)
                // Copies the stored batIdx, which after a sign-up equals the xid shown here, so
                // this text and the copy icon give the same value.
                UiUtil.copyToClipboard(this, SpUserHelper.batIdx)
                showToast(R.string.ok_copy_it)
            }
        }
        val ivCopy = binding.ivCopy
        ivCopy.forbidAccessibility()
        ivCopy.setOnClickListener {
            // 800ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ivCopy.getLastClickTime() > 800 || ivCopy is Checkable) {
                ivCopy.setLastClickTime(currentTimeMillis)
                UiUtil.copyToClipboard(this, SpUserHelper.batIdx)
                showToast(R.string.ok_copy_it)
            }
        }
    }


    override fun initView() {
        // With 200 and a valid "bean", the parsed xid is shown and login(true) starts. With 100,
        // the stored batIdx is shown. With 0, from a missing extra, the activity finishes.
        enterType = intent.getIntExtra("enterType", 0)
        if (enterType != 200 && enterType != 100) {
            finish()
            return
        }
        if (enterType == 200) {
            password = intent.getStringExtra("pwd") ?: ""
        }
        //注册成功
        if (enterType == 200) {
            val dataBytes = intent.getByteArrayExtra("bean")
            // A sign-up with no bean, or with bytes that fail to parse, ends the page before any
            // uid or xid is stored and before login.
            if (dataBytes == null) {
                finish()
                return
            }
            try {
                val bean = PbUser.UserSignUpQueryResponse.parseFrom(dataBytes)
                binding.tvBatId.text = bean.xid
                // These must be stored before login(true), because login reads SpUserHelper.batIdx
                // as the account name.
                SpUserHelper.uid = bean.uid
                SpUserHelper.batIdx = bean.xid
            } catch (e: Exception) {
                finish()
                return
            }

            login(true)
        } else {
            binding.tvBatId.text = SpUserHelper.batIdx
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Paired with unregisterTcpListener in onDestroy; the name sign-up's login needs it.
        vm.registerTcpListener()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // An error closes the dialog and leaves loginSuccess false, so the next confirm tap for
        // 200 retries with login(false).
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showViewError(it)
        }

        // Every login result marks success, but only the retry from the confirm button, where
        // shouldNavigate is false, navigates from here.
        vm.ldLoginResult.observe(this, {
            dismissLoadingDialog()
            loginSuccess = true
            if (!shouldNavigate) {
                navigateToMain(false)
            }
        })

        // The view model's answer becomes isLogined, so the main page gets need_recommend_group
        // equal to that decision.
        vm.isNeedShowRecommendList.observe(this, {
            navigateToMain(it)
        })
    }

    /**
     * 跳转首页
     *
     * @param isLogined            是否登录了
     */
    private fun navigateToMain(isLogined: Boolean) {
        dismissLoadingDialog()
        // Resets the recommend-list flag before opening the main page.
        SpUserHelper.setShowedRecommendList(false)
        ARouter.getInstance().build("/app/MainActivity")
            .withBoolean("need_recommend_group", isLogined).navigation()
        // Posts the same dispose_success_finish event as the back path, then finishes.
        BusProxy.post("dispose_success_finish", null, true)
        finish()
    }

    /**
     * Back opens the login choice page instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        BusProxy.post("dispose_success_finish", null, true)
        ArouterUtils.openLoginChoose()
        finish()
    }


    private fun login(shouldNavigate: Boolean) {
        this.shouldNavigate = shouldNavigate
        // While login runs, the dialog cannot be cancelled; the result and error observers close
        // it.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
        vm.pwdLoginAndConnection(SpUserHelper.batIdx, password)
    }

    override fun onDestroy() {
        vm.unregisterTcpListener()
        super.onDestroy()
    }

}
