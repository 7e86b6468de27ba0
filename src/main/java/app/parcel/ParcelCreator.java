/*
 * Rebuilds objects from an Android Parcel, choosing the class by the int type given at
 * construction. createFromParcel and newArray both switch on that type, so one creator instance
 * serves one class, and any value outside 0 to 28 maps to the address layout. Most layouts are
 * tagged records: validateObjectHeader returns the position where the record ends, a loop reads
 * one int header per field, the low 16 bits pick the field, ids with no case go to
 * skipUnknownField, and ensureAtEnd runs with the same end position before the object is built.
 * Locals start at defaults, so a missing field keeps its default and a repeated field keeps its
 * last value. Types 1, 3 and 5 instead read raw values in a fixed order with no headers.
 */
package app.parcel;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.util.Timer;

import com.google.android.gms.maps.model.BitmapDescriptor;
import maps.CameraSettings;
import maps.CircleOptions;
import maps.FloatHolder;
import maps.IdHolder;
import maps.InfoWindowOptions;
import maps.LayerOptions;
import maps.MapMarkerData;
import maps.OverlayOptions;
import maps.PolygonBounds;
import maps.ShapeOptions;
import maps.StreetViewSource;
import maps.TileOverlayOptions;

import auth.BytesFlag;
import auth.ContactInfo;
import auth.FilterSettings;
import auth.FlagHolder;
import auth.IntentHolder;
import auth.ItemList;
import auth.TagValue;
import auth.TextFlag;

import badge.BadgeState;

import dynamic.RemoteObject;
import dynamic.RemoteObjectWrapper;

import java.util.ArrayList;
import java.util.Locale;

import app.codec.TriStateConverter;

import app.cache.ParcelReader;

