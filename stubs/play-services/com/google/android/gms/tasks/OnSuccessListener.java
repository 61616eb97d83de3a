// Stand-in for play-services-tasks' OnSuccessListener (the library is replaced by a small stand-in Task).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
