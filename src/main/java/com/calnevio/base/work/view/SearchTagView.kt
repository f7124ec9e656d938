/*
 * Inflates a search-tag layout into this ConstraintLayout, then applies two XML attributes: an
 * optional hint shown in tagSearch and a gravity for the llSearch row. getSearchView hands out the
 * search image view.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import kotlinx.android.synthetic.main.view_search_tag.view.*

class SearchTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        // Must run before the attribute handling, because tagSearch, llSearch and imgSearch are
        // found among the children added here.
        LayoutInflater.from(context).inflate(R.layout.view_search_tag, this)
        val type = context.obtainStyledAttributes(attrs, R.styleable.SearchTagView)
        type.getString(R.styleable.SearchTagView_stv_hint)?.let {
            tagSearch.text = it
        }
        // Defaults to CENTER when unset; any value besides LEFT or CENTER leaves llSearch's
        // gravity untouched.
        type.getInt(R.styleable.SearchTagView_stv_gravity, Gravity.CENTER).run {
            when (this) {
                Gravity.LEFT -> {
                    llSearch.gravity = Gravity.CENTER_VERTICAL
                }
                Gravity.CENTER -> {
                    llSearch.gravity = Gravity.CENTER
                }
            }
        }
        type.recycle()
    }

    fun getSearchView(): View {
        return imgSearch
    }
}
