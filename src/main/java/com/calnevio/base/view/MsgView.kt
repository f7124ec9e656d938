/*
 * Shows an icon-and-label entry whose icon and name come from the MsgView XML attributes, which
 * are read once at construction.
 */
package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.databinding.ViewMsgBinding
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.view.components.badgeview.Badge

class MsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewMsgBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built lazily on first access and anchored to tvNum with the color_F04B3C resource.
     */
    private val mNumBadge: Badge by lazy {
        SimpleUtils.createBadge(context, binding.tvNum, R.color.color_F04B3C)
    }

    private var msgName: String = ""

    init {
        // Attributes are read only when the view is inflated from XML. When it is created in code,
        // the icon keeps the layout default and the name stays empty.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MsgView)
            typedArray.getDrawable(R.styleable.MsgView_msgIcon)?.let {
                binding.msgImage.setImageDrawable(it)
            }
            typedArray.getString(R.styleable.MsgView_msgName)?.let {
                msgName = it
            }
            // Recycling comes after both reads, because the typed array must not be used
            // afterwards.
            typedArray.recycle()
        }
        // Runs outside the attrs block, so the label is also set, to an empty string, when there
        // are no attributes.
        binding.msgNameText.text = msgName
    }
}
