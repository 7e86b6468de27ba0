/*
 * Rebuilds model objects from an Android Parcel, with each creator instance producing one target
 * class picked by an integer kind. createFromParcel switches on that kind, and every branch
 * follows one pattern: get an end position from readBlockEnd, then read int headers whose low 16
 * bits name a field. The full header goes to the matching ParcelReader helper, and unknown ids go
 * to skipField. After the loop it calls finishBlock with that end position and builds the object
 * from collected locals. Nested objects and arrays are read through their own class's CREATOR, and
 * newArray returns arrays of the same class per kind.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import static app.cache.ParcelReader.finishBlock;
import static app.cache.ParcelReader.readBlockEnd;
import static app.cache.ParcelReader.readBoolean;
import static app.cache.ParcelReader.readByteArray;
import static app.cache.ParcelReader.readDouble;
import static app.cache.ParcelReader.readInt;
import static app.cache.ParcelReader.readLong;
import static app.cache.ParcelReader.readParcelable;
import static app.cache.ParcelReader.readParcelableArray;
import static app.cache.ParcelReader.readString;
import static app.cache.ParcelReader.readStringArray;
import static app.cache.ParcelReader.skipField;

/**
 * Implements the raw Parcelable.Creator interface, so createFromParcel returns Object and newArray
 * returns Object[], and callers cast to the concrete type. One class serves every decoded type:
 * kinds 0 to 26 each pick one class, and any other value, negative ones included, falls to the
 * default branch that decodes a FullRecord.
 */
public final class ParcelableCreator implements android.os.Parcelable.Creator {
    /**
     * Selector fixed at construction and read by both switches on every call, so a single instance
     * always produces the same class. Values 0 to 26 map to the same classes in both methods, and
     * every other value maps to FullRecord in both.
     */
    public final int kind;
    /**
     * Stores the selector as given with no range check, so an out-of-range value selects the
     * FullRecord branches instead of failing.
     */
    public ParcelableCreator(final int _kind){ kind = _kind; }

