package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.bean.NearbyTab
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setGridLayoutManager
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.UiUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NearbyChatTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val tabAdapter by lazy { TabChildAdapter() }

    init {
        setGridLayoutManager(3)
            .setAdapter(tabAdapter)
    }

    fun getSelectedTab(): String {
        // Returns the labels of the first checked tab, or an empty string when no tab is checked
        // or its labels are null.
        return tabAdapter.data.find { it.isChecked }?.labels.orEmpty()
    }

    fun setData(list: List<String>?) {
        // A null or empty list leaves the tabs already shown unchanged.
        if (list.isNullOrEmpty()) {
            return
        }
        val newList = ArrayList<NearbyTab>(list.size)
        list.forEach {
            newList.add(NearbyTab(it))
        }
        // The last tab starts selected, so exactly one tab is checked after each setData.
        newList.last().isChecked = true
        tabAdapter.setList(newList)
    }

    fun onReset() {

    }

    inner class TabChildAdapter :
        BaseQuickAdapter<NearbyTab, BaseViewHolder>(R.layout.item_nearby_chat_tab) {
        override fun convert(holder: BaseViewHolder, item: NearbyTab) {
            val cbBg = holder.getView<CheckBox>(R.id.cbBg)
            holder.setText(R.id.itemTag, item.labels)
            cbBg.isChecked = item.isChecked
            holder.setTextColor(
                R.id.itemTag,
                UiUtil.getColor(if (item.isChecked) R.color.color_007FFA else R.color.color_7F7F7F)
            )
            cbBg.forbidAccessibility()
            cbBg.setOnClickListener {
                val now = System.currentTimeMillis()
                if ((now - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(now)
                    // Single selection: every tab is unchecked before the clicked one is checked.
                    // The full refresh rebinds each row so all check states and text colours
                    // follow.
                    data.forEach {
                        it.isChecked = false
                    }
                    item.isChecked = true
                    notifyDataSetChanged()
                }
            }
        }
    }
}
