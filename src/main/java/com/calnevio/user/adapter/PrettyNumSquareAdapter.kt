/*
 * Outer list of number groups. Each row shows the group's type name, with the cap count appended
 * in prettyMode. It builds a three-column nested grid with PrettyNumSquareItemAdapter over
 * item.listId and forwards taps. Both a cell tap and the More button look up the config entry
 * whose grade equals the row's grade. If config is null or no grade matches, the tap does nothing,
 * so config must be set before taps can go through.
 */
package com.calnevio.user.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.user.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlarix.basic.bean.PrettyNumSquareItemBean
import com.dorlarix.basic.bean.serialize.GoodNumSquareBean
import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean
import com.dorlarix.basic.utils.UiUtil

/**
 * 吉靓号广场适配器
 */
class PrettyNumSquareAdapter(
    private val prettyMode: Boolean
) : BaseQuickAdapter<GoodNumSquareBean, BaseViewHolder>(R.layout.item_good_num_square) {

    /**
     * 完整的配置信息
     */
    var config: PrettyNumConfigBean? = null

    /**
     * 列表项点击回调事件
     */
    var itemClickCallback: ((listId: String, pc: PrettyNumConfigBean?, blindBox: PrettyNumConfigBean.Xchs, requestTiming: Boolean) -> Unit)? =
        null

    /**
     * 更多按钮点击回调事件
     */
    var moreClickCallback: ((listId: String, pc: PrettyNumConfigBean, blindBox: PrettyNumConfigBean.Xchs, listEmptyTag: Int) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, item: GoodNumSquareBean) {
        val typeName = if (prettyMode) {
            UiUtil.appendGroupCount(item.typeName, item.xchs.cap)
        } else {
            item.typeName
        }
        holder.setText(R.id.tvGoodNumTypeName, typeName)

        // A fresh inner adapter is built on every bind, so a recycled row carries no grid state
        // from its previous group. The image empty view shows when listId is empty.
        val adapter = PrettyNumSquareItemAdapter(prettyMode)
        val emptyView = ImageView(context)
        emptyView.setImageResource(R.mipmap.img_redeemeds)
        adapter.setEmptyView(emptyView)
        val rv = holder.getView<RecyclerView>(R.id.rvGoodNumItem)
        // Three columns per row of the grid.
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = adapter
        adapter.setNewInstance(item.listId)

        adapter.setOnItemClickListener { _, _, position ->
            val xchsConfig = config?.listConfig?.firstOrNull {
                item.grade == it.grade
            } ?: return@setOnItemClickListener

            // Passes the tapped cell's info.xid, the whole config, the matched entry and
            // requestTiming false. The position comes from the inner adapter, so it indexes
            // item.listId.
            itemClickCallback?.invoke(
                (item.listId[position] as PrettyNumSquareItemBean).info.xid, config, xchsConfig, false
            )
        }
        holder.getView<TextView>(R.id.tvMore).setOnClickListener {
            val xchsConfig = config?.listConfig?.firstOrNull {
                item.grade == it.grade
            } ?: return@setOnClickListener

            // The lookup above only returns a match when config was non-null. The call passes a
            // fixed list id and uses the matched grade as listEmptyTag.
            moreClickCallback?.invoke("prettyNumSquare", config!!, xchsConfig, xchsConfig.grade)
        }
    }
}
