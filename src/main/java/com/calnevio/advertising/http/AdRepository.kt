/*
 * Sends ad requests and ad report pings through the shared AdRetrofitClient service. fetchAd
 * parses the given key string as a JSON object, adds the device user agent and posts it to
 * AdConstance.sspUrl synchronously, returning the parsed reply. reportHYBack fetches a callback
 * URL in the background and only logs the outcome together with the tag.
 */
package com.calnevio.advertising.http

import androidx.annotation.WorkerThread
import com.calnevio.advertising.AdConstance
import com.calnevio.advertising.entity.HYAdResponse
import com.calnevio.advertising.utils.AdTools
import com.calnevio.logger.LogUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdRepository {
    /**
     * UserAgent
     */
    private val userAgent: String by lazy {
        // Removes every pair of literal backslashes from the user agent. The value is computed on
        // first use and reused for every later request.
        AdTools.getUserAgent().replace("\\\\", "")
    }

    /**
     * execute() blocks the calling thread, which is why this needs a worker thread. A network
     * failure or a JSON parse failure of adKey throws, while a non-success HTTP status yields
     * null.
     */
    @WorkerThread
    @Throws(Exception::class)
    fun fetchAd(adKey: String): HYAdResponse? {
        // The request built by AdConstance.getRequest goes out with this device's user agent added.
        val body = JSONObject(adKey).put("ua", userAgent).toString().toRequestBody("application/json".toMediaType())
        return AdRetrofitClient.getApi().requestAd(AdConstance.sspUrl, body).execute().body()
    }

    /**
     * 上报hy广告
     */
    fun reportHYBack(backUrl: String, tag: String) {
        // The report runs asynchronously and its result is only logged, so callers never learn
        // whether it succeeded.
        AdRetrofitClient.getApi().fetchUrl(backUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    LogUtil.logError("hy广告上报成功 tag=$tag")
                } else {
                    LogUtil.logError("hy广告上报失败 code=${response.code()}  tag:$tag")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LogUtil.logError("hy广告上报失败 t=${t.message} tag=$tag")
            }
        })
    }
}
