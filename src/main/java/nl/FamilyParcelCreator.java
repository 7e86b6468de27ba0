/*
 * Rebuilds app and Google Play services objects from Android Parcels, and writes one of them,
 * ClientSettings, back out. One creator class serves many types: the int passed to the constructor
 * picks which object createFromParcel builds and which element type newArray allocates, so both
 * switches must keep the same numbering. Most cases read a length-bounded object:
 * ParcelReader.readObjectHeader returns the end position, and a loop reads tagged fields until
 * that position. Known field ids are read with typed ParcelReader helpers, unknown ids are
 * skipped, and then the object is built from the values gathered. A few types (0, 1, 13, 15) read
 * plain values in a fixed order with no field tags, and types 3 and 14 hand the parcel to their
 * own constructors.
 */
package nl;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;
import com.google.android.gms.wallet.WebPaymentData;

import java.util.ArrayList;

import li.StatusInfo;

import app.ui.components.ComponentState;

import pi.BottomSheetComposables;
import pi.ClientSettings;
import pi.ConfigInfo;
import pi.DetailInfo;
import pi.ErrorInfo;
import pi.ItemList;
import pi.OptionInfo;
import pi.TimingInfo;
import pi.ToggleInfo;

import pm.IntentDetails;
import pm.IntentRequest;

import q8.ParcelWrapper;

import analytics.AnalyticsInfo;

import rk.ContourInfo;

import app.parcel.creators.CardInfo;
import app.parcel.creators.ExtraInfo;
import app.parcel.creators.FlaggedList;
import app.parcel.creators.GooglePayResult;
import app.parcel.creators.Instrument;
import app.parcel.creators.ItemsHolder;
import app.parcel.creators.PaymentDataRequest;
import app.parcel.creators.PendingAction;
import app.parcel.creators.ReceiptInfo;
import app.parcel.creators.ResultHolder;
import app.parcel.creators.ShippingInfo;
import app.parcel.creators.TokenInfo;

import app.cache.ParcelReader;
import app.cache.ParcelWriter;

/**
 * A Parcelable.Creator whose behaviour depends only on the final type field, so one instance per
 * number is needed for each object kind it serves.
 */
public final class FamilyParcelCreator implements Parcelable.Creator {
    /**
     * Selects the object kind: 0 to 28 map to specific classes in both switches, and any other
     * value, negatives included, falls to the default Instrument reader and array.
     */
    public final int type;

    /**
     * Stores the type selector; nothing checks its range, because out-of-range values are handled
     * by the default branches rather than rejected.
     */
    public FamilyParcelCreator(int typeArg) {
        this.type = typeArg;
    }

    /**
     * Serializes ClientSettings in the tagged-field layout that createFromParcel case 12 reads
     * back, using the same field ids 1 to 8 and 10 to 15; the i flags are passed through to nested
     * parcelables and typed arrays.
     */
    public static void writeParams(ClientSettings value, Parcel parcel, int i) {
        // The returned marker must be handed to finishObjectHeader at the end, so every field
        // write has to happen between these two calls.
        int marker = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Fixed-size int fields get an explicit header with id and byte size 4, followed by the
        // raw int; reader case 12 pairs these with readIntField.
        ParcelWriter.writeFixedHeader(parcel, 1, 4);
        parcel.writeInt(value.versionCode);
        ParcelWriter.writeFixedHeader(parcel, 2, 4);
        parcel.writeInt(value.apiVersion);
        ParcelWriter.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(value.flags);
        ParcelWriter.writeStringField(parcel, 4, value.packageName);
        ParcelWriter.writeBinderField(parcel, 5, value.binder);
        // Scopes, features and extraFeatures are written as typed arrays, so each element's own
        // writeToParcel runs with the same flags i.
        ParcelWriter.writeTypedArrayField(parcel, 6, value.scopes, i);
        ParcelWriter.writeBundleField(parcel, 7, value.extras);
        ParcelWriter.writeParcelableField(parcel, 8, value.account, i);
        // The ids jump from 8 to 10 here; reader case 12 has no branch for id 9 and would skip one
        // if it were present.
        ParcelWriter.writeTypedArrayField(parcel, 10, value.features, i);
        ParcelWriter.writeTypedArrayField(parcel, 11, value.extraFeatures, i);
        // Booleans go out as int 0 or 1 under a size-4 header, which is how the reader's
        // readBooleanField fields 12 and 14 receive them.
        int ignoreAccountInt = value.ignoreAccount ? 1 : 0;
        ParcelWriter.writeFixedHeader(parcel, 12, 4);
        parcel.writeInt(ignoreAccountInt);
        ParcelWriter.writeFixedHeader(parcel, 13, 4);
        parcel.writeInt(value.sessionId);
        int useCallingUidInt = value.useCallingUid ? 1 : 0;
        ParcelWriter.writeFixedHeader(parcel, 14, 4);
        parcel.writeInt(useCallingUidInt);
        ParcelWriter.writeStringField(parcel, 15, value.rootName);
        // Closes the object begun with the marker, so a reader's readObjectHeader can find where
        // this object ends.
        ParcelWriter.finishObjectHeader(parcel, marker);
    }

