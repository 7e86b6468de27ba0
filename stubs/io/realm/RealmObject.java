// Stand-in for Realm Java's io.realm.RealmObject, the base of the app's models. An object is
// "managed" while the in-memory store (RealmStore) holds it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store that holds this object, or null while it is unmanaged or deleted. */
    transient RealmStore realmStore;

    /** Deletes this stored object; links to it are cleared. Needs a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("This object is not stored in Realm, or was deleted.");
        }
        realmStore.delete(this);
    }
}