// One creator shared by several parcelable classes; the type selects which class is read.
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Picks the class that both methods produce. Because it is final, one instance keeps the same
     * mapping for its whole life, and createFromParcel and newArray can never disagree about the
     * type.
     */
    public final int type;

    /**
     * Accepts any int without checking it. An out-of-range or negative value is not rejected here;
     * it makes the creator read and allocate the address layout handled by the fallback branches.
     */
    public ParcelCreator(final int type)
    {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the position after it,
     * so the caller can go on reading the next value. The bytes must have been written with the
     * layout that matches this creator's type number.
     */
    @Override
    public Object createFromParcel(final Parcel receiver)
    {
        // The branch depends only on the creator's own type field, never on anything read from the
        // parcel.
        switch (this.type)
        {
            // Type 0 is a tagged record with two ints and a string. Field 2 becomes the first
            // constructor argument, field 3 the text and field 4 the third argument, whatever
            // order the fields arrive in.
            case 0:
            {
                // The returned end position bounds the loop below and is passed to ensureAtEnd
                // afterwards. Each tagged branch keeps this same pairing.
                final int end = ParcelReader.validateObjectHeader(receiver);
                // These defaults are what the constructor gets for any field the record leaves
                // out: 0 for both ints and null for the text.
                int firstValue = 0;
                String text = null;
                int secondValue = 0;
                // Each pass consumes one field. If end equals the current position, as in an empty
                // record, the body never runs and the object is built entirely from the defaults
                // above.
                while (receiver.dataPosition() < end)
                {
                    // The header carries the field id in its low 16 bits together with other bits.
                    // The whole header is passed on to the readers so they can use the rest.
                    final int header = receiver.readInt();
                    // The char cast keeps only the low 16 bits. For example, a header of
                    // 0x00100004 selects case 4, and so does 0x00200004.
                    switch ((char)header)
                    {
                        default:
                            // An id with no case is handed to skipUnknownField with its header and
                            // is not stored anywhere. The loop then goes on to the next header.
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                        case 4:
                            // A repeated id overwrites the earlier value, so the last occurrence
                            // in the record wins.
                            secondValue = ParcelReader.readInt(receiver, header);
                            continue;
                        case 2:
                            firstValue = ParcelReader.readInt(receiver, header);
                            continue;
                        case 3:
                            text = ParcelReader.createString(receiver, header);
                            continue;
                    }
                }
                // This runs once the loop has exited, with the same end position, so its check
                // happens before any object is constructed.
                ParcelReader.ensureAtEnd(receiver, end);
                return new ActivityHost(firstValue, text, secondValue);
            }
            // Type 1 is not a tagged record. A single int code is read and turned into a
            // FormButtonCallback value.
            case 1:
            {
                // Parcel.readInt always advances four bytes, so the position moves past the code
                // even when the code is then rejected.
                final int code = receiver.readInt();
                try
                {
                    // fromCode maps the code to the result. Whatever it throws for a code it does
                    // not accept surfaces in the catch below.
                    return FormButtonCallback.fromCode(code);
                }
                catch (final Exception e)
                {
                    // Any exception, checked or unchecked, is rethrown as IllegalArgumentException
                    // with the original as its cause, so a caller sees one exception type for a
                    // bad code.
                    throw new IllegalArgumentException(e);
                }
            }
            // Type 2 builds map options. Field ids 2 to 12, 14 to 21 and 23 are read; 13, 22 and
            // any other id go to skipUnknownField.
            case 2:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                // The two int settings are 0 when their fields 4 and 23 are absent.
                int mapType = 0;
                int mapColorScheme = 0;
                // Each flag is kept as a byte starting at -1, which is the value it keeps when its
                // field never appears. Every byte is later passed to TriStateConverter.toBoolean,
                // so that conversion decides what a missing -1 becomes.
                byte zOrderOnTop = -1;
                byte useViewLifecycle = -1;
                CameraPosition cameraPosition = null;
                byte zoomControls = -1;
                byte compass = -1;
                byte scrollGestures = -1;
                byte zoomGestures = -1;
                byte tiltGestures = -1;
                byte rotateGestures = -1;
                byte liteMode = -1;
                byte mapToolbar = -1;
                byte ambient = -1;
                byte scrollDuringRotateOrZoom = -1;
                // Boxed types let null record that fields 16, 17, 20 or 21 were absent, which a
                // primitive default could not show.
                Float minZoom = null;
                Float maxZoom = null;
                LatLngBounds cameraBounds = null;
                Integer backgroundColor = null;
                String mapId = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            zOrderOnTop = ParcelReader.readByte(receiver, header);
                            continue;
                        case 3:
                            useViewLifecycle = ParcelReader.readByte(receiver, header);
                            continue;
                        case 4:
                            mapType = ParcelReader.readInt(receiver, header);
                            continue;
                        case 5:
                            // A nested object is read through its class's own CREATOR for this
                            // field's payload. A missing field 5 leaves the camera position null.
                            cameraPosition = ParcelReader.createParcelable(receiver, header, CameraPosition.CREATOR);
                            continue;
                        case 6:
                            zoomControls = ParcelReader.readByte(receiver, header);
                            continue;
                        case 7:
                            compass = ParcelReader.readByte(receiver, header);
                            continue;
                        case 8:
                            scrollGestures = ParcelReader.readByte(receiver, header);
                            continue;
                        case 9:
                            zoomGestures = ParcelReader.readByte(receiver, header);
                            continue;
                        case 10:
                            tiltGestures = ParcelReader.readByte(receiver, header);
                            continue;
                        case 11:
                            rotateGestures = ParcelReader.readByte(receiver, header);
                            continue;
                        case 12:
                            liteMode = ParcelReader.readByte(receiver, header);
                            continue;
                        // There is no case 13, so a header with id 13 falls to the default branch
                        // and its field is skipped.
                        case 14:
                            mapToolbar = ParcelReader.readByte(receiver, header);
                            continue;
                        case 15:
                            ambient = ParcelReader.readByte(receiver, header);
                            continue;
                        case 16:
                            minZoom = ParcelReader.readFloatObject(receiver, header);
                            continue;
                        case 17:
                            maxZoom = ParcelReader.readFloatObject(receiver, header);
                            continue;
                        case 18:
                            cameraBounds = ParcelReader.createParcelable(receiver, header, LatLngBounds.CREATOR);
                            continue;
                        case 19:
                            scrollDuringRotateOrZoom = ParcelReader.readByte(receiver, header);
                            continue;
                        case 20:
                            backgroundColor = ParcelReader.readIntegerObject(receiver, header);
                            continue;
                        case 21:
                            mapId = ParcelReader.createString(receiver, header);
                            continue;
                        // Id 22 also has no case, so like 13 it goes to skipUnknownField.
                        case 23:
                            mapColorScheme = ParcelReader.readInt(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The options object is built with 0 and then its single-letter fields are
                // assigned directly from the parsed locals.
                final GoogleMapOptions options = new GoogleMapOptions(0);
                // These resets run first, and every field they touch is assigned again below, so
                // the parsed locals decide the final values.
                options.c = -1;
                options.n = null;
                options.o = null;
                options.p = null;
                options.r = null;
                options.s = null;
                // Each flag byte goes through TriStateConverter.toBoolean before it is stored; a
                // flag whose field was missing passes -1.
                options.a = TriStateConverter.toBoolean(zOrderOnTop);
                options.b = TriStateConverter.toBoolean(useViewLifecycle);
                options.c = mapType;
                options.d = cameraPosition;
                options.e = TriStateConverter.toBoolean(zoomControls);
                options.f = TriStateConverter.toBoolean(compass);
                options.g = TriStateConverter.toBoolean(scrollGestures);
                options.h = TriStateConverter.toBoolean(zoomGestures);
                options.i = TriStateConverter.toBoolean(tiltGestures);
                options.j = TriStateConverter.toBoolean(rotateGestures);
                options.k = TriStateConverter.toBoolean(liteMode);
                options.l = TriStateConverter.toBoolean(mapToolbar);
                options.m = TriStateConverter.toBoolean(ambient);
                options.n = minZoom;
                options.o = maxZoom;
                options.p = cameraBounds;
                options.q = TriStateConverter.toBoolean(scrollDuringRotateOrZoom);
                options.r = backgroundColor;
                options.s = mapId;
                // This value is assigned last and is 0 when field 23 was absent.
                options.t = mapColorScheme;
                return options;
            }
            // Type 3 reads badge state positionally, with no headers. The order of the reads must
            // match the writer exactly; one extra or missing value shifts every later field and
            // usually ends in a ClassCastException on a cast below.
            case 3:
            {
                // These defaults are set before reading, but each of these fields is read again
                // below, so the parcel's values replace all of them.
                final BadgeState badgeState = new BadgeState(0);
                badgeState.alpha = 255;
                badgeState.number = -2;
                badgeState.maxCharacterCount = -2;
                badgeState.maxNumber = -2;
                badgeState.isVisible = Boolean.TRUE;
                // The first value is a plain int; the next seven are Serializable objects cast to
                // Integer.
                badgeState.badgeResId = receiver.readInt();
                // readSerializable returns an Object. The cast throws ClassCastException if the
                // stored object is not an Integer.
                badgeState.backgroundColor = (Integer)receiver.readSerializable();
                badgeState.badgeTextColor = (Integer)receiver.readSerializable();
                badgeState.badgeTextAppearanceResId = (Integer)receiver.readSerializable();
                badgeState.badgeShapeAppearanceResId = (Integer)receiver.readSerializable();
                badgeState.badgeShapeAppearanceOverlayResId = (Integer)receiver.readSerializable();
                badgeState.badgeWithTextShapeAppearanceResId = (Integer)receiver.readSerializable();
                badgeState.badgeWithTextShapeAppearanceOverlayResId = (Integer)receiver.readSerializable();
                // Alpha comes after the seven Integer values and replaces the 255 set above.
                badgeState.alpha = receiver.readInt();
                // readString can yield null, so the text may be null.
                badgeState.text = receiver.readString();
                badgeState.number = receiver.readInt();
                badgeState.maxCharacterCount = receiver.readInt();
                badgeState.maxNumber = receiver.readInt();
                badgeState.contentDescriptionForText = receiver.readString();
                badgeState.contentDescriptionNumberless = receiver.readString();
                // This one is a plain int rather than a Serializable. The mix of int, String and
                // Serializable reads must follow the writer's order.
                badgeState.contentDescriptionQuantityStrings = receiver.readInt();
                badgeState.badgeGravity = (Integer)receiver.readSerializable();
                badgeState.badgeHorizontalPadding = (Integer)receiver.readSerializable();
                badgeState.badgeVerticalPadding = (Integer)receiver.readSerializable();
                badgeState.horizontalOffsetWithoutText = (Integer)receiver.readSerializable();
                badgeState.verticalOffsetWithoutText = (Integer)receiver.readSerializable();
                badgeState.horizontalOffsetWithText = (Integer)receiver.readSerializable();
                badgeState.verticalOffsetWithText = (Integer)receiver.readSerializable();
                badgeState.largeFontVerticalOffsetAdjustment = (Integer)receiver.readSerializable();
                badgeState.additionalHorizontalOffset = (Integer)receiver.readSerializable();
                badgeState.additionalVerticalOffset = (Integer)receiver.readSerializable();
                // The written Boolean replaces the TRUE set before reading.
                badgeState.isVisible = (Boolean)receiver.readSerializable();
                // The locale is stored as a Serializable and cast back to Locale.
                badgeState.numberLocale = (Locale)receiver.readSerializable();
                badgeState.autoAdjustToWithinGrandparentBounds = (Boolean)receiver.readSerializable();
                // This is the last value read; the parcel position then sits just after the badge
                // state.
                badgeState.badgeFixedEdge = (Integer)receiver.readSerializable();
                return badgeState;
            }
            // Type 4 wraps a single Bundle taken from field 2. If field 2 never appears, the
            // message is built with a null bundle.
            case 4:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                Bundle bundle = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                        case 2:
                            // A repeated field 2 replaces the earlier bundle, so the last one
                            // wins.
                            bundle = ParcelReader.createBundle(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                return new RemoteMessage(bundle);
            }
            // Type 5 reads two raw longs with no header and no end check.
            case 5:
                // Java evaluates arguments left to right, so the first long in the parcel becomes
                // the first constructor argument and the second long becomes the second.
                return new Timer(receiver.readLong(), receiver.readLong());
            // Type 6 builds filter settings from fields 1 to 8. Four of them are nested
            // parcelables, each read with its own CREATOR.
            case 6:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                // When their fields are missing, the booleans stay false, the int stays 0 and the
                // object fields stay null.
                boolean lastFlag = false;
                int value = 0;
                FlagHolder flagHolder = null;
                ItemList itemList = null;
                String tag = null;
                BytesFlag bytesFlag = null;
                TextFlag textFlag = null;
                boolean firstFlag = false;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 1:
                            flagHolder = ParcelReader.createParcelable(receiver, header, FlagHolder.CREATOR);
                            continue;
                        case 2:
                            itemList = ParcelReader.createParcelable(receiver, header, ItemList.CREATOR);
                            continue;
                        case 3:
                            tag = ParcelReader.createString(receiver, header);
                            continue;
                        case 4:
                            // Field 4 fills firstFlag and field 8 fills lastFlag. They take the
                            // fourth and eighth constructor positions.
                            firstFlag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 5:
                            value = ParcelReader.readInt(receiver, header);
                            continue;
                        case 6:
                            bytesFlag = ParcelReader.createParcelable(receiver, header, BytesFlag.CREATOR);
                            continue;
                        case 7:
                            textFlag = ParcelReader.createParcelable(receiver, header, TextFlag.CREATOR);
                            continue;
                        case 8:
                            lastFlag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // Argument order follows field ids 1 to 8, even though the locals were declared in
                // a different order.
                return new FilterSettings(flagHolder, itemList, tag, firstFlag, value, bytesFlag, textFlag, lastFlag);
            }
            // Type 7 holds one PendingIntent from field 1, read with the platform's
            // PendingIntent.CREATOR. It is null when the field is absent.
            case 7:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                PendingIntent pendingIntent = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                        case 1:
                            pendingIntent = ParcelReader.createParcelable(receiver, header, PendingIntent.CREATOR);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The holder receives null when no field 1 was present.
                return new IntentHolder(pendingIntent);
            }
            // Type 8 pairs a string in field 1 with a boolean in field 2. Type 10 uses the same
            // two kinds with the ids swapped, so the two layouts cannot be read in place of each
            // other.
            case 8:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                String text = null;
                boolean flag = false;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            flag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 1:
                            text = ParcelReader.createString(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The constructor takes the text first and the flag second.
                return new TagValue(text, flag);
            }
            // Type 9 reads a list record from fields 1 to 9: four strings, three booleans, a
            // string list and a typed list of TagValue entries.
            case 9:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                // These are raw ArrayList types. The readers decide the elements: strings for
                // field 6 and TagValue objects for field 8. Both stay null when their fields are
                // absent.
                ArrayList stringList = null;
                ArrayList tagValues = null;
                String fourthText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 2:
                            firstText = ParcelReader.createString(receiver, header);
                            continue;
                        case 3:
                            secondText = ParcelReader.createString(receiver, header);
                            continue;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 5:
                            thirdText = ParcelReader.createString(receiver, header);
                            continue;
                        case 6:
                            stringList = ParcelReader.createStringList(receiver, header);
                            continue;
                        case 7:
                            thirdFlag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 8:
                            // Each element of this list is built with TagValue.CREATOR, the same
                            // class that type 8 produces.
                            tagValues = ParcelReader.createTypedList(receiver, header, TagValue.CREATOR);
                            continue;
                        case 9:
                            fourthText = ParcelReader.createString(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // Arguments follow field ids 1 to 9 in order.
                return new ItemList(firstFlag, firstText, secondText, secondFlag, thirdText, stringList, thirdFlag, tagValues, fourthText);
            }
            // Type 10 puts the boolean in field 1 and the string in field 2, the reverse of type
            // 8.
            case 10:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                String text = null;
                boolean flag = false;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 1:
                            flag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 2:
                            text = ParcelReader.createString(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The flag is passed first here, unlike type 8, where the text comes first.
                return new TextFlag(flag, text);
            }
            // Type 11 has a boolean in field 1, a byte array in field 2 and a string in field 3.
            case 11:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                byte[] array = null;
                String text = null;
                boolean flag = false;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            // The array stays null when field 2 is absent.
                            array = ParcelReader.createByteArray(receiver, header);
                            continue;
                        case 1:
                            flag = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 3:
                            text = ParcelReader.createString(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // Constructor order is flag, array, text, which matches field ids 1, 2, 3.
                return new BytesFlag(flag, array, text);
            }
            // Type 12 holds a single boolean from field 1, which is false when the field is
            // absent.
            case 12:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                boolean flag = false;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                        case 1:
                            flag = ParcelReader.readBoolean(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                return new FlagHolder(flag);
            }
            // Type 13 reads contact details: strings in fields 1 to 4 and 6 to 8, a Uri in field 5
            // and a ProfileImage in field 9.
            case 13:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                String id = null;
                String displayName = null;
                String givenName = null;
                String familyName = null;
                Uri pictureUri = null;
                String password = null;
                String token = null;
                String phoneNumber = null;
                ProfileImage profileImage = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 1:
                            id = ParcelReader.createString(receiver, header);
                            continue;
                        case 2:
                            displayName = ParcelReader.createString(receiver, header);
                            continue;
                        case 3:
                            givenName = ParcelReader.createString(receiver, header);
                            continue;
                        case 4:
                            familyName = ParcelReader.createString(receiver, header);
                            continue;
                        case 5:
                            // The platform's Uri.CREATOR rebuilds the Uri from this field.
                            pictureUri = ParcelReader.createParcelable(receiver, header, Uri.CREATOR);
                            continue;
                        case 6:
                            password = ParcelReader.createString(receiver, header);
                            continue;
                        case 7:
                            token = ParcelReader.createString(receiver, header);
                            continue;
                        case 8:
                            phoneNumber = ParcelReader.createString(receiver, header);
                            continue;
                        case 9:
                            profileImage = ParcelReader.createParcelable(receiver, header, ProfileImage.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // Arguments keep field-id order, 1 through 9; any absent field is passed as null.
                return new ContactInfo(id, displayName, givenName, familyName, pictureUri, password, token, phoneNumber, profileImage);
            }
            // Type 14 rebuilds a camera position: the target LatLng in field 2, then zoom, tilt
            // and bearing floats in fields 3, 4 and 5, each 0 when absent.
            case 14:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                float tilt = 0.0f;
                float bearing = 0.0f;
                LatLng target = null;
                float zoom = 0.0f;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            target = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 3:
                            zoom = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 4:
                            tilt = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 5:
                            bearing = ParcelReader.readFloat(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The constructor order is target, zoom, tilt, bearing. The locals were declared
                // in a different order, which has no effect.
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            // Type 15 reads fields 2 to 6. The switch lists them from 6 down to 2, and that
            // listing order does not affect parsing.
            case 15:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                float width = 0.0f;
                int firstColor = 0;
                boolean enabled = false;
                StreetViewSource streetViewSource = null;
                int secondColor = 0;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 6:
                            streetViewSource = ParcelReader.createParcelable(receiver, header, StreetViewSource.CREATOR);
                            continue;
                        case 5:
                            enabled = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 4:
                            secondColor = ParcelReader.readInt(receiver, header);
                            continue;
                        case 3:
                            firstColor = ParcelReader.readInt(receiver, header);
                            continue;
                        case 2:
                            width = ParcelReader.readFloat(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // Field 4 is passed third and field 5 fourth, so the constructor still follows ids
                // 2, 3, 4, 5, 6.
                return new CameraSettings(width, firstColor, secondColor, enabled, streetViewSource);
            }
            // Type 16 nests a CameraSettings read with its CREATOR (field 2) alongside a double
            // (field 3).
            case 16:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                double amount = 0.0;
                CameraSettings cameraSettings = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            cameraSettings = ParcelReader.createParcelable(receiver, header, CameraSettings.CREATOR);
                            continue;
                        case 3:
                            amount = ParcelReader.readDouble(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // When field 2 is absent, null settings are passed along with the double.
                return new CircleOptions(cameraSettings, amount);
            }
            // Type 17 reads four LatLng values from fields 2 to 5 and a LatLngBounds from field 6.
            // Any missing one stays null and is passed as null.
            case 17:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                LatLng latLng = null;
                LatLng latLng2 = null;
                LatLng latLng3 = null;
                LatLng latLng4 = null;
                LatLngBounds latLngBounds = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            latLng = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 3:
                            latLng2 = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 4:
                            latLng3 = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 5:
                            latLng4 = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 6:
                            latLngBounds = ParcelReader.createParcelable(receiver, header, LatLngBounds.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The constructor receives the values in field order, 2 through 6.
                return new PolygonBounds(latLng, latLng2, latLng3, latLng4, latLngBounds);
            }
            // Type 18 reads an int kind (field 2), a binder for a bitmap (field 3) and an optional
            // Float (field 4).
            case 18:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                IBinder bitmapBinder = null;
                int kind = 0;
                Float width = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            kind = ParcelReader.readInt(receiver, header);
                            continue;
                        case 3:
                            bitmapBinder = ParcelReader.readIBinder(receiver, header);
                            continue;
                        case 4:
                            width = ParcelReader.readFloatObject(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // A descriptor is created only when field 3 supplied a binder; otherwise null is
                // passed and no wrapping happens.
                BitmapDescriptor bitmapDescriptor = null;
                if (bitmapBinder != null)
                {
                    // fromBinder turns the raw IBinder into the RemoteObject that BitmapDescriptor
                    // wraps.
                    final RemoteObject remoteObject = RemoteObjectWrapper.fromBinder(bitmapBinder);
                    bitmapDescriptor = new BitmapDescriptor(remoteObject);
                }
                return new OverlayOptions(kind, bitmapDescriptor, width);
            }
            // Type 19 builds tile overlay options from text (field 2), a bitmap binder (field 3)
            // and two ints (fields 4 and 5).
            case 19:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                int color = 0;
                BitmapDescriptor bitmapDescriptor = null;
                int textColor = 0;
                String text = null;
                IBinder bitmapBinder = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            text = ParcelReader.createString(receiver, header);
                            continue;
                        case 3:
                            bitmapBinder = ParcelReader.readIBinder(receiver, header);
                            continue;
                        case 4:
                            color = ParcelReader.readInt(receiver, header);
                            continue;
                        case 5:
                            textColor = ParcelReader.readInt(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                final TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                // Constant defaults are set first, but both fields are assigned again further down
                // from locals that start at 0. A record without fields 4 or 5 therefore ends with
                // 0 for them, not with these constants.
                tileOverlayOptions.color = -5041134;
                tileOverlayOptions.textColor = -16777216;
                tileOverlayOptions.text = text;
                // This uses the same binder handling as type 18: no binder means no descriptor.
                if (bitmapBinder != null)
                {
                    final RemoteObject remoteObject = RemoteObjectWrapper.fromBinder(bitmapBinder);
                    bitmapDescriptor = new BitmapDescriptor(remoteObject);
                }
                tileOverlayOptions.bitmapDescriptor = bitmapDescriptor;
                tileOverlayOptions.color = color;
                tileOverlayOptions.textColor = textColor;
                // The text stays null when field 2 was absent.
                return tileOverlayOptions;
            }
            // Type 20 reads the southwest corner from field 2 and the northeast corner from field
            // 3, and the constructor receives them in that order.
            case 20:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                LatLng southwest = null;
                LatLng northeast = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            southwest = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 3:
                            northeast = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                return new LatLngBounds(southwest, northeast);
            }
            // Type 21 reads latitude from field 2 and longitude from field 3, both 0.0 when
            // absent. A record with neither field produces a LatLng built from (0.0, 0.0).
            case 21:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                // The locals are declared longitude first, but the constructor is called with
                // latitude first.
                double longitude = 0.0;
                double latitude = 0.0;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            latitude = ParcelReader.readDouble(receiver, header);
                            continue;
                        case 3:
                            longitude = ParcelReader.readDouble(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                return new LatLng(latitude, longitude);
            }
            // Type 22 carries one string id from field 2, which is null when absent.
            case 22:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                String id = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                        case 2:
                            id = ParcelReader.createString(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                return new IdHolder(id);
            }
            // Type 23 reads marker data from fields 2 to 15 and 17 to 20, including two binders
            // that become an icon descriptor and a view. Id 16 has no case and is skipped.
            case 23:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                // These local defaults, not the object defaults set later, decide missing fields:
                // visible, draggable and flat start false, the anchors and infoWindowAnchorV start
                // 0, alpha starts 1.0 and infoWindowAnchorU starts 0.5.
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                int collisionBehavior = 0;
                int markerType = 0;
                float alpha = 1.0f;
                float infoWindowAnchorU = 0.5f;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                IBinder viewBinder = null;
                float rotation = 0.0f;
                float infoWindowAnchorV = 0.0f;
                float zIndex = 0.0f;
                String contentDescription = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            position = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 3:
                            title = ParcelReader.createString(receiver, header);
                            continue;
                        case 4:
                            snippet = ParcelReader.createString(receiver, header);
                            continue;
                        case 5:
                            iconBinder = ParcelReader.readIBinder(receiver, header);
                            continue;
                        case 6:
                            anchorU = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 7:
                            anchorV = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 8:
                            draggable = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 9:
                            visible = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 10:
                            flat = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 11:
                            rotation = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 12:
                            infoWindowAnchorU = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 13:
                            infoWindowAnchorV = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 14:
                            alpha = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 15:
                            zIndex = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 17:
                            collisionBehavior = ParcelReader.readInt(receiver, header);
                            continue;
                        case 18:
                            viewBinder = ParcelReader.readIBinder(receiver, header);
                            continue;
                        case 19:
                            markerType = ParcelReader.readInt(receiver, header);
                            continue;
                        case 20:
                            contentDescription = ParcelReader.createString(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The marker data is built with 0, given defaults, and then overwritten field by
                // field from the parsed locals.
                final MapMarkerData mapMarkerData = new MapMarkerData(0);
                // Every default in this block is replaced below by a local. A record missing field
                // 9 ends with visible false, and one missing fields 6 and 7 ends with anchor (0,
                // 0), not (0.5, 1.0).
                mapMarkerData.anchorU = 0.5f;
                mapMarkerData.anchorV = 1.0f;
                mapMarkerData.visible = true;
                mapMarkerData.flat = false;
                mapMarkerData.rotation = 0.0f;
                mapMarkerData.infoWindowAnchorU = 0.5f;
                mapMarkerData.infoWindowAnchorV = 0.0f;
                mapMarkerData.alpha = 1.0f;
                mapMarkerData.collisionBehavior = 0;
                mapMarkerData.position = position;
                mapMarkerData.title = title;
                mapMarkerData.snippet = snippet;
                // A null icon binder gives a null icon. Otherwise the binder is wrapped in a
                // RemoteObject and then in a BitmapDescriptor.
                if (iconBinder == null)
                {
                    mapMarkerData.icon = null;
                }
                else
                {
                    mapMarkerData.icon = new BitmapDescriptor(RemoteObjectWrapper.fromBinder(iconBinder));
                }
                mapMarkerData.anchorU = anchorU;
                mapMarkerData.anchorV = anchorV;
                mapMarkerData.draggable = draggable;
                mapMarkerData.visible = visible;
                mapMarkerData.flat = flat;
                mapMarkerData.rotation = rotation;
                mapMarkerData.infoWindowAnchorU = infoWindowAnchorU;
                mapMarkerData.infoWindowAnchorV = infoWindowAnchorV;
                mapMarkerData.alpha = alpha;
                mapMarkerData.zIndex = zIndex;
                // markerType comes from field 19 and collisionBehavior from field 17; both are 0
                // when absent.
                mapMarkerData.markerType = markerType;
                mapMarkerData.collisionBehavior = collisionBehavior;
                // fromBinder is called even when field 18 was absent and viewBinder is null. The
                // null check on its result then decides whether unwrap runs.
                final RemoteObject viewObject = RemoteObjectWrapper.fromBinder(viewBinder);
                View iconView;
                if (viewObject == null)
                {
                    iconView = null;
                }
                else
                {
                    // The object returned by unwrap is cast to View; any other type throws
                    // ClassCastException.
                    iconView = (View)RemoteObjectWrapper.unwrap(viewObject);
                }
                mapMarkerData.iconView = iconView;
                // The content description from field 20 is set last and is null when absent.
                mapMarkerData.contentDescription = contentDescription;
                return mapMarkerData;
            }
            // Type 24 pairs an int kind (field 2) with an optional Float (field 3). Objects of
            // this class also make up the field-12 list that type 27 reads.
            case 24:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                Float length = null;
                int kind = 0;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            kind = ParcelReader.readInt(receiver, header);
                            continue;
                        case 3:
                            length = ParcelReader.readFloatObject(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // A missing field 3 passes a null length; a missing field 2 passes kind 0.
                return new FloatHolder(kind, length);
            }
            // Type 25 reads two ints (fields 2 and 3) and nested TileOverlayOptions (field 4).
            case 25:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                int backgroundColor = 0;
                TileOverlayOptions tileOverlayOptions = null;
                int borderColor = 0;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            backgroundColor = ParcelReader.readInt(receiver, header);
                            continue;
                        case 3:
                            borderColor = ParcelReader.readInt(receiver, header);
                            continue;
                        case 4:
                            tileOverlayOptions = ParcelReader.createParcelable(receiver, header, TileOverlayOptions.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The constructor receives field 2, then field 3, then the nested options, so the
                // ints are not swapped even though their locals were declared apart.
                return new LayerOptions(backgroundColor, borderColor, tileOverlayOptions);
            }
            // Type 26 reads a LatLng position (field 2), a placeId (field 3) and a name (field 4).
            case 26:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                LatLng position = null;
                String placeId = null;
                String name = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 2:
                            position = ParcelReader.createParcelable(receiver, header, LatLng.CREATOR);
                            continue;
                        case 3:
                            placeId = ParcelReader.createString(receiver, header);
                            continue;
                        case 4:
                            name = ParcelReader.createString(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // Any absent field is passed as null.
                return new InfoWindowOptions(position, placeId, name);
            }
            // Type 27 reads a shape: the points list in field 2, styling values in fields 3 to 8
            // and 11, two OverlayOptions in fields 9 and 10, and typed lists in fields 12 and 13.
            case 27:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                // Lists stay null when their fields are absent, so the shape may receive null
                // rather than empty lists.
                ArrayList points = null;
                OverlayOptions overlayOptions = null;
                OverlayOptions overlayOptions2 = null;
                ArrayList pattern = null;
                ArrayList spans = null;
                int color = 0;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int jointType = 0;
                float width = 0.0f;
                float zIndex = 0.0f;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 3:
                            width = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 4:
                            color = ParcelReader.readInt(receiver, header);
                            continue;
                        case 5:
                            zIndex = ParcelReader.readFloat(receiver, header);
                            continue;
                        case 6:
                            visible = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 7:
                            geodesic = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 8:
                            clickable = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 9:
                            overlayOptions = ParcelReader.createParcelable(receiver, header, OverlayOptions.CREATOR);
                            continue;
                        case 10:
                            overlayOptions2 = ParcelReader.createParcelable(receiver, header, OverlayOptions.CREATOR);
                            continue;
                        case 11:
                            jointType = ParcelReader.readInt(receiver, header);
                            continue;
                        case 12:
                            // Each pattern element is built with FloatHolder.CREATOR and each span
                            // element with CircleOptions.CREATOR.
                            pattern = ParcelReader.createTypedList(receiver, header, FloatHolder.CREATOR);
                            continue;
                        case 13:
                            spans = ParcelReader.createTypedList(receiver, header, CircleOptions.CREATOR);
                            continue;
                        // Field 2 is listed last in the switch, yet it holds the points, which are
                        // the first constructor argument.
                        case 2:
                            points = ParcelReader.createTypedList(receiver, header, LatLng.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // Arguments run points, width, color, zIndex, visible, geodesic, clickable, the
                // two overlays, jointType, pattern, spans, which is field ids 2 to 13 in order.
                return new ShapeOptions(points, width, color, zIndex, visible, geodesic, clickable, overlayOptions, overlayOptions2, jointType, pattern, spans);
            }
            // Type 28 passes the raw IBinder from field 2 to StreetViewSource unchanged. Types 18,
            // 19 and 23 wrap their binders first.
            case 28:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                IBinder binder = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                        case 2:
                            binder = ParcelReader.readIBinder(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                return new StreetViewSource(binder);
            }
            // Every type outside 0 to 28, including negative ones, lands here and reads an address
            // record. Fields 2 to 16 are strings, except field 14, which is a boolean.
            default:
            {
                final int end = ParcelReader.validateObjectHeader(receiver);
                String name = null;
                String address2 = null;
                String address3 = null;
                String address4 = null;
                String address5 = null;
                String administrativeArea = null;
                String locality = null;
                String countryCode = null;
                String postalCode = null;
                String sortingCode = null;
                String phoneNumber = null;
                String emailAddress = null;
                String companyName = null;
                // The boolean stays false and every string stays null when its field is absent.
                boolean isPostBox = false;
                String address1 = null;
                while (receiver.dataPosition() < end)
                {
                    final int header = receiver.readInt();
                    switch ((char)header)
                    {
                        case 4:
                            address2 = ParcelReader.createString(receiver, header);
                            continue;
                        case 5:
                            address3 = ParcelReader.createString(receiver, header);
                            continue;
                        case 6:
                            address4 = ParcelReader.createString(receiver, header);
                            continue;
                        case 7:
                            address5 = ParcelReader.createString(receiver, header);
                            continue;
                        case 8:
                            administrativeArea = ParcelReader.createString(receiver, header);
                            continue;
                        case 9:
                            locality = ParcelReader.createString(receiver, header);
                            continue;
                        case 10:
                            countryCode = ParcelReader.createString(receiver, header);
                            continue;
                        case 11:
                            postalCode = ParcelReader.createString(receiver, header);
                            continue;
                        case 12:
                            sortingCode = ParcelReader.createString(receiver, header);
                            continue;
                        case 13:
                            phoneNumber = ParcelReader.createString(receiver, header);
                            continue;
                        case 14:
                            isPostBox = ParcelReader.readBoolean(receiver, header);
                            continue;
                        case 15:
                            companyName = ParcelReader.createString(receiver, header);
                            continue;
                        case 16:
                            emailAddress = ParcelReader.createString(receiver, header);
                            continue;
                        // Ids 3 and 2 are matched after the others only in listing order; that
                        // does not change which local each one fills.
                        case 3:
                            address1 = ParcelReader.createString(receiver, header);
                            continue;
                        case 2:
                            name = ParcelReader.createString(receiver, header);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(receiver, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(receiver, end);
                // The address is built empty, and its single-letter fields are assigned in
                // field-id order: the local from field 2 first, the one from field 3 second, and
                // so on through field 16.
                final UserAddress address = new UserAddress();
                address.a = name;
                address.b = address1;
                address.c = address2;
                address.d = address3;
                address.e = address4;
                address.f = address5;
                address.g = administrativeArea;
                address.h = locality;
                address.i = countryCode;
                address.j = postalCode;
                address.k = sortingCode;
                address.l = phoneNumber;
                address.m = isPostBox;
                address.n = companyName;
                address.o = emailAddress;
                return address;
            }
        }
    }

    /**
     * Allocates an array of the same class that createFromParcel returns for this type, so callers
     * that read typed arrays get the matching component type. The elements start null.
     */
    @Override
    public Object[] newArray(final int length)
    {
        // A negative length throws NegativeArraySizeException, and zero gives an empty array of
        // the chosen class.
        switch (this.type)
        {
            case 0:
                return new ActivityHost[length];
            case 1:
                return new FormButtonCallback[length];
            case 2:
                return new GoogleMapOptions[length];
            case 3:
                return new BadgeState[length];
            case 4:
                return new RemoteMessage[length];
            case 5:
                return new Timer[length];
            case 6:
                return new FilterSettings[length];
            case 7:
                return new IntentHolder[length];
            case 8:
                return new TagValue[length];
            case 9:
                return new ItemList[length];
            case 10:
                return new TextFlag[length];
            case 11:
                return new BytesFlag[length];
            case 12:
                return new FlagHolder[length];
            case 13:
                return new ContactInfo[length];
            case 14:
                return new CameraPosition[length];
            case 15:
                return new CameraSettings[length];
            case 16:
                return new CircleOptions[length];
            case 17:
                return new PolygonBounds[length];
            case 18:
                return new OverlayOptions[length];
            case 19:
                return new TileOverlayOptions[length];
            case 20:
                return new LatLngBounds[length];
            case 21:
                return new LatLng[length];
            case 22:
                return new IdHolder[length];
            case 23:
                return new MapMarkerData[length];
            case 24:
                return new FloatHolder[length];
            case 25:
                return new LayerOptions[length];
            case 26:
                return new InfoWindowOptions[length];
            case 27:
                return new ShapeOptions[length];
            case 28:
                return new StreetViewSource[length];
            // The fallback mirrors createFromParcel: any type outside 0 to 28 gives a UserAddress
            // array.
            default:
                return new UserAddress[length];
        }
    }
}
