/*
 * Builds a simpler row by inflating item_view_simple into this ConstraintLayout. Unlike
 * ItemViewComplex it keeps no view fields: every method and property looks up its child with
 * findViewById on each call. Init reads the ItemViewSimple attributes and applies the title, hint,
 * right text, arrow, divider, red point, left icon, colors and end drawables. On API 23 and above
 * it adds a ripple foreground. The public methods later toggle parts of the row, set the text,
 * show a count over the red point, or load a left image from a URL through SimpleUtils.loadImage.
 */
package com.calnevio.base.view.components

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnevio.base.R
import com.calnevio.base.ext.dpToPx
import com.calnevio.base.ext.getThemeColor
import com.calnevio.base.ext.tryOrElseLogged
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil

/***
 * 简单的itemView，一般用于菜单，消息等
 *  */
class ItemViewSimple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // View.inflate with this as root attaches the layout's children to this view.
        inflate(context, R.layout.item_view_simple, this)
        setMinHeight(dpToPx(54f))

        // A plain View only gets a foreground from API 23 (M), so older devices show no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context,R.drawable.ripple_gray_alpha)
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemViewSimple)
        // -1 is the getColor default and means the layout's title color is kept.
        val titleColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_title_color, -1)
        if (titleColor != -1) {
            findViewById<AppCompatTextView>(R.id.tvLeftTitle).setTextColor(titleColor)
        }
        // A missing title attribute becomes an empty string instead of null.
        findViewById<AppCompatTextView>(R.id.tvLeftTitle).text = typedArray.getString(R.styleable.ItemViewSimple_itemView_title) ?: ""
        val hintStr = typedArray.getString(R.styleable.ItemViewSimple_itemView_hint) ?: ""
        // An empty or missing hint hides the hint view entirely; setLeftHint can show it again
        // later.
        if (TextUtils.isEmpty(hintStr)) {
            findViewById<AppCompatTextView>(R.id.tvLeftHint).visibility = GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvLeftHint).text = hintStr
        }
        // A missing attribute gives null here, and the TextView then shows no text.
        findViewById<AppCompatTextView>(R.id.tvRightContent).text = typedArray.getString(R.styleable.ItemViewSimple_itemView_contentStr)
        findViewById<AppCompatImageView>(R.id.ivArrowRight).visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_arrowIsShow, true)) VISIBLE else GONE
        findViewById<View>(R.id.bottomDividerLine).visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_bottomDividerIsShow, true)) VISIBLE else GONE
        findViewById<View>(R.id.redPointView).visibility = if (typedArray.getBoolean(R.styleable.ItemViewSimple_itemView_redPoint_isShow, false)) VISIBLE else GONE
        // The left icon view is shown only when itemView_left_icon gives a drawable, and hidden
        // otherwise.
        val leftDrawableEnd = typedArray.getDrawable(R.styleable.ItemViewSimple_itemView_left_icon)
        if (leftDrawableEnd != null) {
            findViewById<AppCompatImageView>(R.id.ivIcon).visibility = VISIBLE
            findViewById<AppCompatImageView>(R.id.ivIcon).setImageDrawable(leftDrawableEnd)
        } else {
            findViewById<AppCompatImageView>(R.id.ivIcon).visibility = GONE
        }
        // Only read here; it is applied after recycle, which still works because getDrawable has
        // already returned the Drawable object.
        val drawableEnd = typedArray.getDrawable(R.styleable.ItemViewSimple_itemView_content_draw_end)
        val contentColor = typedArray.getColor(R.styleable.ItemViewSimple_itemView_content_color, -1)
        if (contentColor != -1) {
            findViewById<AppCompatTextView>(R.id.tvRightContent).setTextColor(contentColor)
        }

        // 默认情况下整体背景和title背景颜色一样
        val titleBarBackgroundColor = getThemeColor(R.attr.title_bar_background_color)
        // Both paths give the theme title bar color when no row color is available: the getColor
        // default covers a missing attribute, and the second lambda is the fallback passed to
        // tryOrElseLogged.
        val bgColor = tryOrElseLogged(
            { typedArray.getColor(R.styleable.ItemViewSimple_itemView_color, titleBarBackgroundColor) },
            { titleBarBackgroundColor }
        )
        // This replaces the whole background with a plain color; press feedback comes only from
        // the ripple foreground set above.
        setBackgroundColor(bgColor)
        // 重新设置分割线的颜色
        if (titleBarBackgroundColor != bgColor) {
            val dividerColor = UiUtil.getAttrColor(context, R.attr.option_item_color)
            findViewById<View>(R.id.bottomDividerLine).setBackgroundColor(dividerColor)
        }
        // Read before the recycle on the next line; reading a TypedArray after recycle is not
        // allowed.
        val titleDrawableEnd = typedArray.getDrawable(R.styleable.ItemViewSimple_itemView_title_draw_end)
        typedArray.recycle()
        if (drawableEnd != null) {
            // Puts the drawable at the end side of the right text, 5 dp from the text.
            findViewById<AppCompatTextView>(R.id.tvRightContent).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null)
            findViewById<AppCompatTextView>(R.id.tvRightContent).compoundDrawablePadding = dpToPx(5f).toInt()
        }

        // The title's end drawable is spaced 5 dp from the title, the same as the right text's
        // drawable.
        if (titleDrawableEnd != null) {
            findViewById<AppCompatTextView>(R.id.tvLeftTitle).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, titleDrawableEnd, null)
            findViewById<AppCompatTextView>(R.id.tvLeftTitle).compoundDrawablePadding = dpToPx(5f).toInt()
        }
    }

    /**
     * Below API 23 this does nothing, as a view has no foreground there.
     */
    fun clearForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = null
        }
    }

    /**
     * 清除 rightContent 区域的 Drawables
     */
    fun clearRightContentDrawable() {
        // A null resource makes setRightContentDrawable clear every compound drawable of the right
        // text.
        setRightContentDrawable(null, 0)
    }

    // region 对外提供的一些方法

    /**
     * 是否显示右侧箭头
     */
    fun setArrowShow(isShow: Boolean) {
        findViewById<AppCompatImageView>(R.id.ivArrowRight).visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 是否分割线
     */
    fun setDividerShow(isShow: Boolean) {
        findViewById<View>(R.id.bottomDividerLine).visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 是否显示红点
     */
    fun setRedPointShow(isShow: Boolean) {
        findViewById<View>(R.id.redPointView).visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 右侧文字内容
     */
    val content: String
        get() = findViewById<AppCompatTextView>(R.id.tvRightContent).text.toString()

    /**
     * Each of these getters runs findViewById on every access instead of returning a stored
     * reference.
     */
    val contentView: AppCompatTextView get() = findViewById(R.id.tvRightContent)

    val leftImageView: AppCompatImageView get() = findViewById(R.id.ivIcon)

    val leftTitleView: TextView get() = findViewById(R.id.tvLeftTitle)

    /**
     * Returns the right arrow view.
     */
    val test: View get() = findViewById(R.id.ivArrowRight)

    /**
     * Caps the right text at 250 dp wide.
     */
    fun setRightContentMaxWidth() {
        findViewById<AppCompatTextView>(R.id.tvRightContent).maxWidth = dpToPx(250f).toInt()
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
     */
    fun isRedPointShow(): Boolean {
        return if (findViewById<View>(R.id.redPointView).visibility == View.VISIBLE) {
            true
        } else {
            false
        }
    }

    /**
     * 设置右侧显示内容
     */
    fun setRightContentRes(@StringRes content: Int, color: Int = 0) {
        // A color of 0 means the current text color is kept, so this method cannot set a fully
        // transparent color.
        findViewById<AppCompatTextView>(R.id.tvRightContent).setText(content)
        if (color != 0) findViewById<AppCompatTextView>(R.id.tvRightContent).setTextColor(color)
    }

    /**
     * 设置右侧显示内容
     */
    fun setRightContent(content: String, color: Int = 0) {
        findViewById<AppCompatTextView>(R.id.tvRightContent).text = content
        if (color != 0) findViewById<AppCompatTextView>(R.id.tvRightContent).setTextColor(color)
    }

    /**
     * 设置右侧文本drawable显示位置
     */
    @SuppressLint("RtlHardcoded")
    fun setRightContentDrawable(@DrawableRes res: Int?, gravity: Int) {
        // Null and 0 both remove every compound drawable from the right text.
        if (res == null || res == 0) {
            findViewById<AppCompatTextView>(R.id.tvRightContent).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            return
        }
        // The relative setter uses slot one for start and slot three for end, so Gravity.LEFT and
        // RIGHT swap sides in right-to-left layouts. Any other gravity changes nothing.
        when (gravity) {
            Gravity.BOTTOM -> findViewById<AppCompatTextView>(R.id.tvRightContent).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, res)
            Gravity.LEFT, Gravity.START -> {
                findViewById<AppCompatTextView>(R.id.tvRightContent).setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
            }

            Gravity.TOP ->
                findViewById<AppCompatTextView>(R.id.tvRightContent).setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)

            // Only the end case sets the 5 dp padding, and the padding stays if the drawable is
            // later moved to another side.
            Gravity.RIGHT, Gravity.END -> {
                findViewById<AppCompatTextView>(R.id.tvRightContent).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
                findViewById<AppCompatTextView>(R.id.tvRightContent).compoundDrawablePadding = dpToPx(5f).toInt()
            }

            else -> {}
        }
    }

    /**
     * 左侧提示文字
     */
    fun setLeftHint(hintStr: String) {
        // An empty hint is ignored and the old text stays. A hint hidden during init is shown
        // with the new text.
        if (TextUtils.isEmpty(hintStr)) {
            return
        }
        findViewById<AppCompatTextView>(R.id.tvLeftHint).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tvLeftHint).text = hintStr
    }

    /**
     * The icon view is made visible before loading, so it shows whatever image it already held
     * until the load finishes.
     */
    fun setLeftImage(url: String) {
        findViewById<AppCompatImageView>(R.id.ivIcon).visibility = VISIBLE
        SimpleUtils.loadImage(context, url, findViewById<AppCompatImageView>(R.id.ivIcon))
    }

    /**
     * An empty or null title is ignored and the old title stays.
     */
    fun setLeftTitle(str: CharSequence) {
        if (TextUtils.isEmpty(str)) {

        } else {
            findViewById<AppCompatTextView>(R.id.tvLeftTitle).text = str
        }
    }

    /**
     * 红点处的个数显示
     */
    fun setPointNum(num: Int) {
        // 0 clears and hides the count. Values above 99 show "99+", so 150 shows "99+" and 42
        // shows "42". A negative number is shown as typed, so -3 shows "-3".
        if (num == 0) {
            findViewById<AppCompatTextView>(R.id.redPointNum).text = ""
            findViewById<AppCompatTextView>(R.id.redPointNum).visibility = GONE
        } else {
            findViewById<AppCompatTextView>(R.id.redPointNum).visibility = VISIBLE
            if (num > 99) {
                findViewById<AppCompatTextView>(R.id.redPointNum).text = "99+"
            } else {
                findViewById<AppCompatTextView>(R.id.redPointNum).text = num.toString()
            }
        }
    }

    fun setRightContentClickListener(listener: OnClickListener) {
        // The safe call skips setting the listener if the lookup returns null.
        findViewById<AppCompatTextView>(R.id.tvRightContent)?.setOnClickListener(listener)
    }
    // endregion
}
