/*
 * Single-choice list over a caller-supplied list of SingleSelectBean, with each bean's isSelect
 * flag as the selection state. A tap on a row's parent layout clears every flag and sets the
 * tapped one. It then redraws all rows and reports the tap to the listener together with the
 * previously selected index.
 */
package com.calnevio.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.user.R
import com.dorlarix.basic.bean.serialize.SingleSelectBean
import com.dorlarix.basic.view.rv.BaseViewHolder
import com.dorlarix.basic.view.rv.OnItemLastClickListener

class SimpleSingleSelectAdapter<T : SingleSelectBean>(private val list: List<T>) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {

    private var itemClickListener: OnItemLastClickListener? = null

    /**
     * Tapping the row that is already selected does nothing. lastPosition is the last index whose
     * flag was set before clearing, or -1 when nothing was selected; if several beans were
     * flagged, only the highest index is reported. The item comes from the holder's current
     * adapterPosition, while positionParent is the position captured at bind time.
     */
    private fun selectItem(holder: BaseViewHolder<T>, positionParent: Int, view: View) {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val item = list[adapterPosition]
        if (item.isSelect) return
        var lastPosition = -1
        for ((index, bean) in list.withIndex()){
            if (bean.isSelect){
                lastPosition = index
            }
            bean.isSelect = false
        }
        item.isSelect = true
        // A full refresh is needed because both the old and the new row change.
        notifyDataSetChanged()
        itemClickListener?.onItemLastClick(view, positionParent,lastPosition)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = list[position]

        holder.getView<CheckBox>(R.id.cbCheck)
            .isChecked = item.isSelect
        holder.getView<TextView>(R.id.tvTitle)
            .text = item.title
        holder.getView<TextView>(R.id.tvSubTitle)
            .text = item.subTitle

        holder.getView<RelativeLayout>(R.id.rLayoutParent)
            .setOnClickListener { view ->
                selectItem(holder, position,view)
            }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_set_language, parent, false)
        return BaseViewHolder(view)
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemLastClickListener){
        this.itemClickListener = onItemClickListener
    }
}
