/*
 * Maps quality levels 2 to 5 to color resources; any other level gets black.
 */
package com.fennenex.lib_ganghood.widget

import com.fennenex.lib_ganghood.R

object QualityColor {

    fun colorForQuality(mQuality: Int) = when(mQuality){
        2 -> R.color.color_188000
        3-> R.color.color_007EFF
        4-> R.color.color_D464FF
        5-> R.color.color_E4B93F
        else-> R.color.black
    }

}
