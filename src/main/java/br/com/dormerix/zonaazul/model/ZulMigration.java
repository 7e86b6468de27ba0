/*
 * The empty migrate body leaves the schema as it is for every oldVersion and newVersion pair that
 * Realm passes.
 */
package br.com.dormerix.zonaazul.model;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Schema migration handed to Realm in App.onCreate (schema version 51). The store starts at the
 * current version, so there is no older schema to step up from.
 */
public final class ZulMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
