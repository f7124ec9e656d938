/*
 * Compound input view that inflates a container layout, places a TopicPrimaryView inside it, and
 * reports the trimmed text length to a TopicInputListener after each edit. Reading, writing and
 * clearing text all go through that inner menu, which only the one- and two-argument constructors
 * create.
 */
package com.calnevio.moment.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calnevio.moment.R

class TopicInputView : LinearLayout {

    private var inflater: LayoutInflater? = null
    private var primaryMenuContainer: FrameLayout? = null
    private var primaryMenu: ChatPrimaryMenuBase? = null
    private val textWatcher: TextWatcher = TextLengthWatcher()

    var listener: TopicInputListener? = null

    interface TopicInputListener {
        fun onLengthChanged(len: Int)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    // This constructor does not inflate the input layout.
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflater = LayoutInflater.from(context)
        inflater?.inflate(R.layout.custom_topic_input_view, this)
        primaryMenuContainer =
            findViewById<View>(R.id.primary_menu_container) as FrameLayout
        if (primaryMenu == null) {
            // The menu is inflated without a parent and then added to the container below; the
            // layout's root must be a TopicPrimaryView or this cast throws.
            primaryMenu = inflater?.inflate(
                R.layout.custom_topic_create_input_view, null
            ) as TopicPrimaryView
            // The length watcher is attached once, to the same EditText that textContext and
            // inputView read.
            primaryMenu?.input!!.addTextChangedListener(textWatcher)
        }
        primaryMenuContainer?.addView(primaryMenu)
    }

    /**
     * With primaryMenu null, as after the three-argument constructor, this and setText do nothing,
     * while textContext and inputView throw on their !!.
     */
    fun clearText() {
        primaryMenu?.clearInput()
    }

    fun setText(str: String) {
        primaryMenu?.setInputText(str)
    }

    val textContext: String
        get() = primaryMenu?.input!!.text.toString().trim()

    val inputView: EditText
        get() {
            return primaryMenu?.input!!
        }

    private inner class TextLengthWatcher() : TextWatcher {
        override fun beforeTextChanged(str: CharSequence?,  sta: Int, coun: Int, af: Int) {}
        override fun onTextChanged(str: CharSequence?, sta: Int, befor: Int, cout: Int) {
            // Reads the field's whole text instead of the callback arguments and trims it, so "
            // ab " reports 2 and spaces alone report 0.
            val trimmed: CharSequence = primaryMenu?.input!!.text.trim()
            if (listener != null) {
                listener!!.onLengthChanged(
                    trimmed.length
                )
            }
        }
        override fun afterTextChanged(s: Editable?) {}

    }
}
