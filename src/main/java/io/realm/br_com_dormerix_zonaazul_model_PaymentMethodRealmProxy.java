/*
 * Maps the PaymentMethod model onto a Realm table of 15 columns: a required long id that is the
 * primary key, nullable string, integer and boolean columns, and one link to a Processor. A proxy
 * instance reads and writes its row through proxyState and the column keys in
 * PaymentMethodColumnInfo. Both come from a thread-local object context that the static factories
 * set just before building a proxy and clear right after. The static methods bring data in from a
 * JSONObject, a JSON stream, an unmanaged object (copyOrUpdate, copy, update, sharing one object
 * cache) or straight into native table calls (insert, insertOrUpdate). createDetachedCopy goes the
 * other way and builds unmanaged copies down to a depth limit, and every path hands the Processor
 * link to the matching Processor proxy method with the same cache.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Processor;

import io.realm.exceptions.RealmException;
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

/**
 * Subclass of PaymentMethod whose accessors are redirected to a database row. An instance is
 * usable only after realm$injectObjectContext has filled columnInfo and proxyState; before that
 * every accessor would dereference null.
 */
public class br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy extends PaymentMethod
    implements RealmObjectProxy, br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface {

  /**
   * Holds the column key of each of the 15 persisted fields, so the accessors and insert paths
   * address columns by key instead of by name. Keys are resolved once from the schema and then
   * copied between instances.
   */
  public static final class PaymentMethodColumnInfo extends ColumnInfo {
    /**
     * Key of the primary key column; the JSON, copy and insert paths also use it to find an
     * existing row with findFirstLong or nativeFindFirstInt.
     */
    long idColKey;
    long typeColKey;
    long lastDigitsColKey;
    long detailColKey;
    /**
     * Key of the link column to a Processor row, read with isNullLink and getLink and written with
     * setLink, nativeSetLink or nullifyLink.
     */
    long processorColKey;
    long expirationMonthColKey;
    long expirationYearColKey;
    long tokenColKey;
    long gatewayColKey;
    long orderColKey;
    long preferredColKey;
    long walletColKey;
    long requiresTfaColKey;
    long biometricsAllowedColKey;
    long tfaQuestionColKey;

    /**
     * Resolves every key by name from the "PaymentMethod" object schema. The 15 passed to super
     * matches the number of addColumnDetails calls below, so adding a field means raising the
     * count as well as adding a line here, in copy, and in the expected schema.
     */
    public PaymentMethodColumnInfo(OsSchemaInfo schemaInfo) {
      super(15);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PaymentMethod");
      this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
      this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
      this.lastDigitsColKey = addColumnDetails("lastDigits", "lastDigits", objectSchemaInfo);
      this.detailColKey = addColumnDetails("detail", "detail", objectSchemaInfo);
      this.processorColKey = addColumnDetails("processor", "processor", objectSchemaInfo);
      this.expirationMonthColKey = addColumnDetails("expirationMonth", "expirationMonth", objectSchemaInfo);
      this.expirationYearColKey = addColumnDetails("expirationYear", "expirationYear", objectSchemaInfo);
      this.tokenColKey = addColumnDetails("token", "token", objectSchemaInfo);
      this.gatewayColKey = addColumnDetails("gateway", "gateway", objectSchemaInfo);
      this.orderColKey = addColumnDetails("order", "order", objectSchemaInfo);
      this.preferredColKey = addColumnDetails("preferred", "preferred", objectSchemaInfo);
      this.walletColKey = addColumnDetails("wallet", "wallet", objectSchemaInfo);
      this.requiresTfaColKey = addColumnDetails("requiresTfa", "requiresTfa", objectSchemaInfo);
      this.biometricsAllowedColKey = addColumnDetails("biometricsAllowed", "biometricsAllowed", objectSchemaInfo);
      this.tfaQuestionColKey = addColumnDetails("tfaQuestion", "tfaQuestion", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean): the base class takes its state and mutability from
     * src, then copy(src, this) transfers the 15 keys.
     */
    public PaymentMethodColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    public final ColumnInfo copy(boolean mutable) {
      // Returns a new instance rather than this, so a caller holding a mutable copy can change it
      // without touching the source.
      return new PaymentMethodColumnInfo(this, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both arguments must be PaymentMethodColumnInfo instances, or these casts throw
      // ClassCastException before any key is copied.
      final PaymentMethodColumnInfo src = (PaymentMethodColumnInfo) rawSrc;
      final PaymentMethodColumnInfo dst = (PaymentMethodColumnInfo) rawDst;
      // Every key field is copied one by one; a field missing from this list would stay at 0 in
      // the destination and point accessors at the wrong column.
      dst.idColKey = src.idColKey;
      dst.typeColKey = src.typeColKey;
      dst.lastDigitsColKey = src.lastDigitsColKey;
      dst.detailColKey = src.detailColKey;
      dst.processorColKey = src.processorColKey;
      dst.expirationMonthColKey = src.expirationMonthColKey;
      dst.expirationYearColKey = src.expirationYearColKey;
      dst.tokenColKey = src.tokenColKey;
      dst.gatewayColKey = src.gatewayColKey;
      dst.orderColKey = src.orderColKey;
      dst.preferredColKey = src.preferredColKey;
      dst.walletColKey = src.walletColKey;
      dst.requiresTfaColKey = src.requiresTfaColKey;
      dst.biometricsAllowedColKey = src.biometricsAllowedColKey;
      dst.tfaQuestionColKey = src.tfaQuestionColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class is loaded, so getExpectedObjectSchemaInfo returns the same instance
   * on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext from the thread-local context; each getter and setter
   * reads its column key through it.
   */
  private PaymentMethodColumnInfo columnInfo;
  /**
   * Ties this proxy to its Realm, its row, the accept-default-value flag and the excluded field
   * names; its construction flag chooses which branch each setter takes.
   */
  private ProxyState<PaymentMethod> proxyState;

  /**
   * Ends the construction phase: until this call setters take the default-value branch, after it
   * they check the Realm and write through the row. proxyState is dereferenced here, so the object
   * context must already have been injected by the time this body runs.
   */
  public br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the thread-local RealmObjectContext into this proxy. The early return on a non-null
   * proxyState turns any later call into a no-op, so the row and Realm set at first injection are
   * kept for the life of the proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context must have been filled by objectContext.set on this thread beforehand, as
    // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do around their constructor
    // calls.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PaymentMethodColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<PaymentMethod>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * The id column is required, so the value is read as a primitive long with no null test;
   * checkIfValid runs first so a read from an unusable Realm fails before touching the row.
   */
  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
  }

  /**
   * The primary key can be assigned only while the proxy is still under construction, and even
   * then the value is dropped, because the row already carries its key from when it was created.
   */
  @Override
  public void realmSet$id(long value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // After construction the Realm is still checked first, so an invalid Realm raises its own
    // error before the RealmException about changing the key.
    proxyState.getRealm$realm().checkIfValid();

    // Primary key field 'id' cannot be changed after object was created.
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Reads the type string straight from the row after the Realm check; this column is nullable, so
   * callers must expect null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
  }

  /**
   * Two write paths: while under construction the value is a field default from the model and is
   * written through the table with the default flag true, but only when acceptDefaultValue is set;
   * afterwards the Realm is checked and the row setter is used.
   */
  @Override
  public void realmSet$type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // A null value clears the column in both branches, which the schema allows because type is
      // not marked required.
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

  /**
   * Same read pattern as realmGet$type, for the lastDigits column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$lastDigits() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastDigitsColKey);
  }

  /**
   * Same two-branch write as realmSet$type for lastDigits: construction-time defaults go through
   * the table with the default flag, later writes go through the row, and null clears the column.
   */
  @Override
  public void realmSet$lastDigits(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastDigitsColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.lastDigitsColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastDigitsColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.lastDigitsColKey, value);
  }

  /**
   * Reads the nullable detail string after the Realm check.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$detail() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detailColKey);
  }

  /**
   * Writes detail following the same construction and post-construction branches as the other
   * string setters; null is stored as a null column.
   */
  @Override
  public void realmSet$detail(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.detailColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.detailColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.detailColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.detailColKey, value);
  }

  /**
   * Checks the link column before following it, so a row with no linked Processor yields null
   * instead of a lookup on an empty key.
   */
  @Override
  @SuppressWarnings("cast")
  public Processor realmGet$processor() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.processorColKey)) {
      return null;
    }
    // Otherwise the Realm builds a Processor object for the linked object key, with no excluded
    // fields.
    return proxyState.getRealm$realm().get(Processor.class, proxyState.getRow$realm().getLink(columnInfo.processorColKey), false, Collections.<String>emptyList());
  }

  /**
   * Sets or clears the link to a Processor. Unlike the scalar setters, the construction branch
   * also honours excludeFields and may copy the value into the Realm first.
   */
  @Override
  public void realmSet$processor(Processor value) {
    Realm realm = (Realm) proxyState.getRealm$realm();
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Fields named in excludeFields are skipped during construction;
      // createOrUpdateUsingJsonObject puts processor there when its JSON has that key, so a model
      // default is not written ahead of the JSON value.
      if (proxyState.getExcludeFields$realm().contains("processor")) {
        return;
      }
      // A default value that is still unmanaged is first copied into this Realm with copyToRealm,
      // because the link must point to a row in the same Realm.
      if (value != null && !RealmObject.isManaged(value)) {
          value = realm.copyToRealm(value);
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.processorColKey);
        return;
      }
      // checkValidObject runs on the value before its key is taken, in both branches.
      proxyState.checkValidObject(value);
      // Writes the link with the default flag true, using the result of a_2.a on the value as the
      // link target.
      row.getTable().setLink(columnInfo.processorColKey, row.getObjectKey(), a_2.a((RealmObjectProxy) value), true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Null after construction only clears the link; the Processor row that was linked is left in
    // its table.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.processorColKey);
      return;
    }
    proxyState.checkValidObject(value);
    Row row = proxyState.getRow$realm();
    // After the null and validity checks, the value, this row and the link column key are passed
    // to b_2.a.
    b_2.a((RealmObjectProxy) value, row, columnInfo.processorColKey);
  }

  /**
   * Tests isNull first so an empty column comes back as null rather than being read with getLong;
   * a stored value is narrowed from long to int.
   */
  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$expirationMonth() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.expirationMonthColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.expirationMonthColKey);
  }

  /**
   * The Integer is widened to a long for setLong; null clears the column. Construction-time writes
   * happen only when acceptDefaultValue is set, as in the other setters.
   */
  @Override
  public void realmSet$expirationMonth(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.expirationMonthColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setLong(columnInfo.expirationMonthColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.expirationMonthColKey);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.expirationMonthColKey, value);
  }

  /**
   * Same nullable integer read as expirationMonth: null for an empty column, otherwise the long
   * narrowed to int.
   */
  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$expirationYear() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.expirationYearColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.expirationYearColKey);
  }

  /**
   * Writes expirationYear through the table during construction and through the row afterwards;
   * null clears the column in both cases.
   */
  @Override
  public void realmSet$expirationYear(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.expirationYearColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setLong(columnInfo.expirationYearColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.expirationYearColKey);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.expirationYearColKey, value);
  }

  /**
   * Reads the nullable token string after the Realm check.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$token() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenColKey);
  }

  /**
   * Writes token with the same default-value handling as the other string setters; null clears the
   * column.
   */
  @Override
  public void realmSet$token(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tokenColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.tokenColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tokenColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.tokenColKey, value);
  }

  /**
   * Reads the nullable gateway string after the Realm check.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$gateway() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gatewayColKey);
  }

  /**
   * Writes gateway: a construction-time default only when acceptDefaultValue is set, otherwise a
   * checked row write; null clears the column.
   */
  @Override
  public void realmSet$gateway(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.gatewayColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.gatewayColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.gatewayColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.gatewayColKey, value);
  }

  /**
   * Nullable integer read for order; an empty column gives null instead of a number.
   */
  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$order() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.orderColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
  }

  /**
   * Writes order as a long, or clears it on null, with the same construction branch as the other
   * setters.
   */
  @Override
  public void realmSet$order(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.orderColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.orderColKey);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.orderColKey, value);
  }

  /**
   * Checks isNull before getBoolean so the Boolean can report a third, unset state besides true
   * and false.
   */
  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$preferred() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.preferredColKey)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.preferredColKey);
  }

  /**
   * Writes preferred; null clears the column so the getter will report the unset state again.
   */
  @Override
  public void realmSet$preferred(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.preferredColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.preferredColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.preferredColKey);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.preferredColKey, value);
  }

  /**
   * Reads the nullable wallet string after the Realm check.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$wallet() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.walletColKey);
  }

  /**
   * Writes wallet with the same two branches as the other string setters; null clears the column.
   */
  @Override
  public void realmSet$wallet(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.walletColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.walletColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.walletColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.walletColKey, value);
  }

  /**
   * Nullable boolean read for requiresTfa: null when the column is empty.
   */
  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$requiresTfa() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.requiresTfaColKey)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.requiresTfaColKey);
  }

  /**
   * Writes requiresTfa, or clears it on null, through the table during construction and through
   * the row afterwards.
   */
  @Override
  public void realmSet$requiresTfa(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.requiresTfaColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.requiresTfaColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.requiresTfaColKey);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.requiresTfaColKey, value);
  }

  /**
   * Nullable boolean read for biometricsAllowed after the Realm check.
   */
  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$biometricsAllowed() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.biometricsAllowedColKey)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.biometricsAllowedColKey);
  }

  /**
   * Writes biometricsAllowed with the same construction and post-construction branches as
   * requiresTfa.
   */
  @Override
  public void realmSet$biometricsAllowed(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.biometricsAllowedColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setBoolean(columnInfo.biometricsAllowedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.biometricsAllowedColKey);
      return;
    }
    proxyState.getRow$realm().setBoolean(columnInfo.biometricsAllowedColKey, value);
  }

  /**
   * Reads the nullable tfaQuestion string after the Realm check.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$tfaQuestion() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tfaQuestionColKey);
  }

  /**
   * Writes tfaQuestion; null clears the column, and construction-time defaults are written only
   * when acceptDefaultValue is set.
   */
  @Override
  public void realmSet$tfaQuestion(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tfaQuestionColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.tfaQuestionColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tfaQuestionColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.tfaQuestionColKey, value);
  }

  /**
   * Describes the table this proxy expects: 15 persisted and 0 computed properties. The three
   * booleans per property are primary key, indexed and required; only id passes true, false, true,
   * so every other scalar column is nullable and not indexed.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PaymentMethod", false, 15, 0);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "lastDigits", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "detail", RealmFieldType.STRING, false, false, false);
    // processor is declared as an OBJECT link whose target class is "Processor", which is why its
    // column is read with link calls rather than value getters.
    builder.addPersistedLinkProperty("", "processor", RealmFieldType.OBJECT, "Processor");
    builder.addPersistedProperty("", "expirationMonth", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "expirationYear", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "token", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "gateway", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "preferred", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("", "wallet", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "requiresTfa", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("", "biometricsAllowed", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("", "tfaQuestion", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the instance built once at class load; callers share it.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a fresh PaymentMethodColumnInfo resolving all 15 keys against the given schema.
   */
  public static PaymentMethodColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PaymentMethodColumnInfo(schemaInfo);
  }

  /**
   * The name returned here matches the one used for schema lookups in PaymentMethodColumnInfo and
   * the schema builder.
   */
  public static String getSimpleClassName() {
    return "PaymentMethod";
  }

  /**
   * Exposes the same table class name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "PaymentMethod";
  }

  /**
   * Creates or updates one PaymentMethod from a JSONObject and returns it, or returns null when
   * the JSON has no id key. Only keys present in the JSON are written, and the nested processor
   * object is handled recursively with the same update flag.
   */
  @SuppressWarnings("cast")
  public static PaymentMethod createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 because processor is the only link field that can be excluded from
    // construction-time defaults.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("processor")) {
      excludeFields.add("processor");
    }
    PaymentMethod obj = null;
    // When updating, the row is looked up by id; a JSON null id leaves objKey at NO_MATCH, so a
    // new object is created further down.
    if (update) {
      Table table = realm.getTable(PaymentMethod.class);
      PaymentMethodColumnInfo columnInfo = (PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(PaymentMethod.class);
      long objKey = Table.NO_MATCH;
      if (!json.isNull("id")) {
        objKey = table.findFirstLong(columnInfo.idColKey, json.getLong("id"));
      }
      if (objKey != Table.NO_MATCH) {
        // The proxy takes its row from the thread-local context, so the context is set just before
        // construction and cleared in finally even if construction throws, keeping it from
        // reaching the next proxy built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(PaymentMethod.class), false, Collections.<String> emptyList());
          obj = new br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. A present id creates the object with that
    // key, or with a null key when the JSON value is null; a missing id key is reported and
    // nothing is created.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy) realm.createObjectInternal(PaymentMethod.class, null, true, excludeFields);
        } else {
          obj = (br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy) realm.createObjectInternal(PaymentMethod.class, json.getLong("id"), true, excludeFields);
        }
      } else {
        ErrorReporter.log("JSON object doesn't have the primary key field 'id'.");
        return null;
      }
    }
    // Each field is written only if its key is present, so on update absent keys keep their stored
    // values while an explicit JSON null clears the column. Example: {"id":3,"token":null} for an
    // existing row 3 clears token and leaves type, wallet and the rest as they were.
    if (json.has("type")) {
      if (json.isNull("type")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$type(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
      }
    }
    if (json.has("lastDigits")) {
      if (json.isNull("lastDigits")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$lastDigits(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$lastDigits((String) json.getString("lastDigits"));
      }
    }
    if (json.has("detail")) {
      if (json.isNull("detail")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$detail(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$detail((String) json.getString("detail"));
      }
    }
    // The nested JSON object is turned into a managed Processor by the Processor proxy, with the
    // same update flag, before being linked; a JSON null only clears the link.
    if (json.has("processor")) {
      if (json.isNull("processor")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$processor(null);
      } else {
        Processor processorObj = br_com_dormerix_zonaazul_model_ProcessorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("processor"), update);
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$processor(processorObj);
      }
    }
    // getInt throws JSONException when the value cannot be read as a number; that exception leaves
    // this method after the object has already been created or found.
    if (json.has("expirationMonth")) {
      if (json.isNull("expirationMonth")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationMonth(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationMonth((int) json.getInt("expirationMonth"));
      }
    }
    if (json.has("expirationYear")) {
      if (json.isNull("expirationYear")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationYear(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationYear((int) json.getInt("expirationYear"));
      }
    }
    if (json.has("token")) {
      if (json.isNull("token")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$token(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$token((String) json.getString("token"));
      }
    }
    if (json.has("gateway")) {
      if (json.isNull("gateway")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$gateway(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$gateway((String) json.getString("gateway"));
      }
    }
    if (json.has("order")) {
      if (json.isNull("order")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$order(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$order((int) json.getInt("order"));
      }
    }
    // getBoolean likewise throws JSONException for a value that is not a boolean, after earlier
    // fields have already been written.
    if (json.has("preferred")) {
      if (json.isNull("preferred")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$preferred(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$preferred((boolean) json.getBoolean("preferred"));
      }
    }
    if (json.has("wallet")) {
      if (json.isNull("wallet")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$wallet(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$wallet((String) json.getString("wallet"));
      }
    }
    if (json.has("requiresTfa")) {
      if (json.isNull("requiresTfa")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$requiresTfa(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$requiresTfa((boolean) json.getBoolean("requiresTfa"));
      }
    }
    if (json.has("biometricsAllowed")) {
      if (json.isNull("biometricsAllowed")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$biometricsAllowed(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$biometricsAllowed((boolean) json.getBoolean("biometricsAllowed"));
      }
    }
    if (json.has("tfaQuestion")) {
      if (json.isNull("tfaQuestion")) {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$tfaQuestion(null);
      } else {
        ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$tfaQuestion((String) json.getString("tfaQuestion"));
      }
    }
    // The result is a managed proxy, either on the matched row or on the newly created one.
    return obj;
  }

  /**
   * Reads one PaymentMethod object from a JsonReader into an unmanaged instance, then copies it
   * into the Realm by primary key. Returns null when the id is null or missing.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static PaymentMethod createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Values are collected into a plain unmanaged PaymentMethod and only reach the Realm after the
    // whole JSON object has been read.
    PaymentMethod obj = new PaymentMethod();
    boolean foundPrimaryKey = false;
    reader.beginObject();
    // Fields may come in any order; each name picks one setter, and a repeated name simply
    // overwrites the value set earlier.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // A null id aborts at once: the value is skipped, the problem is reported and null is
        // returned without reading the rest of the object.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ErrorReporter.log("Trying to set non-nullable field 'id' to null.");
          return null;
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
        }
        // Marked only after a non-null id has been read; it is checked once the object has been
        // closed.
        foundPrimaryKey = true;
      } else if (name.equals("type")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$type(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
        }
      } else if (name.equals("lastDigits")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$lastDigits(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$lastDigits((String) reader.nextString());
        }
      } else if (name.equals("detail")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$detail(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$detail((String) reader.nextString());
        }
      } else if (name.equals("processor")) {
        // The nested object is read from this same reader by the Processor proxy, which has to
        // consume that whole object, or the next nextName call in this loop would not land on a
        // name.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$processor(null);
        } else {
          Processor processorObj = br_com_dormerix_zonaazul_model_ProcessorRealmProxy.createUsingJsonStream(realm, reader);
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$processor(processorObj);
        }
      } else if (name.equals("expirationMonth")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationMonth(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationMonth((int) reader.nextInt());
        }
      } else if (name.equals("expirationYear")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationYear(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$expirationYear((int) reader.nextInt());
        }
      } else if (name.equals("token")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$token(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$token((String) reader.nextString());
        }
      } else if (name.equals("gateway")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$gateway(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$gateway((String) reader.nextString());
        }
      } else if (name.equals("order")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$order(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$order((int) reader.nextInt());
        }
      } else if (name.equals("preferred")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$preferred(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$preferred((boolean) reader.nextBoolean());
        }
      } else if (name.equals("wallet")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$wallet(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$wallet((String) reader.nextString());
        }
      } else if (name.equals("requiresTfa")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$requiresTfa(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$requiresTfa((boolean) reader.nextBoolean());
        }
      } else if (name.equals("biometricsAllowed")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$biometricsAllowed(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$biometricsAllowed((boolean) reader.nextBoolean());
        }
      } else if (name.equals("tfaQuestion")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$tfaQuestion(null);
        } else {
          ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) obj).realmSet$tfaQuestion((String) reader.nextString());
        }
      } else {
        // Unknown names have their values skipped, so the reader stays lined up on the next name.
        reader.skipValue();
      }
    }
    // Closes the object before the id check, so the reader is positioned after this object even
    // when null is returned below.
    reader.endObject();
    // A stream without an id key yields null and writes nothing to the Realm.
    if (!foundPrimaryKey) {
      ErrorReporter.log("JSON object doesn't have the primary key field 'id'.");
      return null;
    }
    // copyToRealmOrUpdate inserts the object or overwrites the stored one with the same primary
    // key, so an existing id has all its fields replaced, nulls included.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Builds a proxy bound to the given row. The context set here is what realm$injectObjectContext
   * reads while the constructor runs, and it is cleared right after so the next proxy on this
   * thread does not pick it up.
   */
  public static br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PaymentMethod.class), false, Collections.<String>emptyList());
    br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy obj = new br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the managed PaymentMethod for object, reusing it, a cached proxy, or an existing row
   * of the same id when update is set, and otherwise copying it into a new row.
   */
  public static PaymentMethod copyOrUpdate(Realm realm, PaymentMethodColumnInfo columnInfo, PaymentMethod object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only live managed objects take this shortcut; frozen objects and unmanaged ones go on to be
    // copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // An object managed by a Realm on another thread is not copied: the call reports it and
        // returns null.
        if (otherRealm.threadId != realm.threadId) {
          ErrorReporter.log("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
          return null;
        }
        // An object already managed by a Realm at the same path is returned unchanged, without any
        // write.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // The cache maps source objects to proxies already made during this operation, so an object
    // reached twice through links ends up as one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PaymentMethod) cachedRealmObject;
    }

    PaymentMethod realmObject = null;
    boolean canUpdate = update;
    // With update set, a row holding the same id is reused: a proxy is bound to it, cached, and
    // filled by update; with no match canUpdate drops to false and copy creates a new row.
    if (canUpdate) {
      Table table = realm.getTable(PaymentMethod.class);
      long pkColumnKey = columnInfo.idColKey;
      long rowKey = table.findFirstLong(pkColumnKey, object.realmGet$id());
      if (rowKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy();
          // Cached before update runs so a link cycle leading back to this object finds the proxy
          // rather than recursing.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // update overwrites every field of the found row; copy creates a new row and passes the
    // caller's update flag on to the Processor copy.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged object and returns its proxy; if the object is already in
   * the cache, that proxy is returned and no row is created.
   */
  public static PaymentMethod copy(Realm realm, PaymentMethodColumnInfo columnInfo, PaymentMethod newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PaymentMethod) cachedRealmObject;
    }

    Table table = realm.getTable(PaymentMethod.class);
    // All scalar fields are collected in one builder so the row is created with its values in a
    // single step; the link is set afterwards on the proxy.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The id is added with the other values, so createNewObject makes the row under that primary
    // key.
    builder.addInteger(columnInfo.idColKey, newObject.realmGet$id());
    builder.addString(columnInfo.typeColKey, newObject.realmGet$type());
    builder.addString(columnInfo.lastDigitsColKey, newObject.realmGet$lastDigits());
    builder.addString(columnInfo.detailColKey, newObject.realmGet$detail());
    builder.addInteger(columnInfo.expirationMonthColKey, newObject.realmGet$expirationMonth());
    builder.addInteger(columnInfo.expirationYearColKey, newObject.realmGet$expirationYear());
    builder.addString(columnInfo.tokenColKey, newObject.realmGet$token());
    builder.addString(columnInfo.gatewayColKey, newObject.realmGet$gateway());
    builder.addInteger(columnInfo.orderColKey, newObject.realmGet$order());
    builder.addBoolean(columnInfo.preferredColKey, newObject.realmGet$preferred());
    builder.addString(columnInfo.walletColKey, newObject.realmGet$wallet());
    builder.addBoolean(columnInfo.requiresTfaColKey, newObject.realmGet$requiresTfa());
    builder.addBoolean(columnInfo.biometricsAllowedColKey, newObject.realmGet$biometricsAllowed());
    builder.addString(columnInfo.tfaQuestionColKey, newObject.realmGet$tfaQuestion());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // Binds a proxy to the new row through the thread-local context, so the link can be set
    // through the normal setter.
    br_com_dormerix_zonaazul_model_PaymentMethodRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add any object fields that should be added to the cache
    Processor processorObj = newObject.realmGet$processor();
    // A null source link clears the link on the new row.
    if (processorObj == null) {
      realmObjectCopy.realmSet$processor(null);
    } else {
      // A Processor already handled in this operation is linked directly; otherwise it is copied
      // or updated through the Processor proxy with the same cache and flags, and that call may
      // reach this PaymentMethod again through the cache entry made above.
      Processor cacheprocessor = (Processor) cache.get(processorObj);
      if (cacheprocessor != null) {
        realmObjectCopy.realmSet$processor(cacheprocessor);
      } else {
        br_com_dormerix_zonaazul_model_ProcessorRealmProxy.ProcessorColumnInfo colinfo = (br_com_dormerix_zonaazul_model_ProcessorRealmProxy.ProcessorColumnInfo) realm.getSchema().getColumnInfo(Processor.class);
        realmObjectCopy.realmSet$processor(br_com_dormerix_zonaazul_model_ProcessorRealmProxy.copyOrUpdate(realm, colinfo, processorObj, update, cache, flags));
      }
    }

    // The returned proxy is bound to the new row, not to newObject, which stays unmanaged.
    return realmObjectCopy;
  }

  /**
   * Writes one object into its table through native calls and returns its row key, or throws if a
   * row with the same id already exists. The cache maps every object handled in this operation to
   * its row key.
   */
  public static long insert(Realm realm, PaymentMethod object, Map<RealmModel,Long> cache) {
    // A live object already managed by a Realm at the same path is not written again; the result
    // of a_2.a on it is returned instead.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return a_2.a(objectProxy);
      }
    }
    Table table = realm.getTable(PaymentMethod.class);
    long tableNativePtr = table.getNativePtr();
    PaymentMethodColumnInfo columnInfo = (PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(PaymentMethod.class);
    long pkColumnKey = columnInfo.idColKey;
    Long primaryKeyValue = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id();
    // Looks up the id first. Example: inserting id 42 when row 42 exists raises the duplicate key
    // exception; when it does not, a new row is created under key 42.
    long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
    if (rowKey == Table.NO_MATCH) {
      rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before links are resolved, so a cycle back to this object finds its row key instead
    // of inserting it again.
    cache.put(object, rowKey);
    // The row is new, so only non-null values are written; null fields keep the column's initial
    // empty state.
    String realmGet$type = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
    }
    String realmGet$lastDigits = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$lastDigits();
    if (realmGet$lastDigits != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastDigitsColKey, rowKey, realmGet$lastDigits, false);
    }
    String realmGet$detail = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$detail();
    if (realmGet$detail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowKey, realmGet$detail, false);
    }

    // The Processor row key comes from the cache when that object was already handled, otherwise
    // from inserting it through the Processor proxy; a null link is simply not written.
    Processor processorObj = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$processor();
    if (processorObj != null) {
      Long cacheprocessor = cache.get(processorObj);
      if (cacheprocessor == null) {
        cacheprocessor = br_com_dormerix_zonaazul_model_ProcessorRealmProxy.insert(realm, processorObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.processorColKey, rowKey, cacheprocessor, false);
    }
    Integer realmGet$expirationMonth = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationMonth();
    if (realmGet$expirationMonth != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.expirationMonthColKey, rowKey, realmGet$expirationMonth, false);
    }
    Integer realmGet$expirationYear = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationYear();
    if (realmGet$expirationYear != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.expirationYearColKey, rowKey, realmGet$expirationYear, false);
    }
    String realmGet$token = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$token();
    if (realmGet$token != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowKey, realmGet$token, false);
    }
    String realmGet$gateway = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$gateway();
    if (realmGet$gateway != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gatewayColKey, rowKey, realmGet$gateway, false);
    }
    Integer realmGet$order = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$order();
    if (realmGet$order != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowKey, realmGet$order, false);
    }
    Boolean realmGet$preferred = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$preferred();
    if (realmGet$preferred != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.preferredColKey, rowKey, realmGet$preferred, false);
    }
    String realmGet$wallet = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$wallet();
    if (realmGet$wallet != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.walletColKey, rowKey, realmGet$wallet, false);
    }
    Boolean realmGet$requiresTfa = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$requiresTfa();
    if (realmGet$requiresTfa != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresTfaColKey, rowKey, realmGet$requiresTfa, false);
    }
    Boolean realmGet$biometricsAllowed = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$biometricsAllowed();
    if (realmGet$biometricsAllowed != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.biometricsAllowedColKey, rowKey, realmGet$biometricsAllowed, false);
    }
    String realmGet$tfaQuestion = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$tfaQuestion();
    if (realmGet$tfaQuestion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tfaQuestionColKey, rowKey, realmGet$tfaQuestion, false);
    }
    // Callers get the row key, not a proxy object.
    return rowKey;
  }

  /**
   * Batch form of insert: table, column info and key are fetched once and the same per-object
   * steps run for each element.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PaymentMethod.class);
    long tableNativePtr = table.getNativePtr();
    PaymentMethodColumnInfo columnInfo = (PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(PaymentMethod.class);
    long pkColumnKey = columnInfo.idColKey;
    PaymentMethod object = null;
    while (objects.hasNext()) {
      object = (PaymentMethod) objects.next();
      // Objects already in the cache were handled earlier in this batch or reached through a link,
      // so they are skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
        // A live object managed by a Realm at the same path is recorded with its own object key
        // and not written again.
        if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      // Same duplicate check as the single-object insert: an id already present throws, which
      // stops the batch partway through.
      Long primaryKeyValue = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id();
      long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
      if (rowKey == Table.NO_MATCH) {
        rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Cached before the Processor link is resolved, for the same cycle reason as in the
      // single-object insert.
      cache.put(object, rowKey);
      String realmGet$type = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
      }
      String realmGet$lastDigits = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$lastDigits();
      if (realmGet$lastDigits != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastDigitsColKey, rowKey, realmGet$lastDigits, false);
      }
      String realmGet$detail = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$detail();
      if (realmGet$detail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowKey, realmGet$detail, false);
      }

      // The Processor row key is taken from the cache or produced by a recursive insert, then
      // linked; null leaves no link.
      Processor processorObj = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$processor();
      if (processorObj != null) {
        Long cacheprocessor = cache.get(processorObj);
        if (cacheprocessor == null) {
          cacheprocessor = br_com_dormerix_zonaazul_model_ProcessorRealmProxy.insert(realm, processorObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.processorColKey, rowKey, cacheprocessor, false);
      }
      Integer realmGet$expirationMonth = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationMonth();
      if (realmGet$expirationMonth != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.expirationMonthColKey, rowKey, realmGet$expirationMonth, false);
      }
      Integer realmGet$expirationYear = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationYear();
      if (realmGet$expirationYear != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.expirationYearColKey, rowKey, realmGet$expirationYear, false);
      }
      String realmGet$token = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$token();
      if (realmGet$token != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowKey, realmGet$token, false);
      }
      String realmGet$gateway = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$gateway();
      if (realmGet$gateway != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.gatewayColKey, rowKey, realmGet$gateway, false);
      }
      Integer realmGet$order = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$order();
      if (realmGet$order != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowKey, realmGet$order, false);
      }
      Boolean realmGet$preferred = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$preferred();
      if (realmGet$preferred != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.preferredColKey, rowKey, realmGet$preferred, false);
      }
      String realmGet$wallet = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$wallet();
      if (realmGet$wallet != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.walletColKey, rowKey, realmGet$wallet, false);
      }
      Boolean realmGet$requiresTfa = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$requiresTfa();
      if (realmGet$requiresTfa != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresTfaColKey, rowKey, realmGet$requiresTfa, false);
      }
      Boolean realmGet$biometricsAllowed = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$biometricsAllowed();
      if (realmGet$biometricsAllowed != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.biometricsAllowedColKey, rowKey, realmGet$biometricsAllowed, false);
      }
      String realmGet$tfaQuestion = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$tfaQuestion();
      if (realmGet$tfaQuestion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tfaQuestionColKey, rowKey, realmGet$tfaQuestion, false);
      }
    }
  }

  /**
   * Writes one object into its table, reusing the row with the same id when there is one, and
   * returns the row key. Unlike insert it never throws on an existing id.
   */
  public static long insertOrUpdate(Realm realm, PaymentMethod object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
      // A live object managed by a Realm at the same path is returned as the result of a_2.a
      // without any write.
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return a_2.a(objectProxy);
      }
    }
    Table table = realm.getTable(PaymentMethod.class);
    long tableNativePtr = table.getNativePtr();
    PaymentMethodColumnInfo columnInfo = (PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(PaymentMethod.class);
    long pkColumnKey = columnInfo.idColKey;
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id();
    // An existing row with this id is overwritten; only when none exists is a new row created.
    long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
    if (rowKey == Table.NO_MATCH) {
      rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
    }
    // Cached before the link is resolved so a cycle back to this object reuses this row key.
    cache.put(object, rowKey);
    // The row may already hold values, so a null field is written as null explicitly; this makes
    // the stored row match the object field by field.
    String realmGet$type = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
    }
    String realmGet$lastDigits = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$lastDigits();
    if (realmGet$lastDigits != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lastDigitsColKey, rowKey, realmGet$lastDigits, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastDigitsColKey, rowKey, false);
    }
    String realmGet$detail = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$detail();
    if (realmGet$detail != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowKey, realmGet$detail, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.detailColKey, rowKey, false);
    }

    // The Processor row comes from the cache or a recursive insertOrUpdate; a null link removes
    // any link the row already had.
    Processor processorObj = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$processor();
    if (processorObj != null) {
      Long cacheprocessor = cache.get(processorObj);
      if (cacheprocessor == null) {
        cacheprocessor = br_com_dormerix_zonaazul_model_ProcessorRealmProxy.insertOrUpdate(realm, processorObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.processorColKey, rowKey, cacheprocessor, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.processorColKey, rowKey);
    }
    Integer realmGet$expirationMonth = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationMonth();
    if (realmGet$expirationMonth != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.expirationMonthColKey, rowKey, realmGet$expirationMonth, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.expirationMonthColKey, rowKey, false);
    }
    Integer realmGet$expirationYear = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationYear();
    if (realmGet$expirationYear != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.expirationYearColKey, rowKey, realmGet$expirationYear, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.expirationYearColKey, rowKey, false);
    }
    String realmGet$token = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$token();
    if (realmGet$token != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowKey, realmGet$token, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tokenColKey, rowKey, false);
    }
    String realmGet$gateway = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$gateway();
    if (realmGet$gateway != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gatewayColKey, rowKey, realmGet$gateway, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.gatewayColKey, rowKey, false);
    }
    Integer realmGet$order = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$order();
    if (realmGet$order != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowKey, realmGet$order, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderColKey, rowKey, false);
    }
    Boolean realmGet$preferred = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$preferred();
    if (realmGet$preferred != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.preferredColKey, rowKey, realmGet$preferred, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.preferredColKey, rowKey, false);
    }
    String realmGet$wallet = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$wallet();
    if (realmGet$wallet != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.walletColKey, rowKey, realmGet$wallet, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.walletColKey, rowKey, false);
    }
    Boolean realmGet$requiresTfa = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$requiresTfa();
    if (realmGet$requiresTfa != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresTfaColKey, rowKey, realmGet$requiresTfa, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.requiresTfaColKey, rowKey, false);
    }
    Boolean realmGet$biometricsAllowed = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$biometricsAllowed();
    if (realmGet$biometricsAllowed != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.biometricsAllowedColKey, rowKey, realmGet$biometricsAllowed, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.biometricsAllowedColKey, rowKey, false);
    }
    String realmGet$tfaQuestion = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$tfaQuestion();
    if (realmGet$tfaQuestion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tfaQuestionColKey, rowKey, realmGet$tfaQuestion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tfaQuestionColKey, rowKey, false);
    }
    // The returned key is the same whether the row was created or reused.
    return rowKey;
  }

  /**
   * Batch form of insertOrUpdate: table lookups happen once, then each element is written or
   * updated as in the single-object version.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(PaymentMethod.class);
    long tableNativePtr = table.getNativePtr();
    PaymentMethodColumnInfo columnInfo = (PaymentMethodColumnInfo) realm.getSchema().getColumnInfo(PaymentMethod.class);
    long pkColumnKey = columnInfo.idColKey;
    PaymentMethod object = null;
    while (objects.hasNext()) {
      object = (PaymentMethod) objects.next();
      // Objects already in the cache are skipped, so an object listed twice or also reached
      // through a link is written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
        // A live object managed by a Realm at the same path is recorded under its own object key
        // without being rewritten.
        if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id();
      // An existing id reuses its row; otherwise a new row is created under that id.
      long rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
      if (rowKey == Table.NO_MATCH) {
        rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$id());
      }
      cache.put(object, rowKey);
      // Nulls are written explicitly, as in the single-object version, so values left from an
      // earlier write do not survive.
      String realmGet$type = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$type();
      if (realmGet$type != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
      }
      String realmGet$lastDigits = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$lastDigits();
      if (realmGet$lastDigits != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lastDigitsColKey, rowKey, realmGet$lastDigits, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lastDigitsColKey, rowKey, false);
      }
      String realmGet$detail = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$detail();
      if (realmGet$detail != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.detailColKey, rowKey, realmGet$detail, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.detailColKey, rowKey, false);
      }

      // Links to the Processor row found in the cache or produced by insertOrUpdate; null clears
      // the link.
      Processor processorObj = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$processor();
      if (processorObj != null) {
        Long cacheprocessor = cache.get(processorObj);
        if (cacheprocessor == null) {
          cacheprocessor = br_com_dormerix_zonaazul_model_ProcessorRealmProxy.insertOrUpdate(realm, processorObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.processorColKey, rowKey, cacheprocessor, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.processorColKey, rowKey);
      }
      Integer realmGet$expirationMonth = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationMonth();
      if (realmGet$expirationMonth != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.expirationMonthColKey, rowKey, realmGet$expirationMonth, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.expirationMonthColKey, rowKey, false);
      }
      Integer realmGet$expirationYear = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$expirationYear();
      if (realmGet$expirationYear != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.expirationYearColKey, rowKey, realmGet$expirationYear, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.expirationYearColKey, rowKey, false);
      }
      String realmGet$token = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$token();
      if (realmGet$token != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tokenColKey, rowKey, realmGet$token, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tokenColKey, rowKey, false);
      }
      String realmGet$gateway = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$gateway();
      if (realmGet$gateway != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.gatewayColKey, rowKey, realmGet$gateway, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.gatewayColKey, rowKey, false);
      }
      Integer realmGet$order = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$order();
      if (realmGet$order != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowKey, realmGet$order, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.orderColKey, rowKey, false);
      }
      Boolean realmGet$preferred = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$preferred();
      if (realmGet$preferred != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.preferredColKey, rowKey, realmGet$preferred, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.preferredColKey, rowKey, false);
      }
      String realmGet$wallet = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$wallet();
      if (realmGet$wallet != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.walletColKey, rowKey, realmGet$wallet, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.walletColKey, rowKey, false);
      }
      Boolean realmGet$requiresTfa = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$requiresTfa();
      if (realmGet$requiresTfa != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresTfaColKey, rowKey, realmGet$requiresTfa, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.requiresTfaColKey, rowKey, false);
      }
      Boolean realmGet$biometricsAllowed = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$biometricsAllowed();
      if (realmGet$biometricsAllowed != null) {
        Table.nativeSetBoolean(tableNativePtr, columnInfo.biometricsAllowedColKey, rowKey, realmGet$biometricsAllowed, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.biometricsAllowedColKey, rowKey, false);
      }
      String realmGet$tfaQuestion = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) object).realmGet$tfaQuestion();
      if (realmGet$tfaQuestion != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tfaQuestionColKey, rowKey, realmGet$tfaQuestion, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tfaQuestionColKey, rowKey, false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed object, following the processor link one level deeper
   * each time. Returns null for a null object or once currentDepth passes maxDepth.
   */
  public static PaymentMethod createDetachedCopy(PaymentMethod realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: with maxDepth 0 the top object is copied and its processor call at depth 1 returns
    // null, so the copy has no processor even when the row is linked.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PaymentMethod unmanagedObject;
    // A new copy is cached together with its depth before any field is filled, so a link cycle
    // leading back to this object returns the same copy instead of recursing.
    if (cachedObject == null) {
      unmanagedObject = new PaymentMethod();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: a copy first made at depth 1 and reached again at depth 2 is returned as it is.
        return (PaymentMethod)cachedObject.object;
      }
      // Reached again at a lower depth, the existing copy is filled once more with the lower
      // minDepth, so its processor can now be copied further. Example: first reached at depth 1
      // with maxDepth 1, its processor was null; reached at depth 0, the processor is copied at
      // depth 1.
      unmanagedObject = (PaymentMethod)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm realmSource = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$id(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$id());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$type(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$type());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$lastDigits(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$lastDigits());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$detail(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$detail());

    // Deep copy of processor
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$processor(br_com_dormerix_zonaazul_model_ProcessorRealmProxy.createDetachedCopy(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$processor(), currentDepth + 1, maxDepth, cache));

    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$expirationMonth(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$expirationMonth());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$expirationYear(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$expirationYear());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$token(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$token());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$gateway(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$gateway());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$order(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$order());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$preferred(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$preferred());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$wallet(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$wallet());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$requiresTfa(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$requiresTfa());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$biometricsAllowed(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$biometricsAllowed());
    ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) unmanagedObject).realmSet$tfaQuestion(((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) realmObject).realmGet$tfaQuestion());
    // The result is a plain PaymentMethod; changes to it do not reach the Realm.
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject, the processor link
   * included, and returns realmObject.
   */
  public static PaymentMethod update(Realm realm, PaymentMethodColumnInfo columnInfo, PaymentMethod realmObject, PaymentMethod newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The flags are passed on to the builder; all values are collected first and written together
    // by one call at the end.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(PaymentMethod.class), flags);
    // Every field is added, null or not, so the stored row ends up matching newObject completely.
    builder.addInteger(columnInfo.idColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$id());
    builder.addString(columnInfo.typeColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$type());
    builder.addString(columnInfo.lastDigitsColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$lastDigits());
    builder.addString(columnInfo.detailColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$detail());

    Processor processorObj = ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$processor();
    // A null processor is added as null, which clears any existing link.
    if (processorObj == null) {
      builder.addNull(columnInfo.processorColKey);
    } else {
      // A Processor already handled in this operation is linked through its cached proxy;
      // otherwise it is copied or updated with update fixed to true, whatever the caller passed to
      // copyOrUpdate.
      Processor cacheprocessor  = (Processor) cache.get(processorObj);
      if (cacheprocessor != null) {
        builder.addObject(columnInfo.processorColKey, cacheprocessor);
      } else {
        builder.addObject(columnInfo.processorColKey, br_com_dormerix_zonaazul_model_ProcessorRealmProxy.copyOrUpdate(realm, (br_com_dormerix_zonaazul_model_ProcessorRealmProxy.ProcessorColumnInfo) realm.getSchema().getColumnInfo(Processor.class), processorObj, true, cache, flags));
      }
    }

    builder.addInteger(columnInfo.expirationMonthColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$expirationMonth());
    builder.addInteger(columnInfo.expirationYearColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$expirationYear());
    builder.addString(columnInfo.tokenColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$token());
    builder.addString(columnInfo.gatewayColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$gateway());
    builder.addInteger(columnInfo.orderColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$order());
    builder.addBoolean(columnInfo.preferredColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$preferred());
    builder.addString(columnInfo.walletColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$wallet());
    builder.addBoolean(columnInfo.requiresTfaColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$requiresTfa());
    builder.addBoolean(columnInfo.biometricsAllowedColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$biometricsAllowed());
    builder.addString(columnInfo.tfaQuestionColKey, ((br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface) newObject).realmGet$tfaQuestion());
    // realmObject is not handed to the builder; the row to update is found by the builder from the
    // values above, so the id added first must match the row that copyOrUpdate found.
    builder.updateExistingTopLevelObject();
    // realmObject is the proxy bound to the updated row, so it already reads the new values.
    return realmObject;
  }

  /**
   * Renders each field as {name:value} between "PaymentMethod = proxy[" and "]". Example start:
   * PaymentMethod = proxy[{id:7},{type:null},...
   */
  @Override
  public String toString() {
    // An invalid object is not read at all, so its getters are never called on a deleted row or
    // closed Realm.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PaymentMethod = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastDigits:");
    stringBuilder.append(realmGet$lastDigits() != null ? realmGet$lastDigits() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{detail:");
    stringBuilder.append(realmGet$detail() != null ? realmGet$detail() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{processor:");
    // The link is shown only as "Processor" or "null"; the linked object's fields are not printed.
    stringBuilder.append(realmGet$processor() != null ? "Processor" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expirationMonth:");
    stringBuilder.append(realmGet$expirationMonth() != null ? realmGet$expirationMonth() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{expirationYear:");
    stringBuilder.append(realmGet$expirationYear() != null ? realmGet$expirationYear() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{token:");
    stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gateway:");
    stringBuilder.append(realmGet$gateway() != null ? realmGet$gateway() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{order:");
    stringBuilder.append(realmGet$order() != null ? realmGet$order() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{preferred:");
    stringBuilder.append(realmGet$preferred() != null ? realmGet$preferred() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{wallet:");
    stringBuilder.append(realmGet$wallet() != null ? realmGet$wallet() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{requiresTfa:");
    stringBuilder.append(realmGet$requiresTfa() != null ? realmGet$requiresTfa() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{biometricsAllowed:");
    stringBuilder.append(realmGet$biometricsAllowed() != null ? realmGet$biometricsAllowed() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tfaQuestion:");
    // The last field value and the closing "}]" are passed with the builder to a_2.q, and its
    // result is returned.
    return com.google.android.libraries.places.internal.a_2.q(stringBuilder, realmGet$tfaQuestion() != null ? realmGet$tfaQuestion() : "null", "}]");
  }

  /**
   * Returns null until realm$injectObjectContext has run on this proxy.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, the result of c_2.a on proxyState and the row's object key, so
   * proxies with the same values are told apart by where their row is.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = c_2.a(proxyState);
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Example with a null path, a null second value and object key 5: 17, then 31*17+0 = 527, then
    // 31*527+0 = 16337, then 16337+5 = 16342.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR with the high half folds a 64-bit key into an int. Example: key 2^32+3 gives (2^32+3) ^
    // 1 = 2^32+2, which casts to 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
