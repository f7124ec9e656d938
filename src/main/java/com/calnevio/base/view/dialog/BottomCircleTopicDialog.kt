/*
 * A bottom sheet that offers two creation actions and a close button. Each action opens its
 * creation screen through ArouterUtils and then dismisses the sheet. Every button has
 * accessibility disabled and uses a single-click guard.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import com.calnevio.base.databinding.DialogCircleTopicPushBinding
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BaseBottomDialog

class BottomCircleTopicDialog(private val mContext: Context) :
    BaseBottomDialog<DialogCircleTopicPushBinding>(mContext) {

    override fun initViews() {
        binding.pushTopicButton.apply {
            forbidAccessibility()
            singleClick {
                ArouterUtils.openGroupCircleCreateByTopic()
                dismiss()
            }
        }
        binding.pushCircleButton.apply {
            forbidAccessibility()
            singleClick {
                ArouterUtils.instance.openGroupCircleCreate(0L, 0)
                dismiss()
            }
        }
        binding.closeButton.apply {
            forbidAccessibility()
            singleClick {
                dismiss()
            }
        }
    }

    override fun createBinding() = DialogCircleTopicPushBinding.inflate(layoutInflater)
}
