package com.calnevio.moment.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.moment.MomentActionHelper
import com.calnevio.moment.R
import com.calnevio.moment.adapter.MomentAdapterV4
import com.calnevio.moment.vm.MomentVM
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 动态列表页（广场的一个标签页、话题、搜索结果）
 *
 * 参数："type" 列表类型（MomentGetType 的数值），"momentTag" 话题标签，空表示按类型加载
 */
open class TopicMomentFragment : Fragment() {
    private val viewModel: MomentVM by viewModels()
    private var adapter: MomentAdapterV4? = null
    private var refreshLayout: SmartRefreshLayout? = null

    /** Gender filter of the list: 0 all, 1 male, 2 female. */
    var filterSex = 0
        private set

    /** Distance filter in km; 0 means no limit. */
    var filterDistance = 0
        private set

    /** Told the topic's total moment count after each loaded page. */
    private var onCountChangeListener: ((Long) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_topic_moment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getInt("type") ?: 0
        viewModel.momentType = type
        // A topic set by searchTopic before the view existed is kept.
        arguments?.getString("momentTag")?.let { if (viewModel.tag.isEmpty()) viewModel.tag = it }
        val momentAdapter = MomentAdapterV4(type)
        adapter = momentAdapter
        momentAdapter.setItemClickListener(RowClickListener())
        // A like toggled, a moment deleted or reported through the rows' buttons.
        viewModel.momentLiveData.observe(viewLifecycleOwner) { momentAdapter.notifyItemChanged(momentAdapter.getItemPosition(it)) }
        viewModel.accuseLiveData.observe(viewLifecycleOwner) {
            if (it.first == "deleteMoment") momentAdapter.remove(it.second) else UiUtil.showToastRes(R.string.report_success)
        }
        view.findViewById<RecyclerView>(R.id.topicMomentRv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = momentAdapter
        }
        val srl = view.findViewById<SmartRefreshLayout>(R.id.topicMomentSrl)
        refreshLayout = srl
        srl.setOnRefreshListener { reload() }
        srl.setOnLoadMoreListener { viewModel.loadMoments(null) }
        viewModel.momentListLiveData.observe(viewLifecycleOwner) { (isFirstPage, list) ->
            if (isFirstPage) momentAdapter.setList(list) else momentAdapter.addData(list)
            srl.finishRefresh()
            if (viewModel.hasMore) srl.finishLoadMore() else srl.finishLoadMoreWithNoMoreData()
            onCountChangeListener?.invoke(viewModel.totalCount)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            srl.finishRefresh(false)
            srl.finishLoadMore(false)
        }
        // The search page names its topic once the view exists (searchTopic loads it); with neither
        // a list type nor a topic there is nothing to load.
        if (type != 0 || viewModel.tag.isNotEmpty()) reload()
    }

    private fun reload() {
        viewModel.resetPaging()
        viewModel.loadMoments(null)
    }

    /**
     * 按话题搜索；视图建好之前调用时，话题在加载时使用
     * @param latestFirst true 按时间倒序
     */
    fun searchTopic(topic: String, latestFirst: Boolean) {
        viewModel.tag = topic
        viewModel.latestFirst = latestFirst
        if (view != null) reload()
    }

    /**
     * 筛选性别和距离后重新加载
     */
    fun applyFilter(sex: Int, distance: Int) {
        filterSex = sex
        filterDistance = distance
        viewModel.genderCode = sex
        viewModel.distanceRange = distance
        if (view != null) reload()
    }

    /** The rows' taps: a row or its comments open the moment, the footer likes, the say-hi button greets its poster (deletes in my moments), more offers Report. */
    private inner class RowClickListener : MomentAdapterV4.ItemClickListener {
        override fun onItemClick(data: MomentBean) = ArouterUtils.openMomentDetail(data.id)
        override fun onSayHiClick(data: MomentBean) = MomentActionHelper().sendSayHi(requireActivity(), data)
        override fun onDeleteClick(data: MomentBean) = viewModel.deleteMoment(data)
        override fun onImageClick(data: MomentBean, position: Int) {
            ARouter.getInstance().build("/moment/MomentPicVideoActivity").withParcelable("momentBean", data).withInt("picPosition", position).navigation(requireActivity())
        }
        override fun onVideoThumbClick(data: MomentBean) = onImageClick(data, 0)
        override fun onCommentClick(data: MomentBean) = onItemClick(data)
        override fun onLikeClick(data: MomentBean) = viewModel.momentIsLike(data)
        override fun onUserIconClick(iv: ImageView, data: MomentBean) = ArouterUtils.openUserPage(data.uid, 545)
        override fun onTagClick(tag: String) {
            ARouter.getInstance().build("/moment/MomentHotTopicActivity").withString("moment_enter_type", tag).navigation(requireActivity())
        }
        override fun onMoreClick(iv: View, data: MomentBean) = PopupMenu(iv.context, iv).run {
            menu.add(R.string.accuse)
            setOnMenuItemClickListener { viewModel.accuseMoment(data); true }
            show()
        }
        override fun onShieldClick(data: MomentBean) {}
        override fun onAdRoseClick(data: MomentBean) {}
        override fun onAdDislikeClick(data: MomentBean) {}
    }

    fun setOnCountChangeListener(listener: (Long) -> Unit) {
        onCountChangeListener = listener
    }

    companion object {
        /**
         * 打开动态所属的话题
         */
        @JvmStatic
        fun launch(activity: Activity, moment: MomentBean) {
            ARouter.getInstance().build("/moment/MomentHotTopicActivity")
                .withString("moment_enter_type", moment.listTag.firstOrNull() ?: "")
                .navigation(activity)
        }
    }
}
