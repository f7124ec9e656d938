/*
 * Lets a caller set an OnOperateEvent listener, a type that combines the empty OnOperateListener
 * with OnOperateLayoutClientListener's single onLayoutOperated callback.
 */
package com.calnevio.base.ifeatures;

import org.jetbrains.annotations.NotNull;

public interface OperateLayoutEvent {
    void setOnOperateEvent(@NotNull OnOperateEvent listener);
    
    interface OnOperateEvent extends OnOperateListener, OnOperateLayoutClientListener {
    
    }
    
    interface OnOperateLayoutClientListener {
        void onLayoutOperated();
    }
    
    interface OnOperateListener {
    
    }
}
