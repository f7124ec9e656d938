/*
 * A bottom dialog that loads one group verification question in the background, lists its options,
 * and submits the option the user taps. Call showDialog to display it and start loading. While a
 * question is pending, the dialog cannot be cancelled. A successful answer stores the returned
 * sign and closes the dialog. A 403 response opens an image captcha and resubmits with its sign,
 * and any other failure shows the error and reloads the question.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.databinding.DialogGroupAnswerQuestionBinding
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.repository.IssueRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.GroupQuestion
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.setLayoutManagerWithDecorationDefaults
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog
import com.dorlarix.im.PbSign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Desc: 群组验证答题框
 */
class GroupQuestionDialog(context: Context) :
    BaseDialog<DialogGroupAnswerQuestionBinding>(context, R.style.BottomCompatDialog) {

    private val issueRep: IssueRepository by lazy {
        IssueRepository()
    }

    private val mAdapter by lazy { IssueAdapter() }

    inner class IssueAdapter :
        BaseQuickAdapter<GroupQuestion, BaseViewHolder>(R.layout.item_group_question) {
        override fun convert(holder: BaseViewHolder, item: GroupQuestion) {
            val textView = holder.getView<AppCompatTextView>(R.id.itemTv)
            // Selection is drawn from the item's isChecked flag, so every rebind reflects the
            // current single choice.
            textView.isSelected = item.isChecked
            textView.text = item.data.value
            holder.itemView.forbidAccessibility()

            // Single-click guard: ignore repeated clicks within 800 ms
            holder.itemView.setOnClickListener {
                val now = System.currentTimeMillis()
                // A click passes if more than 800 ms have gone by since the last accepted click on
                // this row view, or if the view is Checkable.
                if (now - it.lastClickTime > 800 || it is Checkable) {
                    it.lastClickTime = now

                    // All options are unchecked before the tapped one is set, so at most one stays
                    // checked; notifyDataSetChanged then redraws every row.
                    data.forEach {
                        it.isChecked = false
                    }
                    item.isChecked = true
                    notifyDataSetChanged()
                    // The row's layout position is sent as the answer, so the list order must
                    // match the order of the server's options.
                    issueSubmit(holder.layoutPosition, item.sign)
                }
            }

        }
    }

    private fun getQuestionData() {
        binding.mStateView.showLoading()
        CoroutineTaskHelper.instance.runIoThread {
            // Only the first question in dataList is shown; the `!!` throws if the repository
            // returns null.
            val response = issueRep.chatNumList()!!
            if (response.success()&&response.body!!.dataCount>0){
                val question = response.body!!.dataList[0]
                CoroutineTaskHelper.instance.switchMain {
                    binding.answerText.text = question.problem
                    question.optionsList.map {
                        // Every option carries the same response-level sign, which is later passed
                        // back on submit.
                        GroupQuestion(data = it, sign = response.body!!.sign)
                    }.apply {
                        mAdapter.setList(this)
                    }
                    binding.mStateView.showContent()
                }

            }else{
                CoroutineTaskHelper.instance.switchMain {
                    binding.mStateView.showError()
                    // Cancelling is allowed again only after an error, so the user can leave the
                    // dialog.
                    setCancelable(true)
                }
            }

        }



    }

    private fun setupList() {
        // Stops the user from dismissing the dialog before answering.
        setCancelable(false)
        binding.questionRv.setLayoutManagerWithDecorationDefaults()
            .setAdapter(mAdapter)
    }


    /**
     * 提交
     */
    fun issueSubmit(position: Int, sign: String,imgSign: PbSign.Sign? =null) {
        binding.mStateView.showLoading()
        CoroutineTaskHelper.instance.runIoThread {
            // imgSign is null on the first attempt and holds the captcha result on a retry.
            val response = issueRep.issueSubmit(position, sign, imgSign)!!
            if (response.success()) {
                CoroutineTaskHelper.instance.switchMain {
                    SpHoldHelper.instance.issueSign = response.body!!.sign
                    dismiss()
                }

            } else {
                // A 403 code restores the option list and asks for an image captcha instead of
                // reloading.
                if (response.code==403){
                    withContext(Dispatchers.Main){
                        binding.mStateView.showContent()
                        applyImgCode(position, sign)
                    }
                }else{
                    CoroutineTaskHelper.instance.switchMain {
                        UiUtil.instance.showToast(response.error)
                        // Other failures fetch the question again, which also clears the previous
                        // selection.
                        getQuestionData()
                    }
                }
            }

        }
    }

    private fun applyImgCode(position: Int, sign: String) {
        // The attempt count for the "issueSubmit" key is reset to 0 before each captcha prompt.
        HttpImageCaptchaHelper.instance.setAttemptCount("issueSubmit", 0)
        // On captcha success, the same position and sign are resubmitted, so another 403 leads
        // back here.
        HttpImageCaptchaHelper.instance.showImageVerifyIfNeeded(
            SpUserHelper.instance.uid, "issueSubmit",
            onSuccess = { imgSign-> issueSubmit(position,sign,imgSign)})
    }


    fun showDialog() {
        // Returning early when already showing avoids a second load over a visible dialog.
        if (isShowing) return
        show()
        getQuestionData()
}

    override fun initView(savedInstanceState: Bundle?) {
        setupList()
    }

    override fun createBinding(): DialogGroupAnswerQuestionBinding {
return DialogGroupAnswerQuestionBinding.inflate(layoutInflater)
    }
}
