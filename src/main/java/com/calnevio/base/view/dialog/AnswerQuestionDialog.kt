/*
 * A dialog that cannot be cancelled and collects a question plus an optional answer. Prefill
 * values stored by setProblemAndAnswer are copied into the inputs when show() runs.
 * setAnswerVisible shows the dialog and then hides or reveals the answer group. The add button
 * always validates the question and checks the answer only while its group is visible, then
 * dismisses and hands both texts to the callback. getProblem and getAnswer return the live input
 * text once the binding exists, and the stored prefill before that.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import com.calnevio.base.databinding.DialogAnswerQuestionBinding
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog

class AnswerQuestionDialog(
    context: Context,
    private val callback: ((problem: String, answer: String) -> Unit)?
) :
    BaseDialog<DialogAnswerQuestionBinding>(context, R.style.BottomCompatDialog) {
    private fun initEvent() {
        setCancelable(false)
        binding.btnClose.run {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // ignore repeated clicks within 800 ms
                    val time = System.currentTimeMillis()
                    // Taps within 800 ms of the last recorded one are dropped unless the button is
                    // Checkable.
                    if (time - getLastClickTime() > 800 || this@run is Checkable) {
                        setLastClickTime(time)
                        dismiss()
                        binding.inputQuestion.hideKeyboard()
                        binding.inputAnswer.hideKeyboard()
                    }
                }
            })
        }
        binding.btnAdd.run {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // ignore repeated clicks within 800 ms
                    val time = System.currentTimeMillis()
                    if (time - getLastClickTime() > 800 || this@run is Checkable) {
                        setLastClickTime(time)
                        if (binding.inputQuestion.checkValidDefault(
                                false,
                                UiUtil.getString(R.string.input_question_join_group)
                            )
                        ) {
                            // The answer is checked only when gpAnswer is visible, so with a
                            // hidden group its text, possibly empty, still reaches the callback. A
                            // failed check returns early and keeps the dialog open.
                            if (binding.gpAnswer.visibility == View.VISIBLE && !binding.inputAnswer.checkValidDefault(
                                    false,
                                    UiUtil.getString(R.string.input_answer_join_group)
                                )
                            ) {
                                return
                            }
                            dismiss()
                            binding.inputAnswer.hideKeyboard()
                            binding.inputQuestion.hideKeyboard()
                            val problem = binding.inputQuestion.etStr
                            val answer = binding.inputAnswer.etStr
                            callback?.invoke(problem, answer)
                        }
                    }
                }
            })
        }

    }

    /**
     * These hold prefill values only; typing in the inputs never updates them.
     */
    private var answer: String = ""
    private var problem: String = ""
    fun setProblemAndAnswer(problem: String, answer: String) {
        this.problem = problem
        this.answer = answer
    }

    fun setAnswerVisible(showAnswer: Boolean) {
        // Showing first lets show() fill the inputs before the answer group's visibility is set,
        // so callers need no separate show().
        show()
        binding.gpAnswer.visibility = if (showAnswer) View.VISIBLE else View.GONE
    }

    override fun show() {
        super.show()
        // An empty stored value skips setEtText, leaving whatever text the input already has.
        if (!TextUtils.isEmpty(problem)) {
            binding.inputQuestion.setEtText(problem, false)
        }
        if (!TextUtils.isEmpty(answer)) {
            binding.inputAnswer.setEtText(answer, false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initEvent()
    }

    fun getAnswer(): String {
        // Before the binding exists this returns the stored prefill. For example,
        // setProblemAndAnswer("Q", "A") followed by getProblem() before showing yields "Q".
        return if (isBindingInitialized()) {
            binding.inputAnswer.etStr
        } else {
            answer
        }

    }

    fun getProblem(): String {
        return if (isBindingInitialized()) {
            binding.inputQuestion.etStr
        } else {
            problem
        }
    }

    /**
     * Exposes the same nullable callback the add button invokes.
     */
    fun getCallback(): ((problem: String, answer: String) -> Unit)? {
        return callback
    }

    override fun createBinding(): DialogAnswerQuestionBinding =
        DialogAnswerQuestionBinding.inflate(layoutInflater)

}
