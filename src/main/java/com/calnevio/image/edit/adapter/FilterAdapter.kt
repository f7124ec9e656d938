/*
 * Lists image filters as preview images with names, highlights the selected one, and forwards taps
 * on unselected filters to onClickListener together with the adapter position. Selection comes
 * from each Filter's selected flag. The adapter displays it but never changes it, so callers must
 * update the flags and notify after a pick for the highlight to move.
 */
package com.calnevio.image.edit.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.image.edit.ImageEditor
import com.calnevio.image.edit.R
import com.calnevio.image.edit.data.Filter
import com.calnevio.image.edit.view.FilterMaskView

class FilterAdapter(
    private val context: Context,
    private val filters: List<Filter>,
    private val config: ImageEditor.EditConfig,
    private val onClickListener: (Filter, Int) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterHolder>() {


    override fun getItemCount() = filters.size

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        return FilterHolder(
            LayoutInflater.from(context).inflate(R.layout.item_filter_layout, parent, false)
        )
    }

    private fun onItemClick(holder: FilterHolder, v: View) {
        val filter = filters[holder.absoluteAdapterPosition]
        // Tapping the filter that is already selected does nothing.
        if (filter.selected) {
            return
        }
        onClickListener.invoke(filter, holder.absoluteAdapterPosition)
    }


    inner class FilterHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val filterImage: AppCompatImageView = itemView.findViewById(R.id.imageFilter)
        private val nameText: AppCompatTextView = itemView.findViewById(R.id.nameFilter)
        private val maskView: FilterMaskView = itemView.findViewById(R.id.maskFilter)

        /**
         * Converts dp to pixels with the system display metrics and truncates: at density 2.75,
         * 5.dp gives 13.75, so 13 pixels.
         */
        private val Int.dp: Int
            get() = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()

        fun bind(filter: Filter) {
            nameText.text = filter.name
            // Selected names use image_color_white, all others color_B2B2B2.
            nameText.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (filter.selected) R.color.image_color_white else R.color.color_B2B2B2
                )
            )
            // The mask takes the editor's tint color and is shown only over the selected filter,
            // marking it.
            maskView.setColor(config.getTintColor())
            maskView.visibility = if (filter.selected) View.VISIBLE else View.GONE
            // A filter without a gpuFilter gets the padded default icon instead of a preview; the
            // other branch resets padding to zero because a recycled holder keeps its old padding.
            if (filter.gpuFilter == null) {
                val padding = 5.dp
                //加个边距
                filterImage.setPadding(padding, padding, padding, padding)
                //加一个默认图片
                filterImage.setImageResource(R.mipmap.icon_unlv_l)
            } else {
                //去掉边距
                filterImage.setPadding(0, 0, 0, 0)
                filterImage.setImageResource(filter.previewRes)
            }
            // Rebound on each bind; the handler looks up the position at tap time.
            itemView.setOnClickListener {
                onItemClick(this, it)
            }
        }
    }
}
