/*
 * Keeps a User object bound to one row of the User table, so that each realmGet$/realmSet$
 * accessor reads or writes a column of that row. UserColumnInfo looks up the column keys by name,
 * and every accessor goes through those keys. A proxy takes its realm, row, column info and
 * default-value policy from the thread-local BaseRealm.objectContext. Callers here set that
 * context just before the constructor runs and clear it right after. The static methods bring
 * outside data in: JSON streams and JSON objects, unmanaged User graphs through copyOrUpdate, copy
 * and update, and bulk rows through insert and insertOrUpdate. Each recurses into the Vehicle,
 * PaymentMethod, Funds, Order and Referral proxies with a shared identity cache, while
 * createDetachedCopy goes the other way and builds unmanaged copies down to a chosen depth.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Referral;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;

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

import util.ErrorReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends User and overrides its accessors so that values come from the bound row instead of Java
 * fields. The per-instance state is columnInfo, proxyState and three cached list views, and every
 * accessor dereferences proxyState, so it must be set before any accessor runs.
 */
@SuppressWarnings("all")
public class br_com_dormerix_zonaazul_model_UserRealmProxy extends User
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_UserRealmProxyInterface {

    /**
     * Holds the 19 column keys of the User table, one per persisted property. The 19 passed to
     * super, the 19 addColumnDetails calls and the 19 properties declared in
     * createExpectedObjectSchemaInfo have to stay in step when a column is added or removed.
     */
    public static final class UserColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate, createOrUpdateUsingJsonObject, insert and
         * insertOrUpdate all use it to look for an existing row by id.
         */
        long idColKey;
        long nameColKey;
        long emailColKey;
        long emailStatusColKey;
        long documentColKey;
        long phoneNumberColKey;
        long birthdateColKey;
        long passwordColKey;
        /**
         * Key of a list of links to Vehicle rows, read through getModelList rather than as a
         * scalar.
         */
        long vehiclesColKey;
        long paymentMethodsColKey;
        /**
         * Key of a single link to a Funds row; pendingOrderColKey and referralColKey are links of
         * the same kind to Order and Referral.
         */
        long fundsColKey;
        long acceptTermsOfUseColKey;
        long tfaHashColKey;
        long pinColKey;
        long pendingOrderColKey;
        long publicKeyColKey;
        /**
         * Key of a list of string values rather than links, opened with getValueList and
         * RealmFieldType.STRING_LIST.
         */
        long rolesColKey;
        long referralColKey;
        long hasAutoActivationColKey;

        /**
         * Resolves each key from the "User" object schema by property name. The same name is
         * passed twice, as the Java field name and as the column name, so renaming a column means
         * changing both strings here and the matching entry in createExpectedObjectSchemaInfo.
         */
        public UserColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.emailStatusColKey = addColumnDetails("emailStatus", "emailStatus", objectSchemaInfo);
            this.documentColKey = addColumnDetails("document", "document", objectSchemaInfo);
            this.phoneNumberColKey = addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            this.birthdateColKey = addColumnDetails("birthdate", "birthdate", objectSchemaInfo);
            this.passwordColKey = addColumnDetails("password", "password", objectSchemaInfo);
            this.vehiclesColKey = addColumnDetails("vehicles", "vehicles", objectSchemaInfo);
            this.paymentMethodsColKey = addColumnDetails("paymentMethods", "paymentMethods", objectSchemaInfo);
            this.fundsColKey = addColumnDetails("funds", "funds", objectSchemaInfo);
            this.acceptTermsOfUseColKey = addColumnDetails("acceptTermsOfUse", "acceptTermsOfUse", objectSchemaInfo);
            this.tfaHashColKey = addColumnDetails("tfaHash", "tfaHash", objectSchemaInfo);
            this.pinColKey = addColumnDetails("pin", "pin", objectSchemaInfo);
            this.pendingOrderColKey = addColumnDetails("pendingOrder", "pendingOrder", objectSchemaInfo);
            this.publicKeyColKey = addColumnDetails("publicKey", "publicKey", objectSchemaInfo);
            this.rolesColKey = addColumnDetails("roles", "roles", objectSchemaInfo);
            this.referralColKey = addColumnDetails("referral", "referral", objectSchemaInfo);
            this.hasAutoActivationColKey = addColumnDetails("hasAutoActivation", "hasAutoActivation", objectSchemaInfo);
        }

        /**
         * Builds a second instance from an existing one: the base class receives the mutable flag,
         * and copy(src, this) then fills every key field from src.
         */
        public UserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new UserColumnInfo carrying the same 19 keys and the requested mutable flag.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new UserColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to UserColumnInfo, so passing any other ColumnInfo subtype
            // throws ClassCastException. Each key is copied one by one, so a new column needs its
            // own line here or the copy will keep a stale key.
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.nameColKey = src.nameColKey;
            dst.emailColKey = src.emailColKey;
            dst.emailStatusColKey = src.emailStatusColKey;
            dst.documentColKey = src.documentColKey;
            dst.phoneNumberColKey = src.phoneNumberColKey;
            dst.birthdateColKey = src.birthdateColKey;
            dst.passwordColKey = src.passwordColKey;
            dst.vehiclesColKey = src.vehiclesColKey;
            dst.paymentMethodsColKey = src.paymentMethodsColKey;
            dst.fundsColKey = src.fundsColKey;
            dst.acceptTermsOfUseColKey = src.acceptTermsOfUseColKey;
            dst.tfaHashColKey = src.tfaHashColKey;
            dst.pinColKey = src.pinColKey;
            dst.pendingOrderColKey = src.pendingOrderColKey;
            dst.publicKeyColKey = src.publicKeyColKey;
            dst.rolesColKey = src.rolesColKey;
            dst.referralColKey = src.referralColKey;
            dst.hasAutoActivationColKey = src.hasAutoActivationColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo, and then
     * returned unchanged by every call to getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy belongs to, taken from the object context in
     * realm$injectObjectContext and used by every accessor to find its cell.
     */
    private UserColumnInfo columnInfo;
    /**
     * Realm, row, default-value policy, excluded fields and construction state for this proxy. It
     * is null until realm$injectObjectContext runs, and every accessor and the constructor
     * dereference it.
     */
    private ProxyState<User> proxyState;
    /**
     * Lazily created live view over the vehicles link list. It is reused on later gets, so all
     * callers share one RealmList bound to this row.
     */
    private RealmList<Vehicle> vehiclesRealmList;
    /**
     * Same caching as vehiclesRealmList, for the paymentMethods link list.
     */
    private RealmList<PaymentMethod> paymentMethodsRealmList;
    /**
     * Same caching for the roles value list of strings.
     */
    private RealmList<String> rolesRealmList;

    /**
     * The body reads proxyState, so realm$injectObjectContext must already have filled it by this
     * point. The fields of this class have no initializers, so values set while the superclass
     * constructor runs are not reset afterwards. Until setConstructionFinished is called, the
     * setters treat every write as a construction-time default.
     */
    public br_com_dormerix_zonaazul_model_UserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy at most once: a second call returns early because proxyState is already
     * set. All values come from the thread-local context, so a caller must call objectContext.set
     * before constructing and clear afterwards, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is held per thread, so the realm and row read here are the ones the same
        // thread set just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<User>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a boxed Long because the id column is declared not required; a null cell gives null
     * rather than 0.
     */
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // checkIfValid runs before the row is read, so a closed realm, or an instance used from
        // the wrong thread, fails here rather than deeper in the native row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary keys are not supposed to be changed.
        proxyState.getRealm$realm().checkIfValid();
        // Validity is checked before this throw, so on a closed realm that error is reported
        // instead of the primary-key message. Outside construction, any call to this setter ends
        // in one of the two exceptions.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the string cell directly; the column is not required, so a null cell comes back as
     * null.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Uses two paths. While the object is under construction, a write goes to the table only if
     * the context accepts defaults, and it is flagged as a default. After construction, it goes
     * through the row after a validity check.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when the context was set with false, as in
            // newProxyInstance, copyOrUpdate and the update branch of
            // createOrUpdateUsingJsonObject. Binding a proxy to an existing row therefore never
            // lets construction-time defaults overwrite that row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this as a default-value write, which separates it from
                // the ordinary setNull on the row used after construction.
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell. The name column is nullable, so this succeeds instead of throwing.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Same direct string read as realmGet$name, for the email column; a null cell returns null.
     */
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Same two paths as realmSet$name. During construction it writes only when defaults are
     * accepted; afterwards it checks validity and then writes through the row.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, null is stored as a default null through the table, not
                // through the row.
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            return;
        }

        // The normal path for a finished proxy; the realm must still be open and on this thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
    }

    /**
     * Reads the emailStatus string cell; null when the cell is null.
     */
    public String realmGet$emailStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailStatusColKey);
    }

    /**
     * Same construction and normal paths as the other string setters, applied to the emailStatus
     * column.
     */
    public void realmSet$emailStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default null for the column, flagged with the trailing true.
                row.getTable().setNull(columnInfo.emailStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, null goes to setNull and any other value to setString below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailStatusColKey, value);
    }

    /**
     * Reads the document string cell; null when unset.
     */
    public String realmGet$document() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.documentColKey);
    }

    /**
     * Same two-path write as realmSet$name. A construction-time call that is not accepting
     * defaults returns without touching the row.
     */
    public void realmSet$document(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value null write through the table during construction.
                row.getTable().setNull(columnInfo.documentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.documentColKey, row.getObjectKey(), value, true);
            return;
        }

        // Post-construction path with the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.documentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.documentColKey, value);
    }

    /**
     * Reads the phoneNumber string cell; null when unset.
     */
    public String realmGet$phoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneNumberColKey);
    }

    /**
     * Same two-path write as the other string setters, for the phoneNumber column.
     */
    public void realmSet$phoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time null is written as a default.
                row.getTable().setNull(columnInfo.phoneNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        // Finished proxy: check validity, then null or string through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phoneNumberColKey, value);
    }

    /**
     * birthdate is stored and returned as a plain string column, not a date type, so no parsing or
     * conversion happens here.
     */
    public String realmGet$birthdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.birthdateColKey);
    }

    /**
     * Stores the given string unchanged; no format check is done on birthdate at this level.
     */
    public void realmSet$birthdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value null for birthdate during construction.
                row.getTable().setNull(columnInfo.birthdateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.birthdateColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthdateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.birthdateColKey, value);
    }

    /**
     * Reads the password string cell as stored; the value is neither changed nor checked here.
     */
    public String realmGet$password() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passwordColKey);
    }

    /**
     * Same two-path string write as realmSet$name; the value is stored exactly as given.
     */
    public void realmSet$password(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value null during construction.
                row.getTable().setNull(columnInfo.passwordColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.passwordColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passwordColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passwordColKey, value);
    }

    /**
     * On the first call it wraps the row's link list in a RealmList and caches it. Later calls
     * return that same live view, so changes made through one reference show in all of them.
     */
    public RealmList<Vehicle> realmGet$vehicles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (vehiclesRealmList != null) {
            // A cached list stays bound to this proxy's row for the proxy's whole life.
            return vehiclesRealmList;
        } else {
            // getModelList gives the native list of object links stored in the vehicles column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vehiclesColKey);
            vehiclesRealmList = new RealmList<Vehicle>(Vehicle.class, osList, proxyState.getRealm$realm());
            return vehiclesRealmList;
        }
    }

    /**
     * Replaces the row's vehicle links with the items of value. During construction it first turns
     * an unmanaged list into managed items, then falls through to the same write code used after
     * construction.
     */
    public void realmSet$vehicles(RealmList<Vehicle> value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are dropped when the context does not accept defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("vehicles")) {
                // An excluded field is left alone during construction because its value is written
                // later, for example from JSON in createOrUpdateUsingJsonObject.
                return;
            }
            // Only an unmanaged list is rebuilt: null items and already-managed items are kept as
            // they are, and unmanaged items are upserted with copyToRealmOrUpdate. A managed list
            // passes through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Vehicle> original = value;
                value = new RealmList<Vehicle>();
                for (Vehicle item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // After the optional conversion, both paths continue here, so even construction-time
        // writes are checked for validity.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.vehiclesColKey);
        // For lists of equal lengths, set each element in place.
        if (value != null && value.size() == links.size()) {
            // Example: with 3 links stored and 3 given, three setRow calls overwrite positions 0
            // to 2; with 2 given, the else branch removes all 3 and adds 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element has to pass checkValidObject for this realm before its object key
                // is stored; a failing element stops the loop part-way.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // All stored links are removed first, so a null value ends with an empty link list.
            links.removeAll();
            if (value == null) {
                return;
            }
            // Links are appended in the order of value, and duplicates are kept as separate
            // entries.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached live view of the paymentMethods link list, built on first access exactly as in
     * realmGet$vehicles.
     */
    public RealmList<PaymentMethod> realmGet$paymentMethods() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (paymentMethodsRealmList != null) {
            // Returns the list cached by an earlier call.
            return paymentMethodsRealmList;
        } else {
            // Native link list for the paymentMethods column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.paymentMethodsColKey);
            paymentMethodsRealmList = new RealmList<PaymentMethod>(PaymentMethod.class, osList, proxyState.getRealm$realm());
            return paymentMethodsRealmList;
        }
    }

    /**
     * Replaces the row's PaymentMethod links, converting an unmanaged list during construction and
     * then sharing the size-based write below with the finished-proxy path.
     */
    public void realmSet$paymentMethods(RealmList<PaymentMethod> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Construction-time writes are dropped unless defaults are accepted.
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("paymentMethods")) {
                // Skipped during construction when the key is listed in excludeFields, so the
                // value supplied later is not overwritten by a default.
                return;
            }
            // Unmanaged PaymentMethod items are upserted with copyToRealmOrUpdate; null items and
            // managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PaymentMethod> original = value;
                value = new RealmList<PaymentMethod>();
                for (PaymentMethod item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both the construction and normal paths reach this validity check.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.paymentMethodsColKey);
        // For lists of equal lengths, set each element in place.
        if (value != null && value.size() == links.size()) {
            // Equal lengths overwrite in place; for example, 1 stored and 1 given becomes a single
            // setRow at index 0.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must pass checkValidObject before its object key is written.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different length or null value: clear, then return empty if value is null.
            links.removeAll();
            if (value == null) {
                return;
            }
            // Items are appended in list order.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns null for an unset link. Otherwise it builds a new Funds proxy for the linked row on
     * every call, with defaults off and no excluded fields; unlike the list getters, nothing is
     * cached.
     */
    public Funds realmGet$funds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fundsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Funds.class, proxyState.getRow$realm().getLink(columnInfo.fundsColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged Funds goes through copyToRealm, while pendingOrder uses
     * copyToRealmOrUpdate. After construction the value must already be managed, because no copy
     * is made on that path.
     */
    public void realmSet$funds(Funds value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // Defaults are not accepted, so the link is left unchanged during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded funds key means the link is written later from the input data.
            if (proxyState.getExcludeFields$realm().contains("funds")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Replaces value with the managed result of copyToRealm, so the link below points
                // at a row of this realm.
                value = ((Realm) realm).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link through the row.
                row.nullifyLink(columnInfo.fundsColKey);
                return;
            }
            // The now-managed value is checked against this realm before the link is set.
            proxyState.checkValidObject(value);
            // Written through the table with the trailing true flag, like the construction-time
            // writes of the scalar setters.
            row.getTable().setLink(columnInfo.fundsColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the link; anything else is checked and handed to b_2.a
        // with the row and column key.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fundsColKey);
            return;
        }
        // checkValidObject runs before b_2.a, so an invalid value is rejected before the row is
        // touched.
        proxyState.checkValidObject(value);
        b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.fundsColKey);
    }

    /**
     * Returns a boxed Boolean, so a null cell reads as null rather than false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$acceptTermsOfUse() {
        proxyState.getRealm$realm().checkIfValid();
        // A null check is needed before getBoolean, which returns a primitive.
        if (proxyState.getRow$realm().isNull(columnInfo.acceptTermsOfUseColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.acceptTermsOfUseColKey);
    }

    /**
     * Same two paths as the string setters, but with setBoolean. The value is unboxed only after
     * the null check, so null never causes a NullPointerException here.
     */
    public void realmSet$acceptTermsOfUse(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time null stored as a default.
                row.getTable().setNull(columnInfo.acceptTermsOfUseColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.acceptTermsOfUseColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.acceptTermsOfUseColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.acceptTermsOfUseColKey, value);
    }

    /**
     * Reads the tfaHash string cell as stored; the value is not computed or checked here.
     */
    public String realmGet$tfaHash() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tfaHashColKey);
    }

    /**
     * Same two-path string write as realmSet$name, for tfaHash.
     */
    public void realmSet$tfaHash(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value null during construction.
                row.getTable().setNull(columnInfo.tfaHashColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tfaHashColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tfaHashColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tfaHashColKey, value);
    }

    /**
     * pin is a string column, so leading zeros and any characters are kept exactly as written.
     */
    public String realmGet$pin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pinColKey);
    }

    /**
     * Stores the pin string unchanged, using the same two paths as the other string setters.
     */
    public void realmSet$pin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value null during construction.
                row.getTable().setNull(columnInfo.pinColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pinColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pinColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pinColKey, value);
    }

    /**
     * Returns null for an unset link; otherwise it builds a new Order proxy for the linked row on
     * every call, and nothing is cached.
     */
    public Order realmGet$pendingOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pendingOrderColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Order.class, proxyState.getRow$realm().getLink(columnInfo.pendingOrderColKey), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged Order is upserted with copyToRealmOrUpdate, so an Order
     * whose key already exists updates that row instead of adding one. After construction the
     * value must already be managed.
     */
    public void realmSet$pendingOrder(Order value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when pendingOrder is excluded, because the later data
            // sets it.
            if (proxyState.getExcludeFields$realm().contains("pendingOrder")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // Upsert instead of plain copy; this is the difference from realmSet$funds and
                // realmSet$referral.
                value = ((Realm) realm).copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link.
                row.nullifyLink(columnInfo.pendingOrderColKey);
                return;
            }
            // The managed value is checked before its link is written with the default flag.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.pendingOrderColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Finished proxy: null clears the link; otherwise the value is checked and passed to
        // b_2.a.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pendingOrderColKey);
            return;
        }
        proxyState.checkValidObject(value);
        b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.pendingOrderColKey);
    }

    /**
     * Reads the publicKey string cell as stored; null when unset.
     */
    public String realmGet$publicKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicKeyColKey);
    }

    /**
     * Same two-path string write as realmSet$name, for publicKey.
     */
    public void realmSet$publicKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value null during construction.
                row.getTable().setNull(columnInfo.publicKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.publicKeyColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publicKeyColKey, value);
    }

    /**
     * roles holds plain string values, not links, so the list is opened with getValueList and the
     * STRING_LIST type and then cached like the link lists.
     */
    public RealmList<String> realmGet$roles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (rolesRealmList != null) {
            // Returns the cached value list.
            return rolesRealmList;
        } else {
            // The field type has to match the declared STRING_LIST property, or the native lookup
            // does not match the column.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.rolesColKey, RealmFieldType.STRING_LIST);
            rolesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return rolesRealmList;
        }
    }

    /**
     * Unlike the link-list setters, roles has no same-length in-place path and no conversion step:
     * it always clears and then appends.
     */
    public void realmSet$roles(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction the write is skipped when defaults are off or roles is excluded;
            // otherwise it falls through to the normal write.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("roles")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.rolesColKey, RealmFieldType.STRING_LIST);
        // Everything is cleared first, so a null value leaves an empty list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            java.lang.String linkedObject = value.get(i);
            // Null entries are kept as null elements; for example, ["a", null] stores two entries,
            // the second null.
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Returns null for an unset link; otherwise it builds a new Referral proxy for the linked row
     * on every call.
     */
    public Referral realmGet$referral() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.referralColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Referral.class, proxyState.getRow$realm().getLink(columnInfo.referralColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$funds: an unmanaged Referral is added with copyToRealm during construction,
     * and after construction only managed values are linked.
     */
    public void realmSet$referral(Referral value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during construction when referral is excluded.
            if (proxyState.getExcludeFields$realm().contains("referral")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm, not copyToRealmOrUpdate, is used for Referral here.
                value = ((Realm) realm).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link.
                row.nullifyLink(columnInfo.referralColKey);
                return;
            }
            // Checked, then linked with the default flag.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.referralColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Finished proxy: null clears the link; otherwise checkValidObject runs, then b_2.a.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.referralColKey);
            return;
        }
        proxyState.checkValidObject(value);
        b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.referralColKey);
    }

    /**
     * Returns a boxed Boolean; a null cell reads as null, not false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hasAutoActivation() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked before getBoolean, whose primitive result cannot express null.
        if (proxyState.getRow$realm().isNull(columnInfo.hasAutoActivationColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasAutoActivationColKey);
    }

    /**
     * Same pattern as realmSet$acceptTermsOfUse: setBoolean unboxes value only after the null
     * check.
     */
    public void realmSet$hasAutoActivation(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time null stored as a default.
                row.getTable().setNull(columnInfo.hasAutoActivationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.hasAutoActivationColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hasAutoActivationColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.hasAutoActivationColKey, value);
    }

    /**
     * Declares the schema this class expects for User, in the same property order UserColumnInfo
     * reads it. The builder is sized for 19 persisted and 0 computed properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "User", false, 19, 0);
        // id is the only property flagged as primary key, and its required flag is false. That is
        // why realmGet$id can return null and why lookups switch to findFirstNull for a null id.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
        // Scalar strings are neither primary key, indexed nor required, so every one of them
        // accepts null.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "emailStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "document", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "birthdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "password", RealmFieldType.STRING, false, false, false);
        // Link and link-list properties name their target class, so these strings must match the
        // class names used by the other model proxies.
        builder.addPersistedLinkProperty("", "vehicles", RealmFieldType.LIST, "Vehicle");
        builder.addPersistedLinkProperty("", "paymentMethods", RealmFieldType.LIST, "PaymentMethod");
        builder.addPersistedLinkProperty("", "funds", RealmFieldType.OBJECT, "Funds");
        builder.addPersistedProperty("", "acceptTermsOfUse", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "tfaHash", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "pendingOrder", RealmFieldType.OBJECT, "Order");
        builder.addPersistedProperty("", "publicKey", RealmFieldType.STRING, false, false, false);
        // roles is a string list whose required flag is false, so null elements are allowed; the
        // roles setters store them as null.
        builder.addPersistedValueListProperty("", "roles", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("", "referral", RealmFieldType.OBJECT, "Referral");
        builder.addPersistedProperty("", "hasAutoActivation", RealmFieldType.BOOLEAN, false, false, false);
        // build produces the immutable schema held in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation; callers get the same instance every
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column-key holder for a given schema by name lookup; it fails if the schema has
     * no "User" class.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * Name of the model class as used in the schema and column lookups.
     */
    public static String getSimpleClassName() {
        return "User";
    }

    /**
     * Holds the internal class name as a constant; it matches the name passed to
     * getObjectSchemaInfo and the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "User";
    }

    /**
     * Reads one JSON object from the stream into an unmanaged User, then upserts it with
     * copyToRealmOrUpdate. Keys may come in any order, and a JSON null token sets the field to
     * null.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static User createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as the id key is seen, even when its value is null.
        boolean jsonHasPrimaryKey = false;
        // A plain User, not a proxy, so the setters below write Java fields until
        // copyToRealmOrUpdate stores the object.
        final User obj = new User();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token so that the next nextName call reads the
                // following key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$id(null);
                } else {
                    // JsonReader.nextLong reads a number token, or a string that parses as a long;
                    // anything else throws.
                    obj.realmSet$id((long) reader.nextLong());
                }
                // Example: {"id": null, "name": "a"} passes the check after the loop and is
                // upserted with a null id, while {"name": "a"} throws.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$email(null);
                } else {
                    obj.realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("emailStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$emailStatus(null);
                } else {
                    obj.realmSet$emailStatus((String) reader.nextString());
                }
            } else if (name.equals("document")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$document(null);
                } else {
                    obj.realmSet$document((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$phoneNumber(null);
                } else {
                    obj.realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("birthdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$birthdate(null);
                } else {
                    obj.realmSet$birthdate((String) reader.nextString());
                }
            } else if (name.equals("password")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$password(null);
                } else {
                    obj.realmSet$password((String) reader.nextString());
                }
            } else if (name.equals("vehicles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$vehicles(null);
                } else {
                    // An empty list is set first, and each array element is then read with the
                    // Vehicle proxy's stream reader and appended to the list returned by the
                    // getter.
                    obj.realmSet$vehicles(new RealmList<Vehicle>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Vehicle item = br_com_dormerix_zonaazul_model_VehicleRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$vehicles().add(item);
                    }
                    // endArray closes the array so the loop can go on to the next key.
                    reader.endArray();
                }
            } else if (name.equals("paymentMethods")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$paymentMethods(null);
                } else {
                    // Same array handling as vehicles, element by element through the
                    // PaymentMethod proxy's stream reader.
                    obj.realmSet$paymentMethods(new RealmList<PaymentMethod>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PaymentMethod item = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$paymentMethods().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("funds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$funds(null);
                } else {
                    // A nested object is read in full with the Funds proxy's stream reader before
                    // it is set.
                    obj.realmSet$funds(br_com_dormerix_zonaazul_model_FundsRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("acceptTermsOfUse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$acceptTermsOfUse(null);
                } else {
                    // nextBoolean expects a JSON boolean token; a quoted "true" string throws.
                    obj.realmSet$acceptTermsOfUse((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tfaHash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tfaHash(null);
                } else {
                    obj.realmSet$tfaHash((String) reader.nextString());
                }
            } else if (name.equals("pin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pin(null);
                } else {
                    obj.realmSet$pin((String) reader.nextString());
                }
            } else if (name.equals("pendingOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$pendingOrder(null);
                } else {
                    // The nested Order is read with its own proxy's stream reader.
                    obj.realmSet$pendingOrder(br_com_dormerix_zonaazul_model_OrderRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("publicKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$publicKey(null);
                } else {
                    obj.realmSet$publicKey((String) reader.nextString());
                }
            } else if (name.equals("roles")) {
                // roles has no null check here: the reader is handed to ProxyUtils with the value
                // still unread.
                obj.realmSet$roles(ProxyUtils.<java.lang.String>createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("referral")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$referral(null);
                } else {
                    // The nested Referral is read with its own proxy's stream reader.
                    obj.realmSet$referral(br_com_dormerix_zonaazul_model_ReferralRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("hasAutoActivation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$hasAutoActivation(null);
                } else {
                    // Same boolean rule as acceptTermsOfUse.
                    obj.realmSet$hasAutoActivation((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array they hold.
                reader.skipValue();
            }
        }
        // The object is closed before the primary-key decision, so the reader is always left after
        // the object when this method returns or throws.
        reader.endObject();
        // Without an id key the error is reported and an IllegalArgumentException is thrown.
        // Nothing is written to the realm in that case.
        if (jsonHasPrimaryKey) {
            // The unmanaged User becomes managed here, replacing any existing row with the same
            // id.
            return realm.copyToRealmOrUpdate(obj);
        } else {
            ErrorReporter.reportError("JSON object doesn't have the primary key field 'id'.");
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
    }

    /**
     * Returns the created or updated managed User. A JSON object with no id key throws
     * IllegalArgumentException.
     */
    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list keys that appear in the JSON. There are at most six of them,
        // which matches the initial capacity.
        final List<String> excludeFields = new ArrayList<String>(6);
        br_com_dormerix_zonaazul_model_UserRealmProxy obj = null;
        // With update, a row that already has this id is bound and changed in place instead of
        // creating a new one.
        if (update) {
            Table table = realm.getTable(User.class);
            long pkColumnKey = ((UserColumnInfo) realm.getSchema().getColumnInfo(User.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. Example: {"name": "a"} with
            // update looks for a row with a null id, updates it if found, and otherwise reaches
            // the missing-id throw below.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are off, so binding to the found row leaves its values alone. The
                    // finally block clears the thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(User.class), false, Collections.<String> emptyList());
                    obj = new br_com_dormerix_zonaazul_model_UserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (obj == null) {
            // A key listed here makes the matching setter skip its construction-time write,
            // because the real value is set from the JSON below.
            if (json.has("vehicles")) {
                excludeFields.add("vehicles");
            }
            if (json.has("paymentMethods")) {
                excludeFields.add("paymentMethods");
            }
            if (json.has("funds")) {
                excludeFields.add("funds");
            }
            if (json.has("pendingOrder")) {
                excludeFields.add("pendingOrder");
            }
            if (json.has("roles")) {
                excludeFields.add("roles");
            }
            if (json.has("referral")) {
                excludeFields.add("referral");
            }
            // A missing id key reports an error and throws IllegalArgumentException. An explicit
            // null id creates a row with a null primary key.
            if (json.has("id")) {
                // createObjectInternal receives true for accepting defaults together with the
                // excluded keys, so every field except those listed may get construction-time
                // values.
                if (json.isNull("id")) {
                    obj = (br_com_dormerix_zonaazul_model_UserRealmProxy) realm.createObjectInternal(User.class, null, true, excludeFields);
                } else {
                    obj = (br_com_dormerix_zonaazul_model_UserRealmProxy) realm.createObjectInternal(User.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                ErrorReporter.reportError("JSON object doesn't have the primary key field 'id'.");
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Only keys present in the JSON are written. An absent key keeps the row's current or
        // default value, while an explicit null clears the field.
        if (json.has("name")) {
            if (json.isNull("name")) {
                // An explicit JSON null clears the name column.
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        // Same present/null/value rule as name, for email.
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.realmSet$email(null);
            } else {
                obj.realmSet$email((String) json.getString("email"));
            }
        }
        // Same rule for emailStatus.
        if (json.has("emailStatus")) {
            if (json.isNull("emailStatus")) {
                obj.realmSet$emailStatus(null);
            } else {
                obj.realmSet$emailStatus((String) json.getString("emailStatus"));
            }
        }
        // Same rule for document.
        if (json.has("document")) {
            if (json.isNull("document")) {
                obj.realmSet$document(null);
            } else {
                obj.realmSet$document((String) json.getString("document"));
            }
        }
        // Same rule for phoneNumber.
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                obj.realmSet$phoneNumber(null);
            } else {
                obj.realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        // Same rule for birthdate; the string is stored without parsing.
        if (json.has("birthdate")) {
            if (json.isNull("birthdate")) {
                obj.realmSet$birthdate(null);
            } else {
                obj.realmSet$birthdate((String) json.getString("birthdate"));
            }
        }
        // Same rule for password.
        if (json.has("password")) {
            if (json.isNull("password")) {
                obj.realmSet$password(null);
            } else {
                obj.realmSet$password((String) json.getString("password"));
            }
        }
        if (json.has("vehicles")) {
            // A JSON null goes through realmSet$vehicles(null), which leaves the link list empty.
            if (json.isNull("vehicles")) {
                obj.realmSet$vehicles(null);
            } else {
                // The existing list is cleared, and each item is then created or updated through
                // the Vehicle proxy with the same update flag and appended in array order.
                obj.realmGet$vehicles().clear();
                JSONArray array = json.getJSONArray("vehicles");
                // getJSONObject throws if an element is not an object, which leaves the list only
                // partly filled.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Vehicle vehiclesItem = br_com_dormerix_zonaazul_model_VehicleRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$vehicles().add(vehiclesItem);
                }
            }
        }
        if (json.has("paymentMethods")) {
            if (json.isNull("paymentMethods")) {
                obj.realmSet$paymentMethods(null);
            } else {
                // Same clear-and-refill as vehicles, using the PaymentMethod proxy with the same
                // update flag.
                obj.realmGet$paymentMethods().clear();
                JSONArray array = json.getJSONArray("paymentMethods");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    PaymentMethod paymentMethodsItem = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$paymentMethods().add(paymentMethodsItem);
                }
            }
        }
        if (json.has("funds")) {
            if (json.isNull("funds")) {
                obj.realmSet$funds(null);
            } else {
                // The nested Funds is created or updated from its JSON object first and then
                // linked.
                Funds fundsObj = br_com_dormerix_zonaazul_model_FundsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("funds"), update);
                obj.realmSet$funds(fundsObj);
            }
        }
        if (json.has("acceptTermsOfUse")) {
            if (json.isNull("acceptTermsOfUse")) {
                obj.realmSet$acceptTermsOfUse(null);
            } else {
                // org.json's getBoolean accepts a boolean or the strings "true" and "false" in any
                // case; any other value throws JSONException.
                obj.realmSet$acceptTermsOfUse((boolean) json.getBoolean("acceptTermsOfUse"));
            }
        }
        // Same present/null/value rule for tfaHash.
        if (json.has("tfaHash")) {
            if (json.isNull("tfaHash")) {
                obj.realmSet$tfaHash(null);
            } else {
                obj.realmSet$tfaHash((String) json.getString("tfaHash"));
            }
        }
        // Same rule for pin.
        if (json.has("pin")) {
            if (json.isNull("pin")) {
                obj.realmSet$pin(null);
            } else {
                obj.realmSet$pin((String) json.getString("pin"));
            }
        }
        if (json.has("pendingOrder")) {
            if (json.isNull("pendingOrder")) {
                obj.realmSet$pendingOrder(null);
            } else {
                // The nested Order is created or updated with the same update flag, then linked.
                Order pendingOrderObj = br_com_dormerix_zonaazul_model_OrderRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pendingOrder"), update);
                obj.realmSet$pendingOrder(pendingOrderObj);
            }
        }
        // Same rule for publicKey.
        if (json.has("publicKey")) {
            if (json.isNull("publicKey")) {
                obj.realmSet$publicKey(null);
            } else {
                obj.realmSet$publicKey((String) json.getString("publicKey"));
            }
        }
        // roles is always handed over, whether or not the key is present, together with the update
        // flag.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$roles(), json, "roles", update);
        if (json.has("referral")) {
            if (json.isNull("referral")) {
                obj.realmSet$referral(null);
            } else {
                // The nested Referral is created or updated and then linked.
                Referral referralObj = br_com_dormerix_zonaazul_model_ReferralRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("referral"), update);
                obj.realmSet$referral(referralObj);
            }
        }
        if (json.has("hasAutoActivation")) {
            if (json.isNull("hasAutoActivation")) {
                obj.realmSet$hasAutoActivation(null);
            } else {
                // Same boolean parsing as acceptTermsOfUse.
                obj.realmSet$hasAutoActivation((boolean) json.getBoolean("hasAutoActivation"));
            }
        }
        // Returns the bound or newly created proxy; every write above went straight to its row.
        return obj;
    }

    /**
     * Returns the managed User for the given object. A managed object from this same realm path is
     * returned as is. One from another thread is reported and throws IllegalArgumentException.
     */
    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object, an unmanaged one, or one managed by a realm at a different path skips
        // this block and is copied or updated below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                ErrorReporter.reportError("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the proxy already produced in this operation, so shared
        // references and cycles end on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        br_com_dormerix_zonaazul_model_UserRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row has this id, so upserting an
        // unseen id becomes a plain copy.
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(User.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue == null) {
                // Example: a null id looks for the row whose id cell is null; id 7 looks for the
                // row holding 7.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, ((long) primaryKeyValue));
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Defaults are off, so binding writes nothing into the found row. The proxy is
                    // cached before update runs, so nested objects that point back at this User
                    // resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_dormerix_zonaazul_model_UserRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row holds this id, so copy below creates it.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Existing row: all fields are overwritten from object.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // New row, with update passed on so nested objects may still be upserted.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new User row from newObject. Scalars and roles go in through one OsObjectBuilder;
     * links are set afterwards through the new proxy's setters, because they may need nested
     * copies first.
     */
    public static User copy(Realm realm, UserColumnInfo columnInfo, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same source returns the first copy instead of creating another
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        Table table = realm.getTable(User.class);
        // flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every scalar column is added, including nulls, so the new row matches the source field
        // for field.
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.emailColKey, newObject.realmGet$email());
        builder.addString(columnInfo.emailStatusColKey, newObject.realmGet$emailStatus());
        builder.addString(columnInfo.documentColKey, newObject.realmGet$document());
        builder.addString(columnInfo.phoneNumberColKey, newObject.realmGet$phoneNumber());
        builder.addString(columnInfo.birthdateColKey, newObject.realmGet$birthdate());
        builder.addString(columnInfo.passwordColKey, newObject.realmGet$password());
        builder.addBoolean(columnInfo.acceptTermsOfUseColKey, newObject.realmGet$acceptTermsOfUse());
        builder.addString(columnInfo.tfaHashColKey, newObject.realmGet$tfaHash());
        builder.addString(columnInfo.pinColKey, newObject.realmGet$pin());
        builder.addString(columnInfo.publicKeyColKey, newObject.realmGet$publicKey());
        // roles goes in with the builder as a string list, so it needs no per-item copying.
        builder.addStringList(columnInfo.rolesColKey, newObject.realmGet$roles());
        builder.addBoolean(columnInfo.hasAutoActivationColKey, newObject.realmGet$hasAutoActivation());

        // The proxy built by newProxyInstance has finished construction, so the realmSet$ calls
        // below take the managed path and need managed arguments.
        br_com_dormerix_zonaazul_model_UserRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached before the links are followed, so a nested object that points back to this User
        // gets this copy rather than a new row.
        cache.put(newObject, realmObjectCopy);

        RealmList<Vehicle> vehiclesList = newObject.realmGet$vehicles();
        // A null source list leaves the new row's list empty. Otherwise each item reuses its
        // cached copy or goes through the Vehicle proxy's copyOrUpdate with the same update flag.
        if (vehiclesList != null) {
            RealmList<Vehicle> vehiclesRealmList = realmObjectCopy.realmGet$vehicles();
            // The fresh list is cleared before items are added, so only the source's items end up
            // in it.
            vehiclesRealmList.clear();
            for (int i = 0; i < vehiclesList.size(); i++) {
                Vehicle vehiclesItem = vehiclesList.get(i);
                Vehicle cachevehicles = (Vehicle) cache.get(vehiclesItem);
                if (cachevehicles != null) {
                    vehiclesRealmList.add(cachevehicles);
                } else {
                    vehiclesRealmList.add(br_com_dormerix_zonaazul_model_VehicleRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_VehicleRealmProxy.VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class), vehiclesItem, update, cache, flags));
                }
            }
        }

        RealmList<PaymentMethod> paymentMethodsList = newObject.realmGet$paymentMethods();
        // Same handling as vehicles, through the PaymentMethod proxy.
        if (paymentMethodsList != null) {
            RealmList<PaymentMethod> paymentMethodsRealmList = realmObjectCopy.realmGet$paymentMethods();
            paymentMethodsRealmList.clear();
            for (int i = 0; i < paymentMethodsList.size(); i++) {
                PaymentMethod paymentMethodsItem = paymentMethodsList.get(i);
                PaymentMethod cachepaymentMethods = (PaymentMethod) cache.get(paymentMethodsItem);
                if (cachepaymentMethods != null) {
                    paymentMethodsRealmList.add(cachepaymentMethods);
                } else {
                    paymentMethodsRealmList.add(br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(PaymentMethod.class), paymentMethodsItem, update, cache, flags));
                }
            }
        }

        Funds fundsObj = newObject.realmGet$funds();
        if (fundsObj == null) {
            // A null source link is written as a null link explicitly.
            realmObjectCopy.realmSet$funds(null);
        } else {
            // A Funds already copied in this operation is reused; otherwise the Funds proxy copies
            // or updates it.
            Funds cachefunds = (Funds) cache.get(fundsObj);
            if (cachefunds != null) {
                realmObjectCopy.realmSet$funds(cachefunds);
            } else {
                realmObjectCopy.realmSet$funds(br_com_dormerix_zonaazul_model_FundsRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_FundsRealmProxy.FundsColumnInfo) realm.getSchema().getColumnInfo(Funds.class), fundsObj, update, cache, flags));
            }
        }

        Order pendingOrderObj = newObject.realmGet$pendingOrder();
        if (pendingOrderObj == null) {
            // Same null, cached or copied choice for pendingOrder, through the Order proxy.
            realmObjectCopy.realmSet$pendingOrder(null);
        } else {
            Order cachependingOrder = (Order) cache.get(pendingOrderObj);
            if (cachependingOrder != null) {
                realmObjectCopy.realmSet$pendingOrder(cachependingOrder);
            } else {
                realmObjectCopy.realmSet$pendingOrder(br_com_dormerix_zonaazul_model_OrderRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_OrderRealmProxy.OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class), pendingOrderObj, update, cache, flags));
            }
        }

        Referral referralObj = newObject.realmGet$referral();
        if (referralObj == null) {
            // Same choice for referral, through the Referral proxy.
            realmObjectCopy.realmSet$referral(null);
        } else {
            Referral cachereferral = (Referral) cache.get(referralObj);
            if (cachereferral != null) {
                realmObjectCopy.realmSet$referral(cachereferral);
            } else {
                realmObjectCopy.realmSet$referral(br_com_dormerix_zonaazul_model_ReferralRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ReferralRealmProxy.ReferralColumnInfo) realm.getSchema().getColumnInfo(Referral.class), referralObj, update, cache, flags));
            }
        }

        // Returns the new managed proxy with all links set.
        return realmObjectCopy;
    }

    /**
     * Writes a new User row for an unmanaged or foreign object and returns its object key. It
     * never updates an existing row.
     */
    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path is not written again; the result of
        // a_2.a is returned at once.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.a((RealmObjectProxy) object);
        }
        // Works on the native table pointer and raw column keys, with no proxy objects created.
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        Long primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id looks for the row with a null id; any other id uses an integer search.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // Only an unused id gets a new row. An id that already has a row raises the
        // duplicate-primary-key exception, and nothing further is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before nested objects are inserted, so a cycle back to this User
        // reuses the row.
        cache.put(object, rowIndex);

        String realmGet$name = object.realmGet$name();
        // Null values are skipped rather than written, because the row was just created.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }

        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }

        String realmGet$emailStatus = object.realmGet$emailStatus();
        if (realmGet$emailStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailStatusColKey, rowIndex, realmGet$emailStatus, false);
        }

        String realmGet$document = object.realmGet$document();
        if (realmGet$document != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentColKey, rowIndex, realmGet$document, false);
        }

        String realmGet$phoneNumber = object.realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
        }

        String realmGet$birthdate = object.realmGet$birthdate();
        if (realmGet$birthdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdateColKey, rowIndex, realmGet$birthdate, false);
        }

        String realmGet$password = object.realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        }

        RealmList<Vehicle> vehiclesList = object.realmGet$vehicles();
        if (vehiclesList != null) {
            // The list is opened on the new row, and nested objects not yet in the cache are
            // inserted through their own proxy, which supplies their row key.
            OsList vehiclesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehiclesColKey);
            for (Vehicle vehiclesItem : vehiclesList) {
                Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                if (cacheItemIndexvehicles == null) {
                    cacheItemIndexvehicles = br_com_dormerix_zonaazul_model_VehicleRealmProxy.insert(realm, vehiclesItem, cache);
                }
                // Appends in source order; a repeated Vehicle adds its cached key again.
                vehiclesOsList.addRow(cacheItemIndexvehicles);
            }
        }

        RealmList<PaymentMethod> paymentMethodsList = object.realmGet$paymentMethods();
        if (paymentMethodsList != null) {
            // Same appending as vehicles, for PaymentMethod items.
            OsList paymentMethodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentMethodsColKey);
            for (PaymentMethod paymentMethodsItem : paymentMethodsList) {
                Long cacheItemIndexpaymentMethods = cache.get(paymentMethodsItem);
                if (cacheItemIndexpaymentMethods == null) {
                    cacheItemIndexpaymentMethods = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.insert(realm, paymentMethodsItem, cache);
                }
                paymentMethodsOsList.addRow(cacheItemIndexpaymentMethods);
            }
        }

        Funds fundsObj = object.realmGet$funds();
        if (fundsObj != null) {
            // A Funds inserted earlier in this operation is linked by its cached key; otherwise it
            // is inserted now.
            Long cachefunds = cache.get(fundsObj);
            if (cachefunds == null) {
                cachefunds = br_com_dormerix_zonaazul_model_FundsRealmProxy.insert(realm, fundsObj, cache);
            }
            // The final false means this link is not flagged as a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.fundsColKey, rowIndex, cachefunds, false);
        }

        Boolean realmGet$acceptTermsOfUse = object.realmGet$acceptTermsOfUse();
        if (realmGet$acceptTermsOfUse != null) {
            // Boolean fields are skipped when null, like the strings.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptTermsOfUseColKey, rowIndex, realmGet$acceptTermsOfUse, false);
        }

        String realmGet$tfaHash = object.realmGet$tfaHash();
        if (realmGet$tfaHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tfaHashColKey, rowIndex, realmGet$tfaHash, false);
        }

        String realmGet$pin = object.realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinColKey, rowIndex, realmGet$pin, false);
        }

        Order pendingOrderObj = object.realmGet$pendingOrder();
        if (pendingOrderObj != null) {
            // Cached or newly inserted Order key, then linked.
            Long cachependingOrder = cache.get(pendingOrderObj);
            if (cachependingOrder == null) {
                cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insert(realm, pendingOrderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
        }

        String realmGet$publicKey = object.realmGet$publicKey();
        if (realmGet$publicKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyColKey, rowIndex, realmGet$publicKey, false);
        }

        RealmList<java.lang.String> rolesList = object.realmGet$roles();
        if (rolesList != null) {
            // roles entries are appended one by one; null entries are stored as null.
            OsList rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rolesColKey);
            for (java.lang.String rolesItem : rolesList) {
                if (rolesItem == null) {
                    rolesOsList.addNull();
                } else {
                    rolesOsList.addString(rolesItem);
                }
            }
        }

        Referral referralObj = object.realmGet$referral();
        if (referralObj != null) {
            // Cached or newly inserted Referral key, then linked.
            Long cachereferral = cache.get(referralObj);
            if (cachereferral == null) {
                cachereferral = br_com_dormerix_zonaazul_model_ReferralRealmProxy.insert(realm, referralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referralColKey, rowIndex, cachereferral, false);
        }

        Boolean realmGet$hasAutoActivation = object.realmGet$hasAutoActivation();
        if (realmGet$hasAutoActivation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAutoActivationColKey, rowIndex, realmGet$hasAutoActivation, false);
        }
        // Returns the new row's key, which a caller may record for its own links.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are fetched once. A User already in
     * the cache is skipped, so one listed twice is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if (!cache.containsKey(object)) {
                // A User already managed by a realm at this path only has its own object key
                // recorded, and then the loop moves on.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Long primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                // Same id lookup as the single-object insert.
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                } else {
                    // A duplicate id raises the primary-key exception and ends the whole batch,
                    // leaving the rows already written in place.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before nested inserts so cycles resolve to this row.
                cache.put(object, rowIndex);

                String realmGet$name = object.realmGet$name();
                // Null scalars are skipped for a newly created row.
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }

                String realmGet$email = object.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                }

                String realmGet$emailStatus = object.realmGet$emailStatus();
                if (realmGet$emailStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailStatusColKey, rowIndex, realmGet$emailStatus, false);
                }

                String realmGet$document = object.realmGet$document();
                if (realmGet$document != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.documentColKey, rowIndex, realmGet$document, false);
                }

                String realmGet$phoneNumber = object.realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
                }

                String realmGet$birthdate = object.realmGet$birthdate();
                if (realmGet$birthdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.birthdateColKey, rowIndex, realmGet$birthdate, false);
                }

                String realmGet$password = object.realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
                }

                RealmList<Vehicle> vehiclesList = object.realmGet$vehicles();
                if (vehiclesList != null) {
                    // Links are appended to the new row's empty list, inserting unseen Vehicles on
                    // the way.
                    OsList vehiclesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehiclesColKey);
                    for (Vehicle vehiclesItem : vehiclesList) {
                        Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                        if (cacheItemIndexvehicles == null) {
                            cacheItemIndexvehicles = br_com_dormerix_zonaazul_model_VehicleRealmProxy.insert(realm, vehiclesItem, cache);
                        }
                        vehiclesOsList.addRow(cacheItemIndexvehicles);
                    }
                }

                RealmList<PaymentMethod> paymentMethodsList = object.realmGet$paymentMethods();
                if (paymentMethodsList != null) {
                    // Same for PaymentMethod items.
                    OsList paymentMethodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentMethodsColKey);
                    for (PaymentMethod paymentMethodsItem : paymentMethodsList) {
                        Long cacheItemIndexpaymentMethods = cache.get(paymentMethodsItem);
                        if (cacheItemIndexpaymentMethods == null) {
                            cacheItemIndexpaymentMethods = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.insert(realm, paymentMethodsItem, cache);
                        }
                        paymentMethodsOsList.addRow(cacheItemIndexpaymentMethods);
                    }
                }

                Funds fundsObj = object.realmGet$funds();
                if (fundsObj != null) {
                    // Cached or newly inserted Funds key, then linked without the default flag.
                    Long cachefunds = cache.get(fundsObj);
                    if (cachefunds == null) {
                        cachefunds = br_com_dormerix_zonaazul_model_FundsRealmProxy.insert(realm, fundsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fundsColKey, rowIndex, cachefunds, false);
                }

                Boolean realmGet$acceptTermsOfUse = object.realmGet$acceptTermsOfUse();
                if (realmGet$acceptTermsOfUse != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptTermsOfUseColKey, rowIndex, realmGet$acceptTermsOfUse, false);
                }

                String realmGet$tfaHash = object.realmGet$tfaHash();
                if (realmGet$tfaHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tfaHashColKey, rowIndex, realmGet$tfaHash, false);
                }

                String realmGet$pin = object.realmGet$pin();
                if (realmGet$pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinColKey, rowIndex, realmGet$pin, false);
                }

                Order pendingOrderObj = object.realmGet$pendingOrder();
                if (pendingOrderObj != null) {
                    // Cached or newly inserted Order key.
                    Long cachependingOrder = cache.get(pendingOrderObj);
                    if (cachependingOrder == null) {
                        cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insert(realm, pendingOrderObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
                }

                String realmGet$publicKey = object.realmGet$publicKey();
                if (realmGet$publicKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicKeyColKey, rowIndex, realmGet$publicKey, false);
                }

                RealmList<java.lang.String> rolesList = object.realmGet$roles();
                if (rolesList != null) {
                    // roles strings appended, null entries kept.
                    OsList rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rolesColKey);
                    for (java.lang.String rolesItem : rolesList) {
                        if (rolesItem == null) {
                            rolesOsList.addNull();
                        } else {
                            rolesOsList.addString(rolesItem);
                        }
                    }
                }

                Referral referralObj = object.realmGet$referral();
                if (referralObj != null) {
                    // Cached or newly inserted Referral key.
                    Long cachereferral = cache.get(referralObj);
                    if (cachereferral == null) {
                        cachereferral = br_com_dormerix_zonaazul_model_ReferralRealmProxy.insert(realm, referralObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.referralColKey, rowIndex, cachereferral, false);
                }

                Boolean realmGet$hasAutoActivation = object.realmGet$hasAutoActivation();
                if (realmGet$hasAutoActivation != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAutoActivationColKey, rowIndex, realmGet$hasAutoActivation, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the id is reused and every column overwritten: nulls
     * are written as nulls, links are cleared, and lists are rewritten.
     */
    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        // Same short-cut as insert for an object already managed at this path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.a((RealmObjectProxy) object);
        }
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // No duplicate check: a found row is simply overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        // The key is cached before links are followed, as in insert.
        cache.put(object, rowIndex);

        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Null is written explicitly so that a stale value in an existing row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }

        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            // Same explicit null for email.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }

        String realmGet$emailStatus = object.realmGet$emailStatus();
        if (realmGet$emailStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailStatusColKey, rowIndex, realmGet$emailStatus, false);
        } else {
            // Same explicit null for emailStatus.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailStatusColKey, rowIndex, false);
        }

        String realmGet$document = object.realmGet$document();
        if (realmGet$document != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.documentColKey, rowIndex, realmGet$document, false);
        } else {
            // Same explicit null for document.
            Table.nativeSetNull(tableNativePtr, columnInfo.documentColKey, rowIndex, false);
        }

        String realmGet$phoneNumber = object.realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
        } else {
            // Same explicit null for phoneNumber.
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
        }

        String realmGet$birthdate = object.realmGet$birthdate();
        if (realmGet$birthdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdateColKey, rowIndex, realmGet$birthdate, false);
        } else {
            // Same explicit null for birthdate.
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdateColKey, rowIndex, false);
        }

        String realmGet$password = object.realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
        } else {
            // Same explicit null for password.
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
        }

        OsList vehiclesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehiclesColKey);
        RealmList<Vehicle> vehiclesList = object.realmGet$vehicles();
        // Same-length lists are rewritten in place; otherwise the list is cleared and refilled.
        // Example: 2 stored and 2 given leads to setRow at 0 and 1; null given leaves the list
        // cleared and empty.
        if (vehiclesList != null && vehiclesList.size() == vehiclesOsList.size()) {
            int objectCount = vehiclesList.size();
            for (int i = 0; i < objectCount; i++) {
                Vehicle vehiclesItem = vehiclesList.get(i);
                Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                if (cacheItemIndexvehicles == null) {
                    // An unseen Vehicle is upserted through its proxy, which supplies the row key.
                    cacheItemIndexvehicles = br_com_dormerix_zonaazul_model_VehicleRealmProxy.insertOrUpdate(realm, vehiclesItem, cache);
                }
                vehiclesOsList.setRow(i, cacheItemIndexvehicles);
            }
        } else {
            // Clears first, so a shorter, longer or null source replaces the old links entirely.
            vehiclesOsList.removeAll();
            if (vehiclesList != null) {
                for (Vehicle vehiclesItem : vehiclesList) {
                    Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                    if (cacheItemIndexvehicles == null) {
                        cacheItemIndexvehicles = br_com_dormerix_zonaazul_model_VehicleRealmProxy.insertOrUpdate(realm, vehiclesItem, cache);
                    }
                    vehiclesOsList.addRow(cacheItemIndexvehicles);
                }
            }
        }

        OsList paymentMethodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentMethodsColKey);
        RealmList<PaymentMethod> paymentMethodsList = object.realmGet$paymentMethods();
        // Same in-place-or-rebuild rule for paymentMethods.
        if (paymentMethodsList != null && paymentMethodsList.size() == paymentMethodsOsList.size()) {
            int objectCount = paymentMethodsList.size();
            for (int i = 0; i < objectCount; i++) {
                PaymentMethod paymentMethodsItem = paymentMethodsList.get(i);
                Long cacheItemIndexpaymentMethods = cache.get(paymentMethodsItem);
                if (cacheItemIndexpaymentMethods == null) {
                    cacheItemIndexpaymentMethods = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache);
                }
                paymentMethodsOsList.setRow(i, cacheItemIndexpaymentMethods);
            }
        } else {
            // Clear and refill when the sizes differ or the source is null.
            paymentMethodsOsList.removeAll();
            if (paymentMethodsList != null) {
                for (PaymentMethod paymentMethodsItem : paymentMethodsList) {
                    Long cacheItemIndexpaymentMethods = cache.get(paymentMethodsItem);
                    if (cacheItemIndexpaymentMethods == null) {
                        cacheItemIndexpaymentMethods = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache);
                    }
                    paymentMethodsOsList.addRow(cacheItemIndexpaymentMethods);
                }
            }
        }

        Funds fundsObj = object.realmGet$funds();
        if (fundsObj != null) {
            // Cached or upserted Funds key, then linked.
            Long cachefunds = cache.get(fundsObj);
            if (cachefunds == null) {
                cachefunds = br_com_dormerix_zonaazul_model_FundsRealmProxy.insertOrUpdate(realm, fundsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fundsColKey, rowIndex, cachefunds, false);
        } else {
            // A null source clears any existing Funds link on the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fundsColKey, rowIndex);
        }

        Boolean realmGet$acceptTermsOfUse = object.realmGet$acceptTermsOfUse();
        if (realmGet$acceptTermsOfUse != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptTermsOfUseColKey, rowIndex, realmGet$acceptTermsOfUse, false);
        } else {
            // A null Boolean is written as null, not false.
            Table.nativeSetNull(tableNativePtr, columnInfo.acceptTermsOfUseColKey, rowIndex, false);
        }

        String realmGet$tfaHash = object.realmGet$tfaHash();
        if (realmGet$tfaHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tfaHashColKey, rowIndex, realmGet$tfaHash, false);
        } else {
            // Explicit null for tfaHash.
            Table.nativeSetNull(tableNativePtr, columnInfo.tfaHashColKey, rowIndex, false);
        }

        String realmGet$pin = object.realmGet$pin();
        if (realmGet$pin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pinColKey, rowIndex, realmGet$pin, false);
        } else {
            // Explicit null for pin.
            Table.nativeSetNull(tableNativePtr, columnInfo.pinColKey, rowIndex, false);
        }

        Order pendingOrderObj = object.realmGet$pendingOrder();
        if (pendingOrderObj != null) {
            // Cached or upserted Order key.
            Long cachependingOrder = cache.get(pendingOrderObj);
            if (cachependingOrder == null) {
                cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insertOrUpdate(realm, pendingOrderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
        } else {
            // A null source clears the pendingOrder link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex);
        }

        String realmGet$publicKey = object.realmGet$publicKey();
        if (realmGet$publicKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyColKey, rowIndex, realmGet$publicKey, false);
        } else {
            // Explicit null for publicKey.
            Table.nativeSetNull(tableNativePtr, columnInfo.publicKeyColKey, rowIndex, false);
        }

        OsList rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rolesColKey);
        // roles is always cleared and refilled, whatever the sizes.
        rolesOsList.removeAll();
        RealmList<java.lang.String> rolesList = object.realmGet$roles();
        if (rolesList != null) {
            for (java.lang.String rolesItem : rolesList) {
                if (rolesItem == null) {
                    rolesOsList.addNull();
                } else {
                    rolesOsList.addString(rolesItem);
                }
            }
        }

        Referral referralObj = object.realmGet$referral();
        if (referralObj != null) {
            // Cached or upserted Referral key.
            Long cachereferral = cache.get(referralObj);
            if (cachereferral == null) {
                cachereferral = br_com_dormerix_zonaazul_model_ReferralRealmProxy.insertOrUpdate(realm, referralObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.referralColKey, rowIndex, cachereferral, false);
        } else {
            // A null source clears the referral link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.referralColKey, rowIndex);
        }

        Boolean realmGet$hasAutoActivation = object.realmGet$hasAutoActivation();
        if (realmGet$hasAutoActivation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAutoActivationColKey, rowIndex, realmGet$hasAutoActivation, false);
        } else {
            // Explicit null for hasAutoActivation.
            Table.nativeSetNull(tableNativePtr, columnInfo.hasAutoActivationColKey, rowIndex, false);
        }
        // Returns the key of the row that was found or created.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table and column info fetched once; a User already in
     * the cache is skipped, so it is written at most once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnKey = columnInfo.idColKey;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if (!cache.containsKey(object)) {
                // A User managed at this path only has its own key recorded.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
                }
                // A missing id creates a row; a found one is overwritten below without any error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
                }
                // Cached before nested upserts so cycles resolve here.
                cache.put(object, rowIndex);

                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    // Explicit null so that an existing row loses its old value.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }

                String realmGet$email = object.realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
                }

                String realmGet$emailStatus = object.realmGet$emailStatus();
                if (realmGet$emailStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailStatusColKey, rowIndex, realmGet$emailStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailStatusColKey, rowIndex, false);
                }

                String realmGet$document = object.realmGet$document();
                if (realmGet$document != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.documentColKey, rowIndex, realmGet$document, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.documentColKey, rowIndex, false);
                }

                String realmGet$phoneNumber = object.realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, realmGet$phoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberColKey, rowIndex, false);
                }

                String realmGet$birthdate = object.realmGet$birthdate();
                if (realmGet$birthdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.birthdateColKey, rowIndex, realmGet$birthdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.birthdateColKey, rowIndex, false);
                }

                String realmGet$password = object.realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordColKey, rowIndex, realmGet$password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordColKey, rowIndex, false);
                }

                OsList vehiclesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.vehiclesColKey);
                RealmList<Vehicle> vehiclesList = object.realmGet$vehicles();
                // Lists of equal length are overwritten in place; others are cleared and refilled,
                // as in the single-object form.
                if (vehiclesList != null && vehiclesList.size() == vehiclesOsList.size()) {
                    int objectCount = vehiclesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Vehicle vehiclesItem = vehiclesList.get(i);
                        Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                        if (cacheItemIndexvehicles == null) {
                            cacheItemIndexvehicles = br_com_dormerix_zonaazul_model_VehicleRealmProxy.insertOrUpdate(realm, vehiclesItem, cache);
                        }
                        vehiclesOsList.setRow(i, cacheItemIndexvehicles);
                    }
                } else {
                    // Clear and refill when the sizes differ or the source is null.
                    vehiclesOsList.removeAll();
                    if (vehiclesList != null) {
                        for (Vehicle vehiclesItem : vehiclesList) {
                            Long cacheItemIndexvehicles = cache.get(vehiclesItem);
                            if (cacheItemIndexvehicles == null) {
                                cacheItemIndexvehicles = br_com_dormerix_zonaazul_model_VehicleRealmProxy.insertOrUpdate(realm, vehiclesItem, cache);
                            }
                            vehiclesOsList.addRow(cacheItemIndexvehicles);
                        }
                    }
                }

                OsList paymentMethodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.paymentMethodsColKey);
                RealmList<PaymentMethod> paymentMethodsList = object.realmGet$paymentMethods();
                // Same rule for paymentMethods.
                if (paymentMethodsList != null && paymentMethodsList.size() == paymentMethodsOsList.size()) {
                    int objectCount = paymentMethodsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PaymentMethod paymentMethodsItem = paymentMethodsList.get(i);
                        Long cacheItemIndexpaymentMethods = cache.get(paymentMethodsItem);
                        if (cacheItemIndexpaymentMethods == null) {
                            cacheItemIndexpaymentMethods = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache);
                        }
                        paymentMethodsOsList.setRow(i, cacheItemIndexpaymentMethods);
                    }
                } else {
                    paymentMethodsOsList.removeAll();
                    if (paymentMethodsList != null) {
                        for (PaymentMethod paymentMethodsItem : paymentMethodsList) {
                            Long cacheItemIndexpaymentMethods = cache.get(paymentMethodsItem);
                            if (cacheItemIndexpaymentMethods == null) {
                                cacheItemIndexpaymentMethods = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.insertOrUpdate(realm, paymentMethodsItem, cache);
                            }
                            paymentMethodsOsList.addRow(cacheItemIndexpaymentMethods);
                        }
                    }
                }

                Funds fundsObj = object.realmGet$funds();
                if (fundsObj != null) {
                    Long cachefunds = cache.get(fundsObj);
                    if (cachefunds == null) {
                        cachefunds = br_com_dormerix_zonaazul_model_FundsRealmProxy.insertOrUpdate(realm, fundsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fundsColKey, rowIndex, cachefunds, false);
                } else {
                    // A null source clears the Funds link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fundsColKey, rowIndex);
                }

                Boolean realmGet$acceptTermsOfUse = object.realmGet$acceptTermsOfUse();
                if (realmGet$acceptTermsOfUse != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.acceptTermsOfUseColKey, rowIndex, realmGet$acceptTermsOfUse, false);
                } else {
                    // A null Boolean is stored as null.
                    Table.nativeSetNull(tableNativePtr, columnInfo.acceptTermsOfUseColKey, rowIndex, false);
                }

                String realmGet$tfaHash = object.realmGet$tfaHash();
                if (realmGet$tfaHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tfaHashColKey, rowIndex, realmGet$tfaHash, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tfaHashColKey, rowIndex, false);
                }

                String realmGet$pin = object.realmGet$pin();
                if (realmGet$pin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pinColKey, rowIndex, realmGet$pin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pinColKey, rowIndex, false);
                }

                Order pendingOrderObj = object.realmGet$pendingOrder();
                if (pendingOrderObj != null) {
                    Long cachependingOrder = cache.get(pendingOrderObj);
                    if (cachependingOrder == null) {
                        cachependingOrder = br_com_dormerix_zonaazul_model_OrderRealmProxy.insertOrUpdate(realm, pendingOrderObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex, cachependingOrder, false);
                } else {
                    // A null source clears the pendingOrder link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pendingOrderColKey, rowIndex);
                }

                String realmGet$publicKey = object.realmGet$publicKey();
                if (realmGet$publicKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicKeyColKey, rowIndex, realmGet$publicKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicKeyColKey, rowIndex, false);
                }

                OsList rolesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.rolesColKey);
                // roles is always rebuilt from scratch.
                rolesOsList.removeAll();
                RealmList<java.lang.String> rolesList = object.realmGet$roles();
                if (rolesList != null) {
                    for (java.lang.String rolesItem : rolesList) {
                        if (rolesItem == null) {
                            rolesOsList.addNull();
                        } else {
                            rolesOsList.addString(rolesItem);
                        }
                    }
                }

                Referral referralObj = object.realmGet$referral();
                if (referralObj != null) {
                    Long cachereferral = cache.get(referralObj);
                    if (cachereferral == null) {
                        cachereferral = br_com_dormerix_zonaazul_model_ReferralRealmProxy.insertOrUpdate(realm, referralObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.referralColKey, rowIndex, cachereferral, false);
                } else {
                    // A null source clears the referral link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.referralColKey, rowIndex);
                }

                Boolean realmGet$hasAutoActivation = object.realmGet$hasAutoActivation();
                if (realmGet$hasAutoActivation != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hasAutoActivationColKey, rowIndex, realmGet$hasAutoActivation, false);
                } else {
                    // Explicit null for hasAutoActivation.
                    Table.nativeSetNull(tableNativePtr, columnInfo.hasAutoActivationColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged User from a managed one, following links down to maxDepth. Depth counts
     * from currentDepth, and each nested proxy is called with currentDepth + 1.
     */
    @SuppressWarnings("cast")
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the result is null. Single links are passed
        // currentDepth + 1, so at the last level they reach the linked proxy already beyond
        // maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache holds one unmanaged copy per source object, together with the shallowest depth at
        // which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new User();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy filled at the same or a shallower depth already reaches at least as far, so
            // it is reused. Example: first met at depth 2 and then at depth 1, the stored copy is
            // refilled from depth 1 and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return ((User) cachedObject.object);
            }
            unmanagedObject = ((User) cachedObject.object);
            cachedObject.minDepth = currentDepth;
        }
        // the source is expected to be a managed object
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The same object as unmanagedObject, so a refill overwrites the copy that other
        // references already hold.
        User unmanagedCopy = unmanagedObject;
        User realmSource = realmObject;
        // Scalars are copied at every depth; only links depend on the limit.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$emailStatus(realmSource.realmGet$emailStatus());
        unmanagedCopy.realmSet$document(realmSource.realmGet$document());
        unmanagedCopy.realmSet$phoneNumber(realmSource.realmGet$phoneNumber());
        unmanagedCopy.realmSet$birthdate(realmSource.realmGet$birthdate());
        unmanagedCopy.realmSet$password(realmSource.realmGet$password());

        // Deep copy of vehicles
        if (currentDepth == maxDepth) {
            // At the last level, lists are set to null rather than empty. Example: maxDepth 0
            // gives null vehicles and paymentMethods.
            unmanagedCopy.realmSet$vehicles(null);
        } else {
            RealmList<Vehicle> managedvehiclesList = realmSource.realmGet$vehicles();
            RealmList<Vehicle> unmanagedvehiclesList = new RealmList<Vehicle>();
            unmanagedCopy.realmSet$vehicles(unmanagedvehiclesList);
            // Items are copied one level deeper, so with maxDepth 1 from depth 0 each Vehicle is
            // built at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedvehiclesList.size();
            for (int i = 0; i < size; i++) {
                Vehicle item = br_com_dormerix_zonaazul_model_VehicleRealmProxy.createDetachedCopy(managedvehiclesList.get(i), nextDepth, maxDepth, cache);
                unmanagedvehiclesList.add(item);
            }
        }

        // Deep copy of paymentMethods
        if (currentDepth == maxDepth) {
            // Same depth rule for paymentMethods.
            unmanagedCopy.realmSet$paymentMethods(null);
        } else {
            RealmList<PaymentMethod> managedpaymentMethodsList = realmSource.realmGet$paymentMethods();
            RealmList<PaymentMethod> unmanagedpaymentMethodsList = new RealmList<PaymentMethod>();
            unmanagedCopy.realmSet$paymentMethods(unmanagedpaymentMethodsList);
            int nextDepth = currentDepth + 1;
            int size = managedpaymentMethodsList.size();
            for (int i = 0; i < size; i++) {
                // Each PaymentMethod is copied through its proxy at nextDepth, sharing the same
                // cache.
                PaymentMethod item = br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.createDetachedCopy(managedpaymentMethodsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpaymentMethodsList.add(item);
            }
        }
        // Deep copy of funds
        unmanagedCopy.realmSet$funds(br_com_dormerix_zonaazul_model_FundsRealmProxy.createDetachedCopy(realmSource.realmGet$funds(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$acceptTermsOfUse(realmSource.realmGet$acceptTermsOfUse());
        unmanagedCopy.realmSet$tfaHash(realmSource.realmGet$tfaHash());
        unmanagedCopy.realmSet$pin(realmSource.realmGet$pin());

        // Deep copy of pendingOrder
        unmanagedCopy.realmSet$pendingOrder(br_com_dormerix_zonaazul_model_OrderRealmProxy.createDetachedCopy(realmSource.realmGet$pendingOrder(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$publicKey(realmSource.realmGet$publicKey());
        // roles is copied at every depth into a new list, so the copy does not share the managed
        // list.
        unmanagedCopy.realmSet$roles(new RealmList<java.lang.String>());
        unmanagedCopy.realmGet$roles().addAll(realmSource.realmGet$roles());

        // Deep copy of referral
        unmanagedCopy.realmSet$referral(br_com_dormerix_zonaazul_model_ReferralRealmProxy.createDetachedCopy(realmSource.realmGet$referral(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$hasAutoActivation(realmSource.realmGet$hasAutoActivation());
        // Returns the possibly reused unmanaged copy.
        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a proxy: it sets the thread-local context with defaults off and no
     * excluded fields, constructs the proxy, and then clears the context for the next
     * construction.
     */
    public static br_com_dormerix_zonaazul_model_UserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(User.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_UserRealmProxy obj = new br_com_dormerix_zonaazul_model_UserRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the existing row that matches newObject's id with every field of newObject,
     * through one builder, and returns the already-bound realmObject.
     */
    public static User update(Realm realm, UserColumnInfo columnInfo, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(User.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included so the builder can target the existing object.
        builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.nameColKey, newObject.realmGet$name());
        builder.addString(columnInfo.emailColKey, newObject.realmGet$email());
        builder.addString(columnInfo.emailStatusColKey, newObject.realmGet$emailStatus());
        builder.addString(columnInfo.documentColKey, newObject.realmGet$document());
        builder.addString(columnInfo.phoneNumberColKey, newObject.realmGet$phoneNumber());
        builder.addString(columnInfo.birthdateColKey, newObject.realmGet$birthdate());
        builder.addString(columnInfo.passwordColKey, newObject.realmGet$password());

        // Each list item reuses a cached copy or goes through copyOrUpdate with update forced to
        // true, whatever flag the caller started with.
        RealmList<Vehicle> vehiclesList = newObject.realmGet$vehicles();
        if (vehiclesList != null) {
            RealmList<Vehicle> vehiclesManagedCopy = new RealmList<Vehicle>();
            for (int i = 0; i < vehiclesList.size(); i++) {
                Vehicle vehiclesItem = vehiclesList.get(i);
                Vehicle cachevehicles = (Vehicle) cache.get(vehiclesItem);
                if (cachevehicles != null) {
                    vehiclesManagedCopy.add(cachevehicles);
                } else {
                    vehiclesManagedCopy.add(br_com_dormerix_zonaazul_model_VehicleRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_VehicleRealmProxy.VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class), vehiclesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.vehiclesColKey, vehiclesManagedCopy);
        } else {
            // A null list is written as an empty list, so stored links are removed.
            builder.addObjectList(columnInfo.vehiclesColKey, new RealmList<Vehicle>());
        }

        RealmList<PaymentMethod> paymentMethodsList = newObject.realmGet$paymentMethods();
        // Same rule for paymentMethods: cached or upserted items, and an empty list for null.
        if (paymentMethodsList != null) {
            RealmList<PaymentMethod> paymentMethodsManagedCopy = new RealmList<PaymentMethod>();
            for (int i = 0; i < paymentMethodsList.size(); i++) {
                PaymentMethod paymentMethodsItem = paymentMethodsList.get(i);
                PaymentMethod cachepaymentMethods = (PaymentMethod) cache.get(paymentMethodsItem);
                if (cachepaymentMethods != null) {
                    paymentMethodsManagedCopy.add(cachepaymentMethods);
                } else {
                    paymentMethodsManagedCopy.add(br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy.PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(PaymentMethod.class), paymentMethodsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.paymentMethodsColKey, paymentMethodsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.paymentMethodsColKey, new RealmList<PaymentMethod>());
        }

        Funds fundsObj = newObject.realmGet$funds();
        if (fundsObj == null) {
            // A null source link is written as null.
            builder.addNull(columnInfo.fundsColKey);
        } else {
            // A Funds seen earlier in this operation is reused; otherwise it is upserted.
            Funds cachefunds = (Funds) cache.get(fundsObj);
            if (cachefunds != null) {
                builder.addObject(columnInfo.fundsColKey, cachefunds);
            } else {
                builder.addObject(columnInfo.fundsColKey, br_com_dormerix_zonaazul_model_FundsRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_FundsRealmProxy.FundsColumnInfo) realm.getSchema().getColumnInfo(Funds.class), fundsObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.acceptTermsOfUseColKey, newObject.realmGet$acceptTermsOfUse());
        builder.addString(columnInfo.tfaHashColKey, newObject.realmGet$tfaHash());
        builder.addString(columnInfo.pinColKey, newObject.realmGet$pin());

        Order pendingOrderObj = newObject.realmGet$pendingOrder();
        if (pendingOrderObj == null) {
            // A null pendingOrder is written as a null link.
            builder.addNull(columnInfo.pendingOrderColKey);
        } else {
            Order cachependingOrder = (Order) cache.get(pendingOrderObj);
            if (cachependingOrder != null) {
                builder.addObject(columnInfo.pendingOrderColKey, cachependingOrder);
            } else {
                builder.addObject(columnInfo.pendingOrderColKey, br_com_dormerix_zonaazul_model_OrderRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_OrderRealmProxy.OrderColumnInfo) realm.getSchema().getColumnInfo(Order.class), pendingOrderObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.publicKeyColKey, newObject.realmGet$publicKey());
        // roles is replaced by the source's list.
        builder.addStringList(columnInfo.rolesColKey, newObject.realmGet$roles());

        Referral referralObj = newObject.realmGet$referral();
        if (referralObj == null) {
            // A null referral is written as a null link.
            builder.addNull(columnInfo.referralColKey);
        } else {
            Referral cachereferral = (Referral) cache.get(referralObj);
            if (cachereferral != null) {
                builder.addObject(columnInfo.referralColKey, cachereferral);
            } else {
                builder.addObject(columnInfo.referralColKey, br_com_dormerix_zonaazul_model_ReferralRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ReferralRealmProxy.ReferralColumnInfo) realm.getSchema().getColumnInfo(Referral.class), referralObj, true, cache, flags));
            }
        }
        builder.addBoolean(columnInfo.hasAutoActivationColKey, newObject.realmGet$hasAutoActivation());
        // Writes all collected values to the existing object in one step, after the nested objects
        // above have been made managed.
        builder.updateExistingTopLevelObject();
        // Returns the proxy bound in copyOrUpdate, not newObject.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid is false, a fixed text is returned without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field prints as {name:value}. Links show only their target type name and lists only
        // their size, so printing never walks into related objects. Example: two vehicles print
        // {vehicles:RealmList<Vehicle>[2]}.
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{id:");
        // A null id prints the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailStatus:");
        stringBuilder.append(realmGet$emailStatus() != null ? realmGet$emailStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{document:");
        stringBuilder.append(realmGet$document() != null ? realmGet$document() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthdate:");
        stringBuilder.append(realmGet$birthdate() != null ? realmGet$birthdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicles:");
        // Only the size is shown, which opens or reuses the cached list view.
        stringBuilder.append("RealmList<Vehicle>[").append(realmGet$vehicles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethods:");
        stringBuilder.append("RealmList<PaymentMethod>[").append(realmGet$paymentMethods().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{funds:");
        // A set link prints the word Funds, not the Funds object's contents.
        stringBuilder.append(realmGet$funds() != null ? "Funds" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acceptTermsOfUse:");
        stringBuilder.append(realmGet$acceptTermsOfUse() != null ? realmGet$acceptTermsOfUse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tfaHash:");
        stringBuilder.append(realmGet$tfaHash() != null ? realmGet$tfaHash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pin:");
        stringBuilder.append(realmGet$pin() != null ? realmGet$pin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pendingOrder:");
        stringBuilder.append(realmGet$pendingOrder() != null ? "Order" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicKey:");
        stringBuilder.append(realmGet$publicKey() != null ? realmGet$publicKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roles:");
        // Same size-only output for roles.
        stringBuilder.append("RealmList<String>[").append(realmGet$roles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referral:");
        stringBuilder.append(realmGet$referral() != null ? "Referral" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasAutoActivation:");
        stringBuilder.append(realmGet$hasAutoActivation() != null ? realmGet$hasAutoActivation() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the state set in realm$injectObjectContext, or null if it never ran.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the string c_2.a returns for this state and the object key, so
        // two proxies on the same row of the same file hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds in each part with a multiplier of 31; a null part adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its two halves. Example: key 5 gives 5, and
        // key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      // getClass must match exactly, so a User that is not this proxy type is never equal.
      if (o == null || getClass() != o.getClass()) return false;

     br_com_dormerix_zonaazul_model_UserRealmProxy aUser = (br_com_dormerix_zonaazul_model_UserRealmProxy)o;

      BaseRealm otherRealm = aUser.proxyState.getRealm$realm();
      BaseRealm thisRealm = proxyState.getRealm$realm();
      String path = thisRealm.getPath();
      String otherPath = otherRealm.getPath();
      // The paths are compared null-safely: two null paths count as equal.
      if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
      // A frozen proxy and a live one on the same row are not equal.
      if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
      // The two instances must be at the same version, so proxies for the same row read at
      // different versions compare unequal.
      if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
        return false;
      }

      String tableName = c_2.a(proxyState);
      String otherTableName = c_2.a(aUser.proxyState);
      // The c_2.a strings of both states must match, with null equal only to null.
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match for the two to be equal.
        return proxyState.getRow$realm().getObjectKey() == aUser.proxyState.getRow$realm().getObjectKey();
    }
}
