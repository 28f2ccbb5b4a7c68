// Stand-in for the QQ open SDK (com.tencent.tauth), as on a device without QQ: shares end in onError.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
