package com.calnevio.conversation.conversation.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.conversation.R
import com.calnevio.conversation.repositories.GroupActiveRepository
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMoment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 群签到入口：setData 之后点击即为该群签到
 */
class GroupSignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val scope = MainScope()
    private val repository by lazy { GroupActiveRepository() }
    private var groupId = 0L

    fun setData(groupId: Long) {
        this.groupId = groupId
        setText(R.string.sign_in)
        setOnClickListener { sign() }
    }

    private fun sign() {
        scope.launch {
            val result = repository.groupSign(groupId, PbMoment.MomentGroupSignType.MomentGroupSignType_UNKNOWN)
            UiUtil.instance.showResourceToast(if (result?.successCode() == true) R.string.sign_in else R.string.operation_failed)
        }
    }

    /**
     * Cancels a sign request still running; call it when the screen closes.
     */
    fun release() {
        scope.cancel()
    }
}
