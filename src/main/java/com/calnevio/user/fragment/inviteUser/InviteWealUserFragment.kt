/*
 * Shows an invite page whose activity banner comes from a cached or fetched server config, and
 * routes taps on its items to rules, invite lists, pretty numbers or a share dialog. initData
 * either hands a cached ActivityConfigBean to accept on the main thread or asks ServiceConfigProxy
 * to fetch one with this fragment as the Consumer, so accept is the single place that shows the
 * banner. Every click handler uses the same 800 ms debounce. A token from the shared view model,
 * handled only while the fragment is resumed, opens the activity web page with the user's uid and
 * token appended.
 */
package com.calnevio.user.fragment.inviteUser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.util.Consumer
import androidx.lifecycle.LiveData
import com.calnevio.base.bean.serialize.ActivityConfigBean
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.ShareView
import com.calnevio.base.view.dialog.ShareBottomDialog
import com.calnevio.user.databinding.FragmentIntiveUserBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import java.lang.ref.WeakReference

/**
 * Implements Consumer so the fragment itself can receive the activity config, whether it comes
 * from the cache or from a fetch.
 */
class InviteWealUserFragment : BaseMvvmFragment<FragmentIntiveUserBinding>(), Consumer<ActivityConfigBean> {
    @InjectVm
    private lateinit var vm: UserInfoSettingVM

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIntiveUserBinding {
        return FragmentIntiveUserBinding.inflate(inflater, container, false)
    }

    override fun onPreInit() {}

    // 读取活动配置：已缓存则直接展示，否则从服务端获取
    override fun initData() {
        // When no entry is registered for ActivityConfigBean, nothing is fetched or shown and the
        // banner keeps its layout visibility.
        val configMap = ServiceConfigProxy.configFileMap[ActivityConfigBean::class.java]
        if (configMap != null) {
            val configFileName = configMap.first
            // The stored value is untyped. A missing value, or one of another type, counts as not
            // cached and triggers a fetch.
            val config:ActivityConfigBean? = configMap.second as? ActivityConfigBean
            if(config==null)
                ServiceConfigProxy.obtainServiceConfig<ActivityConfigBean>(configFileName, this, null)
            else
                UiUtil.runOnMainThread {
                accept(config)
            }
        }
    }

    override fun initListener() {
        binding.activeRuleText.apply {
            forbidAccessibility()
            setOnClickListener {
                // 定义防抖处理，点击时间间隔
                val currentTime = System.currentTimeMillis()
                // Debounce: a tap within 800 ms of the last accepted tap is dropped and does not
                // move the timestamp. For example, with taps at 1000, 1500 and 1900 ms, the second
                // is ignored (500 ≤ 800), and the third runs because 1900 − 1000 = 900. Checkable
                // views skip the check.
                if (currentTime - getLastClickTime() <= 800L && this !is Checkable) {
                    return@setOnClickListener
                } else {
                    setLastClickTime(currentTime)
                }
                ArouterUtils.openUrl(HttpConstant.invitationRuleUrl)
            }
        }

        binding.inviteValidItem.apply {
            forbidAccessibility()
            setOnClickListener {
                // 定义防抖处理，点击时间间隔
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() <= 800L && this !is Checkable) {
                    return@setOnClickListener
                } else {
                    setLastClickTime(currentTime)
                }
                val isValid = true
                // The same invite list screen opens for both items. This item passes true, and
                // inviteValidExchangePrettyItem passes false.
                ArouterUtils.openInviteUserList(isValid)
            }
        }

