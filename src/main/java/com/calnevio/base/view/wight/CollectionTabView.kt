/*
 * Turns a row of seven inflated text tabs into one callback that reports which message type was
 * picked. The init block inflates the layout, then gives each tab its own click listener that maps
 * it to a fixed PbTypes.MsgTypes value. Taps pass an 800 ms repeat filter based on a per-view
 * click time, read through getLastClickTime and written through setLastClickTime. Accepted taps go
 * to whatever onItemClick holds at that moment.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.dorlarix.im.PbTypes

class CollectionTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Gets one onTypeClick call for each accepted tap, with the type bound to that tab.
     */
    interface OnItemClick {
        fun onTypeClick(type: PbTypes.MsgTypes)
    }

    /**
     * May be set or changed at any time, because each listener reads it when the tap happens. If
     * it is null, an accepted tap still records its click time but does nothing else.
     */
    var onItemClick: OnItemClick? = null

    init {
        // Passing true attaches the inflated children directly to this view, so the findViewById
        // lookups below can find them. Those lookups must run after this call.
        LayoutInflater.from(context).inflate(R.layout.view_collection_tab, this, true)


        findViewById<TextView>(R.id.tvImage).let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val time = System.currentTimeMillis()
                // A tap passes only if more than 800 ms have passed since the last accepted tap on
                // the same view. For example, with a last accepted tap at 1000, a tap at 1700 (700
                // ms) is dropped, a tap at 1800 is also dropped, and a tap at 1801 passes. A view
                // that implements Checkable skips this check.
                if (time - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(time)
                    onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Pic)
                }
            }
        }
        findViewById<TextView>(R.id.tvFile).let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val time = System.currentTimeMillis()
                if (time - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(time)
                    onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_File)
                }
            }
        }
        findViewById<TextView>(R.id.tvLocation).let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val time = System.currentTimeMillis()
                if (time - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(time)
                    onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Map)
                }
            }
        }
        findViewById<TextView>(R.id.tvText).let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val time = System.currentTimeMillis()
                if (time - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(time)
                    onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Text)
                }
            }
        }

        findViewById<TextView>(R.id.tvVoice).let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val time = System.currentTimeMillis()
                if (time - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(time)
                    onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Audio)
                }
            }
        }

        findViewById<TextView>(R.id.tvVideo).let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val time = System.currentTimeMillis()
                if (time - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(time)
                    onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Video)
                }
            }
        }

        // The memo tab reports MT_TextEx, which keeps it separate from the plain text tab's
        // MT_Text.
        findViewById<TextView>(R.id.tvMemo).let {
            it.forbidAccessibility()
            it.setOnClickListener { _ ->
                val time = System.currentTimeMillis()
                if (time - it.getLastClickTime() > 800L || it is Checkable) {
                    it.setLastClickTime(time)
                    onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_TextEx)
                }
            }
        }
    }


    fun reset() {

    }
}
