package com.calnevio.moment.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.model.bean.serialize.PicLocalMedia
import com.calnevio.moment.custom.TopicAddImageView

/**
 * 发布动态时已选图片的网格；点击图片查看，点击关闭按钮删除
 */
class PicAdapter(private val context: Context, private val medias: List<PicLocalMedia>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PicActionListener {
        fun onItemClick(position: Int, data: PicLocalMedia)
        fun onItemDelete(position: Int, data: PicLocalMedia)
    }

    private var listener: PicActionListener? = null

    fun setOnItemClickListener(listener: PicActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TopicAddImageView(context, null)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TopicAddImageView
        view.setImage(medias[position].path)
        // The position is read at click time, so rows shifted by a removal report their new index.
        view.setSetOnClickListener(object : TopicAddImageView.ImageActionListener {
            override fun onImageClick() {
                val index = holder.bindingAdapterPosition
                if (index in medias.indices) listener?.onItemClick(index, medias[index])
            }

            override fun onCloseClick() {
                val index = holder.bindingAdapterPosition
                if (index in medias.indices) listener?.onItemDelete(index, medias[index])
            }
        })
    }

    override fun getItemCount() = medias.size
}
