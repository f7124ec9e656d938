/*
 * Guide click listener that passes its guidance item's id to NetApiGame.clickGuidance.
 */
package com.fennenex.lib_ganghood.ui.model

import android.view.View

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.widget.guide.AtViewClickListener

class TaskGuideClickListener5(private val guidanceItem: Hall.guidanceitem): AtViewClickListener {

    override fun onViewClick(view: View) {
        // The request depends only on guidanceItem.id; the view argument and any click timing are
        // ignored.
        NetApiGame.getInstance().clickGuidance(guidanceItem.id, null)
    }
}
