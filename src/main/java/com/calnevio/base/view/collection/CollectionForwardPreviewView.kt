/*
 * Shows up to two name-and-text preview rows from a list of pairs; the layout is inflated into
 * this view on construction, so setPreviewData can look up its rows.
 */
package com.calnevio.base.view.collection

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.calnevio.base.R

class CollectionForwardPreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_collection_forward_preview, this)
    }

    fun setPreviewData(data: List<Pair<String,String>>) {
        findViewById<Group>(R.id.gpPreview2).isVisible = data.size >= 2

        // The list must hold at least one pair; an empty list throws here. Names get a trailing
        // colon.
        data[0].let { (name, text) ->
            findViewById<AppCompatTextView>(R.id.previewName1).text = "$name:"
            findViewById<AppCompatTextView>(R.id.previewContent1).text = text
        }

        // Reuses the visibility just set, so with three pairs only the first two are shown.
        if (findViewById<Group>(R.id.gpPreview2).isVisible) {
            data[1].let { (name, text) ->
                findViewById<AppCompatTextView>(R.id.previewName2).text = "$name:"
                findViewById<AppCompatTextView>(R.id.previewContent2).text = text
            }
        }
    }

    fun clear() {

    }
}
