package com.calnevio.conversation.location.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.LocationItem
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil

/**
 * Keeps one highlighted row at selectedPosition. Both positions start at 0, so the first row is
 * selected whenever data is loaded.
 */
class LocationNewAdapter(private val context: Context) :
    RecyclerView.Adapter<LocationNewAdapter.LocationHolder>() {

    private var items = mutableListOf<LocationItem>()
    private var onItemClickListener: ((LocationItem) -> Unit)? = null
    private var onSelectedListener: ((LocationItem) -> Unit)? = null
    private var locationListener: ((LocationItem) -> Unit)? = null
    private var selectedPosition: Int = 0
    private var lastSelectedPosition: Int = 0

    fun resetSelection() {

        lastSelectedPosition = 0
        selectedPosition = 0
    }

    /**
     * Selection is reset before the rows are replaced, so the first row of the new list shows as
     * selected. An empty list binds nothing.
     */
    fun setNewData(dataList: List<LocationItem>) {
        resetSelection()
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getLocationListener(): ((LocationItem) -> Unit)? {
        return locationListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHolder {

        val view = LayoutInflater.from(context).inflate(
            R.layout.item_location_selector_layout_new, parent, false
        )
        return LocationHolder(view)
    }

    fun setOnItemClickListener(listener: ((LocationItem) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnSelectedListener(listener: ((LocationItem) -> Unit)?) {
        onSelectedListener = listener
    }

    fun setLocationListener(listener: ((LocationItem) -> Unit)?) {
        this.locationListener = listener
    }

    override fun onBindViewHolder(holder: LocationHolder, position: Int) {
        val item = items[position]
        holder.getTitleView().text = item.title
        holder.getAddressView().text = item.detailAddress

        if (position == selectedPosition) {
            holder.getTitleView().setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
            holder.getAddressView().setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
            holder.getSendButton().visibility = View.VISIBLE
            holder.getLocationImage().setImageResource(
                UiUtil.instance.getThemeDrawableRes(
                    context, R.attr.ic_location_map
                )
            )
            // This fires on every bind of the selected row, including rebinds after scrolling or
            // notifyItemChanged, not only when the user changes the selection.
            onSelectedListener?.invoke(item)
        } else {
            holder.getTitleView().setTextColor(
                UiUtil.instance.getThemeColor(
                    context, R.attr.title_color
                )
            )
            holder.getAddressView().setTextColor(
                UiUtil.instance.getThemeColor(
                    context, R.attr.subtitle_color
                )
            )
            // INVISIBLE keeps the button's space in the layout, so rows stay the same size whether
            // selected or not.
            holder.getSendButton().visibility = View.INVISIBLE
            holder.getLocationImage().setImageResource(
                UiUtil.instance.getThemeDrawableRes(
                    context, R.attr.ic_location_maped
                )
            )

        }

        // Listeners are reattached on every bind, so they always capture the item currently bound
        // to this holder.
        holder.getSendButton().singleClick {
            locationListener?.invoke(item)
        }
        holder.getRootLayout().setOnClickListener {
            // Tapping the row that is already selected does nothing, and the item click listener
            // is not called again.
            if (selectedPosition == holder.adapterPosition) {
                return@setOnClickListener
            }
            onItemClickListener?.invoke(item)
            selectedPosition = holder.adapterPosition
            // Both the new and the old row are rebound. For example, with row 0 selected, tapping
            // row 3 rebinds rows 3 and 0, and lastSelectedPosition becomes 3.
            notifyItemChanged(selectedPosition)
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = selectedPosition
        }
    }

    inner class LocationHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.tv_title)
        private val addressView: TextView = view.findViewById(R.id.tv_address)
        private val rootLayout: ConstraintLayout = view.findViewById(R.id.item_root)
        private val sendButton: TextView = view.findViewById(R.id.btnSend)
        private val locationImage: ImageView = view.findViewById(R.id.imgLocation)
        fun getSendButton(): TextView {
            return sendButton
        }

        fun getLocationImage(): ImageView {
            return locationImage
        }

        fun getRootLayout(): ConstraintLayout {
            return rootLayout
        }

        fun getAddressView(): TextView {
            return addressView
        }

        fun getTitleView(): TextView {
            return titleView
        }
    }
}
