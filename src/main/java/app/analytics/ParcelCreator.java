package app.analytics;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import activity.ActivityResultData;
import activity.IntentSenderRequest;
import app.cache.ParcelReader;
import app.cache.ParcelWriter;
import app.creator.AccountHolder;
import app.creator.Action;
import app.creator.Article;
import app.creator.CardDetails;
import app.creator.CardGroup;
import app.creator.CardList;
import app.creator.CardWrapper;
import app.creator.Count;
import app.creator.Credentials;
import app.creator.EntryList;
import app.creator.ExtraInfo;
import app.creator.FlagHolder;
import app.creator.Footer;
import app.creator.ItemDetails;
import app.creator.ItemList;
import app.creator.ItemList2;
import app.creator.KeyValue2;
import app.creator.LayoutState;
import app.creator.NamePair;
import app.creator.RawBytes;
import app.creator.Region;
import app.creator.ResultWithIntent;
import app.creator.Schedule2;
import app.creator.Style;
import app.creator.Target;
import app.creator.Thumbnail;
import app.creator.TimedBytes;
import app.creator.TitledRef;
import app.creator.TokenRecord;
import app.creator.StatusCode;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    public static void writeFields(CacheEntry entry, Parcel parcel) {
        int startPos = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(entry.version);

        ParcelWriter.writeString(parcel, 2, entry.name);

        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(entry.timestamp);

        if (entry.longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(entry.longValue.longValue());
        }
        ParcelWriter.writeString(parcel, 6, entry.label);

        ParcelWriter.writeString(parcel, 7, entry.stringValue);

        if (entry.doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(entry.doubleValue.doubleValue());
        }

        ParcelWriter.endObject(parcel, startPos);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int endPos = ParcelReader.readHeader(parcel);
                int referenceValue = 0;
                String description = null;
                long timestamp = 0L;
                Long metadata = null;
                Float floatValue = null;
                String weatherImageUrl = null;
                String fontFamily = null;
                Double cacheSizeHint = null;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    switch ((char) key) {
                        case 1:
                            referenceValue = ParcelReader.readInt(parcel, key);
                            break;
                        case 2:
                            description = ParcelReader.readString(parcel, key);
                            break;
                        case 3:
                            timestamp = ParcelReader.readLong(parcel, key);
                            break;
                        case 4:
                            int length = ParcelReader.readSize(parcel, key);
                            if (length == 0) {
                                metadata = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, length, 8);
                                metadata = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 5:
                            floatValue = ParcelReader.readFloat(parcel, key);
                            break;
                        case 6:
                            weatherImageUrl = ParcelReader.readString(parcel, key);
                            break;
                        case 7:
                            fontFamily = ParcelReader.readString(parcel, key);
                            break;
                        case 8:
                            int size = ParcelReader.readSize(parcel, key);
                            if (size == 0) {
                                cacheSizeHint = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 8);
                            cacheSizeHint = Double.valueOf(parcel.readDouble());
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                return new CacheEntry(referenceValue, description, timestamp, metadata, floatValue, weatherImageUrl, fontFamily, cacheSizeHint);
            }
            case 1: {
                int endPos = ParcelReader.readHeader(parcel);
                boolean flag10 = false;
                int number15 = 0;
                boolean flag18 = false;
                boolean flag28 = false;
                int number32 = 0;
                int number38 = 0;
                long long6 = 0L;
                long long7 = 0L;
                long long14 = 0L;
                long long22 = 0L;
                long long29 = 0L;
                long long34 = 0L;
                long long37 = 0L;
                String string25 = "";
                String string26 = "";
                String string31 = "";
                String string36 = "";
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                String string8 = null;
                String string12 = null;
                Boolean flag21 = null;
                ArrayList list23 = null;
                String string27 = null;
                String string35 = null;
                int number30 = 100;
                boolean flag9 = true;
                boolean flag16 = true;
                long long11 = -2147483648L;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    switch ((char) key) {
                        case 2:
                            string2 = ParcelReader.readString(parcel, key);
                            break;
                        case 3:
                            string3 = ParcelReader.readString(parcel, key);
                            break;
                        case 4:
                            string4 = ParcelReader.readString(parcel, key);
                            break;
                        case 5:
                            string5 = ParcelReader.readString(parcel, key);
                            break;
                        case 6:
                            long6 = ParcelReader.readLong(parcel, key);
                            break;
                        case 7:
                            long7 = ParcelReader.readLong(parcel, key);
                            break;
                        case 8:
                            string8 = ParcelReader.readString(parcel, key);
                            break;
                        case 9:
                            flag9 = ParcelReader.readBoolean(parcel, key);
                            break;
                        case 10:
                            flag10 = ParcelReader.readBoolean(parcel, key);
                            break;
                        case 11:
                            long11 = ParcelReader.readLong(parcel, key);
                            break;
                        case 12:
                            string12 = ParcelReader.readString(parcel, key);
                            break;
                        case 14:
                            long14 = ParcelReader.readLong(parcel, key);
                            break;
                        case 15:
                            number15 = ParcelReader.readInt(parcel, key);
                            break;
                        case 16:
                            flag16 = ParcelReader.readBoolean(parcel, key);
                            break;
                        case 18:
                            flag18 = ParcelReader.readBoolean(parcel, key);
                            break;
                        case 21:
                            int flagSize = ParcelReader.readSize(parcel, key);
                            if (flagSize == 0) {
                                flag21 = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, flagSize, 4);
                                flag21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            long22 = ParcelReader.readLong(parcel, key);
                            break;
                        case 23:
                            list23 = ParcelReader.readList(parcel, key);
                            break;
                        case 25:
                            string25 = ParcelReader.readString(parcel, key);
                            break;
                        case 26:
                            string26 = ParcelReader.readString(parcel, key);
                            break;
                        case 27:
                            string27 = ParcelReader.readString(parcel, key);
                            break;
                        case 28:
                            flag28 = ParcelReader.readBoolean(parcel, key);
                            break;
                        case 29:
                            long29 = ParcelReader.readLong(parcel, key);
                            break;
                        case 30:
                            number30 = ParcelReader.readInt(parcel, key);
                            break;
                        case 31:
                            string31 = ParcelReader.readString(parcel, key);
                            break;
                        case 32:
                            number32 = ParcelReader.readInt(parcel, key);
                            break;
                        case 34:
                            long34 = ParcelReader.readLong(parcel, key);
                            break;
                        case 35:
                            string35 = ParcelReader.readString(parcel, key);
                            break;
                        case 36:
                            string36 = ParcelReader.readString(parcel, key);
                            break;
                        case 37:
                            long37 = ParcelReader.readLong(parcel, key);
                            break;
                        case 38:
                            number38 = ParcelReader.readInt(parcel, key);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                return new MediaEntry(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11,
                        string12, long14, number15, flag16, flag18, flag21, long22, list23, string25, string26,
                        string27, flag28, long29, number30, string31, number32, long34, string35, string36, long37,
                        number38);
            }

            case 2: {
                int resultCode = parcel.readInt();
                Intent resultData = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResultData(resultCode, resultData);
            }

            case 3: {
                Parcelable intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                // fails fast when the sender is missing
                intentSender.getClass();
                IntentSender is = (IntentSender) intentSender;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(is, intent, flagsMask, flagsValues);
            }
            case 4: {
                int endPos = ParcelReader.readHeader(parcel);
                Thumbnail[] thumbnails = null;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    if ((char) key != '\u0002') {
                        ParcelReader.skip(parcel, key);
                    } else {
                        thumbnails = (Thumbnail[]) ParcelReader.readTypedArray(parcel, key, Thumbnail.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                ItemList itemList = new ItemList();
                itemList.items = thumbnails;
                return itemList;
            }
            case 5: {
                int endPos = ParcelReader.readHeader(parcel);
                int count = 0;
                CardDetails[] entries = null;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;
                    switch (c) {
                        case 1:
                            entries = (CardDetails[]) ParcelReader.readTypedArray(parcel, key, CardDetails.CREATOR);
                            break;
                        case 2:
                            count = ParcelReader.readInt(parcel, key);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                EntryList entryList = new EntryList();
                entryList.entries = entries;
                entryList.count = count;
                return entryList;
            }
            case 6: {
                int endPos = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                byte[][] blobs = null;
                int status = 0;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;
                    switch (c) {
                        case 1:
                            status = ParcelReader.readInt(parcel, key);
                            break;
                        case 2:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, key, PendingIntent.CREATOR);
                            break;
                        case 4:
                            blobs = ParcelReader.readByteArrays(parcel, key);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                ResultWithIntent result = new ResultWithIntent();
                result.status = status;
                result.pendingIntent = pendingIntent;
                result.blobs = blobs;
                return result;
            }
            case 7: {
                int endPos = ParcelReader.readHeader(parcel);
                CardList cardList = null;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;
                    switch (c) {
                        case 1:
                            cardList = (CardList) ParcelReader.readParcelable(parcel, key, CardList.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                CardWrapper wrapper = new CardWrapper();
                wrapper.cardList = cardList;
                return wrapper;
            }
            case 8: {
                int endPos = ParcelReader.readHeader(parcel);
                TimedBytes[] timedBytes = null;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;
                    switch (c) {
                        case 1:
                            timedBytes = (TimedBytes[]) ParcelReader.readTypedArray(parcel, key, TimedBytes.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                ItemList2 itemList = new ItemList2();
                itemList.items = timedBytes;
                return itemList;
            }
            case 9: {
                int endPos = ParcelReader.readHeader(parcel);
                ItemDetails[] details = null;
                Bitmap primaryImage = null;
                Bitmap secondaryImage = null;
                Action[] actions = null;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;
                    switch (c) {
                        case 1:
                            details = (ItemDetails[]) ParcelReader.readTypedArray(parcel, key, ItemDetails.CREATOR);
                            break;
                        case 2:
                            primaryImage = (Bitmap) ParcelReader.readParcelable(parcel, key, Bitmap.CREATOR);
                            break;
                        case 3:
                            secondaryImage = (Bitmap) ParcelReader.readParcelable(parcel, key, Bitmap.CREATOR);
                            break;
                        case 4:
                            actions = (Action[]) ParcelReader.readTypedArray(parcel, key, Action.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                CardGroup group = new CardGroup();
                group.entries = details;
                group.primaryImage = primaryImage;
                group.secondaryImage = secondaryImage;
                group.cards = actions;
                return group;
            }
            case 10: {
                int endPos = ParcelReader.readHeader(parcel);
                boolean visible = false;
                int[] indices = null;
                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;
                    switch (c) {
                        case 1:
                            visible = ParcelReader.readBoolean(parcel, key);
                            break;
                        case 2:
                            indices = ParcelReader.readIntArray(parcel, key);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, endPos);
                LayoutState state = new LayoutState();
                state.visible = visible;
                state.indices = indices;
                return state;
            }
            case 11: {
                int endPos = ParcelReader.readHeader(parcel);
                String keyText = null;
                String valueText = null;

                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;

                    switch (c) {
                        case 1:
                            keyText = ParcelReader.readString(parcel, key);
                            break;
                        case 2:
                            valueText = ParcelReader.readString(parcel, key);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                KeyValue2 keyValue = new KeyValue2();
                keyValue.key = keyText;
                keyValue.value = valueText;

                return keyValue;
            }

            case 12: {
                int endPos = ParcelReader.readHeader(parcel);
                Account account = null;

                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    char c = (char) key;

                    switch (c) {
                        case 1:
                            account = (Account) ParcelReader.readParcelable(parcel, key, Account.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                AccountHolder holder = new AccountHolder();
                holder.account = account;

                return holder;
            }
            case 13: {
                int endPos = ParcelReader.readHeader(parcel);
                String name = null;
                String credentialType = null;
                String value = null;

                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    switch ((char) key) {
                        case 1:
                            name = ParcelReader.readString(parcel, key);
                            break;
                        case 2:
                            credentialType = ParcelReader.readString(parcel, key);
                            break;
                        case 3:
                            value = ParcelReader.readString(parcel, key);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                Credentials credentials = new Credentials();
                credentials.name = name;
                credentials.type = credentialType;
                credentials.value = value;

                return credentials;
            }
            case 14: {
                int endPos = ParcelReader.readHeader(parcel);
                String label = null;
                String code = null;
                String tag = null;
                Style style = null;

                while (parcel.dataPosition() < endPos) {
                    int key = parcel.readInt();
                    switch ((char) key) {
                        case 1:
                            label = ParcelReader.readString(parcel, key);
                            break;
                        case 2:
                            code = ParcelReader.readString(parcel, key);
                            break;
                        case 3:
                            tag = ParcelReader.readString(parcel, key);
                            break;
                        case 4:
                            style = (Style) ParcelReader.readParcelable(parcel, key, Style.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, key);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                Target target = new Target();
                target.label = label;
                target.code = code;
                target.tag = tag;
                target.owner = style;

                return target;
            }
            case 15: {
                int endPos = ParcelReader.readHeader(parcel);
                StatusCode status = null;
                String title = null;
                String subtitle = null;
                String description = null;
                Bitmap image = null;
                String caption = null;
                PendingIntent pendingIntent = null;
                String footer = null;
                Bitmap secondaryImage = null;
                int intValue = 14343392;

                while (parcel.dataPosition() < endPos) {
                    int k = parcel.readInt();

                    switch ((char) k) {
                        case 1:
                            status = (StatusCode) ParcelReader.readParcelable(parcel, k, StatusCode.CREATOR);
                            break;
                        case 2:
                            title = ParcelReader.readString(parcel, k);
                            break;
                        case 3:
                            subtitle = ParcelReader.readString(parcel, k);
                            break;
                        case 4:
                            description = ParcelReader.readString(parcel, k);
                            break;
                        case 5:
                            image = (Bitmap) ParcelReader.readParcelable(parcel, k, Bitmap.CREATOR);
                            break;
                        case 6:
                            caption = ParcelReader.readString(parcel, k);
                            break;
                        case 7:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, k, PendingIntent.CREATOR);
                            break;
                        case 8:
                            footer = ParcelReader.readString(parcel, k);
                            break;
                        case 9:
                            secondaryImage = (Bitmap) ParcelReader.readParcelable(parcel, k, Bitmap.CREATOR);
                            break;
                        case 10:
                            intValue = ParcelReader.readInt(parcel, k);
                            break;
                        default:
                            ParcelReader.skip(parcel, k);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                return new Article(status, title, subtitle, description, image, caption, pendingIntent, footer, secondaryImage, intValue);
            }

            case 16: {
                int endPos = ParcelReader.readHeader(parcel);
                int code = 0;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            code = ParcelReader.readInt(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                StatusCode statusCode = new StatusCode();
                statusCode.code = code;
                return statusCode;
            }
            case 17: {
                int endPos = ParcelReader.readHeader(parcel);
                String label = null;
                String detail = null;
                byte[] blob = null;
                boolean pinned = false;
                int sequence = 0;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            label = ParcelReader.readString(parcel, pos);
                            break;
                        case 2:
                            detail = ParcelReader.readString(parcel, pos);
                            break;
                        case 3:
                            pinned = ParcelReader.readBoolean(parcel, pos);
                            break;
                        case 4:
                            blob = ParcelReader.readByteArray(parcel, pos);
                            break;
                        case 5:
                            sequence = ParcelReader.readInt(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                Schedule2 schedule = new Schedule2();
                schedule.label = label;
                schedule.detail = detail;
                schedule.pinned = pinned;
                schedule.blob = blob;
                schedule.sequence = sequence;
                return schedule;
            }
            case 18: {
                int endPos = ParcelReader.readHeader(parcel);
                Region region = null;
                Bitmap icon = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            region = (Region) ParcelReader.readParcelable(parcel, pos, Region.CREATOR);
                            break;
                        case 2:
                            icon = (Bitmap) ParcelReader.readParcelable(parcel, pos, Bitmap.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                Thumbnail thumbnail = new Thumbnail();
                thumbnail.region = region;
                thumbnail.icon = icon;
                return thumbnail;
            }
            case 19: {
                int endPos = ParcelReader.readHeader(parcel);
                int regionType = 0;
                String regionName = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            regionType = ParcelReader.readInt(parcel, pos);
                            break;
                        case 2:
                            regionName = ParcelReader.readString(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                Region region = new Region();
                region.type = regionType;
                region.name = regionName;
                return region;
            }
            case 20: {
                int endPos = ParcelReader.readHeader(parcel);
                int id = 0;
                String title = null;
                Bitmap image = null;
                String subtitle = null;
                String description = null;
                String label = null;
                Bitmap secondaryImage = null;
                PendingIntent pendingIntent = null;
                int flags = 0;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            id = ParcelReader.readInt(parcel, pos);
                            break;
                        case 2:
                            title = ParcelReader.readString(parcel, pos);
                            break;
                        case 3:
                            image = (Bitmap) ParcelReader.readParcelable(parcel, pos, Bitmap.CREATOR);
                            break;
                        case 4:
                            subtitle = ParcelReader.readString(parcel, pos);
                            break;
                        case 5:
                            description = ParcelReader.readString(parcel, pos);
                            break;
                        case 6:
                            secondaryImage = (Bitmap) ParcelReader.readParcelable(parcel, pos, Bitmap.CREATOR);
                            break;
                        case 7:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, pos, PendingIntent.CREATOR);
                            break;
                        case 8:
                            label = ParcelReader.readString(parcel, pos);
                            break;
                        case 9:
                            flags = ParcelReader.readInt(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                CardDetails details = new CardDetails();
                details.id = id;
                details.title = title;
                details.image = image;
                details.subtitle = subtitle;
                details.description = description;
                details.label = label;
                details.secondaryImage = secondaryImage;
                details.pendingIntent = pendingIntent;
                details.flags = flags;
                return details;
            }
            case 21: {
                int endPos = ParcelReader.readHeader(parcel);
                byte[] data = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            data = ParcelReader.readByteArray(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                RawBytes rawBytes = new RawBytes();
                rawBytes.data = data;
                return rawBytes;
            }
            case 22: {
                int endPos = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            first = ParcelReader.readString(parcel, pos);
                            break;
                        case 2:
                            second = ParcelReader.readString(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                NamePair pair = new NamePair();
                pair.first = first;
                pair.second = second;
                return pair;
            }
            case 23: {
                int endPos = ParcelReader.readHeader(parcel);
                int infoType = 0;
                KeyValue2 keyValue = null;
                TitledRef titledRef = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            infoType = ParcelReader.readInt(parcel, pos);
                            break;
                        case 2:
                            keyValue = (KeyValue2) ParcelReader.readParcelable(parcel, pos, KeyValue2.CREATOR);
                            break;
                        case 3:
                            titledRef = (TitledRef) ParcelReader.readParcelable(parcel, pos, TitledRef.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                ExtraInfo extraInfo = new ExtraInfo();
                extraInfo.type = infoType;
                extraInfo.keyValue = keyValue;
                extraInfo.titledRef = titledRef;
                return extraInfo;
            }
            case 24: {
                int endPos = ParcelReader.readHeader(parcel);
                Count count = null;
                String title = null;
                String reference = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            count = (Count) ParcelReader.readParcelable(parcel, pos, Count.CREATOR);
                            break;
                        case 2:
                            title = ParcelReader.readString(parcel, pos);
                            break;
                        case 3:
                            reference = ParcelReader.readString(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                TitledRef titledRef = new TitledRef();
                titledRef.count = count;
                titledRef.title = title;
                titledRef.reference = reference;
                return titledRef;
            }

            case 25: {
                int endPos = ParcelReader.readHeader(parcel);
                int value = 0;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            value = ParcelReader.readInt(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                Count count = new Count();
                count.value = value;
                return count;
            }
            case 26: {
                int endPos = ParcelReader.readHeader(parcel);
                String[] lines = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            lines = ParcelReader.readStringArray(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                Footer footer = new Footer();
                footer.lines = lines;
                return footer;
            }
            case 27: {
                int endPos = ParcelReader.readHeader(parcel);
                long timestamp = 0;
                String token = null;
                String label = null;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            token = ParcelReader.readString(parcel, pos);
                            break;
                        case 2:
                            timestamp = ParcelReader.readLong(parcel, pos);
                            break;
                        case 3:
                            label = ParcelReader.readString(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                TokenRecord record = new TokenRecord();
                record.token = token;
                record.timestamp = timestamp;
                record.label = label;
                return record;
            }
            case 28: {
                int endPos = ParcelReader.readHeader(parcel);
                TokenRecord[] cards = null;
                int version = 0;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            version = ParcelReader.readInt(parcel, pos);
                            break;
                        case 2:
                            cards = (TokenRecord[]) ParcelReader.readTypedArray(parcel, pos, TokenRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                CardList cardList = new CardList();
                cardList.version = version;
                cardList.cards = cards;
                return cardList;
            }
            default: {
                int endPos = ParcelReader.readHeader(parcel);
                boolean enabled = false;

                while (parcel.dataPosition() < endPos) {
                    int pos = parcel.readInt();

                    switch ((char) pos) {
                        case 1:
                            enabled = ParcelReader.readBoolean(parcel, pos);
                            break;
                        default:
                            ParcelReader.skip(parcel, pos);
                            break;
                    }
                }

                ParcelReader.checkEnd(parcel, endPos);

                FlagHolder flagHolder = new FlagHolder();
                flagHolder.enabled = enabled;
                return flagHolder;
            }
        }
    }
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new CacheEntry[i];
            case 1:
                return new MediaEntry[i];
            case 2:
                return new ActivityResultData[i];
            case 3:
                return new IntentSenderRequest[i];
            case 4:
                return new ItemList[i];
            case 5:
                return new EntryList[i];
            case 6:
                return new ResultWithIntent[i];
            case 7:
                return new CardWrapper[i];
            case 8:
                return new ItemList2[i];
            case 9:
                return new CardGroup[i];
            case 10:
                return new LayoutState[i];
            case 11:
                return new KeyValue2[i];
            case 12:
                return new AccountHolder[i];
            case 13:
                return new Credentials[i];
            case 14:
                return new Target[i];
            case 15:
                return new Article[i];
            case 16:
                return new StatusCode[i];
            case 17:
                return new Schedule2[i];
            case 18:
                return new Thumbnail[i];
            case 19:
                return new Region[i];
            case 20:
                return new CardDetails[i];
            case 21:
                return new RawBytes[i];
            case 22:
                return new NamePair[i];
            case 23:
                return new ExtraInfo[i];
            case 24:
                return new TitledRef[i];
            case 25:
                return new Count[i];
            case 26:
                return new Footer[i];
            case 27:
                return new TokenRecord[i];
            case 28:
                return new CardList[i];
            default:
                return new FlagHolder[i];
        }
    }
}
