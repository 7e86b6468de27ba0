// Stand-in for Realm Java's io.realm.annotations.PrimaryKey (the real engine is an Android-only
// native library). Kept at run time so the in-memory store (io.realm.RealmStore) finds the key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
