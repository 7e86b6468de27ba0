/*
 * Maps a Vehicle model onto a row of Realm's "Vehicle" table and moves Vehicle data between that
 * table, JSON and unmanaged objects. VehicleColumnInfo resolves the 22 column keys once per
 * schema. Each proxy instance is bound to one Row through proxyState, and its realmGet$/realmSet$
 * overrides read and write that Row through those keys, with a separate write path while the proxy
 * is still under construction. Static helpers build or update rows from a JSONObject or a
 * JsonReader, copy unmanaged Vehicles in (copyOrUpdate, then copy or update), write with raw table
 * calls (insert, insertOrUpdate) and produce unmanaged snapshots (createDetachedCopy). Activation
 * and FuelType links are handed to those types' own proxies, and an identity cache passed through
 * each operation keeps every source object mapped to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.FuelType;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import errors.ErrorReporter;

/**
 * Managed Vehicle subclass whose instances each stand for one stored row. All accessors assume
 * realm$injectObjectContext has already filled proxyState and columnInfo. Every helper in this
 * class that constructs a proxy first sets the thread's object context, then constructs, then
 * clears the context.
 */
@SuppressWarnings("all")
public class br_com_dormerix_zonaazul_model_VehicleRealmProxy extends Vehicle
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface {

    /**
     * Holds the native column key of each Vehicle property so accessors address columns by key
     * instead of by name. Keys belong to one schema, so an instance is built from that schema's
     * OsSchemaInfo and can be duplicated as a mutable or immutable copy through copy(boolean).
     */
    public static final class VehicleColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; the row lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate all search this column.
         */
        long idColKey;
        long typeColKey;
        long aliasColKey;
        long registrationPlateColKey;
        long renavamColKey;
        long stateColKey;
        long ownersDocumentColKey;
        long brandColKey;
        long brandIdColKey;
        long modelColKey;
        long modelIdColKey;
        long versionColKey;
        long versionIdColKey;
        long externalVersionIdColKey;
        long yearColKey;
        long imageUrlColKey;
        long brandImageUrlColKey;
        /**
         * Key of the single-object link to Activation; read with isNullLink and getLink rather
         * than with a scalar getter.
         */
        long activationColKey;
        long orderColKey;
        long shouldAskForConfirmationColKey;
        long ralvoTorAlertEnabledColKey;
        /**
         * Key of the FuelType link list; reached through OsList, never through the scalar getters
         * or setters.
         */
        long fuelTypesColKey;

        /**
         * Resolves every key by name from the "Vehicle" object schema. The count passed to super
         * is 22, one per addColumnDetails call below. Adding or removing a property therefore
         * means changing both together, and the copy method as well.
         */
        public VehicleColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Vehicle");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.aliasColKey = addColumnDetails("alias", "alias", objectSchemaInfo);
            this.registrationPlateColKey = addColumnDetails("registrationPlate", "registrationPlate", objectSchemaInfo);
            this.renavamColKey = addColumnDetails("renavam", "renavam", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.ownersDocumentColKey = addColumnDetails("ownersDocument", "ownersDocument", objectSchemaInfo);
            this.brandColKey = addColumnDetails("brand", "brand", objectSchemaInfo);
            this.brandIdColKey = addColumnDetails("brandId", "brandId", objectSchemaInfo);
            this.modelColKey = addColumnDetails("model", "model", objectSchemaInfo);
            this.modelIdColKey = addColumnDetails("modelId", "modelId", objectSchemaInfo);
            this.versionColKey = addColumnDetails("version", "version", objectSchemaInfo);
            this.versionIdColKey = addColumnDetails("versionId", "versionId", objectSchemaInfo);
            this.externalVersionIdColKey = addColumnDetails("externalVersionId", "externalVersionId", objectSchemaInfo);
            this.yearColKey = addColumnDetails("year", "year", objectSchemaInfo);
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.brandImageUrlColKey = addColumnDetails("brandImageUrl", "brandImageUrl", objectSchemaInfo);
            this.activationColKey = addColumnDetails("activation", "activation", objectSchemaInfo);
            this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
            this.shouldAskForConfirmationColKey = addColumnDetails("shouldAskForConfirmation", "shouldAskForConfirmation", objectSchemaInfo);
            this.ralvoTorAlertEnabledColKey = addColumnDetails("ralvoTorAlertEnabled", "ralvoTorAlertEnabled", objectSchemaInfo);
            this.fuelTypesColKey = addColumnDetails("fuelTypes", "fuelTypes", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor takes the mutability flag, then copy(src,
         * this) transfers all 22 keys, so src must be a VehicleColumnInfo.
         */
        public VehicleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh VehicleColumnInfo with the same keys; the flag decides whether the copy
         * is mutable.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new VehicleColumnInfo(this, mutable);
        }

        /**
         * Transfers keys one field at a time. Both arguments are cast to VehicleColumnInfo, so
         * passing column info of another class throws ClassCastException. A key left out here
         * would keep its Java default in the destination, so every field declared above needs a
         * line.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VehicleColumnInfo src = (VehicleColumnInfo) rawSrc;
            final VehicleColumnInfo dst = (VehicleColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.typeColKey = src.typeColKey;
            dst.aliasColKey = src.aliasColKey;
            dst.registrationPlateColKey = src.registrationPlateColKey;
            dst.renavamColKey = src.renavamColKey;
            dst.stateColKey = src.stateColKey;
            dst.ownersDocumentColKey = src.ownersDocumentColKey;
            dst.brandColKey = src.brandColKey;
            dst.brandIdColKey = src.brandIdColKey;
            dst.modelColKey = src.modelColKey;
            dst.modelIdColKey = src.modelIdColKey;
            dst.versionColKey = src.versionColKey;
            dst.versionIdColKey = src.versionIdColKey;
            dst.externalVersionIdColKey = src.externalVersionIdColKey;
            dst.yearColKey = src.yearColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.brandImageUrlColKey = src.brandImageUrlColKey;
            dst.activationColKey = src.activationColKey;
            dst.orderColKey = src.orderColKey;
            dst.shouldAskForConfirmationColKey = src.shouldAskForConfirmationColKey;
            dst.ralvoTorAlertEnabledColKey = src.ralvoTorAlertEnabledColKey;
            dst.fuelTypesColKey = src.fuelTypesColKey;
        }
    }

    /**
     * Public name handed to the schema builder for the class and for every property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the bound table; assigned only by realm$injectObjectContext.
     */
    private VehicleColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy. It stays
     * null until realm$injectObjectContext runs, and that null check is what lets injection happen
     * only once.
     */
    private ProxyState<Vehicle> proxyState;
    /**
     * Lazily built wrapper for the fuelTypes list column; realmGet$fuelTypes stores it here and
     * returns it on later calls.
     */
    private RealmList<FuelType> fuelTypesRealmList;

    /**
     * Ends the construction phase. Setters check isUnderConstruction, so calls made before this
     * line take the default-value branch, and calls after it go through checkIfValid and the Row.
     * proxyState must already be set when this line runs.
     */
    public br_com_dormerix_zonaazul_model_VehicleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy: the column info, a new ProxyState,
     * and the realm, row, default-value flag and excluded fields held by the context. The early
     * return on an existing proxyState keeps an already bound proxy from being rebound to whatever
     * row the context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry Vehicle column info, which each objectContext.set
        // call in this class supplies.
        this.columnInfo = (VehicleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Vehicle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the nullable primary key. The schema marks id as primary key but not required, so a
     * stored null is possible and comes back as null rather than 0; otherwise the long cell is
     * boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Accepts a value only during construction, where it is dropped. Any later call throws, even
     * when value equals the stored key. The key is fixed when the row is created by
     * createObjectInternal, OsObjectBuilder or OsObject.createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // checkIfValid runs before the throw, so on a closed or invalid realm the caller gets that
        // error rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable string cell, and null cells return null. The other string getters below
     * follow the same shape on their own columns.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Writes the type column along one of two paths. Under construction, the value is written only
     * if the context accepts default values, and it goes through the Table call whose trailing
     * true flags a default-value write. After construction, the realm is checked and the Row is
     * written directly. Null clears the nullable cell on either path. Example: a JSON import that
     * passes null after creation stores null through the Row's setNull.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies created by newProxyInstance, copyOrUpdate and the JSON update lookup pass
            // false here, so setter calls during their construction change nothing.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table setters are used here because they take the default-value flag, which the
            // Row setters below do not.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    @Override
    public String realmGet$alias() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.aliasColKey);
    }

    /**
     * Same two paths as realmSet$type, applied to aliasColKey. createOrUpdateUsingJsonObject calls
     * it only after the object exists, so from there it always takes the checked Row path.
     */
    @Override
    public void realmSet$alias(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aliasColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aliasColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aliasColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aliasColKey, value);
    }

    @Override
    public String realmGet$registrationPlate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.registrationPlateColKey);
    }

    /**
     * Two-path write for registrationPlateColKey. The column is nullable in the expected schema,
     * so null stores a null cell rather than an empty string.
     */
    @Override
    public void realmSet$registrationPlate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.registrationPlateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.registrationPlateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registrationPlateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.registrationPlateColKey, value);
    }

    @Override
    public String realmGet$renavam() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.renavamColKey);
    }

    /**
     * Two-path write for renavamColKey; the value is stored exactly as given, with no trimming or
     * format check in this class.
     */
    @Override
    public void realmSet$renavam(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.renavamColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.renavamColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.renavamColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.renavamColKey, value);
    }

    @Override
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    /**
     * Two-path write for stateColKey. Outside construction, an invalid realm makes checkIfValid
     * throw before the cell is touched.
     */
    @Override
    public void realmSet$state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
    }

    @Override
    public String realmGet$ownersDocument() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ownersDocumentColKey);
    }

    /**
     * Two-path write for ownersDocumentColKey. While constructing with defaults refused, the call
     * is ignored and the stored value stays.
     */
    @Override
    public void realmSet$ownersDocument(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ownersDocumentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ownersDocumentColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownersDocumentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ownersDocumentColKey, value);
    }

    @Override
    public String realmGet$brand() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brandColKey);
    }

    /**
     * Two-path write for brandColKey; null goes through setNull on the Table during construction
     * and on the Row afterwards.
     */
    @Override
    public void realmSet$brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandColKey, value);
    }

    @Override
    public String realmGet$brandId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brandIdColKey);
    }

    /**
     * Two-path write for brandIdColKey, a nullable STRING column, so null and a string are the
     * only two cases handled.
     */
    @Override
    public void realmSet$brandId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandIdColKey, value);
    }

    @Override
    public String realmGet$model() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modelColKey);
    }

    /**
     * Two-path write for modelColKey; a JSON null and an explicit null argument end in the same
     * setNull call.
     */
    @Override
    public void realmSet$model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.modelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modelColKey, value);
    }

    @Override
    public String realmGet$modelId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modelIdColKey);
    }

    /**
     * Two-path write for modelIdColKey. During construction it writes through the row's table and
     * object key with the default-value flag set.
     */
    @Override
    public void realmSet$modelId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modelIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.modelIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modelIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modelIdColKey, value);
    }

    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionColKey);
    }

    /**
     * Two-path write for versionColKey. Beyond checkIfValid there is no check here, so callers
     * must already be inside a write transaction, as Realm requires for changes to managed
     * objects.
     */
    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.versionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionColKey, value);
    }

    @Override
    public String realmGet$versionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIdColKey);
    }

    /**
     * Two-path write for versionIdColKey; it is stored independently of versionColKey, and nothing
     * here keeps the two in step.
     */
    @Override
    public void realmSet$versionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.versionIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionIdColKey, value);
    }

    @Override
    public String realmGet$externalVersionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.externalVersionIdColKey);
    }

    /**
     * Two-path write for externalVersionIdColKey, with the same null and construction handling as
     * the other string setters.
     */
    @Override
    public void realmSet$externalVersionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalVersionIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.externalVersionIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalVersionIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.externalVersionIdColKey, value);
    }

    /**
     * Reads a nullable INTEGER column, so a null cell returns null instead of 0. The stored long
     * is narrowed to int, so a stored 2021 comes back as the Integer 2021.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.yearColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.yearColKey);
    }

    /**
     * On either path, the Integer is unboxed and widened to long for setLong, and null clears the
     * cell. Example: 2019 is stored as the long 2019.
     */
    @Override
    public void realmSet$year(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yearColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.yearColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yearColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.yearColKey, value);
    }

    @Override
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    /**
     * Two-path write for imageUrlColKey; the string is stored as given, and its content is not
     * parsed.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlColKey, value);
    }

    @Override
    public String realmGet$brandImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brandImageUrlColKey);
    }

    /**
     * Two-path write for brandImageUrlColKey; imageUrlColKey is a separate column and is left
     * unaffected.
     */
    @Override
    public void realmSet$brandImageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brandImageUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.brandImageUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brandImageUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brandImageUrlColKey, value);
    }

    /**
     * Returns the linked Activation, or null. isNullLink separates an empty link from a set one.
     * Otherwise, the linked row's key from getLink is handed to the realm's get, with default
     * values refused and no excluded fields, to obtain an Activation bound to that row.
     */
    @Override
    public Activation realmGet$activation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.activationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Activation.class, proxyState.getRow$realm().getLink(columnInfo.activationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to an Activation. Under construction with defaults accepted, nothing is
     * written when activation is among the excluded fields, which is how the JSON import defers
     * the link. Otherwise, an unmanaged value is first stored with copyToRealmOrUpdate and then
     * linked with the default-value flag. After construction, null removes the link, and any other
     * value is validated and passed with the row and column key to b_2.a.
     */
    @Override
    public void realmSet$activation(Activation value) {
        // The cast to Realm runs before the construction check, so both paths need this proxy's
        // realm to be a Realm instance.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // We cannot build the underlying Realm relationship directly if the object is not managed or the object is
            // managed by another Realm instance
            if (!proxyState.getExcludeFields$realm().contains("activation")) {
                // copyToRealmOrUpdate stores the unmanaged Activation, updating any existing row
                // with its key, so the link below has a stored row to point at.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = realm.copyToRealmOrUpdate(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.activationColKey);
                } else {
                    // Validates value against this proxy's realm before any link is written.
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.activationColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
                }
            }
            return;
        }

        // After construction the realm is checked first. Null then clears only the link; the
        // Activation row itself is left alone.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.activationColKey);
            return;
        }
        proxyState.checkValidObject(value);
        b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.activationColKey);
    }

    /**
     * order is the one required scalar column, so there is no null check here. The long cell is
     * narrowed to int.
     */
    @Override
    public int realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    /**
     * Takes a primitive int, so there is no null case. Under construction, it is still written
     * only when defaults are accepted.
     */
    @Override
    public void realmSet$order(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
    }

    /**
     * Reads a nullable BOOLEAN, so a null cell returns null, and callers must not unbox the result
     * without checking it.
     */
    @Override
    public Boolean realmGet$shouldAskForConfirmation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shouldAskForConfirmationColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldAskForConfirmationColKey);
    }

    /**
     * Two-path write for a nullable boolean; null clears the cell instead of storing false.
     */
    @Override
    public void realmSet$shouldAskForConfirmation(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shouldAskForConfirmationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.shouldAskForConfirmationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shouldAskForConfirmationColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.shouldAskForConfirmationColKey, value);
    }

    /**
     * Same nullable boolean read as realmGet$shouldAskForConfirmation, applied to
     * ralvoTorAlertEnabledColKey.
     */
    @Override
    public Boolean realmGet$ralvoTorAlertEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ralvoTorAlertEnabledColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ralvoTorAlertEnabledColKey);
    }

    /**
     * Two-path write for ralvoTorAlertEnabledColKey; false and null are stored as distinct values.
     */
    @Override
    public void realmSet$ralvoTorAlertEnabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ralvoTorAlertEnabledColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ralvoTorAlertEnabledColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ralvoTorAlertEnabledColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ralvoTorAlertEnabledColKey, value);
    }

    /**
     * Returns a live RealmList over the list column. The first call wraps the column's OsList and
     * stores the wrapper in fuelTypesRealmList. Every later call returns that same instance, so a
     * change made through one reference is seen through all of them. The validity check runs on
     * each call, before the stored wrapper is returned.
     */
    @Override
    public RealmList<FuelType> realmGet$fuelTypes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (fuelTypesRealmList != null) {
            return fuelTypesRealmList;
        } else {
            // getModelList gives the native list for this row's fuelTypes column; the RealmList
            // built around it is bound to this proxy's realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fuelTypesColKey);
            fuelTypesRealmList = new RealmList<FuelType>(FuelType.class, osList, proxyState.getRealm$realm());
            return fuelTypesRealmList;
        }
    }

    /**
     * Replaces the stored list with value's items. Under construction, the call does nothing when
     * defaults are refused or fuelTypes is excluded; otherwise an unmanaged value is first turned
     * into a managed list. Unlike the scalar setters, the construction path does not return after
     * that step. It falls through to the same checked write as a call on a finished proxy.
     */
    @Override
    public void realmSet$fuelTypes(RealmList<FuelType> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("fuelTypes")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // The cast assumes this proxy's realm is a Realm, which copyToRealm below needs.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FuelType> original = value;
                value = new RealmList<FuelType>();
                // Null items and already managed items are kept as they are. Each unmanaged item
                // is stored with copyToRealm, and its managed copy is added in its place. The
                // caller's list is not modified, because a new RealmList collects the results.
                for (FuelType item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Fetches the native list here rather than using fuelTypesRealmList, so the write goes
        // straight to the column.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.fuelTypesColKey);
        // Example: a stored list of 3 and a value of 3 gives three setRow calls and no removal. A
        // value of 2 or 4 items, or null, goes to the else branch, which empties the column first.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Every element must pass checkValidObject and is cast to RealmObjectProxy to read
                // its row key, so each item must be a managed object of this realm by this point.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null test, so passing null leaves the list empty rather
            // than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects. The builder is told there are 22 persisted
     * properties and 0 computed ones, matching the 20 addPersistedProperty and 2
     * addPersistedLinkProperty calls. The three booleans of addPersistedProperty mean primary key,
     * indexed and required. Here id is the primary key, order is the only required column, and
     * every other scalar column accepts null.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, ClassNameHelper.INTERNAL_CLASS_NAME, false, 22, 0);
        // id is an INTEGER primary key that is not required. This is why lookups elsewhere handle
        // a null key with findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "alias", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "registrationPlate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "renavam", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ownersDocument", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "brand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "brandId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "modelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "version", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "versionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "externalVersionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "year", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "brandImageUrl", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class: activation is a single OBJECT link to
        // Activation, and fuelTypes is a LIST of FuelType links.
        builder.addPersistedLinkProperty(NO_ALIAS, "activation", RealmFieldType.OBJECT, "Activation");
        builder.addPersistedProperty(NO_ALIAS, "order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "shouldAskForConfirmation", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ralvoTorAlertEnabled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "fuelTypes", RealmFieldType.LIST, "FuelType");
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class initialization; no new builder runs.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column keys from schemaInfo on each call.
     */
    public static VehicleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleColumnInfo(schemaInfo);
    }

    /**
     * Returns the table's class name, which is the same value ClassNameHelper holds and the schema
     * builder uses.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Keeps the stored class name in one place for the schema builder and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Vehicle";
    }

    /**
     * Applies one JSONObject to a Vehicle row and returns its proxy, or returns null after
     * reporting a problem. With update true, the row whose id equals the JSON id is reused;
     * otherwise a row is created with that id. Keys missing from the JSON leave their columns as
     * they are, while keys holding JSON null store null. Example: {"id":7,"alias":null} with
     * update true and a stored row 7 changes only alias on that row.
     */
    @SuppressWarnings("cast")
    public static Vehicle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields present in the JSON are excluded when a new row is created. Construction
        // then leaves them alone, and the explicit sets further down write each of them once.
        final List<String> excludeFields = new ArrayList<String>(2);
        br_com_dormerix_zonaazul_model_VehicleRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Vehicle.class);
            long pkColumnKey = ((VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key. Without an id
            // key, this therefore searches for a row with a null id.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // A match binds a proxy to that row, and the JSON values below are then written over
            // it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is bound to the found row with defaults refused and nothing
                    // excluded. The finally clears the thread's context even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Vehicle.class), false, Collections.<String> emptyList());
                    obj = new br_com_dormerix_zonaazul_model_VehicleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            if (json.has("activation")) {
                excludeFields.add("activation");
            }
            if (json.has("fuelTypes")) {
                excludeFields.add("fuelTypes");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id creates a row with a null primary key. The true lets setter
                    // calls during construction write, except for the excluded link fields.
                    obj = (br_com_dormerix_zonaazul_model_VehicleRealmProxy) realm.createObjectInternal(Vehicle.class, null, true, excludeFields);
                } else {
                    obj = (br_com_dormerix_zonaazul_model_VehicleRealmProxy) realm.createObjectInternal(Vehicle.class, json.getLong("id"), true, excludeFields);
                }
            } else {
            	// Without an id key no row exists yet, so the method reports through ErrorReporter
            	// and returns null without writing anything.
            	ErrorReporter.report("JSON object doesn't have the primary key field 'id'.");
            	return null;
            }
        }
        // Every scalar field below follows one rule. An absent key means no write, and a JSON null
        // stores null. Otherwise the value is read with the matching getter and set through the
        // proxy's checked Row path.
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("alias")) {
            if (json.isNull("alias")) {
                obj.realmSet$alias(null);
            } else {
                obj.realmSet$alias((String) json.getString("alias"));
            }
        }
        if (json.has("registrationPlate")) {
            if (json.isNull("registrationPlate")) {
                obj.realmSet$registrationPlate(null);
            } else {
                obj.realmSet$registrationPlate((String) json.getString("registrationPlate"));
            }
        }
        if (json.has("renavam")) {
            if (json.isNull("renavam")) {
                obj.realmSet$renavam(null);
            } else {
                obj.realmSet$renavam((String) json.getString("renavam"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                obj.realmSet$state(null);
            } else {
                obj.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("ownersDocument")) {
            if (json.isNull("ownersDocument")) {
                obj.realmSet$ownersDocument(null);
            } else {
                obj.realmSet$ownersDocument((String) json.getString("ownersDocument"));
            }
        }
        if (json.has("brand")) {
            if (json.isNull("brand")) {
                obj.realmSet$brand(null);
            } else {
                obj.realmSet$brand((String) json.getString("brand"));
            }
        }
        if (json.has("brandId")) {
            if (json.isNull("brandId")) {
                obj.realmSet$brandId(null);
            } else {
                obj.realmSet$brandId((String) json.getString("brandId"));
            }
        }
        if (json.has("model")) {
            if (json.isNull("model")) {
                obj.realmSet$model(null);
            } else {
                obj.realmSet$model((String) json.getString("model"));
            }
        }
        if (json.has("modelId")) {
            if (json.isNull("modelId")) {
                obj.realmSet$modelId(null);
            } else {
                obj.realmSet$modelId((String) json.getString("modelId"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                obj.realmSet$version(null);
            } else {
                obj.realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("versionId")) {
            if (json.isNull("versionId")) {
                obj.realmSet$versionId(null);
            } else {
                obj.realmSet$versionId((String) json.getString("versionId"));
            }
        }
        if (json.has("externalVersionId")) {
            if (json.isNull("externalVersionId")) {
                obj.realmSet$externalVersionId(null);
            } else {
                obj.realmSet$externalVersionId((String) json.getString("externalVersionId"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                obj.realmSet$year(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int. That aborts
                // the import after the fields above have already been written.
                obj.realmSet$year((int) json.getInt("year"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.realmSet$imageUrl(null);
            } else {
                obj.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("brandImageUrl")) {
            if (json.isNull("brandImageUrl")) {
                obj.realmSet$brandImageUrl(null);
            } else {
                obj.realmSet$brandImageUrl((String) json.getString("brandImageUrl"));
            }
        }
        if (json.has("activation")) {
            if (json.isNull("activation")) {
                obj.realmSet$activation(null);
            } else {
                // The nested object goes through the Activation proxy's own JSON import with the
                // same update flag, and the returned object is linked here.
                Activation activationObj = br_com_dormerix_zonaazul_model_ActivationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("activation"), update);
                obj.realmSet$activation(activationObj);
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
            	// A JSON null for the required order column is reported and null is returned. The
            	// fields already set on the row stay as written.
            	ErrorReporter.report("Trying to set non-nullable field 'order' to null.");
            	return null;
            } else {
                obj.realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("shouldAskForConfirmation")) {
            if (json.isNull("shouldAskForConfirmation")) {
                obj.realmSet$shouldAskForConfirmation(null);
            } else {
                obj.realmSet$shouldAskForConfirmation((boolean) json.getBoolean("shouldAskForConfirmation"));
            }
        }
        if (json.has("ralvoTorAlertEnabled")) {
            if (json.isNull("ralvoTorAlertEnabled")) {
                obj.realmSet$ralvoTorAlertEnabled(null);
            } else {
                obj.realmSet$ralvoTorAlertEnabled((boolean) json.getBoolean("ralvoTorAlertEnabled"));
            }
        }
        if (json.has("fuelTypes")) {
            if (json.isNull("fuelTypes")) {
                // A JSON null for the list goes through realmSet$fuelTypes, which empties the
                // column.
                obj.realmSet$fuelTypes(null);
            } else {
                // The stored list is cleared before appending, so the JSON array replaces its
                // contents: a stored [A, B] and a JSON array holding only C end as [C]. Each
                // element is imported by the FuelType proxy with the same update flag.
                obj.realmGet$fuelTypes().clear();
                JSONArray array = json.getJSONArray("fuelTypes");
                for (int i = 0; i < array.length(); i++) {
                    FuelType item = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$fuelTypes().add(item);
                }
            }
        }
        // Returns the proxy, whose fields now hold the JSON values wherever a key was present.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Vehicle, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same id is overwritten. Unknown names are
     * skipped along with their values. Fields absent from the stream keep whatever the new Vehicle
     * holds when it is copied. Returns null after reporting when the object has no id name or when
     * order is null.
     */
    @TargetApi(11)
    public static Vehicle createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Vehicle obj = new Vehicle();
        // Set whenever the id name appears, even with a null value; only then is the object
        // stored.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading the value and consuming a null token. For null,
                // skipValue must run so the reader moves past the token before the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$type(null);
                }
            } else if (name.equals("alias")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$alias((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$alias(null);
                }
            } else if (name.equals("registrationPlate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$registrationPlate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$registrationPlate(null);
                }
            } else if (name.equals("renavam")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$renavam((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$renavam(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$state(null);
                }
            } else if (name.equals("ownersDocument")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ownersDocument((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$ownersDocument(null);
                }
            } else if (name.equals("brand")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$brand((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$brand(null);
                }
            } else if (name.equals("brandId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$brandId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$brandId(null);
                }
            } else if (name.equals("model")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$model((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$model(null);
                }
            } else if (name.equals("modelId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$modelId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$modelId(null);
                }
            } else if (name.equals("version")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$version((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$version(null);
                }
            } else if (name.equals("versionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$versionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$versionId(null);
                }
            } else if (name.equals("externalVersionId")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$externalVersionId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$externalVersionId(null);
                }
            } else if (name.equals("year")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the value cannot be read as an int, which ends the whole
                    // read with an exception.
                    obj.realmSet$year((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    obj.realmSet$year(null);
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$imageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$imageUrl(null);
                }
            } else if (name.equals("brandImageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$brandImageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$brandImageUrl(null);
                }
            } else if (name.equals("activation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$activation(null);
                } else {
                    // The Activation proxy's stream import reads the nested object from the same
                    // reader and leaves it positioned at this object's next name.
                    Activation activationObj = br_com_dormerix_zonaazul_model_ActivationRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$activation(activationObj);
                }
            } else if (name.equals("order")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$order((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // A null order ends the read here. The method reports and returns null without
                    // reaching endObject, so the reader is still inside this object.
                    ErrorReporter.report("Trying to set non-nullable field 'order' to null.");
                    return null;
                }
            } else if (name.equals("shouldAskForConfirmation")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$shouldAskForConfirmation((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$shouldAskForConfirmation(null);
                }
            } else if (name.equals("ralvoTorAlertEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$ralvoTorAlertEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$ralvoTorAlertEnabled(null);
                }
            } else if (name.equals("fuelTypes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$fuelTypes(null);
                } else {
                    // A fresh list is installed first, so the getter below returns a list to which
                    // each parsed FuelType can be appended.
                    obj.realmSet$fuelTypes(new RealmList<FuelType>());
                    // Items are read in array order until hasNext is false, and endArray then
                    // closes the array before the next name.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FuelType item = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$fuelTypes().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names not listed above, including any misspelled key, are skipped together with
                // their whole value.
                reader.skipValue();
            }
        }
        // Reached only when the loop finishes without an early return.
        reader.endObject();
        // Only here does the unmanaged object reach the realm; without an id, nothing is stored.
        if (jsonHasPrimaryKey) {
            return realm.copyToRealmOrUpdate(obj);
        } else {
        	ErrorReporter.report("JSON object doesn't have the primary key field 'id'.");
            return null;
        }
    }

    /**
     * Entry point for copying a Vehicle into realm. An unfrozen managed object from a realm on the
     * same path is returned unchanged, and one from another thread is reported with null returned;
     * anything else is copied. With update true, a row that already holds the same id is
     * overwritten through update; otherwise copy creates a new row.
     */
    public static Vehicle copyOrUpdate(Realm realm, VehicleColumnInfo columnInfo, Vehicle object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects fail this test and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Threads are compared before paths, so an object from the same file but another
            // thread is still refused.
            if (otherRealm.threadId != realm.threadId) {
            	ErrorReporter.report("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                return null;
            }
            // Same thread and same file means the object is already stored there, so no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects handled earlier in this operation to their managed copies.
        // A hit returns that copy, so a Vehicle reached twice, or through a cycle, maps to one
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        }

        Vehicle realmObject = null;
        // Starts as the caller's flag and drops to false when no row matches, which makes the
        // method choose copy over update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Vehicle.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // The id is read through the Vehicle proxy interface, which works the same way for
            // unmanaged and managed sources.
            Number value = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            }
            // No stored row has this id, so the object is created even though update was
            // requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the found row with defaults refused, and it is cached
                    // before update runs. Nested references back to this Vehicle then reuse it
                    // instead of copying again.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_dormerix_zonaazul_model_VehicleRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the bound row from object; copy ignores realmObject and creates a new
        // row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new Vehicle row from newObject and returns its proxy. The update flag is not used
     * for this row. It is passed on to the copyOrUpdate calls for the Activation and for each
     * FuelType, which decide there between updating and creating.
     */
    @SuppressWarnings("cast")
    public static Vehicle copy(Realm realm, VehicleColumnInfo columnInfo, Vehicle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        }

        // We need to create the object in 2 steps: firstly we must create the object without relations and then we fill the relations

        Table table = realm.getTable(Vehicle.class);
        // The builder collects column values before any row exists. id is added with the other
        // scalars, so the row is created with its key already set, and a null id yields a null
        // key.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.typeColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.aliasColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$alias());
        builder.addString(columnInfo.registrationPlateColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$registrationPlate());
        builder.addString(columnInfo.renavamColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$renavam());
        builder.addString(columnInfo.stateColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$state());
        builder.addString(columnInfo.ownersDocumentColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$ownersDocument());
        builder.addString(columnInfo.brandColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$brand());
        builder.addString(columnInfo.brandIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$brandId());
        builder.addString(columnInfo.modelColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$model());
        builder.addString(columnInfo.modelIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$modelId());
        builder.addString(columnInfo.versionColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$version());
        builder.addString(columnInfo.versionIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$versionId());
        builder.addString(columnInfo.externalVersionIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$externalVersionId());
        builder.addInteger(columnInfo.yearColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$year());
        builder.addString(columnInfo.imageUrlColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$imageUrl());
        builder.addString(columnInfo.brandImageUrlColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$brandImageUrl());
        // order is a primitive and is always added; the nullable columns are added as null when
        // the source holds null.
        builder.addInteger(columnInfo.orderColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$order());
        builder.addBoolean(columnInfo.shouldAskForConfirmationColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$shouldAskForConfirmation());
        builder.addBoolean(columnInfo.ralvoTorAlertEnabledColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$ralvoTorAlertEnabled());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Bound through newProxyInstance, which refuses default values, so building the proxy
        // writes nothing into the new row.
        br_com_dormerix_zonaazul_model_VehicleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Activation activationObj = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$activation();
        // A null source activation clears the link through the proxy's checked setter.
        if (activationObj == null) {
            realmObjectCopy.realmSet$activation(null);
        } else {
            // A cached managed Activation is reused, so several Vehicles sharing one source
            // Activation link to the same row.
            Activation cacheactivation = (Activation) cache.get(activationObj);
            if (cacheactivation != null) {
                realmObjectCopy.realmSet$activation(cacheactivation);
            } else {
                realmObjectCopy.realmSet$activation(br_com_dormerix_zonaazul_model_ActivationRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ActivationRealmProxy.ActivationColumnInfo) realm.getSchema().getColumnInfo(Activation.class), activationObj, update, cache, flags));
            }
        }

        RealmList<FuelType> fuelTypesList = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$fuelTypes();
        if (fuelTypesList != null) {
            RealmList<FuelType> fuelTypesRealmList = realmObjectCopy.realmGet$fuelTypes();
            // The list is cleared and then filled in source order. Each item comes from the cache
            // or from the FuelType proxy's copyOrUpdate. A null source list leaves the column as
            // the new row has it.
            fuelTypesRealmList.clear();
            for (int i = 0; i < fuelTypesList.size(); i++) {
                FuelType fuelTypesItem = fuelTypesList.get(i);
                FuelType cachefuelTypes = (FuelType) cache.get(fuelTypesItem);
                if (cachefuelTypes != null) {
                    fuelTypesRealmList.add(cachefuelTypes);
                } else {
                    // Nested items receive the same update flag, cache and flags as this call.
                    fuelTypesRealmList.add(br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.FuelTypeColumnInfo) realm.getSchema().getColumnInfo(FuelType.class), fuelTypesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Vehicle with raw table calls and returns its row key without creating a proxy. A
     * managed object from a realm on the same path goes straight to a_2.a. A key already present
     * raises the duplicate-key error. Otherwise a row is created with the key and only non-null
     * fields are written, so null fields keep the new row's initial values. Linked objects are
     * inserted through the same cache.
     */
    public static long insert(Realm realm, Vehicle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.a((RealmObjectProxy) object);
        }
        Table table = realm.getTable(Vehicle.class);
        // The native table pointer is read once and reused by every Table.native* call below.
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id();
        // A null key is searched with nativeFindFirstNull; any other value is unboxed for
        // nativeFindFirstInt.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
        } else {
            // Insert never overwrites. A match means the key is taken, and this call raises the
            // duplicate-key error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link fields are written, so an Activation or FuelType that refers back
        // to this Vehicle finds its row key rather than inserting it again.
        cache.put(object, rowIndex);
        String realmGet$type = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            // The trailing false marks an ordinary write rather than a default value; the same
            // holds for every native set call in these insert methods.
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        String realmGet$alias = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasColKey, rowIndex, realmGet$alias, false);
        }
        String realmGet$registrationPlate = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$registrationPlate();
        if (realmGet$registrationPlate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, rowIndex, realmGet$registrationPlate, false);
        }
        String realmGet$renavam = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$renavam();
        if (realmGet$renavam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.renavamColKey, rowIndex, realmGet$renavam, false);
        }
        String realmGet$state = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        }
        String realmGet$ownersDocument = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ownersDocument();
        if (realmGet$ownersDocument != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownersDocumentColKey, rowIndex, realmGet$ownersDocument, false);
        }
        String realmGet$brand = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
        }
        String realmGet$brandId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandId();
        if (realmGet$brandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$brandId, false);
        }
        String realmGet$model = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        }
        String realmGet$modelId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$modelId();
        if (realmGet$modelId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelIdColKey, rowIndex, realmGet$modelId, false);
        }
        String realmGet$version = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
        }
        String realmGet$versionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$versionId();
        if (realmGet$versionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIdColKey, rowIndex, realmGet$versionId, false);
        }
        String realmGet$externalVersionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$externalVersionId();
        if (realmGet$externalVersionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalVersionIdColKey, rowIndex, realmGet$externalVersionId, false);
        }
        Number realmGet$year = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$year();
        if (realmGet$year != null) {
            // year is widened from Integer to long through Number.longValue.
            Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, realmGet$year.longValue(), false);
        }
        String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$brandImageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandImageUrl();
        if (realmGet$brandImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlColKey, rowIndex, realmGet$brandImageUrl, false);
        }

        Activation activationObj = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$activation();
        if (activationObj != null) {
            // A cached row key is reused. Otherwise the Activation proxy inserts the object and
            // returns its key, which is then linked.
            Long cacheactivation = cache.get(activationObj);
            if (cacheactivation == null) {
                cacheactivation = br_com_dormerix_zonaazul_model_ActivationRealmProxy.insert(realm, activationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.activationColKey, rowIndex, cacheactivation, false);
        }
        // order has no null case and is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$order(), false);
        Boolean realmGet$shouldAskForConfirmation = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$shouldAskForConfirmation();
        if (realmGet$shouldAskForConfirmation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAskForConfirmationColKey, rowIndex, realmGet$shouldAskForConfirmation, false);
        }
        Boolean realmGet$ralvoTorAlertEnabled = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ralvoTorAlertEnabled();
        if (realmGet$ralvoTorAlertEnabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ralvoTorAlertEnabledColKey, rowIndex, realmGet$ralvoTorAlertEnabled, false);
        }
        RealmList<FuelType> fuelTypesList = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$fuelTypes();
        if (fuelTypesList != null) {
            // The row was just created, so its list starts empty and items are only appended, in
            // source order. An item that appears twice yields two links to the same row, because
            // the cache returns the same key both times.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fuelTypesColKey);
            for (FuelType fuelTypesItem : fuelTypesList) {
                Long cachefuelTypes = cache.get(fuelTypesItem);
                if (cachefuelTypes == null) {
                    cachefuelTypes = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.insert(realm, fuelTypesItem, cache);
                }
                osList.addRow(cachefuelTypes);
            }
        }

        // The returned key identifies the row written above, for callers that link to it.
        return rowIndex;
    }

    /**
     * Bulk form of insert that reads the table pointer and column info once for all objects.
     * Cached objects are skipped, and managed objects of the same path are only recorded with
     * their object key. Every other object is written as the single insert would write it,
     * including the duplicate-key error, which propagates and ends the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Vehicle.class);
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        Vehicle object = null;
        while (objects.hasNext()) {
            object = (Vehicle) objects.next();
            // Skipping cached objects means an object listed twice, or already written as a link
            // of an earlier Vehicle, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing row is recorded but not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
            } else {
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
                } else {
                    // Same rule as the single insert: a taken key raises the duplicate-key error.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its links, for the same back-reference reason as in the single
                // insert.
                cache.put(object, rowIndex);
                String realmGet$type = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }
                String realmGet$alias = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$alias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasColKey, rowIndex, realmGet$alias, false);
                }
                String realmGet$registrationPlate = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$registrationPlate();
                if (realmGet$registrationPlate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, rowIndex, realmGet$registrationPlate, false);
                }
                String realmGet$renavam = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$renavam();
                if (realmGet$renavam != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.renavamColKey, rowIndex, realmGet$renavam, false);
                }
                String realmGet$state = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
                }
                String realmGet$ownersDocument = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ownersDocument();
                if (realmGet$ownersDocument != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownersDocumentColKey, rowIndex, realmGet$ownersDocument, false);
                }
                String realmGet$brand = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brand();
                if (realmGet$brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
                }
                String realmGet$brandId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandId();
                if (realmGet$brandId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$brandId, false);
                }
                String realmGet$model = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$model();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
                }
                String realmGet$modelId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$modelId();
                if (realmGet$modelId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelIdColKey, rowIndex, realmGet$modelId, false);
                }
                String realmGet$version = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
                }
                String realmGet$versionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$versionId();
                if (realmGet$versionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIdColKey, rowIndex, realmGet$versionId, false);
                }
                String realmGet$externalVersionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$externalVersionId();
                if (realmGet$externalVersionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalVersionIdColKey, rowIndex, realmGet$externalVersionId, false);
                }
                Number realmGet$year = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, realmGet$year.longValue(), false);
                }
                String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
                }
                String realmGet$brandImageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandImageUrl();
                if (realmGet$brandImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlColKey, rowIndex, realmGet$brandImageUrl, false);
                }

                Activation activationObj = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$activation();
                if (activationObj != null) {
                    Long cacheactivation = cache.get(activationObj);
                    if (cacheactivation == null) {
                        cacheactivation = br_com_dormerix_zonaazul_model_ActivationRealmProxy.insert(realm, activationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.activationColKey, rowIndex, cacheactivation, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$order(), false);
                Boolean realmGet$shouldAskForConfirmation = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$shouldAskForConfirmation();
                if (realmGet$shouldAskForConfirmation != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAskForConfirmationColKey, rowIndex, realmGet$shouldAskForConfirmation, false);
                }
                Boolean realmGet$ralvoTorAlertEnabled = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ralvoTorAlertEnabled();
                if (realmGet$ralvoTorAlertEnabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ralvoTorAlertEnabledColKey, rowIndex, realmGet$ralvoTorAlertEnabled, false);
                }
                RealmList<FuelType> fuelTypesList = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$fuelTypes();
                if (fuelTypesList != null) {
                    // A new row's list starts empty, so items are appended without clearing.
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fuelTypesColKey);
                    for (FuelType fuelTypesItem : fuelTypesList) {
                        Long cachefuelTypes = cache.get(fuelTypesItem);
                        if (cachefuelTypes == null) {
                            cachefuelTypes = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.insert(realm, fuelTypesItem, cache);
                        }
                        osList.addRow(cachefuelTypes);
                    }
                }
            }
        }
    }

    /**
     * Upsert with raw table calls that returns the row key. The row is found by id or created,
     * then every column is written. Null source values store null and a null activation removes
     * the link, so afterwards the row matches the object field by field. Nested Activation and
     * FuelType objects are upserted through the same cache.
     */
    public static long insertOrUpdate(Realm realm, Vehicle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Same short-circuit as insert: a managed object on the same path is passed to a_2.a,
            // and nothing is written.
            return a_2.a((RealmObjectProxy) object);
        }
        Table table = realm.getTable(Vehicle.class);
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check here: a row with this key is reused and overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$type = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            // Unlike insert, null is written explicitly, so a value left over from the existing
            // row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        String realmGet$alias = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$alias();
        if (realmGet$alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aliasColKey, rowIndex, realmGet$alias, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aliasColKey, rowIndex, false);
        }
        String realmGet$registrationPlate = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$registrationPlate();
        if (realmGet$registrationPlate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, rowIndex, realmGet$registrationPlate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registrationPlateColKey, rowIndex, false);
        }
        String realmGet$renavam = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$renavam();
        if (realmGet$renavam != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.renavamColKey, rowIndex, realmGet$renavam, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.renavamColKey, rowIndex, false);
        }
        String realmGet$state = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
        }
        String realmGet$ownersDocument = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ownersDocument();
        if (realmGet$ownersDocument != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ownersDocumentColKey, rowIndex, realmGet$ownersDocument, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ownersDocumentColKey, rowIndex, false);
        }
        String realmGet$brand = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brand();
        if (realmGet$brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandColKey, rowIndex, false);
        }
        String realmGet$brandId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandId();
        if (realmGet$brandId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$brandId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandIdColKey, rowIndex, false);
        }
        String realmGet$model = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
        }
        String realmGet$modelId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$modelId();
        if (realmGet$modelId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelIdColKey, rowIndex, realmGet$modelId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modelIdColKey, rowIndex, false);
        }
        String realmGet$version = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, rowIndex, false);
        }
        String realmGet$versionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$versionId();
        if (realmGet$versionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIdColKey, rowIndex, realmGet$versionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIdColKey, rowIndex, false);
        }
        String realmGet$externalVersionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$externalVersionId();
        if (realmGet$externalVersionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalVersionIdColKey, rowIndex, realmGet$externalVersionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalVersionIdColKey, rowIndex, false);
        }
        Number realmGet$year = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$year();
        if (realmGet$year != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, realmGet$year.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yearColKey, rowIndex, false);
        }
        String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
        }
        String realmGet$brandImageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandImageUrl();
        if (realmGet$brandImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlColKey, rowIndex, realmGet$brandImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brandImageUrlColKey, rowIndex, false);
        }

        Activation activationObj = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$activation();
        if (activationObj != null) {
            Long cacheactivation = cache.get(activationObj);
            if (cacheactivation == null) {
                // Nested Activation objects are upserted too, so an existing Activation row is
                // overwritten instead of rejected.
                cacheactivation = br_com_dormerix_zonaazul_model_ActivationRealmProxy.insertOrUpdate(realm, activationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.activationColKey, rowIndex, cacheactivation, false);
        } else {
            // A null activation removes any stored link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.activationColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$order(), false);
        Boolean realmGet$shouldAskForConfirmation = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$shouldAskForConfirmation();
        if (realmGet$shouldAskForConfirmation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAskForConfirmationColKey, rowIndex, realmGet$shouldAskForConfirmation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shouldAskForConfirmationColKey, rowIndex, false);
        }
        Boolean realmGet$ralvoTorAlertEnabled = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ralvoTorAlertEnabled();
        if (realmGet$ralvoTorAlertEnabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ralvoTorAlertEnabledColKey, rowIndex, realmGet$ralvoTorAlertEnabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ralvoTorAlertEnabledColKey, rowIndex, false);
        }
        // The list wrapper reads the existing row, so its size is the count stored before this
        // call.
        OsList fuelTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fuelTypesColKey);
        RealmList<FuelType> fuelTypesList = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$fuelTypes();
        // Example: stored 2 and source 2 gives setRow at 0 and 1. Stored 2 and source 3 gives
        // removeAll followed by three addRow calls. A null source gives removeAll only.
        if (fuelTypesList != null && fuelTypesList.size() == fuelTypesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = fuelTypesList.size();
            for (int i = 0; i < objects; i++) {
                FuelType fuelTypesItem = fuelTypesList.get(i);
                Long cachefuelTypes = cache.get(fuelTypesItem);
                if (cachefuelTypes == null) {
                    cachefuelTypes = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.insertOrUpdate(realm, fuelTypesItem, cache);
                }
                fuelTypesOsList.setRow(i, cachefuelTypes);
            }
        } else {
            fuelTypesOsList.removeAll();
            if (fuelTypesList != null) {
                for (FuelType fuelTypesItem : fuelTypesList) {
                    Long cachefuelTypes = cache.get(fuelTypesItem);
                    if (cachefuelTypes == null) {
                        cachefuelTypes = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.insertOrUpdate(realm, fuelTypesItem, cache);
                    }
                    fuelTypesOsList.addRow(cachefuelTypes);
                }
            }
        }

        // The key of the row that now mirrors object.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that shares one table pointer and column info. Cached objects
     * are skipped, and managed objects on the same path are only recorded. Every other object gets
     * the same full overwrite as in the single version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Vehicle.class);
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class);
        long pkColumnKey = columnInfo.idColKey;
        Vehicle object = null;
        while (objects.hasNext()) {
            object = (Vehicle) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
            } else {
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$id());
                }
                // Cached before its links, so back-references from nested objects reuse this row
                // key.
                cache.put(object, rowIndex);
                String realmGet$type = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                String realmGet$alias = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$alias();
                if (realmGet$alias != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aliasColKey, rowIndex, realmGet$alias, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aliasColKey, rowIndex, false);
                }
                String realmGet$registrationPlate = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$registrationPlate();
                if (realmGet$registrationPlate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.registrationPlateColKey, rowIndex, realmGet$registrationPlate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.registrationPlateColKey, rowIndex, false);
                }
                String realmGet$renavam = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$renavam();
                if (realmGet$renavam != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.renavamColKey, rowIndex, realmGet$renavam, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.renavamColKey, rowIndex, false);
                }
                String realmGet$state = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
                }
                String realmGet$ownersDocument = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ownersDocument();
                if (realmGet$ownersDocument != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ownersDocumentColKey, rowIndex, realmGet$ownersDocument, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ownersDocumentColKey, rowIndex, false);
                }
                String realmGet$brand = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brand();
                if (realmGet$brand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandColKey, rowIndex, realmGet$brand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandColKey, rowIndex, false);
                }
                String realmGet$brandId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandId();
                if (realmGet$brandId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandIdColKey, rowIndex, realmGet$brandId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandIdColKey, rowIndex, false);
                }
                String realmGet$model = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$model();
                if (realmGet$model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
                }
                String realmGet$modelId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$modelId();
                if (realmGet$modelId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modelIdColKey, rowIndex, realmGet$modelId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modelIdColKey, rowIndex, false);
                }
                String realmGet$version = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColKey, rowIndex, realmGet$version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionColKey, rowIndex, false);
                }
                String realmGet$versionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$versionId();
                if (realmGet$versionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIdColKey, rowIndex, realmGet$versionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionIdColKey, rowIndex, false);
                }
                String realmGet$externalVersionId = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$externalVersionId();
                if (realmGet$externalVersionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalVersionIdColKey, rowIndex, realmGet$externalVersionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externalVersionIdColKey, rowIndex, false);
                }
                Number realmGet$year = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, realmGet$year.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yearColKey, rowIndex, false);
                }
                String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, rowIndex, false);
                }
                String realmGet$brandImageUrl = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$brandImageUrl();
                if (realmGet$brandImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.brandImageUrlColKey, rowIndex, realmGet$brandImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.brandImageUrlColKey, rowIndex, false);
                }

                Activation activationObj = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$activation();
                if (activationObj != null) {
                    Long cacheactivation = cache.get(activationObj);
                    if (cacheactivation == null) {
                        cacheactivation = br_com_dormerix_zonaazul_model_ActivationRealmProxy.insertOrUpdate(realm, activationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.activationColKey, rowIndex, cacheactivation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.activationColKey, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$order(), false);
                Boolean realmGet$shouldAskForConfirmation = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$shouldAskForConfirmation();
                if (realmGet$shouldAskForConfirmation != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldAskForConfirmationColKey, rowIndex, realmGet$shouldAskForConfirmation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shouldAskForConfirmationColKey, rowIndex, false);
                }
                Boolean realmGet$ralvoTorAlertEnabled = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$ralvoTorAlertEnabled();
                if (realmGet$ralvoTorAlertEnabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ralvoTorAlertEnabledColKey, rowIndex, realmGet$ralvoTorAlertEnabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ralvoTorAlertEnabledColKey, rowIndex, false);
                }
                OsList fuelTypesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.fuelTypesColKey);
                RealmList<FuelType> fuelTypesList = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) object).realmGet$fuelTypes();
                if (fuelTypesList != null && fuelTypesList.size() == fuelTypesOsList.size()) {
                    // Named objectsCount because objects is already the iterator parameter of this
                    // method.
                    int objectsCount = fuelTypesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        FuelType fuelTypesItem = fuelTypesList.get(i);
                        Long cachefuelTypes = cache.get(fuelTypesItem);
                        if (cachefuelTypes == null) {
                            cachefuelTypes = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.insertOrUpdate(realm, fuelTypesItem, cache);
                        }
                        fuelTypesOsList.setRow(i, cachefuelTypes);
                    }
                } else {
                    // The sizes differ or the source is null, so the list is emptied and, for a
                    // non-null source, rebuilt in order.
                    fuelTypesOsList.removeAll();
                    if (fuelTypesList != null) {
                        for (FuelType fuelTypesItem : fuelTypesList) {
                            Long cachefuelTypes = cache.get(fuelTypesItem);
                            if (cachefuelTypes == null) {
                                cachefuelTypes = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.insertOrUpdate(realm, fuelTypesItem, cache);
                            }
                            fuelTypesOsList.addRow(cachefuelTypes);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Vehicle from a managed one, following links to at most maxDepth levels.
     * The cache maps each managed source to its unmanaged copy and to the shallowest depth it was
     * filled at. Example with maxDepth 1 and currentDepth 0: the scalars are copied, activation is
     * copied at depth 1, and each FuelType is copied at depth 1. At depth 1 itself, activation
     * comes back null because depth 2 exceeds 1, and fuelTypes is set to null.
     */
    public static Vehicle createDetachedCopy(Vehicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, there is nothing to copy; this is how links beyond
        // the limit become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Vehicle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Vehicle();
            // The new copy is cached before its fields are filled. A cycle that leads back to this
            // Vehicle at a deeper level therefore gets this copy back instead of recursing
            // forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Vehicle)cachedObject.object;
            }
            // Reached when this visit is shallower than the earlier one. The same copy is refilled
            // below and its minDepth is lowered, so its links can reach further. Example: a copy
            // first made at depth 2 and now reached at depth 1 is refilled at depth 1.
            unmanagedObject = (Vehicle)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface unmanagedCopy = (br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) unmanagedObject;
        br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface realmSource = (br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Vehicle, not this proxy, so the primary-key restriction in
        // this class's realmSet$id does not apply to it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$alias(realmSource.realmGet$alias());
        unmanagedCopy.realmSet$registrationPlate(realmSource.realmGet$registrationPlate());
        unmanagedCopy.realmSet$renavam(realmSource.realmGet$renavam());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$ownersDocument(realmSource.realmGet$ownersDocument());
        unmanagedCopy.realmSet$brand(realmSource.realmGet$brand());
        unmanagedCopy.realmSet$brandId(realmSource.realmGet$brandId());
        unmanagedCopy.realmSet$model(realmSource.realmGet$model());
        unmanagedCopy.realmSet$modelId(realmSource.realmGet$modelId());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$versionId(realmSource.realmGet$versionId());
        unmanagedCopy.realmSet$externalVersionId(realmSource.realmGet$externalVersionId());
        unmanagedCopy.realmSet$year(realmSource.realmGet$year());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$brandImageUrl(realmSource.realmGet$brandImageUrl());

        // Deep copy of activation
        unmanagedCopy.realmSet$activation(br_com_dormerix_zonaazul_model_ActivationRealmProxy.createDetachedCopy(realmSource.realmGet$activation(), currentDepth + 1, maxDepth, cache));
        // order is copied as a plain int.
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$shouldAskForConfirmation(realmSource.realmGet$shouldAskForConfirmation());
        unmanagedCopy.realmSet$ralvoTorAlertEnabled(realmSource.realmGet$ralvoTorAlertEnabled());

        // Deep copy of fuelTypes
        if (currentDepth == maxDepth) {
            // At the depth limit the list becomes null rather than empty, so a list that was cut
            // off differs from one that was stored empty.
            unmanagedCopy.realmSet$fuelTypes(null);
        } else {
            RealmList<FuelType> managedfuelTypesList = realmSource.realmGet$fuelTypes();
            RealmList<FuelType> unmanagedfuelTypesList = new RealmList<FuelType>();
            unmanagedCopy.realmSet$fuelTypes(unmanagedfuelTypesList);
            // Items are copied one level deeper by the FuelType proxy, which shares the same
            // cache.
            int nextDepth = currentDepth + 1;
            int size = managedfuelTypesList.size();
            for (int i = 0; i < size; i++) {
                FuelType item = br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.createDetachedCopy(managedfuelTypesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfuelTypesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy. The thread's context is set with the row, the Vehicle
     * column info, defaults refused and no excluded fields. The proxy constructed in between takes
     * its state from that context, and clearing it afterwards keeps the next construction on this
     * thread from seeing this row.
     */
    public static br_com_dormerix_zonaazul_model_VehicleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Vehicle.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_VehicleRealmProxy obj = new br_com_dormerix_zonaazul_model_VehicleRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values in one builder pass,
     * and returns realmObject. Unlike copy, the link and the list also go through the builder,
     * with nested objects copied or updated and update forced to true. Every column is set, so
     * fields that are null in newObject become null in the row.
     */
    public static Vehicle update(Realm realm, VehicleColumnInfo columnInfo, Vehicle realmObject, Vehicle newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Vehicle.class);
        // The builder carries the caller's ImportFlag set along with the collected values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.typeColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.aliasColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$alias());
        builder.addString(columnInfo.registrationPlateColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$registrationPlate());
        builder.addString(columnInfo.renavamColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$renavam());
        builder.addString(columnInfo.stateColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$state());
        builder.addString(columnInfo.ownersDocumentColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$ownersDocument());
        builder.addString(columnInfo.brandColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$brand());
        builder.addString(columnInfo.brandIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$brandId());
        builder.addString(columnInfo.modelColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$model());
        builder.addString(columnInfo.modelIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$modelId());
        builder.addString(columnInfo.versionColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$version());
        builder.addString(columnInfo.versionIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$versionId());
        builder.addString(columnInfo.externalVersionIdColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$externalVersionId());
        builder.addInteger(columnInfo.yearColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$year());
        builder.addString(columnInfo.imageUrlColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$imageUrl());
        builder.addString(columnInfo.brandImageUrlColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$brandImageUrl());

        Activation activationObj = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$activation();
        if (activationObj == null) {
            // A null source activation is written as a null link, which removes any stored one.
            builder.addNull(columnInfo.activationColKey);
        } else {
            Activation cacheactivation = (Activation) cache.get(activationObj);
            if (cacheactivation != null) {
                builder.addObject(columnInfo.activationColKey, cacheactivation);
            } else {
                // Nested objects not yet in the cache are copied or updated with update set to
                // true, whatever the caller passed to copyOrUpdate.
                builder.addObject(columnInfo.activationColKey, br_com_dormerix_zonaazul_model_ActivationRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ActivationRealmProxy.ActivationColumnInfo) realm.getSchema().getColumnInfo(Activation.class), activationObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.orderColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$order());
        builder.addBoolean(columnInfo.shouldAskForConfirmationColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$shouldAskForConfirmation());
        builder.addBoolean(columnInfo.ralvoTorAlertEnabledColKey, ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$ralvoTorAlertEnabled());

        RealmList<FuelType> fuelTypesList = ((br_com_dormerix_zonaazul_model_VehicleRealmProxyInterface) newObject).realmGet$fuelTypes();
        if (fuelTypesList != null) {
            // A new list of managed items is assembled and handed to the builder whole.
            RealmList<FuelType> fuelTypesManagedCopy = new RealmList<FuelType>();
            for (int i = 0; i < fuelTypesList.size(); i++) {
                FuelType fuelTypesItem = fuelTypesList.get(i);
                FuelType cachefuelTypes = (FuelType) cache.get(fuelTypesItem);
                if (cachefuelTypes != null) {
                    fuelTypesManagedCopy.add(cachefuelTypes);
                } else {
                    fuelTypesManagedCopy.add(br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_FuelTypeRealmProxy.FuelTypeColumnInfo) realm.getSchema().getColumnInfo(FuelType.class), fuelTypesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.fuelTypesColKey, fuelTypesManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored list is cleared.
            builder.addObjectList(columnInfo.fuelTypesColKey, new RealmList<FuelType>());
        }

        // Applies the collected values to the row that already exists for this key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders each field as {name:value} in schema order inside "Vehicle = proxy[...]", or returns
     * "Invalid object" when the object is not valid. Example: id 5 and a null type begin the text
     * as "Vehicle = proxy[{id:5},{type:null},". Links are not expanded. activation shows only the
     * word Activation or null, and fuelTypes shows RealmList<FuelType>[n] with the item count.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so the getters, which validate the realm, are never reached on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Vehicle = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{type:");
            stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{alias:");
            stringBuilder.append(realmGet$alias() != null ? realmGet$alias() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{registrationPlate:");
            stringBuilder.append(realmGet$registrationPlate() != null ? realmGet$registrationPlate() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{renavam:");
            stringBuilder.append(realmGet$renavam() != null ? realmGet$renavam() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{state:");
            stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ownersDocument:");
            stringBuilder.append(realmGet$ownersDocument() != null ? realmGet$ownersDocument() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{brand:");
            stringBuilder.append(realmGet$brand() != null ? realmGet$brand() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{brandId:");
            stringBuilder.append(realmGet$brandId() != null ? realmGet$brandId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{model:");
            stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{modelId:");
            stringBuilder.append(realmGet$modelId() != null ? realmGet$modelId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{version:");
            stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{versionId:");
            stringBuilder.append(realmGet$versionId() != null ? realmGet$versionId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{externalVersionId:");
            stringBuilder.append(realmGet$externalVersionId() != null ? realmGet$externalVersionId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{year:");
            stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{imageUrl:");
            stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{brandImageUrl:");
            stringBuilder.append(realmGet$brandImageUrl() != null ? realmGet$brandImageUrl() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{activation:");
            // Only presence is shown, which keeps the text short and avoids following the link
            // into Activation's own fields.
            stringBuilder.append(realmGet$activation() != null ? "Activation" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{order:");
            stringBuilder.append(realmGet$order());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{shouldAskForConfirmation:");
            stringBuilder.append(realmGet$shouldAskForConfirmation() != null ? realmGet$shouldAskForConfirmation() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ralvoTorAlertEnabled:");
            stringBuilder.append(realmGet$ralvoTorAlertEnabled() != null ? realmGet$ralvoTorAlertEnabled() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{fuelTypes:");
            // Shows the count only. Calling the getter creates the stored list wrapper if it did
            // not exist yet.
            stringBuilder.append("RealmList<FuelType>[").append(realmGet$fuelTypes().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so static helpers can read another proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the string c_2.a returns for proxyState, and the row key, using the
     * 17 and 31 multipliers. equals compares the same three parts among others, so equal proxies
     * hash alike. A null string contributes 0. The long key is folded into an int: key 0x100000003
     * gives key ^ (key >>> 32) = 0x100000002, which casts to 2.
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
     * Proxies are equal only when realm path, frozen state, realm version, the c_2.a string and
     * row key all match. getClass must match too, so an unmanaged Vehicle never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_VehicleRealmProxy aVehicle = (br_com_dormerix_zonaazul_model_VehicleRealmProxy)o;

        BaseRealm otherRealm = aVehicle.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison in which two null paths count as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version must match, so the same row seen through snapshots of two different versions
        // compares unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aVehicle.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, both proxies must hold the same object key.
        if (proxyState.getRow$realm().getObjectKey() != aVehicle.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
