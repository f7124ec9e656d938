/*
 * Binds a sent voice message into the own-side voice row, under view type 2. It matches the
 * received voice provider except that the duration label holds only the duration, with no sender
 * name or state color. Tapping the row goes through the same 800 ms per-view debounce before
 * JhAudioHandler receives the message and this row's voice icon. The skin is applied to the row
 * last.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.MsgHeaderView
import com.fennenex.lib_ganghood.widget.audio.JhAudioHandler
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VoiceMessageSentProvider : BaseItemProvider<NMessageContent>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_myself_voice_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val voiceIcon = helper.getView<AppCompatImageView>(R.id.voiceIcon)
        val clRoot = helper.getView<ConstraintLayout>(R.id.clRoot)
        val headView = helper.getView<MsgHeaderView>(R.id.headView)
        val mLifeTagView = helper.getView<LifeTagView>(R.id.mLifeTagView)
        val mStateView = helper.getView<AppCompatTextView>(R.id.mStateView)
        val messageTimeTv = helper.getView<AppCompatTextView>(R.id.time_tv)
        val durationTv = helper.getView<AppCompatTextView>(R.id.durationTv)

        headView.setUserInfo(item.userInfo)
        mLifeTagView.setPercentAndText(item.userInfo?.ext)
        val buffs = item.userInfo?.ext?.buffs
        // Visibility follows the user's ext buffs rather than the message-level buffs used by the
        // text providers, and hides for null or empty.
        mStateView.isVisible = !buffs.isNullOrEmpty()
        mStateView.text = item.userInfo?.ext?.buffs
        messageTimeTv.text = TimeFormatUtil.formatRelativeTime(item.time)
        // Plain text with a double-prime mark, so a voiceDuration of 7 shows "7″".
        durationTv.text = "${item.voiceDuration}″"

        forbidAccessibility(clRoot)
        clRoot.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // Only an accepted tap records its time, so the 800 ms window counts from the last tap
            // that reached JhAudioHandler, not from the last tap made.
            if (currentTimeMillis - getLastClickTime(clRoot) > 800L || clRoot is Checkable) {
                setLastClickTime(clRoot, currentTimeMillis)
                JhAudioHandler.onVoiceClick(item, voiceIcon)
            }
        }

        SkinManager.applySkin(helper.itemView)
    }
}
