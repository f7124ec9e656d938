/*
 * Declares a Retrofit call that posts an OkHttp request body to the event upload endpoint and
 * returns a Call yielding an UploadResponse.
 */
package com.calnevio.data.hawkeye.http;

import androidx.annotation.WorkerThread;

import com.calnevio.data.hawkeye.data.UploadResponse;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {

    @POST("/api/event/add/v2")
    @WorkerThread
    @NotNull
    Call<UploadResponse> uploadEvent(@Body @NotNull RequestBody body);
}
