/*
 * Binds a received voice message into the other-side voice row, under view type 3. The sender's
 * tag, state label and name color all come from the user's ext data, and the time is formatted by
 * TimeFormatUtil from the message time. The duration label shows the sender's name in a state
 * color, followed by the duration. Tapping the row hands the message and its icon to
 * JhAudioHandler, behind a per-view debounce that keeps quick repeat taps from triggering it
 * again.
 */
package com.fennenex.lib_ganghood.conversation.nadapter

import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.tools.TimeFormatUtil
import com.fennenex.lib_ganghood.widget.LifeTagView
import com.fennenex.lib_ganghood.widget.MsgHeaderView
import com.fennenex.lib_ganghood.widget.audio.JhAudioHandler
import com.fennenex.lib_ganghood.widget.skin.SkinManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VoiceMessageReceivedProvider : BaseItemProvider<NMessageContent>() {

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_others_voice_layout

    override fun convert(helper: BaseViewHolder, item: NMessageContent) {
        val voiceIcon = helper.getView<AppCompatImageView>(R.id.voiceIcon)
        val clRoot = helper.getView<ConstraintLayout>(R.id.clRoot)
        val headView = helper.getView<MsgHeaderView>(R.id.headView)
        val mLifeTagView = helper.getView<LifeTagView>(R.id.mLifeTagView)
        val mStateView = helper.getView<AppCompatTextView>(R.id.mStateView)
        val messageTimeTv = helper.getView<AppCompatTextView>(R.id.time_tv)
        val durationTv = helper.getView<AppCompatTextView>(R.id.durationTv)

        headView.setUserInfo(item.userInfo)
        val ext = item.userInfo?.ext
        // justice chooses the name color below; it is null when either userInfo or ext is missing.
        val justice = ext?.justice
        mLifeTagView.setPercentAndText(item.userInfo?.ext)

        val buffs = item.userInfo?.ext?.buffs
        // Shown only when the user's buffs are non-null and non-empty; the text is assigned in
        // every case.
        mStateView.isVisible = !buffs.isNullOrEmpty()
        mStateView.text = item.userInfo?.ext?.buffs
        messageTimeTv.text = TimeFormatUtil.formatRelativeTime(item.time)

        // Builds one span: the sender name in bold, colored by getColorForState with black as the
        // passed default, then the duration with a double-prime mark. A null name with duration 12
        // gives an empty bold part and "12″".
        SpanUtils.with(durationTv).append(item.userInfo?.showName ?: "").setBold()
            .setForegroundColor(
                ColorUtils.getColor(
                    UserConfig.getColorForState(
                        justice,
                        R.color.black
                    )
                )
            ).append("${item.voiceDuration}″").create()

        // Runs before the listener is attached, on the row root that receives the taps.
        forbidAccessibility(clRoot)
        // The stored time changes only on accepted taps. If the last accepted tap was at 1000 ms,
        // a tap at 1500 is dropped, while one at 1900 (900 ms later) goes through and becomes the
        // new reference.
        clRoot.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A Checkable root passes regardless of the interval.
            if (currentTimeMillis - getLastClickTime(clRoot) > 800L || clRoot is Checkable) {
                setLastClickTime(clRoot, currentTimeMillis)
                JhAudioHandler.onVoiceClick(item, voiceIcon)
            }
        }

        // Applied after every text, visibility and listener on the row is set.
        SkinManager.applySkin(helper.itemView)
    }
}
