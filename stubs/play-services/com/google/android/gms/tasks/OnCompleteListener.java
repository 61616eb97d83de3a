// Stand-in for play-services-tasks' OnCompleteListener (the library is replaced by a small stand-in Task).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