    /**
     * Builds one object from the parcel according to type; the tagged cases keep the last value
     * when a field id repeats, since each read simply overwrites the local variable.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every case returns directly, so the cases never fall through into one another.
        switch (type) {
            case 0: {
                // Two raw ints with no headers; the writer must put them in this same order, first
                // then second.
                int first = parcel.readInt();
                int second = parcel.readInt();
                return IntPair.create(first, second);
            }
            case 1: {
                LongHolder longHolder = new LongHolder();
                // readValue reads a type-tagged value, and the cast to Long fails if the written
                // value is not a Long.
                longHolder.value = (Long) parcel.readValue(Long.class.getClassLoader());
                return longHolder;
            }
            case 2: {
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle metadata = null;
                int statusCode = 0;
                // end is the absolute position where this object's fields stop; the loop below
                // reads tagged fields only while the position is before it.
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                // Each pass reads one field header int and then one field body, so a helper that
                // read the wrong size would misalign every later header.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // id; the rest of the header is left for the ParcelReader helpers that receive
                    // it.
                    switch ((char) header) {
                        case 1:
                            columns = ParcelReader.readStringArrayField(parcel, header);
                            break;
                        case 2:
                            windows = (CursorWindow[]) ParcelReader.readTypedArrayField(parcel, header, CursorWindow.CREATOR);
                            break;
                        case 3:
                            statusCode = ParcelReader.readIntField(parcel, header);
                            break;
                        case 4:
                            metadata = ParcelReader.readBundleField(parcel, header);
                            break;
                        // Field 1000 carries the version passed first to the DataHolder
                        // constructor; if absent it stays 0.
                        case 1000:
                            version = ParcelReader.readIntField(parcel, header);
                            break;
                        // Unknown ids are skipped through the header rather than rejected, so a
                        // writer that adds fields does not break this reader.
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Called with the same end bound once the loop stops, so the reader can check the
                // position landed exactly on the object's end.
                ParcelReader.checkObjectEnd(parcel, end);
                // Fields missing from the parcel reach the constructor as null, or 0 for the
                // status code.
                DataHolder dataHolder = new DataHolder(version, columns, windows, statusCode, metadata);
                // Map each column name to its index.
                dataHolder.c = new Bundle();
                int column = 0;
                while (true) {
                    // Column names are read back from dataHolder.b, the same field the loop bound
                    // uses, so each name's index in that array is what gets stored.
                    String[] columnNames = dataHolder.b;
                    if (column >= columnNames.length) {
                        break;
                    }
                    // With duplicate column names the later index overwrites the earlier one in
                    // the Bundle, so a name maps to its last position.
                    dataHolder.c.putInt(columnNames[column], column);
                    column++;
                }
                // Record the starting row offset of each window.
                CursorWindow[] holderWindows = dataHolder.d;
                // One offset per window, so dataHolder.g has the same length as the window array
                // in dataHolder.d.
                dataHolder.g = new int[holderWindows.length];
                int rowOffset = 0;
                // g[w] is assigned before rowOffset advances, so each entry holds the running
                // offset at which window w begins, and g[0] is always 0.
                for (int w = 0; w < holderWindows.length; w++) {
                    dataHolder.g[w] = rowOffset;
                    int startPosition = holderWindows[w].getStartPosition();
                    // rowOffset minus (rowOffset minus start) leaves start plus numRows, so the
                    // next offset is where this window's rows end. Example: window 0 starts at 0
                    // with 10 rows, giving g[0]=0 and offset 10; window 1 starts at 8 with 5 rows,
                    // giving g[1]=10 and offset 13.
                    rowOffset += holderWindows[w].getNumRows() - (rowOffset - startPosition);
                }
                return dataHolder;
            }
            case 3:
                // ComponentState reads its own fields from the parcel, so the order and layout are
                // set by its constructor, not here.
                return new ComponentState(parcel);
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                String message = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 is the int code and field 2 the message string; anything else is
                    // skipped.
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        message = ParcelReader.readStringField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // A parcel with neither field gives code 0 and a null message.
                return new ErrorInfo(code, message);
            }
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Stays null unless field 2 appears, and ItemList receives it as null in that
                // case.
                ArrayList items = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Each element of the list is built by TimingInfo.CREATOR, which is this
                        // same creator class set up for type 6 only if that CREATOR is defined
                        // that way.
                        items = ParcelReader.readTypedListField(parcel, header, TimingInfo.CREATOR);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                return new ItemList(version, items);
            }
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                long startTime = 0;
                long endTime = 0;
                String moduleId = null;
                String entryPoint = null;
                // Latency starts at -1 rather than 0, so an absent field 9 can be told apart from
                // a measured zero; the other ints default to 0.
                int latency = -1;
                int kind = 0;
                int status = 0;
                int resultStatus = 0;
                int serviceId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field ids 1 to 3 and 8 are ints, 4 and 5 are longs, 6 and 7 are strings, 9
                    // is latency.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        kind = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 2) {
                        status = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 3) {
                        resultStatus = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 4) {
                        startTime = ParcelReader.readLongField(parcel, header);
                    } else if (fieldId == 5) {
                        endTime = ParcelReader.readLongField(parcel, header);
                    } else if (fieldId == 6) {
                        moduleId = ParcelReader.readStringField(parcel, header);
                    } else if (fieldId == 7) {
                        entryPoint = ParcelReader.readStringField(parcel, header);
                    } else if (fieldId == '\b') {
                        serviceId = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != '\t') {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        latency = ParcelReader.readIntField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // The constructor argument order differs from the field-id order: serviceId and
                // latency, ids 8 and 9, come after the two strings.
                return new TimingInfo(kind, status, resultStatus, startTime, endTime, moduleId, entryPoint, serviceId, latency);
            }
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                int version = 0;
                int option = 0;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 2) {
                        // Account and GoogleSignInAccount are nested parcelables read with their
                        // own CREATORs inside this field's bounds.
                        account = (Account) ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                    } else if (fieldId == 3) {
                        option = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelableField(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Absent fields give version 0, option 0 and null objects.
                return new OptionInfo(version, account, option, googleSignInAccount);
            }
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                ConnectionResult connectionResult = null;
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                // Field 2 carries an IBinder, read with readBinderField rather than as a
                // parcelable.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 2) {
                        binder = ParcelReader.readBinderField(parcel, header);
                    } else if (fieldId == 3) {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelableField(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId == 4) {
                        firstFlag = ParcelReader.readBooleanField(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = ParcelReader.readBooleanField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Both flags default to false when fields 4 and 5 are absent.
                return new ConfigInfo(version, binder, connectionResult, firstFlag, secondFlag);
            }
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                int firstValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 2) {
                        firstFlag = ParcelReader.readBooleanField(parcel, header);
                    } else if (fieldId == 3) {
                        secondFlag = ParcelReader.readBooleanField(parcel, header);
                    } else if (fieldId == 4) {
                        firstValue = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondValue = ParcelReader.readIntField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // The constructor takes firstFlag before version, unlike the field-id order where
                // version is field 1, so arguments must be matched by position, not by id.
                return new ToggleInfo(firstFlag, version, secondFlag, firstValue, secondValue);
            }
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                DetailInfo detailInfo = null;
                StatusInfo[] statusInfos = null;
                Bundle extras = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        extras = ParcelReader.readBundleField(parcel, header);
                    } else if (fieldId == 2) {
                        // The StatusInfo array comes from field 2 and the nested DetailInfo from
                        // field 4, each built by its own CREATOR.
                        statusInfos = (StatusInfo[]) ParcelReader.readTypedArrayField(parcel, header, StatusInfo.CREATOR);
                    } else if (fieldId == 3) {
                        code = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        detailInfo = (DetailInfo) ParcelReader.readParcelableField(parcel, header, DetailInfo.CREATOR);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // BottomSheetComposables is built with a no-argument constructor and its fields
                // are then assigned one by one from the values read.
                BottomSheetComposables bottomSheetComposables = new BottomSheetComposables();
                bottomSheetComposables.extras = extras;
                bottomSheetComposables.statusInfos = statusInfos;
                bottomSheetComposables.code = code;
                bottomSheetComposables.detailInfo = detailInfo;
                return bottomSheetComposables;
            }
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                int[] secondValues = null;
                int[] firstValues = null;
                ToggleInfo toggleInfo = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 nests a whole ToggleInfo, whose own reader consumes its
                            // bounds before this loop reads the next header.
                            toggleInfo = (ToggleInfo) ParcelReader.readParcelableField(parcel, header, ToggleInfo.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case 4:
                            firstValues = ParcelReader.readIntArrayField(parcel, header);
                            break;
                        case 5:
                            count = ParcelReader.readIntField(parcel, header);
                            break;
                        case 6:
                            secondValues = ParcelReader.readIntArrayField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // firstValues and secondValues stay null when fields 4 and 6 are missing, and
                // count stays 0.
                return new DetailInfo(toggleInfo, firstFlag, secondFlag, firstValues, count, secondValues);
            }
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Unlike most cases, extras starts as an empty Bundle, so a missing field 7 yields
                // an empty Bundle rather than null.
                Bundle extras = new Bundle();
                // Scopes and features start at the ClientSettings defaults and are replaced only
                // if their fields appear in the parcel.
                Scope[] scopes = ClientSettings.DEFAULT_SCOPES;
                StatusInfo[] features = ClientSettings.DEFAULT_FEATURES;
                // extraFeatures is set from features before the loop, so with both fields 10 and
                // 11 absent the two refer to the same default array; reading field 10 later does
                // not change extraFeatures.
                StatusInfo[] extraFeatures = features;
                String packageName = null;
                Account account = null;
                String rootName = null;
                IBinder binder = null;
                boolean ignoreAccount = false;
                boolean useCallingUid = false;
                int version = 0;
                int apiVersion = 0;
                int flags = 0;
                int sessionId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readIntField(parcel, header);
                            break;
                        case 2:
                            apiVersion = ParcelReader.readIntField(parcel, header);
                            break;
                        case 3:
                            flags = ParcelReader.readIntField(parcel, header);
                            break;
                        case 4:
                            packageName = ParcelReader.readStringField(parcel, header);
                            break;
                        case 5:
                            binder = ParcelReader.readBinderField(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.readTypedArrayField(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = ParcelReader.readBundleField(parcel, header);
                            break;
                        // The char literals '\b', '\n', '\f' and '\r' in this switch are field ids
                        // 8, 10, 12 and 13; id 9 has no branch and goes to the default skip.
                        case '\b':
                            account = (Account) ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                            break;
                        case '\n':
                            features = (StatusInfo[]) ParcelReader.readTypedArrayField(parcel, header, StatusInfo.CREATOR);
                            break;
                        case 11:
                            extraFeatures = (StatusInfo[]) ParcelReader.readTypedArrayField(parcel, header, StatusInfo.CREATOR);
                            break;
                        case '\f':
                            ignoreAccount = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case '\r':
                            sessionId = ParcelReader.readIntField(parcel, header);
                            break;
                        case 14:
                            useCallingUid = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case 15:
                            rootName = ParcelReader.readStringField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Field order here mirrors writeParams, so a ClientSettings written there comes
                // back with the same values.
                return new ClientSettings(version, apiVersion, flags, packageName, binder, scopes, extras, account, features, extraFeatures, ignoreAccount, sessionId, useCallingUid, rootName);
            }
            case 13:
                // Java evaluates the arguments left to right, so the PendingIntent is read before
                // the int, and the writer must use that same order; any non-zero int reads as
                // true.
                return new IntentRequest((PendingIntent) parcel.readParcelable(IntentDetails.class.getClassLoader()), parcel.readInt() != 0);
            case 14:
                // ParcelWrapper reads its own contents from the parcel in its constructor.
                return new ParcelWrapper(parcel);
            case 15: {
                AnalyticsInfo analyticsInfo = new AnalyticsInfo();
                // Three strings read untagged in a fixed order, so the writer must emit firstText,
                // secondText and thirdText in that sequence.
                analyticsInfo.firstText = parcel.readString();
                analyticsInfo.secondText = parcel.readString();
                analyticsInfo.thirdText = parcel.readString();
                return analyticsInfo;
            }
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                PointF[] points = null;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only fields 2 and 3 are read; field 1, if present, is skipped like any
                    // unknown id.
                    if (fieldId == 2) {
                        points = (PointF[]) ParcelReader.readTypedArrayField(parcel, header, PointF.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        kind = ParcelReader.readIntField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                return new ContourInfo(points, kind);
            }
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                int faceId = 0;
                float centerX = 0;
                float centerY = 0;
                float width = 0;
                float height = 0;
                float leftEyeOpen = 0;
                float rightEyeOpen = 0;
                float smiling = 0;
                // The three rotation angles default to Float.MAX_VALUE instead of 0, so an angle
                // that was never written stays distinguishable from a real zero.
                float rotationY = Float.MAX_VALUE;
                float rotationZ = Float.MAX_VALUE;
                float rotationX = Float.MAX_VALUE;
                LandmarkParcel[] landmarks = null;
                ContourInfo[] contours = null;
                // Confidence defaults to -1.0f when field 15 is absent; the eye and smile values
                // default to 0.
                float confidence = -1.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readIntField(parcel, header);
                            break;
                        case 2:
                            faceId = ParcelReader.readIntField(parcel, header);
                            break;
                        case 3:
                            centerX = ParcelReader.readFloatField(parcel, header);
                            break;
                        case 4:
                            centerY = ParcelReader.readFloatField(parcel, header);
                            break;
                        case 5:
                            width = ParcelReader.readFloatField(parcel, header);
                            break;
                        case 6:
                            height = ParcelReader.readFloatField(parcel, header);
                            break;
                        case 7:
                            rotationY = ParcelReader.readFloatField(parcel, header);
                            break;
                        case '\b':
                            rotationZ = ParcelReader.readFloatField(parcel, header);
                            break;
                        case '\t':
                            // Field 9 is an array of LandmarkParcel, each element built by
                            // LandmarkParcel.CREATOR inside this field's bounds.
                            landmarks = (LandmarkParcel[]) ParcelReader.readTypedArrayField(parcel, header, LandmarkParcel.CREATOR);
                            break;
                        case '\n':
                            leftEyeOpen = ParcelReader.readFloatField(parcel, header);
                            break;
                        case 11:
                            rightEyeOpen = ParcelReader.readFloatField(parcel, header);
                            break;
                        case '\f':
                            smiling = ParcelReader.readFloatField(parcel, header);
                            break;
                        case '\r':
                            contours = (ContourInfo[]) ParcelReader.readTypedArrayField(parcel, header, ContourInfo.CREATOR);
                            break;
                        case 14:
                            rotationX = ParcelReader.readFloatField(parcel, header);
                            break;
                        case 15:
                            confidence = ParcelReader.readFloatField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Arguments are passed in the constructor's order, not the field-id order:
                // landmarks, field 9, comes after rotationX, field 14, and before the eye values,
                // fields 10 to 12.
                return new FaceParcel(version, faceId, centerX, centerY, width, height, rotationY, rotationZ, rotationX, landmarks, leftEyeOpen, rightEyeOpen, smiling, contours, confidence);
            }
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                float x = 0;
                float y = 0;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 2) {
                        x = ParcelReader.readFloatField(parcel, header);
                    } else if (fieldId == 3) {
                        y = ParcelReader.readFloatField(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        kind = ParcelReader.readIntField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Absent fields leave version and kind at 0 and the coordinates at 0.0.
                return new LandmarkParcel(version, x, y, kind);
            }
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is kept; every other id is skipped, so the result holds at most
                    // one PendingIntent.
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // The PendingIntent is assigned after construction and stays null if field 1 was
                // missing.
                PendingAction pendingAction = new PendingAction();
                pendingAction.pendingIntent = pendingIntent;
                return pendingAction;
            }
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                String reference = null;
                String note = null;
                Bundle extras = null;
                ExtraInfo extraInfo = null;
                ShippingInfo shippingInfo = null;
                UserAddress userAddress = null;
                Bundle payloadExtras = null;
                String payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            reference = ParcelReader.readStringField(parcel, header);
                            break;
                        case 2:
                            // Fields 2, 3 and 4 are nested parcelables of different classes, each
                            // read with its own CREATOR.
                            shippingInfo = (ShippingInfo) ParcelReader.readParcelableField(parcel, header, ShippingInfo.CREATOR);
                            break;
                        case 3:
                            userAddress = (UserAddress) ParcelReader.readParcelableField(parcel, header, UserAddress.CREATOR);
                            break;
                        case 4:
                            extraInfo = (ExtraInfo) ParcelReader.readParcelableField(parcel, header, ExtraInfo.CREATOR);
                            break;
                        case 5:
                            note = ParcelReader.readStringField(parcel, header);
                            break;
                        case 6:
                            extras = ParcelReader.readBundleField(parcel, header);
                            break;
                        case 7:
                            payload = ParcelReader.readStringField(parcel, header);
                            break;
                        case '\b':
                            payloadExtras = ParcelReader.readBundleField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Every field of the result is assigned, so any field missing from the parcel is
                // set to null explicitly.
                GooglePayResult googlePayResult = new GooglePayResult();
                googlePayResult.reference = reference;
                googlePayResult.shippingInfo = shippingInfo;
                googlePayResult.userAddress = userAddress;
                googlePayResult.extraInfo = extraInfo;
                googlePayResult.note = note;
                googlePayResult.extras = extras;
                googlePayResult.payload = payload;
                googlePayResult.payloadExtras = payloadExtras;
                return googlePayResult;
            }
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean firstOption = false;
                boolean secondOption = false;
                boolean thirdOption = false;
                // enabled is the only flag here that defaults to true, so a parcel without field 9
                // yields an enabled request.
                boolean enabled = true;
                ArrayList list = null;
                FlaggedList flaggedList = null;
                ResultHolder resultHolder = null;
                ReceiptInfo receiptInfo = null;
                String text = null;
                byte[] bytes = null;
                Bundle extras = null;
                ItemsHolder itemsHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstOption = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case 2:
                            secondOption = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case 3:
                            flaggedList = (FlaggedList) ParcelReader.readParcelableField(parcel, header, FlaggedList.CREATOR);
                            break;
                        case 4:
                            thirdOption = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case 5:
                            itemsHolder = (ItemsHolder) ParcelReader.readParcelableField(parcel, header, ItemsHolder.CREATOR);
                            break;
                        case 6:
                            // Field 6 is read as an untyped list, so its elements take whatever
                            // types were written, and the raw ArrayList is stored as is.
                            list = ParcelReader.readUntypedList(parcel, header);
                            break;
                        case 7:
                            resultHolder = (ResultHolder) ParcelReader.readParcelableField(parcel, header, ResultHolder.CREATOR);
                            break;
                        case '\b':
                            receiptInfo = (ReceiptInfo) ParcelReader.readParcelableField(parcel, header, ReceiptInfo.CREATOR);
                            break;
                        case '\t':
                            enabled = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case '\n':
                            text = ParcelReader.readStringField(parcel, header);
                            break;
                        case 11:
                            extras = ParcelReader.readBundleField(parcel, header);
                            break;
                        case '\f':
                            // Field 12 is a byte array; it stays null if the field is absent.
                            bytes = ParcelReader.readByteArrayField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // All twelve fields are copied onto the new object in turn; none of them is
                // derived from another.
                PaymentDataRequest paymentDataRequest = new PaymentDataRequest();
                paymentDataRequest.firstOption = firstOption;
                paymentDataRequest.secondOption = secondOption;
                paymentDataRequest.flaggedList = flaggedList;
                paymentDataRequest.thirdOption = thirdOption;
                paymentDataRequest.itemsHolder = itemsHolder;
                paymentDataRequest.list = list;
                paymentDataRequest.resultHolder = resultHolder;
                paymentDataRequest.receiptInfo = receiptInfo;
                paymentDataRequest.enabled = enabled;
                paymentDataRequest.text = text;
                paymentDataRequest.bytes = bytes;
                paymentDataRequest.extras = extras;
                return paymentDataRequest;
            }
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is read as the token string; other ids are skipped and the
                    // token stays null if field 1 is absent.
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        token = ParcelReader.readStringField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                return new TokenInfo(token);
            }
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                int code = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // This reader starts at field 2; a field 1 is skipped, as are ids other than 2
                    // and 3.
                    if (fieldId == 2) {
                        code = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text = ParcelReader.readStringField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                ExtraInfo extraInfo = new ExtraInfo();
                extraInfo.code = code;
                extraInfo.text = text;
                return extraInfo;
            }
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                int code = 0;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Same layout as the previous case for field 2, but field 3 here is a Bundle
                    // rather than a string.
                    if (fieldId == 2) {
                        code = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extras = ParcelReader.readBundleField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                return new ResultHolder(code, extras);
            }
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                String secondText = null;
                String firstText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Strings are fields 2 and 3 and ints are fields 4 and 5; field 1 is skipped.
                    if (fieldId == 2) {
                        firstText = ParcelReader.readStringField(parcel, header);
                    } else if (fieldId == 3) {
                        secondText = ParcelReader.readStringField(parcel, header);
                    } else if (fieldId == 4) {
                        firstValue = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondValue = ParcelReader.readIntField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // CardInfo takes the two strings first and then the two ints.
                return new CardInfo(firstText, secondText, firstValue, secondValue);
            }
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 1 is read as a list of strings; other ids are skipped.
                        items = ParcelReader.readStringListField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                ItemsHolder itemsHolder = new ItemsHolder();
                itemsHolder.items = items;
                return itemsHolder;
            }
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                int code = 0;
                String primaryText = null;
                String secondaryText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = ParcelReader.readIntField(parcel, header);
                    } else if (fieldId == 2) {
                        primaryText = ParcelReader.readStringField(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondaryText = ParcelReader.readStringField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Code defaults to 0 and both texts to null when their fields are absent.
                ReceiptInfo receiptInfo = new ReceiptInfo();
                receiptInfo.code = code;
                receiptInfo.primaryText = primaryText;
                receiptInfo.secondaryText = secondaryText;
                return receiptInfo;
            }
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                String paymentText = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        paymentText = ParcelReader.readStringField(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        extras = ParcelReader.readBundleField(parcel, header);
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // The text from field 2 and the Bundle from field 3 are assigned straight to
                // WebPaymentData.a and WebPaymentData.b.
                WebPaymentData webPaymentData = new WebPaymentData();
                webPaymentData.a = paymentText;
                webPaymentData.b = extras;
                return webPaymentData;
            }
            // Any type outside 0 to 28, negatives included, is read as an Instrument.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                String id = null;
                String label = null;
                String summary = null;
                String details = null;
                String name = null;
                String category = null;
                String reference = null;
                String status = null;
                String extra = null;
                String note = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Field 1 has no branch and is skipped; fields 2 to 10 and 12 are strings,
                        // and field 11 is the one boolean.
                        case 2:
                            id = ParcelReader.readStringField(parcel, header);
                            break;
                        case 3:
                            name = ParcelReader.readStringField(parcel, header);
                            break;
                        case 4:
                            label = ParcelReader.readStringField(parcel, header);
                            break;
                        case 5:
                            summary = ParcelReader.readStringField(parcel, header);
                            break;
                        case 6:
                            details = ParcelReader.readStringField(parcel, header);
                            break;
                        case 7:
                            category = ParcelReader.readStringField(parcel, header);
                            break;
                        case 8:
                            reference = ParcelReader.readStringField(parcel, header);
                            break;
                        case 9:
                            status = ParcelReader.readStringField(parcel, header);
                            break;
                        case 10:
                            extra = ParcelReader.readStringField(parcel, header);
                            break;
                        case 11:
                            flag = ParcelReader.readBooleanField(parcel, header);
                            break;
                        case '\f':
                            note = ParcelReader.readStringField(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkObjectEnd(parcel, end);
                // Each string stays null and flag stays false when its field is absent from the
                // parcel.
                Instrument instrument = new Instrument();
                instrument.id = id;
                instrument.name = name;
                instrument.label = label;
                instrument.summary = summary;
                instrument.details = details;
                instrument.category = category;
                instrument.reference = reference;
                instrument.status = status;
                instrument.extra = extra;
                instrument.flag = flag;
                instrument.note = note;
                return instrument;
            }
        }
    }

    /**
     * Allocates an empty array of the class that matches type, with i slots, all null.
     */
    @Override
    public final Object[] newArray(int i) {
        // These case numbers must match createFromParcel, so that type n reads and allocates the
        // same kind of object.
        switch (type) {
            case 0:
                return new IntPair[i];
            case 1:
                return new LongHolder[i];
            case 2:
                return new DataHolder[i];
            case 3:
                return new ComponentState[i];
            case 4:
                return new ErrorInfo[i];
            case 5:
                return new ItemList[i];
            case 6:
                return new TimingInfo[i];
            case 7:
                return new OptionInfo[i];
            case 8:
                return new ConfigInfo[i];
            case 9:
                return new ToggleInfo[i];
            case 10:
                return new BottomSheetComposables[i];
            case 11:
                return new DetailInfo[i];
            case 12:
                return new ClientSettings[i];
            case 13:
                return new IntentDetails[i];
            case 14:
                return new ParcelWrapper[i];
            case 15:
                return new AnalyticsInfo[i];
            case 16:
                return new ContourInfo[i];
            case 17:
                return new FaceParcel[i];
            case 18:
                return new LandmarkParcel[i];
            case 19:
                return new PendingAction[i];
            case 20:
                return new GooglePayResult[i];
            case 21:
                return new PaymentDataRequest[i];
            case 22:
                return new TokenInfo[i];
            case 23:
                return new ExtraInfo[i];
            case 24:
                return new ResultHolder[i];
            case 25:
                return new CardInfo[i];
            case 26:
                return new ItemsHolder[i];
            case 27:
                return new ReceiptInfo[i];
            case 28:
                return new WebPaymentData[i];
            // Like createFromParcel, any unlisted type, negatives included, gets an Instrument
            // array.
            default:
                return new Instrument[i];
        }
    }
}
