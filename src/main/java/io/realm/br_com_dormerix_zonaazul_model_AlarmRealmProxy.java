/*
 * Backs the Alarm model with a Realm database row: every getter and setter reads or writes one
 * column of the row held in proxyState, using column keys resolved once in AlarmColumnInfo. Static
 * helpers build or refresh rows from a JSONObject, a streamed JsonReader or an unmanaged Alarm,
 * write rows directly through native table calls, and make unmanaged copies. timerId is the
 * primary key, and the paths that may update an existing row look it up first, whether null or an
 * integer, to choose between creating and updating. A proxy only works after
 * realm$injectObjectContext has taken the realm, row and column info from the shared object
 * context, which the static helpers fill just before constructing a proxy and clear right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Alarm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import errors.ErrorReporter;
import vehicleState.ObjectStringFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of Alarm: field access goes through the row in proxyState rather than through
 * plain Java fields, so reads always reflect the stored data.
 */
public class br_com_dormerix_zonaazul_model_AlarmRealmProxy extends br.com.dormerix.zonaazul.model.Alarm
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface {

    /**
     * Holds the native column key for each of the five Alarm properties; getters, setters and the
     * import helpers use these keys to index the row.
     */
    public static final class AlarmColumnInfo extends ColumnInfo {
        long timerIdColKey;
        long activationIdColKey;
        long fireDateColKey;
        long typeColKey;
        long smoothColKey;

        public AlarmColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the base class is five, matching the five addColumnDetails calls
            // below, so adding a property needs both to change together.
            super(5);
            // Columns are found by the internal class name "Alarm", the same name reported by
            // getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Alarm");
            // Each call maps the Java field name to the stored column name and returns that
            // column's key; here both names are the same.
            this.timerIdColKey = this.addColumnDetails("timerId", "timerId", objectSchemaInfo);
            this.activationIdColKey =
                    this.addColumnDetails("activationId", "activationId", objectSchemaInfo);
            this.fireDateColKey = this.addColumnDetails("fireDate", "fireDate", objectSchemaInfo);
            this.typeColKey = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.smoothColKey = this.addColumnDetails("smooth", "smooth", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies the base mapping, and copy(src, this)
         * then copies the five keys the base class does not know about.
         */
        public AlarmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new AlarmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be AlarmColumnInfo, otherwise the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmColumnInfo src = (AlarmColumnInfo) rawSrc;
            final AlarmColumnInfo dst = (AlarmColumnInfo) rawDst;
            dst.timerIdColKey = src.timerIdColKey;
            dst.activationIdColKey = src.activationIdColKey;
            dst.fireDateColKey = src.fireDateColKey;
            dst.typeColKey = src.typeColKey;
            dst.smoothColKey = src.smoothColKey;
        }
    }

    /**
     * Passed as the alias argument when building the expected schema for the class and for each
     * property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them; every accessor depends on
     * them.
     */
    private AlarmColumnInfo columnInfo;
    private ProxyState<br.com.dormerix.zonaazul.model.Alarm> proxyState;

    /**
     * Marks construction as finished, so later setter calls write straight to the row, or throw
     * for timerId, instead of taking the construction-time path.
     */
    public br_com_dormerix_zonaazul_model_AlarmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Does nothing if proxyState is already set, so repeated calls are harmless; otherwise it
     * copies the realm, row, column info and flags that the caller placed in the object context
     * just before calling new.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by the code that is constructing this proxy, such as
        // newProxyInstance or copyOrUpdate; an empty context would leave this proxy bound to no
        // row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AlarmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<br.com.dormerix.zonaazul.model.Alarm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is still under
        // construction are stored or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$timerId() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column gives null; otherwise the stored long is cast to int, so a stored 7
        // returns 7, while a value outside int range would wrap by Java narrowing.
        if (proxyState.getRow$realm().isNull(columnInfo.timerIdColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.timerIdColKey);
    }

    /**
     * timerId is the primary key: during construction the call is ignored because the key is fixed
     * when the row is created, and after construction any call throws RealmException, even one
     * that passes the current value.
     */
    @Override
    public void realmSet$timerId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'timerId' cannot be changed after object was created.");
    }

    @Override
    public Long realmGet$activationId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activationIdColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.activationIdColKey);
    }

    /**
     * During construction the value is written only when acceptDefaultValue is set, and the write
     * is marked as a default; after construction it goes straight to the row, and null clears the
     * column.
     */
    @Override
    public void realmSet$activationId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags this write as a default value rather than an explicit
                // user change.
                row.getTable().setNull(columnInfo.activationIdColKey, row.getObjectKey(), true);
                return;
            }
            // value is unboxed here, which is safe because the null case has already returned
            // above.
            row.getTable().setLong(columnInfo.activationIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activationIdColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.activationIdColKey, value);
    }

    @Override
    public Date realmGet$fireDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.fireDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.fireDateColKey);
    }

    /**
     * Mirrors realmSet$activationId, with setDate and setNull on the date column.
     */
    @Override
    public void realmSet$fireDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fireDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.fireDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fireDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.fireDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    /**
     * Has no null branch because the parameter is a primitive int; otherwise it follows the same
     * construction and after-construction paths as the other setters.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }

    @Override
    public Boolean realmGet$smooth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.smoothColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.smoothColKey);
    }

    /**
     * Same construction and after-construction logic as the other nullable setters, using
     * setBoolean.
     */
    @Override
    public void realmSet$smooth(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smoothColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.smoothColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smoothColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.smoothColKey, value);
    }

    /**
     * Declares the schema this proxy expects: the class "Alarm" with five persisted and no
     * computed properties; the three flags on each property are primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Alarm", false, 5, 0);
        // timerId is the primary key but not required, so one row may hold a null key, which is
        // why the lookups elsewhere also search for null.
        builder.addPersistedProperty(NO_ALIAS, "timerId", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "activationId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "fireDate", RealmFieldType.DATE, false, false, false);
        // type is the only required property, which is why the JSON paths refuse a null type.
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "smooth", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; nothing new is allocated per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the live schema; the result is what getters and setters later
     * use as columnInfo.
     */
    public static AlarmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AlarmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Alarm";
    }

    /**
     * Holds the internal table name as a constant that can be read without loading the rest of the
     * proxy.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Alarm";
    }

    /**
     * When update is true, looks up an existing row by the JSON timerId and wraps it; if none is
     * found, it creates a new object with that key. It then applies each field present in the
     * JSON: an absent key leaves the field untouched and an explicit null clears it. For example,
     * {"timerId":3,"type":2} with update and an existing row 3 changes only type.
     */
    @SuppressWarnings("cast")
    public static br.com.dormerix.zonaazul.model.Alarm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded, so every field in the JSON can be applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        br.com.dormerix.zonaazul.model.Alarm obj = null;
        if (update) {
            Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
            final AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(br.com.dormerix.zonaazul.model.Alarm.class);
            long pkColumnKey = columnInfo.timerIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so an update without timerId
            // searches for the row with a null key.
            if (json.isNull("timerId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("timerId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only for the constructor call and cleared in finally,
                    // so it cannot carry over to the next construction even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(br.com.dormerix.zonaazul.model.Alarm.class), false, excludeFields);
                    obj = new io.realm.br_com_dormerix_zonaazul_model_AlarmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row was used, so a new object is created with the JSON key; the true
        // argument lets construction-time setter calls store their values.
        if (obj == null) {
            if (json.has("timerId")) {
                if (json.isNull("timerId")) {
                    obj = (io.realm.br_com_dormerix_zonaazul_model_AlarmRealmProxy) realm.createObjectInternal(br.com.dormerix.zonaazul.model.Alarm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_dormerix_zonaazul_model_AlarmRealmProxy) realm.createObjectInternal(br.com.dormerix.zonaazul.model.Alarm.class, json.getInt("timerId"), true, excludeFields);
                }
            } else {
                // With no timerId key at all, the problem is reported and null is returned before
                // anything is created.
                ErrorReporter.report("JSON object doesn't have the primary key field 'timerId'.");
                return null;
            }
        }
        if (json.has("activationId")) {
            if (json.isNull("activationId")) {
                ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$activationId(null);
            } else {
                ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$activationId((long) json.getLong("activationId"));
            }
        }
        if (json.has("fireDate")) {
            if (json.isNull("fireDate")) {
                ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$fireDate(null);
            } else {
                // fireDate accepts either a date string, parsed by JsonUtils.stringToDate, or a
                // number taken as epoch milliseconds.
                Object timestamp = json.get("fireDate");
                if (timestamp instanceof String) {
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$fireDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$fireDate(new Date(json.getLong("fireDate")));
                }
            }
        }
        // A null type is reported and null is returned; fields already written to the object above
        // keep their values.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ErrorReporter.report("Trying to set non-nullable field 'type' to null.");
                return null;
            } else {
                ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("smooth")) {
            if (json.isNull("smooth")) {
                ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$smooth(null);
            } else {
                ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$smooth((boolean) json.getBoolean("smooth"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Alarm, then hands it to
     * copyToRealmOrUpdate, so an existing row with the same timerId is overwritten and otherwise a
     * new row is made.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static br.com.dormerix.zonaazul.model.Alarm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged Alarm, so the setters below only fill the object in memory and do not touch
        // the database.
        final br.com.dormerix.zonaazul.model.Alarm obj = new br.com.dormerix.zonaazul.model.Alarm();
        boolean hasTimerId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("timerId")) {
                // A null token must still be consumed with skipValue before the setter call;
                // otherwise the reader would stay on it and the next nextName would fail.
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$timerId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$timerId(null);
                }
                // Set even when the key is an explicit null, so {"timerId":null} still reaches
                // copyToRealmOrUpdate with a null key.
                hasTimerId = true;
            } else if (name.equals("activationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$activationId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$activationId(null);
                }
            } else if (name.equals("fireDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$fireDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are epoch milliseconds: 0 gives the epoch itself, while any negative
                    // value such as -5 leaves fireDate unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$fireDate(new Date(timestamp));
                    }
                } else {
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$fireDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("type")) {
                // A null type stops parsing: the value is consumed, the problem is reported and
                // null is returned without calling endObject.
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ErrorReporter.report("Trying to set non-nullable field 'type' to null.");
                    return null;
                }
            } else if (name.equals("smooth")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$smooth((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) obj).realmSet$smooth(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens only after the whole object has been read, so the order of keys in
        // the JSON does not matter.
        if (hasTimerId) {
            return realm.copyToRealmOrUpdate(obj);
        } else {
            ErrorReporter.report("JSON object doesn't have the primary key field 'timerId'.");
            return null;
        }
    }

    /**
     * Wraps an existing row in a proxy: fills the object context, constructs the proxy, which
     * picks the context up in realm$injectObjectContext, then clears the context.
     */
    public static br_com_dormerix_zonaazul_model_AlarmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(br.com.dormerix.zonaazul.model.Alarm.class), false, Collections.<String> emptyList());
        io.realm.br_com_dormerix_zonaazul_model_AlarmRealmProxy obj = new io.realm.br_com_dormerix_zonaazul_model_AlarmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object already managed by this same realm unchanged and reports objects from
     * another thread. Otherwise, with update set, it looks up the row with the same timerId and
     * overwrites it through update; with no match or no update it makes a new row through copy.
     */
    public static br.com.dormerix.zonaazul.model.Alarm copyOrUpdate(Realm realm, AlarmColumnInfo columnInfo, br.com.dormerix.zonaazul.model.Alarm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                ErrorReporter.report("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                return null;
            }
            // Same thread but a different realm file falls through and is copied into this realm.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for this one operation, so
        // an object met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (br.com.dormerix.zonaazul.model.Alarm) cachedRealmObject;
        }
        br.com.dormerix.zonaazul.model.Alarm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
            long pkColumnKey = columnInfo.timerIdColKey;
            long rowIndex = Table.NO_MATCH;
            // Reads the key through the accessor, which for a managed source means a row read.
            Integer value = object.realmGet$timerId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_dormerix_zonaazul_model_AlarmRealmProxy();
                    // Cached before the fields are written, so a later lookup within the same
                    // operation finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is created through copy even though update
                // was requested.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all five values of newObject in one builder call, wraps it in a
     * proxy and caches it; a cache hit returns the earlier result without writing.
     */
    public static br.com.dormerix.zonaazul.model.Alarm copy(Realm realm, AlarmColumnInfo columnInfo, br.com.dormerix.zonaazul.model.Alarm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (br.com.dormerix.zonaazul.model.Alarm) cachedRealmObject;
        }

        Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
        // The flags from the caller are passed to the builder, which then applies them when it
        // writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.timerIdColKey, newObject.realmGet$timerId());
        builder.addInteger(columnInfo.activationIdColKey, newObject.realmGet$activationId());
        builder.addDate(columnInfo.fireDateColKey, newObject.realmGet$fireDate());
        // realmGet$type returns a primitive int, which is boxed to match addInteger's parameter.
        builder.addInteger(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addBoolean(columnInfo.smoothColKey, newObject.realmGet$smooth());

        // Create the underlying object and cache it
        io.realm.br_com_dormerix_zonaazul_model_AlarmRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is added only after the row exists, keyed by the unmanaged source.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes one object without building a proxy and returns its object key. An existing row with
     * the same timerId is passed to Table.throwDuplicatePrimaryKeyException rather than
     * overwritten. Only non-null nullable fields are written, so a null leaves the new row's
     * column as created; type is always written.
     */
    public static long insert(Realm realm, br.com.dormerix.zonaazul.model.Alarm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by this same realm is not inserted again; the return
                // value comes from a_2.a on its proxy.
                return a_2.a(proxy);
            }
        }
        Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
        // The native table pointer is fetched once and reused for every native setter below.
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(br.com.dormerix.zonaazul.model.Alarm.class);
        long pkColumnKey = columnInfo.timerIdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$timerId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            // timerId is read again here rather than reusing primaryKeyValue; both reads come from
            // the same object.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$timerId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$timerId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache is filled before the field writes, keyed by the source object.
        cache.put(object, rowIndex);
        Long realmGet$activationId = object.realmGet$activationId();
        if (realmGet$activationId != null) {
            // The final false marks these writes as explicit values, not defaults.
            Table.nativeSetLong(tableNativePtr, columnInfo.activationIdColKey, rowIndex, realmGet$activationId, false);
        }
        java.util.Date realmGet$fireDate = object.realmGet$fireDate();
        if (realmGet$fireDate != null) {
            // Dates are stored as epoch milliseconds from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.fireDateColKey, rowIndex, realmGet$fireDate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, object.realmGet$type(), false);
        Boolean realmGet$smooth = object.realmGet$smooth();
        if (realmGet$smooth != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.smoothColKey, rowIndex, realmGet$smooth, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, pointer and column keys are resolved once for all
     * objects. Objects already in the cache are skipped, so each source is written at most once
     * per call, and managed objects from this realm are only recorded with their object key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(br.com.dormerix.zonaazul.model.Alarm.class);
        long pkColumnKey = columnInfo.timerIdColKey;
        br.com.dormerix.zonaazul.model.Alarm object = null;
        while (objects.hasNext()) {
            object = (br.com.dormerix.zonaazul.model.Alarm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$timerId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$timerId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$timerId());
                } else {
                    // As in the single insert, an existing key is handed to
                    // throwDuplicatePrimaryKeyException, not overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$activationId = object.realmGet$activationId();
                if (realmGet$activationId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.activationIdColKey, rowIndex, realmGet$activationId, false);
                }
                java.util.Date realmGet$fireDate = object.realmGet$fireDate();
                if (realmGet$fireDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.fireDateColKey, rowIndex, realmGet$fireDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, object.realmGet$type(), false);
                Boolean realmGet$smooth = object.realmGet$smooth();
                if (realmGet$smooth != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.smoothColKey, rowIndex, realmGet$smooth, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same timerId is reused, and nullable fields that
     * are null are written as null, so the row ends up matching the object exactly. For example, a
     * row holding activationId 42 updated from an object whose activationId is null ends up with
     * null.
     */
    public static long insertOrUpdate(Realm realm, br.com.dormerix.zonaazul.model.Alarm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(proxy);
            }
        }
        Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(br.com.dormerix.zonaazul.model.Alarm.class);
        long pkColumnKey = columnInfo.timerIdColKey;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$timerId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$timerId());
        }
        // A row is created only when no row has this key; otherwise the existing row is
        // overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$timerId());
        }
        cache.put(object, rowIndex);
        Long realmGet$activationId = object.realmGet$activationId();
        if (realmGet$activationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.activationIdColKey, rowIndex, realmGet$activationId, false);
        } else {
            // Clearing explicitly is what separates this from insert, which leaves such columns
            // untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.activationIdColKey, rowIndex, false);
        }
        java.util.Date realmGet$fireDate = object.realmGet$fireDate();
        if (realmGet$fireDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.fireDateColKey, rowIndex, realmGet$fireDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fireDateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, object.realmGet$type(), false);
        Boolean realmGet$smooth = object.realmGet$smooth();
        if (realmGet$smooth != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.smoothColKey, rowIndex, realmGet$smooth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smoothColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with the same per-object cache skip and same-realm shortcut
     * as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
        long tableNativePtr = table.getNativePtr();
        AlarmColumnInfo columnInfo = (AlarmColumnInfo) realm.getSchema().getColumnInfo(br.com.dormerix.zonaazul.model.Alarm.class);
        long pkColumnKey = columnInfo.timerIdColKey;
        br.com.dormerix.zonaazul.model.Alarm object = null;
        while (objects.hasNext()) {
            object = (br.com.dormerix.zonaazul.model.Alarm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$timerId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$timerId());
                }
                // Unlike the bulk insert, a duplicate key here is not an error; the found row is
                // simply overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$timerId());
                }
                cache.put(object, rowIndex);
                Long realmGet$activationId = object.realmGet$activationId();
                if (realmGet$activationId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.activationIdColKey, rowIndex, realmGet$activationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.activationIdColKey, rowIndex, false);
                }
                java.util.Date realmGet$fireDate = object.realmGet$fireDate();
                if (realmGet$fireDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.fireDateColKey, rowIndex, realmGet$fireDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fireDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, object.realmGet$type(), false);
                Boolean realmGet$smooth = object.realmGet$smooth();
                if (realmGet$smooth != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.smoothColKey, rowIndex, realmGet$smooth, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.smoothColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged Alarm holding the row's current values, returning null when realmObject
     * is null or currentDepth is past maxDepth. The cache records the lowest depth at which each
     * source was met: met first at depth 2 and again at depth 1, the copy is refilled and minDepth
     * drops to 1; met again at depth 3, the cached copy is returned as is.
     */
    public static br.com.dormerix.zonaazul.model.Alarm createDetachedCopy(br.com.dormerix.zonaazul.model.Alarm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        br.com.dormerix.zonaazul.model.Alarm unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its fields are filled, keyed by the managed source.
            unmanagedObject = new br.com.dormerix.zonaazul.model.Alarm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The source was already copied at this depth or a shallower one, so that copy is
                // reused without rereading the row.
                return (br.com.dormerix.zonaazul.model.Alarm)cachedObject.object;
            }
            unmanagedObject = (br.com.dormerix.zonaazul.model.Alarm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface unmanagedCopy = (br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) unmanagedObject;
        br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface realmSource = (br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface) realmObject;
        // Each value is read from the managed row through its getter and set on the copy, so later
        // changes to the row do not reach the copy.
        unmanagedCopy.realmSet$timerId(realmSource.realmGet$timerId());
        unmanagedCopy.realmSet$activationId(realmSource.realmGet$activationId());
        unmanagedCopy.realmSet$fireDate(realmSource.realmGet$fireDate());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$smooth(realmSource.realmGet$smooth());
        return unmanagedObject;
    }

    /**
     * Writes all five values of newObject into the row that realmObject is bound to; the builder
     * finds that row by the timerId it is given. It returns the existing managed object, whose
     * getters now read the new values.
     */
    public static br.com.dormerix.zonaazul.model.Alarm update(Realm realm, AlarmColumnInfo columnInfo, br.com.dormerix.zonaazul.model.Alarm realmObject, br.com.dormerix.zonaazul.model.Alarm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(br.com.dormerix.zonaazul.model.Alarm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.timerIdColKey, newObject.realmGet$timerId());
        builder.addInteger(columnInfo.activationIdColKey, newObject.realmGet$activationId());
        builder.addDate(columnInfo.fireDateColKey, newObject.realmGet$fireDate());
        builder.addInteger(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addBoolean(columnInfo.smoothColKey, newObject.realmGet$smooth());

        // This call does the actual write; none of the builder calls above change the row on their
        // own.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as Alarm = proxy[{timerId:3},{activationId:null},... up to the smooth
        // label, with null fields shown as "null"; the last piece is completed by
        // ObjectStringFormatter.build from the smooth value and the closing "}]".
        StringBuilder stringBuilder = new StringBuilder("Alarm = proxy[");
        stringBuilder.append("{timerId:");
        stringBuilder.append(realmGet$timerId() != null ? realmGet$timerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activationId:");
        stringBuilder.append(realmGet$activationId() != null ? realmGet$activationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fireDate:");
        stringBuilder.append(realmGet$fireDate() != null ? realmGet$fireDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{smooth:");
        return ObjectStringFormatter.build(stringBuilder, realmGet$smooth() != null ? realmGet$smooth() : "null", "}]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from the realm file path, table name and object key, not from field
        // values, so editing a field does not change the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR of its two halves; a key of 5 adds just 5
        // after the multiplications by 31.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_AlarmRealmProxy aAlarm = (br_com_dormerix_zonaazul_model_AlarmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAlarm.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Path comparison allows both paths to be null and otherwise requires them to match
        // exactly.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row seen at different realm versions are not equal; hashCode leaves
        // version and frozen state out, which keeps equal objects hashing alike.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aAlarm.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, once realm and table are known to match, since keys
        // only identify a row within one table.
        if (proxyState.getRow$realm().getObjectKey() != aAlarm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
