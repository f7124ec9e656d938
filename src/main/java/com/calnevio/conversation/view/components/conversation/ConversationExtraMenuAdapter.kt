/*
 * Binds one page of the extra menu grid, where each ExtraMenu becomes a cell with an icon, a name
 * and a point marker, greyed and unclickable when disabled. Clicking a cell clears its point,
 * repaints just that cell through a payload rebind, and then reports the menu id to the listener.
 * setMenuSelected and setMenuEnabled change the ExtraMenu objects in place and notify only the
 * changed position.
 */
package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil

class ConversationExtraMenuAdapter(
    private val context: Context,
    private val menus: List<ExtraMenu>,
    private val itemHeight: Int,
    private val clickListener: OnConversationMenuClickListener?
) :
    RecyclerView.Adapter<ConversationExtraMenuAdapter.MenuHolder>() {

    inner class MenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val menuIcon: AppCompatImageView = itemView.findViewById(R.id.menuIcon)
        val menuName: AppCompatTextView = itemView.findViewById(R.id.menuName)
        val redPointView: View = itemView.findViewById(R.id.redPointView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        val itemView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_conversation_extra_menu, parent, false)
        return MenuHolder(itemView)
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        val menu = menus[position]
        val layoutParams = holder.itemView.layoutParams
        // A page holds two rows, so each cell gets half the page height: for an itemHeight of 280
        // a cell is 140 px tall.
        layoutParams.height = itemHeight / 2
        holder.itemView.layoutParams = layoutParams

        holder.redPointView.visibility = if (menu.showPoint) View.VISIBLE else View.GONE
        // A disabled item is greyed out and takes no clicks.
        holder.itemView.isEnabled = menu.enabled
        holder.itemView.alpha = if (menu.enabled) 1f else 0.5f
        holder.menuIcon.background = UiUtil.instance.getAttrDrawable(context, menu.icon)
        holder.menuName.setText(menu.name)
        holder.itemView.forbidAccessibility()
        holder.itemView.setOnClickListener {
            // The point is cleared on the model before notifying, so the payload rebind reads
            // showPoint as false.
            if (menu.showPoint) {
                menus[position].showPoint = false
                notifyItemChanged(position, ITEM_UPDATE_PAYLOAD)
            }
            // The id is looked up by the holder's current adapter position, read at the moment of
            // the click.
            clickListener?.onMenuClick(menus[holder.absoluteAdapterPosition].id)
        }
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int, payloads: MutableList<Any>) {
        // The base implementation runs the full bind above, so every field is refreshed and the
        // payload loop then sets the point visibility from the same flag.
        super.onBindViewHolder(holder, position, payloads)
        tryLogOnly {
            payloads.forEach {
                when (it) {
                    ITEM_UPDATE_PAYLOAD -> {
                        val menu = menus[position]
                        holder.redPointView.visibility =
                            if (menu.showPoint) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    fun setMenuSelected(id: Int, selected: Boolean) {
        val menu = menus.find { it.id == id }
        // Nothing is notified when no menu has the id or it is already in the requested state.
        if (menu != null && menu.showPoint != selected) {
            val index = menus.indexOf(menu)
            menu.showPoint = selected
            notifyItemChanged(index, ITEM_UPDATE_PAYLOAD)
        }
    }

    fun setMenuEnabled(id: Int, enabled: Boolean) {
        val index = menus.indexOfFirst { it.id == id }
        if (index >= 0 && menus[index].enabled != enabled) {
            menus[index].enabled = enabled
            // Without a payload the full bind reruns, which updates both isEnabled and alpha.
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    companion object {
        /**
         * Payload tag matched in the payload bind; any other payload value is ignored there.
         */
        private const val ITEM_UPDATE_PAYLOAD = 101
    }
}
