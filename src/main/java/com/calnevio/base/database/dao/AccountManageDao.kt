package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.calnevio.base.database.entity.AccountManageTable

@Dao
interface AccountManageDao: BaseDao<AccountManageTable> {

    /**
     * The return type is non-null, so an unknown uid gives callers no null to test.
     */
    @Query(" SELECT * FROM account_manage WHERE uid = :uid")
    suspend fun findAccount(uid: Long): AccountManageTable

    /**
     * The comparison is strict: an account whose lastLoginTm equals tmBefore is not listed.
     */
    @Query("SELECT * FROM account_manage WHERE lastLoginTm < :tmBefore")
    suspend fun listAccountsLoggedInBefore(tmBefore: Long): List<AccountManageTable>

    @Query("SELECT * FROM account_manage ORDER BY lastLoginTm DESC LIMIT :limit")
    suspend fun getRecentAccounts(limit: Int): List<AccountManageTable>
}
