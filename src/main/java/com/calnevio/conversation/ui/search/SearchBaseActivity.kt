/*
 * Base class for the search screens. It holds the shared search and tag view models and a
 * tagsLoaded flag for subclasses. It also turns a list of tag beans into clickable chips inside a
 * FlexboxLayout. A chip click either opens the user list for that tag or hides the search bar
 * keyboard and opens the group tag search, depending on isTagList.
 */
package com.calnevio.conversation.ui.search

import android.text.TextUtils
import android.widget.Checkable
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.viewmodel.UserTagsVM
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.model.UserGroupSearchViewModel
import com.google.android.flexbox.FlexboxLayout
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil

/**
 * Subclasses pick the binding type T and inherit the tag chip builder below.
 */
abstract class SearchBaseActivity<T : ViewBinding> : BaseMvvmActivity<T>() {

    @InjectVm
    protected lateinit var mViewModel: UserGroupSearchViewModel

    @InjectVm
    protected lateinit var tagsVm: UserTagsVM

    /**
     * The code here never reads or writes this flag; subclasses manage it.
     */
    protected var tagsLoaded = false

    /**
     * Does nothing when layout is null. Existing children are removed first, so calling it again
     * replaces the chips rather than adding to them, and an empty list just clears the layout. bar
     * is only used on the group path.
     */
    protected fun setHotTags(layout: FlexboxLayout?, list: MutableList<UserTagBean>, isTagList: Boolean, bar: SearchTitleBar? = null) {
        layout?.let {
            layout.removeAllViews()
            list.forEach { bean ->
                val txt = TextView(this).apply {
                    text = bean.tagName
                    textSize = 12.0f
                    setSingleLine()
                    ellipsize = TextUtils.TruncateAt.END
                    // Long tag names stay on one line and end in an ellipsis once they reach 150
                    // dp.
                    maxWidth = UiUtil.instance.dpToPx(150f).toInt()
                    setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
                    setBackgroundResource(R.drawable.corners_blue_light_12dp)
                    val py = UiUtil.instance.dpToPx(8f).toInt()
                    val px = UiUtil.instance.dpToPx(15f).toInt()
                    setPadding(px, py, px, py)
                    // The view is added before its layoutParams are read because addView gives it
                    // parameters generated by the FlexboxLayout, which is what lets the cast below
                    // succeed.
                    layout.addView(this)
                    val params = layoutParams
                    (params as? FlexboxLayout.LayoutParams)?.let { flexParams ->
                        val margin = UiUtil.instance.dpToPx(5f).toInt()
                        flexParams.setMargins(margin, margin, margin, margin)
                    }
                    // Assigning layoutParams again makes the view request a new layout, so the
                    // margins set above are applied.
                    layoutParams = params
                    forbidAccessibility(this)
                    // ignores repeated clicks within 800 ms
                    setOnClickListener { txtView ->
                        val tag = System.currentTimeMillis()
                        // The last click time is stored per view, so each chip is debounced on its
                        // own, and Checkable views skip the interval check. For example, with
                        // clicks at 1000 ms and 1500 ms the second is dropped, because 500 is not
                        // over 800.
                        if (tag - getLastClickTime(txtView) > 800L || txtView is Checkable) {
                            setLastClickTime(txtView, tag)
                            if (isTagList) {
                                ArouterUtils.openTagUserList(bean.tagName)
                            } else {
                                bar?.hideKeyboard()
                                ArouterUtils.openSearchGroupTip(bean.tagName)
                            }
                        }
                    }
                }
            }
        }
    }
}
