// Stand-in for Realm Java's io.realm.RealmModel (Realm Java runs on native code, not served here).
package io.realm;

public interface RealmModel {
}
