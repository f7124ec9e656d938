/*
 * Bottom action bar for multi-select on the conversation page, with forward, delete and save
 * buttons whose clicks reach an OnChoiceListener. createView builds the bar, pins it to the bottom
 * of a ConstraintLayout just below a given view, points that view's bottom constraint at the bar,
 * adds it and sets the listener. Each button goes through setOnSingleClick into onClick, which
 * dispatches by view id, and clicks do nothing until a listener is set.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ComponentMultipleChoiceLayoutBinding
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.ext.setOnSingleClick

/**
 * 功能描述： 交流页多选时的View
 */
class ConversationChoiceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), View.OnClickListener {

    interface OnChoiceListener {
        fun onForward()
        fun onDelete()
        fun onSave()
    }

    /**
     * The buttons are inflated straight into this layout as its own children.
     */
    private val binding = ComponentMultipleChoiceLayoutBinding
        .inflate(LayoutInflater.from(context), this)

    private var choiceListener: OnChoiceListener? = null

    init {
        // 设置背景
        setBackgroundColor(ResHelper.getThemeAttrValue(context, R.attr.title_bar_background_color))
        setupClickListeners()
    }

    companion object {
        fun createView(
            context: Context,
            contentView: ConstraintLayout,
            bottomView: View,
            onChoiceListener: OnChoiceListener
        ): ConversationChoiceView {
            val choiceView = ConversationChoiceView(context).apply {
                id = View.generateViewId()
            }
            // contentView must already carry layout params
            contentView.layoutParams as ViewGroup.LayoutParams
            val choiceViewId = choiceView.id
            // Full width, top tied to bottomView's bottom and bottom to the parent; a vertical
            // bias of 1 pushes the bar to the parent's bottom when space is left over.
            val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topToBottom = bottomView.id
                bottomToBottom = LayoutParams.PARENT_ID
                verticalBias = 1F
            }
            (bottomView.layoutParams as? LayoutParams)?.let {
                it.bottomToTop = choiceViewId
                bottomView.layoutParams = it
            }
            contentView.addView(choiceView, layoutParams)
            choiceView.setOnChoiceListener(onChoiceListener)
            return choiceView
        }
    }

    private fun setupClickListeners() {
        binding.choiceForward.setOnSingleClick(this)
        binding.choiceDelete.setOnSingleClick(this)
        binding.choiceSave.setOnSingleClick(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        // Ids other than the three buttons fall through with no call.
        when (v.id) {
            R.id.choiceForward -> choiceListener?.onForward()
            R.id.choiceDelete -> choiceListener?.onDelete()
            R.id.choiceSave -> choiceListener?.onSave()
        }
    }

    /**
     * 更新转发状态
     */
    fun setChoiceForwardEnable(enable: Boolean) {
        // A disabled forward button is dimmed to 30% opacity as well as made unclickable.
        if (enable) {
            binding.choiceForward.alpha = 1F
        } else {
            binding.choiceForward.alpha = 0.3F
        }
        binding.choiceForward.isEnabled = enable
    }

    fun setOnChoiceListener(onChoiceListener: OnChoiceListener) {
        this.choiceListener = onChoiceListener
    }

}
