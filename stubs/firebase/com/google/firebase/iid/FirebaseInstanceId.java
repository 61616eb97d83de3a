// Stand-in for firebase-iid's FirebaseInstanceId: the instance id service is not here, so getInstanceId fails as the real one does without it (MISSING_INSTANCEID_SERVICE) and there is no id to delete.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }

    public void deleteInstanceId() throws IOException {
    }
}
