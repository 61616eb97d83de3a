/*
 * Counts live activities, adding one on each creation and taking one away on each destruction,
 * through lifecycle callbacks the application registers on itself in onCreate before calling the
 * subclass's setUp. When the count falls back to zero, the subclass hook onAllActivitiesClosed
 * runs and the finish-on-resume flag is cleared. While that flag is set, any activity that resumes
 * is finished at once.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

public abstract class ActivityTrackingApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Created-minus-destroyed count, kept protected so subclasses can read it.
     */
    protected int activityCount = 0;
    private boolean finishOnResume = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
        // Only the last destruction fires the hook: with two activities open, the count goes 2 to
        // 1 with no call, then 1 to 0 with one.
        if (activityCount == 0) {
            onAllActivitiesClosed();
            finishOnResume = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (finishOnResume)
            activity.finish();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here, before any activity exists, lets the counter see every creation.
        registerActivityLifecycleCallbacks(this);

        setUp();

    }

    public abstract void onAllActivitiesClosed();

    public abstract void setUp();

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
