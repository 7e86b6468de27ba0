// Stand-in for Realm Java's io.realm.DynamicRealm: only the parameter type of
// RealmMigration.migrate, which the in-memory store never calls (see RealmMigration).
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
