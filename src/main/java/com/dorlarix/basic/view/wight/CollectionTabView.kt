/*
 * A row of seven message-type tabs, each reporting its own PbTypes.MsgTypes through onItemClick.
 * Every tab gets forbidAccessibility and the same click guard. That guard keeps a per-view
 * last-click time through the getLastClickTime and setLastClickTime extensions. A tap counts only
 * if more than 800 ms have passed since that view's last accepted tap, or if the view is
 * Checkable.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.databinding.ViewCollectionTabBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.im.PbTypes

class CollectionTabView @JvmOverloads constructor(
    context: Context,
    attrNumber: AttributeSet? = null,
    defStyle: Int = 0

) : ConstraintLayout(context, attrNumber, defStyle) {

    /**
     * While this is null, accepted taps still update the stored click time but report nothing.
     */
    var onItemClick: OnItemClick? = null

    private lateinit var binding: ViewCollectionTabBinding

    init {
        // Attaching to this view makes the tab views children of the layout.
        binding = ViewCollectionTabBinding.inflate(LayoutInflater.from(context), this, true)

        binding.imageTab.forbidAccessibility()

        binding.imageTab.setOnClickListener {
            val timeNow = System.currentTimeMillis()
            // For example, with an accepted tap at 1000 ms, a tap at 1500 ms (gap 500) is dropped
            // and one at 1900 ms (gap 900) passes; Checkable tabs skip the check.
            if ((timeNow - it.getLastClickTime() > 800) || (it is Checkable)) {
                // Only accepted taps move the timestamp, so a burst of rapid taps is measured from
                // the last accepted one.
                it.setLastClickTime(timeNow)
                onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Pic)
            }
        }

        binding.fileTab.forbidAccessibility()

        binding.fileTab.setOnClickListener {
            val timeNow = System.currentTimeMillis()
            if ((timeNow - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(timeNow)
                onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_File)
            }
        }

        binding.locationTab.forbidAccessibility()

        binding.locationTab.setOnClickListener {
            val timeNow = System.currentTimeMillis()
            if ((timeNow - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(timeNow)
                onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Map)
            }
        }

        binding.textTab.forbidAccessibility()

        binding.textTab.setOnClickListener {
            val timeNow = System.currentTimeMillis()
            if ((timeNow - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(timeNow)
                onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Text)
            }
        }

        binding.voiceTab.forbidAccessibility()

        binding.voiceTab.setOnClickListener {
            val timeNow = System.currentTimeMillis()
            if ((timeNow - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(timeNow)
                onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Audio)
            }
        }

        binding.videoTab.forbidAccessibility()

        binding.videoTab.setOnClickListener {
            val timeNow = System.currentTimeMillis()
            if ((timeNow - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(timeNow)
                onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_Video)
            }
        }

        binding.memoTab.forbidAccessibility()

        binding.memoTab.setOnClickListener {
            val timeNow = System.currentTimeMillis()
            if ((timeNow - it.getLastClickTime() > 800) || (it is Checkable)) {
                it.setLastClickTime(timeNow)
                // This tab reports MT_TextEx, unlike textTab, which reports MT_Text.
                onItemClick?.onTypeClick(PbTypes.MsgTypes.MT_TextEx)

            }
        }
    }

    /**
     * Implemented by the owner to learn which message type was tapped.
     */
    interface OnItemClick {
        fun onTypeClick(type: PbTypes.MsgTypes)
    }

}
