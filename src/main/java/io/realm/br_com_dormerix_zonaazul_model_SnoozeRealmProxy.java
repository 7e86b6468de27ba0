/*
 * Maps the Snooze model onto a Realm table with two nullable columns: an integer primary key,
 * activationId, and a boolean, snoozed. Each proxy instance is bound to one row. It takes its
 * realm, row and column keys from a thread-local object context, which a caller sets just before
 * construction and clears right after. Accessors then read and write that row directly. The static
 * helpers turn JSON, unmanaged objects or iterators of objects into rows, and they look up an
 * existing row by primary key first. equals and hashCode identify a proxy by realm path, table and
 * row key, not by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Snooze;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import errors.ErrorReporter;

public class br_com_dormerix_zonaazul_model_SnoozeRealmProxy extends Snooze
        implements RealmObjectProxy, br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private SnoozeColumnInfo columnInfo;
    private ProxyState<Snooze> proxyState;

    public br_com_dormerix_zonaazul_model_SnoozeRealmProxy() {
        // Ends the construction phase, so later realmSet$ calls write through to the row instead
        // of being handled as default-value writes; proxyState must already be set here, or this
        // line throws a NullPointerException.
        proxyState.setConstructionFinished();
    }

    /**
     * Holds the native column keys of the two columns, so row reads and writes never look columns
     * up by name.
     */
    public static final class SnoozeColumnInfo extends ColumnInfo {
        long activationIdColKey;
        long snoozedColKey;

        public SnoozeColumnInfo(OsSchemaInfo schemaInfo) {
            // Room for two columns, matching the two addColumnDetails calls below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Snooze");
            // The Java name and the internal column name are the same; the key returned here is
            // the one every row access in this class uses.
            this.activationIdColKey = addColumnDetails("activationId", "activationId", objectSchemaInfo);
            this.snoozedColKey = addColumnDetails("snoozed", "snoozed", objectSchemaInfo);
        }

        public SnoozeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The superclass copies its own state; the two column keys are copied by the override
            // below.
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SnoozeColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be SnoozeColumnInfo instances, or these casts throw a
            // ClassCastException.
            final SnoozeColumnInfo src = (SnoozeColumnInfo) rawSrc;
            final SnoozeColumnInfo dst = (SnoozeColumnInfo) rawDst;
            dst.activationIdColKey = src.activationIdColKey;
            dst.snoozedColKey = src.snoozedColKey;
        }
    }

    public static final class ClassNameHelper {
        /**
         * Used both as the table name in the schema builder and as the result of
         * getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "Snooze";
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Injection happens only once; a repeated call keeps the state it already has.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so a caller must fill it on the same thread just before
        // constructing a proxy, as createOrUpdateUsingJsonObject, copyOrUpdate and
        // newProxyInstance do.
        final BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContext.get();
        this.columnInfo = (SnoozeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Snooze>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * A null cell comes back as null; otherwise the stored long is boxed. The realm is validated
     * before the row is touched.
     */
    public Long realmGet$activationId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activationIdColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.activationIdColKey);
    }

    public void realmSet$activationId(Long value) {
        // While the row is still being built the call is ignored. After that, any change is
        // refused, because activationId identifies the row as its primary key.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'activationId' cannot be changed after object was created.");
    }

    public Boolean realmGet$snoozed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.snoozedColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.snoozedColKey);
    }

    /**
     * During construction the value is written only when the context accepts default values,
     * through the table with the default flag set. Afterwards it is written straight to the row
     * once the realm is validated. In both cases a null clears the cell.
     */
    public void realmSet$snoozed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than a user update.
                row.getTable().setNull(columnInfo.snoozedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.snoozedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.snoozedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.snoozedColKey, value);
    }

    /**
     * The builder gets an empty alias, the internal table name, a non-embedded flag, two persisted
     * properties and no computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        // The primary key is not required, so null is an allowed key; it can match at most one
        // row, like any other key value.
        builder.addPersistedProperty("", "activationId", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.REQUIRED, !Property.INDEXED);
        builder.addPersistedProperty("", "snoozed", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.REQUIRED, !Property.INDEXED);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SnoozeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SnoozeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * With update set, an existing row whose key matches the JSON is bound to a proxy. Otherwise a
     * new object is created with that key. Example: update=true and {"snoozed":true} with no
     * activationId. org.json's isNull returns true for a missing name, so findFirstNull runs. If a
     * null-key row exists, it is updated; if not, the has check below fails and null is returned.
     */
    public static Snooze createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        br_com_dormerix_zonaazul_model_SnoozeRealmProxy obj = null;
        List<String> excludeFields = Collections.<String> emptyList();
        if (update) {
            Table table = realm.getTable(Snooze.class);
            long pkColumnKey = ((SnoozeColumnInfo) realm.getSchema().getColumnInfo(Snooze.class)).activationIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("activationId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("activationId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so building the proxy writes nothing to the
                    // existing row; the finally block clears the context even if the constructor
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Snooze.class), false, Collections.<String> emptyList());
                    obj = new br_com_dormerix_zonaazul_model_SnoozeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("activationId")) {
                if (json.isNull("activationId")) {
                    // A null key value is passed explicitly, creating the single row whose primary
                    // key is null.
                    obj = (br_com_dormerix_zonaazul_model_SnoozeRealmProxy) realm.createObjectInternal(Snooze.class, null, true, excludeFields);
                } else {
                    obj = (br_com_dormerix_zonaazul_model_SnoozeRealmProxy) realm.createObjectInternal(Snooze.class, json.getLong("activationId"), true, excludeFields);
                }
            } else {
                ErrorReporter.fail("JSON object doesn't have the primary key field 'activationId'.");
                return null;
            }
        }

        // snoozed is changed only when the name is present. If it is absent, the row keeps its
        // current or default value; an explicit null clears it.
        if (json.has("snoozed")) {
            if (json.isNull("snoozed")) {
                obj.realmSet$snoozed(null);
            } else {
                obj.realmSet$snoozed((boolean) json.getBoolean("snoozed"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Snooze and ignores unknown names.
     * copyToRealmOrUpdate then either creates the row or overwrites the row that already has the
     * same activationId.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static Snooze createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        Snooze obj = new Snooze();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$activationId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    obj.realmSet$activationId(null);
                }
                // Set for a null value too, so {"activationId":null} counts as having a key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("snoozed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$snoozed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$snoozed(null);
                }
            } else {
                // skipValue consumes the whole value, including any nested object or array, so the
                // reader stays on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            ErrorReporter.fail("JSON object doesn't have the primary key field 'activationId'.");
            return null;
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed object from the same realm path unchanged, and stops with a failure for
     * one owned by another thread. Then it checks the cache. Finally it either updates the row
     * with a matching key or, if no row matches or update is false, creates a new one through
     * copy.
     */
    public static Snooze copyOrUpdate(Realm realm, SnoozeColumnInfo columnInfo, Snooze object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unmanaged and frozen objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                final String errMsg = "Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.";
                ErrorReporter.fail(errMsg);
                return null;
            } else if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its result within one copy operation, so a source
        // reached twice produces one row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (Snooze) realmObject;
        }

        Snooze realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(Snooze.class);
            long pkColumnKey = columnInfo.activationIdColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((Snooze) object).realmGet$activationId();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, ((Snooze) object).realmGet$activationId());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new br_com_dormerix_zonaazul_model_SnoozeRealmProxy();
                    // Recorded before update runs, so any further lookup of this source during the
                    // same operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is created instead of updated.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes both values into an OsObjectBuilder, creates the row with them, and binds a new proxy
     * to it; a source already in the cache returns its earlier result.
     */
    public static Snooze copy(Realm realm, SnoozeColumnInfo columnInfo, Snooze newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Snooze) cachedRealmObject;
        }

        Table table = realm.getTable(Snooze.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.activationIdColKey, ((Snooze) newObject).realmGet$activationId());

        builder.addBoolean(columnInfo.snoozedColKey, ((Snooze) newObject).realmGet$snoozed());

        br_com_dormerix_zonaazul_model_SnoozeRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Fills the thread-local context with the row and this class's column info, constructs the
     * proxy so it injects them, then clears the context for the next construction on this thread.
     */
    public static br_com_dormerix_zonaazul_model_SnoozeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Snooze.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_SnoozeRealmProxy obj = new br_com_dormerix_zonaazul_model_SnoozeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Objects already managed by a realm with this path are passed to a_2.a and its result is
     * returned. Any other object gets a brand-new row, and its row key is recorded in the cache.
     */
    public static long insert(Realm realm, Snooze object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a((RealmObjectProxy) object);
            }
        }
        Table table = realm.getTable(Snooze.class);
        long tableNativePtr = table.getNativePtr();
        SnoozeColumnInfo columnInfo = (SnoozeColumnInfo) realm.getSchema().getColumnInfo(Snooze.class);
        long pkColumnKey = columnInfo.activationIdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((Snooze) object).realmGet$activationId();
        // A null key has to be searched with the null-specific lookup; the integer lookup takes a
        // primitive value.
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Snooze) object).realmGet$activationId());
        }
        // insert never overwrites. Example: two unmanaged Snoozes with activationId 7 — the first
        // creates the row, and the second finds it and reaches throwDuplicatePrimaryKeyException.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((Snooze) object).realmGet$activationId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowKey);
        // A null snoozed is not written, so the column keeps whatever the fresh row was created
        // with.
        Boolean realmGet$snoozed = ((Snooze) object).realmGet$snoozed();
        if (realmGet$snoozed != null) {
            // The final false marks this as an ordinary write, not a default value.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.snoozedColKey, rowKey, (boolean)realmGet$snoozed, false);
        }
        return rowKey;
    }

    /**
     * Same rules as the single-object insert, applied to each element. Objects already in the
     * cache are skipped, so a repeated element is handled once. Managed objects from this realm
     * path only record their existing row key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Snooze.class);
        long tableNativePtr = table.getNativePtr();
        SnoozeColumnInfo columnInfo = (SnoozeColumnInfo) realm.getSchema().getColumnInfo(Snooze.class);
        long pkColumnKey = columnInfo.activationIdColKey;
        while (objects.hasNext()) {
            RealmModel object = (RealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            // Casting to the interface works for both unmanaged Snoozes and proxies.
            Object primaryKeyValue = ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$activationId();
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$activationId());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$activationId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            Boolean realmGet$snoozed = ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$snoozed();
            if (realmGet$snoozed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.snoozedColKey, rowKey, (boolean)realmGet$snoozed, false);
            }
        }
    }

    /**
     * Unlike insert, a row with the same key is reused and overwritten. Example: a row with key 7
     * holds snoozed=true; calling this with activationId 7 and snoozed null sets the cell to null,
     * so the row mirrors the object.
     */
    public static long insertOrUpdate(Realm realm, Snooze object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a((RealmObjectProxy) object);
            }
        }
        Table table = realm.getTable(Snooze.class);
        long tableNativePtr = table.getNativePtr();
        SnoozeColumnInfo columnInfo = (SnoozeColumnInfo) realm.getSchema().getColumnInfo(Snooze.class);
        long pkColumnKey = columnInfo.activationIdColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((Snooze) object).realmGet$activationId();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((Snooze) object).realmGet$activationId());
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((Snooze) object).realmGet$activationId());
        }
        cache.put(object, rowKey);
        Boolean realmGet$snoozed = ((Snooze) object).realmGet$snoozed();
        if (realmGet$snoozed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.snoozedColKey, rowKey, (boolean)realmGet$snoozed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snoozedColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * The iterator form of insertOrUpdate. It uses the same cache skip and same-realm shortcut as
     * the iterator insert, but reuses existing rows instead of rejecting them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Snooze.class);
        long tableNativePtr = table.getNativePtr();
        SnoozeColumnInfo columnInfo = (SnoozeColumnInfo) realm.getSchema().getColumnInfo(Snooze.class);
        long pkColumnKey = columnInfo.activationIdColKey;
        while (objects.hasNext()) {
            RealmModel object = (RealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$activationId();
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$activationId());
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$activationId());
            }
            cache.put(object, rowKey);
            Boolean realmGet$snoozed = ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) object).realmGet$snoozed();
            if (realmGet$snoozed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.snoozedColKey, rowKey, (boolean)realmGet$snoozed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.snoozedColKey, rowKey, false);
            }
        }
    }

    /**
     * Copies a managed Snooze into a new unmanaged one, limited by depth and shared through the
     * cache. Example: a Snooze first reached at depth 2 is cached with minDepth 2. Reached again
     * at depth 1, the same copy is refilled and minDepth drops to 1. Reached at depth 3, it is
     * returned as is.
     */
    public static Snooze createDetachedCopy(Snooze realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Snooze unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Snooze();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (Snooze)cachedObject.object;
            }
            unmanagedObject = (Snooze) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$activationId(((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) realmObject).realmGet$activationId());
        unmanagedObject.realmSet$snoozed(((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) realmObject).realmGet$snoozed());
        return unmanagedObject;
    }

    /**
     * Adds both columns of newObject, including the primary key, to a builder and applies them to
     * an existing row. It returns realmObject, the proxy already bound to that row.
     */
    public static Snooze update(Realm realm, SnoozeColumnInfo columnInfo, Snooze realmObject, Snooze newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Snooze.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.activationIdColKey, ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) newObject).realmGet$activationId());
        builder.addBoolean(columnInfo.snoozedColKey, ((br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface) newObject).realmGet$snoozed());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is described with fixed text, so no row read is attempted.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: activationId 5 and snoozed null give "Snooze =
        // proxy[{activationId:5},{snoozed:null}]".
        StringBuilder stringBuilder = new StringBuilder("Snooze = proxy[");
        {
            stringBuilder.append("{activationId:");
            stringBuilder.append(realmGet$activationId() != null ? realmGet$activationId() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{snoozed:");
            stringBuilder.append(realmGet$snoozed() != null ? realmGet$snoozed() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same identity that equals compares: realm path, table name from c_2.a, and
        // row key. Two proxies on the same row therefore hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long rowObjectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example, key 1
        // contributes 1.
        result = 31 * result + (int) (rowObjectKey ^ (rowObjectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal only if they have the same class, realm path, frozen state, realm
        // version, table name and row key; field values are never compared.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        br_com_dormerix_zonaazul_model_SnoozeRealmProxy aSnooze = (br_com_dormerix_zonaazul_model_SnoozeRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSnooze.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies on the same row but seen at different realm versions compare unequal, even
        // though their hash codes match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aSnooze.proxyState);
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSnooze.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
