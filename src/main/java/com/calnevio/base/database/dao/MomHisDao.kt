package com.calnevio.base.database.dao

import androidx.room.Dao
import com.calnevio.base.database.entity.MomSearchHisTable

@Dao
interface MomHisDao : BaseDao<MomSearchHisTable> {
}
