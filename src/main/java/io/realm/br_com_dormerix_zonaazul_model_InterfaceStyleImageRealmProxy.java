/*
 * Maps the InterfaceStyleImage model onto a Realm table with two optional string columns, darkUrl
 * and lightUrl. A proxy reads and writes its row through ProxyState, using the column keys held in
 * InterfaceStyleImageColumnInfo. Both are bound by realm$injectObjectContext from a thread-local
 * context that newProxyInstance fills just before construction and clears afterwards. Static
 * helpers build the expected schema, create objects from JSON, copy unmanaged objects into a
 * Realm, insert rows through native setters and produce detached unmanaged copies. hashCode and
 * equals take identity from the Realm path, a table-name string and the row's object key, not from
 * field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.InterfaceStyleImage;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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

import util.ErrorReporter;

public class br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy extends InterfaceStyleImage
        implements RealmObjectProxy, br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to; it comes from the thread-local context, so
     * it is null until realm$injectObjectContext runs.
     */
    private InterfaceStyleImageColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy reads and writes. It stays null until
     * realm$injectObjectContext runs, which is why that method treats a non-null value as already
     * bound.
     */
    private ProxyState<InterfaceStyleImage> proxyState;

    /**
     * Caches the keys of the two columns so that getters, setters and insert helpers address cells
     * by key instead of looking column names up on each access.
     */
    @SuppressWarnings("generated")
    public static final class InterfaceStyleImageColumnInfo extends ColumnInfo {
        long darkUrlColKey;
        long lightUrlColKey;

        /**
         * Looks both columns up by name in the given schema; super(2) sizes the base class for
         * exactly these two columns.
         */
        public InterfaceStyleImageColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InterfaceStyleImage");
            this.darkUrlColKey = addColumnDetails("darkUrl", "darkUrl", objectSchemaInfo);
            this.lightUrlColKey = addColumnDetails("lightUrl", "lightUrl", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class records the mutable flag, and copy(src, this)
         * carries over the two keys.
         */
        public InterfaceStyleImageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new InterfaceStyleImageColumnInfo(this, mutable);
        }

        /**
         * Copies both column keys; the casts throw ClassCastException if either argument is
         * another ColumnInfo subclass.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InterfaceStyleImageColumnInfo src = (InterfaceStyleImageColumnInfo) rawSrc;
            final InterfaceStyleImageColumnInfo dst = (InterfaceStyleImageColumnInfo) rawDst;
            dst.darkUrlColKey = src.darkUrlColKey;
            dst.lightUrlColKey = src.lightUrlColKey;
        }
    }

    /**
     * Once construction is marked finished, the setters stop using the default-value path and
     * write through the row with a validity check.
     */
    @SuppressWarnings("generated")
    public br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("generated")
    public void realm$injectObjectContext() {
        // A proxy keeps the Realm and row it was first bound to; a second call changes nothing.
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is thread-local and is filled by newProxyInstance, so this must
        // run on that thread before the context is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InterfaceStyleImageColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<InterfaceStyleImage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while under construction reach the row;
        // newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("generated")
    public String realmGet$darkUrl() {
        // The Realm is checked before every read, so a closed or wrong-thread Realm fails here
        // instead of at the native row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.darkUrlColKey);
    }

    @Override
    @SuppressWarnings("generated")
    public void realmSet$darkUrl(String value) {
        // While still under construction, a value is written only if the context accepts default
        // values. Otherwise the call is dropped and the row keeps what it holds.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes during construction go through the table with the default flag set to
                // true, rather than through the row setters used after construction.
                row.getTable().setNull(columnInfo.darkUrlColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.darkUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction every write checks the Realm first. null goes through setNull and any
        // other text through setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.darkUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.darkUrlColKey, value);
        }
    }

    @Override
    @SuppressWarnings("generated")
    public String realmGet$lightUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lightUrlColKey);
    }

    @Override
    @SuppressWarnings("generated")
    public void realmSet$lightUrl(String value) {
        // Follows the same rules as realmSet$darkUrl, including the default-value path during
        // construction, but for the lightUrl column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lightUrlColKey, row.getObjectKey(), true);
                return;
            }

            row.getTable().setString(columnInfo.lightUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lightUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lightUrlColKey, value);
        }
    }

    @SuppressWarnings("generated")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class with room for two persisted properties and no computed
        // ones. Both columns are strings that are neither primary key, indexed nor required, so
        // they may hold null.
        OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        builder.addPersistedProperty(NO_ALIAS, "darkUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "lightUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    @SuppressWarnings("generated")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh ColumnInfo, reading the column keys again from the given schema.
     */
    @SuppressWarnings("generated")
    public static InterfaceStyleImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InterfaceStyleImageColumnInfo(schemaInfo);
    }

    @SuppressWarnings("generated")
    public static String getSimpleClassName() {
        return "InterfaceStyleImage";
    }

    /**
     * Its name is the internal class name given to the schema builder, and it matches
     * getSimpleClassName.
     */
    @SuppressWarnings("generated")
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InterfaceStyleImage";
    }

    /**
     * The update flag is not read: createObjectInternal always makes a new object, with default
     * values accepted and no excluded fields. An absent key leaves its column untouched, a JSON
     * null stores null, and any other value is stored via getString, so {"darkUrl":5} stores "5".
     */
    @SuppressWarnings("cast")
    public static InterfaceStyleImage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        InterfaceStyleImage obj = realm.createObjectInternal(InterfaceStyleImage.class, true, excludeFields);
        if (json.has("darkUrl")) {
            if (json.isNull("darkUrl")) {
                ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$darkUrl(null);
            } else {
                ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$darkUrl((String) json.getString("darkUrl"));
            }
        }
        if (json.has("lightUrl")) {
            if (json.isNull("lightUrl")) {
                ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$lightUrl(null);
            } else {
                ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$lightUrl((String) json.getString("lightUrl"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged InterfaceStyleImage and only then copies it into
     * the Realm, so nothing is written if parsing throws partway. Keys other than the two URLs are
     * skipped, and a repeated key overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static InterfaceStyleImage createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final InterfaceStyleImage obj = new InterfaceStyleImage();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("darkUrl")) {
                // The null token must be consumed with skipValue; otherwise the reader would still
                // sit on it when the loop calls nextName.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$darkUrl(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$darkUrl((String) reader.nextString());
                }
            } else if (name.equals("lightUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$lightUrl(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) obj).realmSet$lightUrl((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is set with default values refused and no
     * excluded fields, the constructor picks it up, and the context is then cleared so the next
     * proxy on this thread starts clean.
     */
    public static br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(InterfaceStyleImage.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy obj = new br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object managed by a Realm with the same path is returned as it is, and one from a Realm
     * on another thread is reported and yields null. Frozen objects skip both checks and get
     * copied. The cache maps a source met twice in one operation to the same managed copy.
     */
    public static InterfaceStyleImage copyOrUpdate(Realm realm, InterfaceStyleImageColumnInfo columnInfo, InterfaceStyleImage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.report("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InterfaceStyleImage) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects both values in an OsObjectBuilder, creates the row in one step, wraps it in a proxy
     * and records it in the cache before returning. update is not read here.
     */
    @SuppressWarnings("cast")
    public static InterfaceStyleImage copy(Realm realm, InterfaceStyleImageColumnInfo columnInfo, InterfaceStyleImage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InterfaceStyleImage) cachedRealmObject;
        }

        Table table = realm.getTable(InterfaceStyleImage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.darkUrlColKey, ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) newObject).realmGet$darkUrl());
        builder.addString(columnInfo.lightUrlColKey, ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) newObject).realmGet$lightUrl());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so copyOrUpdate and copy return this proxy if the same
        // source is reached again.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key; an object already managed under
     * this Realm path creates no row. The key is cached right after the row is created, before
     * fields are written. A null value is skipped, so that cell keeps the new row's initial value.
     */
    public static long insert(Realm realm, InterfaceStyleImage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.a((RealmObjectProxy) object);
        }
        Table table = realm.getTable(InterfaceStyleImage.class);
        long tableNativePtr = table.getNativePtr();
        InterfaceStyleImageColumnInfo columnInfo = (InterfaceStyleImageColumnInfo) realm.getSchema().getColumnInfo(InterfaceStyleImage.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String darkUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$darkUrl();
        if (darkUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkUrlColKey, objKey, darkUrlValue, false);
        }
        String lightUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$lightUrl();
        if (lightUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightUrlColKey, objKey, lightUrlValue, false);
        }
        return objKey;
    }

    /**
     * Table, native pointer and column info are looked up once for the whole batch. An object
     * already in cache is skipped, so a duplicate in the iterator yields one row. A managed object
     * of this Realm path is recorded with its existing key instead of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InterfaceStyleImage.class);
        long tableNativePtr = table.getNativePtr();
        InterfaceStyleImageColumnInfo columnInfo = (InterfaceStyleImageColumnInfo) realm.getSchema().getColumnInfo(InterfaceStyleImage.class);
        while (objects.hasNext()) {
            InterfaceStyleImage object = (InterfaceStyleImage) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String darkUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$darkUrl();
            if (darkUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.darkUrlColKey, objKey, darkUrlValue, false);
            }
            String lightUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$lightUrl();
            if (lightUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lightUrlColKey, objKey, lightUrlValue, false);
            }
        }
    }

    /**
     * Same flow as the single insert, except that a null field is written explicitly with
     * nativeSetNull. The schema declares no primary key, so there is no existing row to match and
     * an unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, InterfaceStyleImage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.a((RealmObjectProxy) object);
        }
        Table table = realm.getTable(InterfaceStyleImage.class);
        long tableNativePtr = table.getNativePtr();
        InterfaceStyleImageColumnInfo columnInfo = (InterfaceStyleImageColumnInfo) realm.getSchema().getColumnInfo(InterfaceStyleImage.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String darkUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$darkUrl();
        if (darkUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkUrlColKey, objKey, darkUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.darkUrlColKey, objKey, false);
        }
        String lightUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$lightUrl();
        if (lightUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightUrlColKey, objKey, lightUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lightUrlColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert. Each unmanaged
     * object not yet cached gets a fresh row with both cells written, null included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InterfaceStyleImage.class);
        long tableNativePtr = table.getNativePtr();
        InterfaceStyleImageColumnInfo columnInfo = (InterfaceStyleImageColumnInfo) realm.getSchema().getColumnInfo(InterfaceStyleImage.class);
        while (objects.hasNext()) {
            InterfaceStyleImage object = (InterfaceStyleImage) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String darkUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$darkUrl();
            if (darkUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.darkUrlColKey, objKey, darkUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.darkUrlColKey, objKey, false);
            }
            String lightUrlValue = ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) object).realmGet$lightUrl();
            if (lightUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lightUrlColKey, objKey, lightUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lightUrlColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input; with maxDepth 0, a call at depth 0 still
     * copies both strings. The cache keeps the shallowest depth at which each source was copied.
     * With a cached minDepth of 3, a visit at depth 4 returns the cached copy unchanged, while a
     * visit at depth 1 reuses the same object, lowers minDepth to 1 and copies the fields again.
     */
    public static InterfaceStyleImage createDetachedCopy(InterfaceStyleImage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InterfaceStyleImage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InterfaceStyleImage();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (InterfaceStyleImage)cachedObject.object;
            }
            unmanagedObject = (InterfaceStyleImage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) unmanagedObject).realmSet$darkUrl(((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) realmObject).realmGet$darkUrl());
        ((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) unmanagedObject).realmSet$lightUrl(((br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface) realmObject).realmGet$lightUrl());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that a deleted or closed object prints fixed text instead of reading
        // its row. A valid object with darkUrl "a" and null lightUrl prints InterfaceStyleImage =
        // proxy[{darkUrl:a},{lightUrl:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InterfaceStyleImage = proxy[");
        stringBuilder.append("{darkUrl:");
        stringBuilder.append(realmGet$darkUrl() != null ? realmGet$darkUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lightUrl:");
        stringBuilder.append(realmGet$lightUrl() != null ? realmGet$lightUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm helpers access to this proxy's Realm and row; the value is null until
     * realm$injectObjectContext runs.
     */
    @Override
    @SuppressWarnings("generated")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the Realm path, the tableName string and the object key,
     * combined with the 17/31 scheme. The long key is folded to an int by xoring its upper and
     * lower 32 bits, so key 5 contributes 5. Proxies that equals accepts share all three parts and
     * so hash alike, even though the version and frozen checks are left out here.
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
     * Equal only when both proxies share the Realm path, frozen state, Realm version, table-name
     * string and object key. Field values are never compared, so two rows holding identical URLs
     * are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy aInterfaceStyleImage = (br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aInterfaceStyleImage.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aInterfaceStyleImage.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aInterfaceStyleImage.proxyState.getRow$realm().getObjectKey();
    }

}
