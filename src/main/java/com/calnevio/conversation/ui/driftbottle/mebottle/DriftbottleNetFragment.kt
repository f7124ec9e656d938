package com.calnevio.conversation.ui.driftbottle.mebottle

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.BottleListTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.frag.BaseMvvmFragment
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.driftbottle.model.BottleMsgViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.singleClick

/**
 * My bottles on the drift bottle screen: the bottles I threw or fished, each opening its reply
 * chat. Settings and clear-all go to the host activity through [OnBottleListListener].
 */
@Route(path = "/conversation/DriftbottleNetFragment")
class DriftbottleNetFragment : BaseMvvmFragment() {

    @InjectVm
    private lateinit var viewModel: BottleMsgViewModel

    private val adapter = object : BaseQuickAdapter<BottleListTable, BaseViewHolder>(R.layout.item_bottle_list) {
        override fun convert(holder: BaseViewHolder, item: BottleListTable) {
            SimpleUtils.loadUserAvatar(
                context,
                if (item.showAvatar.isNotEmpty()) FileApiUtil.resolveAvatarUrl(item.showAvatar) else "",
                item.showName,
                holder.getView(R.id.imgHead),
                item.uid
            )
            holder.setText(R.id.tvBottleName, item.showName)
            holder.setText(R.id.tvBottleLastMsg, item.lastMsg)
            holder.setText(R.id.tvBottleUnread, if (item.unReadNum > 0) "${item.unReadNum}" else "")
        }
    }

    override fun getLayoutId() = R.layout.fragment_driftbottle_net

    override fun initListener() {
        requireView().findViewById<RecyclerView>(R.id.rvBottle).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DriftbottleNetFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            ArouterUtils.openDriftbottleAnswer(
                bottle = item.bottle,
                fromUid = item.uid,
                bid = item.bid,
                targetName = item.showName
            )
        }
        requireView().findViewById<View>(R.id.btnBottleSetting).singleClick {
            (activity as? OnBottleListListener)?.onOpenSettingClick()
        }
        requireView().findViewById<View>(R.id.btnBottleClearAll).singleClick {
            (activity as? OnBottleListListener)?.onClearAllClick()
        }
    }

    override fun initObserver() {
        viewModel.bottleListLiveData.observe(this) { adapter.setList(it) }
    }

    override fun loadData() {
        viewModel.getBottleListData()
    }

    /** Empties the list after the host cleared all bottles. */
    fun clearList() {
        adapter.setList(null)
    }

    /**
     * Implemented by the host activity.
     */
    interface OnBottleListListener {
        fun receiveBottleCoupon(money: Long)
        fun onClearAllClick()
        fun onOpenSettingClick()
    }
}
