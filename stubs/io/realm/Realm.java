// Stand-in for Realm Java's io.realm.Realm (io.realm:realm-android-library, whose engine is an
// Android-only native library). An instance is a handle on the in-memory store (RealmStore) of the
// default configuration; write transactions are serialised across threads and a cancelled or
// failed one is undone.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Sets up the default configuration unless one is already set. */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Gives a new handle on every call, while the real library hands out a reference-counted
        // instance cached per thread; all handles share the configuration's one store.
        return new Realm(defaultConfiguration.store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancel();
    }

    /** Runs the transaction and commits it; if it throws, its changes are undone and it rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a copy of the object (and of the objects it links to); its primary key must be new. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copyIn(object, false);
    }

    /** Stores a copy of the object, replacing the stored one that has the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        if (object != null && !RealmStore.hasPrimaryKey(object.getClass())) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copyIn(object, true);
    }

    private <E extends RealmModel> E copyIn(E object, boolean update) {
        checkOpen();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyIn(object, update, new IdentityHashMap<>());
    }

    /** A detached copy: later changes to it do not reach the store, nor the other way round. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        // Copies any object, managed or not, while the real method rejects an unmanaged or deleted
        // one.
        return RealmStore.copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(RealmStore.copyOut(object, copies));
        }
        return list;
    }

    @Override
    public void close() {
        // Closes only this handle and never the store; the real close lowers the thread's
        // reference count instead.
        closed = true;
    }

    private void checkOpen() {
        // Unlike the real Realm, which throws when used from a thread other than the one that
        // opened it, no thread is checked here.
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
