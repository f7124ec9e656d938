/*
 * Shows a new-device verification screen with buttons that open the ID and code verification
 * screens, plus a line showing an account masked by SimpleUtils. The view properties call
 * findViewById on every read, so they work only once the layout from createBinding is attached.
 */
package com.calnevio.user.activity.verification

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.dorlarix.basic.view.components.GeneralTitleBar

@Route(path = "/user/NewEquipmentVfcActivity")
class NewEquipmentVfcActivity : BaseMvvmActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val btnLock: View get() = findViewById(R.id.btnLock)
    private val btnIds: View get() = findViewById(R.id.btnIds)
    private val btnCode: View get() = findViewById(R.id.btnCode)
    private val equTitleBar: GeneralTitleBar get() = findViewById(R.id.equTitleBar)
    private val tvAccount: TextView get() = findViewById(R.id.tvAccount)

    /**
     * The layout is inflated without a parent and wrapped in a ViewBinding whose root is that
     * inflated view.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_new_equipment_vfc, null) }

    override fun initEvent() {
        super.initEvent()

        btnLock.apply {
            forbidAccessibility()
            singleClick {
            }
        }
        btnIds.apply {
            forbidAccessibility()
            singleClick {
                // ARouter resolves this path string, so it must match the @Route path declared on
                // the target activity.
                navigateTo("/user/VfcIdsActivity")
            }
        }
        btnCode.apply {
            forbidAccessibility()
            singleClick {
                navigateTo("/user/VfcCodeActivity")
            }
        }
    }

    override fun initView() {
        initTitleBar(equTitleBar)
        showAccountText()
    }



    /*显示默认帐号为缩略模式*/
    private fun showAccountText() {
        val account =SimpleUtils.maskAccount("400569")
        // The string resource needs a format placeholder for the masked account.
        tvAccount.text = String.format(getString(R.string.login_vfc_new_equ_account), account)
    }


}
