// Stand-in for the Facebook SDK's FacebookCallback: the result of a login (the stand-in LoginButton only ever reports onCancel).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
