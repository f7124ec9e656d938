package com.calnevio.moment.fragment

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.model.bean.serialize.PicLocalMedia
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.moment.act.CreateMomentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 发布动态的相册面板：按时间倒序列出本机的图片或视频，点击选中 / 取消，结果交给
 * [CreateMomentActivity.onMediaSelected]
 * @param video true 列出视频（type "video"），false 列出图片
 */
abstract class MediaGridFragment(private val video: Boolean) : Fragment() {
    private val items = ArrayList<PicLocalMedia>()
    private val adapter = MediaAdapter()

    /** While true, taps select nothing. */
    protected var selectDisabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { queryMedia() }
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
        return recyclerView
    }

    /**
     * Unchecks the item with the path of [pic], e.g. after the screen refused or removed it.
     */
    fun cancelSelect(pic: PicLocalMedia) {
        val index = items.indexOfFirst { it.path == pic.path }
        if (index < 0) return
        items[index].isChecked = false
        adapter.notifyItemChanged(index)
    }

    private fun queryMedia(): List<PicLocalMedia> {
        val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION
        ).let { if (video) it else it.copyOfRange(0, 6) }
        val result = ArrayList<PicLocalMedia>()
        val cursor = requireContext().contentResolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")
            ?: return result
        cursor.use {
            while (it.moveToNext()) {
                val media = PicLocalMedia(it.getInt(0), it.getString(1) ?: "", it.getString(2) ?: "")
                media.width = it.getInt(3)
                media.height = it.getInt(4)
                media.size = it.getLong(5)
                if (video) {
                    media.duration = it.getLong(6)
                    media.type = "video"
                    media.thumbImage = media.path
                }
                result.add(media)
            }
        }
        return result
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            val size = parent.width / 4
            imageView.layoutParams = RecyclerView.LayoutParams(size, size)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val media = items[position]
            val imageView = holder.itemView as ImageView
            SimpleUtils.loadImage(imageView.context, media.path, imageView, direct = true)
            // A checked item is dimmed.
            imageView.alpha = if (media.isChecked) 0.5f else 1f
            imageView.setOnClickListener {
                if (selectDisabled) return@setOnClickListener
                media.isChecked = !media.isChecked
                notifyItemChanged(holder.bindingAdapterPosition)
                (activity as? CreateMomentActivity)?.onMediaSelected(media, media.isChecked)
            }
        }

        override fun getItemCount() = items.size
    }
}
