/*
 * Shows a fixed list of ready-made Views as RecyclerView items. Each item is placed inside the
 * fLayout FrameLayout of an inflated item_guide row, and onBindViewHolder moves the View into that
 * frame on every bind.
 */
package com.dorlarix.fennenex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.fennenex.R
import android.view.View

class GuideAdapter(private val items: List<View>) : RecyclerView.Adapter<GuideAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // get element from your dataset at this position
            // replace the contents of the view with that element
            val item = items[position]
            val fLayout = holder.itemView.findViewById<FrameLayout>(R.id.fLayout)
            // A recycled holder may still hold the View of another position, so the frame is
            // emptied first.
            if (fLayout.childCount > 0) {
                fLayout.removeAllViews()
            }
            // A View can have only one parent, so any View still attached to another holder's
            // frame is detached by emptying that parent before addView.
            if (item.parent != null) {
                (item.parent as ViewGroup).removeAllViews()
            }
            fLayout.addView(item)
        } catch (_: Exception) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    }

}
