/*
 * Builds a settings row by inflating item_view_single into this layout and keeping its children in
 * fields: a title with an optional subtitle, right content text, an arrow, a right image, a red
 * dot and a divider. The constructor reads the shared ItemViewSimple styleable for text,
 * visibility, colors, line count and drawables. It then layers a color under the theme's
 * selectable background and recycles the array. Later setters only change the text, visibility or
 * drawables of the stored views.
 */
package com.dorlarix.basic.view.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.utils.resource.ResHelper
import com.makeramen.roundedimageview.RoundedImageView
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.dpToPx
import com.dorlarix.basic.ext.getThemeColor

class ItemViewSingle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * These fields are assigned in init from findViewById after inflation and are non-null only if
     * the layout contains each id.
     */
    private val arrowRightView: AppCompatImageView
    private val contentView: AppCompatTextView
    private val redPointView: View
    private val titleView: AppCompatTextView
    private val submitView: AppCompatTextView
    private val bottomDividerLine: View
    private val rightImageView:RoundedImageView
    init {
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the inflated children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_view_single, this, true)

        minHeight = dpToPx(54f)
        // The theme's selectableItemBackground is stored here and later wrapped together with the
        // color layer.
        background = ResHelper.instance.getThemeDrawable(context,android.R.attr.selectableItemBackground)

        arrowRightView = rootView.findViewById(R.id.ivArrowRight)
        contentView = rootView.findViewById(R.id.tvRightContent)
        redPointView = rootView.findViewById(R.id.redPointView)
        titleView = rootView.findViewById(R.id.tvLeftTitle)
        submitView = rootView.findViewById(R.id.tvLeftSubmit)
        bottomDividerLine = rootView.findViewById(R.id.bottomDividerLine)
        rightImageView = rootView.findViewById(R.id.imgRight)



        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.ItemViewSimple
        )
        titleView.text = ta.getString(R.styleable.ItemViewSimple_itemView_title)?:""

        //左侧副标题
        val submitValue = ta.getString(R.styleable.ItemViewSimple_itemView_title_submit)?: ""
        // The subtitle is shown only for non-empty text; otherwise it keeps the visibility set in
        // the layout.
        if(submitValue.isNotEmpty()){
            submitView.visibility= VISIBLE
            submitView.text =submitValue

        }

        //右侧内容
        contentView.text = ta.getString(R.styleable.ItemViewSimple_itemView_contentStr)?:""

        //右箭头是否显示
        arrowRightView.visibility =
            if (ta.getBoolean(R.styleable.ItemViewSimple_itemView_arrowIsShow, true)) View.VISIBLE else View.GONE
        //下分割线显示？
        bottomDividerLine.visibility =
            if (ta.getBoolean(R.styleable.ItemViewSimple_itemView_bottomDividerIsShow, true)) View.VISIBLE else View.GONE

        redPointView.visibility =
            if (ta.getBoolean(R.styleable.ItemViewSimple_itemView_redPoint_isShow, false)) View.VISIBLE else View.GONE

        // -1 marks each color and the line count as unset.
        val contentColor = ta.getColor(R.styleable.ItemViewSimple_itemView_content_color, -1)

        val rightTitleColor = ta.getColor(R.styleable.ItemViewSimple_itemView_title_color, -1)

        val itemBottomColor = ta.getColor(R.styleable.ItemViewSimple_itemView_bottomLine_color, -1)
        val contentMaxNum = ta.getInt(R.styleable.ItemViewSimple_itemView_contentLines, -1)


       //右侧图标
        val arrowIconDrawable = ta.getDrawable(R.styleable.ItemViewSimple_itemView_right_icon)
        arrowIconDrawable?.let {
            arrowRightView.setImageDrawable(arrowIconDrawable)
        }

        if (contentColor != -1) {
            contentView.setTextColor(contentColor)
        }

        if (contentMaxNum != -1) {
            // setLines fixes the height to exactly that many lines, so a value of 2 keeps the view
            // two lines tall even for one-line text.
            contentView.setLines(contentMaxNum)
        }
        if (rightTitleColor != -1) {
            titleView.setTextColor(rightTitleColor)
        }

        //最右侧内容图标
        val contentRightDrawable = ta.getDrawable(R.styleable.ItemViewSimple_itemView_content_draw_end)
        contentRightDrawable?.let {
            contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, contentRightDrawable, null)
            contentView.compoundDrawablePadding = dpToPx(5f)
        }
        val themeColor=getThemeColor(R.attr.title_bar_background_color)
        val bgColor=ta.getColor(R.styleable.ItemViewSimple_itemView_color,themeColor)
        // The color is the first layer, so it draws beneath the theme's pressed-state background.
        // If the theme gives no drawable, the color is used alone. An absent attribute uses
        // themeColor.
        background = background?.let { LayerDrawable(arrayOf<Drawable>(ColorDrawable(bgColor), it)) } ?: ColorDrawable(bgColor)
        if(themeColor!=bgColor){
            bottomDividerLine.setBackgroundColor(getThemeColor(R.attr.option_item_color))
        }
        // This is set after the theme divider color above, so an explicit bottomLine color
        // overrides it.
        if (itemBottomColor != -1) {
            bottomDividerLine.setBackgroundColor(itemBottomColor)
        }




        ta.recycle()
    }


    fun setEnabledAndArrowShow(enabled: Boolean, arrowShow: Boolean) {
        // Only this view's enabled state changes; children keep their own.
        isEnabled = enabled
        arrowRightView.visibility = if (arrowShow) View.VISIBLE else View.GONE

    }

    fun setRightContentDrawable(@DrawableRes res: Int?, gravity: Int) {
        // Unlike the ItemViewSimple version, this takes no size. Null or 0 clears all slots, each
        // branch replaces all four slots, a gravity outside the cases changes nothing, and only
        // the end branch sets the 5dp gap.
        if (res == null || res == 0) {
            contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            return
        }
        when (gravity) {
            Gravity.TOP -> contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)
            Gravity.BOTTOM -> contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, res)
            Gravity.LEFT, Gravity.START -> contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)
            Gravity.END, Gravity.RIGHT -> {
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
                contentView.compoundDrawablePadding = dpToPx(5f)
            }
        }

    }

    fun setBottomDividerLineShow(show: Boolean) {
        bottomDividerLine.visibility = if (show) View.VISIBLE else View.GONE

    }

   fun setLeftSubmit(submit:String){
       // The subtitle is shown even for an empty string, whereas the constructor leaves it hidden
       // when the text is empty.
       submitView.visibility = View.VISIBLE
       submitView.text = submit

   }
    /**
     * 左侧title
     */
    fun setLeftTitle(title: CharSequence) {
        titleView.text = title
  }
    fun setRightArrowShow(show:Boolean){
        arrowRightView.visibility=if(show)View.VISIBLE else View.GONE
    }

    fun setLeftTitle(resId:Int){
        // resId must be a string resource; otherwise context.getString throws
        // Resources.NotFoundException.
        titleView.text = context.getString(resId)
    }

    fun getRightContentTextSize(): Float {
       // Returns TextView.textSize, which is in pixels.
       return contentView.textSize
    }

    fun setRightContentText(content: CharSequence) {
        contentView.text = content
    }
    fun getRightText():String{
        // Null text is returned as an empty string.
        return contentView.text?.toString()?:""
    }
    fun getRightImg():ImageView{
      // No setter here fills this image; callers load into the returned view.
      return  rightImageView
    }

}
