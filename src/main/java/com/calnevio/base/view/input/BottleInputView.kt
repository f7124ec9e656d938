/*
 * Hosts a text field with voice and send buttons, inflated from one layout, and reports user
 * actions through OnInputListener. The send button starts disabled and follows the field's
 * character count. A debounced send click reads the text, runs it through the sensitive-word
 * filter, hands it to the listener and empties the field. Voice clicks are debounced the same way
 * and only forwarded. Register a listener with setOnInputListener, because the safe calls drop any
 * click that comes before that.
 */
package com.calnevio.base.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.calnevio.base.view.et.LimitEditText

class BottleInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    // The views of the layout (formerly kotlinx synthetics).
    private val btnVoice: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.btnVoice)
    private val inputView: com.calnevio.base.view.et.LengthEditText get() = findViewById(R.id.inputView)
    private val btnSend: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.btnSend)

    /**
     * Read from the isWordsFilters XML attribute; it stays false when no attributes are given.
     */
    private var isWordsFilters: Boolean = false
    private var inputListener: OnInputListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bottle_input, this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.BottleInputView)
            isWordsFilters = a.getBoolean(R.styleable.BottleInputView_isWordsFilters, false)
            a.recycle()
        }
        if (isWordsFilters) {
            // The instance is only obtained here and is not kept.
            SensitiveWordsFilter.getInstance()
        }
        btnSend.isEnabled = false
        initEvent()
    }

    private fun initEvent() {
        btnVoice.forbidAccessibility()
        btnVoice.setOnClickListener {
            // 避免耗点
            val currentTime = System.currentTimeMillis()
            val oldTime = btnVoice.getLastClickTime()
            // A click counts only if more than 800 ms have passed since the last accepted one:
            // clicks at 1000 and 1500 ms are 500 ms apart, so the second is ignored and does not
            // update the stored time.
            if (currentTime - oldTime > 800 || btnVoice is Checkable) {
                btnVoice.setLastClickTime(currentTime)
                inputListener?.onVoiceClick()
            }
        }
        inputView.onTextChangeListener = { count ->
            btnSend.isEnabled = count > 0
            btnSend.setImageResource(if (count > 0) R.drawable.ic_btn_dri_sends else R.drawable.ic_btn_dri_sended)
        }

        btnSend.forbidAccessibility()
        btnSend.setOnClickListener {
            // 避免耗点
            val currentTime = System.currentTimeMillis()
            val oldTime = btnSend.getLastClickTime()
            if (currentTime - oldTime > 800 || btnSend is Checkable) {
                btnSend.setLastClickTime(currentTime)
                val text = inputView.mEtTextStr
                // Empty text shows a toast instead of submitting, even though the button is
                // normally disabled while the field is empty.
                if (text.isEmpty()) {
                    UiUtil.showToast(R.string.be_et)
                } else {
                    //过滤敏感字符
                    val msg = SimpleUtils.filterSensitiveWords(text)
                    inputListener?.onInputSubmitted(inputStr = msg.toString())
                    inputView.setText("")
                }
            }
        }
    }

    fun focusInput(){
        inputView.isFocusable = true
        inputView.isFocusableInTouchMode = true
        inputView.requestFocus()
    }

    fun reset() {

    }

    fun setOnInputListener(listener: OnInputListener){
        inputListener = listener
    }

    fun setVisible(isVisible : Boolean){
        this.visibility =if(isVisible) View.VISIBLE else View.GONE
    }

    interface OnInputListener{
        fun onInputSubmitted (inputStr: String)
        fun onVoiceClick()
    }

}
