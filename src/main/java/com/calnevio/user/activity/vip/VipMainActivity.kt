/*
 * Shows the signed-in user's VIP page: a grid of perks built from locally stored user flags, the
 * avatar and styled name, an expiry line, and a purchase button whose label and action depend on
 * VIP and honor status. All values are read from SpUserHelper on each refresh, so the page
 * reflects whatever was stored last. initContent fills the perk list, creates the adapter and
 * calls refreshVipInfo, which hands off to setVipGradeUp for the button. initEvent reads the
 * lateinit mAdapter, so it depends on initContent having run first. Bus events either re-render
 * the page or, for some entry types, close it with RESULT_OK.
 */
package com.calnevio.user.activity.vip

import androidx.core.util.Consumer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.SvipGradePointBean
import com.calnevio.base.constants.ConstantVip
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UMEvent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.user.R
import com.calnevio.user.adapter.VipPermissionAdapter
import com.calnevio.user.databinding.ActivityVipMainBinding
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipPermissionBean
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.setGridLayoutManager
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper

@Route(path = "/user/VipMainActivity")
class VipMainActivity : BaseMvvmActivity<ActivityVipMainBinding>(), BusProxy.OnBusEvent {
    /**
     * Assigned only in initPermissionRecycler; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: VipPermissionAdapter
    /**
     * Only ever appended to and never cleared here, so it is filled once per activity through
     * initContent; list order is grid order.
     */
    private val permissionList = mutableListOf<VipPermissionBean>()
    /**
     * Read from the "VIP_MAIN_ENTER_TYPE" extra, defaulting to 0; values 6 and 101 make any
     * registered bus event finish the page.
     */
    private var enterType = 0
    /**
     * Replaced on every buy click and kept so onDestroy can reset the latest one.
     */
    private var buyServiceDialog: BuyServiceListDialog? = null
    /**
     * Filled asynchronously by the callback registered in initData.
     */
    private var gradePointConfig: SvipGradePointBean? = null

