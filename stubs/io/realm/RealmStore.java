// Part of the Realm Java stand-in (not a Realm class): the in-memory store behind one
// RealmConfiguration, replacing the real engine's Android-only native database. It keeps the
// stored model objects per class, works on their declared fields by reflection (persisted =
// not static, transient or @Ignore), replaces by the @PrimaryKey field, copies linked objects in
// and out, serialises write transactions and undoes a cancelled one.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("unchecked")
final class RealmStore {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> undoTables;
    private Map<RealmObject, Object[]> undoValues;

    // ---- transactions ----

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        // Blocks while another thread writes, as the real engine does; then every stored object's
        // field values and list contents are saved for cancel, a cost that grows with the store.
        writeLock.lock();
        synchronized (this) {
            undoTables = new HashMap<>();
            undoValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                undoTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmObject object : table.getValue()) {
                    List<Field> fields = fields(object.getClass());
                    Object[] saved = new Object[fields.size() * 2];
                    for (int i = 0; i < fields.size(); i++) {
                        saved[2 * i] = get(fields.get(i), object);
                        if (saved[2 * i] instanceof RealmList) {
                            saved[2 * i + 1] = new ArrayList<>((RealmList<?>) saved[2 * i]);
                        }
                    }
                    undoValues.put(object, saved);
                }
            }
        }
    }

    /** Stores the unmanaged objects that managed ones were linked to during the transaction. */
    void commit() {
        checkInTransaction();
        try {
            synchronized (this) {
                Map<Object, Object> copies = new IdentityHashMap<>();
                for (List<RealmObject> table : new ArrayList<>(tables.values())) {
                    for (RealmObject object : new ArrayList<>(table)) {
                        for (Field field : fields(object.getClass())) {
                            Object value = get(field, object);
                            // Unmanaged objects put in managed links or lists are stored only here
                            // at commit, whereas a real managed setter copies them in at the
                            // moment of assignment.
                            if (value instanceof RealmObject && ((RealmObject) value).realmStore != this) {
                                set(field, object, copyIn(value, true, copies));
                            } else if (value instanceof RealmList) {
                                RealmList<Object> list = (RealmList<Object>) value;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i) instanceof RealmObject && ((RealmObject) list.get(i)).realmStore != this) {
                                        list.set(i, copyIn(list.get(i), true, copies));
                                    }
                                }
                            }
                        }
                    }
                }
                undoTables = null;
                undoValues = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    void cancel() {
        checkInTransaction();
        try {
            synchronized (this) {
                for (List<RealmObject> table : tables.values()) {
                    for (RealmObject object : table) {
                        object.realmStore = null;
                    }
                }
                tables = undoTables;
                for (Map.Entry<RealmObject, Object[]> entry : undoValues.entrySet()) {
                    RealmObject object = entry.getKey();
                    object.realmStore = this;
                    List<Field> fields = fields(object.getClass());
                    Object[] saved = entry.getValue();
                    for (int i = 0; i < fields.size(); i++) {
                        set(fields.get(i), object, saved[2 * i]);
                        if (saved[2 * i + 1] != null) {
                            RealmList<Object> list = (RealmList<Object>) saved[2 * i];
                            list.clear();
                            list.addAll((List<?>) saved[2 * i + 1]);
                        }
                    }
                }
                undoTables = null;
                undoValues = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    // ---- reads ----

    /** The stored objects of one class, in insertion order (a copy of the table). */
    synchronized <E> List<E> all(Class<E> clazz) {
        // Insertion order holds here, while the real engine promises no order for unsorted
        // results.
        List<RealmObject> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    // ---- writes ----

    /**
     * Stores a copy of an unmanaged object and of the unmanaged objects it links to, and returns
     * the stored copy (a stored object is returned as it is). An object whose primary key is
     * already stored updates the stored one in place when update is set, else it is an error.
     */
    synchronized <E> E copyIn(E object, boolean update, Map<Object, Object> copies) {
        RealmObject source = (RealmObject) object;
        if (source.realmStore == this) {
            // The stored instance itself is returned and shared by every query and handle, unlike
            // the real engine's separate managed proxies; its fields can be changed outside a
            // write transaction without the error a real managed object raises.
            return object;
        }
        Object done = copies.get(source);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = source.getClass();
        Field key = primaryKey(clazz);
        RealmObject target = null;
        if (key != null) {
            Object keyValue = get(key, source);
            for (RealmObject stored : tables.getOrDefault(clazz, new ArrayList<>())) {
                if (RealmQuery.same(get(key, stored), keyValue)) {
                    target = stored;
                    break;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + keyValue + " ('" + clazz.getSimpleName() + "')");
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = (RealmObject) newInstance(clazz);
            if (key != null) {
                set(key, target, get(key, source));
            }
            tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(target);
            target.realmStore = this;
        }
        copies.put(source, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, source);
            Object current = get(field, target);
            if (!isNew && value instanceof RealmList && current instanceof RealmList) {
                RealmList<Object> list = (RealmList<Object>) current;
                List<Object> items = new ArrayList<>((RealmList<?>) value);
                list.clear();
                for (Object item : items) {
                    list.add(in(item, update, copies));
                }
            } else {
                set(field, target, in(value, update, copies));
            }
        }
        return (E) target;
    }

    private Object in(Object value, boolean update, Map<Object, Object> copies) {
        if (value instanceof RealmObject) {
            return copyIn(value, update, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(in(item, update, copies));
            }
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    /** Removes a stored object; the links and list entries that pointed to it are cleared. */
    synchronized void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            table.removeIf(stored -> stored == object);
        }
        object.realmStore = null;
        for (List<RealmObject> stored : tables.values()) {
            for (RealmObject other : stored) {
                for (Field field : fields(other.getClass())) {
                    Object value = get(field, other);
                    if (value == object) {
                        set(field, other, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(item -> item == object);
                    }
                }
            }
        }
    }

    // ---- copies out ----

    /** A detached copy of an object and of the objects it links to (shared links stay shared). */
    static <E> E copyOut(E object, Map<Object, Object> copies) {
        if (!(object instanceof RealmObject)) {
            return object instanceof Date ? (E) new Date(((Date) object).getTime()) : object;
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Object copy = newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(copyOut(item, copies));
                }
                value = list;
            }
            set(field, copy, copyOut(value, copies));
        }
        return (E) copy;
    }

    // ---- reflection ----

    /** The persisted fields of a model class, from the class up to (not including) RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static boolean hasPrimaryKey(Class<?> clazz) {
        return primaryKey(clazz) != null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Realm model class needs a no-argument constructor: " + clazz.getName(), e);
        }
    }
}
