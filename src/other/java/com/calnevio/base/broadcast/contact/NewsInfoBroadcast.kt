/*
 * Listener contract that is told about any number of changed NewsInfoTable rows.
 */
package com.calnevio.base.broadcast.contact

import com.calnevio.base.database.entity.NewsInfoTable

interface NewsInfoBroadcast {

    fun onNewsChanged(vararg news: NewsInfoTable)
}
