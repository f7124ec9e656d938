/*
 * Generic event holder pairing a string tag with an optional payload of any type.
 */
package com.calnevio.base.model.bean.serialize;

import org.jetbrains.annotations.NotNull;

public class BaseEventBean<T> {

    /**
     * The no-argument constructor keeps this empty tag, and the data stays null until it is set.
     */
    protected String tag = "";
    protected T data;

    public BaseEventBean(@NotNull String tag) {
        this.tag = tag;
    }

    public T getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BaseEventBean(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public BaseEventBean() {
    }
}
