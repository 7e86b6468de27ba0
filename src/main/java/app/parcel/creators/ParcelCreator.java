/*
 * Decodes one of many object types from an Android Parcel, choosing the type by the kind value
 * fixed when the creator is built, so one class can serve as the Parcelable.Creator for every type
 * listed in its switch. Most branches follow the same steps: ParcelReader.readHeader gives the end
 * offset of the object's data, a loop reads one field header at a time and sends it to a typed
 * ParcelReader reader by field id, and ParcelReader.finishHeader closes the object before the
 * decoded values are copied into a new instance. Kinds 13, 19 and 20 instead hand the whole Parcel
 * to a constructor that reads it. newArray uses the same kind numbering to make arrays of the
 * matching element type.
 */
package app.parcel.creators;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.button.ButtonOptions;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

import checks.ArgChecks;
import contacts.ContactInfo;
import app.cache.ParcelReader;
import payloads.ByteContainer;
import payloads.ByteHolder;
import payloads.ByteValue;
import payloads.PendingHolder;
import results.CountedFlag;
import results.LoyaltyFlags;
import results.PendingAction;
import walletobjects.CompositeItem;
import walletobjects.LabeledItem;
import walletobjects.LocatedItem;
import walletobjects.NamedList;
import walletobjects.NamedPair;
import walletobjects.PricedItem;
import walletobjects.TaggedRecord;
import walletobjects.TimeRange;
import widgets.ViewBundle;
import wrappers.ParcelWrapper;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel and newArray return Object and
 * Object[]; each branch casts or builds the concrete type itself, and callers must cast the result
 * to the type that belongs to this creator's kind.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks which type this creator decodes: 0 through 28 each have their own branch, and any
     * other value, negative ones included, falls to the default branch that builds a
     * CompositeItem. It is final, so an instance only ever decodes one type.
     */
    public final int kind;

    /**
     * No range check is made here; an out-of-range kind does not fail but silently selects the
     * CompositeItem branches in both methods.
     */
    public ParcelCreator(int kind) { this.kind = kind; }

    /**
     * Builds one object from source starting at its current read position. Every branch except
     * kinds 13, 19 and 20 starts with readHeader and ends with finishHeader using the same end
     * value, and that pairing must be kept when a branch is added or edited.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        // Arrow-form cases do not fall through, so each kind runs exactly one block and returns
        // from inside it.
        switch (kind) {
            case 0 -> {
                // The returned end is the absolute data position where this object's fields stop;
                // the loop below reads fields until dataPosition reaches it.
                int end = ParcelReader.readHeader(source);

                // Each local holds the value used when its field never shows up in the parcel:
                // null for references and 0 for the int.
                String label = null;
                String code = null;
                String description = null;
                int type = 0;
                UserAddress address = null;
                // Fields may arrive in any order and any field may be missing. If an id appears
                // twice, the later value overwrites the earlier one. The loop ends only because
                // each reader and skipUnknownField move dataPosition forward.
                while (source.dataPosition() < end) {
                    // The whole header int is read here and passed unchanged to the reader or
                    // skipper below; only the switch narrows it to an id.
                    int field = source.readInt();
                    // Casting to char keeps the low 16 bits as an unsigned id, so a header int of
                    // 0x00070003 selects case 3 and the upper 16 bits play no part in choosing the
                    // field.
                    switch ((char)field) {
                        case 1 -> label = ParcelReader.readString(source, field);
                        case 2 -> code = ParcelReader.readString(source, field);
                        case 3 -> description = ParcelReader.readString(source, field);
                        case 4 -> type = ParcelReader.readIntValue(source, field);
                        // The nested type's CREATOR is passed to readParcelable and the Object
                        // result is cast back; if the value decoded is of another type, the cast
                        // throws ClassCastException.
                        case 5 -> address = (UserAddress) ParcelReader.readParcelable(source, field, UserAddress.CREATOR);
                        // Any id not listed above, such as 6 here, is passed to skipUnknownField
                        // so decoding goes on past it instead of failing.
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                // Called only after the loop has reached end, with the same end value that
                // readHeader returned.
                ParcelReader.finishHeader(source, end);
                // The instance is filled only after every field has been read, so a failure in any
                // reader leaves no partly built ShippingInfo behind.
                ShippingInfo info = new ShippingInfo();
                info.label = label;
                info.code = code;
                info.description = description;
                info.type = type;
                info.address = address;
                return info;
            }
            case 1 -> {
                int end = ParcelReader.readHeader(source);

                ArrayList items = null;
                int mode = 0;
                // Unlike the other flags in this class, enabled starts at true, so a FlaggedList
                // whose parcel lacks field 2 comes out enabled.
                boolean enabled = true;
                boolean required = false;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        // readArrayList is not given a creator; when field 1 is absent, items
                        // stays null rather than being an empty list.
                        case 1 -> items = ParcelReader.readArrayList(source, field);
                        case 2 -> enabled = ParcelReader.readBoolean(source, field);
                        case 3 -> required = ParcelReader.readBoolean(source, field);
                        case 4 -> mode = ParcelReader.readIntValue(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                FlaggedList list = new FlaggedList();
                list.items = items;
                list.enabled = enabled;
                list.required = required;
                list.mode = mode;
                return list;
            }
            case 2 -> {
                // Field ids start at 2 in this branch; a field 1 in the parcel is skipped like any
                // other unlisted id.
                int end = ParcelReader.readHeader(source);

                String primaryId = null;
                String secondaryId = null;
                CardInfo card = null;
                String contact = null;
                Instrument firstInstrument = null;
                Instrument secondInstrument = null;
                String[] descriptions = null;
                UserAddress firstAddress = null;
                UserAddress secondAddress = null;
                // KeyedValue elements are decoded by KeyedValue.CREATOR, the same type that kind 3
                // builds on its own.
                KeyedValue[] keyedValues = null;
                ExtraInfo extra = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> primaryId = ParcelReader.readString(source, field);
                        case 3 -> secondaryId = ParcelReader.readString(source, field);
                        case 4 -> card = (CardInfo) ParcelReader.readParcelable(source, field, CardInfo.CREATOR);
                        case 5 -> contact = ParcelReader.readString(source, field);
                        case 6 -> firstInstrument = (Instrument) ParcelReader.readParcelable(source, field, Instrument.CREATOR);
                        case 7 -> secondInstrument = (Instrument) ParcelReader.readParcelable(source, field, Instrument.CREATOR);
                        case 8 -> descriptions = ParcelReader.readStringArray(source, field);
                        case 9 -> firstAddress = (UserAddress) ParcelReader.readParcelable(source, field, UserAddress.CREATOR);
                        case 10 -> secondAddress = (UserAddress) ParcelReader.readParcelable(source, field, UserAddress.CREATOR);
                        case 11 -> keyedValues = (KeyedValue[]) ParcelReader.readParcelableArray(source, field, KeyedValue.CREATOR);
                        case 12 -> extra = (ExtraInfo) ParcelReader.readParcelable(source, field, ExtraInfo.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                // The eleven values are stored in field-id order: id 2 goes to a, 3 to b, and so
                // on up to 12 going to k. The order of these assignments must follow the ids if a
                // field is added.
                FullWallet wallet = new FullWallet();
                wallet.a = primaryId;
                wallet.b = secondaryId;
                wallet.c = card;
                wallet.d = contact;
                wallet.e = firstInstrument;
                wallet.f = secondInstrument;
                wallet.g = descriptions;
                wallet.h = firstAddress;
                wallet.i = secondAddress;
                wallet.j = keyedValues;
                wallet.k = extra;
                return wallet;
            }
            case 3 -> {
                int end = ParcelReader.readHeader(source);

                // The layout starts at id 2, so a field 1 is skipped; type stays 0 when id 4 is
                // absent.
                String key = null;
                String value = null;
                int type = 0;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> key = ParcelReader.readString(source, field);
                        case 3 -> value = ParcelReader.readString(source, field);
                        case 4 -> type = ParcelReader.readIntValue(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                KeyedValue keyedValue = new KeyedValue();
                keyedValue.key = key;
                keyedValue.value = value;
                keyedValue.type = type;
                return keyedValue;
            }
            case 4 -> {
                int end = ParcelReader.readHeader(source);

                // Only ids 2 and 4 through 8 are read, so ids 1 and 3 are skipped. Both lists stay
                // null when missing, and enabled defaults to false here.
                ArrayList primaryItems = null;
                String name = null;
                String description = null;
                ArrayList secondaryItems = null;
                boolean enabled = false;
                String note = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> primaryItems = ParcelReader.readArrayList(source, field);
                        case 4 -> name = ParcelReader.readString(source, field);
                        case 5 -> description = ParcelReader.readString(source, field);
                        case 6 -> secondaryItems = ParcelReader.readArrayList(source, field);
                        case 7 -> enabled = ParcelReader.readBoolean(source, field);
                        case 8 -> note = ParcelReader.readString(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                ItemGroup group = new ItemGroup();
                group.primaryItems = primaryItems;
                group.name = name;
                group.description = description;
                group.secondaryItems = secondaryItems;
                group.enabled = enabled;
                group.note = note;
                return group;
            }
            case 5 -> {
                int end = ParcelReader.readHeader(source);

                // Twelve text slots are read from ids 2–11, 16 and 17; any slot whose id is absent
                // is passed to the constructor as null.
                String firstText = null, secondText = null, thirdText = null, fourthText = null, fifthText = null,
                        sixthText = null, seventhText = null, eighthText = null, ninthText = null, tenthText = null;
                int status = 0;
                // These lists start out empty rather than null, so when their ids are absent the
                // DetailedItem gets empty lists, while kinds 1 and 4 leave absent lists as null.
                ArrayList items = new ArrayList(), locations = new ArrayList(),
                        namedLists = new ArrayList(), firstLocatedItems = new ArrayList(),
                        labeledItems = new ArrayList(), secondLocatedItems = new ArrayList();
                String eleventhText = null, twelfthText = null;
                boolean flag = false;
                TaggedRecord record = null;
                TimeRange timeRange = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> firstText = ParcelReader.readString(source, field);
                        case 3 -> secondText = ParcelReader.readString(source, field);
                        case 4 -> thirdText = ParcelReader.readString(source, field);
                        case 5 -> fourthText = ParcelReader.readString(source, field);
                        case 6 -> fifthText = ParcelReader.readString(source, field);
                        case 7 -> sixthText = ParcelReader.readString(source, field);
                        case 8 -> seventhText = ParcelReader.readString(source, field);
                        case 9 -> eighthText = ParcelReader.readString(source, field);
                        case 10 -> ninthText = ParcelReader.readString(source, field);
                        case 11 -> tenthText = ParcelReader.readString(source, field);
                        case 12 -> status = ParcelReader.readIntValue(source, field);
                        // readParcelableList gets the element type's CREATOR and replaces the
                        // empty default only when id 13 is present.
                        case 13 -> items = ParcelReader.readParcelableList(source, field, CompositeItem.CREATOR);
                        // TimeRange is decoded by TimeRange.CREATOR; kind 27 of this class reads
                        // the same two-long layout.
                        case 14 -> timeRange = (TimeRange) ParcelReader.readParcelable(source, field, TimeRange.CREATOR);
                        case 15 -> locations = ParcelReader.readParcelableList(source, field, LatLng.CREATOR);
                        case 16 -> eleventhText = ParcelReader.readString(source, field);
                        case 17 -> twelfthText = ParcelReader.readString(source, field);
                        case 18 -> namedLists = ParcelReader.readParcelableList(source, field, NamedList.CREATOR);
                        case 19 -> flag = ParcelReader.readBoolean(source, field);
                        case 20 -> firstLocatedItems = ParcelReader.readParcelableList(source, field, LocatedItem.CREATOR);
                        case 21 -> labeledItems = ParcelReader.readParcelableList(source, field, LabeledItem.CREATOR);
                        case 22 -> secondLocatedItems = ParcelReader.readParcelableList(source, field, LocatedItem.CREATOR);
                        // TaggedRecord, the one field this branch has beyond kind 21's layout,
                        // appears here under id 23.
                        case 23 -> record = (TaggedRecord) ParcelReader.readParcelable(source, field, TaggedRecord.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                // Arguments go in ascending field-id order: ids 2–11 for the first ten texts, then
                // status (12), items (13), timeRange (14), locations (15), the next texts (16,
                // 17), and so on to record (23). The constructor's parameter order has to stay in
                // step with this.
                return new DetailedItem(firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                        seventhText, eighthText, ninthText, tenthText, status, items, timeRange, locations,
                        eleventhText, twelfthText, namedLists, flag, firstLocatedItems, labeledItems,
                        secondLocatedItems, record);
            }
            case 6 -> {
                int end = ParcelReader.readHeader(source);

                // Same start as kind 2 with ids 2 and 3, but after that the layout differs: id 4
                // is a String array here, where kind 2 reads a card.
                String primaryId = null;
                String secondaryId = null;
                String[] descriptions = null;
                String contact = null;
                Instrument firstInstrument = null;
                Instrument secondInstrument = null;
                DetailedItem[] detailedItems = null;
                TypedItem[] typedItems = null;
                UserAddress firstAddress = null;
                UserAddress secondAddress = null;
                KeyedValue[] keyedValues = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> primaryId = ParcelReader.readString(source, field);
                        case 3 -> secondaryId = ParcelReader.readString(source, field);
                        case 4 -> descriptions = ParcelReader.readStringArray(source, field);
                        case 5 -> contact = ParcelReader.readString(source, field);
                        case 6 -> firstInstrument = (Instrument) ParcelReader.readParcelable(source, field, Instrument.CREATOR);
                        case 7 -> secondInstrument = (Instrument) ParcelReader.readParcelable(source, field, Instrument.CREATOR);
                        // The array elements are decoded by DetailedItem.CREATOR and the result is
                        // cast to DetailedItem[], so the reader has to return an array of that
                        // exact type or the cast throws.
                        case 8 -> detailedItems = (DetailedItem[]) ParcelReader.readParcelableArray(source, field, DetailedItem.CREATOR);
                        case 9 -> typedItems = (TypedItem[]) ParcelReader.readParcelableArray(source, field, TypedItem.CREATOR);
                        case 10 -> firstAddress = (UserAddress) ParcelReader.readParcelable(source, field, UserAddress.CREATOR);
                        case 11 -> secondAddress = (UserAddress) ParcelReader.readParcelable(source, field, UserAddress.CREATOR);
                        case 12 -> keyedValues = (KeyedValue[]) ParcelReader.readParcelableArray(source, field, KeyedValue.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                // As in kind 2, ids 2 through 12 go in order to a through k.
                MaskedWallet wallet = new MaskedWallet();
                wallet.a = primaryId;
                wallet.b = secondaryId;
                wallet.c = descriptions;
                wallet.d = contact;
                wallet.e = firstInstrument;
                wallet.f = secondInstrument;
                wallet.g = detailedItems;
                wallet.h = typedItems;
                wallet.i = firstAddress;
                wallet.j = secondAddress;
                wallet.k = keyedValues;
                return wallet;
            }
            case 7 -> {
                int end = ParcelReader.readHeader(source);

                // The ids here start at 1; type stays 0 and the other three stay null when their
                // ids are missing.
                int type = 0;
                String id = null;
                String name = null;
                CommonWalletObject walletObject = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> type = ParcelReader.readIntValue(source, field);
                        case 2 -> id = ParcelReader.readString(source, field);
                        case 3 -> name = ParcelReader.readString(source, field);
                        case 4 -> walletObject = (CommonWalletObject) ParcelReader.readParcelable(source, field, CommonWalletObject.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                // Constructor arguments follow field-id order 1 to 4.
                return new TypedItem(type, id, name, walletObject);
            }
            case 8 -> {
                int end = ParcelReader.readHeader(source);

                // Field 1 is the boolean and field 2 the int; the constructor below takes them in
                // that same order.
                boolean flag = false;
                int value = 0;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> flag = ParcelReader.readBoolean(source, field);
                        case 2 -> value = ParcelReader.readIntValue(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                return new LoyaltyFlags(flag, value);
            }
            case 9 -> {
                int end = ParcelReader.readHeader(source);

                // A single field: when id 1 is absent, the PendingAction is built with a null
                // intent.
                PendingIntent intent = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> intent = (PendingIntent) ParcelReader.readParcelable(source, field, PendingIntent.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                return new PendingAction(intent);
            }
            case 10 -> {
                int end = ParcelReader.readHeader(source);

                // The layout is the reverse of kind 8: here id 1 is the int and id 2 the boolean,
                // and CountedFlag takes the value first.
                int value = 0;
                boolean flag = false;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> value = ParcelReader.readIntValue(source, field);
                        case 2 -> flag = ParcelReader.readBoolean(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);

                return new CountedFlag(value, flag);
            }
            case 11 -> {
                int end = ParcelReader.readHeader(source);

                // Three ints and a String, read from ids 1 to 4; the ints default to 0 when
                // absent.
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                String text = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> firstValue = ParcelReader.readIntValue(source, field);
                        case 2 -> secondValue = ParcelReader.readIntValue(source, field);
                        case 3 -> thirdValue = ParcelReader.readIntValue(source, field);
                        case 4 -> text = ParcelReader.readString(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                ButtonOptions options = new ButtonOptions();
                // e is set to false on every decode, as no field id feeds it.
                options.e = false;
                options.a = firstValue;
                options.b = secondValue;
                options.c = thirdValue;
                // The text goes through ArgChecks.requireValid before it is stored, after a, b and
                // c have been set; a null text reaches this call whenever id 4 is absent.
                ArgChecks.requireValid(text);
                options.d = text;
                return options;
            }
            case 12 -> {
                int end = ParcelReader.readHeader(source);

                String id = null;
                // This local shadows the creator's kind field for the rest of the block, so any
                // use of kind inside this case means the decoded value and not the kind that
                // picked this branch.
                int kind = 0;
                boolean active = false;
                String label = null;
                String firstLine = null;
                String secondLine = null;
                String thirdLine = null;
                String fourthLine = null;
                String fifthLine = null;
                // Nine fields, ids 1 to 9; active defaults to false, and each string that is
                // absent stays null on the ContactInfo.
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> id = ParcelReader.readString(source, field);
                        case 2 -> kind = ParcelReader.readIntValue(source, field);
                        case 3 -> active = ParcelReader.readBoolean(source, field);
                        case 4 -> label = ParcelReader.readString(source, field);
                        case 5 -> firstLine = ParcelReader.readString(source, field);
                        case 6 -> secondLine = ParcelReader.readString(source, field);
                        case 7 -> thirdLine = ParcelReader.readString(source, field);
                        case 8 -> fourthLine = ParcelReader.readString(source, field);
                        case 9 -> fifthLine = ParcelReader.readString(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                ContactInfo info = new ContactInfo();
                info.id = id;
                info.kind = kind;
                info.active = active;
                info.label = label;
                info.firstLine = firstLine;
                info.secondLine = secondLine;
                info.thirdLine = thirdLine;
                info.fourthLine = fourthLine;
                info.fifthLine = fifthLine;
                return info;
            }
            case 13 -> {
                // ParcelImpl reads source itself, with no readHeader or finishHeader here, so how
                // far the position moves depends on that constructor.
                return new ParcelImpl(source);
            }
            case 14 -> {
                int end = ParcelReader.readHeader(source);

                // The single byte array comes from id 2; id 1 and any others are skipped, and data
                // is left null when id 2 is absent.
                byte[] data = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();

                    switch ((char) field) {
                        case 2 -> data = ParcelReader.readByteArray(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                ByteHolder holder = new ByteHolder();
                holder.data = data;
                return holder;
            }
            case 15 -> {
                int end = ParcelReader.readHeader(source);

                // Same layout as kind 14, but the bytes go into a ByteContainer instead.
                byte[] data = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();

                    switch ((char) field) {
                        case 2 -> data = ParcelReader.readByteArray(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                ByteContainer container = new ByteContainer();
                container.data = data;
                return container;
            }
            case 16 -> {
                int end = ParcelReader.readHeader(source);

                // Unlike kinds 14 and 15, the bytes here are read from id 1, and they are passed
                // to the ByteValue constructor rather than set as a field.
                byte[] data = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> data =  ParcelReader.readByteArray(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                return new ByteValue(data);
            }
            case 17 -> {
                int end = ParcelReader.readHeader(source);

                // Same layout as kind 9, a single PendingIntent under id 1, but it produces a
                // PendingHolder.
                PendingIntent intent = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();

                    switch ((char) field) {
                        case 1 -> intent = (PendingIntent) ParcelReader.readParcelable(source, field, PendingIntent.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                return new PendingHolder(intent);
            }
            case 18 -> {
                int end = ParcelReader.readHeader(source);

                // Four independent fields, ids 1 to 4; any that are absent stay null on the
                // ViewBundle.
                String[] names = null;
                int[] ids = null;
                RemoteViews views = null;
                byte[] data = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 1 -> names = ParcelReader.readStringArray(source, field);
                        case 2 -> ids = ParcelReader.readIntArray(source, field);
                        // The RemoteViews is decoded by the platform's RemoteViews.CREATOR, which
                        // readParcelable is given here.
                        case 3 -> views = (RemoteViews) ParcelReader.readParcelable(source, field, RemoteViews.CREATOR);
                        case 4 -> data = ParcelReader.readByteArray(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                ViewBundle bundle = new ViewBundle();
                bundle.names = names;
                bundle.ids = ids;
                bundle.views = views;
                bundle.data = data;
                return bundle;
            }
            case 19 -> {
                // ParcelWrapper gets the raw Parcel and does all the reading itself; this branch
                // touches no header.
                return new ParcelWrapper(source);
            }
            case 20 -> {
                // Trace reads source directly through its two-argument constructor; the false
                // argument is passed as is.
                return new Trace(source, false);
            }
            case 21 -> {
                int end = ParcelReader.readHeader(source);

                // The text slots come from ids 2–9, 14 and 15; status is id 10.
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                String eighthText = null;
                int status = 0;
                // These four lists start out empty like those in kind 5, so a CommonWalletObject
                // always gets non-null lists for any id that is absent.
                ArrayList items = new ArrayList();
                ArrayList locations = new ArrayList();
                String ninthText = null;
                String tenthText = null;
                boolean flag = false;
                TimeRange timeRange = null;
                ArrayList namedLists = new ArrayList();
                ArrayList firstLocatedItems = new ArrayList();
                ArrayList labeledItems = new ArrayList();
                ArrayList secondLocatedItems = new ArrayList();

                // The ids run from 2 to 20, so each id here is two lower than the matching field
                // in kind 5, and this branch has no TaggedRecord.
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> firstText = ParcelReader.readString(source, field);
                        case 3 -> secondText = ParcelReader.readString(source, field);
                        case 4 -> thirdText = ParcelReader.readString(source, field);
                        case 5 -> fourthText = ParcelReader.readString(source, field);
                        case 6 -> fifthText = ParcelReader.readString(source, field);
                        case 7 -> sixthText = ParcelReader.readString(source, field);
                        case 8 -> seventhText = ParcelReader.readString(source, field);
                        case 9 -> eighthText = ParcelReader.readString(source, field);
                        case 10 -> status = ParcelReader.readIntValue(source, field);
                        case 11 -> items = ParcelReader.readParcelableList(source, field, CompositeItem.CREATOR);
                        case 12 -> timeRange = (TimeRange) ParcelReader.readParcelable(source, field, TimeRange.CREATOR);
                        case 13 -> locations = ParcelReader.readParcelableList(source, field, LatLng.CREATOR);
                        case 14 -> ninthText = ParcelReader.readString(source, field);
                        case 15 -> tenthText = ParcelReader.readString(source, field);
                        case 16 -> namedLists = ParcelReader.readParcelableList(source, field, NamedList.CREATOR);
                        case 17 -> flag = ParcelReader.readBoolean(source, field);
                        case 18 -> firstLocatedItems = ParcelReader.readParcelableList(source, field, LocatedItem.CREATOR);
                        case 19 -> labeledItems = ParcelReader.readParcelableList(source, field, LabeledItem.CREATOR);
                        case 20 -> secondLocatedItems = ParcelReader.readParcelableList(source, field, LocatedItem.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }

                ParcelReader.finishHeader(source, end);
                // Arguments again follow field-id order, from the eight texts (2–9) through status
                // (10), items (11), timeRange (12) and locations (13) up to secondLocatedItems
                // (20).
                return new CommonWalletObject(firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                        seventhText, eighthText, status, items, timeRange, locations, ninthText, tenthText,
                        namedLists, flag, firstLocatedItems, labeledItems, secondLocatedItems);
            }
            case 22 -> {
                int end = ParcelReader.readHeader(source);

                // A name and a value at ids 2 and 3, the layout that kind 23 uses for each element
                // of its list.
                String name = null;
                String value = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> name = ParcelReader.readString(source, field);
                        case 3 -> value = ParcelReader.readString(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                NamedPair pair = new NamedPair();
                pair.name = name;
                pair.value = value;
                return pair;
            }
            case 23 -> {
                int end = ParcelReader.readHeader(source);

                String name = null;
                String value = null;
                // pairs starts out as an empty list, so a NamedList with no id 4 still gets a list
                // to walk; each element is decoded by NamedPair.CREATOR.
                ArrayList pairs = new ArrayList();
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> name = ParcelReader.readString(source, field);
                        case 3 -> value = ParcelReader.readString(source, field);
                        case 4 -> pairs = ParcelReader.readParcelableList(source, field, NamedPair.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                return new NamedList(name, value, pairs);
            }
            case 24 -> {
                int end = ParcelReader.readHeader(source);
                // mode defaults to -1 and not 0, so a PricedItem decoded without id 7 can be told
                // apart from one that stores 0.
                int mode = -1;
                long scaledAmount = 0;
                String text = null;
                int type = 0;
                // The amount is read both as a double (id 4) and as a long (id 6); the two are
                // stored in separate fields and neither is derived from the other here.
                double amount = 0;
                String unit = null;

                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> type = ParcelReader.readIntValue(source, field);
                        case 3 -> text = ParcelReader.readString(source, field);
                        case 4 -> amount = ParcelReader.readDouble(source, field);
                        case 5 -> unit = ParcelReader.readString(source, field);
                        case 6 -> scaledAmount = ParcelReader.readLong(source, field);
                        case 7 -> mode = ParcelReader.readIntValue(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                PricedItem item = new PricedItem();
                item.type = type;
                item.text = text;
                item.amount = amount;
                item.unit = unit;
                item.scaledAmount = scaledAmount;
                item.mode = mode;
                return item;
            }
            case 25 -> {
                int end = ParcelReader.readHeader(source);

                // Ids 2, 3 and 5 are read, so an id 4 in the parcel is skipped; the price is
                // decoded by PricedItem.CREATOR, which is kind 24's layout.
                String tag = null;
                PricedItem price = null;
                TimeRange timeRange = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> tag = ParcelReader.readString(source, field);
                        case 3 -> price = (PricedItem) ParcelReader.readParcelable(source, field, PricedItem.CREATOR);
                        case 5 -> timeRange = (TimeRange) ParcelReader.readParcelable(source, field, TimeRange.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                TaggedRecord record = new TaggedRecord();
                record.tag = tag;
                record.price = price;
                record.timeRange = timeRange;
                return record;
            }
            case 26 -> {
                int end = ParcelReader.readHeader(source);

                // Two strings under ids 2 and 3; id 1 is skipped.
                String label = null;
                String value = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> label = ParcelReader.readString(source, field);
                        case 3 -> value = ParcelReader.readString(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                LabeledItem item = new LabeledItem();
                item.label = label;
                item.value = value;
                return item;
            }
            case 27 -> {
                int end = ParcelReader.readHeader(source);
                // Both times are longs defaulting to 0, so a missing endpoint shows up as 0 rather
                // than as an error.
                long startTime = 0;
                long endTime = 0;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> startTime = ParcelReader.readLong(source, field);
                        case 3 -> endTime = ParcelReader.readLong(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                TimeRange range = new TimeRange();
                range.start = startTime;
                range.end = endTime;
                return range;
            }
            case 28 -> {
                // The field layout is the same as kind 26, label at id 2 and value at id 3, but
                // the result is a LocatedItem.
                int end = ParcelReader.readHeader(source);
                String label = null;
                String value = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> label = ParcelReader.readString(source, field);
                        case 3 -> value = ParcelReader.readString(source, field);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);
                LocatedItem item = new LocatedItem();
                item.label = label;
                item.value = value;
                return item;
            }
            // Catches every kind not matched above, so any value outside 0–28 decodes a
            // CompositeItem with this layout.
            default -> {
                int end = ParcelReader.readHeader(source);

                // Ids 2 to 6: two strings, a TimeRange, and two LocatedItems decoded by
                // LocatedItem.CREATOR, which is kind 28's layout.
                String title = null;
                String body = null;
                TimeRange timeRange = null;
                LocatedItem firstItem = null;
                LocatedItem secondItem = null;
                while (source.dataPosition() < end) {
                    int field = source.readInt();
                    switch ((char)field) {
                        case 2 -> title = ParcelReader.readString(source, field);
                        case 3 -> body = ParcelReader.readString(source, field);
                        case 4 -> timeRange = (TimeRange) ParcelReader.readParcelable(source, field, TimeRange.CREATOR);
                        case 5 -> firstItem = (LocatedItem) ParcelReader.readParcelable(source, field, LocatedItem.CREATOR);
                        case 6 -> secondItem = (LocatedItem) ParcelReader.readParcelable(source, field, LocatedItem.CREATOR);
                        default -> ParcelReader.skipUnknownField(source, field);
                    }
                }
                ParcelReader.finishHeader(source, end);

                // The CompositeItem is filled field by field after decoding; any of the five
                // values can be null if its id did not appear.
                CompositeItem item = new CompositeItem();
                item.title = title;
                item.body = body;
                item.timeRange = timeRange;
                item.firstItem = firstItem;
                item.secondItem = secondItem;
                return item;
            }
        }
    }

    /**
     * Makes an empty array whose element type matches what createFromParcel builds for the same
     * kind, with every slot null.
     */
    @Override
    public final Object[] newArray(int size) {
        // The cases must match createFromParcel one for one; for example kind 7 has to yield
        // TypedItem[] because that branch returns a TypedItem. A negative size throws
        // NegativeArraySizeException when the array is created.
        return switch (kind) {
            case 0 -> new ShippingInfo[size];
            case 1 -> new FlaggedList[size];
            case 2 -> new FullWallet[size];
            case 3 -> new KeyedValue[size];
            case 4 -> new ItemGroup[size];
            case 5 -> new DetailedItem[size];
            case 6 -> new MaskedWallet[size];
            case 7 -> new TypedItem[size];
            case 8 -> new LoyaltyFlags[size];
            case 9 -> new PendingAction[size];
            case 10 -> new CountedFlag[size];
            case 11 -> new ButtonOptions[size];
            case 12 -> new ContactInfo[size];
            case 13 -> new ParcelImpl[size];
            case 14 -> new ByteHolder[size];
            case 15 -> new ByteContainer[size];
            case 16 -> new ByteValue[size];
            case 17 -> new PendingHolder[size];
            case 18 -> new ViewBundle[size];
            case 19 -> new ParcelWrapper[size];
            case 20 -> new Trace[size];
            case 21 -> new CommonWalletObject[size];
            case 22 -> new NamedPair[size];
            case 23 -> new NamedList[size];
            case 24 -> new PricedItem[size];
            case 25 -> new TaggedRecord[size];
            case 26 -> new LabeledItem[size];
            case 27 -> new TimeRange[size];
            case 28 -> new LocatedItem[size];
            // The default matches the default branch of createFromParcel, so an out-of-range kind
            // gives a CompositeItem array.
            default -> new CompositeItem[size];
        };
    }
}