        binding.inviteValidExchangePrettyItem.apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() <= 800L && this !is Checkable) {
                    return@setOnClickListener
                } else {
                    setLastClickTime(currentTime)
                }

                // 已兑换
                val isValid = false
                ArouterUtils.openInviteUserList(isValid)
            }
        }

        binding.exchangePrettyItem.apply {
            forbidAccessibility()
            setOnClickListener {
                // 定义防抖处理，点击时间间隔
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() <= 800L && this !is Checkable) {
                    return@setOnClickListener
                } else {
                    setLastClickTime(currentTime)
                }

                ArouterUtils.openPrettyNumMain()

            }
        }

        binding.goInviteUserItem.apply {
            forbidAccessibility()
            setOnClickListener {
                // 定义防抖处理，点击时间间隔
                val currentTime = System.currentTimeMillis()
                if (currentTime - getLastClickTime() <= 800L && this !is Checkable) {
                    return@setOnClickListener
                } else {
                    setLastClickTime(currentTime)
                }

                showShareDialog()

            }
        }

    }

    override fun accept(config: ActivityConfigBean) {
        // accept can run after an asynchronous fetch, so it returns early once the fragment is
        // detached or its activity is gone, before any binding or requireContext call.
        if (isDetached || activity == null || activity?.isDestroyed == true)
            return
        // Only an open activity makes the banner and button visible. Otherwise their visibility is
        // left unchanged rather than hidden.
        if (config.isActivityBigOpen()) {
            binding.ivActivity.visibility = View.VISIBLE
            binding.btnGoInvite.visibility = View.VISIBLE
            val imgUrl = config.img_url
            val context= requireContext()
            val imageView = binding.ivActivity
            SimpleUtils.loadImage(context, imgUrl, imageView)

            binding.btnGoInvite.apply {
                // 禁用无障碍访问
                forbidAccessibility()
                // The listener is set on each accept, replacing any earlier one, so repeated
                // configs do not stack handlers.
                setOnClickListener {
                    // 定义防抖处理，点击时间间隔
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - getLastClickTime() <= 800L && this !is Checkable) {
                        return@setOnClickListener
                    } else {
                        setLastClickTime(currentTime)
                    }
                    showShareDialog()
                }
            }
        }
    }

    /**
     * Held weakly, so a dialog that has been collected is rebuilt on the next share tap instead of
     * being kept alive by the fragment.
     */
    private var shareDialog: WeakReference<ShareBottomDialog>? = null

    // 显示分享弹框。
    private fun showShareDialog() {
        // An existing dialog is reused, keeping the user values it was built with. A new one reads
        // uid, index, nickname and avatar at the moment of creation.
        if (shareDialog?.get() == null) {
            val context = requireContext()
            shareDialog = WeakReference(
                ShareBottomDialog(
                    context,
                    SpUserHelper.getUid(),
                    SpUserHelper.batIdx,
                    SpUserHelper.nickname,
                    SpUserHelper.avatar,
                    ShareView.QrType.USER.ordinal
                )
            )
        }
        shareDialog?.get()?.show()
    }

    /**
     * Only the fragment in front takes a token: the view model is app-wide, and the token that
     * About or the Me page asked for would otherwise open the activity page here as it opens.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@InviteWealUserFragment) { if (isResumed) onChanged(it) }

    override fun onPostInit() {
        super.onPostInit()
        // The loading dialog is dismissed for every token delivered while resumed, even a null or
        // empty one, but only a non-empty token opens the page.
        vm.tokenLiveData.observeInFront { token ->
            dismissLoadingDialog()
            token?.takeIf { it.isNotEmpty() }?.let {
                val context= requireActivity()
                val pair = ServiceConfigProxy.configFileMap[ActivityConfigBean::class.java]
                val config = pair?.second
                // Without a cached ActivityConfigBean, the default activity URL is used. For
                // example, uid 42 and token "abc" give "<url>?uid=42&token=abc".
                val activityUrl = (config as? ActivityConfigBean)?.url ?: HttpConstant.rmdActivitiesUrl
                ArouterUtils.openSystemWeb(context, "$activityUrl?uid=${SpUserHelper.getUid()}&token=$it");
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed and the reference dropped before super.onDestroy, so no dialog
        // outlives the fragment's context.
        shareDialog?.get()?.dismiss()
        shareDialog?.clear()
        shareDialog = null
        super.onDestroy()
    }

}
