package com.calnevio.user.activity.verification

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import kotlinx.android.synthetic.main.activity_new_equipment_vfc.*

@Route(path = "/user/NewEquipmentVfcActivity")
class NewEquipmentVfcActivity : BaseMvvmActivity() {


    override fun getLayoutResId() = R.layout.activity_new_equipment_vfc

    override fun initEvent() {
        super.initEvent()

        // All three buttons get forbidAccessibility applied before their singleClick handler is
        // attached.
        btnLock.apply {
            forbidAccessibility(this)
            singleClick {
            }
        }
        btnIds.apply {
            forbidAccessibility(this)
            singleClick {
                // Targets are given as route strings, so the compiler does not check them against
                // the destination paths.
                navigateTo("/user/VfcIdsActivity")
            }
        }
        btnCode.apply {
            forbidAccessibility(this)
            singleClick {
                navigateTo("/user/VfcCodeActivity")
            }
        }
    }

    override fun initView() {
        initTitleBar(equTitleBar)
        showAccountText()
    }



    override fun onPreInit() {

    }




    /*显示默认帐号为缩略模式*/
    private fun showAccountText() {
        val account =SimpleUtils.maskAccount("400569")
        // The masked account fills the format placeholder in login_vfc_new_equ_account, so the
        // string resource must keep exactly one string argument.
        tvAccount.text = String.format(getString(R.string.login_vfc_new_equ_account), account)
    }


}
