/*
 * Lists the user's appeal results, one row per appeal, each with its submit time, text and a grid
 * of attached pictures and videos. A row can also have a reply section with its own time, text and
 * picture grid. Each ViewHolder builds its two nested PicAdapter grids on first use and keeps
 * them, so a recycled row only swaps their lists. convert fills the appeal part, shows or hides
 * the reply part, and then wires thumbnail taps to open a picture or video viewer.
 */
package com.calnevio.user.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.AppealResultBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.ext.isBlankText
import com.dorlarix.basic.utils.UiUtil

class AccountAppealResultAdapter : BaseQuickAdapter<AppealResultBean, AccountAppealResultAdapter.ViewHolder>(R.layout.item_appeal_result) {

    /**
     * The two grid views are looked up once when the holder is built; the adapters stay null until
     * the first row with media is bound into this holder.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val mediaView: RecyclerView = getView(R.id.rvMedia)
        val serMediaView: RecyclerView = getView(R.id.rvSerMedia)
        var mediaAdapter: PicAdapter? = null
            private set
        var serMediaAdapter: PicAdapter? = null
            private set

        /**
         * Builds the list with pictures first and then videos, so a row with 2 pictures and 1
         * video gives picture, picture, video; a video keeps its cover image as imgPath.
         */
        fun bindMedia(item: AppealResultBean) {
            val picAudios = mutableListOf<PicBean>()
            item.pics.picture?.forEach {
                picAudios.add(PicBean(it, "", false))
            }
            item.pics.video?.forEach {
                picAudios.add(PicBean(it.videoImage, it.videoUrl, true))
            }
            // Only the first bind in this holder sets the 3-column grid and adapter; later binds
            // just replace the list through setList.
            if (mediaAdapter == null) {
                mediaAdapter = PicAdapter()
                mediaView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                mediaView.adapter = mediaAdapter
            }
            mediaAdapter?.setList(picAudios)
        }

        /**
         * Only reply pictures are collected, so reply items are never videos.
         */
        fun bindSerMedia(item: AppealResultBean) {
            val picAudios = mutableListOf<PicBean>()
            item.replyData?.picture?.forEach {
                picAudios.add(PicBean(it, "", false))
            }
            if (serMediaAdapter == null) {
                serMediaAdapter = PicAdapter()
                serMediaView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                serMediaView.adapter = serMediaAdapter
            }
            serMediaAdapter?.setList(picAudios)
        }
    }

    override fun convert(holder: ViewHolder, item: AppealResultBean) {
        val tvTitleTime = holder.getView<TextView>(R.id.tvTitleTime)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvSerTitleTime = holder.getView<TextView>(R.id.tvSerTitleTime)
        val tvSerContent = holder.getView<TextView>(R.id.tvSerContent)

        val groupSer = holder.getView<Group>(R.id.groupSer)

        val timeStr = TimeUtils.millis2String(item.ctm, "yyyy/MM/dd HH:mm:ss")
        tvTitleTime.text = UiUtil.getFormattedString(R.string.appeal_commit_def,timeStr)
        tvContent.text = item.content

        holder.run {
            val data = item.replyData
            // Hiding the reply grid together with groupSer keeps a recycled row from showing an
            // earlier row's reply media.
            if (data == null) {
                groupSer.visibility = View.GONE
                serMediaView.visibility = View.GONE
                return@run
            }
            val content = data.content.orEmpty()
            // A reply is shown when it has text or pictures; text with no pictures shows the reply
            // group but hides its grid.
            if (content.isBlankText() && data.picture.isNullOrEmpty()) {
                groupSer.visibility = View.GONE
                serMediaView.visibility = View.GONE
                return@run
            }
            groupSer.visibility = View.VISIBLE
            val dataTimeStr = TimeUtils.millis2String(item.ctm, "yyyy/MM/dd HH:mm:ss")
            tvSerTitleTime.text = UiUtil.getFormattedString(R.string.bat_secu_center_def, dataTimeStr)
            tvSerContent.text = data.content.orEmpty()


            if (data.picture.isNullOrEmpty()) {
                serMediaView.visibility = View.GONE
            } else {
                serMediaView.visibility = View.VISIBLE
                bindSerMedia(item)
            }

        }

        holder.run {
            // A null list counts as 0, so 2 pictures and no videos give 2 and show the grid, while
            // 0 hides it and leaves the old adapter list in place.
            val imgCount = item.pics.picture?.size ?: 0
            val vidCount = item.pics.video?.size ?: 0
            if (imgCount + vidCount <= 0) {
                mediaView.visibility = View.GONE
            } else {
                mediaView.visibility = View.VISIBLE
                bindMedia(item)
            }
        }

        // Set after binding because mediaAdapter may have just been created; it is set again on
        // every bind, and stays null if this holder never had media.
        holder.mediaAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.data[position] as PicBean
            // A video opens its videoPath with type 4, and a picture opens its imgPath with type
            // 2.
            ArouterUtils.openShowPicVideo(if (data.isVideo) data.videoPath else data.imgPath, if (data.isVideo) 4 else 2)
        }
        holder.serMediaAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.data[position] as PicBean
            ArouterUtils.openShowPicVideo(data.imgPath, 2)
        }

    }

    /**
     * Registering ivPic as a child click view makes the setOnItemChildClickListener callbacks in
     * convert fire when a thumbnail is tapped.
     */
    inner class PicAdapter : BaseQuickAdapter<PicBean, BaseViewHolder>(R.layout.item_appeal_pic) {
        init {
            addChildClickViewIds(R.id.ivPic)
        }

        override fun convert(holder: BaseViewHolder, item: PicBean) {
            val ivPic = holder.getView<AppCompatImageView>(R.id.ivPic)
            // The ivVideo overlay is shown only for video items.
            holder.setVisible(R.id.ivVideo, item.isVideo)
            SimpleUtils.loadImage(context, item.imgPath, ivPic, false, false, 3)
        }
    }

    data class PicBean(val imgPath: String, var videoPath: String, val isVideo: Boolean)
}
