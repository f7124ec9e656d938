/*
 * Bottom sheet that fills a ShareView from constructor values and closes on a throttled cancel
 * tap. The qrType ordinal picks the path: HOT_TOPIC gets only the hot tags through
 * setShareHotTopicData, and every other type gets the user, QR and topic fields through
 * setShareData, both in initViews and again after show. Dismissing first releases the ShareView's
 * loading dialog, then lets the base class close.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.widget.Checkable
import android.widget.ImageView
import com.calnevio.base.databinding.DialogBottomShareBinding
import com.calnevio.base.view.ShareView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.dialog.BaseBottomDialog
import com.dorlarix.im.PbMoment

class ShareBottomDialog(
    context: Context,
    private val uid: Long = 0,
    private val xid: String = "",
    private val name: String = "",
    private val avatar: String = "",
    private val qrType: Int = ShareView.QrType.USER.ordinal,
    private val qrText: String = "",
    private val headImage: ImageView? = null,
    private var hotTags: List<PbMoment.MomentHotTagsEntry>? = null,
    private val topicId: Long = 0L
) : BaseBottomDialog<DialogBottomShareBinding>(context) {

    override fun initViews() {
        if (qrType != ShareView.QrType.HOT_TOPIC.ordinal) {
            binding.shareView.setShareData(
                uid,
                xid,
                name,
                qrType,
                qrText,
                avatar,
                headImage,
                topicId
            )
        } else {
            // hotTags must be non-null whenever qrType is HOT_TOPIC, otherwise the !! throws while
            // the views are set up.
            binding.shareView.setShareHotTopicData(qrType, hotTags!!)
        }
        binding.btnCancel.run {
            forbidAccessibility()
            // Ignore repeated taps within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // With the last accepted tap at 1000 ms, a tap at 1500 ms is ignored (500 is not
                // over 800) and one at 1900 ms closes the sheet (900 is over 800); a Checkable
                // view skips the time check.
                if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

    override fun dismiss() {
        binding.shareView?.releaseLoadDialog()
        super.dismiss()
    }

    override fun show() {
        // Share data for non-HOT_TOPIC types is set again after the base show() runs.
        super.show()
        if (qrType != ShareView.QrType.HOT_TOPIC.ordinal) {
            binding.shareView.setShareData(uid, xid, name, qrType, qrText, avatar, headImage,
                topicId)
        }
    }

    override fun createBinding(): DialogBottomShareBinding {
        return DialogBottomShareBinding.inflate(layoutInflater)
    }

}
