/*
 * Binds the Dashboard model to a Realm table of 28 nullable columns: twenty strings, one float
 * (aspectRatio), one integer (borderWidth) and six single links, to ThemeColor twice,
 * ProfileDataRequirement, InterfaceStyleImage, DashboardStack and DashboardStackWidget.
 * DashboardColumnInfo resolves each property name to a column key for the open schema, and every
 * realmGet$/realmSet$ accessor reads or writes the bound row through proxyState using those keys.
 * Static entry points bring data in from a JSONObject, a JsonReader, an unmanaged object graph
 * (copyOrUpdate/copy) or bulk insert/insertOrUpdate; each recurses into the linked classes and
 * shares an identity cache, so an object reached twice maps to one row. createDetachedCopy goes
 * the other way and builds unmanaged copies down to a depth limit. A proxy works only after
 * newProxyInstance has filled the thread-local object context, because realm$injectObjectContext
 * takes its realm, row and column keys from there.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.DashboardStack;
import br.com.dormerix.zonaazul.model.DashboardStackWidget;
import br.com.dormerix.zonaazul.model.InterfaceStyleImage;
import br.com.dormerix.zonaazul.model.ProfileDataRequirement;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import errors.ErrorReporter;

/**
 * Overrides every Dashboard accessor so that, once bound to a row, reads and writes go to the
 * database columns named in DashboardColumnInfo and not to fields inherited from Dashboard. The
 * static members serve the realm for schema checks, imports and copies. The instance members serve
 * one managed object.
 */
