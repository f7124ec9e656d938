/*
 * Room queries over the account_manage table: one account by uid, accounts whose lastLoginTm is
 * before a cut-off, and the most recently logged-in accounts. Writes come from the inherited
 * BaseDao methods.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.calnevio.base.database.entity.AccountManageTable

@Dao
interface AccountManageDao: BaseDao<AccountManageTable> {

    /**
     * Null when no account with this uid is stored.
     */
    @Query(" SELECT * FROM account_manage WHERE uid = :uid")
    suspend fun getAccountByUid(uid: Long): AccountManageTable?

    @Query("SELECT * FROM account_manage WHERE lastLoginTm < :tmBefore")
    suspend fun getAccountsLoggedInBefore(tmBefore: Long): List<AccountManageTable>

    /**
     * The newest logins come first. With limit 3 and lastLoginTm values 5, 9, 7 and 2, the result
     * is 9, 7, 5.
     */
    @Query("SELECT * FROM account_manage ORDER BY lastLoginTm DESC LIMIT :limit")
    suspend fun loadRecentAccounts(limit: Int): List<AccountManageTable>
}
