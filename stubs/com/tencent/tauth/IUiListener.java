package com.tencent.tauth;

/** Stand-in for the QQ open SDK (not served): the result of a share or login call. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
