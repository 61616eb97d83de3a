// Stand-in for firebase-iid's InstanceIdResult: the token of an instance id (the stand-in FirebaseInstanceId never has one).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
