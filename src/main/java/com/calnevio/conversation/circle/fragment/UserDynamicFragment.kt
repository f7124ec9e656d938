/*
 * Shows one user's list of circle posts by reusing the base circle list fragment with a
 * UserCircleAllVM keyed by the "userId" argument. Pull-to-refresh is turned off, delete and
 * recommend do nothing, and an empty-list hint is supplied. Content clicks and collect actions
 * both open the circle detail screen for the tapped item.
 */
package com.calnevio.conversation.circle.fragment

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.UserCircleAllVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil

/**
 * 用户个人主页的动态列表
 */
class UserDynamicFragment : CircleDynamicBaseFragment() {
    @InjectVm
    private lateinit var vm: UserCircleAllVM

    override fun initView() {
        // The user id goes into the view model's circleId before super.initView() runs; a missing
        // bundle or key falls back to 0L.
        vm.circleId = arguments?.getLong("userId") ?: 0L
        setRefreshEnabled(false)
        super.initView()
    }

    override fun getViewModel(): UserCircleAllVM {
        return vm
    }


    override fun onItemDelete2(item: CircleDynamicBean) {
        //不显示删除
    }

    override fun onItemRecommend(item: CircleDynamicBean) {
        //不显示推荐
    }

    override fun getEmptyHint(): String {
        return UiUtil.getString2(R.string.group_circle_list_empty_notice)
    }

    override fun onContentClick2(item: CircleDynamicBean) {
        ArouterUtils.startCircleDetail(gid = item.gid, circleId = item.id, dynamicBean = item)
    }

    override fun onCollectItem(item: CircleDynamicBean) {
        ArouterUtils.startCircleDetail(gid = item.gid, circleId = item.id, dynamicBean = item)
    }

}
