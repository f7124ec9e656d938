/*
 * Shows a full-screen animated guide for the guide type passed in the intent and sends the user on
 * to that feature. initData reads the extras, fills the texts for the type and, for type 5, loads
 * the caller's circle role. initEvent starts the animation and wires three throttled click
 * handlers. For type 5, the go button asks the view model to open the group's circle or to notify
 * the group owner. The observers react to the outcome by showing an error, posting a hint to the
 * circle, or closing the screen.
 */
package com.calnevio.base.work.ui

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.databinding.DialogAnimationGuideBinding
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.CouponHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.model.AnimationGuideViewModel
import com.blankj.utilcode.util.BarUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper

/**
 * 动画引导界面
 */
@Route(path = "/base/AnimationGuideActivity")
class AnimationGuideActivity : BaseMvvmActivity<DialogAnimationGuideBinding>() {

    /**
     * Types 0, 1, 2 and 5 have their own texts and actions; any other value keeps the layout's
     * default texts, and the go button then only stops the animation.
     */
    private var guideType = 0
    /**
     * -1 means no group was passed; for type 5 the go button then does nothing.
     */
    private var groupId = -1L
    /**
     * Only set for type 5, in showGuideForType; it stays 0 for every other type.
     */
    private var circleAdminRole = 0

    @InjectVm
    private lateinit var vm: AnimationGuideViewModel

