/*
 * Backs the DashboardStack model with a Realm row: a Boolean, an Integer and a String column, two
 * ThemeColor links and a Dashboard list, all addressed by keys in DashboardStackColumnInfo.
 * Accessors go through a ProxyState taken from the thread's object context, and each setter has a
 * separate path for writes made while the proxy is still being constructed. Static methods load
 * data from a JSONObject, a JsonReader or a plain object, through an object builder or direct
 * native table writes, recursing into the ThemeColor and Dashboard proxies with a shared identity
 * map. createDetachedCopy builds plain copies up to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.DashboardStack;
import br.com.dormerix.zonaazul.model.ThemeColor;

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

/**
 * Managed form of DashboardStack: every accessor override reads or writes the bound row instead of
 * Java fields, so a proxy is only usable once realm$injectObjectContext has filled columnInfo and
 * proxyState.
 */
@SuppressWarnings("all")
public class br_com_dormerix_zonaazul_model_DashboardStackRealmProxy extends DashboardStack
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface {

    /**
     * Holds the column key for each of the six DashboardStack properties, resolved by name from
     * the schema; every row read and write in this class indexes by these keys rather than by
     * position.
     */
    public static final class DashboardStackColumnInfo extends ColumnInfo {
        /**
         * Within this class each key is set only by a constructor or by copy(src, dst), and
         * afterwards only read by the accessors and static writers.
         */
        long autoscrollColKey;
        long autoscrollIntervalColKey;
        long scrollTypeColKey;
        long currentPageIndicatorTintColorColKey;
        long pageIndicatorTintColorColKey;
        long itemsColKey;

        /**
         * Resolves each key from the DashboardStack object schema, telling the superclass it will
         * track 6 columns, one per key field below.
         */
        public DashboardStackColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DashboardStack");
            this.autoscrollColKey = this.addColumnDetails("autoscroll", "autoscroll", objectSchemaInfo);
            this.autoscrollIntervalColKey = this.addColumnDetails("autoscrollInterval", "autoscrollInterval", objectSchemaInfo);
            this.scrollTypeColKey = this.addColumnDetails("scrollType", "scrollType", objectSchemaInfo);
            this.currentPageIndicatorTintColorColKey = this.addColumnDetails("currentPageIndicatorTintColor", "currentPageIndicatorTintColor", objectSchemaInfo);
            this.pageIndicatorTintColorColKey = this.addColumnDetails("pageIndicatorTintColor", "pageIndicatorTintColor", objectSchemaInfo);
            this.itemsColKey = this.addColumnDetails("items", "items", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the superclass takes the mutability flag, then the keys are
         * copied through copy(src, this), so src must be a DashboardStackColumnInfo or the cast
         * inside copy throws ClassCastException.
         */
        public DashboardStackColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance carrying this one's keys, with the requested mutability.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new DashboardStackColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in rawDst with the one in rawSrc; both must be
         * DashboardStackColumnInfo. A key field added later must also be copied here, or a copy
         * made through the copy constructor leaves it at its default of 0.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DashboardStackColumnInfo src = (DashboardStackColumnInfo) rawSrc;
            final DashboardStackColumnInfo dst = (DashboardStackColumnInfo) rawDst;
            dst.autoscrollColKey = src.autoscrollColKey;
            dst.autoscrollIntervalColKey = src.autoscrollIntervalColKey;
            dst.scrollTypeColKey = src.scrollTypeColKey;
            dst.currentPageIndicatorTintColorColKey = src.currentPageIndicatorTintColorColKey;
            dst.pageIndicatorTintColorColKey = src.pageIndicatorTintColorColKey;
            dst.itemsColKey = src.itemsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; null until realm$injectObjectContext runs.
     */
    private DashboardStackColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and carries the construction-time options; every
     * accessor dereferences it, so it must be set before any field is touched.
     */
    private ProxyState<DashboardStack> proxyState;
    /**
     * Lazily created wrapper around the items column, reused by later realmGet$items calls on this
     * proxy.
     */
    private RealmList<Dashboard> itemsRealmList;

    /**
     * Precondition: realm$injectObjectContext must already have set proxyState, or this call
     * throws NullPointerException. Marking construction finished switches every setter from the
     * construction path to the normal checked write path.
     */
    public br_com_dormerix_zonaazul_model_DashboardStackRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info and construction options from the thread-local context
     * that newProxyInstance fills just before constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen once; a repeated call keeps the first binding.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the proxy must be constructed on the same thread that
        // filled it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DashboardStackColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DashboardStack>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the cell is null, otherwise the stored boolean boxed; checkIfValid runs
     * first so a Realm that can no longer be used fails before the row is read.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$autoscroll() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test has to come before getBoolean, because a primitive boolean cannot express
        // a null cell.
        if (proxyState.getRow$realm().isNull(columnInfo.autoscrollColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.autoscrollColKey);
    }

    /**
     * Two write paths: while under construction the value goes through the Table with the final
     * flag set to true, or is dropped when default values are refused; afterwards the Realm is
     * validated and the row setter is used. Null is stored as a column null, not as false.
     */
    public void realmSet$autoscroll(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, any write arriving
            // before construction finishes is ignored and the row keeps its stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.autoscrollColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.autoscrollColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction the Realm must still be valid before the row is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.autoscrollColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.autoscrollColKey, value);
        }
    }

    /**
     * The column holds a 64-bit value and the cast keeps only the low 32 bits, so a stored
     * 4294967301 (2^32 + 5) comes back as 5; values written through the Integer setter always fit.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$autoscrollInterval() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.autoscrollIntervalColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.autoscrollIntervalColKey);
    }

    /**
     * Same two-path scheme as realmSet$autoscroll; setLong widens the Integer to long, so any int,
     * negatives included, is stored exactly.
     */
    public void realmSet$autoscrollInterval(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.autoscrollIntervalColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.autoscrollIntervalColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.autoscrollIntervalColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.autoscrollIntervalColKey, value);
        }
    }

    /**
     * No separate null test here, since a String result can carry null directly from getString.
     */
    public String realmGet$scrollType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.scrollTypeColKey);
    }

    /**
     * Follows the scheme of the other scalar setters; null is written as a column null rather than
     * passed to setString.
     */
    public void realmSet$scrollType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scrollTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.scrollTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scrollTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.scrollTypeColKey, value);
        }
    }

    /**
     * Returns null for an empty link; otherwise asks the Realm for a managed ThemeColor at the
     * linked object key.
     */
    public ThemeColor realmGet$currentPageIndicatorTintColor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.currentPageIndicatorTintColorColKey)) {
            return null;
        }
        // The false flag and empty exclude list build the linked object without accepting default
        // values, as newProxyInstance does for this class.
        return proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.currentPageIndicatorTintColorColKey), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the link is skipped when default values are refused or this field is
     * excluded, and an unmanaged ThemeColor is first copied into the Realm so a row key exists to
     * link to. After construction the value is passed to checkValidObject before its row key is
     * used.
     */
    public void realmSet$currentPageIndicatorTintColor(ThemeColor value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes this name when its JSON carries the field, so
            // nothing is written at construction and the link is set only from the JSON
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("currentPageIndicatorTintColor")) {
                return;
            }
            // Each unmanaged value copied here becomes a new ThemeColor row, and value is replaced
            // so the link below points at the managed copy.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.currentPageIndicatorTintColorColKey);
            } else {
                // From here value is a managed proxy, which the cast to RealmObjectProxy on the
                // next line depends on.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.currentPageIndicatorTintColorColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Null clears the link only; the ThemeColor row it pointed to stays in the Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.currentPageIndicatorTintColorColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.currentPageIndicatorTintColorColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as realmGet$currentPageIndicatorTintColor, on the second ThemeColor link column;
     * nothing stops both links naming the same row.
     */
    public ThemeColor realmGet$pageIndicatorTintColor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pageIndicatorTintColorColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ThemeColor.class, proxyState.getRow$realm().getLink(columnInfo.pageIndicatorTintColorColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$currentPageIndicatorTintColor for the second link, with its own name in the
     * exclude-list check.
     */
    public void realmSet$pageIndicatorTintColor(ThemeColor value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pageIndicatorTintColor")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pageIndicatorTintColorColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pageIndicatorTintColorColKey, row.getObjectKey(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pageIndicatorTintColorColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.pageIndicatorTintColorColKey, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Returns a managed list bound to the items column; the wrapper is built on the first call and
     * cached, and because it reads through the OsList, later changes to the column are seen
     * through the cached instance too.
     */
    public RealmList<Dashboard> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
            itemsRealmList = new RealmList<Dashboard>(Dashboard.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Replaces the stored list with the contents of value. Under construction, refused defaults or
     * an excluded field return early, and an unmanaged list is rebuilt so each unmanaged Dashboard
     * is copied into the Realm first; unlike the other setters, that path then continues into the
     * same write code used after construction.
     */
    public void realmSet$items(RealmList<Dashboard> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Dashboard> original = value;
                value = new RealmList<Dashboard>();
                for (Dashboard item : original) {
                    // Null entries and already managed Dashboards are kept as they are; only
                    // unmanaged ones gain a new row through copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and from the construction path above, so value is here
        // null, a managed list or the rebuilt list of managed items.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsColKey);
        // Example: stored [A, B] set to [C, A] keeps the length 2, so two setRow calls write C at
        // 0 and A at 1 with no removal.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked just before its own write, so if a check throws, the
                // positions before it have already changed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Different lengths or a null value: the column is emptied and then refilled in order;
            // a null value ends with an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the DashboardStack table this class expects: three scalar properties, two OBJECT
     * links to ThemeColor rows and a LIST of Dashboard rows.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for six persisted and zero computed properties, matching the six add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DashboardStack", false, 6, 0);
        builder.addPersistedProperty("", "autoscroll", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "autoscrollInterval", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "scrollType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "currentPageIndicatorTintColor", RealmFieldType.OBJECT, "ThemeColor");
        builder.addPersistedLinkProperty("", "pageIndicatorTintColor", RealmFieldType.OBJECT, "ThemeColor");
        builder.addPersistedLinkProperty("", "items", RealmFieldType.LIST, "Dashboard");
        return builder.build();
    }

    /**
     * Returns the schema built at class load; all callers share the one instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for the given schema; each call resolves the keys again.
     */
    public static DashboardStackColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DashboardStackColumnInfo(schemaInfo);
    }

    /**
     * Returns the model name without package, the same string the schema above uses for the table.
     */
    public static String getSimpleClassName() {
        return "DashboardStack";
    }

    /**
     * Exposes the same class name as getSimpleClassName as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DashboardStack";
    }

    /**
     * Creates a new managed DashboardStack and fills it from json: only keys present are touched,
     * a JSON null clears the field, and nested objects go through the ThemeColor and Dashboard
     * proxies with the same update flag. Here update is only passed on, so each call adds a new
     * DashboardStack row.
     */
    @SuppressWarnings("cast")
    public static DashboardStack createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link and list fields present in json are excluded so createObjectInternal writes nothing
        // for them at construction; the capacity of 3 matches the three such fields.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("currentPageIndicatorTintColor")) {
            excludeFields.add("currentPageIndicatorTintColor");
        }
        if (json.has("pageIndicatorTintColor")) {
            excludeFields.add("pageIndicatorTintColor");
        }
        if (json.has("items")) {
            excludeFields.add("items");
        }
        // The true flag lets construction-time values reach the row for fields not excluded; the
        // scalars found in json are overwritten below.
        DashboardStack obj = realm.createObjectInternal(DashboardStack.class, true, excludeFields);

        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case; any
        // other value throws JSONException after the row already exists.
        if (json.has("autoscroll")) {
            if (json.isNull("autoscroll")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscroll(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscroll((boolean) json.getBoolean("autoscroll"));
            }
        }
        // getInt coerces numbers and numeric strings, so 7.9 becomes 7; a non-numeric value throws
        // JSONException.
        if (json.has("autoscrollInterval")) {
            if (json.isNull("autoscrollInterval")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscrollInterval(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscrollInterval((int) json.getInt("autoscrollInterval"));
            }
        }
        // getString turns a non-string value into text, so 12 is stored as "12".
        if (json.has("scrollType")) {
            if (json.isNull("scrollType")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$scrollType(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$scrollType((String) json.getString("scrollType"));
            }
        }
        if (json.has("currentPageIndicatorTintColor")) {
            if (json.isNull("currentPageIndicatorTintColor")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$currentPageIndicatorTintColor(null);
            } else {
                // A value that is not a JSON object makes getJSONObject throw JSONException after
                // the DashboardStack row has already been created.
                ThemeColor currentPageIndicatorTintColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("currentPageIndicatorTintColor"), update);
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$currentPageIndicatorTintColor(currentPageIndicatorTintColorObj);
            }
        }
        if (json.has("pageIndicatorTintColor")) {
            if (json.isNull("pageIndicatorTintColor")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$pageIndicatorTintColor(null);
            } else {
                ThemeColor pageIndicatorTintColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pageIndicatorTintColor"), update);
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$pageIndicatorTintColor(pageIndicatorTintColorObj);
            }
        }
        // An empty JSON array leaves items empty, since the list is cleared before the loop.
        if (json.has("items")) {
            if (json.isNull("items")) {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$items(null);
            } else {
                ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmGet$items().clear();
                // Each element must be a JSON object; getJSONObject throws for numbers, strings or
                // nulls inside the array.
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Elements are created and appended one at a time in array order, so the
                    // stored order matches the array.
                    Dashboard itemObj = br_com_dormerix_zonaazul_model_DashboardRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmGet$items().add(itemObj);
                }
            }
        }
        return obj;
    }

    /**
     * Reads the next JSON object into a plain DashboardStack and copies it into the Realm only
     * after the whole object is read, so a malformed stream throws before this DashboardStack is
     * copied. Nested ThemeColor and Dashboard values are read by their own proxies, which consume
     * their part of the stream.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DashboardStack createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so the setters below touch no Realm row until
        // copyToRealm at the end.
        DashboardStack obj = new DashboardStack();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("autoscroll")) {
                // A JSON null must be consumed with skipValue, or the reader would stay on that
                // token and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscroll(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscroll((boolean) reader.nextBoolean());
                }
            } else if (name.equals("autoscrollInterval")) {
                // nextInt throws NumberFormatException for a value that is not an exact int, such
                // as 3000000000 or 1.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscrollInterval(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$autoscrollInterval((int) reader.nextInt());
                }
            } else if (name.equals("scrollType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$scrollType(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$scrollType((String) reader.nextString());
                }
            } else if (name.equals("currentPageIndicatorTintColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$currentPageIndicatorTintColor(null);
                } else {
                    ThemeColor currentPageIndicatorTintColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$currentPageIndicatorTintColor(currentPageIndicatorTintColorObj);
                }
            } else if (name.equals("pageIndicatorTintColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$pageIndicatorTintColor(null);
                } else {
                    ThemeColor pageIndicatorTintColorObj = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createUsingJsonStream(realm, reader);
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$pageIndicatorTintColor(pageIndicatorTintColorObj);
                }
            } else if (name.equals("items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$items(null);
                } else {
                    ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmSet$items(new RealmList<Dashboard>());
                    // The list was just replaced with a fresh empty one, so the array elements, in
                    // order, become the whole list.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Dashboard item = br_com_dormerix_zonaazul_model_DashboardRealmProxy.createUsingJsonStream(realm, reader);
                        ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) obj).realmGet$items().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copying after the loop lets keys arrive in any order; a repeated key overwrites the
        // earlier value.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already managed by a Realm at the same path, returns the
     * copy already made in this pass when cache has one, and otherwise delegates to copy for a new
     * row.
     */
    public static DashboardStack copyOrUpdate(Realm realm, DashboardStackColumnInfo columnInfo, DashboardStack object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the same-Realm shortcut and fall through to the cache lookup and
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path comparison, so a live object from another thread is
                // rejected even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their copies within one pass, so a second reference to the
        // same source gets the first copy instead of another row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DashboardStack) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the three scalars through an OsObjectBuilder, creates the row, then sets links and
     * list entries, reusing cached copies or recursing through copyOrUpdate of the ThemeColor or
     * Dashboard proxy. Here update is only passed on to those calls.
     */
    public static DashboardStack copy(Realm realm, DashboardStackColumnInfo columnInfo, DashboardStack newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy is public and can be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DashboardStack) cachedRealmObject;
        }

        // flags go to the builder; the scalar values added next are applied when createNewObject
        // builds the row.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(DashboardStack.class), flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.autoscrollColKey, newObject.realmGet$autoscroll());
        builder.addInteger(columnInfo.autoscrollIntervalColKey, newObject.realmGet$autoscrollInterval());
        builder.addString(columnInfo.scrollTypeColKey, newObject.realmGet$scrollType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Built through newProxyInstance, so it refuses default values and its link setters below
        // take the after-construction path.
        br_com_dormerix_zonaazul_model_DashboardStackRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ThemeColor currentPageIndicatorTintColorObj = newObject.realmGet$currentPageIndicatorTintColor();
        // A null source link is written as null on the new row.
        if (currentPageIndicatorTintColorObj == null) {
            realmObjectCopy.realmSet$currentPageIndicatorTintColor(null);
        } else {
            // A ThemeColor already copied in this pass is linked directly, so a color shared by
            // both link fields ends up as one row.
            ThemeColor cachecurrentPageIndicatorTintColor = (ThemeColor) cache.get(currentPageIndicatorTintColorObj);
            if (cachecurrentPageIndicatorTintColor != null) {
                realmObjectCopy.realmSet$currentPageIndicatorTintColor(cachecurrentPageIndicatorTintColor);
            } else {
                realmObjectCopy.realmSet$currentPageIndicatorTintColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), currentPageIndicatorTintColorObj, update, cache, flags));
            }
        }

        ThemeColor pageIndicatorTintColorObj = newObject.realmGet$pageIndicatorTintColor();
        if (pageIndicatorTintColorObj == null) {
            realmObjectCopy.realmSet$pageIndicatorTintColor(null);
        } else {
            ThemeColor cachepageIndicatorTintColor = (ThemeColor) cache.get(pageIndicatorTintColorObj);
            if (cachepageIndicatorTintColor != null) {
                realmObjectCopy.realmSet$pageIndicatorTintColor(cachepageIndicatorTintColor);
            } else {
                realmObjectCopy.realmSet$pageIndicatorTintColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.ThemeColorColumnInfo) realm.getSchema().getColumnInfo(ThemeColor.class), pageIndicatorTintColorObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list untouched.
        RealmList<Dashboard> itemsList = newObject.realmGet$items();
        if (itemsList != null) {
            RealmList<Dashboard> itemsRealmList = realmObjectCopy.realmGet$items();
            // The new row's list is cleared and then appended in source order; a Dashboard
            // repeated in the source list is copied once and linked at each position through the
            // cache.
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                Dashboard itemsItem = itemsList.get(i);
                Dashboard cacheitems = (Dashboard) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(br_com_dormerix_zonaazul_model_DashboardRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_DashboardRealmProxy.DashboardColumnInfo) realm.getSchema().getColumnInfo(Dashboard.class), itemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with native table calls, without creating a proxy, and returns
     * its object key. A non-frozen managed object from a Realm at the same path is not written;
     * its existing key is returned. Null scalars and null links are left unwritten on the new row.
     */
    public static long insert(Realm realm, DashboardStack object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DashboardStack.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackColumnInfo columnInfo = (DashboardStackColumnInfo) realm.getSchema().getColumnInfo(DashboardStack.class);
        // The key goes into cache before any link is followed, so a link cycle leading back to
        // this object finds the key instead of inserting it again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Boolean realmGet$autoscroll = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscroll();
        if (realmGet$autoscroll != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.autoscrollColKey, objKey, realmGet$autoscroll, false);
        }
        Integer realmGet$autoscrollInterval = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscrollInterval();
        if (realmGet$autoscrollInterval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.autoscrollIntervalColKey, objKey, realmGet$autoscrollInterval, false);
        }
        String realmGet$scrollType = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$scrollType();
        if (realmGet$scrollType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scrollTypeColKey, objKey, realmGet$scrollType, false);
        }

        ThemeColor currentPageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$currentPageIndicatorTintColor();
        if (currentPageIndicatorTintColorObj != null) {
            // cache holds every object already inserted in this pass; a ThemeColor seen before is
            // linked by its key rather than inserted again.
            Long cachecurrentPageIndicatorTintColor = cache.get(currentPageIndicatorTintColorObj);
            if (cachecurrentPageIndicatorTintColor == null) {
                cachecurrentPageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, currentPageIndicatorTintColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentPageIndicatorTintColorColKey, objKey, cachecurrentPageIndicatorTintColor, false);
        }

        ThemeColor pageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$pageIndicatorTintColor();
        if (pageIndicatorTintColorObj != null) {
            Long cachepageIndicatorTintColor = cache.get(pageIndicatorTintColorObj);
            if (cachepageIndicatorTintColor == null) {
                cachepageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, pageIndicatorTintColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pageIndicatorTintColorColKey, objKey, cachepageIndicatorTintColor, false);
        }

        RealmList<Dashboard> itemsList = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$items();
        if (itemsList != null) {
            // Opens the new row's items column directly; entries are appended in source order, and
            // a null list leaves it empty.
            OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsColKey);
            for (Dashboard itemsItem : itemsList) {
                Long cacheItem = cache.get(itemsItem);
                if (cacheItem == null) {
                    cacheItem = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.addRow(cacheItem);
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert: table, pointer and column info are resolved once, every element must
     * be a DashboardStack or the cast throws ClassCastException, and objects already in cache are
     * skipped, so a duplicate in the iterator yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardStack.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackColumnInfo columnInfo = (DashboardStackColumnInfo) realm.getSchema().getColumnInfo(DashboardStack.class);
        DashboardStack object = null;
        while (objects.hasNext()) {
            object = (DashboardStack) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a Realm at the same path only has its existing key
                        // recorded, then continue moves to the next object.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Boolean realmGet$autoscroll = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscroll();
                if (realmGet$autoscroll != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.autoscrollColKey, objKey, realmGet$autoscroll, false);
                }
                Integer realmGet$autoscrollInterval = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscrollInterval();
                if (realmGet$autoscrollInterval != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.autoscrollIntervalColKey, objKey, realmGet$autoscrollInterval, false);
                }
                String realmGet$scrollType = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$scrollType();
                if (realmGet$scrollType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scrollTypeColKey, objKey, realmGet$scrollType, false);
                }

                ThemeColor currentPageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$currentPageIndicatorTintColor();
                if (currentPageIndicatorTintColorObj != null) {
                    Long cachecurrentPageIndicatorTintColor = cache.get(currentPageIndicatorTintColorObj);
                    if (cachecurrentPageIndicatorTintColor == null) {
                        cachecurrentPageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, currentPageIndicatorTintColorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.currentPageIndicatorTintColorColKey, objKey, cachecurrentPageIndicatorTintColor, false);
                }

                ThemeColor pageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$pageIndicatorTintColor();
                if (pageIndicatorTintColorObj != null) {
                    Long cachepageIndicatorTintColor = cache.get(pageIndicatorTintColorObj);
                    if (cachepageIndicatorTintColor == null) {
                        cachepageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insert(realm, pageIndicatorTintColorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pageIndicatorTintColorColKey, objKey, cachepageIndicatorTintColor, false);
                }

                RealmList<Dashboard> itemsList = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$items();
                if (itemsList != null) {
                    OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsColKey);
                    for (Dashboard itemsItem : itemsList) {
                        Long cacheItem = cache.get(itemsItem);
                        if (cacheItem == null) {
                            cacheItem = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insert(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItem);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but writes every field: null scalars become explicit nulls, null links are
     * cleared, the items column is reconciled, and nested objects go through insertOrUpdate of
     * their proxies. Nothing here looks up an existing DashboardStack row, so an object not
     * managed in this Realm still gets a fresh row from createRow.
     */
    public static long insertOrUpdate(Realm realm, DashboardStack object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DashboardStack.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackColumnInfo columnInfo = (DashboardStackColumnInfo) realm.getSchema().getColumnInfo(DashboardStack.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Boolean realmGet$autoscroll = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscroll();
        if (realmGet$autoscroll != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.autoscrollColKey, objKey, realmGet$autoscroll, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoscrollColKey, objKey, false);
        }
        Integer realmGet$autoscrollInterval = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscrollInterval();
        if (realmGet$autoscrollInterval != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.autoscrollIntervalColKey, objKey, realmGet$autoscrollInterval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoscrollIntervalColKey, objKey, false);
        }
        String realmGet$scrollType = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$scrollType();
        if (realmGet$scrollType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scrollTypeColKey, objKey, realmGet$scrollType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scrollTypeColKey, objKey, false);
        }

        ThemeColor currentPageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$currentPageIndicatorTintColor();
        if (currentPageIndicatorTintColorObj != null) {
            Long cachecurrentPageIndicatorTintColor = cache.get(currentPageIndicatorTintColorObj);
            if (cachecurrentPageIndicatorTintColor == null) {
                cachecurrentPageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, currentPageIndicatorTintColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentPageIndicatorTintColorColKey, objKey, cachecurrentPageIndicatorTintColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.currentPageIndicatorTintColorColKey, objKey);
        }

        ThemeColor pageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$pageIndicatorTintColor();
        if (pageIndicatorTintColorObj != null) {
            Long cachepageIndicatorTintColor = cache.get(pageIndicatorTintColorObj);
            if (cachepageIndicatorTintColor == null) {
                cachepageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, pageIndicatorTintColorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pageIndicatorTintColorColKey, objKey, cachepageIndicatorTintColor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pageIndicatorTintColorColKey, objKey);
        }

        // The OsList is opened before the source list is read so the lengths can be compared; on
        // the row just created its length is 0, so a non-empty source takes the removeAll branch
        // and an empty one takes the in-place branch with nothing to set.
        OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsColKey);
        RealmList<Dashboard> itemsList = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = itemsList.size();
            for (int i = 0; i < objects; i++) {
                Dashboard itemsItem = itemsList.get(i);
                Long cacheItem = cache.get(itemsItem);
                if (cacheItem == null) {
                    cacheItem = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItem);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (Dashboard itemsItem : itemsList) {
                    Long cacheItem = cache.get(itemsItem);
                    if (cacheItem == null) {
                        cacheItem = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps; objects already in cache are
     * skipped and same-Realm managed objects only have their key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DashboardStack.class);
        long tableNativePtr = table.getNativePtr();
        DashboardStackColumnInfo columnInfo = (DashboardStackColumnInfo) realm.getSchema().getColumnInfo(DashboardStack.class);
        DashboardStack object = null;
        while (objects.hasNext()) {
            object = (DashboardStack) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Boolean realmGet$autoscroll = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscroll();
                if (realmGet$autoscroll != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.autoscrollColKey, objKey, realmGet$autoscroll, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.autoscrollColKey, objKey, false);
                }
                Integer realmGet$autoscrollInterval = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$autoscrollInterval();
                if (realmGet$autoscrollInterval != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.autoscrollIntervalColKey, objKey, realmGet$autoscrollInterval, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.autoscrollIntervalColKey, objKey, false);
                }
                String realmGet$scrollType = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$scrollType();
                if (realmGet$scrollType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scrollTypeColKey, objKey, realmGet$scrollType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scrollTypeColKey, objKey, false);
                }

                ThemeColor currentPageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$currentPageIndicatorTintColor();
                if (currentPageIndicatorTintColorObj != null) {
                    Long cachecurrentPageIndicatorTintColor = cache.get(currentPageIndicatorTintColorObj);
                    if (cachecurrentPageIndicatorTintColor == null) {
                        cachecurrentPageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, currentPageIndicatorTintColorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.currentPageIndicatorTintColorColKey, objKey, cachecurrentPageIndicatorTintColor, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.currentPageIndicatorTintColorColKey, objKey);
                }

                ThemeColor pageIndicatorTintColorObj = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$pageIndicatorTintColor();
                if (pageIndicatorTintColorObj != null) {
                    Long cachepageIndicatorTintColor = cache.get(pageIndicatorTintColorObj);
                    if (cachepageIndicatorTintColor == null) {
                        cachepageIndicatorTintColor = br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.insertOrUpdate(realm, pageIndicatorTintColorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pageIndicatorTintColorColKey, objKey, cachepageIndicatorTintColor, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pageIndicatorTintColorColKey, objKey);
                }

                OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsColKey);
                RealmList<Dashboard> itemsList = ((br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) object).realmGet$items();
                // As in the single-object form, this row is new, so only an empty source list
                // takes the equal-length branch.
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objectCount = itemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Dashboard itemsItem = itemsList.get(i);
                        Long cacheItem = cache.get(itemsItem);
                        if (cacheItem == null) {
                            cacheItem = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.setRow(i, cacheItem);
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (Dashboard itemsItem : itemsList) {
                            Long cacheItem = cache.get(itemsItem);
                            if (cacheItem == null) {
                                cacheItem = br_com_dormerix_zonaazul_model_DashboardRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsOsList.addRow(cacheItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a plain copy of a managed DashboardStack, following links and list entries until
     * currentDepth passes maxDepth, where links come back null. cache keeps one plain copy per
     * source object together with the lowest depth at which it was filled.
     */
    public static DashboardStack createDetachedCopy(DashboardStack realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the stack at depth 0 and its ThemeColors and Dashboards at
        // depth 1 are copied, and anything linked from those at depth 2 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DashboardStack unmanagedObject;
        // First visit: the empty copy is cached before its fields are filled, so a cycle back to
        // this object returns the same instance.
        if (cachedObject == null) {
            unmanagedObject = new DashboardStack();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so it reaches at least as deep
                // as this call could.
                return (DashboardStack) cachedObject.object;
            }
            // Seen before at a greater depth, say 3, and now at 1: the same instance is refilled
            // from here so its links get the extra depth, and minDepth drops to 1.
            unmanagedObject = (DashboardStack) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface unmanagedCopy = (br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) unmanagedObject;
        br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface realmSource = (br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface) realmObject;
        // Scalars are copied as boxed values, so nulls carry over.
        unmanagedCopy.realmSet$autoscroll(realmSource.realmGet$autoscroll());
        unmanagedCopy.realmSet$autoscrollInterval(realmSource.realmGet$autoscrollInterval());
        unmanagedCopy.realmSet$scrollType(realmSource.realmGet$scrollType());

        // Deep copy of currentPageIndicatorTintColor
        unmanagedCopy.realmSet$currentPageIndicatorTintColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmSource.realmGet$currentPageIndicatorTintColor(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pageIndicatorTintColor
        unmanagedCopy.realmSet$pageIndicatorTintColor(br_com_dormerix_zonaazul_model_ThemeColorRealmProxy.createDetachedCopy(realmSource.realmGet$pageIndicatorTintColor(), currentDepth + 1, maxDepth, cache));

        // Deep copy of items
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, so a cut-off list reads as null while a
            // list that is truly empty at a shallower depth reads as empty.
            unmanagedCopy.realmSet$items(null);
        } else {
            // The new list is attached before it is filled, and each entry is copied at nextDepth,
            // which is at most maxDepth here because the limit case was handled above.
            RealmList<Dashboard> managediemsList = realmSource.realmGet$items();
            RealmList<Dashboard> unmanagediemsList = new RealmList<Dashboard>();
            unmanagedCopy.realmSet$items(unmanagediemsList);
            int nextDepth = currentDepth + 1;
            int size = managediemsList.size();
            for (int i = 0; i < size; i++) {
                Dashboard item = br_com_dormerix_zonaazul_model_DashboardRealmProxy.createDetachedCopy(managediemsList.get(i), nextDepth, maxDepth, cache);
                unmanagediemsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Creates a proxy bound to row: the thread's object context is filled, read by
     * realm$injectObjectContext during construction, and cleared afterwards so a later
     * construction cannot pick it up.
     */
    public static br_com_dormerix_zonaazul_model_DashboardStackRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values, so construction-time writes cannot overwrite the existing
        // row; nothing is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DashboardStack.class), false, Collections.<String> emptyList());
        br_com_dormerix_zonaazul_model_DashboardStackRealmProxy obj = new br_com_dormerix_zonaazul_model_DashboardStackRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Prints scalar values, only the type name for a non-null link and the count for the list, for
     * example DashboardStack =
     * proxy[{autoscroll:true},{autoscrollInterval:5},{scrollType:null},{currentPageIndicatorTintColor:ThemeColor},{pageIndicatorTintColor:null},{items:RealmList<Dashboard>[2]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy returns this fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DashboardStack = proxy[");
        stringBuilder.append("{autoscroll:");
        stringBuilder.append(realmGet$autoscroll() != null ? realmGet$autoscroll() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoscrollInterval:");
        stringBuilder.append(realmGet$autoscrollInterval() != null ? realmGet$autoscrollInterval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scrollType:");
        stringBuilder.append(realmGet$scrollType() != null ? realmGet$scrollType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentPageIndicatorTintColor:");
        stringBuilder.append(realmGet$currentPageIndicatorTintColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageIndicatorTintColor:");
        stringBuilder.append(realmGet$pageIndicatorTintColor() != null ? "ThemeColor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<Dashboard>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static writers and callers holding this proxy access to its Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, so proxies for the same row agree; it
     * ignores frozen state and version, which equals also checks, so equal proxies still hash
     * alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: a key of 5 adds 5, and a key of
        // 2^32 + 1 gives (int) 4294967296 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both proxies share the class, Realm path, frozen state, Realm version, table
     * name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class comparison, so a plain DashboardStack is never equal to a proxy, even with
        // the same field values.
        if (getClass() != o.getClass()) return false;

        br_com_dormerix_zonaazul_model_DashboardStackRealmProxy aDashboardStack = (br_com_dormerix_zonaazul_model_DashboardStackRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDashboardStack.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.getRealm$realm().isFrozen() != aDashboardStack.proxyState.getRealm$realm().isFrozen()) return false;
        // Two frozen snapshots of the same row taken at different versions therefore compare
        // unequal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDashboardStack.proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDashboardStack.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table checked just above.
        if (proxyState.getRow$realm().getObjectKey() != aDashboardStack.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
