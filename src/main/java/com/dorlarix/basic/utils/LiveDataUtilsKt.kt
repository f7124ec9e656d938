package com.dorlarix.basic.utils

import androidx.lifecycle.MutableLiveData

//设置LiveData的值 不管是不是在主ui线程内
fun <T> MutableLiveData<T>.postValue(value: T){
    // Sets the value immediately on the main thread, otherwise posts it to the main looper.
    LiveDataUtils.setValueOnMain(this, value)
}
