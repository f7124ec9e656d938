/*
 * Loads reminder schedule rows from the local database on an IO coroutine and drops expired rows.
 * Each remaining row gets an avatar URL and display name from the user or group cache, chosen by
 * its Mid kind. The results replace the contents of tasks, and only their count is posted to the
 * LiveData, so observers read tasks after a count arrives.
 */
package com.calnevio.conversation.ui.model

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.RemindScheduleTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.bean.RemindTaskData
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.postLiveDataValue

class RemindTaskViewModel : BaseViewModel() {

    /**
     * Created lazily on the first getAllTasksLiveData call.
     */
    val allTasksLiveData: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData<Int>() }

    val tasks = mutableListOf<RemindTaskData>()

    /**
     * Marked for a worker thread because each row triggers a synchronous user or group cache
     * lookup.
     */
    @WorkerThread
    private fun buildTaskList(list:List<RemindScheduleTable>) :List<RemindTaskData>{
        if (list.isEmpty()) return emptyList()
        val result = mutableListOf<RemindTaskData>()
        list.forEach {
            if(it.isExpired().not()) {
                val mid = Mid.of(it.mid)
                val remark: String
                val avatar: String
                // Rows whose Mid is neither kind are still kept, with an empty avatar and remark.
                if (mid.isIdType1) {
                    val uid = ConversationHelper.getChatId(mid)
                    val user = UserCache.getUserSync(uid)
                    // An avatar path is resolved only when it is non-empty, so a missing user or
                    // avatar yields "".
                    val getUrl = (user?.avatar.isNullOrEmpty().not())
                    avatar = if (getUrl) FileApiUtil.resolvePathUrl(user?.avatar ?: "") else ""
                    remark = user?.showName ?: ""
                } else if (mid.isIdType3) {
                    val group = GroupCache.getFromDisk(mid.tid)
                    val getUrl = group?.groupAvatar.isNullOrEmpty().not()
                    avatar = if (getUrl) FileApiUtil.resolvePathUrl(group?.groupAvatar ?: "") else ""
                    remark = group?.groupName ?: ""
                } else {
                    remark = ""
                    avatar = ""
                }
                result += RemindTaskData(it, avatar, remark,mid)
            }
        }
        return result
    }

    fun getAllTasksLiveData(): MutableLiveData<Int> = allTasksLiveData.value

    fun queryAllTasks() {
        launchOnIoTryCatchWithDefaults(
            {
                // A null DAO or a null list becomes empty, so tasks ends empty and 0 is posted.
                val all: List<RemindScheduleTable> =
                    Dao.getRemindScheduleDao()?.all ?: arrayListOf()
                // Clearing first keeps repeated queries from piling up duplicates.
                tasks.clear()
                if (all.isNotEmpty()) {
                    tasks.addAll(buildTaskList(all))
                }
                postLiveDataValue(getAllTasksLiveData(), tasks.size)
            }, {
                // On failure, whatever tasks holds at that point is posted, so observers still
                // receive a value.
                postLiveDataValue(getAllTasksLiveData(), tasks.size)
            })
    }


}
