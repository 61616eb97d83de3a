// Stand-in for Crashlytics (Fabric kit; the Fabric repository is gone): a kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
}