    /**
     * Reads one object starting at the parcel's current position. Each branch starts every field
     * at its Java default (0, 0.0, false or null), so a field absent from the data keeps that
     * default. When a field id appears twice, the later read overwrites the earlier one. The
     * position is expected to sit at the start of a block that readBlockEnd accepts.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The switch reads the field kind before any branch declares a local named kind, so the
        // selector, not a decoded value, decides the branch.
        switch (kind) {
            // Kind 0 builds a ContactInfo from ids 2 to 5: an int and three strings. The id order
            // (kind, value, label, detail) differs from the declaration order of the locals, so
            // the ids, not the declarations, define the wire layout.
            case 0: {
                // The returned value is compared with parcel.dataPosition() below, so it acts as
                // an absolute end position for this object's data, not a count of bytes from here.
                final int length = readBlockEnd(parcel);
                // This local shadows the creator's kind field for the rest of the block, so inside
                // it kind means the int decoded from field id 2.
                int kind = 0;
                String label = null, value = null, detail = null;
                // Fields are consumed until the read position reaches the end position. A block
                // with no fields leaves every local at its default and still yields a ContactInfo.
                // Each pass reads at least the 4-byte header, so the position moves forward every
                // iteration.
                while(parcel.dataPosition() < length) {
                    // The header is read as a plain int, and the full value, not just the id, is
                    // passed to whichever helper handles the field.
                    final int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id. For example, a
                    // header of 0x00100003 casts to 3 and lands in the value case, whatever the
                    // upper 16 bits hold.
                    switch ((char)header) {
                        case (char)2: {
                            // ContactInfo -> kind
                            kind = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // ContactInfo -> value
                            value = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // ContactInfo -> label
                            label = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // ContactInfo -> detail
                            detail = readString(parcel, header); break;
                        }
                        // Ids this branch does not list, such as 1 or anything above 5 here, are
                        // handed to skipField with their header rather than dropped. The loop then
                        // reads the next header from wherever the parcel position now stands.
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                // Runs once after the loop with the same end position that bounded it. Every
                // branch makes this call before constructing its result, so any change to how a
                // block is closed applies to all of them alike.
                finishBlock(parcel, length);
                // The object is built only after the whole block has been read, from the collected
                // locals. ContactInfo is filled through its fields rather than a constructor.
                final ContactInfo result = new ContactInfo();
                result.kind = kind; result.value = value; result.label = label; result.detail = detail;
                return result;
            }
            // Kind 1 builds a GeoPoint from two doubles at ids 2 and 3. A missing coordinate stays
            // 0.0, which cannot be told apart here from a real zero.
            case 1: {
                final int length = readBlockEnd(parcel);
                double latitude = 0.0, longitude = 0.0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // GeoPoint -> latitude
                            latitude = readDouble(parcel, header); break;
                        }
                        case (char)3: {
                            // GeoPoint -> longitude
                            longitude = readDouble(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final GeoPoint result = new GeoPoint();
                result.latitude = latitude; result.longitude = longitude;
                return result;
            }
            // Kind 2 builds an AddressDetails from seven strings with consecutive ids 2 to 8, each
            // id n storing the (n-1)th text. For example, id 5 fills fourthText.
            case 2: {
                final int length = readBlockEnd(parcel);
                // Seven locals, one per string id, all start at null, and the ordinal in each name
                // equals the id minus one.
                String firstText = null, secondText = null, thirdText = null, fourthText = null, fifthText = null, sixthText = null, seventhText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // AddressDetails -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // AddressDetails -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // AddressDetails -> thirdText
                            thirdText = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // AddressDetails -> fourthText
                            fourthText = readString(parcel, header); break;
                        }
                        case (char)6: {
                            // AddressDetails -> fifthText
                            fifthText = readString(parcel, header); break;
                        }
                        case (char)7: {
                            // AddressDetails -> sixthText
                            sixthText = readString(parcel, header); break;
                        }
                        case (char)8: {
                            // AddressDetails -> seventhText
                            seventhText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final AddressDetails result = new AddressDetails();
                result.firstText = firstText; result.secondText = secondText; result.thirdText = thirdText; result.fourthText = fourthText; result.fifthText = fifthText; result.sixthText = sixthText; result.seventhText = seventhText;
                return result;
            }
            // Kind 3 builds a PhoneNumber from an int at id 2 and a string at id 3. The local kind
            // again shadows the selector field.
            case 3: {
                final int length = readBlockEnd(parcel);
                int kind = 0;
                String number = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // PhoneNumber -> kind
                            kind = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // PhoneNumber -> number
                            number = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final PhoneNumber result = new PhoneNumber();
                result.kind = kind; result.number = number;
                return result;
            }
            // Kind 4 builds an EmailEntry from two strings at ids 2 and 3, each left null when
            // absent.
            case 4: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // EmailEntry -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // EmailEntry -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final EmailEntry result = new EmailEntry();
                result.firstText = firstText; result.secondText = secondText;
                return result;
            }
            // Kind 5 has the same wire layout as kind 4, two strings at ids 2 and 3, but produces
            // a LinkEntry, so only the selector tells the two apart.
            case 5: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // LinkEntry -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // LinkEntry -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final LinkEntry result = new LinkEntry();
                result.firstText = firstText; result.secondText = secondText;
                return result;
            }
            // Kind 6 builds a Placemark from strings at ids 2 and 3 and an int at id 4. The int
            // goes into the local kind, which shadows the selector.
            case 6: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null;
                int kind = 0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // Placemark -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // Placemark -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // Placemark -> kind
                            kind = readInt(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final Placemark result = new Placemark();
                result.firstText = firstText; result.secondText = secondText; result.kind = kind;
                return result;
            }
            // Kind 7 builds a ButtonLambdas from an int at id 2 and a boolean at id 3. Without id
            // 3 the flag stays false.
            case 7: {
                final int length = readBlockEnd(parcel);
                int value = 0;
                boolean flag = false;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // ButtonLambdas -> value
                            value = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // ButtonLambdas -> flag
                            flag = readBoolean(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final ButtonLambdas result = new ButtonLambdas();
                result.value = value; result.flag = flag;
                return result;
            }
            // Kind 8 builds a BooleanParcelWriter from four ints and a long. The long sits at id
            // 5, between the third int (id 4) and the fourth int (id 6), so wire order and
            // constructor order differ.
            case 8: {
                final int length = readBlockEnd(parcel);
                int firstValue = 0, secondValue = 0, thirdValue = 0, fourthValue = 0;
                long longValue = 0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // BooleanParcelWriter -> firstValue
                            firstValue = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // BooleanParcelWriter -> secondValue
                            secondValue = readInt(parcel, header); break;
                        }
                        case (char)4: {
                            // BooleanParcelWriter -> thirdValue
                            thirdValue = readInt(parcel, header); break;
                        }
                        // Id 5 is the only long in this block, and readLong receives the full
                        // header just as the int readers do.
                        case (char)5: {
                            // BooleanParcelWriter -> longValue
                            longValue = readLong(parcel, header); break;
                        }
                        case (char)6: {
                            // BooleanParcelWriter -> fourthValue
                            fourthValue = readInt(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // Built through the constructor in the order firstValue, secondValue, thirdValue,
                // fourthValue, longValue. For example, ids 2, 3, 4 and 6 carrying 1, 2, 3 and 4,
                // with id 5 carrying 9, give arguments (1, 2, 3, 4, 9).
                return new BooleanParcelWriter(firstValue,secondValue,thirdValue,fourthValue,longValue);
            }
            // Kind 9 builds a TagList from an int at id 2 and a string array at id 3. An absent
            // array stays null rather than empty.
            case 9: {
                final int length = readBlockEnd(parcel);
                int kind = 0; String[] tags = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // TagList -> kind
                            kind = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // TagList -> tags
                            tags = readStringArray(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final TagList result = new TagList();
                result.kind = kind; result.tags = tags;
                return result;
            }
            // Kind 10 builds a PlaceDetails from 17 fields at ids 2 to 18: ints, strings, a Point
            // array, nine nested objects, a byte array, a boolean and a double. Each nested field
            // passes its class's CREATOR into readParcelable, so the nested block is decoded by
            // that call before this loop reads its next header.
            case 10: {
                final int length = readBlockEnd(parcel);
                int kind = 0, subKind = 0;
                String firstText = null, secondText = null;
                Point[] points = null;
                ContactInfo contactInfo = null;
                PhoneNumber phoneNumber = null;
                EmailEntry emailEntry = null;
                Placemark placemark = null;
                LinkEntry linkEntry = null;
                GeoPoint geoPoint = null;
                RouteInfo routeInfo = null;
                ServiceInfo serviceInfo = null;
                FullRecord fullRecord = null;
                byte[] bytes = null;
                boolean flag = false;
                double value = 0.0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // PlaceDetails -> kind
                            kind = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // PlaceDetails -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // PlaceDetails -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // PlaceDetails -> subKind
                            subKind = readInt(parcel, header); break;
                        }
                        // Point.CREATOR is the platform creator for android.graphics.Point. The
                        // result is cast to Point[], so the helper's array must have that runtime
                        // component type, or the cast throws ClassCastException.
                        case (char)6: {
                            // PlaceDetails -> points
                            points = (Point[]) readParcelableArray(parcel, header, Point.CREATOR); break;
                        }
                        // The cast to ContactInfo matches the class whose creator is passed. The
                        // same pattern repeats for ids 8 to 15, each with its own class and
                        // CREATOR.
                        case (char)7: {
                            // PlaceDetails -> contactInfo
                            contactInfo = (ContactInfo) readParcelable(parcel, header, ContactInfo.CREATOR); break;
                        }
                        case (char)8: {
                            // PlaceDetails -> phoneNumber
                            phoneNumber = (PhoneNumber) readParcelable(parcel, header, PhoneNumber.CREATOR); break;
                        }
                        case (char)9: {
                            // PlaceDetails -> emailEntry
                            emailEntry = (EmailEntry) readParcelable(parcel, header, EmailEntry.CREATOR); break;
                        }
                        case (char)10: {
                            // PlaceDetails -> placemark
                            placemark = (Placemark) readParcelable(parcel, header, Placemark.CREATOR); break;
                        }
                        case (char)11: {
                            // PlaceDetails -> linkEntry
                            linkEntry = (LinkEntry) readParcelable(parcel, header, LinkEntry.CREATOR); break;
                        }
                        case (char)12: {
                            // PlaceDetails -> geoPoint
                            geoPoint = (GeoPoint) readParcelable(parcel, header, GeoPoint.CREATOR); break;
                        }
                        case (char)13: {
                            // PlaceDetails -> routeInfo
                            routeInfo = (RouteInfo) readParcelable(parcel, header, RouteInfo.CREATOR); break;
                        }
                        case (char)14: {
                            // PlaceDetails -> serviceInfo
                            serviceInfo = (ServiceInfo) readParcelable(parcel, header, ServiceInfo.CREATOR); break;
                        }
                        // Id 15 nests a FullRecord, the class this creator's default branch also
                        // builds.
                        case (char)15: {
                            // PlaceDetails -> fullRecord
                            fullRecord = (FullRecord) readParcelable(parcel, header, FullRecord.CREATOR); break;
                        }
                        // Id 16 is a raw byte array that stays null when absent.
                        case (char)16: {
                            // PlaceDetails -> bytes
                            bytes = readByteArray(parcel, header); break;
                        }
                        // Ids 17 and 18 carry a boolean and a double, which stay false and 0.0
                        // when absent.
                        case (char)17: {
                            // PlaceDetails -> flag
                            flag = readBoolean(parcel, header); break;
                        }
                        case (char)18: {
                            // PlaceDetails -> value
                            value = readDouble(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final PlaceDetails result = new PlaceDetails();
                // All 17 locals are copied onto the new object by field assignment, so a field
                // added to the wire format needs a local, a case and an assignment here.
                result.kind = kind; result.firstText = firstText; result.secondText = secondText; result.subKind = subKind; result.points = points; result.contactInfo = contactInfo; result.phoneNumber = phoneNumber; result.emailEntry = emailEntry; result.placemark = placemark; result.linkEntry = linkEntry; result.geoPoint = geoPoint; result.routeInfo = routeInfo; result.serviceInfo = serviceInfo; result.fullRecord = fullRecord; result.bytes = bytes; result.flag = flag; result.value = value;
                return result;
            }
            // Kind 11 builds a ParcelData from six ints at ids 2 to 7, a boolean at id 8 and a
            // string at id 9. Kind 16 reads the same eight fields with every id one lower.
            case 11: {
                final int length = readBlockEnd(parcel);
                // The label local is declared first, but it is read from the last id, 9, so
                // declaration order says nothing about the wire layout.
                String label = null; int firstValue = 0, secondValue = 0, thirdValue = 0, fourthValue = 0, fifthValue = 0, sixthValue = 0; boolean enabled = false;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // ParcelData -> firstValue
                            firstValue = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // ParcelData -> secondValue
                            secondValue = readInt(parcel, header); break;
                        }
                        case (char)4: {
                            // ParcelData -> thirdValue
                            thirdValue = readInt(parcel, header); break;
                        }
                        case (char)5: {
                            // ParcelData -> fourthValue
                            fourthValue = readInt(parcel, header); break;
                        }
                        case (char)6: {
                            // ParcelData -> fifthValue
                            fifthValue = readInt(parcel, header); break;
                        }
                        case (char)7: {
                            // ParcelData -> sixthValue
                            sixthValue = readInt(parcel, header); break;
                        }
                        case (char)8: {
                            // ParcelData -> enabled
                            enabled = readBoolean(parcel, header); break;
                        }
                        case (char)9: {
                            // ParcelData -> label
                            label = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // ParcelData is filled by field assignment, while the matching SizeRecord in kind
                // 16 is built through a constructor.
                final ParcelData result = new ParcelData();
                result.firstValue = firstValue; result.secondValue = secondValue; result.thirdValue = thirdValue; result.fourthValue = fourthValue; result.fifthValue = fifthValue; result.sixthValue = sixthValue; result.enabled = enabled; result.label = label;
                return result;
            }
            // Kind 12 builds a RouteInfo from five strings at ids 2 to 6 and two nested ParcelData
            // objects at ids 7 and 8. Kind 17 has the same shape, with ids shifted down by one and
            // SizeRecord in place of ParcelData.
            case 12: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null, thirdText = null, fourthText = null, fifthText = null;
                ParcelData firstData = null, secondData = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // RouteInfo -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // RouteInfo -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // RouteInfo -> thirdText
                            thirdText = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // RouteInfo -> fourthText
                            fourthText = readString(parcel, header); break;
                        }
                        case (char)6: {
                            // RouteInfo -> fifthText
                            fifthText = readString(parcel, header); break;
                        }
                        // Both nested ids use ParcelData.CREATOR, so the slot a value lands in
                        // depends only on the id: 7 for firstData and 8 for secondData.
                        case (char)7: {
                            // RouteInfo -> firstData
                            firstData = (ParcelData) readParcelable(parcel, header, ParcelData.CREATOR); break;
                        }
                        case (char)8: {
                            // RouteInfo -> secondData
                            secondData = (ParcelData) readParcelable(parcel, header, ParcelData.CREATOR); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final RouteInfo result = new RouteInfo();
                result.firstText = firstText; result.secondText = secondText; result.thirdText = thirdText; result.fourthText = fourthText; result.fifthText = fifthText; result.firstData = firstData; result.secondData = secondData;
                return result;
            }
            // From kind 13 on, apart from kind 14 and the default branch, field ids start at 1
            // rather than 2. Kind 13 builds a TagBundle from an int at id 1 and a string array at
            // id 2, the same pair that kind 9 reads at ids 2 and 3.
            case 13: {
                final int length = readBlockEnd(parcel);
                int kind = 0; String[] tags = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // TagBundle -> kind
                            kind = readInt(parcel, header); break;
                        }
                        case (char)2: {
                            // TagBundle -> tags
                            tags = readStringArray(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // The constructor takes the tags array first and kind second, the reverse of their
                // ids.
                return new TagBundle(tags, kind);
            }
            // Kind 14 builds a ServiceInfo from ids 2 to 8. Id 2 is a nested AddressDetails,
            // followed by two strings and arrays of PhoneNumber and ContactInfo objects read
            // through their creators. Id 7 is a string array and id 8 a TagList array.
            case 14: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null;
                AddressDetails addressDetails = null;
                PhoneNumber[] phoneNumbers = null;
                ContactInfo[] contactInfos = null;
                String[] texts = null;
                TagList[] tagLists = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // ServiceInfo -> addressDetails
                            addressDetails = (AddressDetails) readParcelable(parcel, header, AddressDetails.CREATOR); break;
                        }
                        case (char)3: {
                            // ServiceInfo -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // ServiceInfo -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        // Each array read passes the element class's CREATOR and casts to that
                        // element type's array, so the helper's result must have that runtime
                        // component type.
                        case (char)5: {
                            // ServiceInfo -> phoneNumbers
                            phoneNumbers = (PhoneNumber[]) readParcelableArray(parcel, header, PhoneNumber.CREATOR); break;
                        }
                        case (char)6: {
                            // ServiceInfo -> contactInfos
                            contactInfos = (ContactInfo[]) readParcelableArray(parcel, header, ContactInfo.CREATOR); break;
                        }
                        case (char)7: {
                            // ServiceInfo -> texts
                            texts = readStringArray(parcel, header); break;
                        }
                        case (char)8: {
                            // ServiceInfo -> tagLists
                            tagLists = (TagList[]) readParcelableArray(parcel, header, TagList.CREATOR); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final ServiceInfo result = new ServiceInfo();
                result.addressDetails = addressDetails; result.firstText = firstText; result.secondText = secondText; result.phoneNumbers = phoneNumbers; result.contactInfos = contactInfos; result.texts = texts; result.tagLists = tagLists;
                return result;
            }
            // Kind 15 builds a VenueRecord from ids 1 to 15: two ints, two strings, a byte array,
            // a Point array and nine nested records, the last being ExtendedFields.
            case 15: {
                final int length = readBlockEnd(parcel);
                int kind = 0, subKind = 0; String firstText = null, secondText = null; byte[] bytes = null; Point[] points = null;
                ScheduleRecord scheduleRecord = null;
                CountRecord countRecord = null;
                PairRecord pairRecord = null;
                CodeRecord codeRecord = null;
                NameRecord nameRecord = null;
                RangeRecord rangeRecord = null;
                LocationRecord locationRecord = null;
                CategoryRecord categoryRecord = null;
                ExtendedFields extendedFields = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // VenueRecord -> kind
                            kind = readInt(parcel, header); break;
                        }
                        case (char)2: {
                            // VenueRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // VenueRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // VenueRecord -> bytes
                            bytes = readByteArray(parcel, header); break;
                        }
                        case (char)5: {
                            // VenueRecord -> points
                            points = (Point[]) readParcelableArray(parcel, header, Point.CREATOR); break;
                        }
                        // subKind comes at id 6, after the byte and Point arrays, even though it
                        // is declared beside kind, because the ids set the order.
                        case (char)6: {
                            // VenueRecord -> subKind
                            subKind = readInt(parcel, header); break;
                        }
                        case (char)7: {
                            // VenueRecord -> scheduleRecord
                            scheduleRecord = (ScheduleRecord) readParcelable(parcel, header, ScheduleRecord.CREATOR); break;
                        }
                        case (char)8: {
                            // VenueRecord -> countRecord
                            countRecord = (CountRecord) readParcelable(parcel, header, CountRecord.CREATOR); break;
                        }
                        case (char)9: {
                            // VenueRecord -> pairRecord
                            pairRecord = (PairRecord) readParcelable(parcel, header, PairRecord.CREATOR); break;
                        }
                        case (char)10: {
                            // VenueRecord -> codeRecord
                            codeRecord = (CodeRecord) readParcelable(parcel, header, CodeRecord.CREATOR); break;
                        }
                        case (char)11: {
                            // VenueRecord -> nameRecord
                            nameRecord = (NameRecord) readParcelable(parcel, header, NameRecord.CREATOR); break;
                        }
                        case (char)12: {
                            // VenueRecord -> rangeRecord
                            rangeRecord = (RangeRecord) readParcelable(parcel, header, RangeRecord.CREATOR); break;
                        }
                        case (char)13: {
                            // VenueRecord -> locationRecord
                            locationRecord = (LocationRecord) readParcelable(parcel, header, LocationRecord.CREATOR); break;
                        }
                        case (char)14: {
                            // VenueRecord -> categoryRecord
                            categoryRecord = (CategoryRecord) readParcelable(parcel, header, CategoryRecord.CREATOR); break;
                        }
                        case (char)15: {
                            // VenueRecord -> extendedFields
                            extendedFields = (ExtendedFields) readParcelable(parcel, header, ExtendedFields.CREATOR); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // The constructor arguments follow ids 1 to 15 exactly, so adding a field means
                // extending both the switch and this call.
                return new VenueRecord(kind,firstText,secondText,bytes,points,subKind,scheduleRecord,countRecord,pairRecord,codeRecord,nameRecord,rangeRecord,locationRecord,categoryRecord,extendedFields);
            }
            // Kind 16 builds a SizeRecord with the ParcelData layout shifted down one id: ints at
            // 1 to 6, the boolean at 7 and the string at 8.
            case 16: {
                final int length = readBlockEnd(parcel);
                String label = null; int firstValue = 0, secondValue = 0, thirdValue = 0, fourthValue = 0, fifthValue = 0, sixthValue = 0; boolean enabled = false;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // SizeRecord -> firstValue
                            firstValue = readInt(parcel, header); break;
                        }
                        case (char)2: {
                            // SizeRecord -> secondValue
                            secondValue = readInt(parcel, header); break;
                        }
                        case (char)3: {
                            // SizeRecord -> thirdValue
                            thirdValue = readInt(parcel, header); break;
                        }
                        case (char)4: {
                            // SizeRecord -> fourthValue
                            fourthValue = readInt(parcel, header); break;
                        }
                        case (char)5: {
                            // SizeRecord -> fifthValue
                            fifthValue = readInt(parcel, header); break;
                        }
                        case (char)6: {
                            // SizeRecord -> sixthValue
                            sixthValue = readInt(parcel, header); break;
                        }
                        case (char)7: {
                            // SizeRecord -> enabled
                            enabled = readBoolean(parcel, header); break;
                        }
                        case (char)8: {
                            // SizeRecord -> label
                            label = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // Constructor arguments follow the id order, with label last even though it is
                // declared first.
                return new SizeRecord(firstValue,secondValue,thirdValue,fourthValue,fifthValue,sixthValue,enabled,label);
            }
            // Kind 17 builds a LocationRecord from strings at ids 1 to 5 and two nested SizeRecord
            // objects at ids 6 and 7, both read through SizeRecord.CREATOR.
            case 17: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null, thirdText = null, fourthText = null, fifthText = null;
                SizeRecord firstData = null, secondData = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // LocationRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)2: {
                            // LocationRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // LocationRecord -> thirdText
                            thirdText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // LocationRecord -> fourthText
                            fourthText = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // LocationRecord -> fifthText
                            fifthText = readString(parcel, header); break;
                        }
                        case (char)6: {
                            // LocationRecord -> firstData
                            firstData = (SizeRecord) readParcelable(parcel, header, SizeRecord.CREATOR); break;
                        }
                        case (char)7: {
                            // LocationRecord -> secondData
                            secondData = (SizeRecord) readParcelable(parcel, header, SizeRecord.CREATOR); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // The seven values reach the constructor in id order, and any absent nested record
                // is passed as null.
                return new LocationRecord(firstText,secondText,thirdText,fourthText,fifthText,firstData,secondData);
            }
            // Kind 18 builds a CategoryRecord from a nested LabelRecord at id 1, strings at 2 and
            // 3, and CountRecord and ScheduleRecord arrays at 4 and 5. Id 6 is a string array and
            // id 7 a TagBundle array.
            case 18: {
                final int length = readBlockEnd(parcel);
                LabelRecord labelRecord = null; String firstText = null, secondText = null; CountRecord[] countRecords = null; ScheduleRecord[] scheduleRecords = null; String[] texts = null; TagBundle[] tagBundles = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // CategoryRecord -> labelRecord
                            labelRecord = (LabelRecord) readParcelable(parcel, header, LabelRecord.CREATOR); break;
                        }
                        case (char)2: {
                            // CategoryRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // CategoryRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // CategoryRecord -> countRecords
                            countRecords = (CountRecord[]) readParcelableArray(parcel, header, CountRecord.CREATOR); break;
                        }
                        case (char)5: {
                            // CategoryRecord -> scheduleRecords
                            scheduleRecords = (ScheduleRecord[]) readParcelableArray(parcel, header, ScheduleRecord.CREATOR); break;
                        }
                        case (char)6: {
                            // CategoryRecord -> texts
                            texts = readStringArray(parcel, header); break;
                        }
                        case (char)7: {
                            // CategoryRecord -> tagBundles
                            tagBundles = (TagBundle[]) readParcelableArray(parcel, header, TagBundle.CREATOR); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // The constructor receives the seven values in id order.
                return new CategoryRecord(labelRecord,firstText,secondText,countRecords,scheduleRecords,texts,tagBundles);
            }
            // Kind 19 builds an ExtendedFields from fourteen strings at ids 1 to 14, id n filling
            // the nth text. The default branch also reads fourteen strings, but at ids 2 to 15, so
            // the two layouts are off by one and cannot stand in for each other.
            case 19: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null, thirdText = null, fourthText = null, fifthText = null, sixthText = null, seventhText = null, eighthText = null, ninthText = null, tenthText = null, eleventhText = null, twelfthText = null, thirteenthText = null, fourteenthText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // ExtendedFields -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)2: {
                            // ExtendedFields -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // ExtendedFields -> thirdText
                            thirdText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // ExtendedFields -> fourthText
                            fourthText = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // ExtendedFields -> fifthText
                            fifthText = readString(parcel, header); break;
                        }
                        case (char)6: {
                            // ExtendedFields -> sixthText
                            sixthText = readString(parcel, header); break;
                        }
                        case (char)7: {
                            // ExtendedFields -> seventhText
                            seventhText = readString(parcel, header); break;
                        }
                        case (char)8: {
                            // ExtendedFields -> eighthText
                            eighthText = readString(parcel, header); break;
                        }
                        case (char)9: {
                            // ExtendedFields -> ninthText
                            ninthText = readString(parcel, header); break;
                        }
                        case (char)10: {
                            // ExtendedFields -> tenthText
                            tenthText = readString(parcel, header); break;
                        }
                        case (char)11: {
                            // ExtendedFields -> eleventhText
                            eleventhText = readString(parcel, header); break;
                        }
                        case (char)12: {
                            // ExtendedFields -> twelfthText
                            twelfthText = readString(parcel, header); break;
                        }
                        case (char)13: {
                            // ExtendedFields -> thirteenthText
                            thirteenthText = readString(parcel, header); break;
                        }
                        case (char)14: {
                            // ExtendedFields -> fourteenthText
                            fourteenthText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                // All fourteen strings go to the constructor in id order, and any absent one is
                // passed as null.
                return new ExtendedFields(firstText,secondText,thirdText,fourthText,fifthText,sixthText,seventhText,eighthText,ninthText,tenthText,eleventhText,twelfthText,thirteenthText,fourteenthText);
            }
            // Kind 20 builds a ScheduleRecord from an int at id 1 and strings at ids 2 to 4.
            case 20: {
                final int length = readBlockEnd(parcel);
                // The declaration order of these locals has no effect, because the constructor
                // call passes kind, firstText, secondText and thirdText.
                String thirdText = null, firstText = null, secondText = null; int kind = 0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // ScheduleRecord -> kind
                            kind = readInt(parcel, header); break;
                        }
                        case (char)2: {
                            // ScheduleRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // ScheduleRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // ScheduleRecord -> thirdText
                            thirdText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                return new ScheduleRecord(kind,firstText,secondText,thirdText);
            }
            // Kind 21 builds a RangeRecord from two doubles at ids 1 and 2, both defaulting to
            // 0.0.
            case 21: {
                final int length = readBlockEnd(parcel);
                double firstValue = 0.0, secondValue = 0.0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // RangeRecord -> firstValue
                            firstValue = readDouble(parcel, header); break;
                        }
                        case (char)2: {
                            // RangeRecord -> secondValue
                            secondValue = readDouble(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                return new RangeRecord(firstValue,secondValue);
            }
            // Kind 22 builds a LabelRecord from seven strings at ids 1 to 7, the same count that
            // kind 2 reads at ids 2 to 8.
            case 22: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null, thirdText = null, fourthText = null, fifthText = null, sixthText = null, seventhText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // LabelRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)2: {
                            // LabelRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // LabelRecord -> thirdText
                            thirdText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // LabelRecord -> fourthText
                            fourthText = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // LabelRecord -> fifthText
                            fifthText = readString(parcel, header); break;
                        }
                        case (char)6: {
                            // LabelRecord -> sixthText
                            sixthText = readString(parcel, header); break;
                        }
                        case (char)7: {
                            // LabelRecord -> seventhText
                            seventhText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                return new LabelRecord(firstText,secondText,thirdText,fourthText,fifthText,sixthText,seventhText);
            }
            // Kind 23 builds a CountRecord from the int count at id 1 and the text at id 2. This
            // matches the constructor order (count, text), not the order the locals are declared
            // in.
            case 23: {
                final int length = readBlockEnd(parcel);
                String text = null; int count = 0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // CountRecord -> count
                            count = readInt(parcel, header); break;
                        }
                        case (char)2: {
                            // CountRecord -> text
                            text = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                return new CountRecord(count,text);
            }
            // Kind 24 builds a PairRecord from two strings at ids 1 and 2.
            case 24: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // PairRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)2: {
                            // PairRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                return new PairRecord(firstText,secondText);
            }
            // Kind 25 has the same two-string layout as kind 24 but builds a NameRecord, so only
            // the selector distinguishes them.
            case 25: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // NameRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)2: {
                            // NameRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                return new NameRecord(firstText,secondText);
            }
            // Kind 26 builds a CodeRecord from strings at ids 1 and 2 and an int at id 3, passed
            // to the constructor in that order.
            case 26: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null; int code = 0;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)1: {
                            // CodeRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)2: {
                            // CodeRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // CodeRecord -> code
                            code = readInt(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                return new CodeRecord(firstText,secondText,code);
            }
            // Every selector outside 0 to 26 lands here and builds a FullRecord from fourteen
            // strings at ids 2 to 15. Id n fills the (n-1)th text, so id 15 fills fourteenthText,
            // while ids 0, 1 and anything above 15 go to skipField.
            default: {
                final int length = readBlockEnd(parcel);
                String firstText = null, secondText = null, thirdText = null, fourthText = null, fifthText = null, sixthText = null, seventhText = null, eighthText = null, ninthText = null, tenthText = null, eleventhText = null, twelfthText = null, thirteenthText = null, fourteenthText = null;
                while(parcel.dataPosition() < length) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        case (char)2: {
                            // FullRecord -> firstText
                            firstText = readString(parcel, header); break;
                        }
                        case (char)3: {
                            // FullRecord -> secondText
                            secondText = readString(parcel, header); break;
                        }
                        case (char)4: {
                            // FullRecord -> thirdText
                            thirdText = readString(parcel, header); break;
                        }
                        case (char)5: {
                            // FullRecord -> fourthText
                            fourthText = readString(parcel, header); break;
                        }
                        case (char)6: {
                            // FullRecord -> fifthText
                            fifthText = readString(parcel, header); break;
                        }
                        case (char)7: {
                            // FullRecord -> sixthText
                            sixthText = readString(parcel, header); break;
                        }
                        case (char)8: {
                            // FullRecord -> seventhText
                            seventhText = readString(parcel, header); break;
                        }
                        case (char)9: {
                            // FullRecord -> eighthText
                            eighthText = readString(parcel, header); break;
                        }
                        case (char)10: {
                            // FullRecord -> ninthText
                            ninthText = readString(parcel, header); break;
                        }
                        case (char)11: {
                            // FullRecord -> tenthText
                            tenthText = readString(parcel, header); break;
                        }
                        case (char)12: {
                            // FullRecord -> eleventhText
                            eleventhText = readString(parcel, header); break;
                        }
                        case (char)13: {
                            // FullRecord -> twelfthText
                            twelfthText = readString(parcel, header); break;
                        }
                        case (char)14: {
                            // FullRecord -> thirteenthText
                            thirteenthText = readString(parcel, header); break;
                        }
                        case (char)15: {
                            // FullRecord -> fourteenthText
                            fourteenthText = readString(parcel, header); break;
                        }
                        default: {
                            skipField(parcel, header); break;
                        }
                    }
                }
                finishBlock(parcel, length);
                final FullRecord result = new FullRecord();
                // FullRecord is filled by field assignment after a no-argument constructor, as are
                // kinds 0 to 7, 9 to 12 and 14.
                result.firstText = firstText; result.secondText = secondText; result.thirdText = thirdText; result.fourthText = fourthText; result.fifthText = fifthText; result.sixthText = sixthText; result.seventhText = seventhText; result.eighthText = eighthText; result.ninthText = ninthText; result.tenthText = tenthText; result.eleventhText = eleventhText; result.twelfthText = twelfthText; result.thirteenthText = thirteenthText; result.fourteenthText = fourteenthText;
                return result;
            }
        }
    }

    /**
     * Returns an array of the given length whose component type is the class createFromParcel
     * builds for the same selector. A length of 0 gives an empty array, and a negative length
     * throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(final int length) {
        // Must stay in step with the switch in createFromParcel: the same 27 numbered cases
        // mapping to the same classes, plus the FullRecord default. Otherwise, storing a decoded
        // object into the array throws ArrayStoreException.
        switch (kind) {
            case 0: {
                return new  ContactInfo[length];
            }
            case 1: {
                return new  GeoPoint[length];
            }
            case 2: {
                return new  AddressDetails[length];
            }
            case 3: {
                return new  PhoneNumber[length];
            }
            case 4: {
                return new  EmailEntry[length];
            }
            case 5: {
                return new  LinkEntry[length];
            }
            case 6: {
                return new  Placemark[length];
            }
            case 7: {
                return new  ButtonLambdas[length];
            }
            case 8: {
                return new  BooleanParcelWriter[length];
            }
            case 9: {
                return new  TagList[length];
            }
            // Kind 10 arrays hold PlaceDetails, the class built by the 17-field branch above.
            case 10: {
                return new  PlaceDetails[length];
            }
            case 11: {
                return new  ParcelData[length];
            }
            case 12: {
                return new  RouteInfo[length];
            }
            case 13: {
                return new  TagBundle[length];
            }
            case 14: {
                return new  ServiceInfo[length];
            }
            // Kind 15 arrays hold VenueRecord, which createFromParcel builds through its
            // 15-argument constructor.
            case 15: {
                return new  VenueRecord[length];
            }
            case 16: {
                return new  SizeRecord[length];
            }
            case 17: {
                return new  LocationRecord[length];
            }
            case 18: {
                return new  CategoryRecord[length];
            }
            case 19: {
                return new  ExtendedFields[length];
            }
            case 20: {
                return new  ScheduleRecord[length];
            }
            case 21: {
                return new  RangeRecord[length];
            }
            case 22: {
                return new  LabelRecord[length];
            }
            case 23: {
                return new  CountRecord[length];
            }
            case 24: {
                return new  PairRecord[length];
            }
            case 25: {
                return new  NameRecord[length];
            }
            case 26: {
                return new  CodeRecord[length];
            }
            // Any unlisted selector, negative ones included, yields a FullRecord array, matching
            // the default branch of createFromParcel.
            default: {
                return new  FullRecord[length];
            }
        }
    }
}
