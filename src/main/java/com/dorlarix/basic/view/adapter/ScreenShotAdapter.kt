/*
 * Shows screenshot paths in a RecyclerView grid, with an add cell after them while fewer than
 * maxCount paths are held. getItemCount and getItemViewType both depend on pathList size and the
 * fixed maxCount, so position pathList.size is the add cell (type 1). Tapping it reports
 * onSelectChanged(true). The delete button removes a path, sends removal notices and reports
 * onSelectChanged(false).
 */
package com.dorlarix.basic.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.BasicInvoke

class ScreenShotAdapter(private val context: Context, private val maxCount: Int) : RecyclerView.Adapter<ScreenShotAdapter.ViewHolder>() {
    /**
     * setNewData keeps the caller's list object itself, so deletions here also change that list,
     * and the caller's later edits show up here.
     */
    private var pathList: ArrayList<String> = ArrayList()
    var onSelectChanged: ((Boolean) -> Unit)? = null
    var onDeleteListener: ((position: Int) -> Unit)? = null

    companion object

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: ArrayList<String>) {
        pathList = data
        notifyDataSetChanged()
    }

    fun getList(): ArrayList<String> {
        return pathList
    }

    /**
     * Counts only real paths, unlike getItemCount, which may add one for the add cell.
     */
    fun getDataCount(): Int {
        return pathList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.img_fiv)
        val durationText: AppCompatTextView = view.findViewById(R.id.tvDra)
        val deleteView = view.findViewById<View>(R.id.view_del)
        val deleteGroup = view.findViewById<Group>(R.id.del_group)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val imageView = holder.image
            imageView.setImageResource(R.mipmap.btn_report_addimg)
            imageView.singleClick {
                onSelectChanged?.invoke(true)
            }
            holder.deleteGroup.visibility = View.INVISIBLE
        } else {
            holder.deleteGroup.visibility = View.VISIBLE
            val deleteView = holder.deleteView
            deleteView.singleClick {
                tryLogOnly {
                    // Reads the position at click time, since earlier removals shift cells; stale
                    // or out-of-range positions are ignored.
                    val index = holder.absoluteAdapterPosition
                    if (index != RecyclerView.NO_POSITION && pathList.size > index) {
                        pathList.removeAt(index)
                        notifyItemRemoved(index)
                        // A full list had no add cell; it comes back as the last cell.
                        if (pathList.size == maxCount - 1) notifyItemInserted(pathList.size)
                        notifyItemRangeChanged(index, pathList.size)
                        onSelectChanged?.invoke(false)
                    }
                }
            }
            val data = pathList[position]
            // Every path goes to the loader with the first flag false, with no GIF check.
            BasicInvoke.call.loadImageWithFlags(context,
                data, holder.image, false, true, 6, null, false)
            val imageView = holder.itemView
            imageView.singleClick {
                // Passes the position this holder has at the moment of the tap.
                onDeleteListener?.invoke(holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gv_filter_img, parent, false)
        return ViewHolder(view)
    }

    // 判断是否是添加按钮的位置
    private fun isAddButtonPosition(position: Int): Boolean {
        // Both branches yield pathList.size, so once the list holds maxCount paths no position
        // matches.
        val addButtonPosition = if (pathList.size == 0) 0 else pathList.size
        return position == addButtonPosition
    }

    /**
     * E.g. maxCount 4 with one path gives two cells, path then add cell; four paths give four
     * cells.
     */
    override fun getItemCount() = if (pathList.size < maxCount) {
        pathList.size + 1
    } else {
        pathList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddButtonPosition(position)) {
            1
        } else {
            2
        }
    }
}
