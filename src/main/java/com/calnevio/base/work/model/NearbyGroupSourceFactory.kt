/*
 * Supplies a factory a Pager can call to get a new NearbyGroupPagingSource, built from the view
 * model's search repository and the fixed coordinates, name and address.
 */
package com.calnevio.base.work.model

import androidx.paging.PagingSource
import com.calnevio.base.paging.NearbyGroupPagingSource
import com.calnevio.base.work.bean.GroupSearch

internal class NearbyGroupSourceFactory(
    private val model: UserSearchViewModel,
    private val lat: Double,
    private val lon: Double,
    private val name: String,
    private val addr: String
) : () -> PagingSource<Int, GroupSearch> {

    override fun invoke(): PagingSource<Int, GroupSearch> =
        NearbyGroupPagingSource(model.mUserSearchRep, lat, lon, name, addr)

}
