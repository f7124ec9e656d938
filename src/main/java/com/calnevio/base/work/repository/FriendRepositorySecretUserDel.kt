/*
 * Wraps a chum removal request in a suspend lambda, so nothing is sent to the server until a
 * caller invokes it.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbChum
import retrofit2.Response

internal  fun secretUserDel(build: PbChum.ChumRemoveQuery) : suspend () -> Response<PbChum.ChumRemoveQueryResponse> {
  return {
    val service = BatRetrofitClient.instance.getService()
    service.removeChum(build.toRequestBody())
  }
}
