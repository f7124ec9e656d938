/*
 * Wraps a UserTable so a pinyin index list sorts it by showNameId.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

data class FriendsLabelsBean(val userDb: UserTable) : BaseIndexPinyinBean() {

    override fun getTarget(): String? {
        return userDb.showNameId
    }
}
