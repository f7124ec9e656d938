/*
 * A placeholder view that inflates its own layout and fills an icon, title and subtitle from XML
 * attributes, all while the view is constructed; nothing is updated afterwards.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import kotlin.jvm.JvmOverloads

class ConversationEmptyItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr : Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr)  {
    init {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why the findViewById calls below can find them.
        View.inflate(context, R.layout.empty_item_view_layout, this)
        setBackgroundResource(R.drawable.empty_item_frame)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ConversationEmptyItemView)
        // If the layout does not set iconRes, img_nr_bat is shown.
        findViewById<AppCompatImageView>(R.id.imgIcon).setImageResource(ta.getResourceId(R.styleable.ConversationEmptyItemView_iconRes, R.mipmap.img_nr_bat))
        val title = findViewById<AppCompatTextView>(R.id.tvTitle)
        title.text = UiUtil.getTypedString(ta, R.styleable.ConversationEmptyItemView_titleText)
        findViewById<AppCompatTextView>(R.id.tvSubtitle).text = UiUtil.getTypedString(ta, R.styleable.ConversationEmptyItemView_subtitleText)
        // This must come after every read from ta.
        ta.recycle()
    }
}
