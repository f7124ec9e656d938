/*
 * Runs a two-step inviter-binding dialog driven by one button. In step one the entered ID is
 * checked and passed to onNext. showInviter, which can be called from any thread, switches the
 * dialog to step two with the inviter's avatar and name and the entered ID. A tap in step two
 * calls onBind and dismisses the dialog, and each dismissal resets the views to step one.
 */
package com.calnevio.user.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.user.databinding.DialogBindInviterBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog

/**
 * 绑定邀请人的弹框
 *
 */
class BindInviterDialog(private val activity: Activity,val bindClickListener: OnBindClickListener) :
    BaseDialog<DialogBindInviterBinding>(activity, R.style.DialogStyle) {


    override fun createBinding(): DialogBindInviterBinding {
        return DialogBindInviterBinding.inflate(layoutInflater)
    }

    /**
     * Centers the window at full width with a height that fits its content. The attributes are
     * assigned back to the window so the changed params take effect.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }

        binding.bindText.run {
            forbidAccessibility()
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime-it.getLastClickTime()>800 || it is Checkable){
                    it.setLastClickTime(currentTime).apply {
                        val batId = binding.batIdEditText.text.toString().trim()

          // Trimmed IDs shorter than 3 characters, including an empty one, show a toast and return
          // from the whole click listener, so neither step runs; e.g. " ab " becomes "ab" and is
          // rejected.
          if (batId.isNullOrEmpty() || batId.length<3){
              UiUtil.instance.showToast(R.string.input_true_Id)
                            return@setOnClickListener
                        }

                        // The current step is read from the visibility of the step-one layout,
                        // which showStep2 and reset toggle.
                        if (binding.lLayoutStep1.visibility == View.VISIBLE) {
                            // go to the next step
                            bindClickListener.onNext(batId)

                        } else {
                            // bind id
                            bindClickListener.onBind(batId)
                            // Dismissing fires the dismiss listener, which restores step one.
                            dismiss()
                        }
                    }
                }

            }

        }

        setOnDismissListener {
            reset(it)
        }
    }

    private fun reset(dialogInterface: DialogInterface) {
        binding.lLayoutStep1.visibility = View.VISIBLE
        binding.lLayoutStep2.visibility = View.GONE
        binding.bindText.text = context.getText(R.string.next_step)
        binding.imgIcon.setImageResource(R.mipmap.img_main_default)
    }

    private fun showStep2(avatar: String, inviterName: String) {
        binding.lLayoutStep1.visibility = View.GONE
        binding.lLayoutStep2.visibility = View.VISIBLE
        binding.bindText.text = context.getText(R.string.bind_now)
        SimpleUtils.loadAvatar(context,avatar,inviterName ,binding.imgIcon)

        binding.inviterNameText.text = inviterName

        // Reads the edit text again, trimmed the same way, instead of reusing the value passed to
        // onNext.
        binding.batIdText.text =  UiUtil.instance.getFormattedString(R.string.bat_id_format,binding.batIdEditText.text.toString().trim())
    }



    /**
     * 显示邀请人信息
     */
    fun showInviter(avatar: String, inviterName: String) {
        // ⚠️ 更新视图必须放在主线程
        activity.runOnUiThread {
            // runOnUiThread runs this at once if already on the main thread and otherwise posts it
            // to the main thread.
            showStep2(avatar, inviterName)
        }
    }

    interface OnBindClickListener {
        fun onNext(batId: String)
        fun onBind(batId: String)
    }
}
