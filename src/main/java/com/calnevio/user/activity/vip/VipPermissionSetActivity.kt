/*
 * Shows the member permission switches and sends each toggle to the server through two view
 * models, rolling the switch back when a request fails. initData reads the stored member status
 * and flags from SpUserHelper to seed the switches. initListeners gives each switch a tag equal to
 * its view id and routes every toggle to onCheckedChanged, which dispatches by tag. Results come
 * back through LiveData observed in initViews, and failures flip the switch back. A
 * "color_changed" bus event keeps the name-colour row current and is registered in initData and
 * unregistered in onDestroy.
 */
package com.calnevio.user.activity.vip

import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.annotation.StringRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityVipPermissionSetBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.calnevio.user.vm.VipVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbUser

@Route(path = "/user/VipPermissionSetActivity")
class VipPermissionSetActivity : BaseMvvmActivity<ActivityVipPermissionSetBinding>(),
    CompoundButton.OnCheckedChangeListener,
    BusProxy.OnBusEvent {

    /**
     * Filled in initData and used only as the second argument to isAllowedWithVip.
     */
    private var userId = 0L
    /**
     * Read once in initData and never refreshed, so a status change made elsewhere is not seen
     * until the activity is recreated.
     */
    private var vipStatus = VipStatus.NONE // 会员身份

    @InjectVm
    private lateinit var vm: VipVM

    @InjectVm
    private lateinit var vmUserInfo: UserInfoSettingVM


    override fun createBinding(): ActivityVipPermissionSetBinding {
        return ActivityVipPermissionSetBinding.inflate(layoutInflater)
    }


    override fun initData() {
        val sp = SpUserHelper.instance
        userId = sp.getVipExpireTime2()
        vipStatus = sp.getVipStatus()

        // The stored flag set is bit-inverted before it is checked, and both isBit33Set and
        // isAllowedWithVip receive this inverted value.
        val userPub = sp.userPubSet.inv()
        if (isVip()) {
            val userPriv = sp.privacySet
            binding.apply {
                itemHideInternetData.isChecked = sp.isBit33Set(userPub)
                // Tests a single mask bit, for example privacySet 6 gives 6 and 4 = 4, so the
                // switch is on, while privacySet 3 gives 0, so it is off.
                itemReadStatusShow.setSwitch((userPriv and 4) > 0)
                itemIp.setSwitch(!sp.isBit17Clear())

                // VIP and SVIP users get these three items forced on, unclickable and dimmed;
                // their listeners are attached only for non-members in initListeners.
                serviceFirstSwitch.isChecked = true
                filterAdSwitch.isChecked = true
                vipUsedAisleSwitch.isChecked = true
                serviceFirstSwitch.getSwitchCompat().isClickable = false
                filterAdSwitch.getSwitchCompat().isClickable = false
                vipUsedAisleSwitch.getSwitchCompat().isClickable = false
                serviceFirstSwitch.getSwitchCompat().alpha = 0.5f
                filterAdSwitch.getSwitchCompat().alpha = 0.5f
                vipUsedAisleSwitch.getSwitchCompat().alpha = 0.5f
                bg1Layout.visibility = View.GONE
                refuseMassSwitch.setSwitch(sp.isSvipEligible())
            }

            // The hide-online-time state is fetched only for members and arrives through
            // ldGetHideOnlineTime, which is observed in initViews.
            vm.queryIsHideOnlineTime()
        }

        binding.itemHideBatId.isChecked = sp.isAllowedWithVip(userPub, userId)

        val nc = vm.getSelectedNameColor()
        binding.itemNameColor.setContent(nc.colorName)
        BusProxy.instance.register(this, "color_changed")
    }

    /**
     * 颜色修改
     */
    override fun onEvent(tag: String, data: Any?) {
        if (tag == "color_changed" && data is NameColorBean) {
            binding.itemNameColor.setContent(data.colorName)
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.apply {
            setupTitleBar(titleBar) {
                ArouterUtils.openVipCenter()
            }
            bg1Layout.forbidAccessibility()
            bg1Layout.setOnClickListener {
                val cur = System.currentTimeMillis()
                // Ignores a repeat click unless more than 800 ms have passed since the last one; a
                // click at 1500 after one at 1000 (500 ms) is dropped, though a Checkable view is
                // never throttled.
                if (cur - bg1Layout.getLastClickTime() > 800 || bg1Layout is Checkable) {
                    bg1Layout.setLastClickTime(cur)
                    ArouterUtils.openVipCenter()
                }
            }
            itemNameColor.forbidAccessibility()
            itemNameColor.setOnClickListener {
                val cur = System.currentTimeMillis()
                if (cur - itemNameColor.getLastClickTime() > 800 || itemNameColor is Checkable) {
                    itemNameColor.setLastClickTime(cur)
                    ArouterUtils.openNameColor()
                }
            }
            binding.itemHideBatId.run {
                // onCheckedChanged identifies the switch only by this tag, so any switch wired to
                // the listener must have its tag set to its view id.
                tag = id
            }
            binding.itemHideOnlineTime.run {
                tag = id
            }
            binding.itemHideInternetData.run {
                tag = id
            }
            binding.itemReadStatusShow.run {
                tag = id
            }
            binding.itemIp.run {
                tag = id
            }

            // 开启监听
            itemHideBatId.setCheckedChangeListener(this@VipPermissionSetActivity)
            itemHideOnlineTime.setCheckedChangeListener(this@VipPermissionSetActivity)
            itemHideInternetData.setCheckedChangeListener(this@VipPermissionSetActivity)
            itemReadStatusShow.setCheckedChangeListener(this@VipPermissionSetActivity)
            itemIp.setCheckedChangeListener(this@VipPermissionSetActivity)

            // For non-members these three switches go to the final else in onCheckedChanged, which
            // undoes the toggle and shows the VIP dialog.
            if (!isVip()) {
                binding.serviceFirstSwitch.run {
                    tag = id
                }
                binding.filterAdSwitch.run {
                    tag = id
                }
                binding.vipUsedAisleSwitch.run {
                    tag = id
                }

                serviceFirstSwitch.setCheckedChangeListener(this@VipPermissionSetActivity)
                filterAdSwitch.setCheckedChangeListener(this@VipPermissionSetActivity)
                vipUsedAisleSwitch.setCheckedChangeListener(this@VipPermissionSetActivity)
            }

            refuseMassSwitch.run {
                tag = id
            }
            refuseMassSwitch.setCheckedChangeListener(this@VipPermissionSetActivity)
        }

    }

    override fun initViews() {
        super.initViews()

        vm.run {
            errorLiveData.observe(this@VipPermissionSetActivity) {
                dismissLoadingDialog()
                showError(it)
            }

            ldGetHideOnlineTime.observe(this@VipPermissionSetActivity) {
                binding.itemHideOnlineTime.isChecked = it
            }
            // A false result means the server call failed, so the switch is flipped back to its
            // state before the user's tap.
            ldSetHideOnlineTime.observe(this@VipPermissionSetActivity) {
                if (!it) {
                    binding.itemHideOnlineTime.isChecked = !binding.itemHideOnlineTime.isChecked
                }
            }
            // The pair holds success and the permission key sent by switchVipPermission; key 1
            // rolls back the hidden id switch and key 2 the hidden internet data switch, and other
            // keys are ignored.
            ldSetVipPermission.observe(this@VipPermissionSetActivity) {
                if (!it.first) {
                    when (it.second) {
                        1L -> {
                            binding.itemHideBatId.isChecked = !binding.itemHideBatId.isChecked
                        }

                        2L -> {
                            binding.itemHideInternetData.isChecked =
                                !binding.itemHideInternetData.isChecked
                        }
                    }
                }
            }
        }

        vmUserInfo.run {
            errorLiveData.observe(this@VipPermissionSetActivity) {
                dismissLoadingDialog()
                showError(it)
            }
            // Only a failed UPSF_NoReadStatus change is rolled back; failures for other privacy
            // flags leave the switch as it is.
            privacySetLiveData.observe(this@VipPermissionSetActivity) {
                if (!it.first) {
                    when (it.second) {
                        PbUser.UserPrivSetsFlags.UPSF_NoReadStatus -> {
                            binding.itemReadStatusShow.setSwitch(!binding.itemReadStatusShow.isChecked)
                        }

                        else -> {}
                    }
                }
            }
            // A failure of any setUserIsOpenSet call flips the IP switch back, including a failed
            // change from the refuse-mass switch.
            openUserSetLiveData.observe(this@VipPermissionSetActivity) {
                if (!it.first) {
                    binding.itemIp.setSwitch(!binding.itemIp.isChecked)
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView == null) {
            return
        }
        // A null tag falls back to 0, which matches no resource id, so such a view skips the IP,
        // hidden id and refuse-mass branches.
        val isIP = (buttonView.tag?:0) == R.id.itemIp
        if ((isIP)) {
            if (vipStatus == VipStatus.SVIP) {
                // Sends the opposite of the new checked state, so turning the switch on sends
                // false.
                vmUserInfo.setUserIsOpenSet(131072,!isChecked)
            } else {
                // Non-SVIP users get the tap undone at once and are offered the upgrade dialog.
                buttonView.isChecked = !isChecked
                showOpenVipDialog(R.string.this_permission_is_only_for_svip)
            }
            return
        }

        val isBatOpen = (buttonView.tag?:0) == R.id.itemHideBatId
        if ((isBatOpen)) {
            if (vipStatus == VipStatus.SVIP) {
                vm.switchVipPermission(1L, !isChecked)
            } else {
                buttonView.isChecked = !isChecked
                showOpenVipDialog(R.string.this_permission_is_only_for_svip)
            }
            return
        }

        val isRefuseMassOpen = (buttonView.tag?:0) == R.id.itemRefuseMass
        if (isRefuseMassOpen) {
            // This is true only when the user is VIP or SVIP and hasHonor() returns true; a VIP
            // without the honor flag fails it.
            if (isVip() && (!isVip() || SpUserHelper.instance.hasHonor())) {
                vmUserInfo.setUserIsOpenSet(524288,!isChecked)
            } else {
                // Unlike the other branches, this one forces the switch off instead of restoring
                // its previous state.
                buttonView.isChecked = false
                showOpenVipDialog(R.string.this_is_honor_function, true)
            }
            return
        }

        // Reached by the hide online time, hide internet data and read-status switches, and by the
        // three benefit switches when they are wired for non-members.
        if (isVip()) {
            when (buttonView.tag) {
                R.id.itemHideOnlineTime -> {
                    // This is the only call that sends the checked state unchanged; the hidden
                    // internet data switch sends it negated.
                    vm.switchHideOnlineTime(isChecked)
                }

                R.id.itemHideInternetData->{
                    vm.switchVipPermission(2L,!isChecked)
                }
                R.id.itemReadStatusShow->{
                    vmUserInfo.setUserPrivacy(PbUser.UserPrivSetsFlags.UPSF_NoReadStatus,isChecked)
                }
            }
        } else {

            buttonView.isChecked = !isChecked
            showOpenVipDialog(R.string.this_permission_is_only_for_vip, false)
        }
    }

    override fun onDestroy() {
        // Unregisters the bus listener that initData registered, before the base class tears the
        // activity down.
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }

    private fun isVip(): Boolean {
        return vipStatus == VipStatus.VIP || vipStatus == VipStatus.SVIP
    }

    /**
     * The dialog cannot be cancelled, so the user leaves it only through its button. The button
     * opens the raffle benefits page when isHonor is true and the VIP center otherwise, then
     * closes this activity.
     */
    private fun showOpenVipDialog(@StringRes msgId: Int, isHonor: Boolean = false) {
        TipsDialog.builder.create(this)
            .titleRes(R.string.notice_soft)
            .messageRes(msgId)
            .setCancelable3(false)
            .rightButtonRes(R.string.open_vip, UiUtil.getColor(R.color.color_007EFA)) {
                if (isHonor) {
                    ArouterUtils.openRaffleBenefits()
                } else {
                    ArouterUtils.openVipCenter()
                }
                finish()
            }
            .build()
            .show()
    }
}
