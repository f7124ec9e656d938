/*
 * Shows one group's circle posts, narrowed by a tag when one is given, on top of
 * CircleDynamicBaseFragment. putGroupArguments writes the group id, tag text, tag id and admin
 * flag into the arguments bundle, and takeArguments copies them into the view model before the
 * base view is built and again each time the base asks for the view model. Row taps open the
 * circle detail page. onItemDelete2 instead asks the view model whether the user is in the group,
 * then opens either the tag center or the group detail page.
 */
package com.calnevio.conversation.circle.fragment

import android.os.Bundle
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.CircleDynamicListBaseVM
import com.calnevio.conversation.circle.vm.GroupCircleListVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbGroupCircle

class GroupCircleFragment : CircleDynamicBaseFragment() {
    // Cached result of the group membership check, reused for later clicks
    private var joinState: Boolean? = null

    @InjectVm
    private lateinit var vm: GroupCircleListVM

    // The circle page's tabs share this app-wide view model, so a tab sets its own group and tag
    // again each time it uses it (the tab created last had set them).
    override fun getViewModel(): CircleDynamicListBaseVM = vm.also { takeArguments() }

    override fun contentListLive() = vm.tagListLive(arguments?.getLong("CIRCLE_TAG_ID", 0) ?: 0)

    override fun onContentClick2(item: CircleDynamicBean) {
        ArouterUtils.openCircleDetail(item.gid, item.id, null, item, false, "_main", vm.rewardBalance, vm.score)
    }

    override fun onItemDelete2(item: CircleDynamicBean) {
        // Only the first call goes through the view model. Its answer is kept in joinState, so
        // later calls reuse it without another check.
        if (joinState != null) {
            openCircleDetail(joinState!!, item)
            return
        }
        vm.checkSelfGroupInside(item.gid) { handleJoinResult(item, it) }
    }

    private fun handleJoinResult(item: CircleDynamicBean, isJoin: Boolean) {
        joinState = isJoin
        openCircleDetail(isJoin, item)
    }

    private fun openCircleDetail(isJoin: Boolean, item: CircleDynamicBean) {
        // Members go to the tag center for the post's tag; anyone else gets the group detail page.
        if (isJoin) ArouterUtils.jumpToCircleTagCenter(item.gid, item.tag, item.tagId)
        else ArouterUtils.openGroupDetail(item.gid)
    }

    override fun isOperateEnabled(): Boolean = false

    /**
     * userId holds the tag id set in takeArguments. A tab for tag 5 shows the tag notice, while
     * tag id 0 shows the general notice.
     */
    override fun getEmptyHint(): String =
        UiUtil.instance.getString(
            if (vm.userId > 0) R.string.group_circle_list_empty_notice_tag
            else R.string.group_circle_list_empty_notice
        )

    override fun onItemRecommend(item: CircleDynamicBean) {
        ArouterUtils.openCircleDetail(item.gid, item.id, null, item, item.canComment, "_main", vm.rewardBalance, vm.score)
    }

    /**
     * Arguments are applied first, so the view model holds this tab's group and tag before the
     * base initView runs.
     */
    override fun initView() {
        takeArguments()
        super.initView()
    }

    private fun takeArguments() {
        vm.groupId = arguments?.getLong("group_detail_gid", 0) ?: 0
        vm.circleTag = arguments?.getString("CIRCLE_TAG_STR", "") ?: ""
        vm.userId = arguments?.getLong("CIRCLE_TAG_ID", 0) ?: 0
        vm.admin = arguments?.getInt("CIRCLE_MYSELF_ADMIN", 0) ?: 0
    }

    override fun onCollectItem(item: CircleDynamicBean) {
        ArouterUtils.openCircleDetail(item.gid, item.id, null, item, false, "_main", vm.rewardBalance, vm.score)
    }

    /**
     * A null tag stores "" and 0, the same defaults takeArguments uses when a key is missing.
     */
    fun putGroupArguments(mGid: Long, admin: Int, tag: PbGroupCircle.GroupCircleTag?) {
        arguments = Bundle().apply {
            putLong("group_detail_gid", mGid)
            putString("CIRCLE_TAG_STR", tag?.tag ?: "")
            putLong("CIRCLE_TAG_ID", tag?.id ?: 0)
            putInt("CIRCLE_MYSELF_ADMIN", admin)
        }
    }

}
