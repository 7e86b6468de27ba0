/*
 * Maps the PublicParkingConfig model onto a Realm table of sixteen nullable columns, five strings
 * and eleven booleans, and moves values between plain objects, JSON and stored rows. A managed
 * instance reads and writes its row through proxyState, using column keys that
 * PublicParkingConfigColumnInfo resolves by property name from the opened file's schema.
 * newProxyInstance must load the per-thread object context before the constructor runs, because
 * realm$injectObjectContext takes the realm, row and column info from that context. The static
 * copy, insert and insertOrUpdate paths write new rows and record each source object in a cache
 * map, so an object met twice in one call is written only once. createDetachedCopy goes the other
 * way and builds unmanaged objects from managed ones.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.PublicParkingConfig;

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

/**
 * Managed view of one PublicParkingConfig row. It overrides every accessor so reads and writes go
 * to the row instead of to the superclass fields, and it implements RealmObjectProxy so the static
 * helpers below can reach its proxyState to learn which realm and row it belongs to.
 */
@SuppressWarnings("all")
public class br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy extends PublicParkingConfig
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface {

    /**
     * Holds the sixteen column keys for this table, looked up once per schema so each accessor can
     * address its column by a long key rather than by name. Accessors read these through the
     * columnInfo field; the static insert paths fetch an instance from realm.getSchema().
     */
    public static final class PublicParkingConfigColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key addColumnDetails returned for the property of the
         * same name. The values come from the opened file's schema and are only assigned in the
         * schema constructor or copied from another instance in copy.
         */
        long shortNameColKey;
        long trafficCompanyNameColKey;
        long parkingServiceNameColKey;
        long smsActivationNeedsRuleColKey;
        long accentColorColKey;
        long showsOrderProductDetailColKey;
        long showsCityFooterBarColKey;
        long hasOrderFundsColKey;
        long shouldHighlightActivationButtonsColKey;
        long activationDetailButtonBorderedColKey;
        long supportsExtensionColKey;
        long supportsCancelationColKey;
        long supportsActivationStopColKey;
        long registrationPlateDefaultsToMercosulStandardColKey;
        long activationTemplateColKey;
        long supportsAutoActivationColKey;

        /**
         * Resolves every key from the schema entry named PublicParkingConfig. super(16) sizes the
         * base for exactly the sixteen columns registered below, so a new property needs that
         * count raised and a matching line here, in copy and in createExpectedObjectSchemaInfo.
         */
        public PublicParkingConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PublicParkingConfig");
            // Both name arguments are identical for every property, so each Java field name
            // matches its stored column name one to one.
            this.shortNameColKey = addColumnDetails("shortName", "shortName", objectSchemaInfo);
            this.trafficCompanyNameColKey = addColumnDetails("trafficCompanyName", "trafficCompanyName", objectSchemaInfo);
            this.parkingServiceNameColKey = addColumnDetails("parkingServiceName", "parkingServiceName", objectSchemaInfo);
            this.smsActivationNeedsRuleColKey = addColumnDetails("smsActivationNeedsRule", "smsActivationNeedsRule", objectSchemaInfo);
            this.accentColorColKey = addColumnDetails("accentColor", "accentColor", objectSchemaInfo);
            this.showsOrderProductDetailColKey = addColumnDetails("showsOrderProductDetail", "showsOrderProductDetail", objectSchemaInfo);
            this.showsCityFooterBarColKey = addColumnDetails("showsCityFooterBar", "showsCityFooterBar", objectSchemaInfo);
            this.hasOrderFundsColKey = addColumnDetails("hasOrderFunds", "hasOrderFunds", objectSchemaInfo);
            this.shouldHighlightActivationButtonsColKey = addColumnDetails("shouldHighlightActivationButtons", "shouldHighlightActivationButtons", objectSchemaInfo);
            this.activationDetailButtonBorderedColKey = addColumnDetails("activationDetailButtonBordered", "activationDetailButtonBordered", objectSchemaInfo);
            this.supportsExtensionColKey = addColumnDetails("supportsExtension", "supportsExtension", objectSchemaInfo);
            this.supportsCancelationColKey = addColumnDetails("supportsCancelation", "supportsCancelation", objectSchemaInfo);
            this.supportsActivationStopColKey = addColumnDetails("supportsActivationStop", "supportsActivationStop", objectSchemaInfo);
            this.registrationPlateDefaultsToMercosulStandardColKey = addColumnDetails("registrationPlateDefaultsToMercosulStandard", "registrationPlateDefaultsToMercosulStandard", objectSchemaInfo);
            this.activationTemplateColKey = addColumnDetails("activationTemplate", "activationTemplate", objectSchemaInfo);
            this.supportsAutoActivationColKey = addColumnDetails("supportsAutoActivation", "supportsAutoActivation", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super(src, mutable) handles the base part, then
         * copy(src, this) transfers the sixteen keys, which the base class has no fields for.
         */
        public PublicParkingConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same key values with the requested mutability. The
         * keys are plain longs copied by value, so later assignments to this instance's fields do
         * not change the returned one.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new PublicParkingConfigColumnInfo(this, mutable);
        }

        /**
         * Copies each key from src to dst. Both arguments must be PublicParkingConfigColumnInfo,
         * since the casts below throw ClassCastException for any other ColumnInfo subclass.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PublicParkingConfigColumnInfo src = (PublicParkingConfigColumnInfo) rawSrc;
            final PublicParkingConfigColumnInfo dst = (PublicParkingConfigColumnInfo) rawDst;
            // Every key field must appear in this list; a key left out would keep whatever value
            // dst held before and point an accessor at the wrong column.
            dst.shortNameColKey = src.shortNameColKey;
            dst.trafficCompanyNameColKey = src.trafficCompanyNameColKey;
            dst.parkingServiceNameColKey = src.parkingServiceNameColKey;
            dst.smsActivationNeedsRuleColKey = src.smsActivationNeedsRuleColKey;
            dst.accentColorColKey = src.accentColorColKey;
            dst.showsOrderProductDetailColKey = src.showsOrderProductDetailColKey;
            dst.showsCityFooterBarColKey = src.showsCityFooterBarColKey;
            dst.hasOrderFundsColKey = src.hasOrderFundsColKey;
            dst.shouldHighlightActivationButtonsColKey = src.shouldHighlightActivationButtonsColKey;
            dst.activationDetailButtonBorderedColKey = src.activationDetailButtonBorderedColKey;
            dst.supportsExtensionColKey = src.supportsExtensionColKey;
            dst.supportsCancelationColKey = src.supportsCancelationColKey;
            dst.supportsActivationStopColKey = src.supportsActivationStopColKey;
            dst.registrationPlateDefaultsToMercosulStandardColKey = src.registrationPlateDefaultsToMercosulStandardColKey;
            dst.activationTemplateColKey = src.activationTemplateColKey;
            dst.supportsAutoActivationColKey = src.supportsAutoActivationColKey;
        }
    }

    /**
     * Passed as the first argument to the schema builder in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the schema description is not rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext from the object context; every getter and setter reads its
     * column keys here, so none of them may run before injection.
     */
    private PublicParkingConfigColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and the null test there makes injection happen only once per instance.
     */
    private ProxyState<PublicParkingConfig> proxyState;

    /**
     * Needs proxyState to be non-null on entry; realm$injectObjectContext assigns it from the
     * context that newProxyInstance loads just before this constructor is called. Marking
     * construction finished switches the setters from their construction branch to the normal
     * write branch, so assignments made before this line are handled as defaults.
     */
    public br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Builds proxyState from the current object context: realm, row, column info, the
     * accept-default flag and the excluded field list. It returns at once when proxyState is
     * already set, so repeated calls keep the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is held per thread, so this must run on the thread that filled it and before
        // that thread clears it, which newProxyInstance arranges by constructing between set and
        // clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as
        // newProxyInstance does through getColumnInfo(PublicParkingConfig.class); any other
        // ColumnInfo type would throw here.
        this.columnInfo = (PublicParkingConfigColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<PublicParkingConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag copied here decides whether setter calls made while the object
        // is still being constructed write to the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the colour string straight from the row on every call, so the value follows the row at
     * the realm's current version. checkIfValid runs first so misuse of the realm is reported
     * before the row is touched. String columns need no isNull test here; the Boolean getters
     * below have one because getBoolean yields a primitive.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$accentColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accentColorColKey);
    }

    /**
     * Returns null, false or true. The isNull test must come before getBoolean because getBoolean
     * returns a primitive boolean and has no way to express a missing value; without the test a
     * null column would read back as a plain boolean instead of null.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$activationDetailButtonBordered() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.activationDetailButtonBorderedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activationDetailButtonBorderedColKey);
    }

    /**
     * Same direct row read as the other string getters, keyed by activationTemplateColKey; copy,
     * insert, insertOrUpdate, createDetachedCopy and toString all obtain the template through this
     * method when given a managed object.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$activationTemplate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activationTemplateColKey);
    }

    /**
     * Three-valued like every Boolean getter here: a null column returns null, otherwise the
     * stored value is boxed. copy hands the result to addBoolean as is, and the insert paths test
     * it for null before unboxing.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$hasOrderFunds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.hasOrderFundsColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasOrderFundsColKey);
    }

    /**
     * Reads the parking service name from the row each time it is called; nothing is cached on the
     * proxy, so two calls around a realm refresh can return different values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$parkingServiceName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.parkingServiceNameColKey);
    }

    /**
     * Null test first, then getBoolean on the same key. Callers that unbox the result must check
     * for null, as the insert paths do before nativeSetBoolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$registrationPlateDefaultsToMercosulStandard() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.registrationPlateDefaultsToMercosulStandardColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.registrationPlateDefaultsToMercosulStandardColKey);
    }

    /**
     * Reads shortName from the row. toString calls this twice, once for the null test and once for
     * the text, so each call repeats the checkIfValid and the row read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$shortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortNameColKey);
    }

    /**
     * Returns the stored Boolean or null when the column holds no value; the schema marks the
     * property as not required, so null is a legal stored state rather than an error.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$shouldHighlightActivationButtons() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shouldHighlightActivationButtonsColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldHighlightActivationButtonsColKey);
    }

    /**
     * Same null-then-read pattern as the other Boolean getters, on showsCityFooterBarColKey.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$showsCityFooterBar() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showsCityFooterBarColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showsCityFooterBarColKey);
    }

    /**
     * Null-aware read of showsOrderProductDetail; createDetachedCopy passes the result straight to
     * the plain object's setter, so a stored null stays null in the detached copy.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$showsOrderProductDetail() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showsOrderProductDetailColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showsOrderProductDetailColKey);
    }

    /**
     * Null-aware read of smsActivationNeedsRule. A JSON null written by either JSON import path
     * comes back here as null rather than false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$smsActivationNeedsRule() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.smsActivationNeedsRuleColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.smsActivationNeedsRuleColKey);
    }

    /**
     * Null-aware read of supportsActivationStop; the isNull check and the getBoolean call use the
     * same column key, so both must be updated together if the key field is renamed.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$supportsActivationStop() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.supportsActivationStopColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.supportsActivationStopColKey);
    }

    /**
     * Null-aware read of supportsAutoActivation, the last column in schema order and the last
     * field printed by toString.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$supportsAutoActivation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.supportsAutoActivationColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.supportsAutoActivationColKey);
    }

    /**
     * Null-aware read of supportsCancelation; a column never written after insert, which skips
     * nulls, reads back as whatever the new row was created with.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$supportsCancelation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.supportsCancelationColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.supportsCancelationColKey);
    }

    /**
     * Null-aware read of supportsExtension. Like every getter, it goes through checkIfValid on
     * each call, so a loop of reads pays that check each time.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$supportsExtension() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.supportsExtensionColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.supportsExtensionColKey);
    }

    /**
     * Reads the traffic company name from the row; a null stored value is returned as null, which
     * toString prints as the text null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$trafficCompanyName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trafficCompanyNameColKey);
    }

    /**
     * Writes the colour through one of two paths. While the proxy is still under construction, the
     * value goes to the table with the default flag set, and only if the context allowed defaults;
     * after construction the realm is checked and the row is updated directly. Example:
     * newProxyInstance sets acceptDefaultValue false, so an assignment to accentColor made during
     * construction returns at the first check and the stored colour is left as it was.
     */
    @Override
    public void realmSet$accentColor(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here keeps constructor-time assignments from overwriting data already
            // stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value rather than an ordinary write,
                // which is the only difference from the post-construction branch below apart from
                // the validity check.
                row$realm.getTable().setNull(columnInfo.accentColorColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.accentColorColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // After construction the realm must be usable before any write; checkIfValid throws
        // otherwise and the row is left unchanged.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null clears the column, which the schema allows because every property here is
            // nullable.
            proxyState.getRow$realm().setNull(columnInfo.accentColorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accentColorColKey, value);
    }

    /**
     * Same two-path write as realmSet$accentColor, for a Boolean. The Boolean is unboxed only
     * after the null test, so a null argument takes the setNull branch instead of failing in
     * setBoolean.
     */
    @Override
    public void realmSet$activationDetailButtonBordered(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.activationDetailButtonBorderedColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.activationDetailButtonBorderedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activationDetailButtonBorderedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.activationDetailButtonBorderedColKey, value);
    }

    /**
     * Two-path write for the template string. createOrUpdateUsingJsonObject reaches this on a
     * managed object created with defaults accepted, while the stream path calls the plain model's
     * setter instead, since it fills an unmanaged object.
     */
    @Override
    public void realmSet$activationTemplate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.activationTemplateColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.activationTemplateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activationTemplateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activationTemplateColKey, value);
    }

    /**
     * Two-path Boolean write for hasOrderFunds: during construction it is dropped unless defaults
     * are accepted; afterwards null clears the column and any other value is unboxed and stored.
     */
    @Override
    public void realmSet$hasOrderFunds(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.hasOrderFundsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.hasOrderFundsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hasOrderFundsColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.hasOrderFundsColKey, value);
    }

    /**
     * Two-path string write for parkingServiceName; passing null stores a null, not an empty
     * string.
     */
    @Override
    public void realmSet$parkingServiceName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.parkingServiceNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.parkingServiceNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.parkingServiceNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.parkingServiceNameColKey, value);
    }

    /**
     * Two-path Boolean write for the plate-standard flag; the null branch and the value branch
     * both return immediately, so exactly one table write happens per call.
     */
    @Override
    public void realmSet$registrationPlateDefaultsToMercosulStandard(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.registrationPlateDefaultsToMercosulStandardColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.registrationPlateDefaultsToMercosulStandardColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registrationPlateDefaultsToMercosulStandardColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.registrationPlateDefaultsToMercosulStandardColKey, value);
    }

    /**
     * Two-path string write for shortName. Under construction it writes through row.getTable()
     * with the row's object key, because the proxy row is addressed by key in that branch.
     */
    @Override
    public void realmSet$shortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.shortNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.shortNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shortNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.shortNameColKey, value);
    }

    /**
     * Two-path Boolean write for shouldHighlightActivationButtons, with the same
     * drop-during-construction rule when acceptDefaultValue is false.
     */
    @Override
    public void realmSet$shouldHighlightActivationButtons(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.shouldHighlightActivationButtonsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.shouldHighlightActivationButtonsColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shouldHighlightActivationButtonsColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.shouldHighlightActivationButtonsColKey, value);
    }

    /**
     * Two-path Boolean write for showsCityFooterBar; null is stored as null, so a later read
     * returns null rather than false.
     */
    @Override
    public void realmSet$showsCityFooterBar(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.showsCityFooterBarColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.showsCityFooterBarColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showsCityFooterBarColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.showsCityFooterBarColKey, value);
    }

    /**
     * Two-path Boolean write for showsOrderProductDetail; the post-construction branch requires
     * checkIfValid to pass before the row is changed.
     */
    @Override
    public void realmSet$showsOrderProductDetail(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.showsOrderProductDetailColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.showsOrderProductDetailColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showsOrderProductDetailColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.showsOrderProductDetailColKey, value);
    }

    /**
     * Two-path Boolean write for smsActivationNeedsRule; both JSON import paths end up here or in
     * the plain setter when the key is present.
     */
    @Override
    public void realmSet$smsActivationNeedsRule(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.smsActivationNeedsRuleColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.smsActivationNeedsRuleColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smsActivationNeedsRuleColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.smsActivationNeedsRuleColKey, value);
    }

    /**
     * Two-path Boolean write for supportsActivationStop, mirroring the other Boolean setters line
     * for line apart from the column key.
     */
    @Override
    public void realmSet$supportsActivationStop(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.supportsActivationStopColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.supportsActivationStopColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportsActivationStopColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.supportsActivationStopColKey, value);
    }

    /**
     * Two-path Boolean write for supportsAutoActivation; the key is the last one resolved by the
     * ColumnInfo constructor.
     */
    @Override
    public void realmSet$supportsAutoActivation(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.supportsAutoActivationColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.supportsAutoActivationColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportsAutoActivationColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.supportsAutoActivationColKey, value);
    }

    /**
     * Two-path Boolean write for supportsCancelation; null clears the stored value, any other
     * argument is unboxed before setBoolean.
     */
    @Override
    public void realmSet$supportsCancelation(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.supportsCancelationColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.supportsCancelationColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportsCancelationColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.supportsCancelationColKey, value);
    }

    /**
     * Two-path Boolean write for supportsExtension; the construction branch is skipped entirely
     * once setConstructionFinished has run.
     */
    @Override
    public void realmSet$supportsExtension(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.supportsExtensionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.supportsExtensionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportsExtensionColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.supportsExtensionColKey, value);
    }

    /**
     * Two-path string write for trafficCompanyName, following the same rules as
     * realmSet$accentColor.
     */
    @Override
    public void realmSet$trafficCompanyName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.trafficCompanyNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.trafficCompanyNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trafficCompanyNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trafficCompanyNameColKey, value);
    }

    /**
     * Describes the table this code expects: class name PublicParkingConfig, not embedded, 16
     * persisted and 0 computed properties. The count 16 must equal the number of
     * addPersistedProperty calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PublicParkingConfig", false, 16, 0);
        // Each property is STRING or BOOLEAN with the three flags false: not a primary key, not
        // indexed and not required, so null is a legal value, matching the null branches in the
        // setters and Boolean getters. With no primary key, insertOrUpdate has no existing row to
        // match.
        builder.addPersistedProperty("", "shortName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "trafficCompanyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "parkingServiceName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "smsActivationNeedsRule", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "accentColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "showsOrderProductDetail", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "showsCityFooterBar", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "hasOrderFunds", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "shouldHighlightActivationButtons", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "activationDetailButtonBordered", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "supportsExtension", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "supportsCancelation", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "supportsActivationStop", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "registrationPlateDefaultsToMercosulStandard", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "activationTemplate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "supportsAutoActivation", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new description per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for a given schema; the constructor looks every key up by name in that
     * schema's PublicParkingConfig entry.
     */
    public static PublicParkingConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PublicParkingConfigColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the schema entry, the ColumnInfo lookup and ClassNameHelper;
     * these strings must stay equal.
     */
    public static String getSimpleClassName() {
        return "PublicParkingConfig";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PublicParkingConfig";
    }

    /**
     * Creates a new managed row first, then copies only the keys present in json. An absent key
     * leaves the column as the creation step left it, while an explicit JSON null writes null.
     * Example: {"shortName":"X","hasOrderFunds":null} sets shortName to X, sets hasOrderFunds to
     * null and touches no other column.
     */
    @SuppressWarnings("cast")
    public static PublicParkingConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // An empty exclude list is passed, and the true argument asks createObjectInternal to
        // accept default values while the object is built.
        final List<String> excludeFields = Collections.<String> emptyList();
        PublicParkingConfig obj = realm.createObjectInternal(PublicParkingConfig.class, true, excludeFields);
        // has is checked before isNull because org.json's isNull is also true for a missing key;
        // testing isNull alone would null columns the JSON never mentions.
        if (json.has("shortName")) {
            if (json.isNull("shortName")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shortName(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shortName((String) json.getString("shortName"));
            }
        }
        // getString in Android's org.json coerces non-string values, so a JSON number under this
        // key is stored as its text form.
        if (json.has("trafficCompanyName")) {
            if (json.isNull("trafficCompanyName")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$trafficCompanyName(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$trafficCompanyName((String) json.getString("trafficCompanyName"));
            }
        }
        // Same has-then-isNull pattern; a present non-null value is converted by getString before
        // reaching the managed setter.
        if (json.has("parkingServiceName")) {
            if (json.isNull("parkingServiceName")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$parkingServiceName(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$parkingServiceName((String) json.getString("parkingServiceName"));
            }
        }
        // getBoolean accepts JSON booleans and the strings true or false in any letter case, and
        // throws JSONException for anything else; the exception leaves earlier fields already
        // written to the new row.
        if (json.has("smsActivationNeedsRule")) {
            if (json.isNull("smsActivationNeedsRule")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$smsActivationNeedsRule(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$smsActivationNeedsRule((boolean) json.getBoolean("smsActivationNeedsRule"));
            }
        }
        // Colour is copied as text; no format check is made on the string before it is stored.
        if (json.has("accentColor")) {
            if (json.isNull("accentColor")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$accentColor(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$accentColor((String) json.getString("accentColor"));
            }
        }
        // Boolean key handled like smsActivationNeedsRule: absent means untouched, null means
        // cleared, other values go through getBoolean.
        if (json.has("showsOrderProductDetail")) {
            if (json.isNull("showsOrderProductDetail")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsOrderProductDetail(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsOrderProductDetail((boolean) json.getBoolean("showsOrderProductDetail"));
            }
        }
        // Present-and-null writes null through the setter; present-and-non-null must convert to a
        // boolean or the whole call throws.
        if (json.has("showsCityFooterBar")) {
            if (json.isNull("showsCityFooterBar")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsCityFooterBar(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsCityFooterBar((boolean) json.getBoolean("showsCityFooterBar"));
            }
        }
        // hasOrderFunds follows the same three-way rule: absent, null or a value getBoolean can
        // convert.
        if (json.has("hasOrderFunds")) {
            if (json.isNull("hasOrderFunds")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$hasOrderFunds(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$hasOrderFunds((boolean) json.getBoolean("hasOrderFunds"));
            }
        }
        // Same Boolean handling for shouldHighlightActivationButtons.
        if (json.has("shouldHighlightActivationButtons")) {
            if (json.isNull("shouldHighlightActivationButtons")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shouldHighlightActivationButtons(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shouldHighlightActivationButtons((boolean) json.getBoolean("shouldHighlightActivationButtons"));
            }
        }
        // Same Boolean handling for activationDetailButtonBordered.
        if (json.has("activationDetailButtonBordered")) {
            if (json.isNull("activationDetailButtonBordered")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationDetailButtonBordered(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationDetailButtonBordered((boolean) json.getBoolean("activationDetailButtonBordered"));
            }
        }
        // Same Boolean handling for supportsExtension.
        if (json.has("supportsExtension")) {
            if (json.isNull("supportsExtension")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsExtension(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsExtension((boolean) json.getBoolean("supportsExtension"));
            }
        }
        // Same Boolean handling for supportsCancelation.
        if (json.has("supportsCancelation")) {
            if (json.isNull("supportsCancelation")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsCancelation(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsCancelation((boolean) json.getBoolean("supportsCancelation"));
            }
        }
        // Same Boolean handling for supportsActivationStop.
        if (json.has("supportsActivationStop")) {
            if (json.isNull("supportsActivationStop")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsActivationStop(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsActivationStop((boolean) json.getBoolean("supportsActivationStop"));
            }
        }
        // Same Boolean handling for the plate-standard flag.
        if (json.has("registrationPlateDefaultsToMercosulStandard")) {
            if (json.isNull("registrationPlateDefaultsToMercosulStandard")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$registrationPlateDefaultsToMercosulStandard(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$registrationPlateDefaultsToMercosulStandard((boolean) json.getBoolean("registrationPlateDefaultsToMercosulStandard"));
            }
        }
        // Template text handled like the other strings: getString conversion, or null when the
        // JSON value is null.
        if (json.has("activationTemplate")) {
            if (json.isNull("activationTemplate")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationTemplate(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationTemplate((String) json.getString("activationTemplate"));
            }
        }
        // Last key in schema order; same Boolean handling as the rest.
        if (json.has("supportsAutoActivation")) {
            if (json.isNull("supportsAutoActivation")) {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsAutoActivation(null);
            } else {
                ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsAutoActivation((boolean) json.getBoolean("supportsAutoActivation"));
            }
        }
        // Returns the managed object created at the start, not a detached copy, so later changes
        // to it go to the row.
        return obj;
    }

    /**
     * Fills an unmanaged object from the stream and then copies it into the realm in one step, so
     * the stored row appears only after the whole JSON object has been read. Keys may arrive in
     * any order; unknown keys are skipped and a repeated key overwrites the earlier value.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static PublicParkingConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance rather than a proxy, so nothing is stored until copyToRealm at the end.
        PublicParkingConfig obj = new PublicParkingConfig();
        // The reader must be positioned at the start of an object; beginObject throws
        // IllegalStateException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("shortName")) {
                // A JSON null must be consumed with skipValue before setting null; otherwise the
                // reader would still sit on the null token when nextName is called for the next
                // key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shortName(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shortName((String) reader.nextString());
                }
            } else if (name.equals("trafficCompanyName")) {
                // nextString also returns numbers as text, so an unquoted number is accepted as a
                // string value here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$trafficCompanyName(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$trafficCompanyName((String) reader.nextString());
                }
            } else if (name.equals("parkingServiceName")) {
                // Same null-or-string handling as the other string keys.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$parkingServiceName(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$parkingServiceName((String) reader.nextString());
                }
            } else if (name.equals("smsActivationNeedsRule")) {
                // nextBoolean throws IllegalStateException when the value is not a JSON boolean,
                // so a quoted "true" is rejected here even though the JSONObject path accepts it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$smsActivationNeedsRule(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$smsActivationNeedsRule((boolean) reader.nextBoolean());
                }
            } else if (name.equals("accentColor")) {
                // Colour read as a string; a null token is skipped and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$accentColor(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$accentColor((String) reader.nextString());
                }
            } else if (name.equals("showsOrderProductDetail")) {
                // Boolean key read with nextBoolean after the null check, as for
                // smsActivationNeedsRule.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsOrderProductDetail(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsOrderProductDetail((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showsCityFooterBar")) {
                // Same null-or-boolean handling for showsCityFooterBar.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsCityFooterBar(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$showsCityFooterBar((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasOrderFunds")) {
                // Same null-or-boolean handling for hasOrderFunds.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$hasOrderFunds(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$hasOrderFunds((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shouldHighlightActivationButtons")) {
                // Same null-or-boolean handling for shouldHighlightActivationButtons.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shouldHighlightActivationButtons(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$shouldHighlightActivationButtons((boolean) reader.nextBoolean());
                }
            } else if (name.equals("activationDetailButtonBordered")) {
                // Same null-or-boolean handling for activationDetailButtonBordered.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationDetailButtonBordered(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationDetailButtonBordered((boolean) reader.nextBoolean());
                }
            } else if (name.equals("supportsExtension")) {
                // Same null-or-boolean handling for supportsExtension.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsExtension(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsExtension((boolean) reader.nextBoolean());
                }
            } else if (name.equals("supportsCancelation")) {
                // Same null-or-boolean handling for supportsCancelation.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsCancelation(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsCancelation((boolean) reader.nextBoolean());
                }
            } else if (name.equals("supportsActivationStop")) {
                // Same null-or-boolean handling for supportsActivationStop.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsActivationStop(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsActivationStop((boolean) reader.nextBoolean());
                }
            } else if (name.equals("registrationPlateDefaultsToMercosulStandard")) {
                // Same null-or-boolean handling for the plate-standard flag.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$registrationPlateDefaultsToMercosulStandard(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$registrationPlateDefaultsToMercosulStandard((boolean) reader.nextBoolean());
                }
            } else if (name.equals("activationTemplate")) {
                // Template read as a string, with the same null handling as the other string keys.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationTemplate(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$activationTemplate((String) reader.nextString());
                }
            } else if (name.equals("supportsAutoActivation")) {
                // Same null-or-boolean handling for supportsAutoActivation.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsAutoActivation(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) obj).realmSet$supportsAutoActivation((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so extra
                // fields do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject requires every value in the object to have been consumed, which the loop
        // ensures by reading or skipping each one.
        reader.endObject();
        // copyToRealm turns the filled plain object into a managed one; an exception thrown before
        // this line has written nothing to the realm.
        return realm.copyToRealm((PublicParkingConfig) obj);
    }

    /**
     * Returns the object itself when it is already managed by a realm on this thread with the same
     * file path, returns an earlier copy when the cache has one, and otherwise delegates to copy.
     * Frozen objects skip the managed check and are copied or taken from the cache.
     */
    public static PublicParkingConfig copyOrUpdate(Realm realm, PublicParkingConfigColumnInfo columnInfo, PublicParkingConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A proxy whose state has no realm falls through and is treated like an unmanaged
            // object.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Objects tied to a realm on another thread are rejected with
                // IllegalArgumentException rather than read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this file, so copying would add a
                // second row; the original is returned. A managed object from a different file on
                // this thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PublicParkingConfig) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies every field into a new row with one OsObjectBuilder and wraps the row in a new proxy.
     * It rechecks the cache itself, so direct callers also get one row per source object.
     */
    public static PublicParkingConfig copy(Realm realm, PublicParkingConfigColumnInfo columnInfo, PublicParkingConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PublicParkingConfig) cachedRealmObject;
        }

        // The column keys in columnInfo must come from this realm's schema for the builder's
        // writes to land in the right columns of this table.
        Table table = realm.getTable(PublicParkingConfig.class);
        // The builder gathers all values first and creates the object once, instead of creating an
        // empty row and setting sixteen columns one by one.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.shortNameColKey, newObject.realmGet$shortName());
        // Values are passed as read from the source, including nulls, so the builder receives
        // exactly the source's state for each column.
        builder.addString(columnInfo.trafficCompanyNameColKey, newObject.realmGet$trafficCompanyName());
        builder.addString(columnInfo.parkingServiceNameColKey, newObject.realmGet$parkingServiceName());
        builder.addBoolean(columnInfo.smsActivationNeedsRuleColKey, newObject.realmGet$smsActivationNeedsRule());
        builder.addString(columnInfo.accentColorColKey, newObject.realmGet$accentColor());
        builder.addBoolean(columnInfo.showsOrderProductDetailColKey, newObject.realmGet$showsOrderProductDetail());
        builder.addBoolean(columnInfo.showsCityFooterBarColKey, newObject.realmGet$showsCityFooterBar());
        builder.addBoolean(columnInfo.hasOrderFundsColKey, newObject.realmGet$hasOrderFunds());
        builder.addBoolean(columnInfo.shouldHighlightActivationButtonsColKey, newObject.realmGet$shouldHighlightActivationButtons());
        builder.addBoolean(columnInfo.activationDetailButtonBorderedColKey, newObject.realmGet$activationDetailButtonBordered());
        builder.addBoolean(columnInfo.supportsExtensionColKey, newObject.realmGet$supportsExtension());
        builder.addBoolean(columnInfo.supportsCancelationColKey, newObject.realmGet$supportsCancelation());
        builder.addBoolean(columnInfo.supportsActivationStopColKey, newObject.realmGet$supportsActivationStop());
        builder.addBoolean(columnInfo.registrationPlateDefaultsToMercosulStandardColKey, newObject.realmGet$registrationPlateDefaultsToMercosulStandard());
        builder.addString(columnInfo.activationTemplateColKey, newObject.realmGet$activationTemplate());
        builder.addBoolean(columnInfo.supportsAutoActivationColKey, newObject.realmGet$supportsAutoActivation());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Created through newProxyInstance so the object context is set and cleared around
        // construction.
        br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object before returning, so later references to the same source
        // within this operation reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged PublicParkingConfig holding the current values of a managed one. Null
     * input or a depth past maxDepth yields null, and the cache records the shallowest depth at
     * which each source was copied. Example: with maxDepth 0, a call at depth 0 copies all sixteen
     * values, while a call at depth 1 returns null.
     */
    public static PublicParkingConfig createDetachedCopy(PublicParkingConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Cache entries pair a copy with the depth it was made at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PublicParkingConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PublicParkingConfig();
            // Registered before the fields are copied, so any later lookup of the same source
            // during this detach finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it was made at a deeper level
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is reused as is. Example: entry
                // made at depth 1, now called at depth 2: 2 >= 1, so the cached copy returns
                // without re-reading the row.
                return (PublicParkingConfig) cachedObject.object;
            }
            // Otherwise the existing copy was made deeper; it is refilled below and its minDepth
            // lowered. Example: entry at depth 3, call at depth 1: 1 >= 3 fails, the same object
            // is updated and minDepth becomes 1.
            unmanagedObject = (PublicParkingConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, so checkIfValid runs per field, and
        // nulls pass to the plain setters unchanged.
        unmanagedObject.realmSet$shortName(realmObject.realmGet$shortName());
        unmanagedObject.realmSet$trafficCompanyName(realmObject.realmGet$trafficCompanyName());
        unmanagedObject.realmSet$parkingServiceName(realmObject.realmGet$parkingServiceName());
        unmanagedObject.realmSet$smsActivationNeedsRule(realmObject.realmGet$smsActivationNeedsRule());
        unmanagedObject.realmSet$accentColor(realmObject.realmGet$accentColor());
        unmanagedObject.realmSet$showsOrderProductDetail(realmObject.realmGet$showsOrderProductDetail());
        unmanagedObject.realmSet$showsCityFooterBar(realmObject.realmGet$showsCityFooterBar());
        unmanagedObject.realmSet$hasOrderFunds(realmObject.realmGet$hasOrderFunds());
        unmanagedObject.realmSet$shouldHighlightActivationButtons(realmObject.realmGet$shouldHighlightActivationButtons());
        unmanagedObject.realmSet$activationDetailButtonBordered(realmObject.realmGet$activationDetailButtonBordered());
        unmanagedObject.realmSet$supportsExtension(realmObject.realmGet$supportsExtension());
        unmanagedObject.realmSet$supportsCancelation(realmObject.realmGet$supportsCancelation());
        unmanagedObject.realmSet$supportsActivationStop(realmObject.realmGet$supportsActivationStop());
        unmanagedObject.realmSet$registrationPlateDefaultsToMercosulStandard(realmObject.realmGet$registrationPlateDefaultsToMercosulStandard());
        unmanagedObject.realmSet$activationTemplate(realmObject.realmGet$activationTemplate());
        unmanagedObject.realmSet$supportsAutoActivation(realmObject.realmGet$supportsAutoActivation());
        return unmanagedObject;
    }

    /**
     * Writes one object into a new row with native setters and returns its object key. An object
     * already managed by a realm with the same path is not written again; its existing key is
     * returned. Null values are skipped, so those columns keep whatever the new row was created
     * with, unlike insertOrUpdate which writes them as null.
     */
    public static long insert(Realm realm, PublicParkingConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Only the path is compared here, with no thread check as in copyOrUpdate.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PublicParkingConfig.class);
        // The native pointer is fetched once and reused for every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        PublicParkingConfigColumnInfo columnInfo = (PublicParkingConfigColumnInfo) realm.getSchema().getColumnInfo(PublicParkingConfig.class);
        // createRow makes an empty row and returns its key; the fields are then set one at a time.
        long objKey = OsObject.createRow(table);
        // The key is recorded under the source object so a later insert sharing this cache map can
        // skip it.
        cache.put(object, objKey);
        String realmGet$shortName = object.realmGet$shortName();
        if (realmGet$shortName != null) {
            // The final false marks this as an ordinary write, unlike the true passed by the
            // setters during construction.
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameColKey, objKey, realmGet$shortName, false);
        }
        String realmGet$trafficCompanyName = object.realmGet$trafficCompanyName();
        if (realmGet$trafficCompanyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trafficCompanyNameColKey, objKey, realmGet$trafficCompanyName, false);
        }
        String realmGet$parkingServiceName = object.realmGet$parkingServiceName();
        if (realmGet$parkingServiceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parkingServiceNameColKey, objKey, realmGet$parkingServiceName, false);
        }
        // The Boolean is unboxed only after the null test, so a null value never reaches
        // nativeSetBoolean.
        Boolean realmGet$smsActivationNeedsRule = object.realmGet$smsActivationNeedsRule();
        if (realmGet$smsActivationNeedsRule != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.smsActivationNeedsRuleColKey, objKey, realmGet$smsActivationNeedsRule, false);
        }
        String realmGet$accentColor = object.realmGet$accentColor();
        if (realmGet$accentColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accentColorColKey, objKey, realmGet$accentColor, false);
        }
        Boolean realmGet$showsOrderProductDetail = object.realmGet$showsOrderProductDetail();
        if (realmGet$showsOrderProductDetail != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showsOrderProductDetailColKey, objKey, realmGet$showsOrderProductDetail, false);
        }
        Boolean realmGet$showsCityFooterBar = object.realmGet$showsCityFooterBar();
        if (realmGet$showsCityFooterBar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showsCityFooterBarColKey, objKey, realmGet$showsCityFooterBar, false);
        }
        Boolean realmGet$hasOrderFunds = object.realmGet$hasOrderFunds();
        if (realmGet$hasOrderFunds != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOrderFundsColKey, objKey, realmGet$hasOrderFunds, false);
        }
        Boolean realmGet$shouldHighlightActivationButtons = object.realmGet$shouldHighlightActivationButtons();
        if (realmGet$shouldHighlightActivationButtons != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldHighlightActivationButtonsColKey, objKey, realmGet$shouldHighlightActivationButtons, false);
        }
        Boolean realmGet$activationDetailButtonBordered = object.realmGet$activationDetailButtonBordered();
        if (realmGet$activationDetailButtonBordered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activationDetailButtonBorderedColKey, objKey, realmGet$activationDetailButtonBordered, false);
        }
        Boolean realmGet$supportsExtension = object.realmGet$supportsExtension();
        if (realmGet$supportsExtension != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsExtensionColKey, objKey, realmGet$supportsExtension, false);
        }
        Boolean realmGet$supportsCancelation = object.realmGet$supportsCancelation();
        if (realmGet$supportsCancelation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsCancelationColKey, objKey, realmGet$supportsCancelation, false);
        }
        Boolean realmGet$supportsActivationStop = object.realmGet$supportsActivationStop();
        if (realmGet$supportsActivationStop != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsActivationStopColKey, objKey, realmGet$supportsActivationStop, false);
        }
        Boolean realmGet$registrationPlateDefaultsToMercosulStandard = object.realmGet$registrationPlateDefaultsToMercosulStandard();
        if (realmGet$registrationPlateDefaultsToMercosulStandard != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registrationPlateDefaultsToMercosulStandardColKey, objKey, realmGet$registrationPlateDefaultsToMercosulStandard, false);
        }
        String realmGet$activationTemplate = object.realmGet$activationTemplate();
        if (realmGet$activationTemplate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activationTemplateColKey, objKey, realmGet$activationTemplate, false);
        }
        Boolean realmGet$supportsAutoActivation = object.realmGet$supportsAutoActivation();
        if (realmGet$supportsAutoActivation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsAutoActivationColKey, objKey, realmGet$supportsAutoActivation, false);
        }
        return objKey;
    }

    /**
     * Inserts each object from the iterator like the single insert, but looks up the table,
     * pointer and column info once for the whole batch. Objects already in cache are skipped, and
     * objects already in this realm's file get their existing key recorded instead of a new row.
     * Example: iterating [a, b, a] with unmanaged a and b creates two rows and leaves two cache
     * entries.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PublicParkingConfig.class);
        long tableNativePtr = table.getNativePtr();
        PublicParkingConfigColumnInfo columnInfo = (PublicParkingConfigColumnInfo) realm.getSchema().getColumnInfo(PublicParkingConfig.class);
        // Declared outside the loop and reassigned for each element.
        PublicParkingConfig object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything that is not a
            // PublicParkingConfig.
            object = (PublicParkingConfig) objects.next();
            // A source already present in cache, from this batch or from an earlier call sharing
            // the map, gets no new row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key makes later duplicates of this object hit the
                    // containsKey test above.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each field follows the single-object insert: a new row, then each non-null
            // value written, null values skipped.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            // Read through the proxy interface, which the object must implement for this cast to
            // succeed.
            String realmGet$shortName = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$shortName();
            if (realmGet$shortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortNameColKey, objKey, realmGet$shortName, false);
            }
            String realmGet$trafficCompanyName = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$trafficCompanyName();
            if (realmGet$trafficCompanyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trafficCompanyNameColKey, objKey, realmGet$trafficCompanyName, false);
            }
            String realmGet$parkingServiceName = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$parkingServiceName();
            if (realmGet$parkingServiceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parkingServiceNameColKey, objKey, realmGet$parkingServiceName, false);
            }
            // Null-checked before unboxing, as in the single insert.
            Boolean realmGet$smsActivationNeedsRule = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$smsActivationNeedsRule();
            if (realmGet$smsActivationNeedsRule != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.smsActivationNeedsRuleColKey, objKey, realmGet$smsActivationNeedsRule, false);
            }
            String realmGet$accentColor = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$accentColor();
            if (realmGet$accentColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accentColorColKey, objKey, realmGet$accentColor, false);
            }
            Boolean realmGet$showsOrderProductDetail = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$showsOrderProductDetail();
            if (realmGet$showsOrderProductDetail != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showsOrderProductDetailColKey, objKey, realmGet$showsOrderProductDetail, false);
            }
            Boolean realmGet$showsCityFooterBar = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$showsCityFooterBar();
            if (realmGet$showsCityFooterBar != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showsCityFooterBarColKey, objKey, realmGet$showsCityFooterBar, false);
            }
            Boolean realmGet$hasOrderFunds = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$hasOrderFunds();
            if (realmGet$hasOrderFunds != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOrderFundsColKey, objKey, realmGet$hasOrderFunds, false);
            }
            Boolean realmGet$shouldHighlightActivationButtons = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$shouldHighlightActivationButtons();
            if (realmGet$shouldHighlightActivationButtons != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldHighlightActivationButtonsColKey, objKey, realmGet$shouldHighlightActivationButtons, false);
            }
            Boolean realmGet$activationDetailButtonBordered = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$activationDetailButtonBordered();
            if (realmGet$activationDetailButtonBordered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activationDetailButtonBorderedColKey, objKey, realmGet$activationDetailButtonBordered, false);
            }
            Boolean realmGet$supportsExtension = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsExtension();
            if (realmGet$supportsExtension != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsExtensionColKey, objKey, realmGet$supportsExtension, false);
            }
            Boolean realmGet$supportsCancelation = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsCancelation();
            if (realmGet$supportsCancelation != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsCancelationColKey, objKey, realmGet$supportsCancelation, false);
            }
            Boolean realmGet$supportsActivationStop = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsActivationStop();
            if (realmGet$supportsActivationStop != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsActivationStopColKey, objKey, realmGet$supportsActivationStop, false);
            }
            Boolean realmGet$registrationPlateDefaultsToMercosulStandard = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$registrationPlateDefaultsToMercosulStandard();
            if (realmGet$registrationPlateDefaultsToMercosulStandard != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.registrationPlateDefaultsToMercosulStandardColKey, objKey, realmGet$registrationPlateDefaultsToMercosulStandard, false);
            }
            String realmGet$activationTemplate = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$activationTemplate();
            if (realmGet$activationTemplate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activationTemplateColKey, objKey, realmGet$activationTemplate, false);
            }
            Boolean realmGet$supportsAutoActivation = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsAutoActivation();
            if (realmGet$supportsAutoActivation != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsAutoActivationColKey, objKey, realmGet$supportsAutoActivation, false);
            }
        }
    }

    /**
     * Same flow as insert, except every null value is written as an explicit null instead of being
     * skipped. The schema declares no primary key, so there is no existing row to match: any
     * object not already in this file gets a new row.
     */
    public static long insertOrUpdate(Realm realm, PublicParkingConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PublicParkingConfig.class);
        long tableNativePtr = table.getNativePtr();
        PublicParkingConfigColumnInfo columnInfo = (PublicParkingConfigColumnInfo) realm.getSchema().getColumnInfo(PublicParkingConfig.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$shortName = object.realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameColKey, objKey, realmGet$shortName, false);
        } else {
            // nativeSetNull clears the column, so the stored row mirrors the source's nulls
            // exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameColKey, objKey, false);
        }
        String realmGet$trafficCompanyName = object.realmGet$trafficCompanyName();
        if (realmGet$trafficCompanyName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trafficCompanyNameColKey, objKey, realmGet$trafficCompanyName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trafficCompanyNameColKey, objKey, false);
        }
        String realmGet$parkingServiceName = object.realmGet$parkingServiceName();
        if (realmGet$parkingServiceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parkingServiceNameColKey, objKey, realmGet$parkingServiceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parkingServiceNameColKey, objKey, false);
        }
        Boolean realmGet$smsActivationNeedsRule = object.realmGet$smsActivationNeedsRule();
        if (realmGet$smsActivationNeedsRule != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.smsActivationNeedsRuleColKey, objKey, realmGet$smsActivationNeedsRule, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smsActivationNeedsRuleColKey, objKey, false);
        }
        String realmGet$accentColor = object.realmGet$accentColor();
        if (realmGet$accentColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accentColorColKey, objKey, realmGet$accentColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accentColorColKey, objKey, false);
        }
        Boolean realmGet$showsOrderProductDetail = object.realmGet$showsOrderProductDetail();
        if (realmGet$showsOrderProductDetail != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showsOrderProductDetailColKey, objKey, realmGet$showsOrderProductDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showsOrderProductDetailColKey, objKey, false);
        }
        Boolean realmGet$showsCityFooterBar = object.realmGet$showsCityFooterBar();
        if (realmGet$showsCityFooterBar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showsCityFooterBarColKey, objKey, realmGet$showsCityFooterBar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showsCityFooterBarColKey, objKey, false);
        }
        Boolean realmGet$hasOrderFunds = object.realmGet$hasOrderFunds();
        if (realmGet$hasOrderFunds != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOrderFundsColKey, objKey, realmGet$hasOrderFunds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasOrderFundsColKey, objKey, false);
        }
        Boolean realmGet$shouldHighlightActivationButtons = object.realmGet$shouldHighlightActivationButtons();
        if (realmGet$shouldHighlightActivationButtons != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldHighlightActivationButtonsColKey, objKey, realmGet$shouldHighlightActivationButtons, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shouldHighlightActivationButtonsColKey, objKey, false);
        }
        Boolean realmGet$activationDetailButtonBordered = object.realmGet$activationDetailButtonBordered();
        if (realmGet$activationDetailButtonBordered != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.activationDetailButtonBorderedColKey, objKey, realmGet$activationDetailButtonBordered, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activationDetailButtonBorderedColKey, objKey, false);
        }
        Boolean realmGet$supportsExtension = object.realmGet$supportsExtension();
        if (realmGet$supportsExtension != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsExtensionColKey, objKey, realmGet$supportsExtension, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportsExtensionColKey, objKey, false);
        }
        Boolean realmGet$supportsCancelation = object.realmGet$supportsCancelation();
        if (realmGet$supportsCancelation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsCancelationColKey, objKey, realmGet$supportsCancelation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportsCancelationColKey, objKey, false);
        }
        Boolean realmGet$supportsActivationStop = object.realmGet$supportsActivationStop();
        if (realmGet$supportsActivationStop != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsActivationStopColKey, objKey, realmGet$supportsActivationStop, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportsActivationStopColKey, objKey, false);
        }
        Boolean realmGet$registrationPlateDefaultsToMercosulStandard = object.realmGet$registrationPlateDefaultsToMercosulStandard();
        if (realmGet$registrationPlateDefaultsToMercosulStandard != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registrationPlateDefaultsToMercosulStandardColKey, objKey, realmGet$registrationPlateDefaultsToMercosulStandard, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.registrationPlateDefaultsToMercosulStandardColKey, objKey, false);
        }
        String realmGet$activationTemplate = object.realmGet$activationTemplate();
        if (realmGet$activationTemplate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activationTemplateColKey, objKey, realmGet$activationTemplate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activationTemplateColKey, objKey, false);
        }
        Boolean realmGet$supportsAutoActivation = object.realmGet$supportsAutoActivation();
        if (realmGet$supportsAutoActivation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsAutoActivationColKey, objKey, realmGet$supportsAutoActivation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportsAutoActivationColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-file skipping as the bulk insert;
     * each field is either written or explicitly nulled. Example: an object with only shortName
     * set yields one row whose other fifteen columns are written as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PublicParkingConfig.class);
        long tableNativePtr = table.getNativePtr();
        PublicParkingConfigColumnInfo columnInfo = (PublicParkingConfigColumnInfo) realm.getSchema().getColumnInfo(PublicParkingConfig.class);
        PublicParkingConfig object = null;
        while (objects.hasNext()) {
            object = (PublicParkingConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Always a new row for an object that reached this point; no lookup of an existing row
            // is made.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$shortName = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$shortName();
            if (realmGet$shortName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortNameColKey, objKey, realmGet$shortName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shortNameColKey, objKey, false);
            }
            String realmGet$trafficCompanyName = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$trafficCompanyName();
            if (realmGet$trafficCompanyName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.trafficCompanyNameColKey, objKey, realmGet$trafficCompanyName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.trafficCompanyNameColKey, objKey, false);
            }
            String realmGet$parkingServiceName = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$parkingServiceName();
            if (realmGet$parkingServiceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.parkingServiceNameColKey, objKey, realmGet$parkingServiceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.parkingServiceNameColKey, objKey, false);
            }
            Boolean realmGet$smsActivationNeedsRule = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$smsActivationNeedsRule();
            if (realmGet$smsActivationNeedsRule != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.smsActivationNeedsRuleColKey, objKey, realmGet$smsActivationNeedsRule, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.smsActivationNeedsRuleColKey, objKey, false);
            }
            String realmGet$accentColor = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$accentColor();
            if (realmGet$accentColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accentColorColKey, objKey, realmGet$accentColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accentColorColKey, objKey, false);
            }
            Boolean realmGet$showsOrderProductDetail = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$showsOrderProductDetail();
            if (realmGet$showsOrderProductDetail != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showsOrderProductDetailColKey, objKey, realmGet$showsOrderProductDetail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showsOrderProductDetailColKey, objKey, false);
            }
            Boolean realmGet$showsCityFooterBar = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$showsCityFooterBar();
            if (realmGet$showsCityFooterBar != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showsCityFooterBarColKey, objKey, realmGet$showsCityFooterBar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showsCityFooterBarColKey, objKey, false);
            }
            Boolean realmGet$hasOrderFunds = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$hasOrderFunds();
            if (realmGet$hasOrderFunds != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasOrderFundsColKey, objKey, realmGet$hasOrderFunds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hasOrderFundsColKey, objKey, false);
            }
            Boolean realmGet$shouldHighlightActivationButtons = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$shouldHighlightActivationButtons();
            if (realmGet$shouldHighlightActivationButtons != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldHighlightActivationButtonsColKey, objKey, realmGet$shouldHighlightActivationButtons, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shouldHighlightActivationButtonsColKey, objKey, false);
            }
            Boolean realmGet$activationDetailButtonBordered = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$activationDetailButtonBordered();
            if (realmGet$activationDetailButtonBordered != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activationDetailButtonBorderedColKey, objKey, realmGet$activationDetailButtonBordered, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activationDetailButtonBorderedColKey, objKey, false);
            }
            Boolean realmGet$supportsExtension = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsExtension();
            if (realmGet$supportsExtension != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsExtensionColKey, objKey, realmGet$supportsExtension, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supportsExtensionColKey, objKey, false);
            }
            Boolean realmGet$supportsCancelation = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsCancelation();
            if (realmGet$supportsCancelation != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsCancelationColKey, objKey, realmGet$supportsCancelation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supportsCancelationColKey, objKey, false);
            }
            Boolean realmGet$supportsActivationStop = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsActivationStop();
            if (realmGet$supportsActivationStop != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsActivationStopColKey, objKey, realmGet$supportsActivationStop, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supportsActivationStopColKey, objKey, false);
            }
            Boolean realmGet$registrationPlateDefaultsToMercosulStandard = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$registrationPlateDefaultsToMercosulStandard();
            if (realmGet$registrationPlateDefaultsToMercosulStandard != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.registrationPlateDefaultsToMercosulStandardColKey, objKey, realmGet$registrationPlateDefaultsToMercosulStandard, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.registrationPlateDefaultsToMercosulStandardColKey, objKey, false);
            }
            String realmGet$activationTemplate = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$activationTemplate();
            if (realmGet$activationTemplate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activationTemplateColKey, objKey, realmGet$activationTemplate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activationTemplateColKey, objKey, false);
            }
            Boolean realmGet$supportsAutoActivation = ((br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxyInterface) object).realmGet$supportsAutoActivation();
            if (realmGet$supportsAutoActivation != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsAutoActivationColKey, objKey, realmGet$supportsAutoActivation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supportsAutoActivationColKey, objKey, false);
            }
        }
    }

    /**
     * Fills the thread's object context with the realm, row, this class's column info,
     * acceptDefaultValue false and no excluded fields, constructs the proxy, then clears the
     * context. Construction must happen between set and clear because realm$injectObjectContext
     * reads the context; clearing afterwards stops the next object built on this thread from
     * picking up this row.
     */
    public static br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false here makes every setter call made during construction return early, so assignments
        // made while constructing cannot overwrite the stored row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PublicParkingConfig.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy obj = new br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same realm file, with
     * the same frozen state and realm version, and c_2.a gives equal strings for both proxy
     * states. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects unmanaged PublicParkingConfig instances and other proxy
        // classes, even when their field values match.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy other = (br_com_dormerix_zonaazul_model_PublicParkingConfigRealmProxy)o;

        final BaseRealm realm$realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm$realm = other.proxyState.getRealm$realm();
        final String path = realm$realm.getPath();
        final String otherPath = otherRealm$realm.getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm$realm.isFrozen() != otherRealm$realm.isFrozen()) return false;
        // A live proxy and a frozen one, or two at different versions, are unequal even for the
        // same row.
        if (!realm$realm.sharedRealm.getVersionID().equals(otherRealm$realm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(other.proxyState);
        // Same null-aware rule as for the paths, applied to the c_2.a strings.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last, as plain longs.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm path, the c_2.a string and the object key with the usual 17 and 31
     * scheme; a null path or string contributes 0. Version and frozen state are left out, so
     * proxies that equals treats as equal always share a hash.
     */
    @Override
    public int hashCode() {
        final BaseRealm realm$realm = this.proxyState.getRealm$realm();
        final String realmName = realm$realm.getPath();
        final String tableName = c_2.a(proxyState);
        final long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. Example: key 5 gives 5; key
        // 4294967297 (2^32 + 1) gives high half 1 XOR low half 1, so the term is 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Returns Invalid object when the proxy can no longer be read, so the getters' checkIfValid is
     * not reached; otherwise lists every field in schema order and prints nulls as the text null.
     * Example: shortName X and the rest null gives PublicParkingConfig =
     * proxy[{shortName:X},{trafficCompanyName:null},...,{supportsAutoActivation:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PublicParkingConfig = proxy[");
        stringBuilder.append("{shortName:");
        // Each getter is called twice, once for the null test and once for the value, so every
        // field is read from the row two times.
        stringBuilder.append(realmGet$shortName() != null ? realmGet$shortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trafficCompanyName:");
        stringBuilder.append(realmGet$trafficCompanyName() != null ? realmGet$trafficCompanyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parkingServiceName:");
        stringBuilder.append(realmGet$parkingServiceName() != null ? realmGet$parkingServiceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{smsActivationNeedsRule:");
        stringBuilder.append(realmGet$smsActivationNeedsRule() != null ? realmGet$smsActivationNeedsRule() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accentColor:");
        stringBuilder.append(realmGet$accentColor() != null ? realmGet$accentColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showsOrderProductDetail:");
        stringBuilder.append(realmGet$showsOrderProductDetail() != null ? realmGet$showsOrderProductDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showsCityFooterBar:");
        stringBuilder.append(realmGet$showsCityFooterBar() != null ? realmGet$showsCityFooterBar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasOrderFunds:");
        stringBuilder.append(realmGet$hasOrderFunds() != null ? realmGet$hasOrderFunds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldHighlightActivationButtons:");
        stringBuilder.append(realmGet$shouldHighlightActivationButtons() != null ? realmGet$shouldHighlightActivationButtons() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activationDetailButtonBordered:");
        stringBuilder.append(realmGet$activationDetailButtonBordered() != null ? realmGet$activationDetailButtonBordered() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportsExtension:");
        stringBuilder.append(realmGet$supportsExtension() != null ? realmGet$supportsExtension() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportsCancelation:");
        stringBuilder.append(realmGet$supportsCancelation() != null ? realmGet$supportsCancelation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportsActivationStop:");
        stringBuilder.append(realmGet$supportsActivationStop() != null ? realmGet$supportsActivationStop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registrationPlateDefaultsToMercosulStandard:");
        stringBuilder.append(realmGet$registrationPlateDefaultsToMercosulStandard() != null ? realmGet$registrationPlateDefaultsToMercosulStandard() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activationTemplate:");
        stringBuilder.append(realmGet$activationTemplate() != null ? realmGet$activationTemplate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportsAutoActivation:");
        stringBuilder.append(realmGet$supportsAutoActivation() != null ? realmGet$supportsAutoActivation() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's starting text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets copyOrUpdate, insert and insertOrUpdate inspect another object's realm and row; it
     * returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
