/*
 * Shows the posts of one topic. newInstance stores the topic id and sort type in the arguments,
 * and initView copies them into the view model before the base setup runs. observeLiveData adds a
 * total-count observer that pushes the count to the hosting activity. Recommend opens circle
 * detail with type "_main" and the item's canComment flag, while content and collect use
 * "topic_list". All three pass the view model's reward balance and score. onItemDelete2 does
 * nothing, and canShowTopic returns false.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.activity.TopicContentActivity
import com.calnevio.conversation.circle.vm.TopicContentVM
import com.dorlarix.basic.annotation.InjectVm

class TopicContentFragment : CircleDynamicBaseFragment() {
    companion object {
        fun newInstance(topicId: Long, type: String): TopicContentFragment {
            val fragment = TopicContentFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putLong("topicId", topicId)
            fragment.arguments = bundle
            return fragment
        }
    }

    @InjectVm
    private lateinit var vm: TopicContentVM

    override fun onItemRecommend(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            switchGidGoneImgFlag = item.canComment,
            type = "_main",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun initView() {
        // A missing sort type falls back to "hot". For topicId, the 0L fallback only applies when
        // the arguments are null, since getLong already returns 0 for a missing key.
        vm.sortType = arguments?.getString("type") ?: "hot"
        vm.topicId = arguments?.getLong("topicId") ?: 0L
        super.initView()
    }

    override fun observeLiveData() {
        // The base observers are registered first, then the count observer is added on top.
        super.observeLiveData()
        // Requires the host activity to be TopicContentActivity, or the cast throws. The count is
        // narrowed to Int before it is shown.
        vm.ldTotalCount.observe(this) {
            (activity as TopicContentActivity).showTopicCount(it.toInt())
        }
    }

    override fun onContentClick2(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            type = "topic_list",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun onCollectItem(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            type = "topic_list",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun getViewModel() = vm

    override fun getEmptyHint(): String = getString(R.string.havent_topic_content)

    override fun onItemDelete2(item: CircleDynamicBean) {
    }

    override fun canShowTopic() = false
}
