/*
 * Shows the about screen: the version name, a website row, and items that each open another route
 * or web page when tapped, all sent to the one onClick dispatcher wired in initData. Update checks
 * go out through VersionCheckProxy and come back later as a bus event tagged "version_check",
 * which onEvent turns into a red dot and, for checks the user started, a toast. Feedback takes two
 * steps: the click shows a loading dialog and asks the view model for a token, and the observer
 * set in initViews passes that token to openBugReport.
 */
package com.calnevio.user.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.VersionCheckResultEntity
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.proxy.VersionCheckProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAboutBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.blankj.utilcode.util.AppUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/user/AboutActivity")
class AboutActivity : BaseMvvmActivity<ActivityAboutBinding>(), View.OnClickListener,
    BusProxy.OnBusEvent {
    @InjectVm
    private lateinit var vm: UserInfoSettingVM

    /**
     * Runs on every token the view model emits. It dismisses the loading dialog first, so the
     * spinner from the feedback click closes even when the token is empty; in that case no page
     * opens. A non-empty token is added, with the stored uid, as query parameters of the report
     * page, which opens through a VIEW intent.
     */
    private fun openBugReport(url: String) {
        dismissLoadingDialog()
        if (url.isNotEmpty()) {
            val destinationUrl = "https://bugs.messenger.example?uid=${SpUserHelper.instance.uid}&token=${url}"
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(destinationUrl)
            this@AboutActivity.startActivity(intent)
        }
    }

    override fun onEvent(tag: String, data: Any?) {
        when (tag) {
            "version_check" -> {
                // Any payload that is not a version result is ignored. Example: a check from the
                // button (isInitiative true) that finds no update hides the red dot and shows the
                // no-update toast; the silent check from initObservers never shows a toast.
                val versionCheckResultEntity = (data as? VersionCheckResultEntity) ?: return
                //reddot
                binding.itemCheckUpdate.setRedPointShow(versionCheckResultEntity.isNeedUpdate)
                if (versionCheckResultEntity.isInitiative && !versionCheckResultEntity.isNeedUpdate) {
                    showToast(R.string.without_update)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.itemWebLogin -> {
                //网页端登录
                navigateTo("/user/WebLoginActivity")
            }
            R.id.itemInfoCollect -> {
                //信息收集偏好设置
                ArouterUtils.instance.openUrl(HttpConstant.instance.collectInfoUrl)
            }
            R.id.itemShareList -> {
                //共享清单
                ArouterUtils.instance.openUrl(HttpConstant.instance.thirdPartySharingUrl)
            }
            R.id.itemInfoPermissions -> {
                //个人信息与权限
                navigateTo("/user/PersonalPermissionsActivity")
            }

            R.id.itemHelpCenter -> {
                //帮助与中心
                ArouterUtils.instance.openWebHomeUrl()
            }

            R.id.itemPrivacyProto -> {
                //隐私协议
                ArouterUtils.instance.openUrl(HttpConstant.instance.privacyPolicyUrl)
            }

            R.id.itemUserProtocol -> {
                //用户协议
                ArouterUtils.instance.openUrl(HttpConstant.instance.userProtocolUrl)
            }

            R.id.itemShare -> {
                navigateTo("/user/ShareActivity")
            }

            // The dialog shown here is closed by openBugReport once tokenLiveData emits.
            R.id.itemQuestionBack -> {
                //问题反馈
                loadingDialog?.show()
                vm.fetchAdviceToken()
            }

            // Passing true marks the check as started by the user, which is what lets onEvent show
            // the no-update toast.
            R.id.itemCheckUpdate -> {
                //检查更新
                VersionCheckProxy.instance.checkVersion(true)
            }

            // The address copied here and opened below is HttpConstant's baseUrl, not the fixed
            // text that initData shows in the website row.
            R.id.tvLeftTitle -> {
                //复制
                SimpleUtils.copyToClipboard(HttpConstant.instance.baseUrl)
                showToast(R.string.ok_copy_it)

            }

            R.id.tvRightContent -> {
                ArouterUtils.instance.openSystemWeb(this, HttpConstant.instance.baseUrl)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Passing false makes this a silent check on open, so onEvent only updates the red dot.
        VersionCheckProxy.instance.checkVersion(false)
    }

    override fun initData() {
        binding.itemAppVersion.setContent(AppUtils.getAppVersionName())
        binding.itemOfficialWebsite.setContent("https://www.messenger.example")
        binding.itemOfficialWebsite.clearForeground()
        setupTitleBar(binding.titleBar)
        binding.itemWebLogin.setOnSingleClick(this)
        binding.itemHelpCenter.setOnSingleClick(this)
        binding.itemPrivacyProto.setOnSingleClick(this)
        binding.itemUserProtocol.setOnSingleClick(this)
        binding.itemShare.setOnSingleClick(this)
        binding.itemQuestionBack.setOnSingleClick(this)
        binding.itemCheckUpdate.setOnSingleClick(this)
        binding.itemInfoCollect.setOnSingleClick(this)
        binding.itemShareList.setOnSingleClick(this)
        binding.itemInfoPermissions.setOnSingleClick(this)
        binding.itemOfficialWebsite.getRightContentView().setOnSingleClick(this)
        binding.itemOfficialWebsite.getLeftTitleView().setOnSingleClick(this)
        // Version results reach onEvent only while this registration stands; onDestroy removes it
        // before calling super.
        BusProxy.instance.register(this, "version_check")
    }

    override fun initViews() {
        super.initViews()
        vm.tokenLiveData.observeInFront { openBugReport(it) }
    }

    override fun onDestroy() {
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }

    override fun createBinding() = ActivityAboutBinding.inflate(layoutInflater)
}
