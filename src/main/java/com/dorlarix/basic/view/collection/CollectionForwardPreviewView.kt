/*
 * Fills a preview of up to two labelled rows from a list of name/content pairs, adding a colon
 * after each name; entries past the second are ignored.
 */
package com.dorlarix.basic.view.collection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.databinding.ViewCollectionForwardPreviewBinding

class CollectionForwardPreviewView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attr, defStyle) {
    private val binding = ViewCollectionForwardPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPreviewData(data: List<Pair<String, String>>) {
        // A single entry hides the second row; the list must hold at least one pair, because
        // data[0] is read unconditionally.
        binding.groupPreview2.visibility = if(data.size < 2) GONE else VISIBLE
        data[0].let {
            val name = it.first
            val content = it.second
            binding.previewName1.text = "$name:"
            binding.previewContent1.text = content
        }
        // Relies on the visibility set above, so the second row is filled only when the list has 2
        // or more entries.
        if(binding.groupPreview2.visibility == VISIBLE) {
            data[1].let {
                val name = it.first
                val content = it.second
                binding.previewName2.text = "$name:"
                binding.previewContent2.text = content
            }
        }
    }
}
