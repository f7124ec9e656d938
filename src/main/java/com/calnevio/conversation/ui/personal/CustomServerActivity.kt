/*
 * Contact screen for support: initData fills the rows with the service hours, the base URL and the
 * support email, and initEvent wires their taps. Tapping the URL row opens it through an
 * ACTION_VIEW intent, the email and ID rows copy text to the clipboard, and the chat area opens
 * the default conversation. All views come from the binding that createBinding inflates.
 */
package com.calnevio.conversation.ui.personal

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityCustomServerBinding
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly

@Route(path = "/conversation/CustomServerActivity")
class CustomServerActivity : BaseMvvmActivity<ActivityCustomServerBinding>() {

    override fun createBinding(): ActivityCustomServerBinding {
        return ActivityCustomServerBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.imgBack.singleClick { finish() }
        binding.itemNet.singleClick {
            // The launch runs inside tryLogOnly, so a failure such as no app handling the VIEW
            // intent goes to that handler instead of escaping the click.
            tryLogOnly {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(HttpConstant.instance.baseUrl)
                    )
                )
            }
        }
        binding.itemEmail.singleClick {
            // This literal must match the text set on this row in initData, or the copied value
            // will differ from the one shown.
            SimpleUtils.copyToClipboard("support@service.example")
            showToast(R.string.ok_copy_it)
        }
        binding.fLayoutToChat.singleClick {
            //跳转chat并finish当前
            ArouterUtils.instance.openDefaultSingleConversation()
            finish()
        }
        binding.tvBatId.singleClick {
            // The copied value is this fixed literal, not read from the view's text.
            SimpleUtils.copyToClipboard("666")
            showToast(R.string.ok_copy_it)
        }
    }

    override fun initData() {
        SimpleUtils.showServiceLineTime(binding.tvLineTime)
        binding.itemEmail.setRightContentDrawable(R.drawable.ic_btn_login_copyid,Gravity.END)
        // This reads the same baseUrl that the itemNet click opens, so the shown address and the
        // opened address stay the same.
        binding.itemNet.setRightContentText(HttpConstant.instance.baseUrl)
        binding.itemEmail.setRightContentText("support@service.example")
    }
}
