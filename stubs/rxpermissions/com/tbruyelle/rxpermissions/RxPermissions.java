// Stand-in for RxPermissions, RxJava 1 flavour (com.tbruyelle.rxpermissions, not served here).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import rx.Observable;

/**
 * Answers permission requests from the permission state the system reports for the activity: each
 * subscription to request(...) emits once whether every named permission is granted, then completes.
 * No dialog is shown here, so a permission that is not granted yet is reported as refused.
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * With no permission named this emits true, while the real RxPermissions throws
     * IllegalArgumentException and demands at least one.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
