/*
 * A dialog for giving a modify-bind coupon to another account that the user types in twice. Two
 * text watchers keep the notices current: one clears an old result notice, and the other shows or
 * hides the mismatch warning. The give button reads that warning's visibility as its mismatch
 * flag, then rejects the user's own value and calls sendCoupon. sendCoupon runs the request on an
 * IO coroutine and switches to the main thread. There it either dismisses the dialog and reports
 * the item through giveSuccess, or shows a notice. The repository is created lazily on first use.
 */
package com.calnevio.user.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.calnevio.base.utils.Coupon
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.user.activity.coupon.CouponRepository
import com.calnevio.user.databinding.DialogGiveModifyBindCardBinding
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog

/**
 * 转赠绑卡卡片
 */
class IdGiveModifyBindCardDialog(
    context: Context,
    private val item: Coupon.ModifyBind,
    private val giveSuccess: (modifyBind: Coupon.ModifyBind) -> Unit
) :
    BaseDialog<DialogGiveModifyBindCardBinding>(context) {
    override fun initView(savedInstanceState: Bundle?) {
        binding.etSend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any edit to the first field hides the failure notice left by an earlier attempt.
            override fun afterTextChanged(s: Editable?) {
                binding.tvResultNotice.visibility = View.INVISIBLE
            }
        })
        binding.etSendRepeat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The check runs only when the repeat field changes. For example, "a@b" against
                // "a@c" shows tvNotSame.
                if (binding.etSend.text.toString() == binding.etSendRepeat.text.toString()) {
                    binding.tvNotSame.visibility = View.INVISIBLE
                } else {
                    binding.tvNotSame.visibility = View.VISIBLE
                }
            }
        })
        binding.tvCancel.singleClick {
            dismiss()
        }
        binding.tvGive.singleClick {
            // The warning's visibility serves as the mismatch state, so a visible warning blocks
            // submission.
            if (binding.tvNotSame.visibility == View.VISIBLE) return@singleClick
            // The repeat field's text is what gets sent.
            val givereEmail = binding.etSendRepeat.text.toString()
            // Sending to the value held in SpUserHelper.batIdx is refused with a toast, and no
            // request is made.
            if (givereEmail == SpUserHelper.batIdx) {
                UiUtil.showToast(R.string.cannot_give_self)
                return@singleClick
            }
            sendCoupon(givereEmail)
        }
    }

    private fun sendCoupon(email: String) {
        // The loading view stays up until a response or an exception. Failure paths hide it, while
        // success dismisses the whole dialog.
        binding.stateView.visibility = View.VISIBLE
        CoroutineTaskHelper.instance.runIoThreadTryCatch({
            val baseResponse =
                repository.giveModifyBindCardById(email, item.userCoupon.id)
            // View and toast changes must run on the main thread, so the result is handled after
            // switchMain.
            CoroutineTaskHelper.instance.switchMain {
                if (baseResponse.success()) {
                    UiUtil.showToast(R.string.give_success)
                    dismiss()
                    // The caller receives the same item this dialog was built with, after the
                    // dialog is dismissed.
                    giveSuccess(item)
                } else {
                    binding.stateView.visibility = View.GONE
                    binding.tvResultNotice.visibility = View.VISIBLE
                }
            }
        }, {
            // Exceptions from the request land here. The message goes into a string template, so a
            // null message shows as the text "null".
            CoroutineTaskHelper.instance.switchMain {
                binding.stateView.visibility = View.GONE
                SimpleUtils.showViewError(ViewError(-10000, "${it.message}"))
            }
        })
    }

    /**
     * Wrapping the repository in lazy means a dialog closed without sending never constructs one.
     */
    private val repositoryLazy = lazy { CouponRepository() }

    private val repository: CouponRepository
        get() = repositoryLazy.value

    override fun createBinding(): DialogGiveModifyBindCardBinding {
        return DialogGiveModifyBindCardBinding.inflate(layoutInflater)
    }
}
