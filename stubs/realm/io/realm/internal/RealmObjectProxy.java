// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (Realm Java runs on native code, not served here).
package io.realm.internal;

/** Implemented by Realm's generated proxies only; the in-memory stand-in keeps plain model instances. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
