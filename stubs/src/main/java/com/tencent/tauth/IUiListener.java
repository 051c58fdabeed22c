// Stand-in for QQ Connect (com.tencent.tauth): the answer to a request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
