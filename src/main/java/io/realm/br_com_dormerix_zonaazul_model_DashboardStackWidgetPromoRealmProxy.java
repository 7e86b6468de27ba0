/*
 * Maps the DashboardStackWidgetPromo model onto a Realm table with six columns: three nullable
 * strings (imageUrl, text, url) and three links to ThemeColor rows. The nested column-info class
 * looks up each column's key by name from the schema, and the instance getters and setters read
 * and write the bound Row through those keys. Setters take one path while the proxy is still under
 * construction, where writes are flagged as defaults and can be suppressed, and another path
 * afterwards. Static helpers build objects from a JSONObject or a JsonReader, copy unmanaged
 * object graphs in, bulk-insert through native table calls, and make detached copies. Each of them
 * passes one identity cache down into the matching ThemeColor helpers so that shared or cyclic
 * references resolve to a single row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.DashboardStackWidgetPromo;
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

import common.ErrorReporter;

/**
 * Each instance is bound to exactly one table row through proxyState and resolves column keys
 * through columnInfo. Both fields stay null until realm$injectObjectContext has run, so no
 * accessor works on an instance built outside the object context.
 */
public class br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy extends DashboardStackWidgetPromo
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface {

    /**
     * Holds the column keys of the "DashboardStackWidgetPromo" table, resolved once per schema.
     * The keys are opaque longs that are only meaningful for the table they were read from.
     */
    public static final class DashboardStackWidgetPromoColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field is filled either by name lookup in the schema constructor or by copy()
         * from another instance of this class.
         */
        long imageUrlColKey;
        long textColKey;
        long textColorColKey;
        long textHighlightColorColKey;
        long backgroundColorColKey;
        long urlColKey;

        public DashboardStackWidgetPromoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 must equal the number of addColumnDetails calls below and the persisted
            // capacity passed to the builder in createExpectedObjectSchemaInfo. Keep all three in
            // step when a field is added or removed.
            super(6);
            // The schema entry is found by the same literal class name that getSimpleClassName and
            // ClassNameHelper return, so a rename has to change every one of those strings.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DashboardStackWidgetPromo");
            // The same name goes in twice, once as the Java field name and once as the stored
            // column name, because this model renames no column.
            this.imageUrlColKey = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.textColorColKey = addColumnDetails("textColor", "textColor", objectSchemaInfo);
            this.textHighlightColorColKey = addColumnDetails("textHighlightColor", "textHighlightColor", objectSchemaInfo);
            this.backgroundColorColKey = addColumnDetails("backgroundColor", "backgroundColor", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
        }

        /**
         * Copy constructor. super copies the base bookkeeping with the requested mutability, then
         * copy(src, this) moves over the six keys that this subclass adds.
         */
        public DashboardStackWidgetPromoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Used to make a mutable or immutable snapshot of the key set. The new instance
            // carries the same column keys as this one.
            return new DashboardStackWidgetPromoColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo belonging to a different model
            // is passed in, so callers must pair column infos of the same class.
            final DashboardStackWidgetPromoColumnInfo src = (DashboardStackWidgetPromoColumnInfo) rawSrc;
            final DashboardStackWidgetPromoColumnInfo dst = (DashboardStackWidgetPromoColumnInfo) rawDst;
            dst.imageUrlColKey = src.imageUrlColKey;
            dst.textColKey = src.textColKey;
            dst.textColorColKey = src.textColorColKey;
            dst.textHighlightColorColKey = src.textHighlightColorColKey;
            dst.backgroundColorColKey = src.backgroundColorColKey;
            dst.urlColKey = src.urlColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private DashboardStackWidgetPromoColumnInfo columnInfo;
    private ProxyState<DashboardStackWidgetPromo> proxyState;

    /**
     * newProxyInstance puts realm, row and column info into the thread-local object context before
     * calling this constructor and clears it afterwards. The context is therefore present while
     * construction runs, and setConstructionFinished ends the under-construction state that the
     * setters check.
     */
    public br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return lets injection happen only once. A second call keeps the original row
        // and column binding instead of rebinding to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance filled just before it constructed
        // this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DashboardStackWidgetPromoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row. Excluded
        // fields are link names that must not be written during construction at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        // Validates the owning Realm before the row is touched, so a read from an unusable Realm
        // fails here rather than deeper in native code.
        proxyState.getRealm$realm().checkIfValid();
        // A null column comes back as a Java null, which the nullable schema property allows.
        return (String) proxyState.getRow$realm().getString(columnInfo.imageUrlColKey);
    }

    /**
     * Construction-time calls go straight to the table with the default flag set and are dropped
     * entirely when the context did not accept defaults. Later calls validate the Realm and write
     * through the Row. A null argument clears the column instead of storing a string.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value rather than an ordinary
                // user assignment.
                row.getTable().setNull(columnInfo.imageUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.imageUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal path after construction. The Realm is validated first, and then the bound row is
        // written directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageUrlColKey, value);
        }
    }

    /**
     * Same read path as realmGet$imageUrl, but against the text column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.textColKey);
    }

    /**
     * Same two-phase write as realmSet$imageUrl, applied to the text column.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ThemeColor realmGet$textColor() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is returned as null, so no ThemeColor proxy is created for it.
        if (proxyState.getRow$realm().isNullLink(columnInfo.textColorColKey)) {
            return null;
        }
        // Builds a managed ThemeColor bound to the key of the linked row, with no excluded fields
        // and defaults not accepted. To compare two results, use equals, which this proxy family
        // defines by realm path, table and object key.
        return proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.textColorColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$textColor(ThemeColor value) {
        // The cast to Realm is needed because the construction path may call copyToRealm on the
        // value.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts link names that appear in the JSON into this
            // list. A construction-time default is then skipped here, and the JSON value is
            // written afterwards by the normal path.
            if (proxyState.getExcludeFields$realm().contains("textColor")) {
                return;
            }
            // An unmanaged ThemeColor given as a default is first copied into this Realm, so the
            // link has a real row to point at.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.textColorColKey);
            } else {
                // Validates the linked object before its key is used, so a link to an unusable
                // object fails before the table is written.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.textColorColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
            }
            return;
        }

        // After construction a null value clears the link. A non-null value is validated and then
        // linked through the helper call below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.textColorColKey);
        } else {
            proxyState.checkValidObject(value);
            b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.textColorColKey);
        }
    }

    /**
     * Same read path as realmGet$textColor, against the textHighlightColor column.
     */
    @Override
    @SuppressWarnings("cast")
    public ThemeColor realmGet$textHighlightColor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.textHighlightColorColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.textHighlightColorColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$textColor: construction-time defaults honour the accept flag and the
     * exclude list and copy unmanaged values in, and later writes validate and then link or
     * nullify.
     */
    @Override
    public void realmSet$textHighlightColor(ThemeColor value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("textHighlightColor")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.textHighlightColorColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.textHighlightColorColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.textHighlightColorColKey);
        } else {
            proxyState.checkValidObject(value);
            b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.textHighlightColorColKey);
        }
    }

    /**
     * Same read path as realmGet$textColor, against the backgroundColor column.
     */
    @Override
    @SuppressWarnings("cast")
    public ThemeColor realmGet$backgroundColor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.backgroundColorColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.backgroundColorColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$textColor, applied to the backgroundColor link column.
     */
    @Override
    public void realmSet$backgroundColor(ThemeColor value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("backgroundColor")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.backgroundColorColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.backgroundColorColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.backgroundColorColKey);
        } else {
            proxyState.checkValidObject(value);
            b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.backgroundColorColKey);
        }
    }

    /**
     * Same read path as the other string getters, against the url column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    /**
     * Same two-phase write as realmSet$imageUrl, applied to the url column.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
        }
    }

    @SuppressWarnings("ReturnValueIgnored")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with room for six persisted properties and no computed ones. That
        // capacity must match super(6) in the column-info constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DashboardStackWidgetPromo", false, 6, 0);
        // The three false flags mean no primary key, no index and not required, so the column
        // accepts null. The setters depend on this when they write null.
        builder.addPersistedProperty(NO_ALIAS, "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "text", RealmFieldType.STRING, false, false, false);
        // Declared as links to the ThemeColor class, which is why the getters resolve ThemeColor
        // objects and the setters store row keys.
        builder.addPersistedLinkProperty(NO_ALIAS, "textColor", RealmFieldType.OBJECT, "ThemeColor");
        builder.addPersistedLinkProperty(NO_ALIAS, "textHighlightColor", RealmFieldType.OBJECT, "ThemeColor");
        builder.addPersistedLinkProperty(NO_ALIAS, "backgroundColor", RealmFieldType.OBJECT, "ThemeColor");
        // With no primary key declared anywhere in this schema, the update flags in the helpers
        // below never look up an existing row of this type.
        builder.addPersistedProperty(NO_ALIAS, "url", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key set from the given schema. It reads the schema entry by name, so that
     * entry must already exist in schemaInfo.
     */
    public static DashboardStackWidgetPromoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashboardStackWidgetPromoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "DashboardStackWidgetPromo";
    }

    /**
     * Exposes the stored class name as a compile-time constant. It must stay equal to the literal
     * used in the schema builder and the column-info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DashboardStackWidgetPromo";
    }

    /**
     * Creates a new managed object on every call, because this type has no primary key. The update
     * flag only travels down to the nested ThemeColor creation. Keys missing from the JSON keep
     * the value from construction, and keys holding JSON null are cleared. Like every Realm write,
     * this must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static DashboardStackWidgetPromo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity 3 fits the three link fields, which are the only names that can be added to
        // the exclude list.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("textColor")) {
            excludeFields.add("textColor");
        }
        if (json.has("textHighlightColor")) {
            excludeFields.add("textHighlightColor");
        }
        if (json.has("backgroundColor")) {
            excludeFields.add("backgroundColor");
        }
        // Defaults are accepted here, so construction-time setter calls are written to the row.
        // Only the links whose names are in excludeFields are skipped, and the JSON pass below
        // sets them instead.
        DashboardStackWidgetPromo obj = realm.createObjectInternal(DashboardStackWidgetPromo.class, true, excludeFields);
        if (json.has("imageUrl")) {
            // has() separates a missing key from an explicit null. For example, {"text":null}
            // clears text, while {} leaves text as it was after construction.
            if (json.isNull("imageUrl")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$imageUrl(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$text(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("textColor")) {
            if (json.isNull("textColor")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$textColor(null);
            } else {
                // The nested object is created through ThemeColor's own JSON helper with the same
                // update flag. getJSONObject throws JSONException if the value is not an object,
                // for example a plain string.
                ThemeColor textColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("textColor"), update);
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$textColor(textColorObj);
            }
        }
        if (json.has("textHighlightColor")) {
            if (json.isNull("textHighlightColor")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$textHighlightColor(null);
            } else {
                ThemeColor textHighlightColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("textHighlightColor"), update);
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$textHighlightColor(textHighlightColorObj);
            }
        }
        if (json.has("backgroundColor")) {
            if (json.isNull("backgroundColor")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$backgroundColor(null);
            } else {
                ThemeColor backgroundColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("backgroundColor"), update);
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$backgroundColor(backgroundColorObj);
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        // The returned object is already managed, so no copyToRealm step is needed afterwards.
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DashboardStackWidgetPromo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged object first and copies it into the Realm only after the whole JSON
        // object has been read. An IOException partway through therefore never reaches
        // copyToRealm.
        final DashboardStackWidgetPromo obj = new DashboardStackWidgetPromo();
        final br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface objProxy = (br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("imageUrl")) {
                // nextString also accepts a JSON number and returns its text, so "imageUrl": 42 is
                // stored as the string "42".
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageUrl((String) reader.nextString());
                } else {
                    // skipValue consumes the null token. Without it the reader would still sit on
                    // the value, and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$imageUrl(null);
                }
            } else if (name.equals("text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                }
            } else if (name.equals("textColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$textColor(null);
                } else {
                    // ThemeColor's streaming reader consumes the whole nested object, leaving this
                    // reader on the next name of the outer object.
                    ThemeColor textColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$textColor(textColorObj);
                }
            } else if (name.equals("textHighlightColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$textHighlightColor(null);
                } else {
                    ThemeColor textHighlightColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$textHighlightColor(textHighlightColorObj);
                }
            } else if (name.equals("backgroundColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$backgroundColor(null);
                } else {
                    ThemeColor backgroundColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$backgroundColor(backgroundColorObj);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else {
                // Unknown names are skipped together with their entire value, nested objects and
                // arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // One copyToRealm call turns the finished unmanaged object into a managed one. It requires
        // an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path on the same
     * thread, and returns an earlier copy when the cache has one. Otherwise it delegates to copy.
     * The update flag and the import flags are passed through unchanged.
     */
    public static DashboardStackWidgetPromo copyOrUpdate(Realm realm, DashboardStackWidgetPromoColumnInfo columnInfo, DashboardStackWidgetPromo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go through the cache check and the copy
        // below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // An object from a Realm on another thread is reported through ErrorReporter, and
                // null is returned instead of throwing. Callers therefore receive null for that
                // case.
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.reportError("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies already made during this operation,
        // so an object reachable twice is copied once.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (DashboardStackWidgetPromo) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static DashboardStackWidgetPromo copy(Realm realm, DashboardStackWidgetPromoColumnInfo columnInfo, DashboardStackWidgetPromo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy can also be reached directly or through a
        // nested ThemeColor copy.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (DashboardStackWidgetPromo) realmObjectProxy;
        }

        // The builder collects the plain string values and writes them into a new row in one step
        // when createNewObject is called. The flags decide how the values are written.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(DashboardStackWidgetPromo.class), flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.imageUrlColKey, newObject.realmGet$imageUrl());
        builder.addString(columnInfo.textColKey, newObject.realmGet$text());
        builder.addString(columnInfo.urlColKey, newObject.realmGet$url());

        // Create the underlying object and cache it before setting any object references,
        // so that cyclic references resolve to this copy.
        br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        ThemeColor textColorObj = newObject.realmGet$textColor();
        // A null source link is written as an explicit null on the new copy.
        if (textColorObj == null) {
            realmObjectCopy.realmSet$textColor(null);
        } else {
            // A ThemeColor already copied during this operation is reused, so two fields that
            // point to the same source object end up linking to one row.
            ThemeColor cachetextColor = (ThemeColor) cache.get(textColorObj);
            if (cachetextColor != null) {
                realmObjectCopy.realmSet$textColor(cachetextColor);
            } else {
                // Otherwise the ThemeColor is copied through its own copyOrUpdate with its column
                // info from the schema and the same cache, update flag and import flags.
                realmObjectCopy.realmSet$textColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), textColorObj, update, cache, flags));
            }
        }

        ThemeColor textHighlightColorObj = newObject.realmGet$textHighlightColor();
        if (textHighlightColorObj == null) {
            realmObjectCopy.realmSet$textHighlightColor(null);
        } else {
            ThemeColor cachetextHighlightColor = (ThemeColor) cache.get(textHighlightColorObj);
            if (cachetextHighlightColor != null) {
                realmObjectCopy.realmSet$textHighlightColor(cachetextHighlightColor);
            } else {
                realmObjectCopy.realmSet$textHighlightColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), textHighlightColorObj, update, cache, flags));
            }
        }

        ThemeColor backgroundColorObj = newObject.realmGet$backgroundColor();
        if (backgroundColorObj == null) {
            realmObjectCopy.realmSet$backgroundColor(null);
        } else {
            ThemeColor cachebackgroundColor = (ThemeColor) cache.get(backgroundColorObj);
            if (cachebackgroundColor != null) {
                realmObjectCopy.realmSet$backgroundColor(cachebackgroundColor);
            } else {
                realmObjectCopy.realmSet$backgroundColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), backgroundColorObj, update, cache, flags));
            }
        }

        // The result is always the new proxy built in this call, because a cache hit has already
        // returned earlier.
        return realmObjectCopy;
    }

    /**
     * Writes the object as a raw row and returns its object key instead of a proxy. The cache maps
     * each source object to its row key, so repeated and nested references reuse one row. Null
     * fields are not written at all.
     */
    public static long insert(Realm realm, DashboardStackWidgetPromo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a Realm at this path returns the helper's value for it,
            // and no new row is created.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(proxy);
            }
        }
        Table table = realm.getTable(DashboardStackWidgetPromo.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetPromoColumnInfo columnInfo = (DashboardStackWidgetPromoColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class);
        // The key is cached right after the row is created and before any link is followed, so a
        // cycle that leads back to this object finds its key instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$imageUrl();
        // Null strings are not written, so the column of the fresh row keeps whatever value it was
        // created with. insertOrUpdate writes explicit nulls instead.
        if (realmGet$imageUrl != null) {
            // The final false means the write is not marked as a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
        }
        String realmGet$text = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
        }

        ThemeColor textColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textColor();
        if (textColorObj != null) {
            // The linked ThemeColor's key comes from the cache when it has already been inserted.
            // Otherwise it is inserted recursively with the same cache.
            Long cachetextColor = cache.get(textColorObj);
            if (cachetextColor == null) {
                cachetextColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, textColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textColorColKey, objKey, cachetextColor, false);
        }

        ThemeColor textHighlightColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textHighlightColor();
        if (textHighlightColorObj != null) {
            Long cachetextHighlightColor = cache.get(textHighlightColorObj);
            if (cachetextHighlightColor == null) {
                cachetextHighlightColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, textHighlightColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textHighlightColorColKey, objKey, cachetextHighlightColor, false);
        }

        ThemeColor backgroundColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$backgroundColor();
        if (backgroundColorObj != null) {
            Long cachebackgroundColor = cache.get(backgroundColorObj);
            if (cachebackgroundColor == null) {
                cachebackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, backgroundColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cachebackgroundColor, false);
        }

        String realmGet$url = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table, its native pointer and its column info are looked up once
     * and reused for every object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardStackWidgetPromo.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetPromoColumnInfo columnInfo = (DashboardStackWidgetPromoColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class);
        DashboardStackWidgetPromo object = null;
        while (objects.hasNext()) {
            object = (DashboardStackWidgetPromo) objects.next();
            // Objects already in the cache are skipped, so an iterator yielding the same instance
            // twice, such as [p, p], produces one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a Realm at this path is recorded under its own object
                    // key, and no row is written for it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // The key is cached before links are followed, for the same cycle reason as in the
            // single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
            }
            String realmGet$text = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
            }

        // Links are handled the same way as in the single-object insert: the key comes from the
        // cache or from a recursive ThemeColor insert, and null links are left unwritten.
        ThemeColor textColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textColor();
        if (textColorObj != null) {
            Long cachetextColor = cache.get(textColorObj);
            if (cachetextColor == null) {
                cachetextColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, textColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textColorColKey, objKey, cachetextColor, false);
        }

        ThemeColor textHighlightColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textHighlightColor();
        if (textHighlightColorObj != null) {
            Long cachetextHighlightColor = cache.get(textHighlightColorObj);
            if (cachetextHighlightColor == null) {
                cachetextHighlightColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, textHighlightColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textHighlightColorColKey, objKey, cachetextHighlightColor, false);
        }

        ThemeColor backgroundColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$backgroundColor();
        if (backgroundColorObj != null) {
            Long cachebackgroundColor = cache.get(backgroundColorObj);
            if (cachebackgroundColor == null) {
                cachebackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, backgroundColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cachebackgroundColor, false);
        }

            String realmGet$url = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
            }
            }
        }
    }

    /**
     * Works like insert, with two differences: null strings and null links are written explicitly
     * as null or nullified, and nested ThemeColor objects go through insertOrUpdate. This type has
     * no primary key, so every unmanaged object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, DashboardStackWidgetPromo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.a(proxy);
            }
        }
        Table table = realm.getTable(DashboardStackWidgetPromo.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetPromoColumnInfo columnInfo = (DashboardStackWidgetPromoColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
        } else {
            // The null is written explicitly so the column ends up null instead of keeping the
            // row's initial content.
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, objKey, false);
        }
        String realmGet$text = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
        }

        ThemeColor textColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textColor();
        if (textColorObj != null) {
            Long cachetextColor = cache.get(textColorObj);
            if (cachetextColor == null) {
                // Nested objects use ThemeColor's insertOrUpdate, so any update behaviour for
                // colours is decided by that class.
                cachetextColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, textColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textColorColKey, objKey, cachetextColor, false);
        } else {
            // A missing colour clears the link column explicitly instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textColorColKey, objKey);
        }

        ThemeColor textHighlightColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textHighlightColor();
        if (textHighlightColorObj != null) {
            Long cachetextHighlightColor = cache.get(textHighlightColorObj);
            if (cachetextHighlightColor == null) {
                cachetextHighlightColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, textHighlightColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textHighlightColorColKey, objKey, cachetextHighlightColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textHighlightColorColKey, objKey);
        }

        ThemeColor backgroundColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$backgroundColor();
        if (backgroundColorObj != null) {
            Long cachebackgroundColor = cache.get(backgroundColorObj);
            if (cachebackgroundColor == null) {
                cachebackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, backgroundColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cachebackgroundColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey);
        }

        String realmGet$url = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same skip rules as the bulk insert: cached objects,
     * and managed objects from this path, produce no new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardStackWidgetPromo.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackWidgetPromoColumnInfo columnInfo = (DashboardStackWidgetPromoColumnInfo) realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class);
        DashboardStackWidgetPromo object = null;
        while (objects.hasNext()) {
            object = (DashboardStackWidgetPromo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Same-path managed objects are recorded under their existing key so that
                    // later links to them resolve without a write.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every other unseen object gets a fresh row, and its key is cached before its
            // ThemeColor links are followed.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$imageUrl = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlColKey, objKey, realmGet$imageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlColKey, objKey, false);
            }
            String realmGet$text = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$text();
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey, realmGet$text, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey, false);
            }

        // Links follow the same rule as in the single-object insertOrUpdate: a cached or
        // recursively written key, or an explicit nullify when the colour is null.
        ThemeColor textColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textColor();
        if (textColorObj != null) {
            Long cachetextColor = cache.get(textColorObj);
            if (cachetextColor == null) {
                cachetextColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, textColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textColorColKey, objKey, cachetextColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textColorColKey, objKey);
        }

        ThemeColor textHighlightColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$textHighlightColor();
        if (textHighlightColorObj != null) {
            Long cachetextHighlightColor = cache.get(textHighlightColorObj);
            if (cachetextHighlightColor == null) {
                cachetextHighlightColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, textHighlightColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.textHighlightColorColKey, objKey, cachetextHighlightColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.textHighlightColorColKey, objKey);
        }

        ThemeColor backgroundColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$backgroundColor();
        if (backgroundColorObj != null) {
            Long cachebackgroundColor = cache.get(backgroundColorObj);
            if (cachebackgroundColor == null) {
                cachebackgroundColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, backgroundColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey, cachebackgroundColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.backgroundColorColKey, objKey);
        }

            String realmGet$url = ((br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, objKey, false);
            }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth link levels, sharing one cache so each source
     * object becomes one copy. With maxDepth 0 the strings are copied, but each ThemeColor call
     * runs at depth 1, which is greater than 0, so all three links come back null.
     */
    public static DashboardStackWidgetPromo createDetachedCopy(DashboardStackWidgetPromo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or any call beyond the depth limit, yields null. That is how deep links
        // are cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DashboardStackWidgetPromo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DashboardStackWidgetPromo();
            // The cache entry records the depth at which this object was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at the same or a shallower depth is returned as it is,
                // because it already reached at least as deep as this call could.
                return (DashboardStackWidgetPromo) cachedObject.object;
            }
            // When the object is met again at a shallower depth, the same instance is refilled
            // with the new minimum depth. References held elsewhere keep pointing at it, and its
            // links now reach further.
            unmanagedObject = (DashboardStackWidgetPromo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface unmanagedCopy = (br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) unmanagedObject;
        br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface realmSource = (br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface) realmObject;
        // Strings are copied by value. Each link below is copied recursively, one level deeper.
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());

        // Deep copy of textColor
        unmanagedCopy.realmSet$textColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmSource.realmGet$textColor(), currentDepth + 1, maxDepth, cache));

        // Deep copy of textHighlightColor
        unmanagedCopy.realmSet$textHighlightColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmSource.realmGet$textHighlightColor(), currentDepth + 1, maxDepth, cache));

        // Deep copy of backgroundColor
        unmanagedCopy.realmSet$backgroundColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmSource.realmGet$backgroundColor(), currentDepth + 1, maxDepth, cache));
        // url is set last, after the link copies, so it is written even when every link was cut
        // off by the depth limit.
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        return unmanagedObject;
    }

   /**
    * Creates the proxy for an existing row. The object context is filled just before construction
    * and cleared right after, so later constructions on this thread do not pick up a stale row.
    */
   public static br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are not accepted and no fields are excluded, so setter calls made during
        // construction cannot overwrite data already stored in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DashboardStackWidgetPromo.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy obj = new br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Other proxies and the static helpers read this to find the owning Realm and the row of a
        // managed object.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, the table name and the object key. equals compares
        // these too, so equal proxies always produce equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combining. For example, if every part hashes to 0, the result is 17*31*31
        // = 16337.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. Key 5 gives 5, and
        // key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged
        // DashboardStackWidgetPromo never equals a proxy, even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy aDashboardStackWidgetPromo = (br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDashboardStackWidgetPromo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, and a single null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live object of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions are not equal, even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aDashboardStackWidgetPromo.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the object keys must match, so two rows with identical content are still
        // unequal.
        if (proxyState.getRow$realm().getObjectKey() != aDashboardStackWidgetPromo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        // An invalid object, for example one whose row has been deleted, prints fixed text instead
        // of throwing from the getters.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("DashboardStackWidgetPromo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("imageUrl:");
        // The getter runs twice here, once for the null check and once for the value. Each call
        // validates the Realm and reads the row again.
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("textColor:");
        // Links are printed only as the type name ThemeColor or as null, so the output never
        // includes a colour's fields and never recurses.
        stringBuilder.append(realmGet$textColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("textHighlightColor:");
        stringBuilder.append(realmGet$textHighlightColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("backgroundColor:");
        stringBuilder.append(realmGet$backgroundColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
