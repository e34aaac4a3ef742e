// Stand-in for the DU ad platform's request callback.
package com.duapps.ad.base;

public interface RequestCallback<T> {
    void onStart();

    void onSuccess(int code, T data);

    void onFail(int code, String msg);
}
