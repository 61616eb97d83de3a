// Stand-in for Realm Java's io.realm.annotations.PrimaryKey (Realm Java runs on native code, not served here).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Kept at run time here, since the in-memory Realm finds the key field by reflection. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
