/*
 * Shows a row of edit tools, one icon per item, and reports taps to onClickListener with the tool
 * and its adapter position. Icons come from the tool itself, with a tinted resource icon as
 * fallback. Taps on the tool that is already selected are swallowed, so the listener only hears
 * about changes. The adapter reads isSelected but never changes it, so callers must update
 * selection and notify the adapter themselves.
 */
package com.calnevio.image.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.image.edit.ImageEditor
import com.calnevio.image.edit.R
import com.calnevio.image.edit.view.EditTool

class EditToolsAdapter(
    private val context: Context,
    private val tools: List<EditTool>,
    private val config: ImageEditor.EditConfig,
    private val onClickListener: (EditTool, Int) -> Unit
) : RecyclerView.Adapter<EditToolsAdapter.ToolHolder>() {

    override fun getItemCount() = tools.size

    override fun onBindViewHolder(holder: ToolHolder, position: Int) {
        holder.bind(tools[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolHolder {
        return ToolHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_edit_image_tools_layout,
                parent,
                false
            )
        )
    }

    private fun onItemClick(holder: ToolHolder, v: View) {
        val tool = tools[holder.absoluteAdapterPosition]
        // Reselecting the current tool is a no-op, so callers are not asked to apply it again.
        if (tool.isSelected) {
            return
        }
        onClickListener.invoke(tool, holder.absoluteAdapterPosition)
    }

    inner class ToolHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemImage: ImageView = itemView.findViewById(R.id.item_tools_image)

        fun bind(tool: EditTool) {
            val drawable = tool.loadDrawable(context, config)
            // A drawable supplied by the tool is shown as is; only the fallback icon gets the
            // config tint.
            if (drawable != null) {
                itemImage.setImageDrawable(drawable)
            } else {
                itemImage.setImageResource(tool.getIconRes())
                config.applyTint(itemImage)
            }
            // Set again on every bind, replacing the handler of the recycled holder; the position
            // is read when the tap happens, not captured here.
            itemView.setOnClickListener {
                onItemClick(this, it)
            }
        }

    }
}
