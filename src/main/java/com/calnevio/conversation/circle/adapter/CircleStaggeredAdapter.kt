/*
 * Binds CircleDynamicBean items into cards of a two-column staggered list, picking a recommend,
 * video or picture layout from the item's type. convert runs one of those binders and then always
 * runs setMoreOperate, so every bind of a recycled holder resets the image height, the overlay and
 * the click handlers. Image heights come from calculateHeight, which scales the source aspect
 * ratio to the lazily computed column width and clamps the result. Each item's isShowMoreOperate
 * flag holds the long-press overlay state, and showMoreMenu keeps at most one item flagged open.
 * Clicks reach the optional clickListener through the debounced click helper at the end.
 */
package com.calnevio.conversation.circle.adapter

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.UiUtil

/**
 * 圈子瀑布流适配器
 *
 * 瀑布流缩略图列宽 = (屏宽 - 两侧边距 - 图间距) / 2，卡片高度按图片比例自适应。
 */
class CircleStaggeredAdapter : BaseQuickAdapter<CircleDynamicBean, BaseViewHolder>(R.layout.item_circle_recommend),
    LoadMoreModule {

    /**
     * Pixel sizes are lazy because they need UiUtil and, for itemWidth, the adapter context. They
     * are read once on first use and never recomputed afterwards.
     */
    private val maxHeight by lazy { UiUtil.instance.dpToPx(260f) }
    private val minHeight by lazy { UiUtil.instance.dpToPx(153f) }
    /**
     * Subtracted from the image height when sizing the more-operate overlay, so the overlay is
     * that much shorter than the image.
     */
    private val hideHeight by lazy { UiUtil.instance.dpToPx(9f) }
    /** 单列宽度 = (屏宽 - 16*2 - 10) / 2 */
    private val itemWidth by lazy {
        val ui = UiUtil.instance
        (ui.getScreenWidth(context) - ui.dpToPx(16f) * 2 - ui.dpToPx(10f)) / 2
    }

    /**
     * Only writable through setOnItemClickListener. When it is null, every item, like, delete and
     * share callback is skipped, but the local view changes still happen.
     */
    var clickListener: CircleDynamicAdapter.OnCirCleItemClickListener? = null
        private set

    /**
     * 根据原图宽高计算展示高度：
     *   displayHeight = itemWidth * (imgHeight / imgWidth)
     * 并限制在 [minHeight, maxHeight]；imgWidth / imgHeight 非法时返回 0。
     */
    private fun calculateHeight(imgWidth: Int, imgHeight: Int): Int {
        // Returning zero tells callers to leave the current layout height alone.
        if (imgWidth <= 0 || imgHeight <= 0) return 0
        // Height is height over width times the column width. For example, with itemWidth 500, a
        // 1000x800 picture gives 400, which is kept only if it lies inside the min/max range.
        val displayHeight = imgHeight.toFloat() / imgWidth * itemWidth
        // In-range values are truncated by toInt, so 400.9 becomes 400.
        return when {
            displayHeight > maxHeight -> maxHeight
            displayHeight < minHeight -> minHeight
            else -> displayHeight.toInt()
        }
    }

    /**
     * Each branch resets the visibility of the views it shares with the others, because a holder
     * bound as one kind of card can be reused for another.
     */
    override fun convert(holder: BaseViewHolder, item: CircleDynamicBean) {
        if (item.type == 100000) {
            // 推荐卡片
            bindRecommend(holder, item)
        } else {
            // 普通卡片：用户信息 + 图片或视频封面
            setUserContent(holder, item)
            if (item.type == 4) {
                bindVideo(holder, item)
            } else {
                bindPictures(holder, item)
            }
        }
        // Runs for every kind of card, so a recycled view never keeps the listeners or open
        // overlay of an earlier item.
        setMoreOperate(holder, item)
    }

    /**
     * 推荐卡片绑定 — 封面 + 用户信息 + 内容，封面高度按固定比例计算
     */
    private fun bindRecommend(holder: BaseViewHolder, item: CircleDynamicBean) {
        val cvParent = holder.getView<CardView>(R.id.cvParent)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val avatar = holder.getView<ImageFilterView>(R.id.ivAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvLike = holder.getView<TextView>(R.id.tvLike)
        val iv = holder.getView<android.widget.ImageView>(R.id.iv)
        val ivPlay = holder.getView<androidx.appcompat.widget.AppCompatImageView>(R.id.ivPlay)
        val cLayoutMore = holder.getView<ConstraintLayout>(R.id.cLayoutMore)

        // Elevation is set here only below Android 9; on later versions the layout's own value
        // stays.
        if (!SdkVersionUtil.isAndroid9OrLater()) {
            cvParent.cardElevation = 3f
        }

        // 显示内容，隐藏点赞、播放按钮和更多操作层
        tvContent.visibility = View.VISIBLE
        tvLike.visibility = View.INVISIBLE
        ivPlay.visibility = View.GONE
        cLayoutMore.visibility = View.GONE
        holder.setVisible(R.id.tvActive, true)

        // 封面按 宽:高 = 1:1.34 计算展示高度
        val itemWidth = itemWidth
        // With itemWidth 500 this gives 670, and calculateHeight(500, 670) also yields 670 before
        // clamping. The cover can therefore end up shorter than 1.34 times the width.
        val itemHeight = (itemWidth * 1.34f).toInt()
        val displayHeight = calculateHeight(itemWidth, itemHeight)
        if (displayHeight > 0) {
            iv.layoutParams?.also { it.height = displayHeight }
        }

        // An empty pictures list gives an empty url, which is still passed to loadImage.
        val pic = item.pictures.firstOrNull()
        val url = pic?.path ?: ""
        SimpleUtils.loadImage(context, url, iv)

        // 头像 + 名字
        val userAvatar = item.user?.avatar ?: ""
        val userName = item.user?.showName ?: ""
        SimpleUtils.loadAvatar(context, userAvatar, userName, avatar, item.user?.uid ?: 0)
        tvName.text = item.user?.showName ?: ""

        tvContent.text =
            EmotionUtils.toEmotionSpannableLimited(context, item.text, maxCount = 25)
    }

    /**
     * 绑定长按弹出更多操作层及各点击事件
     */
    private fun setMoreOperate(holder: BaseViewHolder, item: CircleDynamicBean) {
        val iv = holder.getView<android.widget.ImageView>(R.id.iv)
        val cLayoutMore = holder.getView<ConstraintLayout>(R.id.cLayoutMore)
        val lLayoutDislike = holder.getView<LinearLayout>(R.id.lLayoutDislike)
        val lLayoutAccuse = holder.getView<LinearLayout>(R.id.lLayoutAccuse)

        cLayoutMore.visibility = if (item.isShowMoreOperate) View.VISIBLE else View.GONE

        // A long press on the image opens the overlay through showMoreMenu, which always returns
        // true, so the press is consumed.
        iv.setOnLongClickListener {
            showMoreMenu(item, this, cLayoutMore, it)
        }
        iv.forbidAccessibility()
        iv.setOnSingleClickListener {
            clickListener?.onItemClick(item)
        }

        // Both the whole card and the image report onItemClick, so a tap anywhere on the card
        // opens the item.
        holder.itemView.forbidAccessibility()
        holder.itemView.setOnSingleClickListener {
            clickListener?.onItemClick(item)
        }

        cLayoutMore.forbidAccessibility()
        // Tapping the overlay background only closes it. The flag is cleared as well, so a later
        // rebind keeps the overlay closed.
        cLayoutMore.setOnSingleClickListener {
            item.isShowMoreOperate = false
            cLayoutMore.visibility = View.GONE
        }

        lLayoutDislike.forbidAccessibility()
        lLayoutDislike.setOnSingleClickListener {
            item.isShowMoreOperate = false
            cLayoutMore.visibility = View.GONE
            // Dislike closes the overlay and hands the item to onItemDelete; removing it from data
            // is left to the listener.
            clickListener?.onItemDelete(item)
        }

        lLayoutAccuse.forbidAccessibility()
        lLayoutAccuse.setOnSingleClickListener {
            item.isShowMoreOperate = false
            cLayoutMore.visibility = View.GONE
            // The accuse button reports through onItemShare.
            clickListener?.onItemShare(item)
        }
    }

    private fun showMoreMenu(
        item: CircleDynamicBean,
        adapter: CircleStaggeredAdapter,
        cLayoutMore: ConstraintLayout,
        view: View
    ): Boolean {
        val type = item.type
        // 推荐卡片不显示更多操作菜单
        if (type == 100000) return true
        // 仅一个菜单打开：先关闭已打开的
        val count = adapter.data.size
        // The scan stops at the first flagged item, relying on this method keeping at most one
        // open.
        for (pos in 0 until count) {
            val data = adapter.data[pos]
            if (data.isShowMoreOperate) {
                data.isShowMoreOperate = false
                // Adding headerLayoutCount to the data index gives the adapter position, because
                // header rows come before the data rows. The rebind hides that row's overlay
                // through setMoreOperate.
                adapter.notifyItemChanged(pos + adapter.headerLayoutCount)
                break
            }
        }
        // The current row's view is shown directly and its flag is set, so this row needs no
        // rebind.
        cLayoutMore.visibility = View.VISIBLE
        item.isShowMoreOperate = true
        return true
    }

    /**
     * 图片卡片绑定：取第一张图片，按原图比例设置展示高度；无图片时显示默认图
     */
    private fun bindPictures(holder: BaseViewHolder, item: CircleDynamicBean) {
        val iv = holder.getView<android.widget.ImageView>(R.id.iv)
        val ivPlay = holder.getView<AppCompatImageView>(R.id.ivPlay)
        val cLayoutMore = holder.getView<ConstraintLayout>(R.id.cLayoutMore)

        ivPlay.visibility = View.GONE

        // With no pictures, both views get minHeight and the default drawable, and no load is
        // started.
        if (item.pictures.isEmpty()) {
            cLayoutMore.layoutParams?.also { it.height = minHeight }
            iv.layoutParams?.also { it.height = minHeight }
            iv.setImageResource(R.drawable.img_main_default)
            return
        }

        val picture = item.pictures.first()
        // 根据原图尺寸计算展示高度，无尺寸时不调整高度
        val displayHeight = calculateHeight(
            picture.size?.w ?: 0,
            picture.size?.h ?: 0
        )

        // When the picture has no size, the heights keep whatever the recycled layout had, and the
        // load below receives 0 as the height.
        if (displayHeight > 0) {
            iv.layoutParams?.also { it.height = displayHeight }
            cLayoutMore.layoutParams?.also { it.height = displayHeight - hideHeight }
        }

        // 按列宽和展示高度加载
        SimpleUtils.loadImageWithSpinner(context, picture.path, iv, itemWidth, displayHeight, 9)
    }

    /**
     * 视频缩略图绑定：取 videoThumbPath，显示播放按钮
     */
    private fun bindVideo(holder: BaseViewHolder, item: CircleDynamicBean) {
        val iv = holder.getView<android.widget.ImageView>(R.id.iv)
        val ivPlay = holder.getView<AppCompatImageView>(R.id.ivPlay)
        val cLayoutMore = holder.getView<ConstraintLayout>(R.id.cLayoutMore)

        ivPlay.visibility = View.VISIBLE

        // Video cards take their size from videoWidth and videoHeight, not from pictures.
        val width = item.videoWidth
        val height = item.videoHeight
        val displayHeight = calculateHeight(width, height)

        // 按视频宽高设置展示高度后加载封面
        if (displayHeight > 0) {
            iv.layoutParams?.also { it.height = displayHeight }
            cLayoutMore.layoutParams?.also { it.height = displayHeight - hideHeight }
        }
        // The load runs even when displayHeight is 0, as it does for pictures.
        SimpleUtils.loadImageWithSpinner(context, item.videoThumbPath, iv, itemWidth, displayHeight, 9)
    }

    /**
     * 用户头像 + 名字 + 内容绑定
     */
    private fun setUserContent(holder: BaseViewHolder, item: CircleDynamicBean) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val ivAvatar = holder.getView<ImageFilterView>(R.id.ivAvatar)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvLike = holder.getView<TextView>(R.id.tvLike)

        // The anonymous name comes from the item's own uid, not from item.user.
        if (item.isAnonymous) {
            // Anonymous posts show the anonymous name and a fixed avatar instead of the user's own.
            tvName.text = SimpleUtils.getAnonymousName(item.uid)
            ivAvatar.setImageResource(R.mipmap.user_q_mos_img)
        } else {
            val userAvatar = item.user?.avatar ?: ""
            val userName = item.user?.showName ?: ""
            SimpleUtils.loadAvatar(
                context, userAvatar, userName, ivAvatar, item.user?.uid ?: 0
            )
            tvName.text = item.user?.showName ?: ""
        }

        tvLike.visibility = View.VISIBLE
        tvLike.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isLiked) R.mipmap.icon_reco_aza else R.mipmap.icon_reco_zan, 0, 0, 0
        )
        tvLike.text = item.likeCount.toString()
        // Content is hidden when the text is empty, whereas recommend cards always show it.
        tvContent.visibility = if (!item.text.isEmptyText()) View.VISIBLE else View.GONE
        tvContent.text =
            EmotionUtils.toEmotionSpannableLimited(context, item.text, maxCount = 25)

        // 普通卡片隐藏 tvActive
        holder.setVisible(R.id.tvActive, false)

        tvLike.forbidAccessibility()
        tvLike.setOnSingleClickListener {
            // Toggles the like locally and moves the count by one, so 7 unliked becomes 8 liked.
            // The view is updated in place without notifying the adapter, and the listener is told
            // the new state afterwards.
            item.isLiked = !item.isLiked
            item.likeCount = if (item.isLiked) item.likeCount + 1 else item.likeCount - 1
            tvLike.setCompoundDrawablesWithIntrinsicBounds(
                if (item.isLiked) R.mipmap.icon_reco_aza else R.mipmap.icon_reco_zan, 0, 0, 0
            )
            tvLike.text = item.likeCount.toString()
            clickListener?.onLikeChanged(item.isLiked, item)
        }
    }

    fun setOnItemClickListener(listener: CircleDynamicAdapter.OnCirCleItemClickListener?) {
        clickListener = listener
    }
}

/** 点击防抖：800ms 内的重复点击忽略（Checkable 控件除外） */
private inline fun <T : View> T.setOnSingleClickListener(crossinline block: (T) -> Unit) {
    // block is crossinline because it runs inside this nested listener lambda. The time stamp is
    // kept per view through setLastClickTime, so each view has its own window.
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // A click runs only if more than 800 ms have passed since the last accepted click on the
        // same view. If the last accepted click was at 1000 ms, a click at 1500 ms is dropped and
        // one at 1900 ms runs. Checkable views always pass.
        if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
            setLastClickTime(currentTimeMillis)
            block(this)
        }
    }
}
