/*
 * Drives a grid of selected media followed by a trailing add slot, capped at maxCount entries.
 * getItemCount and getItemViewType together decide whether the last position is the add slot.
 * onBindViewHolder binds either the add button or a media thumbnail with a delete control, and a
 * deletion edits mediaList in place before issuing fine-grained notifications. The list is shared:
 * getMediaList returns the live list and setMediaList swaps it and rebinds everything, so outside
 * changes to it need their own notify calls.
 */
package com.dorlarix.basic.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.BasicInvoke

class ImgSelectedAdapter(private val context: Context, private val maxCount: Int) :
    RecyclerView.Adapter<ImgSelectedAdapter.ViewHolder>() {

    private var mediaList: MutableList<LocalMedia> = arrayListOf()
    var addClickCallback: (() -> Unit)? = null
    var itemClickCallback: ((Int) -> Unit)? = null
        private set

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.img_fiv)
        val draText: AppCompatTextView = view.findViewById(R.id.tvDra)
        val deleteView: View = view.findViewById(R.id.view_del)
        val deleteGroup: Group = view.findViewById(R.id.del_group)
    }


    fun getMediaList() = mediaList

    fun setMediaList(value: MutableList<LocalMedia>) {
        mediaList = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_gv_filter_img, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The add slot only shows the add image and reports taps; its delete controls are hidden
        // but keep their layout space.
        if(viewType == TYPE_ADD){
            holder.image.setImageResource(R.mipmap.btn_report_addimg)
            holder.image.forbidAccessibility()
            holder.image.singleClick {
                addClickCallback?.invoke()
            }

            holder.deleteGroup.visibility = View.INVISIBLE
        }else{
            holder.deleteGroup.visibility = View.VISIBLE
            holder.deleteView.forbidAccessibility()
            holder.deleteView.singleClick {
                tryLogOnly {
                    // Position is read at tap time rather than bind time, so earlier deletions
                    // don't point it at the wrong entry; the bounds check drops taps on a row that
                    // is no longer in the list.
                    val index = holder.absoluteAdapterPosition
                    if(index != RecyclerView.NO_POSITION &&
                        mediaList.size > index){
                        mediaList.removeAt(index)
                        notifyItemRemoved(index)
                        // A full list had no add slot; it comes back as the last row.
                        if (mediaList.size == maxCount - 1) notifyItemInserted(mediaList.size)
                        // Rebinds the rows from the removed index onward so their contents reflect
                        // the shifted list.
                        notifyItemRangeChanged(index,mediaList.size)
                    }
                }
            }

            val media = mediaList[position] ?: return
            val path = media.path
            // Rows with an empty path stop here, before any image, label or click binding.
            if (path.isEmpty()) return
            val chooseModel = media.chooseModel
            // Picks the file to show: cropped and not compressed uses cutPath, any compressed
            // media uses compressPath, otherwise the original path.
            val compressPath: String = if (media.isCut && !media.isCompressed){
                media.cutPath
            }else if (media.isCompressed || media.isCut && media.isCompressed){
                media.compressPath
            }else{
                media.path
            }
            val duration = media.duration
            // The duration label shows for video mime types, and the audio branch below forces it
            // on as well.
            holder.draText.visibility =
                if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
            if (chooseModel == SelectMimeType.ofAudio()) {
                holder.draText.visibility = View.VISIBLE
                holder.draText
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0)
                holder.image.setImageResource(R.drawable.ps_audio_placeholder)
            } else {
                holder.draText
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0)

                BasicInvoke.call.loadImageWithFlags(
                    context,
                    compressPath, holder.image, false, true, 6, null, false)
            }
            holder.draText.text = DateUtils.formatDurationTime(duration)
            holder.itemView.forbidAccessibility()
            holder.itemView.singleClick {
                itemClickCallback?.invoke(holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds the add slot only while under the cap: with maxCount 9 and 3 items the count is 4
        // and position 3 is the add slot; with 9 items the count is 9 and no add slot appears.
        return if (mediaList.size < maxCount) {
            mediaList.size + 1
        } else {
            mediaList.size
        }
    }

    /**
     * 判断当前位置是否属于添加图片项  如果到达最大显示数量该位置item就是图片
     */
    private fun isAddItem(position: Int): Boolean {
        // Because getItemCount only adds a row past the list while under the cap, a position equal
        // to the list size exists only then.
        val size = if (mediaList.size == 0) 0 else mediaList.size
        return position == size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddItem(position)) TYPE_ADD else TYPE_ITEM
    }

    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_ITEM = 2
    }
}
