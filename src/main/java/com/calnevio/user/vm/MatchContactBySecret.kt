/*
 * Counts friends per non-empty abs, writes each count into the secret table by updating or
 * inserting a row, then reads every stored secret back and posts them as ChatSecretListBean rows.
 * Null is posted instead when the input, the non-empty-abs users or the stored secrets are empty.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ChatSecretListTable
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.bean.serialize.ChatSecretListBean
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 匹配联系人
 *
 * userList 联系人列表
 */
suspend fun UserInfoSettingVM.matchContactBySecretWork(userList: List<UserTable>?) {
    if (null == userList || userList.isEmpty()) {
        this.secretListLiveData.postValue(null)
        return
    }
    //1.先找出所有摘要非空的用户
    val filterList: MutableList<UserTable> = ArrayList<UserTable>()
    for (userTable: UserTable in userList) {
        if (!(userTable.abs.isEmpty())) {
            filterList.add(userTable)
        }
    }
    val targetMatchList: MutableList<UserTable> =
        if (filterList.isEmpty()) {
            this.secretListLiveData.postValue(null)
            return
        } else {
            filterList.toMutableList()
        }
    //去掉摘要重复的用户
    for (i:Int in targetMatchList.indices) {
        // The size is re-read on each pass because removals shrink the list, and j runs downward
        // so that removing index j never shifts entries not yet checked. For abs [a,b,a,a], i=0
        // removes indices 3 and 2, leaving [a,b], and the later values of i fail the bound check.
        val lastIndex = targetMatchList.size - 1
        if (i + 1 <= lastIndex) {
            val currentTarget: UserTable = targetMatchList[i]
            for (j in lastIndex downTo i + 1) {
                val chatUser: UserTable = targetMatchList[j]
                if (currentTarget.abs == chatUser.abs) {
                    targetMatchList.removeAt(j)
                }
            }
        }
    }
    //2. 相同摘要对应几个用户插入到摘要表里面

    for (target: UserTable in targetMatchList) {
        val tempList: List<UserTable>  =
            Dao.userDao?.getFriendsByAbs(target.abs) ?: mutableListOf()
        val table: ChatSecretListTable? = Dao.secretDao?.getByPassword(target.abs)
        if (null != table) {
            table.absnumn = tempList.size
            Dao.secretDao?.updateSuspend(table)
        } else {
            val secretTable = ChatSecretListTable(
                password = target.abs,
                absnumn = tempList.size
            )
            Dao.secretDao?.insertSuspend(secretTable)
        }
    }
    //3.查询所有暗号用于展示
    val resultList: List<ChatSecretListTable> =
        Dao.secretDao?.getAllSecrets() ?: return postLiveDataValue(this.secretListLiveData, null)
    if (resultList.isEmpty()) {
        postLiveDataValue(this.secretListLiveData, null)
        return
    }
    val targetSecretList: MutableList<ChatSecretListBean> = mutableListOf()
    //4.转换成对应的类
    for (chatSecretTable: ChatSecretListTable in resultList) {
        val tempList: List<UserTable>? =
            Dao.userDao?.getFriendsByAbs(chatSecretTable.password)
        val chatSecretBean =
            ChatSecretListBean(chatSecretTable.password, tempList?.size ?: 0)
        targetSecretList.add(chatSecretBean)
    }
    postLiveDataValue(this.secretListLiveData, targetSecretList)
}