public class br_com_dormerix_zonaazul_model_DashboardRealmProxy extends Dashboard
        implements RealmObjectProxy, br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance,
     * so every caller compares against the same 28-property description. Adding or removing a
     * property means changing createExpectedObjectSchemaInfo, DashboardColumnInfo and the
     * accessors together, or the three drift apart.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this object's table. Only realm$injectObjectContext assigns it, and every
     * accessor dereferences it, so no getter or setter may run before injection.
     */
    private DashboardColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, the default-value flag and the
     * excluded-field list for this one object. It stays null until realm$injectObjectContext runs,
     * and that null test is what keeps injection from happening twice.
     */
    private ProxyState<Dashboard> proxyState;

    /**
     * Maps each Dashboard property to the key of its column in one schema, so accessors and import
     * paths address columns by a stored long and do no name lookup on each access. A key has
     * meaning only for the schema it was resolved from.
     */
    public static final class DashboardColumnInfo extends ColumnInfo {
        long idColKey;
        long titleColKey;
        long subtitleColKey;
        long badgeTextColKey;
        long badgeStyleColKey;
        long imageUrlColKey;
        long imageRenderingModeColKey;
        long statusColKey;
        long statusTextColKey;
        long statusColorColKey;
        long backgroundColorColKey;
        long themeColKey;
        long styleColKey;
        long typeColKey;
        long urlColKey;
        long profileDataRequirementColKey;
        long contentLayoutColKey;
        long interfaceStyleImageColKey;
        long aspectRatioColKey;
        long aspectRatioKeyColKey;
        long imageKeyColKey;
        long imageScaleTypeColKey;
        long contentKeyColKey;
        long inboxIdColKey;
        long stackColKey;
        long widgetColKey;
        long borderWidthColKey;
        long borderColorColKey;

        /**
         * Resolves all 28 keys from the "Dashboard" object schema. The capacity handed to super
         * equals the number of addColumnDetails calls below, so adding a property means raising it
         * as well. Each call passes the same string for both names, so every column carries
         * exactly the property's field name.
         */
        public DashboardColumnInfo(OsSchemaInfo schemaInfo) {
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Dashboard");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleColKey = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.badgeTextColKey = addColumnDetails("badgeText", "badgeText", objectSchemaInfo);
            this.badgeStyleColKey = addColumnDetails("badgeStyle", "badgeStyle", objectSchemaInfo);
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.imageRenderingModeColKey = addColumnDetails("imageRenderingMode", "imageRenderingMode", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.statusTextColKey = addColumnDetails("statusText", "statusText", objectSchemaInfo);
            this.statusColorColKey = addColumnDetails("statusColor", "statusColor", objectSchemaInfo);
            this.backgroundColorColKey = addColumnDetails("backgroundColor", "backgroundColor", objectSchemaInfo);
            this.themeColKey = addColumnDetails("theme", "theme", objectSchemaInfo);
            this.styleColKey = addColumnDetails("style", "style", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.profileDataRequirementColKey = addColumnDetails("profileDataRequirement", "profileDataRequirement", objectSchemaInfo);
            this.contentLayoutColKey = addColumnDetails("contentLayout", "contentLayout", objectSchemaInfo);
            this.interfaceStyleImageColKey = addColumnDetails("interfaceStyleImage", "interfaceStyleImage", objectSchemaInfo);
            this.aspectRatioColKey = addColumnDetails("aspectRatio", "aspectRatio", objectSchemaInfo);
            this.aspectRatioKeyColKey = addColumnDetails("aspectRatioKey", "aspectRatioKey", objectSchemaInfo);
            this.imageKeyColKey = addColumnDetails("imageKey", "imageKey", objectSchemaInfo);
            this.imageScaleTypeColKey = addColumnDetails("imageScaleType", "imageScaleType", objectSchemaInfo);
            this.contentKeyColKey = addColumnDetails("contentKey", "contentKey", objectSchemaInfo);
            this.inboxIdColKey = addColumnDetails("inboxId", "inboxId", objectSchemaInfo);
            this.stackColKey = addColumnDetails("stack", "stack", objectSchemaInfo);
            this.widgetColKey = addColumnDetails("widget", "widget", objectSchemaInfo);
            this.borderWidthColKey = addColumnDetails("borderWidth", "borderWidth", objectSchemaInfo);
            this.borderColorColKey = addColumnDetails("borderColor", "borderColor", objectSchemaInfo);
        }

        /**
         * Duplicates another key set with the requested mutability. super records the mutability,
         * then copy moves all 28 keys across. src must really be a DashboardColumnInfo, or the
         * cast inside copy throws ClassCastException.
         */
        public DashboardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new, separate key set, so later changes to the keys of one instance do not
         * show in the other.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DashboardColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            DashboardColumnInfo src = (DashboardColumnInfo) rawSrc;
            DashboardColumnInfo dst = (DashboardColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.titleColKey = src.titleColKey;
            dst.subtitleColKey = src.subtitleColKey;
            dst.badgeTextColKey = src.badgeTextColKey;
            dst.badgeStyleColKey = src.badgeStyleColKey;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.imageRenderingModeColKey = src.imageRenderingModeColKey;
            dst.statusColKey = src.statusColKey;
            dst.statusTextColKey = src.statusTextColKey;
            dst.statusColorColKey = src.statusColorColKey;
            dst.backgroundColorColKey = src.backgroundColorColKey;
            dst.themeColKey = src.themeColKey;
            dst.styleColKey = src.styleColKey;
            dst.typeColKey = src.typeColKey;
            dst.urlColKey = src.urlColKey;
            dst.profileDataRequirementColKey = src.profileDataRequirementColKey;
            dst.contentLayoutColKey = src.contentLayoutColKey;
            dst.interfaceStyleImageColKey = src.interfaceStyleImageColKey;
            dst.aspectRatioColKey = src.aspectRatioColKey;
            dst.aspectRatioKeyColKey = src.aspectRatioKeyColKey;
            dst.imageKeyColKey = src.imageKeyColKey;
            dst.imageScaleTypeColKey = src.imageScaleTypeColKey;
            dst.contentKeyColKey = src.contentKeyColKey;
            dst.inboxIdColKey = src.inboxIdColKey;
            dst.stackColKey = src.stackColKey;
            dst.widgetColKey = src.widgetColKey;
            dst.borderWidthColKey = src.borderWidthColKey;
            dst.borderColorColKey = src.borderColorColKey;
        }
    }

    /**
     * The internal table name that getSimpleClassName reports. It must stay equal to the name
     * passed to getObjectSchemaInfo and to the schema builder, or the key lookup and the schema
     * check would refer to different classes.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Dashboard";
    }

    /**
     * Calls through proxyState at once, so proxyState must already be in place when this body
     * runs. newProxyInstance prepares the thread-local context from which
     * realm$injectObjectContext fills it. Marking construction finished moves every setter off the
     * default-value path and onto the normal write path, with validity checks.
     */
    public br_com_dormerix_zonaazul_model_DashboardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this object to the realm, row, column keys and flags held in the thread-local object
     * context. The early return stops a second call from replacing a proxyState that is already
     * bound, so rebinding an existing proxy to another row is not possible through this method.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is thread-local, so this reads exactly what newProxyInstance set on the same
        // thread. A context prepared on another thread is never seen here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info. newProxyInstance ensures
        // this by asking the schema for Dashboard's column info.
        columnInfo = (DashboardColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Dashboard>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether writes made while the object is still under construction reach the row.
        // newProxyInstance passes false, so construction-time values cannot overwrite data already
        // stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names the link properties whose construction-time writes are skipped.
        // createOrUpdateUsingJsonObject fills it with the links the incoming JSON will set itself.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validity is checked before every read, so a closed realm or a call from the wrong thread
     * fails here and no row is read. A null column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Has two write paths. While the object is under construction, the value goes to the Table by
     * object key with the trailing flag true, marking it as a default value, and only when
     * acceptDefaultValue allows it. After construction it goes through the Row, after a validity
     * check. Null clears the column, which the schema allows because id is not a required
     * property.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as for proxies made by newProxyInstance,
            // construction-time writes are dropped so the row keeps the id it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The construction path does not call checkIfValid. It writes through the table by
                // object key, and the trailing true marks the null as a default value.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idColKey, row.getObjectKey(), value, true);
            return;
        }
        // From here on, a closed realm or a call from the wrong thread throws before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null is stored as a real null, so null and the empty string stay two different
            // values in the column.
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idColKey, value);
    }

    /**
     * Reads the same way as id: a validity check, then the string column, or null when empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Follows the same two paths as the id setter. Nothing here trims the string or checks its
     * length; the value is stored as given.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleColKey);
    }

    /**
     * A null value clears the column on either path. Any other string, including an empty one, is
     * stored unchanged.
     */
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$badgeText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.badgeTextColKey);
    }

    /**
     * When acceptDefaultValue is false, the construction-time write is dropped completely, so a
     * proxy bound by newProxyInstance keeps its stored badgeText whatever value construction tries
     * to set.
     */
    public void realmSet$badgeText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.badgeTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.badgeTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.badgeTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.badgeTextColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$badgeStyle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.badgeStyleColKey);
    }

    /**
     * Kept as free text. Nothing in this class checks the value against a set of allowed styles,
     * so any string is stored.
     */
    public void realmSet$badgeStyle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.badgeStyleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.badgeStyleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.badgeStyleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.badgeStyleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    /**
     * Stored as a plain string. Neither write path parses or validates the URL, and null clears
     * the column.
     */
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$imageRenderingMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageRenderingModeColKey);
    }

    /**
     * The value means nothing to this class. It uses the same two-path string write as the other
     * text properties.
     */
    public void realmSet$imageRenderingMode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageRenderingModeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageRenderingModeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageRenderingModeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageRenderingModeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Clears the column with setNull on the table during construction and on the row afterwards.
     * Both end with the column null; they differ only in the default-value flag and the validity
     * check.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$statusText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusTextColKey);
    }

    /**
     * Same pattern as the other strings: this runs after construction only when a realm is open
     * and valid, and writes go to the single statusText column of the bound row.
     */
    public void realmSet$statusText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusTextColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusTextColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$statusColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusColorColKey);
    }

    /**
     * statusColor is a plain string column, while backgroundColor and borderColor are links to
     * ThemeColor rows. Turning one kind into the other would change the table schema and the key
     * set.
     */
    public void realmSet$statusColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColorColKey, value);
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the realm for the ThemeColor row
     * whose key the link holds, passing no excluded fields, so the result is a managed object
     * bound to that row and not a snapshot of its values.
     */
    @SuppressWarnings("cast")
    public ThemeColor realmGet$backgroundColor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.backgroundColorColKey)) {
            return null;
        }
        return (ThemeColor) proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.backgroundColorColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links need steps that scalar setters do not. During construction, an excluded link is
     * skipped, and an unmanaged ThemeColor is first copied into the realm so there is a row to
     * point at. After construction no copy is made, so the value must already be a managed
     * ThemeColor of this realm for checkValidObject to accept it.
     */
    public void realmSet$backgroundColor(ThemeColor value) {
        // The cast assumes the proxy belongs to a Realm, because copyToRealm below needs that
        // type.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import puts backgroundColor here when its input carries that key, so the
            // default link is not written and then replaced at once.
            if (proxyState.getExcludeFields$realm().contains("backgroundColor")) {
                return;
            }
            // During construction, a ThemeColor object that is not yet managed becomes a new row
            // of its own in the ThemeColor table before being linked.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // nullifyLink clears only this link. The ThemeColor row it pointed at stays in its
                // table.
                row.nullifyLink(columnInfo.backgroundColorColKey);
                return;
            }
            // Rejects a value bound to another realm, or to a row that no longer exists, before
            // its key is written into the link.
            proxyState.checkValidObject(value);
            // The link stores the target's object key, read from the target's own proxyState. The
            // trailing true marks it as a default value.
            row.getTable().setLink(columnInfo.backgroundColorColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Outside construction the realm is checked first, so a link is never written through a
        // closed realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.backgroundColorColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The Row form of setLink writes a normal value and does not mark it as a default.
        proxyState.getRow$realm().setLink(columnInfo.backgroundColorColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * theme is a string here, while the two colour links point at ThemeColor rows. The column
     * stores whatever text it is given.
     */
    @SuppressWarnings("cast")
    public String realmGet$theme() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.themeColKey);
    }

    /**
     * Same two-path string write: a default value is accepted during construction only when the
     * context allowed it, and a normal write happens after a validity check.
     */
    public void realmSet$theme(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.themeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.themeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.themeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.themeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$style() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.styleColKey);
    }

    /**
     * Stores any string or null. No check ties it to theme, type or any link.
     */
    public void realmSet$style(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.styleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.styleColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.styleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.styleColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * A free-text type value. Null and the empty string stay distinct in the column.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * Stored unchanged. No URL parsing happens on either path.
     */
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
    }

    /**
     * Uses the same lookup as the other links: an empty link gives null, otherwise a managed
     * ProfileDataRequirement bound to the linked row.
     */
    @SuppressWarnings("cast")
    public ProfileDataRequirement realmGet$profileDataRequirement() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.profileDataRequirementColKey)) {
            return null;
        }
        return (ProfileDataRequirement) proxyState.getRealm$realm().get(ProfileDataRequirement.class, proxyState.getRow$realm().getLink(columnInfo.profileDataRequirementColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors the backgroundColor setter. An unmanaged value is copied into the realm only during
     * construction. A later write needs a ProfileDataRequirement that is already managed in this
     * realm.
     */
    public void realmSet$profileDataRequirement(ProfileDataRequirement value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import names this link in the exclude list when its input holds
            // profileDataRequirement.
            if (proxyState.getExcludeFields$realm().contains("profileDataRequirement")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.profileDataRequirementColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.profileDataRequirementColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.profileDataRequirementColKey);
            return;
        }
        // Outside construction no copy is made, so an unmanaged ProfileDataRequirement is refused
        // here and never linked.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.profileDataRequirementColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public String realmGet$contentLayout() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentLayoutColKey);
    }

    /**
     * Stored as given. Nothing here checks contentLayout against the other layout-related columns.
     */
    public void realmSet$contentLayout(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentLayoutColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentLayoutColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentLayoutColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentLayoutColKey, value);
    }

    /**
     * An empty link gives null. Otherwise the result is bound to the linked InterfaceStyleImage
     * row, so later changes to that row show through it.
     */
    @SuppressWarnings("cast")
    public InterfaceStyleImage realmGet$interfaceStyleImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.interfaceStyleImageColKey)) {
            return null;
        }
        return (InterfaceStyleImage) proxyState.getRealm$realm().get(InterfaceStyleImage.class, proxyState.getRow$realm().getLink(columnInfo.interfaceStyleImageColKey), false, Collections.<String>emptyList());
    }

    /**
     * Uses the same link write as the other five links. Construction may copy an unmanaged image
     * into the realm; later writes require a managed one from this realm.
     */
    public void realmSet$interfaceStyleImage(InterfaceStyleImage value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("interfaceStyleImage")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.interfaceStyleImageColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.interfaceStyleImageColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.interfaceStyleImageColKey);
            return;
        }
        // checkValidObject runs before the key is read from the value's proxyState, so an invalid
        // value fails before any link changes.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.interfaceStyleImageColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Checks isNull first because getFloat returns a primitive and cannot express a missing value.
     * A stored float is boxed, so callers must expect null as well as numbers.
     */
    @SuppressWarnings("cast")
    public Float realmGet$aspectRatio() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.aspectRatioColKey)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.aspectRatioColKey);
    }

    /**
     * A non-null Float is unboxed into setFloat. Null clears the column and does not store 0.
     */
    public void realmSet$aspectRatio(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aspectRatioColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.aspectRatioColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aspectRatioColKey);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.aspectRatioColKey, value);
    }

    /**
     * A string key kept next to the numeric aspectRatio. The two columns are written
     * independently, so nothing in this class keeps them consistent.
     */
    @SuppressWarnings("cast")
    public String realmGet$aspectRatioKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aspectRatioKeyColKey);
    }

    /**
     * Same two-path string write. Setting aspectRatioKey does not touch aspectRatio, and the
     * reverse is also true.
     */
    public void realmSet$aspectRatioKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aspectRatioKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aspectRatioKeyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aspectRatioKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aspectRatioKeyColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$imageKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageKeyColKey);
    }

    /**
     * Stored as given. Both paths clear the column when handed null.
     */
    public void realmSet$imageKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageKeyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageKeyColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$imageScaleType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageScaleTypeColKey);
    }

    /**
     * Free text. Nothing checks it against a set of scale types.
     */
    public void realmSet$imageScaleType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageScaleTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageScaleTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageScaleTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageScaleTypeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$contentKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentKeyColKey);
    }

    /**
     * Null clears the column. Any other string is written unchanged through the table during
     * construction or through the row afterwards.
     */
    public void realmSet$contentKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentKeyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentKeyColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$inboxId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.inboxIdColKey);
    }

    /**
     * A plain string column. Nothing here checks the value, and there is no index on the column.
     */
    public void realmSet$inboxId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inboxIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.inboxIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inboxIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.inboxIdColKey, value);
    }

    /**
     * An empty link gives null. Otherwise the result is a managed DashboardStack bound to the
     * linked row.
     */
    @SuppressWarnings("cast")
    public DashboardStack realmGet$stack() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.stackColKey)) {
            return null;
        }
        return (DashboardStack) proxyState.getRealm$realm().get(DashboardStack.class, proxyState.getRow$realm().getLink(columnInfo.stackColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link rules as the others: during construction, skipped when excluded and copied when
     * unmanaged; afterwards, the value must already be managed in this realm.
     */
    public void realmSet$stack(DashboardStack value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stack")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.stackColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.stackColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.stackColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.stackColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * An empty link gives null. Otherwise it looks up the linked DashboardStackWidget row by its
     * key.
     */
    @SuppressWarnings("cast")
    public DashboardStackWidget realmGet$widget() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.widgetColKey)) {
            return null;
        }
        return (DashboardStackWidget) proxyState.getRealm$realm().get(DashboardStackWidget.class, proxyState.getRow$realm().getLink(columnInfo.widgetColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same link rules as stack. The two links are independent, so nothing here checks that the
     * widget belongs to the linked stack.
     */
    public void realmSet$widget(DashboardStackWidget value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("widget")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.widgetColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.widgetColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.widgetColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.widgetColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * The column holds 64-bit integers, which the cast narrows to int. Writes through this class
     * store only int values, but a wider stored value would wrap: 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$borderWidth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.borderWidthColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.borderWidthColKey);
    }

    /**
     * intValue() is widened to long by setLong, so every int round-trips unchanged, including
     * negative ones. Null clears the column.
     */
    public void realmSet$borderWidth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.borderWidthColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.borderWidthColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.borderWidthColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.borderWidthColKey, value.intValue());
    }

    /**
     * Has the same target type as backgroundColor. Both links may point at the same ThemeColor
     * row.
     */
    @SuppressWarnings("cast")
    public ThemeColor realmGet$borderColor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.borderColorColKey)) {
            return null;
        }
        return (ThemeColor) proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.borderColorColKey), false, Collections.<String>emptyList());
    }

    /**
     * Clearing or changing borderColor leaves backgroundColor untouched even when both point at
     * one ThemeColor row, since each link is a separate column.
     */
    public void realmSet$borderColor(ThemeColor value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("borderColor")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.borderColorColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.borderColorColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.borderColorColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.borderColorColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table the realm must contain: 28 persisted properties and 0 computed ones,
     * with the third argument false so the class is not embedded. Every scalar passes false for
     * primary key, indexed and required, so all 22 scalars are nullable and unindexed, and the
     * table has no primary key. The six OBJECT links name their target class by its internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Dashboard", false, 28, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "badgeText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "badgeStyle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageRenderingMode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "statusText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "statusColor", RealmFieldType.STRING, false, false, false);
        // Single-object links take no required flag and can always be empty.
        builder.addPersistedLinkProperty("", "backgroundColor", RealmFieldType.OBJECT, "ThemeColor");
        builder.addPersistedProperty("", "theme", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "style", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "profileDataRequirement", RealmFieldType.OBJECT, "ProfileDataRequirement");
        builder.addPersistedProperty("", "contentLayout", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "interfaceStyleImage", RealmFieldType.OBJECT, "InterfaceStyleImage");
        builder.addPersistedProperty("", "aspectRatio", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "aspectRatioKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "imageScaleType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contentKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "inboxId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "stack", RealmFieldType.OBJECT, "DashboardStack");
        builder.addPersistedLinkProperty("", "widget", RealmFieldType.OBJECT, "DashboardStackWidget");
        // INTEGER is 64-bit in storage. The int range comes only from the Integer accessors.
        builder.addPersistedProperty("", "borderWidth", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("", "borderColor", RealmFieldType.OBJECT, "ThemeColor");
        return builder.build();
    }

    /**
     * Returns the schema built when the class loaded. No new description is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves keys afresh against the given schema, so the result belongs to that
     * schema only.
     */
    public static DashboardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashboardColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the schema lookup and the schema builder.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Creates a new Dashboard row from a JSONObject and sets each property whose key is present. A
     * key holding JSON null clears the property; an absent key leaves the value construction gave
     * it. Nested objects are imported by their own classes with the same update flag. update
     * changes nothing for the Dashboard itself, which always gets a new row because the table has
     * no primary key.
     */
    @SuppressWarnings("cast")
    public static Dashboard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Sized for the six link properties, the only ones that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("backgroundColor")) {
            excludeFields.add("backgroundColor");
        }
        if (json.has("profileDataRequirement")) {
            excludeFields.add("profileDataRequirement");
        }
        if (json.has("interfaceStyleImage")) {
            excludeFields.add("interfaceStyleImage");
        }
        if (json.has("stack")) {
            excludeFields.add("stack");
        }
        if (json.has("widget")) {
            excludeFields.add("widget");
        }
        if (json.has("borderColor")) {
            excludeFields.add("borderColor");
        }
        // true lets construction-time defaults reach the new row, while excludeFields stops the
        // links present in the JSON from getting a default object that would be replaced right
        // away.
        Dashboard obj = realm.createObjectInternal(Dashboard.class, true, excludeFields);
        // The cast works because the returned object is a proxy implementing the accessor
        // interface. The setters below therefore run on the post-construction path, with validity
        // checks.
        final br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface objProxy = (br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) obj;
        // A present but null key clears the column, so the JSON can remove a value that
        // construction supplied.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                objProxy.realmSet$subtitle(null);
            } else {
                objProxy.realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("badgeText")) {
            if (json.isNull("badgeText")) {
                objProxy.realmSet$badgeText(null);
            } else {
                objProxy.realmSet$badgeText((String) json.getString("badgeText"));
            }
        }
        if (json.has("badgeStyle")) {
            if (json.isNull("badgeStyle")) {
                objProxy.realmSet$badgeStyle(null);
            } else {
                objProxy.realmSet$badgeStyle((String) json.getString("badgeStyle"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                objProxy.realmSet$imageUrl(null);
            } else {
                objProxy.realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("imageRenderingMode")) {
            if (json.isNull("imageRenderingMode")) {
                objProxy.realmSet$imageRenderingMode(null);
            } else {
                objProxy.realmSet$imageRenderingMode((String) json.getString("imageRenderingMode"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("statusText")) {
            if (json.isNull("statusText")) {
                objProxy.realmSet$statusText(null);
            } else {
                objProxy.realmSet$statusText((String) json.getString("statusText"));
            }
        }
        if (json.has("statusColor")) {
            if (json.isNull("statusColor")) {
                objProxy.realmSet$statusColor(null);
            } else {
                objProxy.realmSet$statusColor((String) json.getString("statusColor"));
            }
        }
        if (json.has("backgroundColor")) {
            if (json.isNull("backgroundColor")) {
                objProxy.realmSet$backgroundColor(null);
            } else {
                // The nested object is imported through its own class. The managed result is then
                // linked through the normal setter path, since construction has finished.
                ThemeColor backgroundColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("backgroundColor"), update);
                objProxy.realmSet$backgroundColor(backgroundColorObj);
            }
        }
        if (json.has("theme")) {
            if (json.isNull("theme")) {
                objProxy.realmSet$theme(null);
            } else {
                objProxy.realmSet$theme((String) json.getString("theme"));
            }
        }
        if (json.has("style")) {
            if (json.isNull("style")) {
                objProxy.realmSet$style(null);
            } else {
                objProxy.realmSet$style((String) json.getString("style"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("profileDataRequirement")) {
            if (json.isNull("profileDataRequirement")) {
                objProxy.realmSet$profileDataRequirement(null);
            } else {
                // A nested ProfileDataRequirement is created or updated according to that class's
                // own rules, with the same update flag, before being linked.
                ProfileDataRequirement profileDataRequirementObj = br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("profileDataRequirement"), update);
                objProxy.realmSet$profileDataRequirement(profileDataRequirementObj);
            }
        }
        if (json.has("contentLayout")) {
            if (json.isNull("contentLayout")) {
                objProxy.realmSet$contentLayout(null);
            } else {
                objProxy.realmSet$contentLayout((String) json.getString("contentLayout"));
            }
        }
        if (json.has("interfaceStyleImage")) {
            if (json.isNull("interfaceStyleImage")) {
                objProxy.realmSet$interfaceStyleImage(null);
            } else {
                InterfaceStyleImage interfaceStyleImageObj = br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("interfaceStyleImage"), update);
                objProxy.realmSet$interfaceStyleImage(interfaceStyleImageObj);
            }
        }
        if (json.has("aspectRatio")) {
            if (json.isNull("aspectRatio")) {
                objProxy.realmSet$aspectRatio(null);
            } else {
                // getDouble is narrowed to float, so precision is lost: 0.1 is stored as
                // 0.100000001490116.
                objProxy.realmSet$aspectRatio((float) json.getDouble("aspectRatio"));
            }
        }
        if (json.has("aspectRatioKey")) {
            if (json.isNull("aspectRatioKey")) {
                objProxy.realmSet$aspectRatioKey(null);
            } else {
                objProxy.realmSet$aspectRatioKey((String) json.getString("aspectRatioKey"));
            }
        }
        if (json.has("imageKey")) {
            if (json.isNull("imageKey")) {
                objProxy.realmSet$imageKey(null);
            } else {
                objProxy.realmSet$imageKey((String) json.getString("imageKey"));
            }
        }
        if (json.has("imageScaleType")) {
            if (json.isNull("imageScaleType")) {
                objProxy.realmSet$imageScaleType(null);
            } else {
                objProxy.realmSet$imageScaleType((String) json.getString("imageScaleType"));
            }
        }
        if (json.has("contentKey")) {
            if (json.isNull("contentKey")) {
                objProxy.realmSet$contentKey(null);
            } else {
                objProxy.realmSet$contentKey((String) json.getString("contentKey"));
            }
        }
        if (json.has("inboxId")) {
            if (json.isNull("inboxId")) {
                objProxy.realmSet$inboxId(null);
            } else {
                objProxy.realmSet$inboxId((String) json.getString("inboxId"));
            }
        }
        if (json.has("stack")) {
            if (json.isNull("stack")) {
                objProxy.realmSet$stack(null);
            } else {
                // A nested stack object becomes its own row through its class's import and is
                // linked here. A JSON null instead clears the link.
                DashboardStack stackObj = br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("stack"), update);
                objProxy.realmSet$stack(stackObj);
            }
        }
        if (json.has("widget")) {
            if (json.isNull("widget")) {
                objProxy.realmSet$widget(null);
            } else {
                DashboardStackWidget widgetObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("widget"), update);
                objProxy.realmSet$widget(widgetObj);
            }
        }
        if (json.has("borderWidth")) {
            if (json.isNull("borderWidth")) {
                objProxy.realmSet$borderWidth(null);
            } else {
                // getInt truncates a fractional JSON number toward zero, so 2.9 is stored as 2.
                objProxy.realmSet$borderWidth((int) json.getInt("borderWidth"));
            }
        }
        if (json.has("borderColor")) {
            if (json.isNull("borderColor")) {
                objProxy.realmSet$borderColor(null);
            } else {
                // Even when its JSON matches backgroundColor's, borderColor gets its own import
                // call, so this path creates a separate ThemeColor object.
                ThemeColor borderColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("borderColor"), update);
                objProxy.realmSet$borderColor(borderColorObj);
            }
        }
        // The returned object is managed and bound to the new row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Dashboard, then copies it into the
     * realm in one step at the end. Nested link objects are read by their own classes from the
     * same reader, and each returns an object already in the realm, which the parent keeps until
     * the final copy.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Dashboard createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Built unmanaged, so values set below stay on this object, and keys the stream never
        // mentions keep the model's own defaults.
        final Dashboard obj = new Dashboard();
        // The cast works on an unmanaged Dashboard too, so the setters below store values on this
        // object and write nothing to the database yet.
        final br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface objProxy = (br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) obj;
        // The reader must be at the start of a JSON object. Keys may come in any order, and a
        // repeated key is applied again, so the last occurrence wins.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must still be consumed with skipValue, or the next nextName would
                // find the null token where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitle(null);
                }
            } else if (name.equals("badgeText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$badgeText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$badgeText(null);
                }
            } else if (name.equals("badgeStyle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$badgeStyle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$badgeStyle(null);
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageUrl(null);
                }
            } else if (name.equals("imageRenderingMode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageRenderingMode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageRenderingMode(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("statusText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$statusText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$statusText(null);
                }
            } else if (name.equals("statusColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$statusColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$statusColor(null);
                }
            } else if (name.equals("backgroundColor")) {
                // The check is reversed for links, but the effect matches: null clears the link,
                // and anything else is parsed as a nested object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$backgroundColor(null);
                } else {
                    // The nested call consumes the whole nested object from the shared reader. The
                    // reader then sits at the next key of this Dashboard.
                    ThemeColor backgroundColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$backgroundColor(backgroundColorObj);
                }
            } else if (name.equals("theme")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$theme((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$theme(null);
                }
            } else if (name.equals("style")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$style((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$style(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("profileDataRequirement")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profileDataRequirement(null);
                } else {
                    ProfileDataRequirement profileDataRequirementObj = br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$profileDataRequirement(profileDataRequirementObj);
                }
            } else if (name.equals("contentLayout")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentLayout((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentLayout(null);
                }
            } else if (name.equals("interfaceStyleImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$interfaceStyleImage(null);
                } else {
                    InterfaceStyleImage interfaceStyleImageObj = br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$interfaceStyleImage(interfaceStyleImageObj);
                }
            } else if (name.equals("aspectRatio")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble is narrowed to float, as on the JSONObject path.
                    objProxy.realmSet$aspectRatio((float) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$aspectRatio(null);
                }
            } else if (name.equals("aspectRatioKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$aspectRatioKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$aspectRatioKey(null);
                }
            } else if (name.equals("imageKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageKey(null);
                }
            } else if (name.equals("imageScaleType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageScaleType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageScaleType(null);
                }
            } else if (name.equals("contentKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentKey(null);
                }
            } else if (name.equals("inboxId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$inboxId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$inboxId(null);
                }
            } else if (name.equals("stack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stack(null);
                } else {
                    DashboardStack stackObj = br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$stack(stackObj);
                }
            } else if (name.equals("widget")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$widget(null);
                } else {
                    DashboardStackWidget widgetObj = br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$widget(widgetObj);
                }
            } else if (name.equals("borderWidth")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt rejects a number that is not a whole int, such as 2.5, with
                    // NumberFormatException, while the JSONObject path truncates it.
                    objProxy.realmSet$borderWidth((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$borderWidth(null);
                }
            } else if (name.equals("borderColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$borderColor(null);
                } else {
                    ThemeColor borderColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$borderColor(borderColorObj);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the input do not stop the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. A reader left inside the object would break the caller's
        // further parsing.
        reader.endObject();
        // Copies the collected values into a new row. Properties whose keys never appeared get the
        // unmanaged object's defaults.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context before construction, so realm$injectObjectContext binds the
     * new proxy to this row. acceptDefaultValue is false, so construction-time writes cannot
     * overwrite stored data. Clearing afterwards stops a later construction on the same thread
     * from picking up this row.
     */
    public static br_com_dormerix_zonaazul_model_DashboardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Dashboard.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_DashboardRealmProxy obj = new br_com_dormerix_zonaazul_model_DashboardRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Handles objects that need no copy. A live proxy from another thread is reported through
     * ErrorReporter and yields null, with no exception. A live proxy of a realm at the same path
     * is returned as it is. A source already copied in this operation comes from the cache.
     * Everything else, including frozen objects, goes to copy.
     */
    public static Dashboard copyOrUpdate(Realm realm, DashboardColumnInfo columnInfo, Dashboard object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Threads are compared by id. Callers get null here and must handle it, since
                // nothing is thrown.
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.report("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                // The same path means the same database file, so the object already lives where it
                // is being copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a graph that reaches the same Dashboard
        // twice gets one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Dashboard) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all scalar values in one OsObjectBuilder call, caches it, then
     * resolves each link. A cached managed copy is reused; otherwise copying recurses through the
     * target class's copyOrUpdate. Links are set through the managed proxy's setters after
     * construction, so every target must already be managed, which both branches ensure.
     */
    public static Dashboard copy(Realm realm, DashboardColumnInfo columnInfo, Dashboard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is also reachable without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Dashboard) cachedRealmObject;
        }
        Table table = realm.getTable(Dashboard.class);
        // The import flags come from the caller and go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, newObject.realmGet$id());
        builder.addString(columnInfo.titleColKey, newObject.realmGet$title());
        builder.addString(columnInfo.subtitleColKey, newObject.realmGet$subtitle());
        builder.addString(columnInfo.badgeTextColKey, newObject.realmGet$badgeText());
        builder.addString(columnInfo.badgeStyleColKey, newObject.realmGet$badgeStyle());
        builder.addString(columnInfo.imageUrlColKey, newObject.realmGet$imageUrl());
        builder.addString(columnInfo.imageRenderingModeColKey, newObject.realmGet$imageRenderingMode());
        builder.addString(columnInfo.statusColKey, newObject.realmGet$status());
        builder.addString(columnInfo.statusTextColKey, newObject.realmGet$statusText());
        builder.addString(columnInfo.statusColorColKey, newObject.realmGet$statusColor());
        builder.addString(columnInfo.themeColKey, newObject.realmGet$theme());
        builder.addString(columnInfo.styleColKey, newObject.realmGet$style());
        builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
        builder.addString(columnInfo.urlColKey, newObject.realmGet$url());
        builder.addString(columnInfo.contentLayoutColKey, newObject.realmGet$contentLayout());
        builder.addFloat(columnInfo.aspectRatioColKey, newObject.realmGet$aspectRatio());
        builder.addString(columnInfo.aspectRatioKeyColKey, newObject.realmGet$aspectRatioKey());
        builder.addString(columnInfo.imageKeyColKey, newObject.realmGet$imageKey());
        builder.addString(columnInfo.imageScaleTypeColKey, newObject.realmGet$imageScaleType());
        builder.addString(columnInfo.contentKeyColKey, newObject.realmGet$contentKey());
        builder.addString(columnInfo.inboxIdColKey, newObject.realmGet$inboxId());
        builder.addInteger(columnInfo.borderWidthColKey, newObject.realmGet$borderWidth());

        // The row exists only after createNewObject. newProxyInstance then binds a proxy to it
        // with defaults turned off.
        br_com_dormerix_zonaazul_model_DashboardRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Stored under the source object, so any later link in the graph that reaches the same
        // source finds this copy.
        cache.put(newObject, managedCopy);

        // Links are copied after the row exists so that cyclic references resolve through the cache
        ThemeColor backgroundColorObj = newObject.realmGet$backgroundColor();
        // A null source link becomes an explicit nullify on the new row.
        if (backgroundColorObj == null) {
            managedCopy.realmSet$backgroundColor(null);
        } else {
            ThemeColor cachebackgroundColor = (ThemeColor) cache.get(backgroundColorObj);
            if (cachebackgroundColor != null) {
                managedCopy.realmSet$backgroundColor(cachebackgroundColor);
            } else {
                // The target's column info is taken from the schema and cast to that class's type.
                // A ThemeColor reached through both backgroundColor and borderColor is copied
                // once; the second use finds it in the cache.
                managedCopy.realmSet$backgroundColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), backgroundColorObj, update, cache, flags));
            }
        }

        ProfileDataRequirement profileDataRequirementObj = newObject.realmGet$profileDataRequirement();
        if (profileDataRequirementObj == null) {
            managedCopy.realmSet$profileDataRequirement(null);
        } else {
            ProfileDataRequirement cacheprofileDataRequirement = (ProfileDataRequirement) cache.get(profileDataRequirementObj);
            if (cacheprofileDataRequirement != null) {
                managedCopy.realmSet$profileDataRequirement(cacheprofileDataRequirement);
            } else {
                managedCopy.realmSet$profileDataRequirement(br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.ProfileDataRequirementColumnInfo) realm.getSchema().getColumnInfo(ProfileDataRequirement.class), profileDataRequirementObj, update, cache, flags));
            }
        }

        InterfaceStyleImage interfaceStyleImageObj = newObject.realmGet$interfaceStyleImage();
        if (interfaceStyleImageObj == null) {
            managedCopy.realmSet$interfaceStyleImage(null);
        } else {
            InterfaceStyleImage cacheinterfaceStyleImage = (InterfaceStyleImage) cache.get(interfaceStyleImageObj);
            if (cacheinterfaceStyleImage != null) {
                managedCopy.realmSet$interfaceStyleImage(cacheinterfaceStyleImage);
            } else {
                managedCopy.realmSet$interfaceStyleImage(br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.InterfaceStyleImageColumnInfo) realm.getSchema().getColumnInfo(InterfaceStyleImage.class), interfaceStyleImageObj, update, cache, flags));
            }
        }

        DashboardStack stackObj = newObject.realmGet$stack();
        if (stackObj == null) {
            managedCopy.realmSet$stack(null);
        } else {
            DashboardStack cachestack = (DashboardStack) cache.get(stackObj);
            if (cachestack != null) {
                managedCopy.realmSet$stack(cachestack);
            } else {
                // Copying a stack can in turn reach other objects. They all share this cache, so
                // an object already copied anywhere in the graph is not copied again.
                managedCopy.realmSet$stack(br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.DashboardStackColumnInfo) realm.getSchema().getColumnInfo(DashboardStack.class), stackObj, update, cache, flags));
            }
        }

        DashboardStackWidget widgetObj = newObject.realmGet$widget();
        if (widgetObj == null) {
            managedCopy.realmSet$widget(null);
        } else {
            DashboardStackWidget cachewidget = (DashboardStackWidget) cache.get(widgetObj);
            if (cachewidget != null) {
                managedCopy.realmSet$widget(cachewidget);
            } else {
                managedCopy.realmSet$widget(br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.DashboardStackWidgetColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidget.class), widgetObj, update, cache, flags));
            }
        }

        ThemeColor borderColorObj = newObject.realmGet$borderColor();
        if (borderColorObj == null) {
            managedCopy.realmSet$borderColor(null);
        } else {
            ThemeColor cacheborderColor = (ThemeColor) cache.get(borderColorObj);
            if (cacheborderColor != null) {
                managedCopy.realmSet$borderColor(cacheborderColor);
            } else {
                managedCopy.realmSet$borderColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), borderColorObj, update, cache, flags));
            }
        }
        // Returns the managed proxy, not the source object. The source stays unmanaged.
        return managedCopy;
    }

    /**
     * Writes one object straight to the tables through native setters, with no proxies involved.
     * An object already managed in this realm is not copied: its key is returned and no cache
     * entry is made. Otherwise the new row's key is cached before any link is followed, so a cycle
     * leading back here links to this row and does not insert it again. Null scalars and links are
     * not written at all.
     */
    public static long insert(Realm realm, Dashboard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Dashboard.class);
        // The native pointer and column info are read once and reused by every setter below.
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        // The row starts empty. With no primary key there is no lookup for an existing row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            // The trailing false marks these as ordinary writes, not construction defaults.
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        }
        String realmGet$subtitle = object.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
        }
        String realmGet$badgeText = object.realmGet$badgeText();
        if (realmGet$badgeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeTextColKey, objKey, realmGet$badgeText, false);
        }
        String realmGet$badgeStyle = object.realmGet$badgeStyle();
        if (realmGet$badgeStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeStyleColKey, objKey, realmGet$badgeStyle, false);
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
        }
        String realmGet$imageRenderingMode = object.realmGet$imageRenderingMode();
        if (realmGet$imageRenderingMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageRenderingModeColKey, objKey, realmGet$imageRenderingMode, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        }
        String realmGet$statusText = object.realmGet$statusText();
        if (realmGet$statusText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusTextColKey, objKey, realmGet$statusText, false);
        }
        String realmGet$statusColor = object.realmGet$statusColor();
        if (realmGet$statusColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColorColKey, objKey, realmGet$statusColor, false);
        }
        ThemeColor realmGet$backgroundColor = object.realmGet$backgroundColor();
        if (realmGet$backgroundColor != null) {
            // A linked object already inserted in this operation gets its key from the cache.
            // Otherwise it is inserted now, and the key is whatever that insert returns, including
            // the existing key of a ThemeColor already managed in this realm.
            Long cacheitemIndexbackgroundColor = cache.get(realmGet$backgroundColor);
            if (cacheitemIndexbackgroundColor == null) {
                cacheitemIndexbackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$backgroundColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cacheitemIndexbackgroundColor, false);
        }
        String realmGet$theme = object.realmGet$theme();
        if (realmGet$theme != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.themeColKey, objKey, realmGet$theme, false);
        }
        String realmGet$style = object.realmGet$style();
        if (realmGet$style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
        }
        ProfileDataRequirement realmGet$profileDataRequirement = object.realmGet$profileDataRequirement();
        if (realmGet$profileDataRequirement != null) {
            Long cacheitemIndexprofileDataRequirement = cache.get(realmGet$profileDataRequirement);
            if (cacheitemIndexprofileDataRequirement == null) {
                cacheitemIndexprofileDataRequirement = br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.insert(realm, realmGet$profileDataRequirement, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profileDataRequirementColKey, objKey, cacheitemIndexprofileDataRequirement, false);
        }
        String realmGet$contentLayout = object.realmGet$contentLayout();
        if (realmGet$contentLayout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentLayoutColKey, objKey, realmGet$contentLayout, false);
        }
        InterfaceStyleImage realmGet$interfaceStyleImage = object.realmGet$interfaceStyleImage();
        if (realmGet$interfaceStyleImage != null) {
            Long cacheitemIndexinterfaceStyleImage = cache.get(realmGet$interfaceStyleImage);
            if (cacheitemIndexinterfaceStyleImage == null) {
                cacheitemIndexinterfaceStyleImage = br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.insert(realm, realmGet$interfaceStyleImage, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.interfaceStyleImageColKey, objKey, cacheitemIndexinterfaceStyleImage, false);
        }
        Float realmGet$aspectRatio = object.realmGet$aspectRatio();
        // A null Float is skipped, not written as 0, so the column keeps the value the new row was
        // created with.
        if (realmGet$aspectRatio != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.aspectRatioColKey, objKey, realmGet$aspectRatio, false);
        }
        String realmGet$aspectRatioKey = object.realmGet$aspectRatioKey();
        if (realmGet$aspectRatioKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aspectRatioKeyColKey, objKey, realmGet$aspectRatioKey, false);
        }
        String realmGet$imageKey = object.realmGet$imageKey();
        if (realmGet$imageKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, objKey, realmGet$imageKey, false);
        }
        String realmGet$imageScaleType = object.realmGet$imageScaleType();
        if (realmGet$imageScaleType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageScaleTypeColKey, objKey, realmGet$imageScaleType, false);
        }
        String realmGet$contentKey = object.realmGet$contentKey();
        if (realmGet$contentKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentKeyColKey, objKey, realmGet$contentKey, false);
        }
        String realmGet$inboxId = object.realmGet$inboxId();
        if (realmGet$inboxId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inboxIdColKey, objKey, realmGet$inboxId, false);
        }
        DashboardStack realmGet$stack = object.realmGet$stack();
        if (realmGet$stack != null) {
            Long cacheitemIndexstack = cache.get(realmGet$stack);
            if (cacheitemIndexstack == null) {
                cacheitemIndexstack = br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.insert(realm, realmGet$stack, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stackColKey, objKey, cacheitemIndexstack, false);
        }
        DashboardStackWidget realmGet$widget = object.realmGet$widget();
        if (realmGet$widget != null) {
            Long cacheitemIndexwidget = cache.get(realmGet$widget);
            if (cacheitemIndexwidget == null) {
                cacheitemIndexwidget = br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.insert(realm, realmGet$widget, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.widgetColKey, objKey, cacheitemIndexwidget, false);
        }
        // Read as Number so longValue can widen it for the 64-bit native setter; a borderWidth of
        // -1 is stored as -1L.
        Number realmGet$borderWidth = object.realmGet$borderWidth();
        if (realmGet$borderWidth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.borderWidthColKey, objKey, realmGet$borderWidth.longValue(), false);
        }
        ThemeColor realmGet$borderColor = object.realmGet$borderColor();
        if (realmGet$borderColor != null) {
            Long cacheitemIndexborderColor = cache.get(realmGet$borderColor);
            if (cacheitemIndexborderColor == null) {
                cacheitemIndexborderColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$borderColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.borderColorColKey, objKey, cacheitemIndexborderColor, false);
        }
        return objKey;
    }

    /**
     * Batch form: table, pointer and column info are fetched once. Objects already in the cache
     * are skipped, including duplicates earlier in the same iterator. Managed objects of this
     * realm are recorded with their existing key and not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Dashboard.class);
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        Dashboard object = null;
        while (objects.hasNext()) {
            object = (Dashboard) objects.next();
            // containsKey is used, not get, so an object seen earlier in the batch or reached
            // earlier through a link is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key lets later links from other objects in the batch
                    // point at this row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                // Cached before the links are followed, for the same cycle reason as the
                // single-object insert.
                cache.put(object, objKey);
                // Each read goes through the accessor interface, so managed and unmanaged objects
                // in the iterator are read the same way.
                String realmGet$id = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                }
                String realmGet$title = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                }
                String realmGet$subtitle = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
                }
                String realmGet$badgeText = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$badgeText();
                if (realmGet$badgeText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeTextColKey, objKey, realmGet$badgeText, false);
                }
                String realmGet$badgeStyle = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$badgeStyle();
                if (realmGet$badgeStyle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeStyleColKey, objKey, realmGet$badgeStyle, false);
                }
                String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
                }
                String realmGet$imageRenderingMode = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageRenderingMode();
                if (realmGet$imageRenderingMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageRenderingModeColKey, objKey, realmGet$imageRenderingMode, false);
                }
                String realmGet$status = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
                }
                String realmGet$statusText = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$statusText();
                if (realmGet$statusText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusTextColKey, objKey, realmGet$statusText, false);
                }
                String realmGet$statusColor = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$statusColor();
                if (realmGet$statusColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColorColKey, objKey, realmGet$statusColor, false);
                }
                ThemeColor realmGet$backgroundColor = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$backgroundColor();
                if (realmGet$backgroundColor != null) {
                    Long cacheitemIndexbackgroundColor = cache.get(realmGet$backgroundColor);
                    if (cacheitemIndexbackgroundColor == null) {
                        cacheitemIndexbackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$backgroundColor, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cacheitemIndexbackgroundColor, false);
                }
                String realmGet$theme = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$theme();
                if (realmGet$theme != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.themeColKey, objKey, realmGet$theme, false);
                }
                String realmGet$style = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$style();
                if (realmGet$style != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
                }
                String realmGet$type = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
                }
                String realmGet$url = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
                }
                ProfileDataRequirement realmGet$profileDataRequirement = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$profileDataRequirement();
                if (realmGet$profileDataRequirement != null) {
                    Long cacheitemIndexprofileDataRequirement = cache.get(realmGet$profileDataRequirement);
                    if (cacheitemIndexprofileDataRequirement == null) {
                        cacheitemIndexprofileDataRequirement = br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.insert(realm, realmGet$profileDataRequirement, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.profileDataRequirementColKey, objKey, cacheitemIndexprofileDataRequirement, false);
                }
                String realmGet$contentLayout = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$contentLayout();
                if (realmGet$contentLayout != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentLayoutColKey, objKey, realmGet$contentLayout, false);
                }
                InterfaceStyleImage realmGet$interfaceStyleImage = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$interfaceStyleImage();
                if (realmGet$interfaceStyleImage != null) {
                    Long cacheitemIndexinterfaceStyleImage = cache.get(realmGet$interfaceStyleImage);
                    if (cacheitemIndexinterfaceStyleImage == null) {
                        cacheitemIndexinterfaceStyleImage = br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.insert(realm, realmGet$interfaceStyleImage, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.interfaceStyleImageColKey, objKey, cacheitemIndexinterfaceStyleImage, false);
                }
                Float realmGet$aspectRatio = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$aspectRatio();
                if (realmGet$aspectRatio != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.aspectRatioColKey, objKey, realmGet$aspectRatio, false);
                }
                String realmGet$aspectRatioKey = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$aspectRatioKey();
                if (realmGet$aspectRatioKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aspectRatioKeyColKey, objKey, realmGet$aspectRatioKey, false);
                }
                String realmGet$imageKey = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageKey();
                if (realmGet$imageKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, objKey, realmGet$imageKey, false);
                }
                String realmGet$imageScaleType = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageScaleType();
                if (realmGet$imageScaleType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageScaleTypeColKey, objKey, realmGet$imageScaleType, false);
                }
                String realmGet$contentKey = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$contentKey();
                if (realmGet$contentKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentKeyColKey, objKey, realmGet$contentKey, false);
                }
                String realmGet$inboxId = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$inboxId();
                if (realmGet$inboxId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inboxIdColKey, objKey, realmGet$inboxId, false);
                }
                DashboardStack realmGet$stack = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$stack();
                if (realmGet$stack != null) {
                    Long cacheitemIndexstack = cache.get(realmGet$stack);
                    if (cacheitemIndexstack == null) {
                        cacheitemIndexstack = br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.insert(realm, realmGet$stack, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stackColKey, objKey, cacheitemIndexstack, false);
                }
                DashboardStackWidget realmGet$widget = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$widget();
                if (realmGet$widget != null) {
                    Long cacheitemIndexwidget = cache.get(realmGet$widget);
                    if (cacheitemIndexwidget == null) {
                        cacheitemIndexwidget = br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.insert(realm, realmGet$widget, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.widgetColKey, objKey, cacheitemIndexwidget, false);
                }
                Number realmGet$borderWidth = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$borderWidth();
                if (realmGet$borderWidth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.borderWidthColKey, objKey, realmGet$borderWidth.longValue(), false);
                }
                ThemeColor realmGet$borderColor = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$borderColor();
                if (realmGet$borderColor != null) {
                    Long cacheitemIndexborderColor = cache.get(realmGet$borderColor);
                    if (cacheitemIndexborderColor == null) {
                        cacheitemIndexborderColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$borderColor, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.borderColorColKey, objKey, cacheitemIndexborderColor, false);
                }
            }
        }
    }

    /**
     * Works like insert, but every null scalar is written as null, every null link is nullified,
     * and linked objects go through insertOrUpdate. The table has no primary key, so each call
     * with an unmanaged object creates a new row: inserting the same unmanaged Dashboard twice
     * with fresh caches adds two rows.
     */
    public static long insertOrUpdate(Realm realm, Dashboard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Dashboard.class);
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
        } else {
            // An explicit null on the row just created, so the column is null whatever the new row
            // started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
        }
        String realmGet$subtitle = object.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, objKey, false);
        }
        String realmGet$badgeText = object.realmGet$badgeText();
        if (realmGet$badgeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeTextColKey, objKey, realmGet$badgeText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.badgeTextColKey, objKey, false);
        }
        String realmGet$badgeStyle = object.realmGet$badgeStyle();
        if (realmGet$badgeStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeStyleColKey, objKey, realmGet$badgeStyle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.badgeStyleColKey, objKey, false);
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, objKey, false);
        }
        String realmGet$imageRenderingMode = object.realmGet$imageRenderingMode();
        if (realmGet$imageRenderingMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageRenderingModeColKey, objKey, realmGet$imageRenderingMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageRenderingModeColKey, objKey, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        String realmGet$statusText = object.realmGet$statusText();
        if (realmGet$statusText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusTextColKey, objKey, realmGet$statusText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusTextColKey, objKey, false);
        }
        String realmGet$statusColor = object.realmGet$statusColor();
        if (realmGet$statusColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColorColKey, objKey, realmGet$statusColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColorColKey, objKey, false);
        }
        ThemeColor realmGet$backgroundColor = object.realmGet$backgroundColor();
        if (realmGet$backgroundColor != null) {
            Long cacheitemIndexbackgroundColor = cache.get(realmGet$backgroundColor);
            if (cacheitemIndexbackgroundColor == null) {
                // Recursing with insertOrUpdate, not insert, so nested nulls are also written
                // explicitly.
                cacheitemIndexbackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$backgroundColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cacheitemIndexbackgroundColor, false);
        } else {
            // nativeNullifyLink clears the link without touching any ThemeColor row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey);
        }
        String realmGet$theme = object.realmGet$theme();
        if (realmGet$theme != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.themeColKey, objKey, realmGet$theme, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.themeColKey, objKey, false);
        }
        String realmGet$style = object.realmGet$style();
        if (realmGet$style != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.styleColKey, objKey, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        String realmGet$url = object.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
        }
        ProfileDataRequirement realmGet$profileDataRequirement = object.realmGet$profileDataRequirement();
        if (realmGet$profileDataRequirement != null) {
            Long cacheitemIndexprofileDataRequirement = cache.get(realmGet$profileDataRequirement);
            if (cacheitemIndexprofileDataRequirement == null) {
                cacheitemIndexprofileDataRequirement = br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.insertOrUpdate(realm, realmGet$profileDataRequirement, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.profileDataRequirementColKey, objKey, cacheitemIndexprofileDataRequirement, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.profileDataRequirementColKey, objKey);
        }
        String realmGet$contentLayout = object.realmGet$contentLayout();
        if (realmGet$contentLayout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentLayoutColKey, objKey, realmGet$contentLayout, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentLayoutColKey, objKey, false);
        }
        InterfaceStyleImage realmGet$interfaceStyleImage = object.realmGet$interfaceStyleImage();
        if (realmGet$interfaceStyleImage != null) {
            Long cacheitemIndexinterfaceStyleImage = cache.get(realmGet$interfaceStyleImage);
            if (cacheitemIndexinterfaceStyleImage == null) {
                cacheitemIndexinterfaceStyleImage = br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.insertOrUpdate(realm, realmGet$interfaceStyleImage, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.interfaceStyleImageColKey, objKey, cacheitemIndexinterfaceStyleImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.interfaceStyleImageColKey, objKey);
        }
        Float realmGet$aspectRatio = object.realmGet$aspectRatio();
        if (realmGet$aspectRatio != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.aspectRatioColKey, objKey, realmGet$aspectRatio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aspectRatioColKey, objKey, false);
        }
        String realmGet$aspectRatioKey = object.realmGet$aspectRatioKey();
        if (realmGet$aspectRatioKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aspectRatioKeyColKey, objKey, realmGet$aspectRatioKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aspectRatioKeyColKey, objKey, false);
        }
        String realmGet$imageKey = object.realmGet$imageKey();
        if (realmGet$imageKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, objKey, realmGet$imageKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageKeyColKey, objKey, false);
        }
        String realmGet$imageScaleType = object.realmGet$imageScaleType();
        if (realmGet$imageScaleType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageScaleTypeColKey, objKey, realmGet$imageScaleType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageScaleTypeColKey, objKey, false);
        }
        String realmGet$contentKey = object.realmGet$contentKey();
        if (realmGet$contentKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentKeyColKey, objKey, realmGet$contentKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentKeyColKey, objKey, false);
        }
        String realmGet$inboxId = object.realmGet$inboxId();
        if (realmGet$inboxId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inboxIdColKey, objKey, realmGet$inboxId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inboxIdColKey, objKey, false);
        }
        DashboardStack realmGet$stack = object.realmGet$stack();
        if (realmGet$stack != null) {
            Long cacheitemIndexstack = cache.get(realmGet$stack);
            if (cacheitemIndexstack == null) {
                cacheitemIndexstack = br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.insertOrUpdate(realm, realmGet$stack, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stackColKey, objKey, cacheitemIndexstack, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.stackColKey, objKey);
        }
        DashboardStackWidget realmGet$widget = object.realmGet$widget();
        if (realmGet$widget != null) {
            Long cacheitemIndexwidget = cache.get(realmGet$widget);
            if (cacheitemIndexwidget == null) {
                cacheitemIndexwidget = br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.insertOrUpdate(realm, realmGet$widget, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.widgetColKey, objKey, cacheitemIndexwidget, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.widgetColKey, objKey);
        }
        Number realmGet$borderWidth = object.realmGet$borderWidth();
        if (realmGet$borderWidth != null) {
            // The same widening as in insert; null goes to nativeSetNull, not to 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.borderWidthColKey, objKey, realmGet$borderWidth.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.borderWidthColKey, objKey, false);
        }
        ThemeColor realmGet$borderColor = object.realmGet$borderColor();
        if (realmGet$borderColor != null) {
            Long cacheitemIndexborderColor = cache.get(realmGet$borderColor);
            if (cacheitemIndexborderColor == null) {
                cacheitemIndexborderColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$borderColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.borderColorColKey, objKey, cacheitemIndexborderColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.borderColorColKey, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It shares the cache and skip rules of the batch insert, and
     * writes explicit nulls and nullified links like the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Dashboard.class);
        long tableNativePtr = table.getNativePtr();
        DashboardColumnInfo columnInfo = (DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class);
        Dashboard object = null;
        while (objects.hasNext()) {
            object = (Dashboard) objects.next();
            // An object already handled earlier in this batch, directly or through a link, is
            // skipped, so duplicates never produce a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                // Cached before any link is followed, so a cycle back to this object resolves to
                // this row.
                cache.put(object, objKey);
                String realmGet$id = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
                }
                String realmGet$title = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, objKey, false);
                }
                String realmGet$subtitle = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleColKey, objKey, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleColKey, objKey, false);
                }
                String realmGet$badgeText = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$badgeText();
                if (realmGet$badgeText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeTextColKey, objKey, realmGet$badgeText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.badgeTextColKey, objKey, false);
                }
                String realmGet$badgeStyle = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$badgeStyle();
                if (realmGet$badgeStyle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeStyleColKey, objKey, realmGet$badgeStyle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.badgeStyleColKey, objKey, false);
                }
                String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, objKey, false);
                }
                String realmGet$imageRenderingMode = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageRenderingMode();
                if (realmGet$imageRenderingMode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageRenderingModeColKey, objKey, realmGet$imageRenderingMode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageRenderingModeColKey, objKey, false);
                }
                String realmGet$status = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
                }
                String realmGet$statusText = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$statusText();
                if (realmGet$statusText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusTextColKey, objKey, realmGet$statusText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusTextColKey, objKey, false);
                }
                String realmGet$statusColor = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$statusColor();
                if (realmGet$statusColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusColorColKey, objKey, realmGet$statusColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusColorColKey, objKey, false);
                }
                ThemeColor realmGet$backgroundColor = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$backgroundColor();
                if (realmGet$backgroundColor != null) {
                    Long cacheitemIndexbackgroundColor = cache.get(realmGet$backgroundColor);
                    if (cacheitemIndexbackgroundColor == null) {
                        cacheitemIndexbackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$backgroundColor, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cacheitemIndexbackgroundColor, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey);
                }
                String realmGet$theme = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$theme();
                if (realmGet$theme != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.themeColKey, objKey, realmGet$theme, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.themeColKey, objKey, false);
                }
                String realmGet$style = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$style();
                if (realmGet$style != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.styleColKey, objKey, realmGet$style, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.styleColKey, objKey, false);
                }
                String realmGet$type = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
                }
                String realmGet$url = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
                }
                ProfileDataRequirement realmGet$profileDataRequirement = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$profileDataRequirement();
                if (realmGet$profileDataRequirement != null) {
                    Long cacheitemIndexprofileDataRequirement = cache.get(realmGet$profileDataRequirement);
                    if (cacheitemIndexprofileDataRequirement == null) {
                        cacheitemIndexprofileDataRequirement = br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.insertOrUpdate(realm, realmGet$profileDataRequirement, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.profileDataRequirementColKey, objKey, cacheitemIndexprofileDataRequirement, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.profileDataRequirementColKey, objKey);
                }
                String realmGet$contentLayout = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$contentLayout();
                if (realmGet$contentLayout != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentLayoutColKey, objKey, realmGet$contentLayout, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentLayoutColKey, objKey, false);
                }
                InterfaceStyleImage realmGet$interfaceStyleImage = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$interfaceStyleImage();
                if (realmGet$interfaceStyleImage != null) {
                    Long cacheitemIndexinterfaceStyleImage = cache.get(realmGet$interfaceStyleImage);
                    if (cacheitemIndexinterfaceStyleImage == null) {
                        cacheitemIndexinterfaceStyleImage = br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.insertOrUpdate(realm, realmGet$interfaceStyleImage, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.interfaceStyleImageColKey, objKey, cacheitemIndexinterfaceStyleImage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.interfaceStyleImageColKey, objKey);
                }
                Float realmGet$aspectRatio = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$aspectRatio();
                if (realmGet$aspectRatio != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.aspectRatioColKey, objKey, realmGet$aspectRatio, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aspectRatioColKey, objKey, false);
                }
                String realmGet$aspectRatioKey = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$aspectRatioKey();
                if (realmGet$aspectRatioKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aspectRatioKeyColKey, objKey, realmGet$aspectRatioKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aspectRatioKeyColKey, objKey, false);
                }
                String realmGet$imageKey = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageKey();
                if (realmGet$imageKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageKeyColKey, objKey, realmGet$imageKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageKeyColKey, objKey, false);
                }
                String realmGet$imageScaleType = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$imageScaleType();
                if (realmGet$imageScaleType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageScaleTypeColKey, objKey, realmGet$imageScaleType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageScaleTypeColKey, objKey, false);
                }
                String realmGet$contentKey = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$contentKey();
                if (realmGet$contentKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentKeyColKey, objKey, realmGet$contentKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentKeyColKey, objKey, false);
                }
                String realmGet$inboxId = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$inboxId();
                if (realmGet$inboxId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inboxIdColKey, objKey, realmGet$inboxId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inboxIdColKey, objKey, false);
                }
                DashboardStack realmGet$stack = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$stack();
                if (realmGet$stack != null) {
                    Long cacheitemIndexstack = cache.get(realmGet$stack);
                    if (cacheitemIndexstack == null) {
                        cacheitemIndexstack = br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.insertOrUpdate(realm, realmGet$stack, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stackColKey, objKey, cacheitemIndexstack, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.stackColKey, objKey);
                }
                DashboardStackWidget realmGet$widget = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$widget();
                if (realmGet$widget != null) {
                    Long cacheitemIndexwidget = cache.get(realmGet$widget);
                    if (cacheitemIndexwidget == null) {
                        cacheitemIndexwidget = br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.insertOrUpdate(realm, realmGet$widget, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.widgetColKey, objKey, cacheitemIndexwidget, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.widgetColKey, objKey);
                }
                Number realmGet$borderWidth = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$borderWidth();
                if (realmGet$borderWidth != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.borderWidthColKey, objKey, realmGet$borderWidth.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.borderWidthColKey, objKey, false);
                }
                ThemeColor realmGet$borderColor = ((br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) object).realmGet$borderColor();
                if (realmGet$borderColor != null) {
                    Long cacheitemIndexborderColor = cache.get(realmGet$borderColor);
                    if (cacheitemIndexborderColor == null) {
                        cacheitemIndexborderColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$borderColor, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.borderColorColKey, objKey, cacheitemIndexborderColor, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.borderColorColKey, objKey);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Dashboard and its links down to maxDepth. The cache
     * maps each managed object to its unmanaged copy and the shallowest depth at which it was
     * filled, so shared and cyclic links in the managed graph stay shared in the copy, and the
     * loop ends.
     */
    public static Dashboard createDetachedCopy(Dashboard realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the root at depth 0 is copied, its links are copied at depth 1,
        // and their own links, requested at depth 2, come back null. A null source also yields
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Dashboard unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Dashboard();
            // Registered before the links are copied, so a cycle back to this object finds the
            // copy under way and does not start a new one.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Seen before at the same or a shallower depth: that copy already went at least as
            // deep, so it is reused. Seen before only deeper, say first at depth 3 and now at
            // depth 1: the same unmanaged object is filled again, so its links are copied down to
            // the larger remaining depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Dashboard) cachedObject.object;
            }
            unmanagedObject = (Dashboard) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface unmanagedCopy = (br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) unmanagedObject;
        br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface realmSource = (br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface) realmObject;
        // Scalars are copied at every depth. Only links use up depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$badgeText(realmSource.realmGet$badgeText());
        unmanagedCopy.realmSet$badgeStyle(realmSource.realmGet$badgeStyle());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$imageRenderingMode(realmSource.realmGet$imageRenderingMode());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$statusText(realmSource.realmGet$statusText());
        unmanagedCopy.realmSet$statusColor(realmSource.realmGet$statusColor());

        // Deep copy of backgroundColor
        unmanagedCopy.realmSet$backgroundColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmSource.realmGet$backgroundColor(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$theme(realmSource.realmGet$theme());
        unmanagedCopy.realmSet$style(realmSource.realmGet$style());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        // Deep copy of profileDataRequirement
        unmanagedCopy.realmSet$profileDataRequirement(br_com_dormerix_zonaazul_model_ProfileDataRequirementRealmProxy.createDetachedCopy(realmSource.realmGet$profileDataRequirement(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$contentLayout(realmSource.realmGet$contentLayout());

        // Deep copy of interfaceStyleImage
        unmanagedCopy.realmSet$interfaceStyleImage(br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxy.createDetachedCopy(realmSource.realmGet$interfaceStyleImage(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$aspectRatio(realmSource.realmGet$aspectRatio());
        unmanagedCopy.realmSet$aspectRatioKey(realmSource.realmGet$aspectRatioKey());
        unmanagedCopy.realmSet$imageKey(realmSource.realmGet$imageKey());
        unmanagedCopy.realmSet$imageScaleType(realmSource.realmGet$imageScaleType());
        unmanagedCopy.realmSet$contentKey(realmSource.realmGet$contentKey());
        unmanagedCopy.realmSet$inboxId(realmSource.realmGet$inboxId());

        // Deep copy of stack
        unmanagedCopy.realmSet$stack(br_com_dormerix_zonaazul_model_DashboardStackRealmProxy.createDetachedCopy(realmSource.realmGet$stack(), currentDepth + 1, maxDepth, cache));

        // Deep copy of widget
        unmanagedCopy.realmSet$widget(br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxy.createDetachedCopy(realmSource.realmGet$widget(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$borderWidth(realmSource.realmGet$borderWidth());

        // Deep copy of borderColor
        unmanagedCopy.realmSet$borderColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmSource.realmGet$borderColor(), currentDepth + 1, maxDepth, cache));

        // The same unmanaged instance is returned for every path that reaches this row within one
        // detach.
        return unmanagedObject;
    }

    /**
     * An invalid object, deleted or in a closed realm, prints "Invalid object" and nothing else.
     * Linked objects print only their class name, so cycles between linked rows cannot make this
     * recurse. Other values print as text, and nulls as "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each property appears once, in schema order, as {name:value} separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Dashboard = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badgeText:");
        stringBuilder.append(realmGet$badgeText() != null ? realmGet$badgeText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badgeStyle:");
        stringBuilder.append(realmGet$badgeStyle() != null ? realmGet$badgeStyle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageRenderingMode:");
        stringBuilder.append(realmGet$imageRenderingMode() != null ? realmGet$imageRenderingMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusText:");
        stringBuilder.append(realmGet$statusText() != null ? realmGet$statusText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusColor:");
        stringBuilder.append(realmGet$statusColor() != null ? realmGet$statusColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundColor:");
        stringBuilder.append(realmGet$backgroundColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{theme:");
        stringBuilder.append(realmGet$theme() != null ? realmGet$theme() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{style:");
        stringBuilder.append(realmGet$style() != null ? realmGet$style() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileDataRequirement:");
        stringBuilder.append(realmGet$profileDataRequirement() != null ? "ProfileDataRequirement" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentLayout:");
        stringBuilder.append(realmGet$contentLayout() != null ? realmGet$contentLayout() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interfaceStyleImage:");
        stringBuilder.append(realmGet$interfaceStyleImage() != null ? "InterfaceStyleImage" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aspectRatio:");
        stringBuilder.append(realmGet$aspectRatio() != null ? realmGet$aspectRatio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aspectRatioKey:");
        stringBuilder.append(realmGet$aspectRatioKey() != null ? realmGet$aspectRatioKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageKey:");
        stringBuilder.append(realmGet$imageKey() != null ? realmGet$imageKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageScaleType:");
        stringBuilder.append(realmGet$imageScaleType() != null ? realmGet$imageScaleType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentKey:");
        stringBuilder.append(realmGet$contentKey() != null ? realmGet$contentKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inboxId:");
        stringBuilder.append(realmGet$inboxId() != null ? realmGet$inboxId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stack:");
        stringBuilder.append(realmGet$stack() != null ? "DashboardStack" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widget:");
        stringBuilder.append(realmGet$widget() != null ? "DashboardStackWidget" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{borderWidth:");
        stringBuilder.append(realmGet$borderWidth() != null ? realmGet$borderWidth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{borderColor:");
        stringBuilder.append(realmGet$borderColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives framework code the realm and row behind this object. It is null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key using 17 as the start and 31 as the multiplier.
     * The 64-bit key is folded to an int by XOR of its two halves: key 5 gives 5, key 4294967296
     * gives 1. Frozen state and version are left out; since equals also demands they match, equal
     * proxies still hash alike.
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
     * True only for two proxies of this exact class bound to the same realm file, with the same
     * frozen state, at the same version, and on the same row of the same table. Field values are
     * never compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, not instanceof, so an unmanaged Dashboard never equals a proxy,
        // even one made from it.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_DashboardRealmProxy aDashboard = (br_com_dormerix_zonaazul_model_DashboardRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDashboard.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != aDashboard.proxyState.getRealm$realm().isFrozen()) return false;
        // Proxies sharing one live realm instance share its version. This check therefore mainly
        // separates frozen snapshots, and instances at different versions, of the same row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDashboard.proxyState.getRealm$realm().sharedRealm.getVersionID())) { return false; }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aDashboard.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after realm and table have matched, since a key alone names
        // a row only within one table.
        if (proxyState.getRow$realm().getObjectKey() != aDashboard.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
