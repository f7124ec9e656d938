/*
 * Shows a grid of picked local images and videos, capped at maxCount, followed by an add tile. The
 * list lives in items, and getItemCount and isAddPosition use its size to decide whether a
 * trailing add tile exists. onBindViewHolder then binds either the add tile or a media tile.
 * Tapping the add tile calls the selection callback with true, tapping a media tile reports its
 * position to the item-click callback, and the delete control removes the entry in place and then
 * calls the selection callback with false. All three handlers drop repeat taps within 800 ms.
 */
package com.calnevio.base.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.bean.LocalMediaSelectBean
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SimpleUtils
import com.luck.picture.lib.config.PictureMimeType

class LocalPicChooseAdapter(
    private val context: Context,
) : RecyclerView.Adapter<LocalPicChooseAdapter.ViewHolder>() {
    /**
     * getItems returns this list itself, so edits made through that reference skip the notify
     * calls and show only after setItems or a notify from the caller.
     */
    private var items: MutableList<LocalMediaSelectBean> = mutableListOf()
    private var selectionCallback: ((Boolean) -> Unit)? = null
    private var itemClickCallback: ((Int) -> Unit)? = null
    /**
     * setMaxCount sends no notify, so the add tile appears or disappears only on the next rebind.
     */
    private var maxCount = 1

    // 设置数据
    fun setItems(list: List<LocalMediaSelectBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItems(): MutableList<LocalMediaSelectBean> = items

    fun getSize(): Int = items.size

    fun setSelectionCallback(callback: ((Boolean) -> Unit)?) {
        selectionCallback = callback
    }

    fun getSelectionCallback(): ((Boolean) -> Unit)? = selectionCallback

    fun setItemClickCallback(callback: ((Int) -> Unit)?) {
        itemClickCallback = callback
    }

    fun getItemClickCallback(): ((Int) -> Unit)? = itemClickCallback

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun getMaxCount(): Int = maxCount

    companion object {
        const val TYPE_ADD = 1    // 添加按钮类型
        const val TYPE_ITEM = 2   // 普通项类型
    }

    /**
     * Example: maxCount 3 with 2 items gives 3 slots, the last one being the add tile. With 3
     * items, or more passed in through setItems, the count is just the size.
     */
    override fun getItemCount(): Int = if (items.size < maxCount) {
        items.size + 1 //达到上限时 屏蔽最后添加按钮
    } else {
        items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) TYPE_ADD else TYPE_ITEM
    }

    /**
     * Both branches compare against items.size, so the add tile is always the slot just past the
     * last item. When the list is at or above maxCount, that slot lies outside getItemCount and is
     * never bound.
     */
    private fun isAddPosition(position: Int) = position == if (items.size == 0) 0 else items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_fiv)
        val duration2: AppCompatTextView = view.findViewById(R.id.tvDra)
        val deleteView: View = view.findViewById(R.id.view_del)
        val deleteGroup: Group = view.findViewById(R.id.del_group)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_gv_filter_img, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.btn_report_addimg)
            holder.image.forbidAccessibility()
            holder.image.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                // A tap within 800 ms of the last accepted tap on the same view is ignored, unless
                // the view is Checkable.
                if ((nowTime - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(nowTime)
                    if (selectionCallback != null) {
                        selectionCallback?.invoke(true)
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the space of the delete area, so the add tile lays
            // out like a media tile.
            holder.deleteGroup.visibility = View.INVISIBLE
        } else {
            //普通
            holder.deleteGroup.visibility = View.VISIBLE
            val item = items[position]
            item.getLocalMediaPath().let {
                SimpleUtils.loadImage(
                    context,
                    it,
                    holder.image,
                    FileApiUtil.isGif(it),
                    true,
                    6
                )
            }
            if (PictureMimeType.isHasVideo(item.localMedia.mimeType)) {
                holder.duration2.visibility = View.VISIBLE
                // The duration is in milliseconds, so 125000 becomes 125 s and shows "02:05".
                // Minutes are not rolled into hours, so 3700 s shows "61:40".
                val durationInSeconds = (item.localMedia.duration) / 1000
                holder.duration2.text =
                    "${"%02d".format(durationInSeconds / 60)}:${"%02d".format(durationInSeconds % 60)}"
            } else {
                holder.duration2.visibility = View.GONE
            }
            holder.itemView.forbidAccessibility()
            holder.itemView.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                if ((nowTime - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(nowTime)
                    if (itemClickCallback != null) {
                        // The position is read at tap time, so a tile shifted by an earlier delete
                        // reports its current index.
                        itemClickCallback?.invoke(holder.bindingAdapterPosition)
                    }
                }
            }
            holder.deleteView.forbidAccessibility()
            holder.deleteView.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                if ((nowTime - it.getLastClickTime() > 800) || it is Checkable) {
                    it.setLastClickTime(nowTime)
                    tryLogged {
                        val absoluteAdapterPosition = holder.absoluteAdapterPosition
                        // This skips taps from a holder that has already been removed, or whose
                        // position no longer indexes a media entry.
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION && absoluteAdapterPosition < items.size) {
                            items.removeAt(absoluteAdapterPosition)
                            notifyItemRemoved(absoluteAdapterPosition)
                            // A full list had no add tile; it comes back as the last tile.
                            if (items.size == maxCount - 1) notifyItemInserted(items.size)
                            // This rebinds the tiles from the removed index onward so their
                            // positions line up. Example: with maxCount 3 and three items,
                            // deleting index 1 leaves a size of 2, which equals maxCount - 1, so
                            // the add tile is inserted at index 2.
                            notifyItemRangeChanged(absoluteAdapterPosition, items.size)
                            selectionCallback?.invoke(false)
                        }
                    }
                }
            }
        }
    }
}
