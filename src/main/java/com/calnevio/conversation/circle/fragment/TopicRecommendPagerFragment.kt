/*
 * Fills one recommendation page from a single post. It shows the post text with emoticons, a topic
 * label whose start icon depends on whether the post is anonymous, and a thumbnail chosen by the
 * post type. bean must be given through setData before the view is built. initView and both click
 * handlers return early when it is unset, so the inflated layout stays as it is. Tapping the card
 * opens circle detail with type "topic_recommend", and tapping the topic label calls
 * shareCircleTopic.
 */
package com.calnevio.conversation.circle.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.LayoutTopicRecommendBinding
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.frag.BaseFragment

class TopicRecommendPagerFragment : BaseFragment<LayoutTopicRecommendBinding>() {
    lateinit var bean: CircleDynamicBean

    override fun initView() {
        // Reading an unset lateinit throws. A page the system recreates gets its arguments back
        // but not this field, so returning here leaves the default layout.
        if (!this::bean.isInitialized) return
        // Passes the title's text size, which is in pixels, truncated to an Int.
        binding.title.text = EmoticonHandler.findEmoticons(
            requireContext(),
            bean.text,
            binding.title.textSize.toInt(),
            true,
            true
        )
        // The icon sits only at the start. The three zeros leave the other sides without a
        // drawable.
        binding.topicRec.setCompoundDrawablesWithIntrinsicBounds(
            if (bean.isAnonymous) R.drawable.ic_icon_nm_topic else R.drawable.ic_icon_quan_topic,
            0,
            0,
            0
        )
        binding.topicRec.text = bean.topicStr
        // Type 4 shows the play mark and the video thumbnail. Type 10 shows a fixed image. Any
        // other type uses the first picture, and with no pictures ivIcon is left unchanged.
        when (bean.type) {
            // video post: show the play mark over the thumbnail
            4 -> {
                // The play mark is never hidden in this code, so other types rely on the layout's
                // own default visibility.
                binding.ivVideoStart.visibility = View.VISIBLE
                SimpleUtils.loadImage(
                    requireContext(),
                    bean.videoThumbPath,
                    binding.ivIcon
                )
            }
            10 -> {
                binding.ivIcon.setImageResource(R.mipmap.img_quan_recom)
            }
            else -> {
                val picture = bean.pictures.firstOrNull()
                if (picture != null) {
                    SimpleUtils.loadImage(
                        requireContext(),
                        picture.path,
                        binding.ivIcon
                    )
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LayoutTopicRecommendBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.layout.forbidAccessibility().singleClick {
            if (!this::bean.isInitialized) return@singleClick
            ArouterUtils.instance.jumpToCircleDetail(
                bean.gid,
                bean.id,
                type = "topic_recommend",
                bean = bean
            )
        }

        binding.topicRec.forbidAccessibility().singleClick {
            if (!this::bean.isInitialized) return@singleClick
            ArouterUtils.instance.shareCircleTopic(bean)
        }
    }

    /**
     * Only stores the post and does not redraw a view that is already built, so call it before
     * initView runs.
     */
    fun setData(bean: CircleDynamicBean) {
        this.bean = bean
    }
}
