/*
 * Opens the game center for a hit notification by parsing its gameCenter field as a
 * PbGame.GameCenter message.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.im.PbGame
import com.dorlarix.im.PbHitNotify

private fun processItemClickedAction(hit: PbHitNotify.HitNotify) {
    ArouterUtils.openGameCenter(PbGame.GameCenter.parseFrom(hit.gameCenter))
}
