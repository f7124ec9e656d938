/*
 * Lets the user pick a nickname color and submits it through VipVM. The adapter is filled from
 * UiUtil's color list, and its select interceptor checks the user's stored VIP or pretty-number
 * status before a tap is accepted; accepted items are kept in selectedBean. The title bar action
 * either just closes the screen or submits the kept color. A successful save posts "color_changed"
 * on the bus and closes the screen. A refused color opens a dialog that leads to the matching
 * purchase page.
 */
package com.calnevio.user.activity.vip

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.base.adapter.NameColorAdapter
import com.calnevio.user.databinding.ActivityNameColorBinding
import com.calnevio.user.vm.VipVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.TipsDialog

/**
 * 昵称颜色
 */
@Route(path = "/user/NameColorActivity")
class NameColorActivity : BaseMvvmActivity<ActivityNameColorBinding>() {
    @InjectVm
    private lateinit var vm: VipVM
    /**
     * Lateinit and assigned in initData, so initData must run before initObservers and
     * initListeners use it.
     */
    private lateinit var adapter: NameColorAdapter
    /**
     * Stays null until the interceptor accepts a tap, and keeps the last accepted color when later
     * taps are refused.
     */
    private var selectedBean: NameColorBean? = null//选中项
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing.
     */
    private var dialog: TipsDialog? = null
    override fun createBinding(): ActivityNameColorBinding {
        return ActivityNameColorBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        vm.getSelectedNameColor()
        adapter.setList(UiUtil.getNameColorBeans())
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            // With no accepted selection nothing is sent, so leaving unchanged costs no request.
            if (selectedBean == null) {
                finish()//不修改颜色
            } else {
                //提交颜色信息
                vm.setUserNameColor(selectedBean!!)
            }
        }
        // Returning true lets the adapter select the item; returning false refuses it and leaves
        // the selection as it was.
        adapter.setSelectInterceptor { data ->
            //判断是否能打开颜色 true 打开
            val vipStatus = SpUserHelper.getVipStatus(SpUserHelper.vipExpireTime)
            val prettyStatus = SpUserHelper.isVipValid(SpUserHelper.prettyExpireTime)
            var finish = true
            //按颜色值区分所需权益
            when (data.colorInt) {
                // These four color values need SVIP; plain VIP is refused with the SVIP dialog.
                0,
                7057521,
                12728755,
                16741661 -> {
                    finish = if (vipStatus == VipStatus.SVIP) {
                        true
                    } else {
                        showNoticeDialog(-3)
                        false
                    }
                }
                // This value needs a valid pretty-number expiry rather than a VIP level.
                16711680 -> {
                    finish = if (prettyStatus) {
                        true
                    } else {
                        showNoticeDialog(-1)
                        false
                    }
                }
                16754944 -> {
                    // Either VIP level unlocks this value.
                    finish = if (vipStatus == VipStatus.VIP || vipStatus == VipStatus.SVIP) {
                        true
                    } else {
                        showNoticeDialog(-2)
                        false
                    }
                }
                else -> {
                    // Any color value not listed is refused without a dialog.
                    finish = false
                }
            }
            if (finish) {
                selectedBean = data
            }
            return@setSelectInterceptor finish
        }
    }

    override fun initData() {
        adapter = NameColorAdapter()
        binding.rvNameColor.layoutManager = LinearLayoutManager(this)
        binding.rvNameColor.adapter = adapter
    }

    override fun initViews() {
        super.initViews()
        vm.errorLiveData.observeInFront {
            toastError(it)
        }
        vm.ldSetNameColor.observeInFront {
            // first reports success, and second is forwarded unchanged as the bus payload.
            if (it.first) {
                BusProxy.post("color_changed", it.second)
                finish()
            } else {
                showToast(R.string.please_repeat)
            }
        }
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its activity window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    private fun showNoticeDialog(type: Int) {
        //-1 靓号 -2 VIP ， -3 SVIP
        var txtBtn = UiUtil.getString2(R.string.open_at_once)
        // For example type -2 shows the VIP message with the default open_at_once button, while
        // only -1 also changes the button text.
        val resId = when (type) {
            -1 -> {
                txtBtn = UiUtil.getString2(R.string.open_pretty_service)
                R.string.open_pretty_service_get_this_color
            }
            -2 -> {
                R.string.open_vip_get_this_color
            }
            else -> {
                R.string.open_svip_get_this_color
            }
        }
        dialog = TipsDialog.create(this)
            .titleRes(R.string.notice_soft)
            .messageRes(resId)
            .leftButtonRes(R.string.cancel)
            .leftButton(txtBtn, 0, 0L, 0) {
                if (type == -1) {
                    ArouterUtils.openMyPretty()
                } else {
                    ArouterUtils.openVipPage()
                }
                // The screen closes after opening the purchase page, so the user does not return
                // to an unchanged picker.
                finish()
            }
            .build()
        dialog?.show()
    }
}
