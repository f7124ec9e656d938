/*
 * Describes one extra menu entry by id, icon theme attribute and name string, with mutable
 * showPoint and enabled flags.
 */
package com.calnevio.conversation.view.components.conversation

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

data class ExtraMenu(
    val id: Int,
    @AttrRes val icon: Int,
    @StringRes val name: Int,
    var showPoint: Boolean = false,
    var enabled: Boolean = true
)
