/*
 * Parses the hit notification's gameCenter field as a PbGame.GameCenter and opens the bat game
 * with it.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.im.PbGame
import com.dorlarix.im.PbHitNotify

    /**
     * 搓拳
     */
    internal fun openHitGameCenter(hitNotify: PbHitNotify.HitNotify) {
        ArouterUtils.openBatGame(PbGame.GameCenter.parseFrom(hitNotify.gameCenter))
    }
