/*
 * Maps the ThemeColor model onto a Realm table with two nullable string columns, dark and light.
 * ThemeColorColumnInfo resolves the column keys from the schema. Each managed proxy then receives
 * its realm, row and column info through the thread-local object context, which newProxyInstance
 * sets and realm$injectObjectContext reads, and the accessors use them to read and write that row.
 * Static helpers bring data in through OsObjectBuilder copies, JSON parsing or direct native row
 * writes, and createDetachedCopy copies rows back out into plain ThemeColor objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.ThemeColor;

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

/**
 * Subclasses the model so a managed object can be handed out as an ordinary ThemeColor while its
 * getters and setters go to the database row.
 */
public class br_com_dormerix_zonaazul_model_ThemeColorRealmProxy extends ThemeColor
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface {

    /**
     * Holds the column keys of the ThemeColor table, which are looked up by name once so that
     * accessors never resolve columns by string at runtime.
     */
    public static final class ThemeColorColumnInfo extends ColumnInfo {
        /**
         * Column keys are longs returned by addColumnDetails, and every getter and setter passes
         * them to the row or table.
         */
        long darkColKey;
        long lightColKey;

        public ThemeColorColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the column map for exactly the two columns registered below; adding a field
            // means raising this count too.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThemeColor");
            this.darkColKey = addColumnDetails("dark", "dark", objectSchemaInfo);
            this.lightColKey = addColumnDetails("light", "light", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another ColumnInfo; the mutable flag goes to the base class and the
         * two keys are copied by the overload below.
         */
        public ThemeColorColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutableColumnInfo) {
            return new ThemeColorColumnInfo(this, mutableColumnInfo);
        }

        /**
         * The casts fail with ClassCastException if either argument is not a ThemeColorColumnInfo,
         * so only instances of this class may be passed.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ThemeColorColumnInfo src = (ThemeColorColumnInfo) rawSrc;
            final ThemeColorColumnInfo dst = (ThemeColorColumnInfo) rawDst;
            dst.darkColKey = src.darkColKey;
            dst.lightColKey = src.lightColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so each caller
     * sees the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a null check.
     */
    private ThemeColorColumnInfo columnInfo;
    private ProxyState<ThemeColor> proxyState;

    /**
     * Relies on proxyState already being set when this body runs; newProxyInstance provides the
     * context from which it is filled in.
     */
    public br_com_dormerix_zonaazul_model_ThemeColorRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes injection happen once per proxy. A repeated call keeps the first realm
     * and row instead of taking whatever context is current.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Takes a snapshot of the thread-local context that newProxyInstance filled in, including
        // the row, column info and default-value policy for this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ThemeColorColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ThemeColor>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the dark column straight from the row, so the value reflects the database rather than
     * a field on this object; a null column returns null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$dark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.darkColKey);
    }

    @Override
    public void realmSet$dark(String value) {
        // During construction, field initializers in the model also run through this setter. If
        // defaults are not accepted, as for proxies wrapping an existing row, the write is dropped
        // so stored data is not overwritten.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // While under construction, the write goes through the table by object key, with true
            // as the final argument, instead of through the plain row setter used after
            // construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.darkColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.darkColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction, the realm is checked first, so writing through a proxy whose realm
        // cannot be used fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.darkColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.darkColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$light() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lightColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$dark, but for the light column.
     */
    @Override
    public void realmSet$light(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lightColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lightColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lightColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lightColKey, value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they point at the same row. That means the same realm path,
     * the same frozen state, the same version, the same table value and the same object key; field
     * values are never compared.
     */
    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final br_com_dormerix_zonaazul_model_ThemeColorRealmProxy aThemeColor = (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aThemeColor.proxyState.getRealm$realm();
        final String path = realm.getPath();
        final String otherPath = otherRealm.getPath();
        // Treats two null paths as a match and a single null path as a mismatch; the same pattern
        // is used for the table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // A frozen snapshot and a live object of the same row differ here, as do two frozen copies
        // taken at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aThemeColor.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the realm and table checks, so equal keys from
        // different tables do not make objects equal.
        if (proxyState.getRow$realm().getObjectKey() != aThemeColor.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes the same realm path, table value and object key that equals compares, so proxies of
     * one row agree. It leaves out the frozen state and version, which equals also checks.
     */
    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        final String realmName = proxyState.getRealm$realm().getPath();
        final String tableName = c_2.a(proxyState);
        final long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half; key 5 gives
        // 5 ^ 0 = 5, and key 4294967296 (2^32) gives 0 ^ 1 = 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy prints a fixed message instead of touching its row, whose getters would
        // otherwise throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A null column prints as the text null; for example, dark "#000" starts the output as
        // ThemeColor = proxy[{dark:#000},{light:.
        StringBuilder stringBuilder = new StringBuilder("ThemeColor = proxy[{dark:");
        stringBuilder.append(realmGet$dark() != null ? realmGet$dark() : "null");
        stringBuilder.append("},{light:");
        return com.google.android.libraries.places.internal.a_2.q(stringBuilder,
                realmGet$light() != null ? realmGet$light() : "null", "}]");
    }

    /**
     * Declares two persisted and zero computed properties, matching the count of two given to
     * ThemeColorColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ThemeColor", false, 2, 0);
        // The three false flags leave dark and light without a primary key, without an index and
        // not required, so both columns accept null.
        builder.addPersistedProperty(NO_ALIAS, "dark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "light", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ThemeColorColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ThemeColorColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name that ThemeColorColumnInfo and the schema builder use for the table.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ThemeColor";
    }

    /**
     * Creates a new row holding the source object's dark and light values and returns a proxy for
     * it. The cache makes a source object seen again in the same operation reuse its first row.
     */
    public static ThemeColor copy(Realm realm, ThemeColorColumnInfo columnInfo, ThemeColor newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the proxy created earlier, so an object reached twice in one copy
        // yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ThemeColor) cachedRealmObject;
        }

        ThemeColor realmObject = null;
        Table table = realm.getTable(ThemeColor.class);

        // Both values are collected in the builder first, and the row is created from them in a
        // single step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.darkColKey, ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) newObject).realmGet$dark());
        builder.addString(columnInfo.lightColKey, ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) newObject).realmGet$light());

        // Wraps the new row in a proxy whose context does not accept default values, so the
        // model's field initializers cannot overwrite the copied strings.
        br_com_dormerix_zonaazul_model_ThemeColorRealmProxy row = newProxyInstance(realm, builder.createNewObject());
        realmObject = row;
        // Keyed by the source object and not by the new proxy, which is what the lookup at the top
        // of this method and in copyOrUpdate expects.
        cache.put(newObject, row);

        return realmObject;
    }

    /**
     * Returns the object itself if it already belongs to a realm with the same path, reports an
     * error and throws IllegalArgumentException for an object from another thread, and otherwise copies.
     */
    public static ThemeColor copyOrUpdate(Realm realm, ThemeColorColumnInfo columnInfo, ThemeColor object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are always copied, even when they come from a realm
        // at the same path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread is
                // rejected even when its realm shares this path.
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.report("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at this path is returned unchanged, and no
                // row is created.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Repeats the cache lookup here so that a source object already copied in this operation
        // returns the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ThemeColor) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies a managed object into a plain ThemeColor, reusing copies through the cache. The depth
     * bound limits how far a caller's copy goes, and null comes back past maxDepth or for a null
     * input.
     */
    public static ThemeColor createDetachedCopy(ThemeColor realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ThemeColor unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ThemeColor();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first cached at depth 3 and reached again at depth 4 returns the
            // cached copy as is. If it is reached at depth 1, it falls through to be refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (ThemeColor) cachedObject.object;
            }
            unmanagedObject = (ThemeColor) cachedObject.object;
            // Recording the shallower depth means later visits at depth 1 or more reuse this copy
            // instead of refilling it again.
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$dark(((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) realmObject).realmGet$dark());
        unmanagedObject.realmSet$light(((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) realmObject).realmGet$light());
        return unmanagedObject;
    }

    /**
     * Parses one JSON object into a plain ThemeColor, then stores it; keys other than dark and
     * light are ignored.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ThemeColor createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ThemeColor obj = new ThemeColor();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dark")) {
                // A JSON null must still be consumed with skipValue, or the reader would be out of
                // step when nextName is called for the next key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) obj).realmSet$dark(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) obj).realmSet$dark((String) reader.nextString());
                }
            } else if (name.equals("light")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) obj).realmSet$light(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) obj).realmSet$light((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here does the parsed object reach the database, through copyToRealm, which returns
        // the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a managed row first and then sets only the keys present in the JSON. A missing key
     * leaves its column at whatever the new row holds, while an explicit JSON null stores null.
     */
    public static ThemeColor createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // Passing true here accepts default values, so the model's field initializers can write
        // into the new row during construction.
        ThemeColor obj = realm.createObjectInternal(ThemeColor.class, true, excludeFields);

        final br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface objProxy = (br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) obj;
        // has and isNull are checked separately, so {"dark":null} clears the column while {}
        // leaves it untouched.
        if (json.has("dark")) {
            if (json.isNull("dark")) {
                objProxy.realmSet$dark(null);
            } else {
                objProxy.realmSet$dark((String) json.getString("dark"));
            }
        }
        if (json.has("light")) {
            if (json.isNull("light")) {
                objProxy.realmSet$light(null);
            } else {
                objProxy.realmSet$light((String) json.getString("light"));
            }
        }
        return obj;
    }

    /**
     * Writes one object into a new row through native setters without building a proxy and returns
     * the new row's key; a null field is skipped, leaving that column as the new row has it.
     */
    public static long insert(Realm realm, ThemeColor object, Map<RealmModel, Long> cache) {
        // An unfrozen proxy already held by a realm at this path takes this early return, so it
        // gets no new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(proxy);
            }
        }
        Table table = realm.getTable(ThemeColor.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColorColumnInfo columnInfo = (ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class);
        long rowIndex = OsObject.createRow(table);
        // Caching the key for the source object lets later writes in the same operation find the
        // row created for it.
        cache.put(object, rowIndex);
        String realmGet$dark = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$dark();
        if (realmGet$dark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkColKey, rowIndex, realmGet$dark, false);
        }
        String realmGet$light = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$light();
        if (realmGet$light != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightColKey, rowIndex, realmGet$light, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert; the table, its native pointer and the column info are fetched once for
     * the whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ThemeColor.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColorColumnInfo columnInfo = (ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class);
        ThemeColor object = null;
        while (objects.hasNext()) {
            object = (ThemeColor) objects.next();
            // Objects already in the cache, such as duplicates earlier in this iterator, are
            // skipped, so each object gets at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this realm path is recorded under its existing
                        // object key and gets no new row.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$dark = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$dark();
                if (realmGet$dark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.darkColKey, rowIndex, realmGet$dark, false);
                }
                String realmGet$light = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$light();
                if (realmGet$light != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lightColKey, rowIndex, realmGet$light, false);
                }
            }
        }
    }

    /**
     * Like insert, but a null field is written as an explicit null instead of being skipped. There
     * is no primary key, so each call still creates a new row instead of finding one to update.
     */
    public static long insertOrUpdate(Realm realm, ThemeColor object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(proxy);
            }
        }
        Table table = realm.getTable(ThemeColor.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColorColumnInfo columnInfo = (ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$dark = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$dark();
        if (realmGet$dark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.darkColKey, rowIndex, realmGet$dark, false);
        } else {
            // Writing null explicitly means the column ends up null even if the new row started
            // with some other value there.
            Table.nativeSetNull(tableNativePtr, columnInfo.darkColKey, rowIndex, false);
        }
        String realmGet$light = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$light();
        if (realmGet$light != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lightColKey, rowIndex, realmGet$light, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lightColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert and the same
     * explicit null writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ThemeColor.class);
        long tableNativePtr = table.getNativePtr();
        ThemeColorColumnInfo columnInfo = (ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class);
        ThemeColor object = null;
        while (objects.hasNext()) {
            object = (ThemeColor) objects.next();
            // The cache check keeps a repeated object in the iterator from getting a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$dark = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$dark();
                if (realmGet$dark != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.darkColKey, rowIndex, realmGet$dark, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.darkColKey, rowIndex, false);
                }
                String realmGet$light = ((br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface) object).realmGet$light();
                if (realmGet$light != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lightColKey, rowIndex, realmGet$light, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lightColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a proxy for an existing row. The thread-local context holds the realm, row and column
     * info only while the constructor runs, so realm$injectObjectContext can read them during
     * construction.
     */
    public static br_com_dormerix_zonaazul_model_ThemeColorRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies built on an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false turns off default values, so the setters drop the model's field
        // initializers instead of overwriting the row's stored strings.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ThemeColor.class), false, Collections.<String> emptyList());
        br_com_dormerix_zonaazul_model_ThemeColorRealmProxy obj = new br_com_dormerix_zonaazul_model_ThemeColorRealmProxy();
        // Clearing right after construction keeps this row's context from being picked up by the
        // next proxy built on this thread.
        objectContext.clear();
        return obj;
    }
}
