/*
 * Shows a row of tags that scrolls sideways, each with an optional delete icon. All tag views sit
 * in one horizontal LinearLayout, and tagList is kept in step with its children. addTag appends
 * the bean to tagList and inflates a view whose delete icon calls removeTagView, which removes
 * both the view and the list entry. setShowDelete only affects views created after it is called,
 * so it must come before addTag, addTags or setNewTags.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calnevio.base.R
import com.calnevio.base.bean.MomentTagBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil

class HScrollTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * The scroll view's only child; every tag view is added here, in insertion order.
     */
    private val tagContainer: LinearLayout
    val tagList = arrayListOf<MomentTagBean>()
    private var showDelete = true
    /**
     * Read at click time, so a listener set after tags are added still applies to them.
     */
    var onTagClickListener: ((MomentTagBean) -> Unit)? = null

    init {
        tagContainer = LinearLayout(context)
        tagContainer.orientation = LinearLayout.HORIZONTAL
        addView(tagContainer)
    }

    private fun removeTagView(tag: MomentTagBean) {
        tagContainer.childCount.let { count ->
            if (count > 0) {
                var i = 0
                do {
                    val itemView = tagContainer.getChildAt(i)
                    // Views are matched by the text of the bean stored in their tag, and the loop
                    // breaks on the first match. With two tags of equal text, only the leftmost
                    // view is removed.
                    if ((itemView.tag as MomentTagBean).tag == tag.tag) {
                        tagList.remove(tag)
                        tagContainer.removeView(itemView)
                        break
                    }
                    i++
                } while (i < count)
            }
        }
    }

    private fun createTagView(
        tagBean: MomentTagBean,
        delListener: ((MomentTagBean) -> Unit)? = null
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tag_view, null)
        val tvTag = view.findViewById<TextView>(R.id.tvTag)
        val ivDelete = view.findViewById<ImageView>(R.id.ivDelete)
        // removeTagView depends on this stored bean to find the view again.
        view.tag = tagBean
        tvTag.text = UiUtil.getFormattedString(R.string.jin_symbol_def, tagBean.tag)

        // Clicks within 800 ms of the previous one are ignored
        forbidAccessibility(ivDelete)
        ivDelete.setOnClickListener {
            // Views that implement Checkable skip the interval check.
            if (System.currentTimeMillis() - ivDelete.getLastClickTime() > 800L || ivDelete is Checkable) {
                ivDelete.setLastClickTime(System.currentTimeMillis())
                delListener?.invoke(tagBean)
            }
        }

        forbidAccessibility(tvTag)
        tvTag.setOnClickListener {
            if (System.currentTimeMillis() - tvTag.getLastClickTime() > 800L || tvTag is Checkable) {
                tvTag.setLastClickTime(System.currentTimeMillis())
                onTagClickListener?.invoke(tagBean)
            }
        }

        // Uses the value of showDelete at creation time, so later calls to setShowDelete leave
        // this view unchanged.
        ivDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
        return view
    }

    fun addTag(tag: MomentTagBean) {
        tagList.add(tag)
        tagContainer.addView(createTagView(tag) { removeTagView(it) })
    }

    fun addTags(list: List<MomentTagBean>) {
        for (tagBean in list) {
            // Changes the caller's bean in place, so the stripped text is also what tagList holds
            // and what removeTagView compares.
            tagBean.tag = tagBean.tag.replace("# ", "")
            addTag(tagBean)
        }
    }

    fun setNewTags(list: List<MomentTagBean>) {
        // Clears both the list and the views so that they stay the same length before the new tags
        // are added.
        tagList.clear()
        tagContainer.removeAllViews()
        addTags(list)
    }

    fun setShowDelete(isShow: Boolean) {
        showDelete = isShow
    }
}
