/*
 * Shows a RecyclerView grid of picked media thumbnails, followed by one trailing add tile while
 * fewer than selectMax items are held. getItemCount and getItemViewType together place the add
 * tile at index items.size. onBindViewHolder wires the add tile to addClickListener, each media
 * tile's delete control to removal from items in place, and the tile body to itemRemoveListener.
 * Every click handler drops clicks that come within 800 ms of the last click recorded on that
 * view. setList keeps the caller's list itself, so removals change that list too.
 */
package com.calnevio.base.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.SimpleUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.DateUtils

class ImgSelectedAdapter constructor(
    private val context: Context,
    private val selectMax: Int = 6,
) : RecyclerView.Adapter<ImgSelectedAdapter.ViewHolder>() {

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_ITEM = 2
    }

    /**
     * Holds only the media items; the add tile is derived from the count and is never stored here.
     */
    private var items: MutableList<LocalMedia> = mutableListOf()
    var addClickListener: (() -> Unit)? = null
    var itemRemoveListener: ((Int) -> Unit)? = null

    /**
     * Returns the live list the adapter edits, so later deletions show through it.
     */
    fun getList(): List<LocalMedia> = items

    /**
     * Every tile is rebound because the whole list reference changes.
     */
    fun setList(list: MutableList<LocalMedia>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * The add tile sits one past the last media item: with 3 items, position 3 is the add tile.
     */
    private fun isAddPosition(position: Int): Boolean {
        return position == items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // Both view types share one layout; binding decides which parts show.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_gv_filter_img, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * With selectMax 6, four items give 5 tiles (four plus add), while six items give 6 tiles and
     * no add tile.
     */
    override fun getItemCount(): Int {
        return if (items.size < selectMax) {
            items.size + 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) {
            TYPE_ADD
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.btn_report_addimg)
            val addView = holder.image
            addView.forbidAccessibility()
            addView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTimeMillis - addView.getLastClickTime() > 800L || addView is Checkable) {
                    addView.setLastClickTime(currentTimeMillis)
                    addClickListener?.invoke()
                }
            }

            // INVISIBLE rather than GONE keeps the delete control's space, so the add tile lays
            // out like a media tile.
            holder.deleteGroup.visibility = View.INVISIBLE
        } else {
            holder.deleteGroup.visibility = View.VISIBLE
            val deleteView = holder.deleteView
            deleteView.forbidAccessibility()
            deleteView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTimeMillis - deleteView.getLastClickTime() > 800L || deleteView is Checkable) {
                    deleteView.setLastClickTime(currentTimeMillis)
                    tryLogged {
                        // The position is read at click time, since earlier removals may have
                        // shifted this holder since it was bound.
                        val absolutePosition = holder.absoluteAdapterPosition
                        // skip when the holder has no valid position any more
                        if (absolutePosition == -1 || items.size <= absolutePosition) {
                            return@tryLogged
                        }
                        items.removeAt(absolutePosition)
                        // Worked case with selectMax 6: six items and no add tile, remove one, and
                        // five remain, so an add tile is inserted at index 5.
                        notifyItemRemoved(absolutePosition)
                        // A full list had no add tile; it comes back as the last tile.
                        if (items.size == selectMax - 1) notifyItemInserted(items.size)
                        // Rebinds the tiles from the removed index onward so they show their
                        // shifted contents.
                        notifyItemRangeChanged(absolutePosition, items.size)
                    }
                }
            }
            val media = items[position]
            if (media != null && media.path.isNotEmpty()) {
                val chooseModel = media.chooseModel
                // A cut-only item shows cutPath, any compressed item shows compressPath, and
                // otherwise the original path is used.
                val path = if (media.isCut && !media.isCompressed) {
                    media.cutPath
                } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                    media.compressPath
                } else {
                    media.path
                }
                val duration = media.duration
                // The duration label shows for video types; audio forces it visible just below.
                holder.durationText.visibility =
                    if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
                if (chooseModel == SelectMimeType.ofAudio()) {
                    holder.durationText.visibility = View.VISIBLE
                    holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_audio, 0, 0, 0
                    )
                    // Audio gets a fixed placeholder image instead of a loaded thumbnail.
                    holder.image.setImageResource(R.drawable.picture_audio_placeholder)
                } else {
                    holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_video, 0, 0, 0
                    )
                    SimpleUtils.loadImage(context, path, holder.image, false, true, 6)
                }
                // The duration is formatted and shown for every media tile, even while the label
                // is hidden.
                holder.durationText.text = DateUtils.formatDurationTime(duration)
                val itemView = holder.itemView
                itemView.forbidAccessibility()
                itemView.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // ignore repeated clicks within 800 ms
                    if (currentTimeMillis - itemView.getLastClickTime() > 800L || itemView is Checkable) {
                        itemView.setLastClickTime(currentTimeMillis)
                        // The listener gets the holder's position at click time, which
                        // RecyclerView gives as -1 when the holder has no position.
                        itemRemoveListener?.invoke(holder.adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * Looks up the four child views of item_gv_filter_img once, so binding can reuse them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.img_fiv)
        val durationText: AppCompatTextView = view.findViewById(R.id.tvDra)
        val deleteView: View = view.findViewById(R.id.view_del)
        val deleteGroup: Group = view.findViewById(R.id.del_group)
    }
}
