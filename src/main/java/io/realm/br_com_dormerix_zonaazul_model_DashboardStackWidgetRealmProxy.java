/*
 * Maps the DashboardStackWidget model onto a Realm table with three nullable string columns and
 * five single-object links: one to StatusLabel, one to CallToAction and three to
 * DashboardStackWidgetPromo. DashboardStackWidgetColumnInfo resolves the column keys from the
 * schema, and every accessor reads or writes the Row held in proxyState through those keys.
 * Instances come from newProxyInstance, which fills the thread's object context before
 * construction so that realm$injectObjectContext can pick up the realm, row and column info. The
 * static entry points create rows from JSON (tree or stream), copy unmanaged object graphs into a
 * realm, or bulk insert them, passing one identity cache through all nested calls so a shared or
 * cyclic child is written once. equals identifies a proxy by realm path, freeze state, version,
 * table and object key rather than by field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.CallToAction;
import br.com.dormerix.zonaazul.model.DashboardStackWidget;
import br.com.dormerix.zonaazul.model.DashboardStackWidgetPromo;
import br.com.dormerix.zonaazul.model.StatusLabel;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

import util.ErrorReporter;

public class br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy extends DashboardStackWidget
        implements RealmObjectProxy,
                   br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface {

    /**
     * Holds one table column key for each of the eight persisted properties. The keys are looked
     * up by property name, so they stay correct however the columns are ordered in the file. Every
     * accessor, copy and insert path in this proxy reaches the row's cells only through these
     * fields, so a property missing here cannot be read or written.
     */
    public static final class DashboardStackWidgetColumnInfo extends ColumnInfo {
        long primaryTextColKey;
        long secondaryTextColKey;
        long auxiliaryTextColKey;
        long statusLabelColKey;
        long callToActionColKey;
        long bodyColKey;
        long captionColKey;
        long promoColKey;

        public DashboardStackWidgetColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight matches the number of addColumnDetails calls below and the property count
            // declared in createExpectedObjectSchemaInfo; adding or removing a model field means
            // changing all three places together.
            super(8);
            // Looks up the object schema by the internal class name, the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName. Each addColumnDetails
            // call returns the key for that property and also records the name-to-key mapping in
            // the base class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DashboardStackWidget");
            this.primaryTextColKey = this.addColumnDetails("primaryText", "primaryText", objectSchemaInfo);
            this.secondaryTextColKey = this.addColumnDetails("secondaryText", "secondaryText", objectSchemaInfo);
            this.auxiliaryTextColKey = this.addColumnDetails("auxiliaryText", "auxiliaryText", objectSchemaInfo);
            this.statusLabelColKey = this.addColumnDetails("statusLabel", "statusLabel", objectSchemaInfo);
            this.callToActionColKey = this.addColumnDetails("callToAction", "callToAction", objectSchemaInfo);
            this.bodyColKey = this.addColumnDetails("body", "body", objectSchemaInfo);
            this.captionColKey = this.addColumnDetails("caption", "caption", objectSchemaInfo);
            this.promoColKey = this.addColumnDetails("promo", "promo", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor takes over the details it keeps itself, and
         * copy(src, this) then fills the eight key fields, which the base class does not know
         * about; without that call every key would stay zero.
         */
        public DashboardStackWidgetColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DashboardStackWidgetColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so passing column info that belongs to
            // another model class throws ClassCastException before anything is copied.
            final DashboardStackWidgetColumnInfo src = (DashboardStackWidgetColumnInfo) rawSrc;
            final DashboardStackWidgetColumnInfo dst = (DashboardStackWidgetColumnInfo) rawDst;
            dst.primaryTextColKey = src.primaryTextColKey;
            dst.secondaryTextColKey = src.secondaryTextColKey;
            dst.auxiliaryTextColKey = src.auxiliaryTextColKey;
            dst.statusLabelColKey = src.statusLabelColKey;
            dst.callToActionColKey = src.callToActionColKey;
            dst.bodyColKey = src.bodyColKey;
            dst.captionColKey = src.captionColKey;
            dst.promoColKey = src.promoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo returns this same instance
     * on every call instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them
     * without a null check, so a proxy is only usable when it was built while the thread's object
     * context was filled, as newProxyInstance arranges.
     */
    private DashboardStackWidgetColumnInfo columnInfo;
    private ProxyState<DashboardStackWidget> proxyState;

    public br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy() {
        // proxyState has to be set by realm$injectObjectContext before this line, or the call
        // throws NullPointerException. Marking construction finished switches every setter from
        // its default-value branch, which honours acceptDefaultValue and excludeFields, to the
        // branch that writes straight to the row.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps the first realm and row when this is called again, rather than
        // replacing them with whatever context the thread holds at that later moment.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before calling the
        // constructor. Column info, realm, row, the default-value flag and the excluded field list
        // all come from this single snapshot, so they always describe the same row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DashboardStackWidgetColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DashboardStackWidget>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryText() {
        // checkIfValid runs before the row is read, so use on a closed realm fails with Realm's
        // own error before any cell is touched. A null stored value is returned as null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryTextColKey);
    }

    @Override
    public void realmSet$primaryText(String value) {
        // Field initializers in the model's constructor reach this setter while construction is
        // still running. When acceptDefaultValue is false, as newProxyInstance sets it, the write
        // is dropped so the stored value survives; when true, the initializer's value is written
        // into the new row as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The table-level write takes the object key and a final true that marks the value
                // as a default. Null goes through setNull because the column is declared nullable.
                row.getTable().setNull(columnInfo.primaryTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.primaryTextColKey, row.getObjectKey(),
                value, true);
            return;
        }

        // After construction every write checks the realm first and then writes to the row
        // directly; this branch handles ordinary assignments on a managed object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primaryTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.primaryTextColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$secondaryText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.secondaryTextColKey);
    }

    @Override
    public void realmSet$secondaryText(String value) {
        // Same two-phase write as realmSet$primaryText: defaults during construction only when
        // acceptDefaultValue is set, direct row writes afterwards, with null stored as a null
        // cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secondaryTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.secondaryTextColKey, row.getObjectKey(),
                value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secondaryTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.secondaryTextColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$auxiliaryText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.auxiliaryTextColKey);
    }

    @Override
    public void realmSet$auxiliaryText(String value) {
        // Same two-phase write as the other string setters, applied to the auxiliaryText column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auxiliaryTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.auxiliaryTextColKey, row.getObjectKey(),
                value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auxiliaryTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auxiliaryTextColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public StatusLabel realmGet$statusLabel() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null without touching the target table. Otherwise the stored object
        // key is turned into a StatusLabel proxy through the realm, with acceptDefaultValue false
        // and no excluded fields, so the target's field initializers leave its stored values
        // alone.
        if (proxyState.getRow$realm().isNullLink(columnInfo.statusLabelColKey)) {
            return null;
        }
        return (StatusLabel) proxyState.getRealm$realm().get(StatusLabel.class,
            proxyState.getRow$realm().getLink(columnInfo.statusLabelColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$statusLabel(StatusLabel value) {
        // The realm is cast to Realm because copyToRealm is needed for unmanaged defaults below; a
        // BaseRealm of another kind would throw ClassCastException here, even for a null value.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Skips the default when the caller listed statusLabel as excluded.
            // createOrUpdateUsingJsonObject lists every link key present in its JSON, so a default
            // object is not copied into the realm only to be replaced by the JSON value moments
            // later.
            if (proxyState.getExcludeFields$realm().contains("statusLabel")) {
                return;
            }

            // During construction an unmanaged default object is copied into the realm first, so
            // the link can point at a real row. Outside construction no such copy happens, and
            // checkValidObject rejects an unmanaged value.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.statusLabelColKey);
                return;
            }

            // checkValidObject requires a valid managed object of this same realm before its
            // object key is taken from its proxy state.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.statusLabelColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.statusLabelColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the target's object key is stored. The linked StatusLabel row belongs to its own
        // table; clearing this link with nullifyLink removes the reference and leaves that row in
        // place.
        proxyState.getRow$realm().setLink(columnInfo.statusLabelColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public CallToAction realmGet$callToAction() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link check and key resolution as realmGet$statusLabel, producing a
        // CallToAction proxy.
        if (proxyState.getRow$realm().isNullLink(columnInfo.callToActionColKey)) {
            return null;
        }
        return (CallToAction) proxyState.getRealm$realm().get(CallToAction.class,
            proxyState.getRow$realm().getLink(columnInfo.callToActionColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$callToAction(CallToAction value) {
        // Mirrors realmSet$statusLabel for the callToAction link: defaults may copy an unmanaged
        // value into the realm, later writes require a managed object of this realm.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // The excluded name must match the string createOrUpdateUsingJsonObject adds for the
            // JSON key callToAction, or the default would be written and then overwritten.
            if (proxyState.getExcludeFields$realm().contains("callToAction")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.callToActionColKey);
                return;
            }

            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.callToActionColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.callToActionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.callToActionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public DashboardStackWidgetPromo realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        // body, caption and promo all link to DashboardStackWidgetPromo. They are separate
        // columns, so the three may point at one row, at different rows or at none.
        if (proxyState.getRow$realm().isNullLink(columnInfo.bodyColKey)) {
            return null;
        }
        return (DashboardStackWidgetPromo) proxyState.getRealm$realm().get(DashboardStackWidgetPromo.class,
            proxyState.getRow$realm().getLink(columnInfo.bodyColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$body(DashboardStackWidgetPromo value) {
        // Same construction and post-construction handling as the other link setters, for the body
        // column.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Uses the JSON key name body, which createOrUpdateUsingJsonObject places in the
            // excluded list when the key is present.
            if (proxyState.getExcludeFields$realm().contains("body")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.bodyColKey);
                return;
            }

            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.bodyColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bodyColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.bodyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public DashboardStackWidgetPromo realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.captionColKey)) {
            return null;
        }
        return (DashboardStackWidgetPromo) proxyState.getRealm$realm().get(DashboardStackWidgetPromo.class,
            proxyState.getRow$realm().getLink(columnInfo.captionColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$caption(DashboardStackWidgetPromo value) {
        // Same flow as realmSet$body, but writing the caption column; the value type is the same
        // DashboardStackWidgetPromo class.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Matches the caption entry that createOrUpdateUsingJsonObject adds to the excluded
            // list.
            if (proxyState.getExcludeFields$realm().contains("caption")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.captionColKey);
                return;
            }

            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.captionColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.captionColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.captionColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public DashboardStackWidgetPromo realmGet$promo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.promoColKey)) {
            return null;
        }
        return (DashboardStackWidgetPromo) proxyState.getRealm$realm().get(DashboardStackWidgetPromo.class,
            proxyState.getRow$realm().getLink(columnInfo.promoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$promo(DashboardStackWidgetPromo value) {
        // Last of the five link setters, writing the promo column with the same rules for
        // defaults, exclusion, copying of unmanaged values and validity checks.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Matches the promo entry of the excluded list built from the JSON keys.
            if (proxyState.getExcludeFields$realm().contains("promo")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.promoColKey);
                return;
            }

            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.promoColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.promoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.promoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares what this proxy expects of the stored schema: eight persisted properties and
        // zero computed ones, matching the eight keys in DashboardStackWidgetColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DashboardStackWidget", false, 8, 0);
        // The three false flags leave the string columns without primary key, index or required
        // marking, which is why every setter can store null. With no primary key, the insert and
        // copy paths below never look up an existing row.
        builder.addPersistedProperty("", "primaryText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "secondaryText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "auxiliaryText", RealmFieldType.STRING, false, false, false);
        // Each link property names its target by internal class name; three of the five point at
        // the same DashboardStackWidgetPromo class.
        builder.addPersistedLinkProperty("", "statusLabel", RealmFieldType.OBJECT, "StatusLabel");
        builder.addPersistedLinkProperty("", "callToAction", RealmFieldType.OBJECT, "CallToAction");
        builder.addPersistedLinkProperty("", "body", RealmFieldType.OBJECT, "DashboardStackWidgetPromo");
        builder.addPersistedLinkProperty("", "caption", RealmFieldType.OBJECT, "DashboardStackWidgetPromo");
        builder.addPersistedLinkProperty("", "promo", RealmFieldType.OBJECT, "DashboardStackWidgetPromo");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DashboardStackWidgetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashboardStackWidgetColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "DashboardStackWidget";
    }

    /**
     * Holds the internal class name as a constant; it is the same string used in the schema
     * lookups and returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DashboardStackWidget";
    }

    /**
     * Creates one managed DashboardStackWidget from a JSON object and fills it key by key. Keys
     * missing from the JSON keep the model's default, an explicit JSON null clears the field, and
     * nested objects are imported by the target class's proxy. For
     * {"primaryText":"A","promo":null} the excluded list is [promo], primaryText becomes A, the
     * promo link is cleared, and secondaryText keeps whatever default the model set. Must be
     * called inside a write transaction, since rows are created.
     */
    @SuppressWarnings("cast")
    public static DashboardStackWidget createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity five matches the five link keys that can be added below; only links are listed,
        // because string defaults are harmless to write and then overwrite.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("statusLabel")) {
            excludeFields.add("statusLabel");
        }
        if (json.has("callToAction")) {
            excludeFields.add("callToAction");
        }
        if (json.has("body")) {
            excludeFields.add("body");
        }
        if (json.has("caption")) {
            excludeFields.add("caption");
        }
        if (json.has("promo")) {
            excludeFields.add("promo");
        }
        // The true argument makes the model's field initializers run as defaults for the new row,
        // except for link fields in excludeFields, whose values come from the JSON below.
        DashboardStackWidget obj = realm.createObjectInternal(DashboardStackWidget.class, true, excludeFields);

        final br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface objProxy = (br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) obj;
        if (json.has("primaryText")) {
            if (json.isNull("primaryText")) {
                objProxy.realmSet$primaryText(null);
            } else {
                // getString is only reached for non-null values; for a key whose value is a JSON
                // object or array the org.json call decides whether to coerce or throw.
                objProxy.realmSet$primaryText((String) json.getString("primaryText"));
            }
        }
        if (json.has("secondaryText")) {
            if (json.isNull("secondaryText")) {
                objProxy.realmSet$secondaryText(null);
            } else {
                objProxy.realmSet$secondaryText((String) json.getString("secondaryText"));
            }
        }
        if (json.has("auxiliaryText")) {
            if (json.isNull("auxiliaryText")) {
                objProxy.realmSet$auxiliaryText(null);
            } else {
                objProxy.realmSet$auxiliaryText((String) json.getString("auxiliaryText"));
            }
        }
        if (json.has("statusLabel")) {
            if (json.isNull("statusLabel")) {
                objProxy.realmSet$statusLabel(null);
            } else {
                // The nested object goes through the StatusLabel proxy's own JSON import with the
                // same update flag, and the managed result is then linked. This method uses update
                // only for these nested calls; its own string columns are written the same way
                // either way.
                StatusLabel statusLabelObj = br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("statusLabel"), update);
                objProxy.realmSet$statusLabel(statusLabelObj);
            }
        }
        if (json.has("callToAction")) {
            if (json.isNull("callToAction")) {
                objProxy.realmSet$callToAction(null);
            } else {
                CallToAction callToActionObj = br_com_dormerix_zonaazul_model_CallToActionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("callToAction"), update);
                objProxy.realmSet$callToAction(callToActionObj);
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                objProxy.realmSet$body(null);
            } else {
                // body, caption and promo each make a separate import call, so whether identical
                // JSON under two keys ends up as one row or two is decided by the
                // DashboardStackWidgetPromo proxy, not here.
                DashboardStackWidgetPromo bodyObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("body"), update);
                objProxy.realmSet$body(bodyObj);
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                objProxy.realmSet$caption(null);
            } else {
                DashboardStackWidgetPromo captionObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("caption"), update);
                objProxy.realmSet$caption(captionObj);
            }
        }
        if (json.has("promo")) {
            if (json.isNull("promo")) {
                objProxy.realmSet$promo(null);
            } else {
                DashboardStackWidgetPromo promoObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("promo"), update);
                objProxy.realmSet$promo(promoObj);
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this fills a plain unmanaged DashboardStackWidget while reading
     * and copies it into the realm at the end, so no default-value or exclusion handling is
     * needed. The reader must be positioned at the start of an object; nested objects are read
     * from the same reader by the target proxies, which leave it just after their object.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DashboardStackWidget createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DashboardStackWidget obj = new DashboardStackWidget();
        final br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface objProxy = (br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryText")) {
                // A JSON null must still be consumed with skipValue, or the following nextName
                // call would meet the null token and fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryText(null);
                }
            } else if (name.equals("secondaryText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$secondaryText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$secondaryText(null);
                }
            } else if (name.equals("auxiliaryText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auxiliaryText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auxiliaryText(null);
                }
            } else if (name.equals("statusLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$statusLabel(null);
                } else {
                    // Hands the same reader to the StatusLabel proxy, which consumes the whole
                    // nested object; whatever it returns is stored on the unmanaged object and
                    // then handled again by copyToRealm at the end.
                    StatusLabel statusLabelObj = br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$statusLabel(statusLabelObj);
                }
            } else if (name.equals("callToAction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$callToAction(null);
                } else {
                    CallToAction callToActionObj = br_com_dormerix_zonaazul_model_CallToActionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$callToAction(callToActionObj);
                }
            } else if (name.equals("body")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$body(null);
                } else {
                    DashboardStackWidgetPromo bodyObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$body(bodyObj);
                }
            } else if (name.equals("caption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$caption(null);
                } else {
                    DashboardStackWidgetPromo captionObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$caption(captionObj);
                }
            } else if (name.equals("promo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$promo(null);
                } else {
                    DashboardStackWidgetPromo promoObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$promo(promoObj);
                }
            } else {
                // Unknown names have their value skipped, so extra fields in the input do not stop
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This object's row is created only here, after endObject has read the whole JSON object;
        // an IOException earlier leaves this object unwritten.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument itself when it is a live managed object of a realm with the same path,
     * returns the earlier copy when the cache has one, and otherwise makes a new copy. Frozen
     * objects skip the first check and are copied or taken from the cache. The model has no
     * primary key, so update matters only to nested children.
     */
    public static DashboardStackWidget copyOrUpdate(Realm realm, DashboardStackWidgetColumnInfo columnInfo, DashboardStackWidget object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm transObjectRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is reported and rejected with
                // an exception. No copy is made.
                if (transObjectRealm.threadId != realm.threadId) {
                    ErrorReporter.report("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm file at the same path on the same thread already
                // lives here, so nothing is copied; one from a different file on this thread falls
                // through and is copied.
                if (transObjectRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for one whole top-level operation; a hit
        // means this object was already reached through another link.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (DashboardStackWidget) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DashboardStackWidget copy(Realm realm, DashboardStackWidgetColumnInfo columnInfo, DashboardStackWidget newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is also reachable without copyOrUpdate; a repeat of the
        // same source object yields its first copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DashboardStackWidget) cachedRealmObject;
        }

        br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface realmObjectSource = (br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) newObject;

        Table table = realm.getTable(DashboardStackWidget.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Only the three strings go through the builder; links need the new row to exist first, so
        // they are set afterwards through the new proxy's setters.
        builder.addString(columnInfo.primaryTextColKey, realmObjectSource.realmGet$primaryText());
        builder.addString(columnInfo.secondaryTextColKey, realmObjectSource.realmGet$secondaryText());
        builder.addString(columnInfo.auxiliaryTextColKey, realmObjectSource.realmGet$auxiliaryText());

        br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registering the copy before following any link stops endless recursion: if a child links
        // back to this source object, the child's copy finds this copy in the cache and links to
        // it instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Each link resolves to null, to a cached copy, or to a fresh copyOrUpdate by the child's
        // proxy. Construction has finished on realmObjectCopy, so its setters take the direct path
        // and need a managed child of this realm, which both other branches provide.
        StatusLabel statusLabelObj = realmObjectSource.realmGet$statusLabel();
        if (statusLabelObj == null) {
            realmObjectCopy.realmSet$statusLabel(null);
        } else {
            StatusLabel cachestatusLabel = (StatusLabel) cache.get(statusLabelObj);
            if (cachestatusLabel != null) {
                realmObjectCopy.realmSet$statusLabel(cachestatusLabel);
            } else {
                br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.StatusLabelColumnInfo columnInfoStatusLabel = (br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.StatusLabelColumnInfo) realm.getSchema().getColumnInfo(StatusLabel.class);
                realmObjectCopy.realmSet$statusLabel(br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.copyOrUpdate(realm, columnInfoStatusLabel, statusLabelObj, update, cache, flags));
            }
        }

        CallToAction callToActionObj = realmObjectSource.realmGet$callToAction();
        if (callToActionObj == null) {
            realmObjectCopy.realmSet$callToAction(null);
        } else {
            CallToAction cachecallToAction = (CallToAction) cache.get(callToActionObj);
            if (cachecallToAction != null) {
                realmObjectCopy.realmSet$callToAction(cachecallToAction);
            } else {
                br_com_dormerix_zonaazul_model_CallToActionRealmProxy.CallToActionColumnInfo columnInfoCallToAction = (br_com_dormerix_zonaazul_model_CallToActionRealmProxy.CallToActionColumnInfo) realm.getSchema().getColumnInfo(CallToAction.class);
                realmObjectCopy.realmSet$callToAction(br_com_dormerix_zonaazul_model_CallToActionRealmProxy.copyOrUpdate(realm, columnInfoCallToAction, callToActionObj, update, cache, flags));
            }
        }

        DashboardStackWidgetPromo bodyObj = realmObjectSource.realmGet$body();
        if (bodyObj == null) {
            realmObjectCopy.realmSet$body(null);
        } else {
            DashboardStackWidgetPromo cachebody = (DashboardStackWidgetPromo) cache.get(bodyObj);
            if (cachebody != null) {
                realmObjectCopy.realmSet$body(cachebody);
            } else {
                // The column info for DashboardStackWidgetPromo is looked up separately in each of
                // the three promo-typed branches. All share one cache, so a single promo object
                // used as both body and caption is copied once and linked twice.
                br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.DashboardStackWidgetPromoColumnInfo columnInfoDashboardStackWidgetPromo = (br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.DashboardStackWidgetPromoColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class);
                realmObjectCopy.realmSet$body(br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.copyOrUpdate(realm, columnInfoDashboardStackWidgetPromo, bodyObj, update, cache, flags));
            }
        }

        DashboardStackWidgetPromo captionObj = realmObjectSource.realmGet$caption();
        if (captionObj == null) {
            realmObjectCopy.realmSet$caption(null);
        } else {
            DashboardStackWidgetPromo cachecaption = (DashboardStackWidgetPromo) cache.get(captionObj);
            if (cachecaption != null) {
                realmObjectCopy.realmSet$caption(cachecaption);
            } else {
                br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.DashboardStackWidgetPromoColumnInfo columnInfoDashboardStackWidgetPromo = (br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.DashboardStackWidgetPromoColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class);
                realmObjectCopy.realmSet$caption(br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.copyOrUpdate(realm, columnInfoDashboardStackWidgetPromo, captionObj, update, cache, flags));
            }
        }

        DashboardStackWidgetPromo promoObj = realmObjectSource.realmGet$promo();
        if (promoObj == null) {
            realmObjectCopy.realmSet$promo(null);
        } else {
            DashboardStackWidgetPromo cachepromo = (DashboardStackWidgetPromo) cache.get(promoObj);
            if (cachepromo != null) {
                realmObjectCopy.realmSet$promo(cachepromo);
            } else {
                br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.DashboardStackWidgetPromoColumnInfo columnInfoDashboardStackWidgetPromo = (br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.DashboardStackWidgetPromoColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class);
                realmObjectCopy.realmSet$promo(br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.copyOrUpdate(realm, columnInfoDashboardStackWidgetPromo, promoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged object through native table calls without creating proxies and returns
     * the new row's object key. A live object already managed by a realm at this path is not
     * written again; its existing key is returned, and it is not added to the cache. Requires an
     * open write transaction.
     */
    public static long insert(Realm realm, DashboardStackWidget object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DashboardStackWidget.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetColumnInfo columnInfo = (DashboardStackWidgetColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidget.class);
        // The row is created and cached before any link is followed, so a child that links back
        // here resolves to this key instead of inserting a second row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$primaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$primaryText();
        // A null string is not written at all, leaving the cell as createRow left it; the final
        // false marks the write as a normal value, not a default.
        if (realmGet$primaryText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryTextColKey, objKey, realmGet$primaryText, false);
        }
        String realmGet$secondaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$secondaryText();
        if (realmGet$secondaryText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondaryTextColKey, objKey, realmGet$secondaryText, false);
        }
        String realmGet$auxiliaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$auxiliaryText();
        if (realmGet$auxiliaryText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auxiliaryTextColKey, objKey, realmGet$auxiliaryText, false);
        }

        StatusLabel statusLabelObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$statusLabel();
        if (statusLabelObj != null) {
            // A child already inserted earlier in this operation, through this link or any other,
            // is linked by its cached key; otherwise the child's proxy inserts it and records it
            // in the same cache.
            Long cachestatusLabel = cache.get(statusLabelObj);
            if (cachestatusLabel == null) {
                cachestatusLabel = br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.insert(realm, statusLabelObj, cache);
            }
            // A null link takes no branch at all, so the new row keeps an empty link;
            // insertOrUpdate instead clears it explicitly.
            Table.nativeSetLink(tableNativePtr, columnInfo.statusLabelColKey, objKey, cachestatusLabel, false);
        }

        CallToAction callToActionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$callToAction();
        if (callToActionObj != null) {
            Long cachecallToAction = cache.get(callToActionObj);
            if (cachecallToAction == null) {
                cachecallToAction = br_com_dormerix_zonaazul_model_CallToActionRealmProxy.insert(realm, callToActionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.callToActionColKey, objKey, cachecallToAction, false);
        }

        DashboardStackWidgetPromo bodyObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insert(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
        }

        DashboardStackWidgetPromo captionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$caption();
        if (captionObj != null) {
            Long cachecaption = cache.get(captionObj);
            if (cachecaption == null) {
                cachecaption = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insert(realm, captionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.captionColKey, objKey, cachecaption, false);
        }

        DashboardStackWidgetPromo promoObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$promo();
        if (promoObj != null) {
            Long cachepromo = cache.get(promoObj);
            if (cachepromo == null) {
                cachepromo = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insert(realm, promoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promoColKey, objKey, cachepromo, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. Table, native pointer and column info are fetched once for the whole
     * batch. Elements already in the cache are skipped, so the same object appearing twice
     * produces one row, and live managed objects of this realm are recorded with their existing
     * key instead of being written. Each element is cast to DashboardStackWidget, so any other
     * model type in the iterator throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardStackWidget.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetColumnInfo columnInfo = (DashboardStackWidgetColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidget.class);
        DashboardStackWidget object = null;
        while (objects.hasNext()) {
            object = (DashboardStackWidget) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each element is written exactly as in the single-object insert, including
            // caching the key before following links.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$primaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$primaryText();
            if (realmGet$primaryText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.primaryTextColKey, objKey, realmGet$primaryText, false);
            }
            String realmGet$secondaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$secondaryText();
            if (realmGet$secondaryText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondaryTextColKey, objKey, realmGet$secondaryText, false);
            }
            String realmGet$auxiliaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$auxiliaryText();
            if (realmGet$auxiliaryText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auxiliaryTextColKey, objKey, realmGet$auxiliaryText, false);
            }

            StatusLabel statusLabelObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$statusLabel();
            if (statusLabelObj != null) {
                Long cachestatusLabel = cache.get(statusLabelObj);
                if (cachestatusLabel == null) {
                    cachestatusLabel = br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.insert(realm, statusLabelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statusLabelColKey, objKey, cachestatusLabel, false);
            }

            CallToAction callToActionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$callToAction();
            if (callToActionObj != null) {
                Long cachecallToAction = cache.get(callToActionObj);
                if (cachecallToAction == null) {
                    cachecallToAction = br_com_dormerix_zonaazul_model_CallToActionRealmProxy.insert(realm, callToActionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.callToActionColKey, objKey, cachecallToAction, false);
            }

            DashboardStackWidgetPromo bodyObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$body();
            if (bodyObj != null) {
                Long cachebody = cache.get(bodyObj);
                if (cachebody == null) {
                    cachebody = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insert(realm, bodyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
            }

            DashboardStackWidgetPromo captionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$caption();
            if (captionObj != null) {
                Long cachecaption = cache.get(captionObj);
                if (cachecaption == null) {
                    cachecaption = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insert(realm, captionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.captionColKey, objKey, cachecaption, false);
            }

            DashboardStackWidgetPromo promoObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$promo();
            if (promoObj != null) {
                Long cachepromo = cache.get(promoObj);
                if (cachepromo == null) {
                    cachepromo = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insert(realm, promoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.promoColKey, objKey, cachepromo, false);
            }
        }
    }

    /**
     * Same flow as insert, but every column is written: null strings become explicit nulls, null
     * links are cleared, and children go through their proxies' insertOrUpdate. With no primary
     * key there is no lookup of an existing row, so each object that reaches createRow gets a new
     * row. The key is returned either way.
     */
    public static long insertOrUpdate(Realm realm, DashboardStackWidget object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DashboardStackWidget.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetColumnInfo columnInfo = (DashboardStackWidgetColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidget.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$primaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$primaryText();
        if (realmGet$primaryText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primaryTextColKey, objKey, realmGet$primaryText, false);
        } else {
            // The null case is written out instead of skipped, so the cell ends null regardless of
            // what createRow put there.
            Table.nativeSetNull(tableNativePtr, columnInfo.primaryTextColKey, objKey, false);
        }
        String realmGet$secondaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$secondaryText();
        if (realmGet$secondaryText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secondaryTextColKey, objKey, realmGet$secondaryText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secondaryTextColKey, objKey, false);
        }
        String realmGet$auxiliaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$auxiliaryText();
        if (realmGet$auxiliaryText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auxiliaryTextColKey, objKey, realmGet$auxiliaryText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auxiliaryTextColKey, objKey, false);
        }

        StatusLabel statusLabelObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$statusLabel();
        if (statusLabelObj != null) {
            Long cachestatusLabel = cache.get(statusLabelObj);
            if (cachestatusLabel == null) {
                cachestatusLabel = br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.insertOrUpdate(realm, statusLabelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.statusLabelColKey, objKey, cachestatusLabel, false);
        } else {
            // An absent child clears the link rather than leaving it untouched, which is the other
            // difference from insert.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.statusLabelColKey, objKey);
        }

        CallToAction callToActionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$callToAction();
        if (callToActionObj != null) {
            Long cachecallToAction = cache.get(callToActionObj);
            if (cachecallToAction == null) {
                cachecallToAction = br_com_dormerix_zonaazul_model_CallToActionRealmProxy.insertOrUpdate(realm, callToActionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.callToActionColKey, objKey, cachecallToAction, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.callToActionColKey, objKey);
        }

        DashboardStackWidgetPromo bodyObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insertOrUpdate(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bodyColKey, objKey);
        }

        DashboardStackWidgetPromo captionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$caption();
        if (captionObj != null) {
            Long cachecaption = cache.get(captionObj);
            if (cachecaption == null) {
                cachecaption = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insertOrUpdate(realm, captionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.captionColKey, objKey, cachecaption, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.captionColKey, objKey);
        }

        DashboardStackWidgetPromo promoObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$promo();
        if (promoObj != null) {
            Long cachepromo = cache.get(promoObj);
            if (cachepromo == null) {
                cachepromo = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insertOrUpdate(realm, promoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.promoColKey, objKey, cachepromo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.promoColKey, objKey);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same batch rules as the bulk insert: one schema lookup,
     * skipping of cached elements, existing keys for live managed objects of this realm, and
     * explicit nulls for empty strings and links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardStackWidget.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetColumnInfo columnInfo = (DashboardStackWidgetColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidget.class);
        DashboardStackWidget object = null;
        while (objects.hasNext()) {
            object = (DashboardStackWidget) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every element that gets this far receives a new row; children are resolved through
            // the shared cache first and otherwise inserted by their proxies.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$primaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$primaryText();
            if (realmGet$primaryText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.primaryTextColKey, objKey, realmGet$primaryText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.primaryTextColKey, objKey, false);
            }
            String realmGet$secondaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$secondaryText();
            if (realmGet$secondaryText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secondaryTextColKey, objKey, realmGet$secondaryText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.secondaryTextColKey, objKey, false);
            }
            String realmGet$auxiliaryText = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$auxiliaryText();
            if (realmGet$auxiliaryText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auxiliaryTextColKey, objKey, realmGet$auxiliaryText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.auxiliaryTextColKey, objKey, false);
            }

            StatusLabel statusLabelObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$statusLabel();
            if (statusLabelObj != null) {
                Long cachestatusLabel = cache.get(statusLabelObj);
                if (cachestatusLabel == null) {
                    cachestatusLabel = br_com_dormerix_zonaazul_model_StatusLabelRealmProxy.insertOrUpdate(realm, statusLabelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.statusLabelColKey, objKey, cachestatusLabel, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.statusLabelColKey, objKey);
            }

            CallToAction callToActionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$callToAction();
            if (callToActionObj != null) {
                Long cachecallToAction = cache.get(callToActionObj);
                if (cachecallToAction == null) {
                    cachecallToAction = br_com_dormerix_zonaazul_model_CallToActionRealmProxy.insertOrUpdate(realm, callToActionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.callToActionColKey, objKey, cachecallToAction, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.callToActionColKey, objKey);
            }

            DashboardStackWidgetPromo bodyObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$body();
            if (bodyObj != null) {
                Long cachebody = cache.get(bodyObj);
                if (cachebody == null) {
                    cachebody = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insertOrUpdate(realm, bodyObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.bodyColKey, objKey, cachebody, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.bodyColKey, objKey);
            }

            DashboardStackWidgetPromo captionObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$caption();
            if (captionObj != null) {
                Long cachecaption = cache.get(captionObj);
                if (cachecaption == null) {
                    cachecaption = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insertOrUpdate(realm, captionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.captionColKey, objKey, cachecaption, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.captionColKey, objKey);
            }

            DashboardStackWidgetPromo promoObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface) object).realmGet$promo();
            if (promoObj != null) {
                Long cachepromo = cache.get(promoObj);
                if (cachepromo == null) {
                    cachepromo = br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy.insertOrUpdate(realm, promoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.promoColKey, objKey, cachepromo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.promoColKey, objKey);
            }
        }
    }

    /**
     * Order matters: the thread's object context is filled before the constructor so
     * realm$injectObjectContext reads this realm, row and column info, and it is cleared right
     * after so a later construction on this thread cannot pick up this row. acceptDefaultValue is
     * false, so the model's field initializers cannot overwrite values already stored in the row.
     */
    public static br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DashboardStackWidget.class), false, Collections.<String> emptyList());
        br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy obj = new br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class, point at the same object key in
        // the same table of the same realm path, are both frozen or both live, and their realms
        // are at the same version; field values are never compared. A live and a frozen proxy of
        // one row are therefore not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy aDashboardStackWidget = (br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy)o;
        // Despite the names, otherRealm is this proxy's realm and thisRealm belongs to the
        // argument; every check compares both sides, so the result does not depend on which is
        // which.
        BaseRealm otherRealm = proxyState.getRealm$realm();
        BaseRealm thisRealm = aDashboardStackWidget.proxyState.getRealm$realm();
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        // A realm that has advanced to a newer version makes its proxies unequal to proxies of the
        // same row read at an older version.
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }
        // The strings from c_2.a for the two proxy states are compared null-safely in the same way
        // as the paths.
        String tableName1 = c_2.a(proxyState);
        String tableName2 = c_2.a(aDashboardStackWidget.proxyState);

        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;
        long objKey1 = proxyState.getRow$realm().getObjectKey();
        long objKey2 = aDashboardStackWidget.proxyState.getRow$realm().getObjectKey();
        if (objKey1 != objKey2) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only path, the c_2.a string and object key, all of which equals also compares, so
        // two proxies that equals accepts get the same hash; version and frozen state are left
        // out.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long objKey = proxyState.getRow$realm().getObjectKey();

        // With a null path, a null c_2.a string and object key 5: 31*17 is 527, 31*527 is 16337,
        // 31*16337 is 506447, plus 5 gives 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its high half into its low half; for key
        // 4294967298 the shift gives 1, the xor gives 4294967299, and the int cast keeps 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of throwing from the getters below, which
        // would otherwise fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DashboardStackWidget = proxy[");
        stringBuilder.append("{primaryText:");
        // Each getter is called twice, once for the null test and once for the value; a null field
        // prints the text null.
        stringBuilder.append(realmGet$primaryText() != null ? realmGet$primaryText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secondaryText:");
        stringBuilder.append(realmGet$secondaryText() != null ? realmGet$secondaryText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auxiliaryText:");
        stringBuilder.append(realmGet$auxiliaryText() != null ? realmGet$auxiliaryText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusLabel:");
        // Linked objects print only their class name, not their contents, so printing never
        // follows the link graph and a cycle of links cannot loop.
        stringBuilder.append(realmGet$statusLabel() != null ? "StatusLabel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callToAction:");
        stringBuilder.append(realmGet$callToAction() != null ? "CallToAction" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? "DashboardStackWidgetPromo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? "DashboardStackWidgetPromo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promo:");
        stringBuilder.append(realmGet$promo() != null ? "DashboardStackWidgetPromo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
