// Stand-in for Realm Java's io.realm.RealmObject (Realm Java runs on native code, not served here).
package io.realm;

public abstract class RealmObject implements RealmModel {
}
