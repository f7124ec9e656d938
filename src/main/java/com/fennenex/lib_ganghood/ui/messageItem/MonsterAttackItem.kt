/*
 * Declares the list binder for monster-attack rows. Its bean holds one text string, and it adds no
 * binding logic beyond what BaseBinder supplies.
 */
package com.fennenex.lib_ganghood.ui.messageItem

import com.fennenex.lib_ganghood.adapter.BaseBinder
import com.fennenex.lib_ganghood.databinding.ItemMsgMonsterAttackLayoutBinding

/**
 *
 * 怪物攻击消息
 *
 * **/
class MonsterAttackItem(ids: Int) :
    BaseBinder<MonsterAttackItem.MonsterAttackBean, ItemMsgMonsterAttackLayoutBinding>(ids) {

    data class MonsterAttackBean(var content: String)

}
