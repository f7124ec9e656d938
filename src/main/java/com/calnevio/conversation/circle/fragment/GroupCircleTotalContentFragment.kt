/*
 * Shows a circle feed whose view model gets a group list passed in through the fragment's
 * arguments, and sends item actions to other screens. setGroups must run before the view is set
 * up, because initView reads the "groups" key from the arguments it stores. Recommend, content and
 * collect actions all open circle detail with type "_total" and the view model's reward balance
 * and score. Only recommend also passes the item's canComment flag. onItemDelete2 opens the tag
 * center for the item's group and tag.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.OpenedCircleListBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.GroupCircleTotalVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil

class GroupCircleTotalContentFragment : CircleDynamicBaseFragment() {
    @InjectVm
    private lateinit var vm: GroupCircleTotalVM

    /**
     * Replaces the whole arguments bundle, dropping anything set before. Android refuses new
     * arguments once the fragment's state has been saved, so call this before the fragment is
     * added.
     */
    fun setGroups(groups: ArrayList<OpenedCircleListBean>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("groups", groups)
        arguments = bundle
    }

    override fun onItemRecommend(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            switchGidGoneImgFlag = item.canComment,
            type = "_total",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun initView() {
        // Assigned before super.initView so the view model already holds the groups when the base
        // setup runs. If setGroups was never called, this is null.
        vm.circleList = arguments?.getParcelableArrayList("groups")
        super.initView()
    }

    override fun onContentClick2(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            type = "_total",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun onCollectItem(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            type = "_total",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun getViewModel() = vm

    override fun getEmptyHint(): String = UiUtil.getString(R.string.empty_no_see_circle)

    override fun onItemDelete2(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleTagCenter(item.gid, item.tag, item.tagId)
    }
}
