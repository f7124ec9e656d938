/*
 * Shows recommended topics and ad banners as a horizontal card list that stays hidden until
 * setData has at least two items to show. setData filters the input, decides whether cards use the
 * narrow or wide width and hands the list to the inner adapter. The adapter reads that width flag
 * for each card it binds, so the flag must be set before setList. Each card is filled from its
 * topic, its ad, or both, and its click opens either the topic content or the ad's web page.
 */
package com.calnevio.base.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.CircleTopicBannerBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setHorizontalLinearLayoutManager
import com.dorlarix.basic.ext.setLastClickTime

class CircleTopicView @JvmOverloads constructor(
    context: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : RecyclerView(context, mAttrs, mDefStyleAttr) {
    private val mAdapter: TopicAdapter by lazy { TopicAdapter() }
    /**
     * Half of ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(6f). This is the card width used when the list
     * shows exactly two items.
     */
    private val wideWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(6f)
    /**
     * A width one seventh smaller than wideWidth, using integer division. For example, if
     * wideWidth is 520 px, this is 520 - 74 = 446 px.
     */
    private val narrowWidth = wideWidth - (wideWidth / 7)
    /**
     * Shared with the adapter. Only setData changes it: true for three or more cards, false for
     * exactly two.
     */
    private var narrowEnabled = true

    inner class TopicAdapter :
        BaseQuickAdapter<CircleTopicBannerBean, BaseViewHolder>(R.layout.item_circle_topic) {

        /**
         * Cards are recycled, so every property set in one branch is set again in the other. If a
         * bean has both a topic and an ad, the ad block runs last, and its visibility, image,
         * foreground and click listener win.
         */
        override fun convert(holder: BaseViewHolder, bean: CircleTopicBannerBean) {
            val clRoot: ConstraintLayout = holder.getView(R.id.clRoot)
            val imgTopic: ImageView = holder.getView(R.id.imgTopic)
            val groupTopicFor: Group = holder.getView(R.id.groupTopicFor)

            clRoot.layoutParams.width = if (narrowEnabled) {
                narrowWidth
            } else {
                wideWidth
            }
            // Assigning the same params object back makes the view request a new layout, so the
            // changed width takes effect.
            clRoot.layoutParams = clRoot.layoutParams

            bean.topic?.let {
                groupTopicFor.visibility = VISIBLE
                val imgLeft: AppCompatImageView = holder.getView(R.id.imgLeft)
                imgLeft.setImageResource(
                    if (it.type == 1) {
                        R.mipmap.icon_wh_nm
                    } else {
                        R.mipmap.icon_wh_topic
                    }
                )
                holder.setText(R.id.tvName, it.name)
                // Scores of 100000 or more are shown divided by 10000 with a "w" suffix. For
                // example, 250000 is formatted from 25. Smaller scores are shown as they are.
                val activeValue = if (it.score >= 100000) {
                    SimpleUtils.formatMoney(it.score / 10000.00) + "w"
                } else {
                    it.score.toString()
                }
                holder.setText(R.id.tvActive, activeValue)
                val banner = it.banner
                SimpleUtils.loadImage(context, banner, imgTopic)
                // View.foreground exists only from API 23, so older devices get no shadow overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imgTopic.foreground =
                        AppCompatResources.getDrawable(context, R.mipmap.shadow_tj_bg)
                }

                holder.itemView.apply {
                    this.forbidAccessibility()
                    setOnClickListener { _ ->
                        // ignore repeated clicks within 800 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        // The last click time is stored on the item view itself. A Checkable item
                        // view passes on every click, whatever the interval.
                        if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                            setLastClickTime(currentTimeMillis)
                            ArouterUtils.instance.openTopicContent(it)
                        }
                    }
                }
            }
            bean.adBean?.let {
                groupTopicFor.visibility = GONE
                SimpleUtils.loadImage(context, it.imageUrl, imgTopic)
                // Clears any shadow left by a topic card that was bound to this recycled holder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) imgTopic.foreground = null

                holder.itemView.apply {
                    this.forbidAccessibility()
                    setOnClickListener { _ ->
                        // ignore repeated clicks within 800 ms
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                            setLastClickTime(currentTimeMillis)
                            ArouterUtils.openWebPage(it.actUrl)
                        }
                    }
                }
            }
        }
    }

    init {
        // Stays hidden if setData is never called or never gets two usable items.
        visibility = GONE
        setHorizontalLinearLayoutManager().adapter = mAdapter
    }

    fun setData(list: List<CircleTopicBannerBean>) {
        val mutableList = mutableListOf<CircleTopicBannerBean>()
        list.forEach {
            // Keeps topics whose recommend is 1 and every entry that carries an ad. A topic with
            // recommend 0 and no ad is dropped.
            if (it.topic?.recommend == 1 || it.adBean != null) {
                mutableList.add(it)
            }
        }
        if (mutableList.isEmpty()) return
        // With zero or one usable items, the method returns before changing visibility, width or
        // the adapter list.
        if (mutableList.size <= 1) return
        visibility = VISIBLE
        // For example, three usable items give narrow cards and two give wide ones. This is set
        // before setList so that convert reads the new value.
        narrowEnabled = mutableList.size > 2
        mAdapter.setList(mutableList)
    }
}
