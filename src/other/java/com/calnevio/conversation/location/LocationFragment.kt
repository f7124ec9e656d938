/*
 * Shows a list of LocationItem rows in a RecyclerView and keeps one of them selected. initListener
 * sets up the list's layout and dividers. showLocations then hides the progress bar, fills the
 * shared list, attaches the adapter on first use and selects row 0. getSelectedItem reads the
 * adapter's selected index. When a row is bound as selected inside a LocationActivity, the
 * activity's map is moved to that item's coordinates.
 */
package com.calnevio.conversation.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.bean.LocationItem
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.frag.BaseFragment
import com.calnevio.conversation.R

class LocationFragment : BaseFragment() {
    /**
     * Filled in place by showLocations, so the inner adapter keeps reading this same instance.
     */
    private val locations = ArrayList<LocationItem>()
    /**
     * Stays null until the first showLocations call, and getSelectedItem returns null while it is
     * null.
     */
    private var adapter: LocationAdapter? = null
    override fun getLayoutId() = R.layout.fragment_location

    override fun onTitleBarReady() {}
    override fun initListener() {
        // The `!!` throws if the view has not been created yet, so this must run after the layout
        // is inflated.
        with(view?.findViewById<RecyclerView>(R.id.recycler)!!) {
            layoutManager = LinearLayoutManager(this@LocationFragment.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@LocationFragment.context, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Returns null before any data arrives or when the list is empty. Otherwise it returns the
     * item at the adapter's selected index, which is 0 right after each showLocations call.
     */
    fun getSelectedItem(): LocationItem? {
        return if (locations.isEmpty() || adapter == null)
            null
        else
            locations[adapter!!.getSelectedPosition()]
    }

    fun showLocations(data: ArrayList<LocationItem>) {
        view?.findViewById<ProgressBar>(R.id.progress)!!.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.recycler)!!.visibility = View.VISIBLE
        locations.clear()
        locations.addAll(data)
        // The adapter is attached once, and later calls reuse it.
        if (adapter == null) {
            adapter = LocationAdapter()
            view?.findViewById<RecyclerView>(R.id.recycler)!!.adapter = adapter
        }
        // Resetting to 0 before notifying highlights the first row of the new data. It also keeps
        // a stale index from pointing past a shorter list.
        adapter?.resetSelection()
        adapter?.notifyDataSetChanged()
    }


    inner class LocationAdapter : RecyclerView.Adapter<LocationAdapter.LocationHolder>() {
        /**
         * The previously highlighted row, kept so a click can redraw it as unselected.
         */
        private var lastPosition: Int = 0
        private var selectedPosition: Int = 0

        override fun getItemCount(): Int {
            return locations.size
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        override fun onBindViewHolder(holder: LocationHolder, position: Int) {
            val item = locations[position]
            holder.titleView.text = item.title
            holder.addressView.text = item.detailAddress
            // The selected row moves the map every time it is bound, including the first display
            // of row 0.
            if (position == selectedPosition) {
                holder.titleView.setTextColor(ContextCompat.getColor(context!!, R.color.color_007EFA))
                holder.addressView.setTextColor(ContextCompat.getColor(context!!, R.color.color_007EFA))
                holder.checkIcon.visibility = View.VISIBLE
                if (context is LocationActivity) {
                    (context as LocationActivity).moveToLocation(item.latitude, item.longitude)
                }
            } else {
                holder.titleView.setTextColor(UiUtil.getAttrColor(context!!, R.attr.title_color))
                holder.addressView.setTextColor(UiUtil.getAttrColor(context!!, R.attr.subtitle_color))
                holder.checkIcon.visibility = View.INVISIBLE
            }
            holder.rootLayout.setOnClickListener {
                // Tapping the row that is already selected does nothing.
                if (selectedPosition == holder.adapterPosition) return@setOnClickListener
                else {
                    // Example: with row 0 selected, tapping row 3 rebinds rows 3 and 0, sets
                    // lastPosition to 3 and moves the map to row 3.
                    selectedPosition = holder.adapterPosition
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(lastPosition)
                    lastPosition = selectedPosition
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHolder {
            return LocationHolder(LayoutInflater.from(this@LocationFragment.context).inflate(R.layout.item_location_selector_layout, parent, false))
        }

        /**
         * Sets both indices to 0, so the first row becomes selected.
         */
        fun resetSelection() {
            lastPosition = 0
            selectedPosition = 0
        }

        /**
         * Looks up the four child views once per holder.
         */
        inner class LocationHolder(view: View) : RecyclerView.ViewHolder(view) {
            val checkIcon: ImageView = itemView.findViewById(R.id.img_ok)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
            val addressView: TextView = itemView.findViewById(R.id.tv_address)
            val rootLayout: ConstraintLayout = itemView.findViewById(R.id.item_root)
        }
    }
}
