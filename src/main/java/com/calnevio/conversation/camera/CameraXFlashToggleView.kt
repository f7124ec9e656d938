package com.calnevio.conversation.camera

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.otaliastudios.cameraview.controls.Flash

/**
 * 闪光灯开关：每次点击依次切换 关 → 自动 → 开，并通知监听者。
 */
class CameraXFlashToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnFlashModeChangedListener {
        fun onFlashModeChanged(flashMode: Flash)
    }

    private val modes = arrayOf(Flash.OFF, Flash.AUTO, Flash.ON)
    private var index = 0
    private var listener: OnFlashModeChangedListener? = null

    init {
        setOnClickListener {
            index = (index + 1) % modes.size
            // The image level lets a level-list drawable show the current mode.
            setImageLevel(index)
            listener?.onFlashModeChanged(modes[index])
        }
    }

    fun setOnFlashModeChangedListener(listener: OnFlashModeChangedListener?) {
        this.listener = listener
    }
}
