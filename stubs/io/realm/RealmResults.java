// Stand-in for Realm Java's io.realm.RealmResults: a read-only live list over a query on the
// in-memory store (RealmStore). Each read runs the query again, so deletes and new objects show at
// once; iterating walks a snapshot, so objects may be deleted inside a loop over the results.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final RealmQuery<E> query;

    RealmResults(RealmStore store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.rows().get(location);
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(query.rows()).iterator();
    }

    public E first() {
        List<E> rows = query.rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public RealmResults<E> sort(String fieldName) {
        return query.copy().sort(fieldName).findAll();
    }

    /** Deletes every object in the results (a write transaction is needed); true if any was. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        List<E> rows = query.rows();
        for (E object : rows) {
            store.delete((RealmObject) object);
        }
        return !rows.isEmpty();
    }
}