    override fun initEvent() {
        binding.lottieView.apply {
            // The animation is chosen from guideType as it stands when initEvent runs, so it
            // expects initData to have read the intent extra already.
            setAnimation(CouponHelper.getLottieFileName(guideType))
            playAnimation()
        }

        binding.btnGo.apply {

            forbidAccessibility(this)
            setOnClickListener {
                // 防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                // A tap less than 800 ms after the last recorded one is ignored: taps at 1000 and
                // 1500 ms let only the first through (500 ms gap), while a tap at 1900 ms passes
                // (900 ms gap).
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // The animation is stopped before every branch, including type 5, which may
                    // stay on screen while its request runs.
                    binding.lottieView.cancelAnimation()
                    when (guideType) {
                        0 -> {
                            // The preference flag is written before navigating, so it is already
                            // set when the target screen opens.
                            SpUserHelper.showAddFriends = true
                            ArouterUtils.openAddFriends()
                            finish()
                        }

                        1 -> {
                            navigateTo("/conversation/MessageGroupActivity")
                            finish()
                        }

                        2 -> {
                            SpUserHelper.showSecretCreate = true
                            ArouterUtils.openSecretMain(true)
                            finish()
                        }

                        5 -> {
                            // A root role must tick the protocol checkbox before the circle is
                            // opened; other roles skip the checkbox and ask the owner to open it
                            // instead. Both requests show the loading dialog, which the error or
                            // notice observers dismiss.
                            if (groupId != -1L) {
                                val isRoot = GroupMemberType.isRoot(circleAdminRole)
                                if (isRoot && !binding.checkBox.isChecked) {
                                    showToast(R.string.please_select_open_circle_protocol)
                                } else if (isRoot) {
                                    loadingDialog?.show()
                                    vm.openCircle(groupId)
                                } else {
                                    loadingDialog?.show()
                                    vm.noticeRooterOpenCircle(groupId)
                                }
                            }
                        }
                    }
                }
            }
        }
        binding.ivClose.apply {
            forbidAccessibility(this)
            setOnClickListener {
                // 防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    binding.lottieView.cancelAnimation()
                    finish()
                }
            }
        }

        binding.tvProtocol.apply {
            forbidAccessibility(this)
            setOnClickListener {
                // 防止重复点击
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // The protocol link is only shown for type 5 when the role is root, and only
                    // type 5 reacts to it.
                    when (guideType) {
                        5 -> {
                            ArouterUtils.openWebPage(HttpConstant.circleAgreementUrl)
                        }
                    }
                }
            }
        }
    }

    override fun observeLiveData() {
        // In front only: the view model is app-wide, and another group's guide would open the last
        // group's circle or take its notice answer and close.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        // On success, a hint addressed to everyone (an empty name and -1) is posted to the circle,
        // and the group's circle page opens before this screen closes.
        vm.circleOpenLiveData.observeInFront {
            //群主开启成功通知 全员
            val  listAppoint = arrayListOf(Appoint("", -1, false))
            CircleObservable.notifyAppointHint(listAppoint, "@${UiUtil.getString2(R.string.appoint_all)}  ${getString(R.string.open_circle_notify_root)}")
            ArouterUtils.openGroupCircleMain(groupId)
            finish()
        }
        vm.noticeRootLiveData.observeInFront {
            dismissLoadingDialog()
            // A null result is treated as a failed request, and the screen stays open so the user
            // can retry.
            if (it == null) {
                showToast(R.string.error_request)
                return@observeInFront
            }

            // The pair's first value is the mention name and its second value is passed to
            // Appoint; the hint text starts with that name.
            val  listAppoint = arrayListOf(Appoint(it.first, it.second, false))
            CircleObservable.notifyAppointHint(listAppoint, "@${it.first} ${it.first.let { getString(R.string.open_circle_notify_member) }}")
            finish()
        }
    }

    override fun initData() {
        BarUtils.setStatusBarColor(this, UiUtil.getThemeColor(this, R.attr.window_background))
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivClose)
        // Missing extras fall back to type 0 and to group -1.
        guideType = intent.getIntExtra("guide_animation_type", 0)
        groupId = intent.getLongExtra("group_detail_gid", -1)
        // This also loads circleAdminRole for type 5, which the go button needs before its first
        // tap.
        showGuideForType(guideType)
        // Only the value 1 shows the background view; any other value leaves the layout's default
        // visibility.
        if (SpHoldHelper.applyDarkMode == 1) {
            binding.viewBg.setVisibility(View.VISIBLE)
        }
    }

    private fun showGuideForType(type: Int) {
        when (type) {
            0 -> {
                binding.guideTitle.text =
                    getString(R.string.animation_guide_title, getString(R.string.search_user))
            }

            1 -> {
                binding.sub.text = UiUtil.getString2(R.string.animation_guide_title_msg_group)
                binding.btnGo.text = UiUtil.getString2(R.string.use_now)
                binding.guideTitle.text =
                    getString(R.string.animation_guide_title, getString(R.string.message_group))
            }

            2 -> {
                binding.sub.text = UiUtil.getString2(R.string.guide_secret_create_sub)
                binding.btnGo.text = UiUtil.getString2(R.string.secret_create_go)
                binding.guideTitle.text = getString(
                    R.string.animation_guide_title,
                    getString(R.string.guide_secret_create_title)
                )
            }

            5 -> {
                circleAdminRole = intent.getIntExtra("CIRCLE_MYSELF_ADMIN", 0)
                val isRoot = GroupMemberType.isRoot(circleAdminRole)
                var buttonTxt = UiUtil.getString2(R.string.notify_open_the_circle)
                // Root sees the protocol row and the open-circle label; every other role keeps the
                // notify label.
                if (isRoot) {
                    binding.groupProtocol.setVisibility(View.VISIBLE)
                    binding.tvProtocol.setText(R.string.circle_open_protocol)
                    buttonTxt = UiUtil.getString2(R.string.open_circle)
                }

                binding.btnGo.text = buttonTxt
                binding.sub.text = UiUtil.getString2(R.string.circle_guide_hint)
                binding.guideTitle.text =
                    getString(R.string.animation_guide_title, getString(R.string.group_circle))
            }
        }
    }

    override fun onDestroy() {
        // The animation is stopped here too, for closes that do not go through the click handlers.
        binding.lottieView?.cancelAnimation()
        super.onDestroy()
    }

    override fun createBinding() = DialogAnimationGuideBinding.inflate(layoutInflater)
}
