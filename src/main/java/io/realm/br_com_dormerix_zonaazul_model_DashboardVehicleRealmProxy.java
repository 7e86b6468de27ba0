/*
 * Realm proxy for the DashboardVehicle model: a managed object whose nullable long primary key id
 * and link list dashboards are read from and written to a database row. Column keys are resolved
 * once into DashboardVehicleColumnInfo. Each proxy is bound to its row by a thread-local object
 * context that callers set just before the constructor and clear right after. Static methods build
 * or update rows from JSON objects, JSON streams or unmanaged objects, and recurse into the
 * Dashboard proxy for list items. A cache map keyed by source object lets shared or cyclic objects
 * map to one row, and createDetachedCopy turns managed objects back into unmanaged ones.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.DashboardVehicle;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ErrorReporter;

@SuppressWarnings("all")
public class br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy extends DashboardVehicle
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface {

    /**
     * Holds the native column keys for the two persisted fields; super(2) sizes the base for
     * exactly two columns.
     */
    public static final class DashboardVehicleColumnInfo extends ColumnInfo {
        long idColKey;
        long dashboardsColKey;

        /**
         * Looks up the "DashboardVehicle" schema and records one key per column; the Java name and
         * the internal name passed for each column are the same.
         */
        public DashboardVehicleColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DashboardVehicle");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.dashboardsColKey = this.addColumnDetails("dashboards", "dashboards", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base copies its own state with the given mutable flag, then
         * copy(src, this) carries over the two keys.
         */
        public DashboardVehicleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DashboardVehicleColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast, so passing a ColumnInfo of another model fails with
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DashboardVehicleColumnInfo src = (DashboardVehicleColumnInfo) rawSrc;
            final DashboardVehicleColumnInfo dst = (DashboardVehicleColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.dashboardsColKey = src.dashboardsColKey;
        }
    }

    /**
     * Passed as the public-name argument wherever the schema builder takes one.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor below dereferences it without a
     * check.
     */
    private DashboardVehicleColumnInfo columnInfo;
    private ProxyState<DashboardVehicle> proxyState;
    /**
     * Caches the list wrapper built on the first realmGet$dashboards call, so later calls return
     * the same RealmList.
     */
    private RealmList<Dashboard> dashboardsRealmList;

    /**
     * proxyState must already be non-null here. Every caller in this file sets
     * BaseRealm.objectContext before this constructor and clears it afterwards, so the proxy can
     * pick up its row.
     */
    public br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the thread-local
     * context. Because of the early return, only the first call binds the proxy and any later call
     * changes nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DashboardVehicleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DashboardVehicle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Outside construction every call throws, whatever the value, even one equal to the current
     * key.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a Primary Key, so we are not allowed to update it.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The RealmList wraps the native OsList, so it reads through to the row. Caching the wrapper
     * saves only the object creation, not the data.
     */
    public RealmList<Dashboard> realmGet$dashboards() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dashboardsRealmList != null) {
            return dashboardsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dashboardsColKey);
            dashboardsRealmList = new RealmList<Dashboard>(Dashboard.class, osList, proxyState.getRealm$realm());
            return dashboardsRealmList;
        }
    }

    /**
     * Works in two phases: during construction it may skip the call or convert an unmanaged list,
     * and after that it writes the row keys into the native list.
     */
    public void realmSet$dashboards(RealmList<Dashboard> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is null.
                return;
            }

            // Fields in the exclude list are filled in by the caller;
            // createOrUpdateUsingJsonObject adds "dashboards" here when the JSON carries that key.
            if (proxyState.getExcludeFields$realm().contains("dashboards")) {
                return;
            }

            // Null items are kept, managed items are reused and unmanaged ones are copied with
            // copyToRealm. The cast to Realm means this path needs a Realm, not another BaseRealm.
            if (value != null && !value.isManaged()) {
                // Convert unmanaged to managed, so we can plug the holes of NULL object references.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Dashboard> original = value;
                value = new RealmList<Dashboard>();
                for (Dashboard item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.dashboardsColKey);
        // With equal sizes each slot is overwritten by setRow: a stored list of 3 and a new list
        // of 3 gives 3 setRow calls. A new list of 2 instead clears the stored list and makes 2
        // addRow calls.
        if (value != null && value.size() == modelList.size()) {
            // Lists of equal length: overwrite each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Dashboard linkedObject = value.get(i);
                // Each item is checked before its row key is read through the RealmObjectProxy
                // cast, which needs a managed item.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value leaves the stored list empty, so setting null clears the links rather
            // than removing the column.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Dashboard linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Class "DashboardVehicle", not embedded, with 2 persisted and 0 computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DashboardVehicle", false, 2, 0);
        // The flags mark id as the primary key, not indexed and not required, so a single row may
        // hold a null key.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, false);
        // A list property whose elements link to rows of the "Dashboard" class.
        builder.addPersistedLinkProperty(NO_ALIAS, "dashboards", RealmFieldType.LIST, "Dashboard");
        return builder.build();
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh column-info object on every call, built from the given schema.
     */
    public static DashboardVehicleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashboardVehicleColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "DashboardVehicle";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DashboardVehicle";
    }

    /**
     * With update on, an existing row matching the JSON id is wrapped; otherwise a new row is
     * created with that key. Then dashboards is applied: a JSON null clears the list, an array
     * replaces it element by element, and an absent key leaves it untouched. A JSON without "id"
     * that reaches creation is reported through ErrorReporter.fail and yields null.
     */
    @SuppressWarnings("cast")
    public static DashboardVehicle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because "dashboards" is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DashboardVehicle.class);
            DashboardVehicleColumnInfo columnInfo = (DashboardVehicleColumnInfo) realm.getSchema().getColumnInfo(DashboardVehicle.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. So with update on, a JSON
            // without "id" looks up the row whose key is null, and if one exists it is updated
            // without reaching the missing-key check below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is cleared in finally, so it is not left set on this thread if
                // construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DashboardVehicle.class), false, Collections.<String> emptyList());
                    obj = new br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluding the field makes realmSet$dashboards skip default values during
            // construction; the list is filled from the JSON further down.
            if (json.has("dashboards")) {
                excludeFields.add("dashboards");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument lets model defaults apply to the fields that are not
                    // excluded; a JSON null id creates the row holding the null key.
                    obj = (io.realm.br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy) realm.createObjectInternal(DashboardVehicle.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy) realm.createObjectInternal(DashboardVehicle.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                ErrorReporter.fail("JSON object doesn't have the primary key field 'id'.");
                return null;
            }
        }
        // Runs for both found and newly created rows, so an update replaces the whole list when
        // the key is present.
        if (json.has("dashboards")) {
            if (json.isNull("dashboards")) {
                ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmSet$dashboards(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmGet$dashboards().clear();
                // Each element is created or updated through the Dashboard proxy with the same
                // update flag and appended in array order.
                JSONArray array = json.getJSONArray("dashboards");
                for (int i = 0; i < array.length(); i++) {
                    Dashboard item = br_com_dormerix_zonaazul_model_DashboardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmGet$dashboards().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into an unmanaged DashboardVehicle and writes it to the realm
     * only at the end through copyToRealmOrUpdate. An existing row with the same key is therefore
     * updated rather than rejected.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static DashboardVehicle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged, so the setters below only fill the Java fields and no row exists while the
        // stream is read.
        DashboardVehicle obj = new DashboardVehicle();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null token has to be consumed with skipValue so the reader moves on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Also set for an explicit "id": null, which then targets the row holding the null
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("dashboards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmSet$dashboards(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmSet$dashboards(new RealmList<Dashboard>());
                    // Each array element is parsed by the Dashboard proxy's stream reader, which
                    // consumes that element's object, and is appended in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Dashboard item = br_com_dormerix_zonaazul_model_DashboardRealmProxy.createUsingJsonStream(realm, reader);
                        ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) obj).realmGet$dashboards().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names other than id and dashboards are skipped together with their whole value,
                // nested ones included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Without an id the object is reported through ErrorReporter.fail and nothing is written.
        if (jsonHasPrimaryKey) {
            return realm.copyToRealmOrUpdate(obj);
        } else {
            ErrorReporter.fail("JSON object doesn't have the primary key field 'id'.");
            return null;
        }
    }

    /**
     * Wraps an existing row in a new proxy. Passing false for accept-default and no excluded
     * fields keeps the setters inert during construction.
     */
    public static br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DashboardVehicle.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy obj = new br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy();
        // Cleared immediately so the next proxy built on this thread does not reuse this row.
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a realm at the same path on this thread is returned unchanged.
     * One from another thread is reported and yields null, and frozen objects skip this check and
     * get copied. Otherwise a cached copy is reused, an existing row with the same id is updated
     * when update is on, or a new row is created.
     */
    public static DashboardVehicle copyOrUpdate(Realm realm, DashboardVehicleColumnInfo columnInfo, DashboardVehicle object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Checking the cache first makes an object that appears twice in one graph map to a single
        // row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (DashboardVehicle) cachedProxy;
        }
        DashboardVehicle realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DashboardVehicle.class);
            long pkColumnKey = columnInfo.idColKey;
            Number value = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            // Without a matching row, the update request falls back to copy, which creates the
            // row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy();
                    // Cached before update runs, so list items that point back to this object
                    // resolve to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding newObject's id, then links its dashboards, copying or updating
     * each unseen item through the Dashboard proxy with the same update flag.
     */
    public static DashboardVehicle copy(Realm realm, DashboardVehicleColumnInfo columnInfo, DashboardVehicle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DashboardVehicle) cachedRealmObject;
        }

        Table table = realm.getTable(DashboardVehicle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key must be in the builder before createNewObject, because the row is
        // created with its key.
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Dashboard> dashboardsList = newObject.realmGet$dashboards();
        // A null source list leaves the new row's list as created; otherwise the list is cleared
        // and refilled in source order.
        if (dashboardsList != null) {
            RealmList<Dashboard> dashboardsRealmList = realmObjectCopy.realmGet$dashboards();
            dashboardsRealmList.clear();
            for (int i = 0; i < dashboardsList.size(); i++) {
                Dashboard item = dashboardsList.get(i);
                Dashboard cachedobject = (Dashboard) cache.get(item);
                if (cachedobject != null) {
                    dashboardsRealmList.add(cachedobject);
                } else {
                    dashboardsRealmList.add(br_com_dormerix_zonaazul_model_DashboardRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_DashboardRealmProxy.DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged object and returns its row key. A missing key creates the row, and an
     * existing one is rejected through throwDuplicatePrimaryKeyException. The row key is cached
     * before the list is written, so items that lead back here reuse it.
     */
    public static long insert(Realm realm, DashboardVehicle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(realmObjectProxy);
            }
        }
        Table table = realm.getTable(DashboardVehicle.class);
        long tableNativePtr = table.getNativePtr();
        DashboardVehicleColumnInfo columnInfo = (DashboardVehicleColumnInfo) realm.getSchema().getColumnInfo(DashboardVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            // The nullable Long returned by realmGet$id is unboxed here; this branch runs only
            // when it is non-null.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);

        RealmList<Dashboard> dashboardsList = ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$dashboards();
        if (dashboardsList != null) {
            OsList dashboardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dashboardsColKey);
            // Dashboards already in the cache reuse their row key; the others are inserted through
            // the Dashboard proxy, which adds them to the cache.
            for (Dashboard dashboardsItem : dashboardsList) {
                Long cacheItemIndexdashboards = cache.get(dashboardsItem);
                if (cacheItemIndexdashboards == null) {
                    cacheItemIndexdashboards = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insert(realm, dashboardsItem, cache);
                }
                dashboardsOsList.addRow(cacheItemIndexdashboards);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. Table, native pointer and column keys are fetched once before the
     * loop. Objects already in the cache are skipped, and managed objects from a realm at the same
     * path only record their existing object key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardVehicle.class);
        long tableNativePtr = table.getNativePtr();
        DashboardVehicleColumnInfo columnInfo = (DashboardVehicleColumnInfo) realm.getSchema().getColumnInfo(DashboardVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        DashboardVehicle object = null;
        while (objects.hasNext()) {
            object = (DashboardVehicle) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<Dashboard> dashboardsList = ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$dashboards();
            if (dashboardsList != null) {
                OsList dashboardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dashboardsColKey);
                for (Dashboard dashboardsItem : dashboardsList) {
                    Long cacheItemIndexdashboards = cache.get(dashboardsItem);
                    if (cacheItemIndexdashboards == null) {
                        cacheItemIndexdashboards = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insert(realm, dashboardsItem, cache);
                    }
                    dashboardsOsList.addRow(cacheItemIndexdashboards);
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and its dashboards
     * list is reconciled. Equal lengths overwrite each slot; otherwise the list is emptied and
     * refilled, and a null source list leaves it empty.
     */
    public static long insertOrUpdate(Realm realm, DashboardVehicle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(realmObjectProxy);
            }
        }
        Table table = realm.getTable(DashboardVehicle.class);
        long tableNativePtr = table.getNativePtr();
        DashboardVehicleColumnInfo columnInfo = (DashboardVehicleColumnInfo) realm.getSchema().getColumnInfo(DashboardVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        // Built before the null check, so a null source list still reaches removeAll and clears
        // the stored links.
        OsList dashboardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dashboardsColKey);
        RealmList<Dashboard> dashboardsList = ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$dashboards();
        if (dashboardsList != null && dashboardsList.size() == dashboardsOsList.size()) {
            int objectCount = dashboardsList.size();
            for (int i = 0; i < objectCount; i++) {
                Dashboard dashboardsItem = dashboardsList.get(i);
                Long cacheItemIndexdashboards = cache.get(dashboardsItem);
                if (cacheItemIndexdashboards == null) {
                    // Items are written with insertOrUpdate, so existing Dashboard rows with the
                    // same key are updated rather than rejected.
                    cacheItemIndexdashboards = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, dashboardsItem, cache);
                }
                dashboardsOsList.setRow(i, cacheItemIndexdashboards);
            }
        } else {
            dashboardsOsList.removeAll();
            if (dashboardsList != null) {
                for (Dashboard dashboardsItem : dashboardsList) {
                    Long cacheItemIndexdashboards = cache.get(dashboardsItem);
                    if (cacheItemIndexdashboards == null) {
                        cacheItemIndexdashboards = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, dashboardsItem, cache);
                    }
                    dashboardsOsList.addRow(cacheItemIndexdashboards);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps. Objects already in the cache
     * are skipped, and managed objects from a realm at the same path only record their object key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardVehicle.class);
        long tableNativePtr = table.getNativePtr();
        DashboardVehicleColumnInfo columnInfo = (DashboardVehicleColumnInfo) realm.getSchema().getColumnInfo(DashboardVehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        DashboardVehicle object = null;
        while (objects.hasNext()) {
            object = (DashboardVehicle) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);

            OsList dashboardsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.dashboardsColKey);
            RealmList<Dashboard> dashboardsList = ((br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxyInterface) object).realmGet$dashboards();
            if (dashboardsList != null && dashboardsList.size() == dashboardsOsList.size()) {
                int objectCount = dashboardsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Dashboard dashboardsItem = dashboardsList.get(i);
                    Long cacheItemIndexdashboards = cache.get(dashboardsItem);
                    if (cacheItemIndexdashboards == null) {
                        cacheItemIndexdashboards = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, dashboardsItem, cache);
                    }
                    dashboardsOsList.setRow(i, cacheItemIndexdashboards);
                }
            } else {
                dashboardsOsList.removeAll();
                if (dashboardsList != null) {
                    for (Dashboard dashboardsItem : dashboardsList) {
                        Long cacheItemIndexdashboards = cache.get(dashboardsItem);
                        if (cacheItemIndexdashboards == null) {
                            cacheItemIndexdashboards = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, dashboardsItem, cache);
                        }
                        dashboardsOsList.addRow(cacheItemIndexdashboards);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth. With maxDepth 1 the root at depth 0 gets its id
     * and a list of Dashboard copies made at depth 1, and those copies stop following links. Past
     * maxDepth or for a null object the result is null.
     */
    public static DashboardVehicle createDetachedCopy(DashboardVehicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache stores each copy with the shallowest depth it was made at, so one managed
        // object yields one unmanaged copy across the graph.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DashboardVehicle unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new DashboardVehicle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DashboardVehicle) cachedObject.object;
            }
            unmanagedCopy = (DashboardVehicle) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        BaseRealm baseRealm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        final Realm realm = (Realm) baseRealm;
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmObject.realmGet$id());

        // Deep copy of dashboards
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dashboards(null);
        } else {
            RealmList<Dashboard> managedlistValue = realmObject.realmGet$dashboards();
            RealmList<Dashboard> unmanagedlistValue = new RealmList<Dashboard>();
            unmanagedCopy.realmSet$dashboards(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied at currentDepth + 1 and appended in the managed list's
                // order.
                Dashboard item = br_com_dormerix_zonaazul_model_DashboardRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        return unmanagedCopy;
    }

    /**
     * Overwrites an existing row with newObject's values and returns the same proxy. The builder
     * holds the id and a full replacement dashboards list, and a null source list writes an empty
     * one. Uncached items go through the Dashboard proxy's copyOrUpdate with update forced on.
     */
    public static DashboardVehicle update(Realm realm, DashboardVehicleColumnInfo columnInfo, DashboardVehicle realmObject, DashboardVehicle newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DashboardVehicle.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());

        RealmList<Dashboard> dashboardsList = newObject.realmGet$dashboards();
        if (dashboardsList != null) {
            RealmList<Dashboard> dashboardsManagedCopy = new RealmList<Dashboard>();
            for (int i = 0; i < dashboardsList.size(); i++) {
                Dashboard dashboardsItem = dashboardsList.get(i);
                Dashboard cachedobject = (Dashboard) cache.get(dashboardsItem);
                if (cachedobject != null) {
                    dashboardsManagedCopy.add(cachedobject);
                } else {
                    dashboardsManagedCopy.add(br_com_dormerix_zonaazul_model_DashboardRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_DashboardRealmProxy.DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class), dashboardsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.dashboardsColKey, dashboardsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.dashboardsColKey, new RealmList<Dashboard>());
        }

        // Nothing reaches the row until this call writes all collected values at once.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * With id 7 and 3 dashboards this yields "DashboardVehicle =
     * proxy[{id:7},{dashboards:RealmList<Dashboard>[3]}]"; only the list size is printed, not its
     * elements.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DashboardVehicle = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dashboards:");
            stringBuilder.append("RealmList<Dashboard>[").append(realmGet$dashboards().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the string from c_2.a(proxyState) and the row's object key with the
     * usual 17/31 scheme. The key is folded to an int by XOR of its upper and lower 32 bits, so
     * key 5 adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, frozen state, realm
     * version, c_2.a string and object key. Proxies of one row read at different versions
     * therefore differ, while hashCode ignores version and frozen state and stays consistent with
     * this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy aDashboardVehicle = (br_com_dormerix_zonaazul_model_DashboardVehicleRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDashboardVehicle.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aDashboardVehicle.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDashboardVehicle.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
