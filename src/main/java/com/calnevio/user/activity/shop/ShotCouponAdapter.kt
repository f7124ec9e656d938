/*
 * Lays out coupon rows and section title rows in a RecyclerView, showing either every item or only
 * the first collapsedCount. A row counts as a title when its item has a non-empty title. Title
 * rows inflate a layout and stretch across every column of a staggered grid, while coupon rows use
 * a CouponNumberView built in code. Coupon clicks are throttled and passed to the constructor
 * callback with the item at the row's current position.
 */
package com.calnevio.user.activity.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calnevio.user.R
import com.calnevio.user.view.CouponNumberView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.setLastClickTime

class ShotCouponAdapter(
    private val context: Context,
    private val items: List<CouponItem>,
    private val collapsedCount: Int,
    var expanded: Boolean,
    clickedLister: (CouponItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val clickListener = clickedLister
    private val titleViewType = 1
    private val couponViewType = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!items.isIndexValidFor(position)) {
            return
        }
        val data = items[position]
        if (getItemViewType(position) == titleViewType) {
            (holder as CouponTitle).bind(data)
            return
        }

        val couponHolder = holder as CouponHolder
        couponHolder.bind(data)
        holder.itemView.apply {
            forbidAccessibility(this)
        }.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = it.getLastClickTime()
            // The last click time is saved only when a click passes. With clicks at 1000, 1500 and
            // 1900 ms, the second is dropped (500 ≤ 800) and the third fires (900). Checkable
            // views skip the throttle entirely.
            if (currentTimeMillis - lastClickTime > 800 || it is Checkable) {
                it.setLastClickTime(currentTimeMillis)
                // The position is read when the click happens rather than captured at bind time,
                // so a row that has moved since binding still reports the item it now shows.
                val absoluteAdapterPosition = couponHolder.absoluteAdapterPosition
                if (items.isIndexValidFor(absoluteAdapterPosition)) {
                    clickListener.invoke(items[absoluteAdapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == titleViewType) {
            return CouponTitle(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_shop_coupon_title, parent, false)
            )
        }
        return CouponHolder(CouponNumberView(context))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Full span makes a title row take the whole width of a staggered grid, and rows under
        // other layout managers are left as they are.
        if (getItemViewType(holder.layoutPosition) == titleViewType) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.setFullSpan(true)
            }
        }
    }

    override fun getItemCount() = if (expanded) items.size else collapsedCount

    override fun getItemViewType(position: Int): Int {
        return if (items[position].title.isEmpty()) couponViewType else titleViewType
    }

    inner class CouponHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CouponItem) {
            (itemView as? CouponNumberView)?.apply {
                setIconAndName(item.resource.iconRes, item.resource.nameRes)
            }?.setCount(item.amount, item.available)
        }
    }

    inner class CouponTitle(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CouponItem) {
            itemView.findViewById<TextView>(R.id.tvCouTitle).text = item.title
        }
    }
}
