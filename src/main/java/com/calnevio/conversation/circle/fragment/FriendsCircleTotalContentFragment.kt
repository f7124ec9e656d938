/*
 * List fragment over circle dynamics that turns item callbacks into navigation. The tag action
 * opens the topic center with the item's gid, tag and tagId. The recommend, collect and content
 * actions open the circle detail page with type "_total" plus the view model's rewardBalance and
 * score. The injected view model is returned by getViewModel.
 */
package com.calnevio.conversation.circle.fragment

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.FriendCircleContentVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil

//好友圈总内容fragment
class FriendsCircleTotalContentFragment : CircleDynamicBaseFragment() {
    @InjectVm
    private lateinit var vm: FriendCircleContentVM

    override fun getViewModel(): FriendCircleContentVM {
        return vm
    }

    /**
     * 标签跳转到话题中心
     */
    override fun onItemDelete2(item: CircleDynamicBean) {
        item.apply { ArouterUtils.jumpToCircleTagCenter(gid, tag, tagId) }
    }

    /**
     * Unlike the collect and content paths, this one also passes canComment to the detail page.
     */
    override fun onItemRecommend(item: CircleDynamicBean) {
        item.apply {
            ArouterUtils.jumpToCircleDetail(
                this.gid, this.id, this, canComment,
                type = "_total", balance = vm.rewardBalance, score = vm.score
            )
        }
    }

    override fun onCollectItem(item: CircleDynamicBean) {
        item.apply {
            ArouterUtils.jumpToCircleDetail(
                this.gid,
                this.id,
                this,
                type = "_total",
                balance = vm.rewardBalance,
                score = vm.score
            )
        }
    }

    /**
     * Text shown when the list has no items to display.
     */
    override fun getEmptyHint(): String = UiUtil.getString2(R.string.havent_topic_content)
    override fun initView() {
        super.initView()
    }

    override fun onContentClick2(item: CircleDynamicBean) {
        item.apply {
            ArouterUtils.jumpToCircleDetail(
                this.gid,
                this.id,
                this,
                type = "_total",
                balance = vm.rewardBalance,
                score = vm.score
            )
        }
    }

    /**
     * Location stays disabled for this list.
     */
    override fun isLocationEnabled(): Boolean = false

}
