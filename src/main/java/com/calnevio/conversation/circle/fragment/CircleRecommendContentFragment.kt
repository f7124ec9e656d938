/*
 * Lists recommended circle posts for the category given by the typeId argument and routes each tap
 * by the item's type. The view model reads the adapter's current rows through a callback that
 * exists between initListener and onDestroy.
 */
package com.calnevio.conversation.circle.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.CircleRecommendContentVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil

class CircleRecommendContentFragment : CircleDynamicBaseFragment() {
    @InjectVm
    private lateinit var vm: CircleRecommendContentVM

    override fun getViewModel(): CircleRecommendContentVM = vm

    override fun getEmptyHint(): String = getString(R.string.empty_no_see_circle)
    /**
     * Created on first use, which needs an attached context; every later createLayoutManager call
     * returns that same instance.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }


    override fun onItemDelete2(item: CircleDynamicBean) {}

    override fun showDislikeOption() = true

    override fun onItemRecommend(item: CircleDynamicBean) {
        // Unlike a content click, this opens the detail with the item's own canComment value and
        // the _main source tag.
        ArouterUtils.toCircleDetail(item.gid, item.id, null, item, item.canComment,
            "_main", vm.rewardBalance, vm.score)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    override fun initListener() {
        super.initListener()
        vm.allDataCallBack = object : CircleRecommendContentVM.AllDataCallBack {
            // The getter reads the adapter on each access, so the view model sees the live list,
            // or an empty one before the adapter exists.
            override val beans: List<CircleDynamicBean> get() = adapter?.data ?: listOf()
        }
    }

    override fun initView() {
        vm.classifyId= arguments?.getLong("typeId") ?: 0
        super.initView()
        setListBackground(UiUtil.getAttrColor(requireContext(), R.attr.title_bar_background_color))
    }

    override fun onContentClick2(item: CircleDynamicBean) {
        // Types 100000 and 4 get their own screens, and any other type opens the detail view with
        // commenting off.
        if (item.type == 100000) {
            ArouterUtils.jumpToWebPage(item.activeUrl, null)
        } else if (item.type == 4) {
            ArouterUtils.openCircleVideo(item)
        } else {
            ArouterUtils.toCircleDetail(
                item.gid, item.id, null, item,
                false, "cir_recommend", vm.rewardBalance, vm.score
            )
        }
    }

    override fun onCollectItem(item: CircleDynamicBean) {
        ArouterUtils.toCircleDetail(
            item.gid, item.id, null, item,
            false, "cir_recommend", vm.rewardBalance, vm.score
        )
    }

    override fun onDestroy() {
        // Cleared before the base teardown so the view model stops holding a callback that
        // captures this fragment.
        vm.allDataCallBack = null
        super.onDestroy()
    }
}
