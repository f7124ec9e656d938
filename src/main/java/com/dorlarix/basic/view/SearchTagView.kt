/*
 * Builds a search-tag bar from XML attributes. The init block copies the optional hint text and a
 * gravity choice onto the inflated layout. After that, setHint can change the text and
 * getSearchView exposes the search image view to callers.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewSearchTagBinding

class SearchTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSearchTagBinding = ViewSearchTagBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SearchTagView).also { array->
            var title = array.getString(R.styleable.SearchTagView_stv_hint)
            // A missing hint attribute keeps the text the layout already defines.
            if (null != title){
                binding.tagSearch.text = title
            }
            // The gravity attribute defaults to Gravity.CENTER. LEFT maps to CENTER_VERTICAL on
            // llSearch, and any other value leaves llSearch's gravity as the layout defines it.
            when(array.getInt(R.styleable.SearchTagView_stv_gravity,Gravity.CENTER)){
                Gravity.LEFT ->{
                    binding.llSearch.gravity = Gravity.CENTER_VERTICAL
                }
                Gravity.CENTER ->{
                    binding.llSearch.gravity = Gravity.CENTER
                }
            }
            array.recycle()
        }
    }

    fun getSearchView(): View = binding.imgSearch


    fun setHint(hint: String){
        binding.tagSearch.text = hint
    }
}
