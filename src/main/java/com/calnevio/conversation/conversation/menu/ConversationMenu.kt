/*
 * Turns a chosen conversation menu item back into an Option by comparing label text. fromMenuId
 * resolves a string resource id to text with UiUtil.getString2 and hands it to fromLabel.
 * fromLabel checks the label against each option's resolved string in order, so the first equal
 * branch wins and an unmatched label gives NONE.
 */
package com.calnevio.conversation.conversation.menu

import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

object ConversationMenu {
    /**
     * Goes through the text rather than comparing ids, so SPEAKER.menuId becomes its label and
     * maps back to SPEAKER.
     */
    fun fromMenuId(menuId: Int): Option{
        return fromLabel(UiUtil.getString2(menuId))
    }

    fun fromLabel(str: String): Option {
        // Every label is looked up again on each call, top to bottom, until one equals str.
        return when (str) {
            UiUtil.getString2(R.string.use_speaker_play) -> Option.SPEAKER
            UiUtil.getString2(R.string.use_earpiece_play) -> Option.EARPIECE
            UiUtil.getString2(R.string.copy) -> Option.COPY
            UiUtil.getString2(R.string.mute_play) -> Option.MUTE_PLAY
            UiUtil.getString2(R.string.reply) -> Option.REPLY
            UiUtil.getString2(R.string.forward) -> Option.FORWARD
            UiUtil.getString2(R.string.favorite) -> Option.FAVORITE
            UiUtil.getString2(R.string.recall) -> Option.RECALL
            UiUtil.getString2(R.string.delete) -> Option.DELETE
            UiUtil.getString2(R.string.accuse) -> Option.REPORT
            UiUtil.getString2(R.string.multiple_choice) -> Option.CHOICE
            UiUtil.getString2(R.string.message_sticky) -> Option.STICKY
            UiUtil.getString2(R.string.collection)-> Option.COLLECTION
            UiUtil.getString2(R.string.audio_notice2)-> Option.REMIND
            else -> Option.NONE
        }
    }

    /**
     * menuId is the label's string resource id and doubles as the match key. NONE holds 0 for both
     * values.
     */
    enum class Option(val menuId: Int, val iconId: Int) {
        NONE(0, 0),
        SPEAKER(R.string.use_speaker_play,R.mipmap.icon_bub_orators),
        EARPIECE(R.string.use_earpiece_play,R.mipmap.icon_bub_earp),
        COPY(R.string.copy, R.mipmap.icon_bub_copy),
        MUTE_PLAY(R.string.mute_play,R.mipmap.icon_bub_uplay),
        REPLY(R.string.reply, R.mipmap.icon_bub_reply),
        FORWARD(R.string.forward,R.mipmap.icon_bub_forw),
        FAVORITE(R.string.favorite,R.mipmap.icon_bub_adde),
        RECALL(R.string.recall,R.mipmap.icon_bub_revoke),
        DELETE(R.string.delete,R.mipmap.icon_bub_del),
        REPORT(R.string.accuse, R.mipmap.icon_bub_report),
        CHOICE(R.string.multiple_choice,R.mipmap.icon_bub_mucho),
        STICKY(R.string.message_sticky,R.mipmap.icon_bub_top),
        COLLECTION(R.string.collection,R.mipmap.icon_bub_fav),
        /**
         * Unlike the other entries, this icon comes from drawable rather than mipmap.
         */
        REMIND(R.string.audio_notice2,R.drawable.ic_remind),
        ;
    }
}
