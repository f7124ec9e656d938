/*
 * A question row that pairs a dropdown of choices with a text input. Tapping the selected label
 * toggles a list that is rebuilt each time from the choices not yet marked selected. Picking a
 * choice marks it selected, releases the previous pick, clears the input when the pick changes,
 * notifies the listener and closes the list. Typed text is copied into the current pick's answer,
 * trimmed and with line breaks removed. The isSelected flags are written onto the beans of the
 * list passed to setNewList, so the caller's list reflects every pick.
 */
package com.dorlarix.basic.view.wight

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Checkable
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ItemSelectBean
import com.dorlarix.basic.databinding.ItemSelectViewBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.utils.UiUtil

class ItemQuesSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Held by reference, not copied; this view sets and clears isSelected on its beans, and a bean
     * with isSelected set is left out of the dropdown.
     */
    private var choices: MutableList<ItemSelectBean>? = null
    private lateinit var binding: ItemSelectViewBinding
    private var listener: OnItemSelectListener? = null

    /**
     * 当前选中的选项
     */
    private var selectedBean: ItemSelectBean? = null
    /**
     * True while the dropdown is open; showOrHideSelectView flips it as its last step.
     */
    private var choicesShown = false

    init {
        val inflater = LayoutInflater.from(context)
        // The item layout is inflated with this view as its parent, so binding must be set before
        // setEvent uses it.
        binding = ItemSelectViewBinding.inflate(inflater, this)
        setEvent()
    }

    /**
     * 获取输入框
     */
    val et: EditText
        get() = binding.etQuestion

    /**
     * 获取当前选中的选项
     */
    fun getSelectedBean(): ItemSelectBean? {
        // The pick's answer follows the input text only while that bean is the current pick.
        return selectedBean
    }

    /**
     * 设置选择列表
     */
    fun setNewList(list: MutableList<ItemSelectBean>) {
        this.choices = list
    }

    /**
     * 设置选项监听器
     */
    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    /**
     * 隐藏选项布局
     */
    fun hideChoices() {
        // If the list is already hidden this does nothing; otherwise the toggle takes its hide
        // branch.
        if (!choicesShown) return
        showOrHideSelectView()
    }

    /**
     * 获取输入框的值
     */
    fun getInputText(): String {
        // Returns the raw text, unlike the answer on the pick, which is trimmed and stripped of
        // line breaks.
        return binding.etQuestion.text.toString()
    }

    /**
     * 设置监听器
     */
    private fun setEvent() {
        binding.tvSelected.setOnSingleClick({ showOrHideSelectView() }, 200)
        // 输入框内容改变
        binding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The listener is told before the answer changes, and also for the programmatic
                // clear at setText("").
                listener?.onTextChanged3(s)
                selectedBean?.apply {
                    // Example: "  a\nb " trims to "a\nb", which becomes "ab".
                    answer = s.toString().trim()
                        .replace("\r", "")
                        .replace("\n", "")
                }
            }
        })
    }

    /**
     * 切换布局显示
     */
    private fun showOrHideSelectView() {
        if (choicesShown) {
            binding.lLayoutChoose.visibility = GONE
            binding.lLayoutChoose.removeAllViews()
        } else {
            // With a null or empty list nothing opens, and the early return leaves choicesShown
            // false.
            if (choices.isNullOrEmpty()) return
            binding.lLayoutChoose.visibility = VISIBLE
            showChoiceAnimation()

            UiUtil.instance.apply {
                val itemHeight = dpToPx(45f)
                val padding = dpToPx(15f)
                // The !! holds because the empty check above returned for null.
                for (choice in choices!!) {
                    // 已经选择过了的
                    if (choice.isSelected) continue
                    // 动态加载选项
                    val showChoice = TextView(context)
                    showChoice.text = choice.content
                    showChoice.setTextColor(getThemeColor(showChoice.context, R.attr.title_bar_text_color))
                    showChoice.gravity = Gravity.CENTER_VERTICAL
                    showChoice.textSize = 18f
                    // Puts a thin line drawable below each row as a divider.
                    showChoice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.line_thin_h)
                    //设置控件宽高
                    showChoice.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight)
                    showChoice.setPadding(padding, 0, padding, 0)

                    // 将选项加入
                    binding.lLayoutChoose.addView(showChoice)
                    showChoice.forbidAccessibility()

                    showChoice.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // 防止重复点击
                            val now = System.currentTimeMillis()
                            // Taps on the same row within 800 ms of the last accepted one are
                            // ignored.
                            if (now - showChoice.getLastClickTime() > 800 || showChoice is Checkable) {
                                showChoice.setLastClickTime(now)
                                // Forcing the flag to true makes the call at the end of this
                                // handler take the hide branch, which removes the rows and flips
                                // the flag back to false.
                                choicesShown = true

                                //切换选中状态
                                choice.isSelected = true
                                binding.tvSelected.text = choice.content
                                listener?.onItemSelected(choice)
                                // The old pick is released so it shows in the list again, and
                                // before the answer is cleared, so a listener of the clear counts
                                // only the current picks; the new pick is then skipped on the
                                // next open.
                                selectedBean?.isSelected = false

                                // With no earlier pick the id defaults to 0, so a first pick with
                                // id 3 clears the input, while a first pick with id 0 keeps the
                                // typed text.
                                if (selectedBean?.id ?: 0L != choice.id) {
                                    // 选项改了则删除之前的内容
                                    binding.etQuestion.setText("")
                                    selectedBean?.answer = ""
                                }
                                selectedBean = choice
                                showOrHideSelectView()
                            }
                        }
                    })
                }

                // Runs only after the rows are added, then hides the soft keyboard so it does not
                // cover the list.
                listener?.onItemSelectShow(this@ItemQuesSelectView)
                KeyboardUtils.hideSoftInput(this@ItemQuesSelectView)
            }
        }
        choicesShown = !choicesShown
    }

    /**
     * 展示动画
     */
    private fun showChoiceAnimation() {
        // Fades the list from transparent to opaque, linearly over 600 ms.
        val oa: ObjectAnimator = ObjectAnimator.ofFloat(binding.lLayoutChoose, "alpha", 0F, 1F)
        oa.interpolator = LinearInterpolator()
        oa.duration = 600
        oa.start()
    }

    /**
     * Only onItemSelectShow must be implemented; the other two default to doing nothing.
     */
    interface OnItemSelectListener {
        fun onItemSelectShow(view: View)

        fun onItemSelected(bean: ItemSelectBean) {}

        fun onTextChanged3(s: Editable?) {}
    }
}
