/*
 * Binds the CallToAction model to a Realm table row. Each instance reads and writes its four
 * fields (two strings and two links to ThemeColor) through a ProxyState that holds the owning
 * realm and row. Column keys are resolved once into CallToActionColumnInfo. newProxyInstance fills
 * the thread-local object context that realm$injectObjectContext reads, so that context must be
 * set before a proxy is built and cleared afterwards. The static methods bring data into the realm
 * by three routes: JSON parsing, object copying with an identity cache, and direct native inserts
 * keyed by row. The copy and insert routes pass their cache on to the ThemeColor proxy for linked
 * objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.CallToAction;
import br.com.dormerix.zonaazul.model.ThemeColor;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import util.ErrorReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** @noinspection all*/
public class br_com_dormerix_zonaazul_model_CallToActionRealmProxy extends CallToAction implements RealmObjectProxy, br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface {

    /**
     * Holds the keys of the four CallToAction columns, resolved by property name from the live
     * schema, so accessors use stored keys instead of looking columns up on each call. Adding a
     * field means raising the count passed to the base constructor and adding a key here, in copy
     * and in createExpectedObjectSchemaInfo.
     */
    public static final class CallToActionColumnInfo extends ColumnInfo {
        long titleColKey;
        long titleColorColKey;
        long buttonStyleColKey;
        long buttonColorColKey;

        public CallToActionColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            // Uses the same internal name, CallToAction, as createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CallToAction");
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.titleColorColKey = addColumnDetails("titleColor", "titleColor", objectSchemaInfo);
            this.buttonStyleColKey = addColumnDetails("buttonStyle", "buttonStyle", objectSchemaInfo);
            this.buttonColorColKey = addColumnDetails("buttonColor", "buttonColor", objectSchemaInfo);
        }

        /**
         * Builds a clone with the requested mutability. The base constructor copies the base
         * state, and copy then fills the four keys, so both steps are needed for a complete clone.
         */
        public CallToActionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            // Lets callers take a mutable or immutable snapshot of the current keys.
            return new CallToActionColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException unless both arguments are
            // CallToActionColumnInfo, so this works only between infos of this class.
            final CallToActionColumnInfo src = (CallToActionColumnInfo) rawSrc;
            final CallToActionColumnInfo dst = (CallToActionColumnInfo) rawDst;
            dst.titleColKey = src.titleColKey;
            dst.titleColorColKey = src.titleColorColKey;
            dst.buttonStyleColKey = src.buttonStyleColKey;
            dst.buttonColorColKey = src.buttonColorColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Assigned together with proxyState in realm$injectObjectContext and null until then, so every
     * accessor assumes injection has already happened.
     */
    private CallToActionColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded field list. A non-null value marks the
     * proxy as bound, which realm$injectObjectContext uses to run only once.
     */
    private ProxyState<CallToAction> proxyState;
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public br_com_dormerix_zonaazul_model_CallToActionRealmProxy() {
        // Dereferences proxyState, which only realm$injectObjectContext assigns, so injection must
        // already have happened when this runs. After this line the setters stop taking their
        // under-construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a repeat call, so a bound proxy keeps its realm and row even if the
        // thread-local context has changed since.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance fills just before constructing the
        // proxy. A context holding column info for another class would make the next cast fail.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CallToActionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CallToAction>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copying the default-value flag and excluded fields lets the setters decide, while
        // construction is under way, whether initializer values reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // Checks that the realm is still usable before touching the row. A null column yields
        // null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    @Override
    public void realmSet$title(String value) {
        // While the proxy is under construction, writes go through the table using the row's
        // object key. When default values are refused (as newProxyInstance sets it), the value is
        // dropped, so model field initializers never reach the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.titleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.titleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // After construction, every write first checks that the realm is usable and then stores
        // null or the string into this row's title column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ThemeColor realmGet$titleColor() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null without a lookup. Otherwise the linked key stored in the row is
        // resolved to a ThemeColor object of this same realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.titleColorColKey)) {
            return null;
        }
        return (ThemeColor) proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.titleColorColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$titleColor(ThemeColor value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields in the exclude list are skipped during construction.
            // createOrUpdateUsingJsonObject lists a link there when its JSON has that key, so the
            // value set later from the JSON is the only one written.
            if (proxyState.getExcludeFields$realm().contains("titleColor")) {
                return;
            }
            // The link is written with this realm's table, so an unmanaged ThemeColor is first
            // copied in with copyToRealm and the managed result is linked instead.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.titleColorColKey);
            } else {
                // proxyState validates the value before the link column is changed.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.titleColorColKey, row$realm.getObjectKey(), a_2.a((RealmObjectProxy)value), true);
            }
        } else {
            // After construction, null clears the link; any other value is validated and then
            // handed to b_2.a together with this row and the column key.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.titleColorColKey);
            } else {
                proxyState.checkValidObject(value);
                b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.titleColorColKey);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$buttonStyle() {
        // Same read path as realmGet$title, on the buttonStyle column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.buttonStyleColKey);
    }

