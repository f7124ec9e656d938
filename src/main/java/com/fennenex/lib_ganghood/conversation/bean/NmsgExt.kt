/*
 * Holds character stats attached to a message and formats them into display strings for sect,
 * health percent, title and level.
 */
package com.fennenex.lib_ganghood.conversation.bean

import com.fennenex.lib_ganghood.UserConfig

data class NmsgExt(
    var type: Int =0,
    var sex: Int =0,
    var title: String ="",
    var sect: Int =0,
    var position: String ="",
    var buffs: String ="",
    var hp: Int = 0,
    var maxhp : Int = 0,
    var mp : Int = 0,
    var maxmp : Int = 0,
    var level : Int = 0,
    var state : Int = 0,
    var justice : Int = 0,
){

    val hpPercent: Float get() {
        // Float division: hp 30 of maxhp 120 gives 0.25; maxhp 0 gives NaN or Infinity instead of
        // throwing.
        return hp.toFloat()/maxhp
    }
    val identity: String get() {
        // The sect is looked up by its number as a string; 0.25 renders as "气血25%", prefixed by
        // "[title]" when the sect title is non-empty.
        return if(UserConfig.getUserSect(sect.toString()).title.isNotEmpty()){
            "[${UserConfig.getUserSect(sect.toString()).title}]气血${(hpPercent*100).toInt()}%"
        }else{
            "气血${(hpPercent*100).toInt()}%"
        }
    }


    val userTitle: String get() {
        return if(title.isNotEmpty()){
            "[$title]"
        }else{
            ""
        }
    }
    val level_2: String get() {
        // Non-positive levels show nothing; level 5 gives "Lv5".
        if(level<=0){
            return ""
        }
        return "Lv${level}"
    }
}
