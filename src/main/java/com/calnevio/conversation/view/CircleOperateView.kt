/*
 * Shows an action bar with like, comment, collect and give entries; the owner sets their texts and
 * icons, and clicks go to one OnCirCleOperateListener. Layout attributes decide once whether the
 * give entry is visible. setOperateData fills all counts and states together, while the single
 * setters each change one entry. likeCount and forceDarkTheme are kept so the like entry can be
 * redrawn, and setForceDarkTheme swaps colors and default icons, so state calls made after it pick
 * up the dark collect icon.
 */
package com.calnevio.conversation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ViewCircleDisposeBinding
import com.dorlarix.basic.ext.getThemeResourceId
import com.dorlarix.basic.ext.setOnSingleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * 操作栏：点赞、评论、收藏、打赏
 *
 */
class CircleOperateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    private val binding: ViewCircleDisposeBinding = ViewCircleDisposeBinding.inflate(LayoutInflater.from(context), this)
    private var likeCount = 0
    private var listener: OnCirCleOperateListener? = null
    private var forceDarkTheme = false
    @DrawableRes private var collectIconRes: Int = 0

    init {
        // Attributes are read only here, and recycle must stay last because the typed array cannot
        // be used after it.
        context.obtainStyledAttributes(attrs, R.styleable.CircleOperateView)
            ?.apply {
                // The reward shows unless a layout turns it off: every listener handles onGive.
                val isShowReward = getBoolean(R.styleable.CircleOperateView_cov_isShowReward, true)
                // chainStyle 会被读取，但不参与布局
                getInt(R.styleable.CircleOperateView_cov_chainStyle, 1)
                binding.tvGive.isVisible = isShowReward
                recycle()
            }
        // Default icon for the not-collected state, taken from the current theme;
        // setForceDarkTheme(true) replaces it with a dark one.
        collectIconRes = getThemeResourceId(R.attr.start_center_empty)
        bindClicks()
    }

    /**
     * Picks the like icon: liked always uses the highlighted icon; otherwise the dark icon when
     * forceDarkTheme is set; otherwise the theme's icon_thumb attribute.
     */
    private fun likeDrawable(liked: Boolean) = if (liked) ContextCompat.getDrawable(context, R.mipmap.icon_reco_aza) else if (forceDarkTheme) {
        ContextCompat.getDrawable(context, R.mipmap.icon_quan_zanb)
    } else {
        UiUtil.instance.getAttrDrawable(context, R.attr.icon_thumb)
    }

    private fun bindClicks() {
        binding.tvLikeCount.setOnSingleClick(this)
        binding.tvCommentAndCount.setOnSingleClick(this)
        binding.tvCollect.setOnSingleClick(this)
        binding.tvGive.setOnSingleClick(this)
    }

    /**
     * Uses the stored likeCount: 0 or negative shows the msg_star label, and any positive count
     * goes through SimpleUtils.formatCount.
     */
    private fun refreshLike(liked: Boolean, pulse: Boolean) {
        binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(likeDrawable(liked), null, null, null)
        binding.tvLikeCount.text = if (likeCount <= 0) UiUtil.instance.getString(R.string.msg_star) else SimpleUtils.formatCount(likeCount)
    }

    fun setLikeState(liked: Boolean, count: Int, pulse: Boolean = false) {
        // Stored before the refresh because refreshLike reads the field, not a parameter.
        likeCount = count
        refreshLike(liked, pulse)
    }

    fun setCollectVisible(visible: Boolean) {
        binding.tvCollect.isVisible = visible
    }

    /**
     * 带操作列表数据回显需要用的方法
     */
    fun setOperateData(like: Boolean, likeCount: Int, commentCount: Int, collect: Boolean, rewardCount: Long = 0) {
        setLikeState(like, likeCount)
        // Here a count of 0 or less shows the comment label, whereas setCommentCount shows empty
        // text for the same count.
        binding.tvCommentAndCount.text =
            if (commentCount <= 0) UiUtil.instance.getString(R.string.comment)
            else "$commentCount"
        setCollectIcon(collect)
        setRewardCount(rewardCount)
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; clicks made before setClickListener, or on any other id, do
        // nothing.
        when (v?.id) {
            R.id.tvLikeCount -> listener?.onLike()
            R.id.tvCommentAndCount -> listener?.onComment()
            R.id.tvCollect -> listener?.onCollect()
            R.id.tvGive -> listener?.onGive()
        }
    }

    interface OnCirCleOperateListener {
        fun onLike()
        fun onComment()
        fun onCollect()
        fun onGive()
        /**
         * onReward and onShare have empty defaults, and this view's onClick never calls them.
         */
        fun onReward() {}
        fun onShare() {}
    }

    fun setForceDarkTheme(isDarkTheme: Boolean){
        this.forceDarkTheme = isDarkTheme
        // Only true changes anything visible. False just clears the flag used by likeDrawable and
        // leaves the colors and icons as they were, including a dark collectIconRes.
        if (isDarkTheme){
            this.collectIconRes = R.mipmap.icon_quan_colb
            binding.tvLikeCount.setTextColor(Color.WHITE)
            binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_quan_zanb,
                0,
                0,
                0
            )
            binding.tvCommentAndCount.setTextColor(Color.WHITE)
            binding.tvCommentAndCount.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_quan_comb,
                0,
                0,
                0
            )
            binding.tvCollect.setTextColor(Color.WHITE)
            // Applies the not-collected dark icon whatever the current collect state is; a later
            // setCollectIcon or setOperateData applies the real state again.
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                collectIconRes,
                0,
                0,
                0
            )
            binding.tvGive.setTextColor(Color.WHITE)
            binding.tvGive.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_iocn_quan_inteb,
                0,
                0,
                0
            )
        }
    }

    fun setRewardCount(rewardCount: Long){
        // Zero or negative shows the reward tag label; positive counts appear as the raw number,
        // without formatCount.
        binding.tvGive.text = if (rewardCount <= 0) UiUtil.instance.getString(R.string.bat_reward_tag) else "$rewardCount"
    }

    fun setCommentCount(count: Int){
        binding.tvCommentAndCount.text = if (count <= 0) "" else "$count"
    }

    fun setCollectIcon(iscollect: Boolean){
        // Collected uses a fixed icon; not collected uses collectIconRes, so it follows the theme
        // or the dark override.
        binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(if (iscollect) R.mipmap.icon_quan_1col else collectIconRes, 0, 0, 0)
    }

    fun setClickListener(listener: OnCirCleOperateListener) {
        this.listener = listener
    }
}
