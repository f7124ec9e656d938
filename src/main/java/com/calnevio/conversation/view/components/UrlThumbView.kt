package com.calnevio.conversation.view.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.UiUtil

/**
 * Link preview card inside a text bubble: title, description and image of the page, a 1dp line,
 * then the url. While the page is parsed only the url is shown.
 */
class UrlThumbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val deepColor by lazy {
        UiUtil.instance.getColor(R.color.color_B4E68C)
    }
    private val titleView: TextView
    private val descriptionView: TextView
    private val imageView: ImageView
    private val line: View
    private val urlView: TextView

    init {
        orientation = VERTICAL
        val padding = UiUtil.instance.dpToPx(8f).toInt()
        setPadding(padding, padding, padding, padding)
        titleView = AppCompatTextView(context).apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            paint.isFakeBoldText = true
        }
        descriptionView = AppCompatTextView(context).apply {
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
        }
        imageView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        line = View(context).apply {
            setBackgroundColor(UiUtil.instance.getThemeColor(context, R.attr.conversation_line))
        }
        urlView = AppCompatTextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        val imageSize = UiUtil.instance.dpToPx(160f).toInt()
        addView(titleView, LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(descriptionView, LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(imageView, LayoutParams(imageSize, imageSize / 2))
        addView(line, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.instance.dpToPx(1f).toInt()))
        addView(urlView, LayoutParams(imageSize, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Only the url shows until the preview arrives.
     */
    fun setStateParsing(url: String) {
        titleView.visibility = View.GONE
        descriptionView.visibility = View.GONE
        imageView.visibility = View.GONE
        urlView.text = url
    }

    /**
     * Empty title, description or image keep their view hidden.
     */
    fun setStateSuccessfully(thumb: HtmlUtil.HtmlThumb) {
        titleView.text = thumb.title
        titleView.visibility = if (thumb.title.isEmpty()) View.GONE else View.VISIBLE
        descriptionView.text = thumb.description
        descriptionView.visibility = if (thumb.description.isEmpty()) View.GONE else View.VISIBLE
        imageView.visibility = if (thumb.image.isEmpty()) View.GONE else View.VISIBLE
        if (thumb.image.isNotEmpty()) {
            Glide.with(this).load(thumb.image).into(imageView)
        }
        urlView.text = thumb.url
    }

    /**
     * Own messages use the deep line colour, as ConversationBubbleBottomButton does.
     */
    fun setTheme(isSelf: Boolean) {
        line.setBackgroundColor(
            if (isSelf) deepColor else UiUtil.instance.getThemeColor(context, R.attr.conversation_line)
        )
    }

    /**
     * The texts a custom bubble recolours.
     */
    fun getTextView(): Array<TextView> = arrayOf(titleView, descriptionView, urlView)

    fun getLineView(): Array<View> = arrayOf(line)
}
