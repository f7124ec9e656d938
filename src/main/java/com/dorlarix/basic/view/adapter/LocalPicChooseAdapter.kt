/*
 * Shows picked local media in a RecyclerView grid, with one add cell at the end while fewer than
 * maxCount items are held. getItemCount and getItemViewType both depend on mediaList size and
 * maxCount. Position mediaList.size is the add cell (type 1), and every lower position is a media
 * cell (type 2). Tapping the add cell reports onSelectChanged(true). A media cell's delete button
 * removes the entry, sends the removal notices, then reports onSelectChanged(false).
 */
package com.dorlarix.basic.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.LocalMediaSelectBean
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.FileApiUtil

class LocalPicChooseAdapter(private val context: Context) : RecyclerView.Adapter<LocalPicChooseAdapter.ViewHolder>() {
    /**
     * Selected media in display order; setList and the delete button change it, and getList hands
     * out this same list.
     */
    private val mediaList = mutableListOf<LocalMediaSelectBean>()
    var onSelectChanged: ((Boolean) -> Unit)? = null
    /**
     * Gets the tapped media cell's position at click time; the add cell never calls it.
     */
    var onDeleteListener: ((position: Int) -> Unit)? = null

    /**
     * Changing this does not refresh the grid, so set it before setList; with the default 1, an
     * empty list shows a single add cell.
     */
    var maxCount: Int = 1

    companion object

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_fiv)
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
            val data = mediaList[position]
            BasicInvoke.call.loadImageWithFlags(context, data.mediaPath,
                holder.image, FileApiUtil.isGifUrl(data.mediaPath), true, 6, null, false)
            //只对视频展示时长
            if (PictureMimeType.isHasVideo(data.localMedia.mimeType)) {
                holder.durationText.visibility = View.VISIBLE
                // Integer division gives whole seconds; e.g. 125000 becomes 125, so minutes 2 and
                // seconds 5 show as 02:05.
                val totalTime = data.localMedia.duration / 1000
                val minutes = totalTime / 60
                val seconds = totalTime % 60
                holder.durationText.text = "${String.format("%02d", minutes)}:${String.format("%02d", seconds)}"
            } else {
                holder.durationText.visibility = View.GONE
            }
            val imageView = holder.itemView
            imageView.singleClick {
                onDeleteListener?.invoke(holder.bindingAdapterPosition)
            }
            val deleteView = holder.deleteView
            deleteView.singleClick {
                tryLogOnly {
                    // Position is read at click time because earlier deletions shift cells after
                    // binding; the guard drops clicks on cells no longer in the adapter.
                    val index = holder.absoluteAdapterPosition
                    if (index != RecyclerView.NO_POSITION && mediaList.size > index) {
                        mediaList.removeAt(index)
                        notifyItemRemoved(index)
                        // A full list had no add cell; it comes back as the last cell.
                        if (mediaList.size == maxCount - 1) notifyItemInserted(mediaList.size)
                        notifyItemRangeChanged(index, mediaList.size)
                        onSelectChanged?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * E.g. with maxCount 3, two items give three cells, the last being the add cell, and three
     * items give three media cells.
     */
    override fun getItemCount() = if (mediaList.size < maxCount) {
        mediaList.size + 1
    } else {
        mediaList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<LocalMediaSelectBean>) {
        mediaList.clear()
        mediaList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddButtonPosition(position)) {
            1
        } else {
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gv_filter_img, parent, false)
        return ViewHolder(view)
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it must notify the adapter
     * itself.
     */
    fun getList(): MutableList<LocalMediaSelectBean> {
        return mediaList
    }

    // 判断是否是添加按钮的位置
    private fun isAddButtonPosition(position: Int): Boolean {
        // Both branches give mediaList.size; when the list is full no position reaches it, so no
        // add cell is drawn.
        val addButtonPosition = if (mediaList.size == 0) 0 else mediaList.size
        return position == addButtonPosition
    }
}
