/*
 * Shows a horizontal strip of up to five cover thumbnails taken from a user's circle posts. init
 * inflates the layout, applies the fci_showTopLine and fci_showNone attributes and sets the
 * starting visibility. showCircleList then filters the posts and passes them to the nested
 * FriendCircleInfoAdapter, which loads one cover per item and marks videos.
 */
package com.calnevio.base.work.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.SimpleUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.withLayoutManager

class FriendCircleInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defAttr: Int = 0,
) : ConstraintLayout(context, attrs, defAttr) {
    private val mCircleAdapter by lazy { FriendCircleInfoAdapter() }
    private var recyclerView: RecyclerView
    private var topView: View
    /**
     * When false the view starts GONE and only appears once showCircleList receives a non-empty
     * list.
     */
    private var showNone = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_friend_circle_info, this)
        recyclerView = findViewById(R.id.circleRv)
        topView = findViewById(R.id.viewTop)
        // With no attrs, the top line keeps its layout default and showNone stays false.
        attrs?.let {
            val tp = context.obtainStyledAttributes(it, R.styleable.FriendCircleInfoView)
            val showTopLine = tp.getBoolean(R.styleable.FriendCircleInfoView_fci_showTopLine, false)
            showNone = tp.getBoolean(R.styleable.FriendCircleInfoView_fci_showNone, false)
            topView.visibility = if (showTopLine) View.VISIBLE else View.GONE
            tp.recycle()
        }
        // The returned value decides whether the RecyclerView still handles the event itself: when
        // this view's onTouchEvent returns true, the event is consumed here instead.
        recyclerView.setOnTouchListener { _, event ->
            onTouchEvent(event)
        }
        mCircleAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        recyclerView.withLayoutManager(
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        )
            .setAdapter(mCircleAdapter)

        visibility = if (showNone) View.VISIBLE else View.GONE
    }

    /**
     * An empty input returns without changing visibility. Type 4 posts count as video and need a
     * videoThumbPath; other posts need at least one picture; anonymous posts are always dropped.
     * Example: 8 posts, 2 anonymous and 1 without pictures, leave 5, all of them shown.
     */
    fun showCircleList(list: MutableList<CircleDynamicBean>, isMine: Boolean = false) {
        if (list.isEmpty()) return
        val newList = mutableListOf<CircleDynamicBean>()
        list.forEach {
            val isNull = if (it.type == 4)
                it.videoThumbPath.isEmpty()
            else it.pictures.isNullOrEmpty()

            // 只展示有内容且非匿名的动态
            if (!isNull && !it.isAnonymous)
                newList.add(it)
        }
        visibility = View.VISIBLE

        // If every post was filtered out, the view is already visible but the adapter keeps
        // whatever list it had before.
        if (newList.isEmpty()) return
        // take(5) keeps the first five posts in input order.
        mCircleAdapter.setList(newList.take(5))
    }


    class FriendCircleInfoAdapter :
        BaseQuickAdapter<CircleDynamicBean, BaseViewHolder>(R.layout.item_friend_circle_img) {
        override fun convert(holder: BaseViewHolder, item: CircleDynamicBean) {
            val isVideo = item.type == 4
            val ivCover = holder.getView<AppCompatImageView>(R.id.circleImg)
            // 视频样式
            holder.setGone(R.id.imgVideoTag, !isVideo)

            // The cover is the video thumbnail for type 4, otherwise the first picture's path;
            // with no pictures an empty path is passed to the loader.
            val cover = if (item.type == 4)
                item.videoThumbPath else if (item.pictures.size > 0) {
                item.pictures.get(0).path
            } else {
                ""
            }
            SimpleUtils.loadImage(context, cover, ivCover, roundDp = 6)
        }

    }


}