    @Override
    public void realmSet$buttonStyle(String value) {
        // Mirrors realmSet$title for the buttonStyle column. The value is dropped during
        // construction unless defaults are accepted, written through the table while under
        // construction, and written through the row afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.buttonStyleColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.buttonStyleColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.buttonStyleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.buttonStyleColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ThemeColor realmGet$buttonColor() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link check and lookup as realmGet$titleColor, on the buttonColor column.
        if (proxyState.getRow$realm().isNullLink(columnInfo.buttonColorColKey)) {
            return null;
        }
        return (ThemeColor) proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.buttonColorColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$buttonColor(ThemeColor value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // Follows the same steps as realmSet$titleColor, checking the exclude list under the name
        // buttonColor and copying an unmanaged value into the realm before linking it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("buttonColor")) {
                return;
            }
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.buttonColorColKey);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.buttonColorColKey, row$realm.getObjectKey(), a_2.a((RealmObjectProxy)value), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.buttonColorColKey);
            } else {
                proxyState.checkValidObject(value);
                b_2.a((RealmObjectProxy) value, proxyState.getRow$realm(), columnInfo.buttonColorColKey);
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object cannot be read, so it is reported as invalid before any
        // getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Strings print as their value or the word null. A link prints only the word ThemeColor
        // when set and never its contents, so the text does not descend into linked objects.
        StringBuilder stringBuilder = new StringBuilder("CallToAction = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleColor:");
        stringBuilder.append(realmGet$titleColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonStyle:");
        stringBuilder.append(realmGet$buttonStyle() != null ? realmGet$buttonStyle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buttonColor:");
        return com.google.android.libraries.places.internal.a_2.q(stringBuilder, realmGet$buttonColor() != null ? "ThemeColor" : "null", "}]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the bound state so static helpers such as copyOrUpdate, insert and
        // createDetachedCopy can reach the realm and row of any proxy.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Mixes realm path, table name and object key. equals compares these plus frozen state and
        // version, so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = c_2.a(proxyState);
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves. Key 5 folds to 5, while key
        // 4294967297 has 1 in each half and folds to 0. With a null path and a null table name,
        // the first two steps give 527 and then 16337, and key 5 then yields 31 * 16337 + 5 =
        // 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal, so an unmanaged CallToAction never
        // equals a proxy, even when its field values match.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_CallToActionRealmProxy aCallToAction = (br_com_dormerix_zonaazul_model_CallToActionRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCallToAction.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths must both be null or be equal strings before the realms are compared further.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row are unequal if one is frozen and the other live, or if they are
        // seen at different realm versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = c_2.a(proxyState);
        String otherTableName = c_2.a(aCallToAction.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The proxies are equal only when realm path, frozen state, version, table name and object
        // key all match.
        if (proxyState.getRow$realm().getObjectKey() != aCallToAction.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the four persisted properties under the names CallToActionColumnInfo looks up:
        // title and buttonStyle as strings, and titleColor and buttonColor as object links to
        // ThemeColor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CallToAction", false, 4, 0);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "titleColor", RealmFieldType.OBJECT, "ThemeColor");
        builder.addPersistedProperty("", "buttonStyle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "buttonColor", RealmFieldType.OBJECT, "ThemeColor");
        return builder.build();
    }

    public static CallToActionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Returns a new info on every call, with keys resolved from the schema passed in.
        return new CallToActionColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Returns the same internal name used by the schema and column lookups.
        return "CallToAction";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes that same internal name as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "CallToAction";
    }

    @SuppressWarnings("cast")
    public static CallToAction createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A link key present in the JSON is excluded up front, so creating the object does not
        // write a default for it. Its value is set further down from the JSON instead.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("titleColor")) {
            excludeFields.add("titleColor");
        }
        if (json.has("buttonColor")) {
            excludeFields.add("buttonColor");
        }
        // The update flag is never applied to this object itself. It is only passed on to the
        // nested ThemeColor parsing below.
        CallToAction obj = realm.createObjectInternal(CallToAction.class, true, excludeFields);
        // A key missing from the JSON leaves the field untouched, while a key with a JSON null
        // sets the field to null, so absent and null are handled differently.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("titleColor")) {
            if (json.isNull("titleColor")) {
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$titleColor(null);
            } else {
                // A non-null titleColor must be a JSON object. getJSONObject throws JSONException
                // for any other type, and the ThemeColor proxy parses the object with the same
                // realm and update flag.
                ThemeColor titleColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("titleColor"), update);
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$titleColor(titleColorObj);
            }
        }
        if (json.has("buttonStyle")) {
            if (json.isNull("buttonStyle")) {
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonStyle(null);
            } else {
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonStyle((String) json.getString("buttonStyle"));
            }
        }
        if (json.has("buttonColor")) {
            if (json.isNull("buttonColor")) {
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonColor(null);
            } else {
                // Handled the same way as titleColor; this key was also excluded at creation when
                // present.
                ThemeColor buttonColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("buttonColor"), update);
                ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonColor(buttonColorObj);
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CallToAction createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, values are gathered on a plain unmanaged CallToAction, and
        // the whole object is copied into the realm only at the end.
        CallToAction obj = new CallToAction();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                // A JSON null must still be consumed with skipValue, or the reader would stay on
                // that token and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("titleColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$titleColor(null);
                } else {
                    // The ThemeColor proxy reads the nested object from the current stream
                    // position. It must leave the reader just past that object for the loop to
                    // continue at the next name.
                    ThemeColor titleColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$titleColor(titleColorObj);
                }
            } else if (name.equals("buttonStyle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonStyle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonStyle(null);
                }
            } else if (name.equals("buttonColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonColor(null);
                } else {
                    ThemeColor buttonColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) obj).realmSet$buttonColor(buttonColorObj);
                }
            } else {
                // Unknown keys are skipped together with any nested value, so extra JSON fields
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed object returned by copyToRealm is what callers get, not the local unmanaged
        // one.
        return realm.copyToRealm(obj);
    }

    public static CallToAction copyOrUpdate(Realm realm, CallToActionColumnInfo columnInfo, CallToAction object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy is inspected first. Frozen objects and unmanaged ones go straight to the
        // cache lookup and copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // An object owned by a realm on another thread is passed to ErrorReporter.fail,
                // and null is returned instead of a copy.
                if (otherRealm.threadId != realm.threadId) {
                    ErrorReporter.fail("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    return null;
                }
                // An object already stored in this same realm file is returned as is, so no second
                // row is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source copied earlier in the same operation maps to its copy in the cache, which keeps
        // one copy per source object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CallToAction) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static CallToAction copy(Realm realm, CallToActionColumnInfo columnInfo, CallToAction newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already in the cache is returned without creating another row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CallToAction) cachedRealmObject;
        }

        Table table = realm.getTable(CallToAction.class);
        // The plain string fields are staged in the builder and written in one step when the row
        // is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.titleColKey, newObject.realmGet$title());
        builder.addString(columnInfo.buttonStyleColKey, newObject.realmGet$buttonStyle());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new proxy is cached under its source before any link is followed. If a chain of
        // links led back to this source, the cache entry would be found instead of the source
        // being copied again.
        br_com_dormerix_zonaazul_model_CallToActionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ThemeColor titleColorObj = newObject.realmGet$titleColor();
        // A null source link clears the link on the copy. A ThemeColor already in the cache is
        // reused. Otherwise the ThemeColor proxy copies it, using that class's column info from
        // this realm's schema.
        if (titleColorObj == null) {
            realmObjectCopy.realmSet$titleColor(null);
        } else {
            ThemeColor cachetitleColor = (ThemeColor) cache.get(titleColorObj);
            if (cachetitleColor != null) {
                realmObjectCopy.realmSet$titleColor(cachetitleColor);
            } else {
                realmObjectCopy.realmSet$titleColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), titleColorObj, update, cache, flags));
            }
        }

        // The same three cases apply to buttonColor, checking the cache before copying.
        ThemeColor buttonColorObj = newObject.realmGet$buttonColor();
        if (buttonColorObj == null) {
            realmObjectCopy.realmSet$buttonColor(null);
        } else {
            ThemeColor cachebuttonColor = (ThemeColor) cache.get(buttonColorObj);
            if (cachebuttonColor != null) {
                realmObjectCopy.realmSet$buttonColor(cachebuttonColor);
            } else {
                realmObjectCopy.realmSet$buttonColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), buttonColorObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    public static CallToAction createDetachedCopy(CallToAction realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for null input and once currentDepth exceeds maxDepth. Links are requested
        // at currentDepth + 1, so with maxDepth 0 and a start at depth 0, both links are requested
        // at depth 1, one past the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CallToAction unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CallToAction();
            // The unmanaged object is cached with its depth before its fields are filled, so a
            // link cycle leading back here finds this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at the same or a shallower depth, so the existing copy is
                // complete enough to reuse.
                return (CallToAction) cachedObject.object;
            }
            unmanagedObject = (CallToAction) cachedObject.object;
            // Seen before, but deeper: the same object is kept, its recorded depth is lowered, and
            // its fields are filled again below so links cut off earlier can go further. For
            // example, first reached at depth 3 and then at depth 1, it gains two more levels of
            // room before maxDepth.
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Strings are copied directly. Links are deep-copied through the ThemeColor proxy with the
        // same cache and maxDepth, one level deeper.
        unmanagedObject.realmSet$title(realmObject.realmGet$title());

        // Deep copy of titleColor
        unmanagedObject.realmSet$titleColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmObject.realmGet$titleColor(), currentDepth + 1, maxDepth, cache));

        unmanagedObject.realmSet$buttonStyle(realmObject.realmGet$buttonStyle());

        // Deep copy of buttonColor
        unmanagedObject.realmSet$buttonColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmObject.realmGet$buttonColor(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    public static br_com_dormerix_zonaazul_model_CallToActionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Fills the context with this realm, row and column info, with default values refused and
        // no excluded fields, so the constructor's field initializers cannot write into the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CallToAction.class), false, Collections.<String>emptyList());
        br_com_dormerix_zonaazul_model_CallToActionRealmProxy obj = new br_com_dormerix_zonaazul_model_CallToActionRealmProxy();
        // Cleared right after construction, so the next proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    public static long insert(Realm realm, CallToAction object, Map<RealmModel, Long> cache) {
        // An object already stored in this realm file is not written again; the value returned for
        // it comes from a_2.a.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.a((RealmObjectProxy) object);
        }
        Table table = realm.getTable(CallToAction.class);
        long tableNativePtr = table.getNativePtr();
        CallToActionColumnInfo columnInfo = (CallToActionColumnInfo) realm.getSchema().getColumnInfo(CallToAction.class);
        // A new row is created on every call that reaches here; no existing row is looked up.
        long rowIndex = OsObject.createRow(table);
        // The row is cached before the links are written, so any later lookup of this object in
        // the shared cache, including from nested inserts, finds this row.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // A null string is not written, and the column stays as the new row created it.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }

        ThemeColor realmGet$titleColor = object.realmGet$titleColor();
        if (realmGet$titleColor != null) {
            // A ThemeColor already in the cache reuses its row key. Otherwise the ThemeColor proxy
            // inserts it first and the returned key is linked.
            Long cacheItemIndextitleColor = cache.get(realmGet$titleColor);
            if (cacheItemIndextitleColor == null) {
                cacheItemIndextitleColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$titleColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.titleColorColKey, rowIndex, cacheItemIndextitleColor, false);
        }

        String realmGet$buttonStyle = object.realmGet$buttonStyle();
        if (realmGet$buttonStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonStyleColKey, rowIndex, realmGet$buttonStyle, false);
        }

        ThemeColor realmGet$buttonColor = object.realmGet$buttonColor();
        if (realmGet$buttonColor != null) {
            Long cacheItemIndexbuttonColor = cache.get(realmGet$buttonColor);
            if (cacheItemIndexbuttonColor == null) {
                cacheItemIndexbuttonColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$buttonColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.buttonColorColKey, rowIndex, cacheItemIndexbuttonColor, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CallToAction.class);
        long tableNativePtr = table.getNativePtr();
        // Table, native pointer and column info are fetched once for the whole iterator. Each
        // element must be a CallToAction, or the cast below throws.
        CallToActionColumnInfo columnInfo = (CallToActionColumnInfo) realm.getSchema().getColumnInfo(CallToAction.class);
        CallToAction object = null;
        while (objects.hasNext()) {
            object = (CallToAction) objects.next();
            // Objects already in the cache, such as a repeat in the same iterator or one written
            // earlier as a link, are skipped, so each object is written at most once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm keeps its own row. Its object key is recorded so
                // later links to it resolve without a new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each element is written the same way as in the single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }

            ThemeColor realmGet$titleColor = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$titleColor();
            if (realmGet$titleColor != null) {
                Long cacheItemIndextitleColor = cache.get(realmGet$titleColor);
                if (cacheItemIndextitleColor == null) {
                    cacheItemIndextitleColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$titleColor, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.titleColorColKey, rowIndex, cacheItemIndextitleColor, false);
            }

            String realmGet$buttonStyle = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$buttonStyle();
            if (realmGet$buttonStyle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonStyleColKey, rowIndex, realmGet$buttonStyle, false);
            }

            ThemeColor realmGet$buttonColor = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$buttonColor();
            if (realmGet$buttonColor != null) {
                Long cacheItemIndexbuttonColor = cache.get(realmGet$buttonColor);
                if (cacheItemIndexbuttonColor == null) {
                    cacheItemIndexbuttonColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, realmGet$buttonColor, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.buttonColorColKey, rowIndex, cacheItemIndexbuttonColor, false);
            }
        }
    }

    /**
     * Differs from insert in two ways: null strings and null links are written explicitly, and
     * nested ThemeColor objects go through insertOrUpdate. A new row is still created on every
     * call that gets past the same-realm check.
     */
    public static long insertOrUpdate(Realm realm, CallToAction object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.a((RealmObjectProxy) object);
        }
        Table table = realm.getTable(CallToAction.class);
        long tableNativePtr = table.getNativePtr();
        CallToActionColumnInfo columnInfo = (CallToActionColumnInfo) realm.getSchema().getColumnInfo(CallToAction.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            // An explicit null write, a step that insert leaves out.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }

        ThemeColor realmGet$titleColor = object.realmGet$titleColor();
        if (realmGet$titleColor != null) {
            Long cacheItemIndextitleColor = cache.get(realmGet$titleColor);
            if (cacheItemIndextitleColor == null) {
                // The nested ThemeColor is written through insertOrUpdate rather than insert, so
                // it gets the same explicit null handling.
                cacheItemIndextitleColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$titleColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.titleColorColKey, rowIndex, cacheItemIndextitleColor, false);
        } else {
            // A null link is cleared with nativeNullifyLink rather than left untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.titleColorColKey, rowIndex);
        }

        String realmGet$buttonStyle = object.realmGet$buttonStyle();
        if (realmGet$buttonStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.buttonStyleColKey, rowIndex, realmGet$buttonStyle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.buttonStyleColKey, rowIndex, false);
        }

        ThemeColor realmGet$buttonColor = object.realmGet$buttonColor();
        if (realmGet$buttonColor != null) {
            Long cacheItemIndexbuttonColor = cache.get(realmGet$buttonColor);
            if (cacheItemIndexbuttonColor == null) {
                cacheItemIndexbuttonColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$buttonColor, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.buttonColorColKey, rowIndex, cacheItemIndexbuttonColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.buttonColorColKey, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CallToAction.class);
        long tableNativePtr = table.getNativePtr();
        // Bulk form of insertOrUpdate, with the same setup fetched once for all elements.
        CallToActionColumnInfo columnInfo = (CallToActionColumnInfo) realm.getSchema().getColumnInfo(CallToAction.class);
        CallToAction object = null;
        while (objects.hasNext()) {
            object = (CallToAction) objects.next();
            // Skips any object already in the cache, as the bulk insert does.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm only has its existing object key recorded.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining element gets a new row, cached before its links are written, with
            // nulls written explicitly as in the single-object insertOrUpdate.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }

            ThemeColor realmGet$titleColor = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$titleColor();
            if (realmGet$titleColor != null) {
                Long cacheItemIndextitleColor = cache.get(realmGet$titleColor);
                if (cacheItemIndextitleColor == null) {
                    cacheItemIndextitleColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$titleColor, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.titleColorColKey, rowIndex, cacheItemIndextitleColor, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.titleColorColKey, rowIndex);
            }

            String realmGet$buttonStyle = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$buttonStyle();
            if (realmGet$buttonStyle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.buttonStyleColKey, rowIndex, realmGet$buttonStyle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.buttonStyleColKey, rowIndex, false);
            }

            ThemeColor realmGet$buttonColor = ((br_com_dormerix_zonaazul_model_CallToActionRealmProxyInterface) object).realmGet$buttonColor();
            if (realmGet$buttonColor != null) {
                Long cacheItemIndexbuttonColor = cache.get(realmGet$buttonColor);
                if (cacheItemIndexbuttonColor == null) {
                    cacheItemIndexbuttonColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, realmGet$buttonColor, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.buttonColorColKey, rowIndex, cacheItemIndexbuttonColor, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.buttonColorColKey, rowIndex);
            }
        }
    }
}
