/*
 * Shows coupon entries in a RecyclerView, one item_coupon row per CouponStatus, and binds each
 * row's CouponItemView with the shared listener, display mode and expired flag. The adapter edits
 * the list it was given in place. Each change method alters that list and then sends the matching
 * notify call, so the view always matches the list.
 */
package com.calnevio.base.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.R
import com.calnevio.base.utils.CouponStatus

/**
 * items is the caller's own list, so the caller sees every clear, add, replace and remove made
 * here.
 */
class CouponAdapterV2(
    private val context: Context,
    private val listener: CouponItemView.OnEvent?,
    private val items: MutableList<CouponStatus>,
    private val displayMode: Int,
    private val showExpired: Boolean
) : RecyclerView.Adapter<CouponAdapterV2.CouponViewHolder>() {

    /**
     * With isAppend false the list is replaced, otherwise new entries go after the old ones; both
     * cases redraw every row.
     */
    fun updateItems(newList: List<CouponStatus>, isAppend: Boolean) {
        if (!isAppend) {
            items.clear()
        }
        items.addAll(newList)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // Set on every bind because holders are recycled across positions.
        holder.couponView.onEvent = listener
        holder.couponView.bind(items[position], position, showExpired, displayMode)
    }

    /**
     * Keeps the same coupon but resets its status to NotUsed and redraws only that row; an index
     * out of range throws.
     */
    fun markNotUsed(position: Int) {
        val status = items[position]
        items[position] = CouponStatus.NotUsed(status.coupon)
        notifyItemChanged(position)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows after the removed one so bind gets their new indexes: removing index 2
        // of five moves the old rows 3 and 4 to 2 and 3.
        notifyItemRangeChanged(position, itemCount)
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val inflater = LayoutInflater.from(context)
        return CouponViewHolder(inflater.inflate(R.layout.item_coupon, parent, false))
    }

    inner class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val couponView: CouponItemView = view.findViewById(R.id.coupon)
    }
}
