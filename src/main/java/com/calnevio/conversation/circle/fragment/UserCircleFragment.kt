/*
 * Shows one user's circle posts. setUserId puts the id into the arguments, and initView copies it
 * into vm.circleId and turns off pull-to-refresh before the base setup runs. The empty hint says
 * "you" or "ta" depending on whether that id is the logged-in user. Recommend, content and collect
 * open circle detail with type "cir_user", and recommend always passes true for
 * switchGidGoneImgFlag. onItemDelete2 asks the view model whether the user is inside the group,
 * then navigates based on the answer.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.UserCircleAllVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class UserCircleFragment : CircleDynamicBaseFragment() {
    @InjectVm
    private lateinit var vm: UserCircleAllVM

    /**
     * Replaces the whole arguments bundle, so call it before the fragment is added.
     */
    fun setUserId(userId: Long) {
        val bundle = Bundle()
        bundle.putLong("userId", userId)
        arguments = bundle
    }

    override fun onItemRecommend(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            switchGidGoneImgFlag = true,
            type = "cir_user",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    /**
     * For example, with circleId 42 and logged-in user 42 the hint uses you_str. With any other id
     * it uses ta_str.
     */
    override fun getEmptyHint(): String =
        UiUtil.getString(
            R.string.someone_havent_post_circle_,
            if (vm.circleId == SpUserHelper.getUserId()) UiUtil.getString(R.string.you_str) else UiUtil.getString(
                R.string.ta_str
            )
        )

    override fun initView() {
        // Without arguments the id becomes 0.
        vm.circleId = arguments?.getLong("userId") ?: 0L
        setRefreshEnabled(false)
        super.initView()
    }

    override fun onContentClick2(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            type = "cir_user",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun onCollectItem(item: CircleDynamicBean) {
        ArouterUtils.instance.jumpToCircleDetail(
            item.gid,
            item.id,
            type = "cir_user",
            balance = vm.rewardBalance,
            score = vm.score,
            bean = item
        )
    }

    override fun getViewModel() = vm

    override fun onItemDelete2(item: CircleDynamicBean) {
        // Navigation happens only when the view model calls back with the membership result.
        vm.checkSelfGroupInside(item.gid) { onLikeResult(item, it) }
    }

    /**
     * When included is true, this opens the tag center with the item's gid, tag and tagId.
     * Otherwise it opens the group's circle main screen with just the gid.
     */
    private fun onLikeResult(item: CircleDynamicBean, included: Boolean) {
        if (included)
            ArouterUtils.instance.jumpToCircleTagCenter(
                gid = item.gid,
                tag = item.tag,
                tagId = item.tagId
            ) else ArouterUtils.instance.openGroupCircleMain(
            item.gid
        )
    }
}
