/*
 * Retrofit interface with two calls: a POST of a prepared request body whose reply is parsed into
 * HYAdResponse, and a GET that returns the raw body of any absolute URL.
 */
package com.calnevio.advertising.http

import androidx.annotation.WorkerThread
import com.calnevio.advertising.entity.HYAdResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AdApi {

    @POST
    @WorkerThread
    fun requestAd(
        @Url url: String = "http://ssp.example/v2/app/?mid=MEDIA_ID",
        @Body body: RequestBody
    ): Call<HYAdResponse>


    /**
     * The body comes back unparsed, so the caller must read and close it.
     */
    @GET
    @WorkerThread
    fun fetchUrl(@Url url: String): Call<ResponseBody>

}