    /**
     * Conditional entries depend on SVIP status, the burn flag and honor; a non-SVIP user without
     * burn or honor gets 11 entries, an SVIP user with both gets 15.
     */
    private fun initPermissions() {
        binding.vipNameText.text = ConstantVip.getVipDescription()
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_hy, getString(R.string.id_card_tag)))
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_nc, getString(R.string.name_more_light)))
        // Adds one to the multiplier for the stored expiry and official flags, so a result of 1
        // becomes 2 before one-decimal formatting.
        val expValue = (SimpleUtils.getScoreMultiplier(SpUserHelper.vipExpireTime, SpUserHelper.official) + 1).toDouble()
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_js, getString(R.string.exp_upper, SimpleUtils.formatOneDecimal(expValue))))
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_adb, getString(R.string.ad_filter)))
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_hline, getString(R.string.hide_online_time)))
        if ((SpUserHelper.getVipStatus() == VipStatus.SVIP)) {
            permissionList.add(VipPermissionBean(R.mipmap.icon_lev_hbid, getString(R.string.hide_batId)))
        }
        if (SpUserHelper.isBurnEnabled()) {
            permissionList.add(VipPermissionBean(R.mipmap.icon_lev_burn, getString(R.string.burn_after_reading)))
        }
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_up, getString(R.string.vip_used_aisle)))
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_gtr, getString(R.string.big_group_chat_def)))
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_fris, getString(R.string.over_friends_limit, SimpleUtils.getFriendsMaxByVip())))
        // The audio length argument is 5 for SVIP and 3 for everyone else.
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_tape, getString(R.string.longer_audio, if ((SpUserHelper.getVipStatus() == VipStatus.SVIP)) 5 else 3)))
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_aser, getString(R.string.priority_personal_service)))
        permissionList.add(VipPermissionBean(R.mipmap.icon_lev_back, getString(R.string.bilateral_recall_title)))
        if ((SpUserHelper.getVipStatus() == VipStatus.SVIP)) {
            permissionList.add(VipPermissionBean(R.mipmap.icon_lev_ip, getString(R.string.hide_ip_area)))
        }
        if (SpUserHelper.hasHonor()) {
            permissionList.add(VipPermissionBean(R.mipmap.icon_lev_qf, getString(R.string.not_rec_mass_msg)))
        }
    }

    private fun initPermissionRecycler() {
        mAdapter = VipPermissionAdapter(permissionList)
        binding.rvVipPermission.setGridLayoutManager().adapter = mAdapter
    }

    /**
     * The service type is fixed at 1, and type becomes the preselected index, which is 0 for
     * opening VIP and 3 for upgrading to SVIP.
     */
    private fun setBuyVipListener(type: Int) {
        binding.buyVipButton.singleClick {
            UMEvent.onOpenVip()
            buyServiceDialog = BuyServiceListDialog.newBuilder(this@VipMainActivity).setServiceType(1).setSelectedIndex(type).build()
            buyServiceDialog?.show()
        }
    }

    /**
     * D_VIP, GD_VIP and BD_VIP honor statuses take priority over the VIP status and show the
     * permanent text; only without one of these does the VipStatus branch choose the expiry line.
     */
    private fun refreshVipInfo() {
        val vipExpireTime = SpUserHelper.vipExpireTime
        val prettyTm = SpUserHelper.prettyExpireTime
        val nickname = SpUserHelper.nickname
        val colorSetInt = SpUserHelper.colorSetInt
        binding.avatarView.bindUser(SpUserHelper.avatar ?: "", SpUserHelper.nickname, SpUserHelper.uid, SpUserHelper.vipExpireTime)
        // Bit 1 of official controls the uni display, and bit 2 is passed as the last bindData
        // argument.
        val isUniShow = SimpleUtils.isBit1Set(SpUserHelper.official)
        binding.tvName.bindData(nickname, prettyTm, vipExpireTime, true, true, true, true, false, colorSetInt, false, SpUserHelper.official, false, isUniShow, "", SimpleUtils.isBit2Set(SpUserHelper.official))
        binding.tvName.setNotUniShow(isUniShow)
        binding.tvBatId.bindData(getString(R.string.bat_id_format, SpUserHelper.batIdx), prettyTm, vipExpireTime, false, color = colorSetInt)
        val vipHonorStatus = SpUserHelper.getVipHonorStatus(SpUserHelper.vipExpireTime)
        val vipStatus = SpUserHelper.getVipStatus(SpUserHelper.vipExpireTime)
        if (vipHonorStatus == VipHonorStatus.D_VIP || vipHonorStatus == VipHonorStatus.GD_VIP || vipHonorStatus == VipHonorStatus.BD_VIP) {
            binding.vipStatusText.setText(R.string.vip_expire_tm_forever)
            binding.vipStatusText.background = null
            setVipGradeUp(vipStatus, vipHonorStatus)
        } else {
            when (vipStatus) {
                VipStatus.NONE -> {
                    binding.vipStatusText.text = ""
                    binding.vipStatusText.setBackgroundResource(R.drawable.bg_corners_gray_2dp)
                    setVipGradeUp(vipStatus, vipHonorStatus)
                }

                VipStatus.VIP, VipStatus.SVIP -> {
                    // Keeps only the low 48 bits of the stored value before formatting it as a
                    // yyyy-MM-dd date.
                    val expTm = (vipExpireTime and 0x0000FFFFFFFFFFFF)
                    binding.vipStatusText.text = getString(
                        R.string.vip_expire_tm_def,
                        TimeUtils.millis2String(expTm, "yyyy-MM-dd")
                    )
                    binding.vipStatusText.background = null
                    setVipGradeUp(vipStatus, vipHonorStatus)
                }

                VipStatus.VIP_PAST, VipStatus.SVIP_PAST -> {
                    binding.vipStatusText.text = getString(R.string.vip_expired)
                    binding.vipStatusText.background = null
                    setVipGradeUp(vipStatus, vipHonorStatus)
                }

                else -> {}
            }
        }
    }

    /**
     * Chooses the button in order: no honor and not VIP/SVIP opens VIP at index 0; plain VIP
     * upgrades to SVIP at index 3; otherwise the grade decides, and both grade branches open
     * balance recharge instead of the dialog.
     */
    private fun setVipGradeUp(vipStatus: VipStatus, vipHonorStatus: VipHonorStatus) {
        val vipGrade = SpUserHelper.getHighNibble(SpUserHelper.official)
        // NONE, VIP_PAST and SVIP_PAST with no honor all land here.
        if (vipHonorStatus == VipHonorStatus.NONE && vipStatus != VipStatus.SVIP && vipStatus != VipStatus.VIP) {
            binding.buyVipButton.setText(R.string.open_vip)
            setBuyVipListener(0)
            return
        }
        if (vipStatus == VipStatus.VIP) {
            binding.buyVipButton.setText(R.string.open_svip)
            setBuyVipListener(3)
            return
        }
        // Grade 8 and up shows "forever" for GD_VIP or D_VIP and "renew" for anything else,
        // including BD_VIP.
        if (vipGrade >= 8) {
            if (vipHonorStatus == VipHonorStatus.GD_VIP || vipHonorStatus == VipHonorStatus.D_VIP) {
                binding.buyVipButton.setText(R.string.forever_str)
            } else {
                binding.buyVipButton.setText(R.string.renew_str)
            }
            binding.buyVipButton.singleClick {
                ArouterUtils.openBalanceRecharge()
            }
        } else {
            // Shows the grade two above the stored one, so a stored grade of 3 shows 5.
            binding.buyVipButton.text = getString(R.string.vip_up_grade_def, vipGrade + 2)
            binding.buyVipButton.singleClick {
                ArouterUtils.openBalanceRecharge()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initContent()
    }

    override fun initEvent() {
        // Both tags are handled in onEvent; the registration is removed in onDestroy.
        BusProxy.register(this, "me_refresh_vip", "color_changed")
        // The title bar action opens the coupon rules page.
        setupTitleBar(binding.titleBar) {
            val url: String = HttpConstant.couponRulesUrl
            ArouterUtils.openWebPage(url)
        }
        //点击权益
        mAdapter.onPermissionListener = {
            navigateTo("/user/VipPermissionSetActivity")
        }
        binding.permissionCompareText.singleClick {
            navigateTo("/user/VipPermissionSetActivity")
        }
        binding.vipButton.singleClick {
            navigateTo("/user/VipCenterActivity")
        }

        // Only click types 1 and 3 are handled; any other type is ignored.
        binding.tvName.setOnViewClickListener { type, _, _ ->
            if (type == 1) {
                ArouterUtils.openMyPretty()
            } else if (type == 3) {
                ArouterUtils.openPhoneEmailBind()
            }
        }
        binding.exchangeVipButton.singleClick {
            ArouterUtils.openBuyGroupCapUpCard()
        }
    }

    override fun initData() {
        super.initData()
        // The config arrives through the callback, possibly after the page is already drawn.
        ServiceConfigProxy.obtainServiceConfig<SvipGradePointBean>(Consumer { config ->
            gradePointConfig = config
        })
    }

    private fun initContent() {
        UMEvent.onWelfareCenter()
        // Read before any bus event can arrive, because onEvent checks it.
        enterType = intent.getIntExtra("VIP_MAIN_ENTER_TYPE", 0)
        initPermissions()
        initPermissionRecycler()
        refreshVipInfo()
    }

    /**
     * color_changed repeats the name and ID binding from refreshVipInfo without touching status or
     * button; the entry-type check then runs for every tag, so for types 6 and 101 even a color
     * change closes the page and me_refresh_vip never refreshes it.
     */
    override fun onEvent(tag: String, extra: Any?) {
        if (tag == "color_changed") {
            // 更新颜色
            val vipExpireTime = SpUserHelper.vipExpireTime
            val prettyTm = SpUserHelper.prettyExpireTime
            val nickname = SpUserHelper.nickname
            val colorSetInt = SpUserHelper.colorSetInt

            val isUniShow = SimpleUtils.isBit1Set(SpUserHelper.official)
            binding.tvName.bindData(nickname, prettyTm, vipExpireTime, true, true, true, true, false, colorSetInt, false, SpUserHelper.official, false, isUniShow, "", SimpleUtils.isBit2Set(SpUserHelper.official))
            binding.tvName.setNotUniShow(isUniShow)
            binding.tvBatId.bindData(getString(R.string.bat_id_format, SpUserHelper.batIdx), prettyTm, vipExpireTime, false, color = colorSetInt)
        }
        if (enterType == 6 || enterType == 101) {
            setResult(RESULT_OK)
            finish()
        } else {
            if (tag == "me_refresh_vip") {
                refreshVipInfo()
            }
        }
    }

    override fun onDestroy() {
        BusProxy.unregister(this)
        // Resets the last dialog before the reference is dropped.
        buyServiceDialog?.resetState()
        buyServiceDialog = null
        super.onDestroy()
    }

    override fun createBinding(): ActivityVipMainBinding {
        return ActivityVipMainBinding.inflate(layoutInflater)
    }
}
