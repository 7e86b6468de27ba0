// Stand-in for Realm Java's io.realm.RealmQuery, over the in-memory store (RealmStore). Field
// names are the model's declared field names; "a.b" follows a link. Only the filters the app uses.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> filters;
    private String sortField;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this(store, clazz, new ArrayList<>(), null);
    }

    private RealmQuery(RealmStore store, Class<E> clazz, List<Predicate<Object>> filters, String sortField) {
        this.store = store;
        this.clazz = clazz;
        this.filters = filters;
        this.sortField = sortField;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        check(fieldName);
        // A value whose type does not suit the field matches nothing here, while the real query
        // rejects such a mismatch with an exception.
        filters.add(object -> same(value(object, fieldName), value));
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, Object value) {
        check(fieldName);
        filters.add(object -> {
            Object stored = value(object, fieldName);
            // Works on any Comparable, strings included, where the real greaterThan only has
            // overloads for numeric, date and similar ordered types.
            return stored != null && value != null && compare(stored, value) > 0;
        });
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        check(fieldName);
        filters.add(object -> value(object, fieldName) != null);
        return this;
    }

    /** Ascending by the field; nulls first. */
    public RealmQuery<E> sort(String fieldName) {
        check(fieldName);
        sortField = fieldName;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, copy());
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    RealmQuery<E> copy() {
        return new RealmQuery<>(store, clazz, new ArrayList<>(filters), sortField);
    }

    /** The stored objects that pass every filter, sorted if asked. */
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (E object : store.all(clazz)) {
            if (filters.stream().allMatch(filter -> filter.test(object))) {
                rows.add(object);
            }
        }
        if (sortField != null) {
            String field = sortField;
            rows.sort(Comparator.<E, Object>comparing(object -> value(object, field),
                    Comparator.nullsFirst(RealmQuery::compare)));
        }
        return rows;
    }

    /** Fails at once on a field name that the model class (or a linked class) does not have. */
    private void check(String path) {
        Class<?> type = clazz;
        for (String name : path.split("\\.")) {
            type = RealmStore.field(type, name).getType();
        }
    }

    private static Object value(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            Field field = RealmStore.field(object.getClass(), name);
            object = RealmStore.get(field, object);
        }
        return object;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
