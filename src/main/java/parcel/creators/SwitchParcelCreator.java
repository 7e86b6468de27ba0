package parcel.creators;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import app.credentials.BundleHolder;
import app.credentials.BundleRecord;
import app.credentials.BundleWrapper;
import app.credentials.CredentialRequestItem;
import app.credentials.EmptyHolder;
import app.credentials.EmptyRecord;
import app.credentials.EmptyResult;
import app.credentials.EmptyStatus;
import app.credentials.EmptyToken;
import app.credentials.EnabledResult;
import app.credentials.FlagResult;
import app.credentials.IntentHolder;
import app.credentials.IntentPairResult;
import app.credentials.IntentRecord;
import app.credentials.NamedBundle;
import app.credentials.VisibleResult;

import app.state.ParcelableEntry;

import app.bridge.AccountOptions;

import app.analytics.BundleDetails;
import app.analytics.BundleState;
import app.analytics.ConfigRecord;
import app.analytics.DefaultListHolder;
import app.analytics.ListHolder;
import app.analytics.ScheduleRecord;
import app.analytics.SessionRecord;
import app.analytics.SettingsRecord;
import app.analytics.TaggedEntry;
import app.analytics.TimedValue;

import java.util.ArrayList;

import app.cache.ParcelReader;
import app.cache.ParcelWriter;

public final class SwitchParcelCreator implements Parcelable.Creator {
    public final int type;

    public SwitchParcelCreator(int n) {
        this.type = n;
    }

