/*
 * Loads all announcements from the database on an IO coroutine into an in-memory list, sorts it
 * and reports the result through LiveData. systemLiveData gets true when rows were loaded and
 * false when the table is empty. A null announcement DAO, or any exception thrown while loading,
 * posts ViewError -19004 to errorLiveData instead. Because postValue is used, observers see each
 * result later on the main thread.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.utils.SortUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError

class SystemViewModel : BaseViewModel() {
    val systemLiveData by lazy { MutableLiveData<Boolean>() }

    val systemDatas: MutableList<AnnouncementTable> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { mutableListOf() }

    fun getSystemNoticeDataByDb() {
        launchOnIoTryCatchWithDefaults({
            // Cleared before the query so repeated calls replace the previous rows rather than
            // append to them.
            systemDatas.clear()
            val data = Dao.announcementDao?.getAllAnnouncements()
            if (data != null) {
                if (data.isNotEmpty()) {
                    systemDatas.addAll(data)
                    SortUtils.instance.sortAnnouncements(systemDatas)
                    systemLiveData.postValue(true)
                } else {
                    systemLiveData.postValue(false)
                }
            } else errorLiveData.postValue(
                ViewError(-19004)
            )
        }, {
            errorLiveData.postValue(
                ViewError(-19004)
            )
        })
    }
}
