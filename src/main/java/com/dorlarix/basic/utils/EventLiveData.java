/*
 * MutableLiveData whose postValue forwards to LiveDataUtils.setValueOnMain with this instance, in
 * place of the inherited posting.
 */
package com.dorlarix.basic.utils;

import androidx.lifecycle.MutableLiveData;

public final class EventLiveData<T> extends MutableLiveData<T> {
    @Override
    public void postValue(final T value) {
        LiveDataUtils.INSTANCE.setValueOnMain(this, value);
    }
}
