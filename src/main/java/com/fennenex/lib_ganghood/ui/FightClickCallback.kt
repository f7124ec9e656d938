/*
 * On a successful fight request, plays the sound chosen from the used skill's isfly flag and
 * weapon. Failures play nothing.
 */
package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.utils.SoundPoolUtils

/**
 * 战斗请求回调，成功后播放技能音效
 */
internal class FightClickCallback : MsgResCallBack {
    override fun requestSuccess(res: Hall.msgRes) {
        // getFightSoundId maps isfly and weapon to a sound id, and play is then called on the same
        // SoundPoolUtils instance.
        SoundPoolUtils.getInstance().play(
            SoundPoolUtils.getInstance().getFightSoundId(
                res.useskill.isfly,
                res.useskill.weapon
            )
        )
    }

    override fun requestFailed(message: String) {

    }
}
