/*
 * Wraps an EditText with a close button that is visible only while the field holds text and that
 * empties the field when clicked. A text watcher drives the button's visibility. The click handler
 * ignores clicks within 800 ms of the last accepted one, and getText returns the current contents
 * as a String.
 */
package com.calnevio.base.view.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime

class RectangleEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val editText : EditText
    private val closeButton : ImageView

    init {
        // Attaches the layout to this view, so both children are found inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_rectangle_edit,this,true)
        editText = view.findViewById(R.id.edt)
        closeButton = view.findViewById(R.id.close)
        editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // GONE also frees the button's space in the layout; clearing the field through the
                // button fires this watcher and hides the button again.
                closeButton.visibility  = if(text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        closeButton.forbidAccessibility()
        closeButton.setOnClickListener {
            // 避免耗点
            val currentTime = System.currentTimeMillis()
            val oldTime = closeButton.getLastClickTime()
            if (currentTime - oldTime > 800 || closeButton is Checkable) {
                closeButton.setLastClickTime(currentTime)
                // Clearing an already empty field is skipped.
                if(editText.text.isNotEmpty()){
                    editText.text.clear()
                }
            }

        }
    }
    fun reset() {

    }

    fun getText():String{
        return  editText.text.toString()
    }

}
