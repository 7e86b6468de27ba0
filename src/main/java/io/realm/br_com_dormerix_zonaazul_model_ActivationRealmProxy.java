/*
 * Binds the Activation model to one row of a Realm table, so each field read or write goes
 * straight to the database. It also holds the static routines that move Activation data between
 * unmanaged objects, JSON and that table. A proxy instance gets its Realm, row and column keys
 * from the thread-local BaseRealm.objectContext; newProxyInstance, copyOrUpdate and
 * createOrUpdateUsingJsonObject fill that context just before they construct a proxy and clear it
 * just after. ActivationColumnInfo maps each of the ten persisted fields to its column key, and
 * every accessor finds its column through that holder. In the copy, insert, JSON and detach
 * routines, the linked Order is handed to the matching static routine of the Order proxy, and the
 * copy, insert and detach routines share one per-call cache with it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.Order;

import errors.ErrorReporter;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one Activation row. It overrides the accessors inherited from Activation so that
 * values live in the table rather than in Java fields. An instance keeps only the row handle, the
 * Realm and the column keys, never a copy of the field values.
 */
public class br_com_dormerix_zonaazul_model_ActivationRealmProxy extends Activation
        implements RealmObjectProxy, br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface {

    /**
     * Column-key holder for the Activation table. It keeps one long key per persisted field,
     * resolved by property name against an opened schema, so the accessors never have to look up a
     * column by name.
     */
    public static final class ActivationColumnInfo extends ColumnInfo {
        /**
         * Each key is a handle to one column as found in the schema passed to the first
         * constructor. Its number comes from that schema and means nothing on its own.
         */
        long idColKey;
        long statusColKey;
        long startDateColKey;
        long referenceDateColKey;
        long totalTimeColKey;
        long remainingTimeColKey;
        long canExtendColKey;
        long extendMessageColKey;
        long extensionToleranceTimeColKey;
        long pendingOrderColKey;

        public ActivationColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here matches the ten addColumnDetails calls below, so adding or
            // removing a persisted field means changing both.
            super(10);
            // Looks the class up by the internal name "Activation", the same name that
            // createExpectedObjectSchemaInfo registers and that ClassNameHelper exposes.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Activation");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.statusColKey = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.startDateColKey = this.addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.referenceDateColKey = this.addColumnDetails("referenceDate", "referenceDate", objectSchemaInfo);
            this.totalTimeColKey = this.addColumnDetails("totalTime", "totalTime", objectSchemaInfo);
            this.remainingTimeColKey = this.addColumnDetails("remainingTime", "remainingTime", objectSchemaInfo);
            this.canExtendColKey = this.addColumnDetails("canExtend", "canExtend", objectSchemaInfo);
            this.extendMessageColKey = this.addColumnDetails("extendMessage", "extendMessage", objectSchemaInfo);
            this.extensionToleranceTimeColKey = this.addColumnDetails("extensionToleranceTime", "extensionToleranceTime", objectSchemaInfo);
            this.pendingOrderColKey = this.addColumnDetails("pendingOrder", "pendingOrder", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class takes the mutability flag, then
         * the two-argument copy transfers the ten keys from src into this new holder.
         */
        public ActivationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Returns a new holder with the same ten keys and passes the mutable flag through to
            // the base class.
            return new ActivationColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume ActivationColumnInfo, so passing any other ColumnInfo subclass
            // throws ClassCastException before any key is copied.
            ActivationColumnInfo src = (ActivationColumnInfo) rawSrc;
            ActivationColumnInfo dst = (ActivationColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.statusColKey = src.statusColKey;
            dst.startDateColKey = src.startDateColKey;
            dst.referenceDateColKey = src.referenceDateColKey;
            dst.totalTimeColKey = src.totalTimeColKey;
            dst.remainingTimeColKey = src.remainingTimeColKey;
            dst.canExtendColKey = src.canExtendColKey;
            dst.extendMessageColKey = src.extendMessageColKey;
            dst.extensionToleranceTimeColKey = src.extensionToleranceTimeColKey;
            dst.pendingOrderColKey = src.pendingOrderColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it, so an
     * instance that was never injected fails with NullPointerException on its first field access.
     */
    private ActivationColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag, the default-value flag and the excluded
     * field names for this instance. realmGet$proxyState exposes it to other proxies, which read
     * the row key from it when they link to this object.
     */
    private ProxyState<Activation> proxyState;

    public br_com_dormerix_zonaazul_model_ActivationRealmProxy() {
        // Ends the construction phase. From here on the setters write through the row as normal
        // edits rather than as default values, and realmSet$id throws instead of silently
        // returning. proxyState must already have been set by realm$injectObjectContext at this
        // point.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens only once. A repeated call keeps the first Realm and row and ignores
        // whatever the thread-local holds now.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context was filled by objectContext.set right before this proxy was
        // constructed. It carries the Realm, row, column info, default-value flag and excluded
        // fields meant for exactly this instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on callers putting Activation's column info in the context;
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject all pass the info for
        // Activation.class.
        this.columnInfo = (ActivationColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<Activation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        // checkIfValid runs before every read and every write, so using a closed Realm or calling
        // from the wrong thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // id is a required integer column, so getLong needs no isNull check here, unlike the
        // nullable fields further down.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        // While the proxy is under construction, a field initializer in Activation may call this
        // setter. The row already carries its id from creation, so that value is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call throws, even one with the current value. Giving an
        // Activation a different id takes a new object.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        // Construction phase: when acceptDefaultValue is false, defaults from Activation's
        // initializers are dropped and the row keeps what the caller wrote. When it is true, they
        // go to the table with the trailing default flag set to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // status is nullable, so a null value becomes a stored null rather than an empty
                // string.
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Normal path after construction: validate the Realm, then write the row directly. The
        // write only succeeds inside an active write transaction on that Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        // startDate is nullable, so isNull is checked first and null is returned for an empty
        // cell. Only a filled cell is read through getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.startDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateColKey);
    }

    @Override
    public void realmSet$startDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateColKey, row.getObjectKey(), true);
            } else {
                // The trailing true marks this write as a default value, the same as in the status
                // setter.
                row.getTable().setDate(columnInfo.startDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.startDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$referenceDate() {
        proxyState.getRealm$realm().checkIfValid();
        // referenceDate follows the same null rules as startDate. The two date columns are
        // independent, and nothing here checks how one relates to the other.
        if (proxyState.getRow$realm().isNull(columnInfo.referenceDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.referenceDateColKey);
    }

    @Override
    public void realmSet$referenceDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenceDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.referenceDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenceDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.referenceDateColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$totalTime() {
        proxyState.getRealm$realm().checkIfValid();
        // totalTime is a required column, so the value comes back as a primitive long with no null
        // branch.
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalTimeColKey);
    }

    @Override
    public void realmSet$totalTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // The construction rules are the same as for status. There is no null branch because
            // the parameter is a primitive long.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Any long is stored as given; nothing here checks sign or range.
        proxyState.getRow$realm().setLong(columnInfo.totalTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$remainingTime() {
        proxyState.getRealm$realm().checkIfValid();
        // remainingTime is required like totalTime and is read without a null check.
        return (long) proxyState.getRow$realm().getLong(columnInfo.remainingTimeColKey);
    }

    @Override
    public void realmSet$remainingTime(long value) {
        // Same rules as totalTime. Nothing here keeps remainingTime between zero and totalTime, so
        // any long is written unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.remainingTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.remainingTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$canExtend() {
        proxyState.getRealm$realm().checkIfValid();
        // canExtend is a boxed Boolean with three states: true, false, or null for a cleared cell.
        // isNull is checked first because getBoolean yields only a primitive.
        if (proxyState.getRow$realm().isNull(columnInfo.canExtendColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.canExtendColKey);
    }

    @Override
    public void realmSet$canExtend(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.canExtendColKey, row.getObjectKey(), true);
            } else {
                // The unboxing cast is reached only on the non-null branch, so it cannot throw
                // NullPointerException.
                row.getTable().setBoolean(columnInfo.canExtendColKey, row.getObjectKey(), (boolean) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.canExtendColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.canExtendColKey, (boolean) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$extendMessage() {
        proxyState.getRealm$realm().checkIfValid();
        // extendMessage is a nullable string column read the same way as status.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.extendMessageColKey);
    }

    @Override
    public void realmSet$extendMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extendMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.extendMessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extendMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.extendMessageColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$extensionToleranceTime() {
        proxyState.getRealm$realm().checkIfValid();
        // extensionToleranceTime is a nullable Long. isNull is tested first because getLong
        // returns a primitive and cannot express an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.extensionToleranceTimeColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.extensionToleranceTimeColKey);
    }

    @Override
    public void realmSet$extensionToleranceTime(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.extensionToleranceTimeColKey, row.getObjectKey(), true);
            } else {
                // The Long is auto-unboxed here, which is safe only because this branch runs for
                // non-null values.
                row.getTable().setLong(columnInfo.extensionToleranceTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.extensionToleranceTimeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.extensionToleranceTimeColKey, value);
        }
    }

    @Override
    public Order realmGet$pendingOrder() {
        proxyState.getRealm$realm().checkIfValid();
        // Links use isNullLink rather than isNull. An empty link yields null; otherwise the target
        // row key from getLink is wrapped into a managed Order by the Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.pendingOrderColKey)) {
            return null;
        }
        // The false flag and empty exclusion list go with the new Order proxy, so Order's own
        // field initializers do not write to the Order row while it is being wrapped.
        return proxyState.getRealm$realm().get(Order.class, proxyState.getRow$realm().getLink(columnInfo.pendingOrderColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$pendingOrder(Order value) {
        // The cast to Realm happens before the construction check because the construction-phase
        // branch needs Realm for copyToRealmOrUpdate.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field is excluded when the caller will set the link itself, as
            // createOrUpdateUsingJsonObject does when the JSON carries pendingOrder. Skipping it
            // avoids storing an Order from a field initializer that would be replaced at once.
            if (proxyState.getExcludeFields$realm().contains("pendingOrder")) {
                return;
            }
            // An unmanaged Order coming from a default value is first stored in this Realm, or
            // merged with an existing row by its primary key, so the link can point at a real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pendingOrderColKey);
            } else {
                // The Order is checked before its row key is read. The key comes from the Order
                // proxy's own ProxyState, which is why the cast to RealmObjectProxy is needed.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pendingOrderColKey, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Clearing the link leaves the Order row in the table; only this Activation's reference to
        // it is removed.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pendingOrderColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Outside construction, an unmanaged Order is not copied in, unlike in the branch above.
        // It must already be managed, which checkValidObject checks before the row key is used.
        proxyState.getRow$realm().setLink(columnInfo.pendingOrderColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Declares the table shape with ten persisted properties and no computed ones. For each
     * property the three flags are primary key, indexed and required. So id is the required
     * primary key, totalTime and remainingTime are required, and the remaining scalar columns
     * accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Activation", false, 10, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "referenceDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "totalTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "remainingTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "canExtend", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "extendMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "extensionToleranceTime", RealmFieldType.INTEGER, false, false, false);
        // pendingOrder is a to-one link to the Order class, not a list, and it may be null.
        builder.addPersistedLinkProperty(NO_ALIAS, "pendingOrder", RealmFieldType.OBJECT, "Order");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single instance built at class load; all callers share it.
        return expectedObjectSchemaInfo;
    }

    public static ActivationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves the ten column keys against the given schema, so the result fits that schema
        // only.
        return new ActivationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Returns the same internal class name that createExpectedObjectSchemaInfo and
        // ActivationColumnInfo use.
        return "Activation";
    }

    public static final class ClassNameHelper {
        /**
         * Constant form of the internal class name, for callers that need it at compile time.
         */
        public static final String INTERNAL_CLASS_NAME = "Activation";
    }

    /**
     * Writes one JSON object into the Realm. With update set, an existing row with the same id is
     * reused; otherwise a new row is created. Only keys present in the JSON are applied. The
     * result is a managed Activation, or null after a reported problem.
     */
    @SuppressWarnings("cast")
    public static Activation createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // excludeFields tells createObjectInternal not to apply Activation's default for
        // pendingOrder when the JSON will set that link anyway, so no throwaway Order is created.
        // The capacity is one because only one field can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("pendingOrder")) {
            excludeFields.add("pendingOrder");
        }
        Activation obj = null;
        // Example: with update true and JSON {"id":7,...}, if a row with id 7 exists,
        // findFirstLong returns its key and the proxy is bound to it. If none exists, colKey stays
        // NO_MATCH and the code falls through to creating a row.
        if (update) {
            Table table = realm.getTable(Activation.class);
            ActivationColumnInfo columnInfo = (ActivationColumnInfo) realm.getSchema().getColumnInfo(Activation.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit JSON null, so
            // in either case no lookup happens and colKey stays NO_MATCH.
            if (!json.isNull("id")) {
                colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (colKey != Table.NO_MATCH) {
                // The context is set with the default-value flag false, so Activation's
                // initializers do not overwrite the existing row. The finally clears it so a
                // failing constructor does not leave the thread-local filled for a later proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(Activation.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_dormerix_zonaazul_model_ActivationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when no update was requested or no row matched. A missing id key is passed
            // to ErrorReporter.report, and the method returns null without creating a row.
            if (!json.has("id")) {
                ErrorReporter.report("JSON object doesn't have the primary key field 'id'.");
                return null;
            }
            // An explicit JSON null id asks createObjectInternal for a row with a null key. The
            // true flag lets Activation's defaults be written to the new row, except for the
            // excluded fields.
            if (json.isNull("id")) {
                obj = (io.realm.br_com_dormerix_zonaazul_model_ActivationRealmProxy) realm.createObjectInternal(Activation.class, null, true, excludeFields);
            } else {
                obj = (io.realm.br_com_dormerix_zonaazul_model_ActivationRealmProxy) realm.createObjectInternal(Activation.class, json.getLong("id"), true, excludeFields);
            }
        }
        // Each field is applied only when its key is present. An absent key leaves the row's
        // current value on update, or its default on create, while an explicit JSON null clears a
        // nullable field.
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$startDate(null);
            } else {
                // Dates accept either a string, parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch. For example, 1000 becomes one second
                // after the epoch.
                Object timestamp = json.get("startDate");
                if (timestamp instanceof String) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$startDate(new Date(json.getLong("startDate")));
                }
            }
        }
        if (json.has("referenceDate")) {
            if (json.isNull("referenceDate")) {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$referenceDate(null);
            } else {
                Object timestamp = json.get("referenceDate");
                if (timestamp instanceof String) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$referenceDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$referenceDate(new Date(json.getLong("referenceDate")));
                }
            }
        }
        // Required fields reject JSON null: the problem is reported and null is returned. By then
        // the row exists and status and the two dates, handled earlier in this fixed order, are
        // already written to it.
        if (json.has("totalTime")) {
            if (json.isNull("totalTime")) {
                ErrorReporter.report("Trying to set non-nullable field 'totalTime' to null.");
                return null;
            } else {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$totalTime((long) json.getLong("totalTime"));
            }
        }
        // Same null rule as totalTime. Fields before this point, totalTime included, are already
        // written when this returns null.
        if (json.has("remainingTime")) {
            if (json.isNull("remainingTime")) {
                ErrorReporter.report("Trying to set non-nullable field 'remainingTime' to null.");
                return null;
            } else {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$remainingTime((long) json.getLong("remainingTime"));
            }
        }
        // canExtend accepts JSON null and stores it as a cleared cell; any other value goes
        // through getBoolean.
        if (json.has("canExtend")) {
            if (json.isNull("canExtend")) {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$canExtend(null);
            } else {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$canExtend((boolean) json.getBoolean("canExtend"));
            }
        }
        if (json.has("extendMessage")) {
            if (json.isNull("extendMessage")) {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extendMessage(null);
            } else {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extendMessage((String) json.getString("extendMessage"));
            }
        }
        // extensionToleranceTime is nullable, so JSON null clears it, unlike the two required time
        // fields above.
        if (json.has("extensionToleranceTime")) {
            if (json.isNull("extensionToleranceTime")) {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extensionToleranceTime(null);
            } else {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extensionToleranceTime((long) json.getLong("extensionToleranceTime"));
            }
        }
        // Because pendingOrder was placed in excludeFields, this block is the only place the link
        // is set during a JSON import.
        if (json.has("pendingOrder")) {
            if (json.isNull("pendingOrder")) {
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$pendingOrder(null);
            } else {
                // The nested object is handled by the Order proxy with the same update flag, so a
                // nested Order is merged by its id exactly when the Activation is. The returned
                // value becomes the link; a null return clears it.
                Order pendingOrderObj = br_com_dormerix_zonaazul_model_OrderRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pendingOrder"), update);
                ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$pendingOrder(pendingOrderObj);
            }
        }
        return obj;
    }

    /**
     * Reads an Activation from a streaming JsonReader. It first fills an unmanaged object, then
     * copies it into the Realm in one step at the end.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Activation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged object is filled first because the id may arrive after other keys, and a
        // row can only be created once its primary key is known.
        Activation obj = new Activation();
        boolean hasId = false;
        // Reads exactly one JSON object; keys may come in any order.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Any non-null id is taken. hasId records that one arrived, for the check after the
            // loop.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                    hasId = true;
                } else {
                    // A null id is consumed, then reported, and null is returned. Nothing has been
                    // written to the Realm yet because obj is still unmanaged.
                    reader.skipValue();
                    ErrorReporter.report("Trying to set non-nullable field 'id' to null.");
                    return null;
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$status(null);
                }
            } else if (name.equals("startDate")) {
                // A date may be JSON null, a number of milliseconds, or a string; the token type
                // picks the branch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$startDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Numeric timestamps must be zero or more. For example, 0 becomes the epoch,
                    // while -1 is consumed but ignored, leaving the field as the new Activation
                    // had it.
                    if (timestamp > -1) {
                        ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$startDate(new Date(timestamp));
                    }
                } else {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("referenceDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$referenceDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$referenceDate(new Date(timestamp));
                    }
                } else {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$referenceDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("totalTime")) {
                // totalTime rejects null: the value is consumed, the problem reported and null
                // returned, with nothing stored in the Realm.
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$totalTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ErrorReporter.report("Trying to set non-nullable field 'totalTime' to null.");
                    return null;
                }
            } else if (name.equals("remainingTime")) {
                // remainingTime follows the same null rule as totalTime.
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$remainingTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ErrorReporter.report("Trying to set non-nullable field 'remainingTime' to null.");
                    return null;
                }
            } else if (name.equals("canExtend")) {
                // canExtend stores a JSON null as null on the unmanaged object.
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$canExtend((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$canExtend(null);
                }
            } else if (name.equals("extendMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extendMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extendMessage(null);
                }
            } else if (name.equals("extensionToleranceTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extensionToleranceTime((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$extensionToleranceTime(null);
                }
            } else if (name.equals("pendingOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$pendingOrder(null);
                } else {
                    // The nested Order is read from the same reader, so on return the reader sits
                    // just past the Order's closing brace and the loop resumes with the next key.
                    Order pendingOrderObj = br_com_dormerix_zonaazul_model_OrderRealmProxy.createUsingJsonStream(realm, reader);
                    ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) obj).realmSet$pendingOrder(pendingOrderObj);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // server fields do not break parsing.
                reader.skipValue();
            }
        }
        // endObject must match the beginObject above before the id check; a truncated stream fails
        // here instead.
        reader.endObject();
        // The id check runs only after the whole object is read, because the id may be its last
        // key.
        if (!hasId) {
            ErrorReporter.report("JSON object doesn't have the primary key field 'id'.");
            return null;
        }
        // Copies the unmanaged object into the Realm. If a row with the same id exists, that row
        // is updated instead of raising a duplicate error.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns the managed counterpart of object in realm. It reuses a live object already in the
     * same file, reuses a cached copy, updates the row with the same id when update is set, and
     * otherwise creates a new row via copy.
     */
    public static Activation copyOrUpdate(Realm realm, ActivationColumnInfo columnInfo, Activation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live managed objects take this shortcut; frozen objects and unmanaged ones fall
        // through to copying.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // An object managed on another thread is reported and null is returned before
                // anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.report("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                // Same file on the same thread: the object is already in this Realm and is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched here but used only on the update path below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already copied during this call, for example an
        // Activation reached twice through links.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (Activation) cachedProxy;
        }
        Activation realmObject = null;
        boolean canUpdate = update;
        // Example: update is true and the source id is 7. If row 7 exists, a proxy is bound to it
        // and cached before update runs, so references back to this source find it. If not,
        // canUpdate becomes false and a new row is made, even though update was requested.
        if (canUpdate) {
            Table table = realm.getTable(Activation.class);
            long pkColumnKey = columnInfo.idColKey;
            long colKey = table.findFirstLong(pkColumnKey, object.realmGet$id());
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The default-value flag is false so Activation's initializers do not
                    // overwrite the existing row; the finally clears the thread-local even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_dormerix_zonaazul_model_ActivationRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // copy still receives the caller's update flag, so a linked Order is merged by its own id
        // when the caller asked for updates.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns a proxy on it. The nine scalar fields go into
     * one builder; the link is set after the row exists.
     */
    public static Activation copy(Realm realm, ActivationColumnInfo columnInfo, Activation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Activation) cachedRealmObject;
        }

        // The builder collects column values and applies the import flags when it creates the row.
        // Nulls passed for nullable columns are stored as nulls.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Activation.class), flags);
        builder.addInteger(columnInfo.idColKey, ((Activation) newObject).realmGet$id());
        builder.addString(columnInfo.statusColKey, ((Activation) newObject).realmGet$status());
        builder.addDate(columnInfo.startDateColKey, ((Activation) newObject).realmGet$startDate());
        builder.addDate(columnInfo.referenceDateColKey, ((Activation) newObject).realmGet$referenceDate());
        builder.addInteger(columnInfo.totalTimeColKey, ((Activation) newObject).realmGet$totalTime());
        builder.addInteger(columnInfo.remainingTimeColKey, ((Activation) newObject).realmGet$remainingTime());
        builder.addBoolean(columnInfo.canExtendColKey, ((Activation) newObject).realmGet$canExtend());
        builder.addString(columnInfo.extendMessageColKey, ((Activation) newObject).realmGet$extendMessage());
        builder.addInteger(columnInfo.extensionToleranceTimeColKey, ((Activation) newObject).realmGet$extensionToleranceTime());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        br_com_dormerix_zonaazul_model_ActivationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // The linked Order is resolved through the cache first. Otherwise it is copied or updated
        // through the Order proxy with the same cache and flags, and the managed result becomes
        // the link.
        Order pendingOrderObj = ((Activation) newObject).realmGet$pendingOrder();
        if (pendingOrderObj == null) {
            realmObjectCopy.realmSet$pendingOrder(null);
        } else {
            Order cachependingOrder = (Order) cache.get(pendingOrderObj);
            if (cachependingOrder != null) {
                realmObjectCopy.realmSet$pendingOrder(cachependingOrder);
            } else {
                realmObjectCopy.realmSet$pendingOrder(br_com_dormerix_zonaazul_model_OrderRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_OrderRealmProxy.OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class), pendingOrderObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns its row key, without creating a proxy. The cache maps
     * each source object to its row key for the duration of one call.
     */
    public static long insert(Realm realm, Activation object, Map<RealmModel,Long> cache) {
        // An object already managed in this same file is not written again; its row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Activation.class);
        long tableNativePtr = table.getNativePtr();
        ActivationColumnInfo columnInfo = (ActivationColumnInfo) realm.getSchema().getColumnInfo(Activation.class);
        long pkColumnKey = columnInfo.idColKey;
        // The id is boxed here only for the duplicate-key exception below.
        Long primaryKeyValue = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
        // A missing id creates the row with that primary key. An id already in the table goes to
        // throwDuplicatePrimaryKeyException, since insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the link is written, so later lookups in the same cache find
        // this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$status = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$status();
        // On this path the row has just been created, so a null value is simply not written and
        // the new row keeps its empty cell.
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        }
        Date realmGet$startDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
        }
        Date realmGet$referenceDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$referenceDate();
        if (realmGet$referenceDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.referenceDateColKey, rowIndex, realmGet$referenceDate.getTime(), false);
        }
        // The required time fields are written unconditionally because they are primitives and
        // cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$totalTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remainingTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$remainingTime(), false);
        Boolean realmGet$canExtend = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$canExtend();
        if (realmGet$canExtend != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canExtendColKey, rowIndex, realmGet$canExtend, false);
        }
        String realmGet$extendMessage = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extendMessage();
        if (realmGet$extendMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendMessageColKey, rowIndex, realmGet$extendMessage, false);
        }
        // Read as Number so longValue works whatever boxed type the getter returns; a null skips
        // the write.
        Number realmGet$extensionToleranceTime = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extensionToleranceTime();
        if (realmGet$extensionToleranceTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.extensionToleranceTimeColKey, rowIndex, realmGet$extensionToleranceTime.longValue(), false);
        }

        Order pendingOrderObj = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$pendingOrder();
        if (pendingOrderObj != null) {
            // A linked Order already in the cache reuses its row key. Otherwise it is inserted
            // first and its new key is used for the link.
            Long cachependingOrder = cache.get(pendingOrderObj);
            if (cachependingOrder == null) {
                cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insert(realm, pendingOrderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for the
     * whole iterator. Every element is cast to Activation, so a different model type in the
     * iterator throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Activation.class);
        long tableNativePtr = table.getNativePtr();
        ActivationColumnInfo columnInfo = (ActivationColumnInfo) realm.getSchema().getColumnInfo(Activation.class);
        long pkColumnKey = columnInfo.idColKey;
        Activation object = null;
        while (objects.hasNext()) {
            object = (Activation) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or one
            // already inserted through a link, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file only has its existing row key recorded;
                    // nothing is written for it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Long primaryKeyValue = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
                // An id already present in the table goes to the duplicate-key path. That includes
                // an id added earlier in this batch by a different object with the same value.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$status = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                }
                Date realmGet$startDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
                }
                Date realmGet$referenceDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$referenceDate();
                if (realmGet$referenceDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.referenceDateColKey, rowIndex, realmGet$referenceDate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$totalTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remainingTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$remainingTime(), false);
                Boolean realmGet$canExtend = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$canExtend();
                if (realmGet$canExtend != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.canExtendColKey, rowIndex, realmGet$canExtend, false);
                }
                String realmGet$extendMessage = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extendMessage();
                if (realmGet$extendMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extendMessageColKey, rowIndex, realmGet$extendMessage, false);
                }
                Number realmGet$extensionToleranceTime = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extensionToleranceTime();
                if (realmGet$extensionToleranceTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.extensionToleranceTimeColKey, rowIndex, realmGet$extensionToleranceTime.longValue(), false);
                }

                Order pendingOrderObj = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$pendingOrder();
                if (pendingOrderObj != null) {
                    Long cachependingOrder = cache.get(pendingOrderObj);
                    if (cachependingOrder == null) {
                        cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insert(realm, pendingOrderObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected, and
     * the row key is returned.
     */
    public static long insertOrUpdate(Realm realm, Activation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Activation.class);
        long tableNativePtr = table.getNativePtr();
        ActivationColumnInfo columnInfo = (ActivationColumnInfo) realm.getSchema().getColumnInfo(Activation.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
        // There is no duplicate branch. For example, with id 7 already present, the existing row's
        // key is used and each of its fields is rewritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // Every nullable field is written, null included, because the row may already hold old
        // values. A null here clears the cell rather than leaving stale data.
        String realmGet$status = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
        }
        Date realmGet$startDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
        }
        Date realmGet$referenceDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$referenceDate();
        if (realmGet$referenceDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.referenceDateColKey, rowIndex, realmGet$referenceDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceDateColKey, rowIndex, false);
        }
        // The required time fields are always overwritten with the source values.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$totalTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.remainingTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$remainingTime(), false);
        Boolean realmGet$canExtend = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$canExtend();
        if (realmGet$canExtend != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canExtendColKey, rowIndex, realmGet$canExtend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canExtendColKey, rowIndex, false);
        }
        String realmGet$extendMessage = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extendMessage();
        if (realmGet$extendMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extendMessageColKey, rowIndex, realmGet$extendMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extendMessageColKey, rowIndex, false);
        }
        Number realmGet$extensionToleranceTime = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extensionToleranceTime();
        if (realmGet$extensionToleranceTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.extensionToleranceTimeColKey, rowIndex, realmGet$extensionToleranceTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extensionToleranceTimeColKey, rowIndex, false);
        }

        Order pendingOrderObj = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$pendingOrder();
        if (pendingOrderObj != null) {
            Long cachependingOrder = cache.get(pendingOrderObj);
            if (cachependingOrder == null) {
                // A linked Order not yet in the cache goes through the Order proxy's
                // insertOrUpdate, so it is merged by its own id as well.
                cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insertOrUpdate(realm, pendingOrderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
        } else {
            // A null pendingOrder clears any link the existing row had; the old Order row itself
            // stays.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the lookups are done once. Cached objects are skipped, and
     * managed same-file objects are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Activation.class);
        long tableNativePtr = table.getNativePtr();
        ActivationColumnInfo columnInfo = (ActivationColumnInfo) realm.getSchema().getColumnInfo(Activation.class);
        long pkColumnKey = columnInfo.idColKey;
        Activation object = null;
        while (objects.hasNext()) {
            object = (Activation) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // An existing id reuses its row and a missing one creates it, so repeated ids in
                // the batch simply overwrite the same row.
                long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$status = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowIndex, realmGet$status, false);
                } else {
                    // As in the single-object form, nulls are written explicitly so an overwritten
                    // row does not keep old values.
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowIndex, false);
                }
                Date realmGet$startDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateColKey, rowIndex, realmGet$startDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateColKey, rowIndex, false);
                }
                Date realmGet$referenceDate = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$referenceDate();
                if (realmGet$referenceDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.referenceDateColKey, rowIndex, realmGet$referenceDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referenceDateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$totalTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.remainingTimeColKey, rowIndex, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$remainingTime(), false);
                Boolean realmGet$canExtend = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$canExtend();
                if (realmGet$canExtend != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.canExtendColKey, rowIndex, realmGet$canExtend, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.canExtendColKey, rowIndex, false);
                }
                String realmGet$extendMessage = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extendMessage();
                if (realmGet$extendMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.extendMessageColKey, rowIndex, realmGet$extendMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extendMessageColKey, rowIndex, false);
                }
                Number realmGet$extensionToleranceTime = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$extensionToleranceTime();
                if (realmGet$extensionToleranceTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.extensionToleranceTimeColKey, rowIndex, realmGet$extensionToleranceTime.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.extensionToleranceTimeColKey, rowIndex, false);
                }

                Order pendingOrderObj = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) object).realmGet$pendingOrder();
                if (pendingOrderObj != null) {
                    Long cachependingOrder = cache.get(pendingOrderObj);
                    if (cachependingOrder == null) {
                        cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insertOrUpdate(realm, pendingOrderObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
                } else {
                    // A null link in the source clears the stored link on a reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links down to maxDepth. For example, with maxDepth 0 the
     * Activation is copied but its Order, requested at depth 1, comes back null; with maxDepth 1
     * the Order is copied too.
     */
    public static Activation createDetachedCopy(Activation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit or for a null input there is nothing to copy, and null becomes the
        // value placed in the parent's link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the shallowest depth at
        // which it was copied, so shared or cyclic references reuse one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Activation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Activation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse objects already detached at this depth or shallower
            if (currentDepth >= cachedObject.minDepth) {
                return (Activation) cachedObject.object;
            }
            // The object was met again at a shallower depth, so the same unmanaged copy is
            // refilled to reach deeper links. For example, with maxDepth 2, an object first copied
            // at depth 2 has no Order; met again at depth 1, its Order is now copied at depth 2.
            unmanagedObject = (Activation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        unmanagedObject.realmSet$referenceDate(realmObject.realmGet$referenceDate());
        unmanagedObject.realmSet$totalTime(realmObject.realmGet$totalTime());
        unmanagedObject.realmSet$remainingTime(realmObject.realmGet$remainingTime());
        unmanagedObject.realmSet$canExtend(realmObject.realmGet$canExtend());
        unmanagedObject.realmSet$extendMessage(realmObject.realmGet$extendMessage());
        unmanagedObject.realmSet$extensionToleranceTime(realmObject.realmGet$extensionToleranceTime());
        // The linked Order is detached one level deeper with the same cache, so the depth limit
        // also applies across the Order proxy.
        unmanagedObject.realmSet$pendingOrder(br_com_dormerix_zonaazul_model_OrderRealmProxy.createDetachedCopy(realmObject.realmGet$pendingOrder(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context carries the row to
     * realm$injectObjectContext and is cleared right after construction.
     */
    public static br_com_dormerix_zonaazul_model_ActivationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Activation.class), false, Collections.<String> emptyList());
        br_com_dormerix_zonaazul_model_ActivationRealmProxy obj = new br_com_dormerix_zonaazul_model_ActivationRealmProxy();
        // Clearing stops the next proxy built on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Rewrites every field of the existing row that matches newObject's id and returns
     * realmObject, the proxy already bound to that row in copyOrUpdate.
     */
    public static Activation update(Realm realm, ActivationColumnInfo columnInfo, Activation realmObject, Activation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Activation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes into the builder too, since updateExistingTopLevelObject finds the target
        // row by it; it equals the id matched in copyOrUpdate.
        builder.addInteger(columnInfo.idColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.statusColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$status());
        builder.addDate(columnInfo.startDateColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$startDate());
        builder.addDate(columnInfo.referenceDateColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$referenceDate());
        builder.addInteger(columnInfo.totalTimeColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$totalTime());
        builder.addInteger(columnInfo.remainingTimeColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$remainingTime());
        builder.addBoolean(columnInfo.canExtendColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$canExtend());
        builder.addString(columnInfo.extendMessageColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$extendMessage());
        builder.addInteger(columnInfo.extensionToleranceTimeColKey, ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$extensionToleranceTime());

        Order pendingOrderObj = ((br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface) newObject).realmGet$pendingOrder();
        // Unlike copy, the link goes into the same builder, so a null link clears the existing one
        // in the same write.
        if (pendingOrderObj == null) {
            builder.addNull(columnInfo.pendingOrderColKey);
        } else {
            Order cachependingOrder = (Order) cache.get(pendingOrderObj);
            if (cachependingOrder != null) {
                builder.addObject(columnInfo.pendingOrderColKey, cachependingOrder);
            } else {
                // A linked Order not in the cache is always copied with update set to true here,
                // so it is merged by its own id.
                builder.addObject(columnInfo.pendingOrderColKey, br_com_dormerix_zonaazul_model_OrderRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_OrderRealmProxy.OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class), pendingOrderObj, true, cache, flags));
            }
        }

        // Applies all collected values to the existing row in one step. Columns missing from the
        // builder are left unchanged.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        // A deleted object, or one whose Realm is closed, prints fixed text instead of letting the
        // getters below throw.
        if (!RealmObject.isValid(br_com_dormerix_zonaazul_model_ActivationRealmProxy.this)) {
            return "Invalid object";
        }
        // Output looks like Activation = proxy[{id:7},{status:null},...,{pendingOrder:Order}],
        // with one brace pair per field in declaration order.
        StringBuilder stringBuilder = new StringBuilder("Activation = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceDate:");
        stringBuilder.append(realmGet$referenceDate() != null ? realmGet$referenceDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalTime:");
        stringBuilder.append(realmGet$totalTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remainingTime:");
        stringBuilder.append(realmGet$remainingTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canExtend:");
        stringBuilder.append(realmGet$canExtend() != null ? realmGet$canExtend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extendMessage:");
        stringBuilder.append(realmGet$extendMessage() != null ? realmGet$extendMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extensionToleranceTime:");
        stringBuilder.append(realmGet$extensionToleranceTime() != null ? realmGet$extensionToleranceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingOrder:");
        // Only the type name of the linked object is printed, not its fields, so the text stays
        // short whatever the Order contains.
        stringBuilder.append(realmGet$pendingOrder() != null ? "Order" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines file path, table name and row key, the same identity that equals
        // compares, so two proxies on one row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, a key of 0x100000002 gives 1 XOR
        // 0x100000002, which truncates to 3; a key of 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; an unmanaged Activation is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_ActivationRealmProxy aActivation = (br_com_dormerix_zonaazul_model_ActivationRealmProxy)o;

        BaseRealm otherRealm = aActivation.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Different files mean different rows even when the table and key match.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen view and a live view of the same row, or views at different versions, count as
        // different.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aActivation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, version, table and row key: the two proxies point at the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aActivation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
