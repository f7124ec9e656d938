/*
 * Supports the account-management screen by building the list of locally saved accounts and
 * deleting single accounts. Database work runs in IO coroutines, and results are reported through
 * LiveData. obtainManageAccounts joins recent account rows with cached user records, puts the
 * signed-in account first, removes unusable and older rows, and posts the list. deleteAccount
 * removes one row. For the signed-in account it logs out; for any other account it posts the
 * removed bean so the list can drop it.
 */
package com.calnevio.user.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.AccountManageBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.DbRoom
import com.calnevio.base.database.entity.AccountManageTable
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class AccountManageVM : BaseViewModel() {
    /**
     * This caps how many recent account rows are loaded. The last loaded row also sets the cutoff
     * for removing older rows.
     */
    private val pageSize = 6

    private val ldAccounts by lazy { MutableLiveData<List<AccountManageBean>>() }

    //删除
    private val ldDelete by lazy { MutableLiveData<AccountManageBean>() }

    //根据uid列表构建账号列表
    //用户uid-->AccountManage-->UserTable-->AccountManageBean
    fun obtainManageAccounts() {
        launchOnIoTryCatchWithDefaults({
            val accounts = Dao.getAccountManageDao().loadRecentAccounts(getPageSize())
            if (accounts.isNullOrEmpty()) {
                ldAccounts.postValue(emptyList())
                return@launchOnIoTryCatchWithDefaults
            }
            val uids = accounts.map { it.uid }
            // Users are fetched in one batch and then looked up per account by uid.
            val users = UserCache.gets(uids)

            val needDeleteAccounts = mutableListOf<AccountManageTable>()
            val accountManageBeans = mutableListOf<AccountManageBean>()
            //用户列表中优先选择登录用户
            var logginAccountManageBean: AccountManageBean? = null

            accounts.forEach { account ->
                val userTable = users[account.uid]
                if (userTable == null || TextUtils.isEmpty(account.token)) {
                    //容错效果,某此账号用户表没有找到或者token被清空了
                    needDeleteAccounts.add(account)
                } else {
                    val bean = AccountManageBean(userTable, account)
                    // If several rows match the signed-in uid, only the last one seen is kept.
                    if (userTable.uid == SpUserHelper.getUid()) {
                        logginAccountManageBean = bean
                    } else {
                        accountManageBeans.add(bean)
                    }
                }
            }
            // Other accounts keep the order in which the DAO returned them.
            logginAccountManageBean?.let { accountManageBeans.add(0, it) }
            if (needDeleteAccounts.isNotEmpty()) {
                //清除非法的账号
                Dao.getAccountManageDao().deleteAllSuspend(needDeleteAccounts)
            }
            //把过期的数据直接清除了
            val latestTm = accounts.last().lastLoginTm
            // The last loaded row's lastLoginTm is the cutoff. For example, with 6 rows loaded,
            // whatever getAccountsLoggedInBefore returns for the 6th row's time is deleted.
            val illegalAccounts =
                Dao.getAccountManageDao().getAccountsLoggedInBefore(latestTm)
            if (!illegalAccounts.isNullOrEmpty()) {
                Dao.getAccountManageDao().deleteAllSuspend(illegalAccounts)
            }
            // Rows deleted above are already left out of this list. The list can be empty when
            // every loaded row was unusable.
            ldAccounts.postValue(accountManageBeans)
        },{
            handleException(it)
        })
    }


    /**
     * @param delAccount 待删除的账号
     * @param withRecord 是否要根据用户的uid删除对应的连接记录
     * */
    fun deleteAccount(delAccount: AccountManageBean, withRecord: Boolean) {
        launchOnIoTryCatchWithDefaults({
            val accountManageDao = Dao.getAccountManageDao()
            accountManageDao.deleteSuspend(delAccount.account)
            //如果正好是要删除当前登陆账号,退出登录即可
            //其他则直接本地删除即可
            if (delAccount.account.uid == SpUserHelper.getUid()) {
                switchMainThread {
                    UserHelper.logout()
                }
            } else {
                // Nothing is posted for the signed-in account, so the screen learns about that
                // case only through logout.
                ldDelete.postValue(delAccount)
            }

            // This runs whichever branch was taken above. The file name comes from
            // DbRoom.getDatabaseName for that uid.
            if (withRecord) {
                val context = UiUtil.instance.getAppContext()
                //删除该uid对应的数据库文件
                val dbFile =
                    context.getDatabasePath(DbRoom.getDatabaseName(delAccount.account.uid))
                if (dbFile.exists()) {
                    dbFile.delete()
                }

            }

        },{
            // Failures are reported here with code -10000 and the exception message, instead of
            // going through handleException.
            errorLiveData.postValue(ViewError(-10000, "${it.message}"))
        })
    }

    fun getAccountsLiveData(): MutableLiveData<List<AccountManageBean>> {
        return ldAccounts
    }

    fun getPageSize() = pageSize
    fun getDeleteLiveData(): MutableLiveData<AccountManageBean> {
        return ldDelete
    }
}
