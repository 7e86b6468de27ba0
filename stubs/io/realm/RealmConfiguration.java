// Stand-in for Realm Java's io.realm.RealmConfiguration. Each built configuration owns one
// in-memory store (RealmStore): nothing is written to a file, and a new configuration starts empty.
package io.realm;

public class RealmConfiguration {
    /**
     * Two configurations built alike still get separate, empty stores, unlike the real library,
     * where configurations with the same file path open the same data.
     */
    final RealmStore store = new RealmStore();
    final long schemaVersion;
    final RealmMigration migration;

    RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        /** Writes are always allowed on the UI thread by this store; the flag is accepted as given. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
