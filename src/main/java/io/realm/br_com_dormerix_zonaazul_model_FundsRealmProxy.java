/*
 * Maps a Funds object onto a Realm table row with seven columns: six nullable scalars and one link
 * to FundsExtra. FundsColumnInfo resolves the column keys from the schema. Each proxy reads those
 * keys through a ProxyState that holds the Realm and the Row, injected from the thread-local
 * object context while the proxy is being built. Static methods bring data in from JSON, by copy,
 * or by native insert; the copy and insert paths share one cache map with the FundsExtra proxy so
 * a shared object gets one row. createDetachedCopy turns rows back into plain Funds objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.FundsExtra;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import errors.ErrorReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Funds whose field accessors read and write the bound Row instead of Java fields.
 * columnInfo and proxyState stay null until realm$injectObjectContext has run, so every
 * realmGet$/realmSet$ field accessor depends on that call having happened first.
 */
@SuppressWarnings("all")
public class br_com_dormerix_zonaazul_model_FundsRealmProxy extends Funds
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_FundsRealmProxyInterface {

    /**
     * Holds the native column key of each of the seven Funds properties, so the accessors use a
     * stored key on each get and set instead of looking columns up by name.
     */
    public static final class FundsColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property; extraColKey is used with the link calls of Row and
         * Table, the other six with the value calls.
         */
        long amountColKey;
        long cadsColKey;
        long amountDescriptionColKey;
        long extraColKey;
        long showAsAmountColKey;
        long lastKnownCadsColKey;
        long lastKnownCadsTimeColKey;

        /**
         * Resolves every key from the schema entry named Funds; the 7 passed to super matches the
         * seven addColumnDetails calls below.
         */
        public FundsColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Funds");
            this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.cadsColKey = addColumnDetails("cads", "cads", objectSchemaInfo);
            this.amountDescriptionColKey = addColumnDetails("amountDescription", "amountDescription", objectSchemaInfo);
            this.extraColKey = addColumnDetails("extra", "extra", objectSchemaInfo);
            this.showAsAmountColKey = addColumnDetails("showAsAmount", "showAsAmount", objectSchemaInfo);
            this.lastKnownCadsColKey = addColumnDetails("lastKnownCads", "lastKnownCads", objectSchemaInfo);
            this.lastKnownCadsTimeColKey = addColumnDetails("lastKnownCadsTime", "lastKnownCadsTime", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the shared state goes to ColumnInfo, then the seven keys are
         * copied by copy(src, dst).
         */
        public FundsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new FundsColumnInfo(this, mutable);
        }

        /**
         * Copies the keys field by field. Both arguments are cast to FundsColumnInfo, so info of
         * another model throws ClassCastException. A key field missing from this list would keep
         * its Java default of 0 in a copy.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FundsColumnInfo src = (FundsColumnInfo) rawSrc;
            final FundsColumnInfo dst = (FundsColumnInfo) rawDst;
            dst.amountColKey = src.amountColKey;
            dst.cadsColKey = src.cadsColKey;
            dst.amountDescriptionColKey = src.amountDescriptionColKey;
            dst.extraColKey = src.extraColKey;
            dst.showAsAmountColKey = src.showAsAmountColKey;
            dst.lastKnownCadsColKey = src.lastKnownCadsColKey;
            dst.lastKnownCadsTimeColKey = src.lastKnownCadsTimeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class initialization and returned by getExpectedObjectSchemaInfo, so the
     * description is not rebuilt on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both are assigned only in realm$injectObjectContext and are read by every field accessor of
     * this instance.
     */
    private FundsColumnInfo columnInfo;
    private ProxyState<Funds> proxyState;

    /**
     * proxyState must already be non-null here, which realm$injectObjectContext provides; without
     * it this line throws NullPointerException. Marking construction finished moves the setters
     * from their construction branch to the validated Row branch.
     */
    public br_com_dormerix_zonaazul_model_FundsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, Row, column info, default-value flag and excluded field names
     * held in the thread's object context. The null check turns later calls into no-ops, so the
     * first binding is kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and newProxyInstance clears it right after constructing the
        // proxy, so this has to run during that construction on the same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FundsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Funds>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm before the row is touched; a null cell gives null, anything else is read
     * as float and boxed.
     */
    @SuppressWarnings("cast")
    public Float realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amountColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.amountColKey);
    }

    /**
     * Two modes chosen by ProxyState. During construction the value is either dropped or written
     * through the Table by object key. Afterwards the Realm is validated and the value is written
     * through the Row. The other scalar setters below follow the same pattern.
     */
    public void realmSet$amount(Float value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so assignments made while a proxy for an
            // existing row is being built are discarded instead of overwriting the stored values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is routed to setNull in both modes because unboxing a null Float for setFloat
            // would throw NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.amountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setFloat(columnInfo.amountColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction the Realm is validated before each write, so a write on an unusable
        // Realm fails here before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountColKey);
        } else {
            proxyState.getRow$realm().setFloat(columnInfo.amountColKey, value);
        }
    }

    /**
     * The cell holds a 64-bit integer that is narrowed to int on read, keeping only the low 32
     * bits: a stored 4294967301 reads back as 5. Values written by realmSet$cads come from an int
     * and round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$cads() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cadsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.cadsColKey);
    }

    /**
     * The Integer is widened to long before storage, and null clears the cell in either mode.
     */
    public void realmSet$cads(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cadsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.cadsColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cadsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.cadsColKey, (long) value);
        }
    }

    /**
     * Unlike the other scalar getters, this one has no isNull check; whatever the Row string call
     * returns for an empty cell is passed straight to the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$amountDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.amountDescriptionColKey);
    }

    /**
     * Same two-mode write as realmSet$amount; a null string clears the cell instead of being
     * stored as text.
     */
    public void realmSet$amountDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.amountDescriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountDescriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.amountDescriptionColKey, value);
        }
    }

    /**
     * Follows the link column. An empty link gives null; otherwise the linked object key is
     * resolved through the Realm into a FundsExtra, with no excluded fields.
     */
    @SuppressWarnings("cast")
    public FundsExtra realmGet$extra() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.extraColKey)) {
            return null;
        }
        return (FundsExtra) proxyState.getRealm$realm().get(FundsExtra.class, proxyState.getRow$realm().getLink(columnInfo.extraColKey), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it also honors the excluded field names and first copies an
     * unmanaged FundsExtra into the Realm so there is an object key to link to. After construction
     * the value goes through checkValidObject before its key is read.
     */
    public void realmSet$extra(FundsExtra value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts extra in this list when its JSON carries that
            // key, so no link is written here during construction and the JSON value is applied
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("extra")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast assumes the proxy's Realm is a Realm. The managed copy replaces value,
                // so the link written below points at the copy, not at the caller's object.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.extraColKey);
            } else {
                this.proxyState.checkValidObject(value);
                // The linked object's row key is read through its own ProxyState; that key is what
                // the link cell stores.
                row.getTable().setLink(columnInfo.extraColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the link and returns early, so checkValidObject is only reached with a
            // non-null value.
            proxyState.getRow$realm().nullifyLink(columnInfo.extraColKey);
            return;
        }
        this.proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.extraColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Nullable boolean: a null cell reads back as null, not false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$showAsAmount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showAsAmountColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showAsAmountColKey);
    }

    /**
     * Same two-mode write as the other scalar setters; null clears the boolean cell instead of
     * storing false.
     */
    public void realmSet$showAsAmount(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showAsAmountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.showAsAmountColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showAsAmountColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.showAsAmountColKey, value);
        }
    }

    /**
     * Same narrowing as realmGet$cads: a stored 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$lastKnownCads() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastKnownCadsColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastKnownCadsColKey);
    }

    /**
     * Widened to long before storage, like cads.
     */
    public void realmSet$lastKnownCads(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastKnownCadsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.lastKnownCadsColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastKnownCadsColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.lastKnownCadsColKey, (long) value);
        }
    }

    /**
     * The date column is read back as java.util.Date; insert and insertOrUpdate fill the same
     * column from Date.getTime(), milliseconds since the epoch.
     */
    @SuppressWarnings("cast")
    public Date realmGet$lastKnownCadsTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastKnownCadsTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastKnownCadsTimeColKey);
    }

    /**
     * Date setter with the same construction and null handling as the scalar setters above.
     */
    public void realmSet$lastKnownCadsTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastKnownCadsTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.lastKnownCadsTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastKnownCadsTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastKnownCadsTimeColKey, value);
        }
    }

    /**
     * Gives Realm helpers the Realm and Row behind this object; it is null until the context has
     * been injected.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The 7 given to the builder matches the seven persisted properties added below, in the same
     * order as FundsColumnInfo. Each scalar column gets the same three false flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Funds", false, 7, 0);
        builder.addPersistedProperty("", "amount", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "cads", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "amountDescription", RealmFieldType.STRING, false, false, false);
        // extra is declared as an object link to the FundsExtra table, which is why it is read and
        // written with link calls.
        builder.addPersistedLinkProperty("", "extra", RealmFieldType.OBJECT, "FundsExtra");
        builder.addPersistedProperty("", "showAsAmount", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "lastKnownCads", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "lastKnownCadsTime", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves keys against the Realm's actual schema, whereas getExpectedObjectSchemaInfo returns
     * the description this class builds for itself.
     */
    public static FundsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FundsColumnInfo(schemaInfo);
    }

    /**
     * Same table name as ClassNameHelper and the schema lookups; these values have to stay in step
     * with createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Funds";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Funds";
    }

    /**
     * Creates one new managed Funds and fills it from a JSONObject. Only keys present are applied:
     * a missing key leaves the column as created, while a key holding JSON null writes null. The
     * update flag is only passed on to the FundsExtra conversion.
     */
    @SuppressWarnings("cast")
    public static Funds createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because extra is the only field this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("extra")) {
            excludeFields.add("extra");
        }
        // excludeFields is handed to createObjectInternal; realmSet$extra skips its
        // construction-time write when extra is in the proxy's excluded names.
        Funds obj = realm.createObjectInternal(Funds.class, true, excludeFields);
        // The JSON number is read as double and narrowed to float, so precision can drop: 16777217
        // is stored as 16777216.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amount(null);
            } else {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amount((float) json.getDouble("amount"));
            }
        }
        // createObjectInternal has returned by now, so the setters take the validated Row branch
        // and write straight into the new row.
        if (json.has("cads")) {
            if (json.isNull("cads")) {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$cads(null);
            } else {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$cads((int) json.getInt("cads"));
            }
        }
        if (json.has("amountDescription")) {
            if (json.isNull("amountDescription")) {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amountDescription(null);
            } else {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amountDescription((String) json.getString("amountDescription"));
            }
        }
        // A nested JSON object becomes its own managed FundsExtra through the FundsExtra proxy,
        // with the same update flag, and is then linked.
        if (json.has("extra")) {
            if (json.isNull("extra")) {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$extra(null);
            } else {
                FundsExtra extraObj = br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("extra"), update);
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$extra(extraObj);
            }
        }
        if (json.has("showAsAmount")) {
            if (json.isNull("showAsAmount")) {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$showAsAmount(null);
            } else {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$showAsAmount((boolean) json.getBoolean("showAsAmount"));
            }
        }
        if (json.has("lastKnownCads")) {
            if (json.isNull("lastKnownCads")) {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCads(null);
            } else {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCads((int) json.getInt("lastKnownCads"));
            }
        }
        if (json.has("lastKnownCadsTime")) {
            if (json.isNull("lastKnownCadsTime")) {
                ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCadsTime(null);
            } else {
                // Two JSON date forms are accepted: a string is parsed by JsonUtils.stringToDate,
                // and any other value is read with getLong as milliseconds since the epoch, so 0
                // gives the epoch itself.
                Object timestamp = json.get("lastKnownCadsTime");
                if (timestamp instanceof String) {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCadsTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCadsTime(new Date(json.getLong("lastKnownCadsTime")));
                }
            }
        }
        return obj;
    }

    /**
     * Streaming variant: fills a plain Funds while reading one JSON object and copies it into the
     * Realm at the end, so no row exists until the closing copyToRealm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Funds createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain Funds, not a proxy, so the realmSet$ calls below run Funds' own implementation
        // rather than the row-backed one above.
        Funds obj = new Funds();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("amount")) {
                // A JSON null still has to be consumed with skipValue, or the next nextName call
                // would meet the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amount(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amount((float) reader.nextDouble());
                }
            } else if (name.equals("cads")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$cads(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$cads((int) reader.nextInt());
                }
            } else if (name.equals("amountDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amountDescription(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$amountDescription((String) reader.nextString());
                }
            } else if (name.equals("extra")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$extra(null);
                } else {
                    // The reader is shared: the FundsExtra proxy consumes the whole nested object
                    // before this loop reads the next name.
                    FundsExtra extraObj = br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.createUsingJsonStream(realm, reader);
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$extra(extraObj);
                }
            } else if (name.equals("showAsAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$showAsAmount(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$showAsAmount((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastKnownCads")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCads(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCads((int) reader.nextInt());
                }
            } else if (name.equals("lastKnownCadsTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCadsTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored; -1 or lower leaves the field as Funds
                    // already holds it, while a string value is parsed instead.
                    if (timestamp > -1) {
                        ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCadsTime(new Date(timestamp));
                    }
                } else {
                    ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) obj).realmSet$lastKnownCadsTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is managed, not frozen, on this thread and in a Realm at
     * the same path. Otherwise it reuses a copy already in cache or makes a new one with copy.
     */
    public static Funds copyOrUpdate(Realm realm, FundsColumnInfo columnInfo, Funds object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and go on to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // An object managed by a Realm on another thread is not copied; the error is
                // logged and an exception is thrown.
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.log("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the same Realm file, so the managed object is
                // returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the copies made during this whole operation, so an object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Funds) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies an object not yet in this Realm. Scalars go into an OsObjectBuilder, the row is
     * created, the new proxy is cached, and only then is extra resolved, recursively through the
     * FundsExtra proxy.
     */
    public static Funds copy(Realm realm, FundsColumnInfo columnInfo, Funds newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Funds) cachedRealmObject;
        }

        Table table = realm.getTable(Funds.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Scalars are read through newObject's getters, which may belong to a proxy of another
        // Realm or a frozen object; nulls go to the builder as they are.
        builder.addFloat(columnInfo.amountColKey, newObject.realmGet$amount());
        builder.addInteger(columnInfo.cadsColKey, newObject.realmGet$cads());
        builder.addString(columnInfo.amountDescriptionColKey, newObject.realmGet$amountDescription());
        builder.addBoolean(columnInfo.showAsAmountColKey, newObject.realmGet$showAsAmount());
        builder.addInteger(columnInfo.lastKnownCadsColKey, newObject.realmGet$lastKnownCads());
        builder.addDate(columnInfo.lastKnownCadsTimeColKey, newObject.realmGet$lastKnownCadsTime());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the proxy with default values disabled, so constructing it does
        // not write into the fresh row.
        br_com_dormerix_zonaazul_model_FundsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // The recursive copy needs the FundsExtra column keys, taken from this Realm's schema.
        br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.FundsExtraColumnInfo columnInfo2 = (br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.FundsExtraColumnInfo) realm.getSchema().getColumnInfo(FundsExtra.class);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        FundsExtra extraObj = newObject.realmGet$extra();
        if (extraObj == null) {
            realmObjectCopy.realmSet$extra(null);
        } else {
            // A FundsExtra already copied in this operation is linked again instead of copied
            // twice: two Funds sharing one extra end up pointing at one row.
            FundsExtra cacheextra = (FundsExtra) cache.get(extraObj);
            if (cacheextra != null) {
                realmObjectCopy.realmSet$extra(cacheextra);
            } else {
                realmObjectCopy.realmSet$extra(br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.copyOrUpdate(realm, columnInfo2, extraObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Native insert with no proxy returned. It creates one row and writes only non-null values,
     * leaving null fields as the new row has them. It returns the new object key, or the existing
     * key when the object is already managed by a Realm at the same path.
     */
    public static long insert(Realm realm, Funds object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Funds.class);
        // The native setters below take the raw table pointer and the keys from this Realm's
        // schema, without going through proxy accessors.
        long tableNativePtr = table.getNativePtr();
        FundsColumnInfo columnInfo = (FundsColumnInfo) realm.getSchema().getColumnInfo(Funds.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before extra is followed, so a FundsExtra path leading back to this
        // object finds it in cache instead of inserting it again.
        cache.put(object, objKey);
        Float amountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amount();
        if (amountValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, objKey, amountValue, false);
        }
        Integer cadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$cads();
        if (cadsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cadsColKey, objKey, cadsValue, false);
        }
        String amountDescriptionValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amountDescription();
        if (amountDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountDescriptionColKey, objKey, amountDescriptionValue, false);
        }

        FundsExtra extraObj = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$extra();
        if (extraObj != null) {
            // A link target already inserted is reused from the cache; otherwise FundsExtra's
            // insert creates its row and returns the key to link.
            Long cacheextra = cache.get(extraObj);
            if (cacheextra == null) {
                cacheextra = br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.insert(realm, extraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, objKey, cacheextra, false);
        }
        Boolean showAsAmountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$showAsAmount();
        if (showAsAmountValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showAsAmountColKey, objKey, showAsAmountValue, false);
        }
        Integer lastKnownCadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCads();
        if (lastKnownCadsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastKnownCadsColKey, objKey, lastKnownCadsValue, false);
        }
        Date lastKnownCadsTimeValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCadsTime();
        if (lastKnownCadsTimeValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastKnownCadsTimeColKey, objKey, lastKnownCadsTimeValue.getTime(), false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. Table, pointer and column info are read once, and each element is cast
     * to Funds, so another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Funds.class);
        long tableNativePtr = table.getNativePtr();
        FundsColumnInfo columnInfo = (FundsColumnInfo) realm.getSchema().getColumnInfo(Funds.class);
        Funds object = null;
        while (objects.hasNext()) {
            object = (Funds) objects.next();
            // Objects already handled, as an earlier element or as a link target, are skipped, so
            // a repeated element does not create a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of a Realm at the same path is recorded with its existing key and
            // not written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Float amountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amount();
            if (amountValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, objKey, amountValue, false);
            }
            Integer cadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$cads();
            if (cadsValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.cadsColKey, objKey, cadsValue, false);
            }
            String amountDescriptionValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amountDescription();
            if (amountDescriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.amountDescriptionColKey, objKey, amountDescriptionValue, false);
            }

            FundsExtra extraObj = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$extra();
            if (extraObj != null) {
                Long cacheextra = cache.get(extraObj);
                if (cacheextra == null) {
                    cacheextra = br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.insert(realm, extraObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, objKey, cacheextra, false);
            }
            Boolean showAsAmountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$showAsAmount();
            if (showAsAmountValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showAsAmountColKey, objKey, showAsAmountValue, false);
            }
            Integer lastKnownCadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCads();
            if (lastKnownCadsValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lastKnownCadsColKey, objKey, lastKnownCadsValue, false);
            }
            Date lastKnownCadsTimeValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCadsTime();
            if (lastKnownCadsTimeValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastKnownCadsTimeColKey, objKey, lastKnownCadsTimeValue.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but every column is written: null values are stored explicitly and a missing
     * extra nullifies the link. A new row is still created for each object not already managed
     * here, since nothing looks up an existing row.
     */
    public static long insertOrUpdate(Realm realm, Funds object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Funds.class);
        long tableNativePtr = table.getNativePtr();
        FundsColumnInfo columnInfo = (FundsColumnInfo) realm.getSchema().getColumnInfo(Funds.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Float amountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amount();
        if (amountValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, objKey, amountValue, false);
        } else {
            // Writing null explicitly is what separates this from insert, which leaves the cell
            // untouched when the value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, objKey, false);
        }
        Integer cadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$cads();
        if (cadsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.cadsColKey, objKey, cadsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cadsColKey, objKey, false);
        }
        String amountDescriptionValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amountDescription();
        if (amountDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountDescriptionColKey, objKey, amountDescriptionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountDescriptionColKey, objKey, false);
        }

        FundsExtra extraObj = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$extra();
        if (extraObj != null) {
            Long cacheextra = cache.get(extraObj);
            if (cacheextra == null) {
                // The nested call uses FundsExtra's insertOrUpdate, matching this method, rather
                // than its insert.
                cacheextra = br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.insertOrUpdate(realm, extraObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, objKey, cacheextra, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extraColKey, objKey);
        }
        Boolean showAsAmountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$showAsAmount();
        if (showAsAmountValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showAsAmountColKey, objKey, showAsAmountValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showAsAmountColKey, objKey, false);
        }
        Integer lastKnownCadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCads();
        if (lastKnownCadsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastKnownCadsColKey, objKey, lastKnownCadsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastKnownCadsColKey, objKey, false);
        }
        Date lastKnownCadsTimeValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCadsTime();
        if (lastKnownCadsTimeValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastKnownCadsTimeColKey, objKey, lastKnownCadsTimeValue.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastKnownCadsTimeColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * and same-path managed objects get no new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Funds.class);
        long tableNativePtr = table.getNativePtr();
        FundsColumnInfo columnInfo = (FundsColumnInfo) realm.getSchema().getColumnInfo(Funds.class);
        Funds object = null;
        while (objects.hasNext()) {
            object = (Funds) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Float amountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amount();
            if (amountValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, objKey, amountValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, objKey, false);
            }
            Integer cadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$cads();
            if (cadsValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.cadsColKey, objKey, cadsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cadsColKey, objKey, false);
            }
            String amountDescriptionValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$amountDescription();
            if (amountDescriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.amountDescriptionColKey, objKey, amountDescriptionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountDescriptionColKey, objKey, false);
            }

            FundsExtra extraObj = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$extra();
            if (extraObj != null) {
                Long cacheextra = cache.get(extraObj);
                if (cacheextra == null) {
                    cacheextra = br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.insertOrUpdate(realm, extraObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.extraColKey, objKey, cacheextra, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.extraColKey, objKey);
            }
            Boolean showAsAmountValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$showAsAmount();
            if (showAsAmountValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showAsAmountColKey, objKey, showAsAmountValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showAsAmountColKey, objKey, false);
            }
            Integer lastKnownCadsValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCads();
            if (lastKnownCadsValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lastKnownCadsColKey, objKey, lastKnownCadsValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastKnownCadsColKey, objKey, false);
            }
            Date lastKnownCadsTimeValue = ((br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) object).realmGet$lastKnownCadsTime();
            if (lastKnownCadsTimeValue != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastKnownCadsTimeColKey, objKey, lastKnownCadsTimeValue.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastKnownCadsTimeColKey, objKey, false);
            }
        }
    }

    /**
     * Builds a plain Funds from a managed one, following extra down to maxDepth. cache maps each
     * source to its copy and the smallest depth it was seen at, so a shared object maps to one
     * copy.
     */
    public static Funds createDetachedCopy(Funds realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, a call at depth 2 returns null, and the caller stores that null as the
        // link value.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Funds unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Funds();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object first copied at depth 2 and met again at depth 1 gets
                // minDepth 1 and its fields refilled, so a link the limit cut off before can now
                // be followed; met at depth 3 afterwards, the existing copy is returned.
                return (Funds)cachedObject.object;
            }
            unmanagedObject = (Funds)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        br_com_dormerix_zonaazul_model_FundsRealmProxyInterface unmanagedCopy = (br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) unmanagedObject;
        br_com_dormerix_zonaazul_model_FundsRealmProxyInterface realmSource = (br_com_dormerix_zonaazul_model_FundsRealmProxyInterface) realmObject;
        // Values are copied through the source getters, so each read validates the source Realm
        // first.
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$cads(realmSource.realmGet$cads());
        unmanagedCopy.realmSet$amountDescription(realmSource.realmGet$amountDescription());

        // Deep copy of extra
        unmanagedCopy.realmSet$extra(br_com_dormerix_zonaazul_model_FundsExtraRealmProxy.createDetachedCopy((FundsExtra)realmSource.realmGet$extra(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$showAsAmount(realmSource.realmGet$showAsAmount());
        unmanagedCopy.realmSet$lastKnownCads(realmSource.realmGet$lastKnownCads());
        unmanagedCopy.realmSet$lastKnownCadsTime(realmSource.realmGet$lastKnownCadsTime());

        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to an existing row. The context is filled for the constructor, which
     * reads it through realm$injectObjectContext, and cleared afterwards so a later construction
     * on this thread does not inherit it.
     */
    public static br_com_dormerix_zonaazul_model_FundsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false is the default-value flag that the setters check during construction, and the
        // empty list excludes no field.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Funds.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_FundsRealmProxy obj = new br_com_dormerix_zonaazul_model_FundsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns Invalid object before any getter could throw. extra is printed only as the word
     * FundsExtra or null, so the linked object is not expanded.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Funds = proxy[");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cads:");
        stringBuilder.append(realmGet$cads() != null ? realmGet$cads() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amountDescription:");
        stringBuilder.append(realmGet$amountDescription() != null ? realmGet$amountDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extra:");
        stringBuilder.append(realmGet$extra() != null ? "FundsExtra" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showAsAmount:");
        stringBuilder.append(realmGet$showAsAmount() != null ? realmGet$showAsAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastKnownCads:");
        stringBuilder.append(realmGet$lastKnownCads() != null ? realmGet$lastKnownCads() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastKnownCadsTime:");
        stringBuilder.append(realmGet$lastKnownCadsTime() != null ? realmGet$lastKnownCadsTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the value of c_2.a for this proxy state and the object key with the
     * usual 17/31 scheme; these are three of the values equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 4294967297 gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only with the same class, Realm path, frozen state, Realm version, value of c_2.a and
     * object key. An unmanaged Funds never matches, because the class check fails first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        br_com_dormerix_zonaazul_model_FundsRealmProxy aFunds = (br_com_dormerix_zonaazul_model_FundsRealmProxy)o;

        BaseRealm otherRealm = aFunds.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps snapshots apart: two frozen objects for the same row taken
        // at different versions are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aFunds.proxyState);
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With path, version and c_2.a matching, the object key decides whether both proxies point
        // at the same row.
        return proxyState.getRow$realm().getObjectKey() == aFunds.proxyState.getRow$realm().getObjectKey();
    }
}
