// Stand-in for Huawei's OnCompleteListener (HMS tasks, not served).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
