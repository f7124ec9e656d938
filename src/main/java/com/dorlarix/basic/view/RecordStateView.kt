/*
 * Shows a banner for a web login described by a WebOnlineBean. setDeviceData hides the whole view
 * when the bean is offline; when it is online, it fills the notice text with the OS name and sets
 * the OS icon.
 */
package com.dorlarix.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.databinding.ViewRecordStateBinding

class RecordStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRecordStateBinding = ViewRecordStateBinding.inflate(LayoutInflater.from(context),this)

    fun setDeviceData(bean: WebOnlineBean) {
        visibility = if (bean.isOnline) View.VISIBLE else View.GONE
        // When the bean is offline, the view is gone, and the notice text and icon keep whatever
        // an earlier call set.
        if (bean.isOnline.not()){
            return
        }
        binding.tvNotice.text = context.getString(R.string.web_logged_def,bean.osName)
        bean.osResouceIcon.let { id->
            binding.ivState.setImageResource(id)
        }
    }
}
