package com.dorlarix.basic.utils

import androidx.lifecycle.MutableLiveData

//设置LiveData的值 不管是不是在主ui线程内
fun <T> MutableLiveData<T>.postLiveDataValue(value: T){
    // Sets the value immediately on the main thread, otherwise posts it to the main looper.
    LiveDataUtils.setValueOnMain(this, value)
}

/** The same as [postLiveDataValue], with the LiveData as the first argument. */
@JvmName("postLiveDataValueTo")
fun <T> postLiveDataValue(liveData: MutableLiveData<T>, value: T) = liveData.postLiveDataValue(value)

/** The same as [postLiveDataValue]. */
fun <T> MutableLiveData<T>.postValueOnLive(value: T) = postLiveDataValue(value)

/** The same as [postLiveDataValue]: set on the main thread, posted otherwise. */
fun <T> MutableLiveData<T>.setOrPostValue(value: T) = postLiveDataValue(value)

/** The same as [postLiveDataValue], written `liveData postData value`. */
infix fun <T> MutableLiveData<T>.postData(value: T) = postLiveDataValue(value)
