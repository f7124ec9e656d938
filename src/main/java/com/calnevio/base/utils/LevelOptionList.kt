/*
 * A list of 101 level options with values 0 through 100, each labelled with a formatted level
 * string.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.R
import com.dorlarix.basic.bean.StringOption

class LevelOptionList : ArrayList<StringOption>() {
    init {
        for (i in 0 until 101) {
            add(StringOption(i,UiUtil.getFormattedString(R.string.level_num,i)))
        }
    }
}