    public static void writeRecord(TaggedEntry taggedEntry, Parcel parcel, int n) {
        String tag = taggedEntry.tag;
        // 20293 is the object header marker
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, tag);
        ParcelWriter.writeParcelable(parcel, 3, taggedEntry.state, n);
        ParcelWriter.writeString(parcel, 4, taggedEntry.label);
        long stamp = taggedEntry.stamp;
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(stamp);
        ParcelWriter.endObject(parcel, start);
    }

    // Each field header carries its field id in the low 16 bits; unknown ids are skipped.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                FloatListState state = new FloatListState(parcel);
                state.minValue = parcel.readFloat();
                state.maxValue = parcel.readFloat();
                parcel.readList(state.items = new ArrayList(), Float.class.getClassLoader());
                state.stepValue = parcel.readFloat();
                state.enabled = parcel.createBooleanArray()[0];
                return state;
            }
            case 1: {
                ParcelableEntry entry = new ParcelableEntry();
                entry.data = parcel.readParcelable(ParcelableEntry.class.getClassLoader());
                entry.first = parcel.readInt();
                entry.second = parcel.readInt();
                return entry;
            }
            case 2: {
                int end = ParcelReader.readHeaderEnd(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    flag = ParcelReader.readBoolean(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FlagResult(flag);
            }
            case 3: {
                int end = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyResult();
            }
            case 4: {
                int end = ParcelReader.readHeaderEnd(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    flag = ParcelReader.readBoolean(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EnabledResult(flag);
            }
            case 5: {
                int end = ParcelReader.readHeaderEnd(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    flag = ParcelReader.readBoolean(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new VisibleResult(flag);
            }
            case 6: {
                int end = ParcelReader.readHeaderEnd(parcel);
                PendingIntent intent = null;
                NamedBundle namedBundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        namedBundle = (NamedBundle) ParcelReader.readParcelable(parcel, header, NamedBundle.CREATOR);
                        continue;
                    }
                    intent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntentPairResult(intent, namedBundle);
            }
            case 7: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String name = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        bundle = ParcelReader.readBundle(parcel, header);
                        continue;
                    }
                    name = ParcelReader.readString(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NamedBundle(bundle, name);
            }
            case 8: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String firstText = "";
                String thirdText = "";
                String fourthText = "";
                Bundle firstBundle = null;
                Bundle secondBundle = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            firstText = ParcelReader.readString(parcel, header);
                            continue;
                        case '\u0002':
                            firstBundle = ParcelReader.readBundle(parcel, header);
                            continue;
                        case '\u0003':
                            secondBundle = ParcelReader.readBundle(parcel, header);
                            continue;
                        case '\u0004':
                            secondText = ParcelReader.readString(parcel, header);
                            continue;
                        case '\u0005':
                            thirdText = ParcelReader.readString(parcel, header);
                            continue;
                        case '\u0006':
                            fourthText = ParcelReader.readString(parcel, header);
                            continue;
                        default:
                            ParcelReader.skipField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CredentialRequestItem(firstText, firstBundle, secondBundle, secondText, thirdText, fourthText);
            }
            case 9: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelReader.readBundle(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 10: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelReader.readBundle(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleWrapper(bundle);
            }
            case 11: {
                int end = ParcelReader.readHeaderEnd(parcel);
                ArrayList items = null;
                Bundle bundle = null;
                String text = null;
                ResultReceiver receiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                if (id != '\u0004') {
                                    ParcelReader.skipField(parcel, header);
                                    continue;
                                }
                                receiver = (ResultReceiver) ParcelReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                                continue;
                            }
                            text = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        bundle = ParcelReader.readBundle(parcel, header);
                        continue;
                    }
                    items = ParcelReader.readTypedList(parcel, header, CredentialRequestItem.CREATOR);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetCredentialRequest(items, bundle, text, receiver);
            }
            case 12: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelReader.readBundle(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleRecord(bundle);
            }
            case 13: {
                int end = ParcelReader.readHeaderEnd(parcel);
                PendingIntent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    intent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntentHolder(intent);
            }
            case 14: {
                int end = ParcelReader.readHeaderEnd(parcel);
                PendingIntent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    intent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IntentRecord(intent);
            }
            case 15: {
                int end = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyHolder();
            }
            case 16: {
                int end = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyRecord();
            }
            case 17: {
                int end = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyStatus();
            }
            case 18: {
                int end = ParcelReader.readHeaderEnd(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EmptyToken();
            }
            case 19: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Bundle bundle = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                                continue;
                            }
                            bundle = ParcelReader.readBundle(parcel, header);
                            continue;
                        }
                        second = ParcelReader.readInt(parcel, header);
                        continue;
                    }
                    first = ParcelReader.readInt(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AccountOptions(first, second, bundle);
            }
            case 20: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String text = null;
                GoogleSignInOptions options = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0002') {
                        if (id != '\u0005') {
                            ParcelReader.skipField(parcel, header);
                            continue;
                        }
                        options = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                        continue;
                    }
                    text = ParcelReader.readString(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SignInConfiguration(text, options);
            }
            case 21: {
                int end = ParcelReader.readHeaderEnd(parcel);
                long firstLong = 0L;
                long secondLong = 0L;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                                continue;
                            }
                            secondLong = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                        number = ParcelReader.readInt(parcel, header);
                        continue;
                    }
                    firstLong = ParcelReader.readLong(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ScheduleRecord(number, firstLong, secondLong);
            }
            case 22: {
                int end = ParcelReader.readHeaderEnd(parcel);
                String firstText = null;
                String secondText = null;
                ConfigRecord config = null;
                String thirdText = null;
                TaggedEntry firstEntry = null;
                TaggedEntry secondEntry = null;
                TaggedEntry thirdEntry = null;
                long firstTime = 0L;
                long secondTime = 0L;
                long thirdTime = 0L;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            firstText = ParcelReader.readString(parcel, header);
                            continue;
                        case '\u0003':
                            secondText = ParcelReader.readString(parcel, header);
                            continue;
                        case '\u0004':
                            config = (ConfigRecord) ParcelReader.readParcelable(parcel, header, ConfigRecord.CREATOR);
                            continue;
                        case '\u0005':
                            firstTime = ParcelReader.readLong(parcel, header);
                            continue;
                        case '\u0006':
                            flag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        case '\u0007':
                            thirdText = ParcelReader.readString(parcel, header);
                            continue;
                        case '\b':
                            firstEntry = (TaggedEntry) ParcelReader.readParcelable(parcel, header, TaggedEntry.CREATOR);
                            continue;
                        case '\t':
                            secondTime = ParcelReader.readLong(parcel, header);
                            continue;
                        case '\n':
                            secondEntry = (TaggedEntry) ParcelReader.readParcelable(parcel, header, TaggedEntry.CREATOR);
                            continue;
                        case '\u000b':
                            thirdTime = ParcelReader.readLong(parcel, header);
                            continue;
                        case '\f':
                            thirdEntry = (TaggedEntry) ParcelReader.readParcelable(parcel, header, TaggedEntry.CREATOR);
                            continue;
                        default:
                            ParcelReader.skipField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SessionRecord(firstText, secondText, config, firstTime, flag, thirdText, firstEntry, secondTime, secondEntry, thirdTime, thirdEntry);
            }
            case 23: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelReader.readBundle(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleDetails(bundle);
            }
            case 24: {
                int end = ParcelReader.readHeaderEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    bundle = ParcelReader.readBundle(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleState(bundle);
            }
            case 25: {
                int end = ParcelReader.readHeaderEnd(parcel);
                long stamp = 0L;
                String tag = null;
                BundleState state = null;
                String label = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0002') {
                        if (id != '\u0003') {
                            if (id != '\u0004') {
                                if (id != '\u0005') {
                                    ParcelReader.skipField(parcel, header);
                                    continue;
                                }
                                stamp = ParcelReader.readLong(parcel, header);
                                continue;
                            }
                            label = ParcelReader.readString(parcel, header);
                            continue;
                        }
                        state = (BundleState) ParcelReader.readParcelable(parcel, header, BundleState.CREATOR);
                        continue;
                    }
                    tag = ParcelReader.readString(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TaggedEntry(tag, state, label, stamp);
            }
            case 26: {
                int end = ParcelReader.readHeaderEnd(parcel);
                int number = 0;
                long time = 0L;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char) header;
                    if (id != '\u0001') {
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                ParcelReader.skipField(parcel, header);
                                continue;
                            }
                            number = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                        time = ParcelReader.readLong(parcel, header);
                        continue;
                    }
                    text = ParcelReader.readString(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TimedValue(text, time, number);
            }
            case 27: {
                int end = ParcelReader.readHeaderEnd(parcel);
                byte[] bytes = null;
                String firstText = null;
                Bundle bundle = null;
                String secondText = null;
                long firstTime = 0L;
                long secondTime = 0L;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            firstTime = ParcelReader.readLong(parcel, header);
                            continue;
                        case '\u0002':
                            bytes = ParcelReader.readByteArray(parcel, header);
                            continue;
                        case '\u0003':
                            firstText = ParcelReader.readString(parcel, header);
                            continue;
                        case '\u0004':
                            bundle = ParcelReader.readBundle(parcel, header);
                            continue;
                        case '\u0005':
                            number = ParcelReader.readInt(parcel, header);
                            continue;
                        case '\u0006':
                            secondTime = ParcelReader.readLong(parcel, header);
                            continue;
                        case '\u0007':
                            secondText = ParcelReader.readString(parcel, header);
                            continue;
                        default:
                            ParcelReader.skipField(parcel, header);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SettingsRecord(firstTime, bytes, firstText, bundle, number, secondTime, secondText);
            }
            case 28: {
                int end = ParcelReader.readHeaderEnd(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    list = ParcelReader.readList(parcel, header);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ListHolder(list);
            }
            default: {
                int end = ParcelReader.readHeaderEnd(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(parcel, header);
                        continue;
                    }
                    list = ParcelReader.readTypedList(parcel, header, SettingsRecord.CREATOR);
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DefaultListHolder(list);
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.type) {
            default: {
                return new DefaultListHolder[n];
            }
            case 28: {
                return new ListHolder[n];
            }
            case 27: {
                return new SettingsRecord[n];
            }
            case 26: {
                return new TimedValue[n];
            }
            case 25: {
                return new TaggedEntry[n];
            }
            case 24: {
                return new BundleState[n];
            }
            case 23: {
                return new BundleDetails[n];
            }
            case 22: {
                return new SessionRecord[n];
            }
            case 21: {
                return new ScheduleRecord[n];
            }
            case 20: {
                return new SignInConfiguration[n];
            }
            case 19: {
                return new AccountOptions[n];
            }
            case 18: {
                return new EmptyToken[n];
            }
            case 17: {
                return new EmptyStatus[n];
            }
            case 16: {
                return new EmptyRecord[n];
            }
            case 15: {
                return new EmptyHolder[n];
            }
            case 14: {
                return new IntentRecord[n];
            }
            case 13: {
                return new IntentHolder[n];
            }
            case 12: {
                return new BundleRecord[n];
            }
            case 11: {
                return new GetCredentialRequest[n];
            }
            case 10: {
                return new BundleWrapper[n];
            }
            case 9: {
                return new BundleHolder[n];
            }
            case 8: {
                return new CredentialRequestItem[n];
            }
            case 7: {
                return new NamedBundle[n];
            }
            case 6: {
                return new IntentPairResult[n];
            }
            case 5: {
                return new VisibleResult[n];
            }
            case 4: {
                return new EnabledResult[n];
            }
            case 3: {
                return new EmptyResult[n];
            }
            case 2: {
                return new FlagResult[n];
            }
            case 1: {
                return new ParcelableEntry[n];
            }
            case 0: 
        }
        return new FloatListState[n];
    }
}
