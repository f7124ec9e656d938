package com.calnevio.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnevio.conversation.databinding.ViewGroupRiskBannerBinding

/**
 * Banner shown over the chat of a group marked risky. Tapping its close icon calls the listener
 * given to setCloseListener.
 */
class GroupRiskBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding = ViewGroupRiskBannerBinding.inflate(LayoutInflater.from(context), this)
    private var closeListener: (() -> Unit)? = null

    init {
        binding.ivRiskClose.setOnClickListener { closeListener?.invoke() }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }
}
