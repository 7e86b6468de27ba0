package app.creator;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.bitmap.BitmapKey;
import app.bytes.ByteSet;
import app.cache.ParcelReader;
import nl.CalendarConstraints;
import nl.DateValidator2;
import app.calendar.Month;
import app.config.ConfigInfo;
import app.config.OptionInfo;
import app.holder.IntegerHolder;
import app.logging.DataBundle;
import app.logging.TimedFlags;
import app.result.IntentInfo;
import app.result.ListHolder;
import app.result.ResponseHolder;
import app.result.ResultHolder;
import app.state.ParcelWrapper;
import app.status.RetryInfo;
import app.status.StatusInfo;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.clearcut.f2_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

// Shared Parcelable.Creator; kind selects which of the app's parcelable types is read.
public final class ParcelCreator implements Parcelable.Creator
{
    public final int kind;

    public ParcelCreator(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel p)
    {
        switch (this.kind)
        {
        case 0:
            {
            boolean flag = false;
            byte[] data = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    if(c != '\u0002') {
                        ParcelReader.skipUnknownField(p, i);
                    } else {
                        data = ParcelReader.createByteArray(p, i);
                    }
                } else {
                    flag = ParcelReader.readBoolean(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);

            ByteFlag result = new ByteFlag();
            result.flag = flag;
            result.data = data;

            return result;
            }
        case 1:
            {
            PendingIntent pendingIntent = null;
            Credentials secondary = null;
            String subtitle = null;
            String title = null;
            Credentials primary = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    if(c != '\u0002') {
                        if(c != '\u0003') {
                            if(c != '\u0004') {
                                if(c != '\u0005') {
                                    ParcelReader.skipUnknownField(p, i);
                                } else {
                                    pendingIntent = (PendingIntent) ParcelReader.readParcelable(p, i, PendingIntent.CREATOR);
                                }
                            } else {
                                secondary = (Credentials) ParcelReader.readParcelable(p, i, Credentials.CREATOR);
                            }
                        } else {
                            subtitle = ParcelReader.readString(p, i);
                        }
                    } else {
                        title = ParcelReader.readString(p, i);
                    }
                } else {
                    primary = (Credentials) ParcelReader.readParcelable(p, i, Credentials.CREATOR);
                }
            }

            ParcelReader.validateEnd(p, end);
            ActionInfo info = new ActionInfo();
            info.primary = primary;
            info.title = title;
            info.subtitle = subtitle;
            info.secondary = secondary;
            info.pendingIntent = pendingIntent;
            return info;
            }
        case 2:
            {
            byte[] bytes = null;
            long timeMillis = 0;
            int end = ParcelReader.readHeader(p);

            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    if(c != '\u0002') {
                        ParcelReader.skipUnknownField(p, i);
                    } else {
                        timeMillis = ParcelReader.readLong(p, i);
                    }
                } else {
                    bytes = ParcelReader.createByteArray(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);
            TimedBytes result = new TimedBytes();
            result.bytes = bytes;
            result.timeMillis = timeMillis;
            return result;
            }

        case 3:
            {
            String label = null;
            String name = null;
            int level = 0;
            boolean enabled = false;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    if(c != '\u0002') {
                        if(c != '\u0003') {
                            if(c != '\u0004') {
                                ParcelReader.skipUnknownField(p, i);
                            } else {
                                label = ParcelReader.readString(p, i);
                            }
                        } else {
                            enabled = ParcelReader.readBoolean(p, i);
                        }
                    } else {
                        name = ParcelReader.readString(p, i);
                    }
                } else {
                    level = ParcelReader.readInt(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);
            Style style = new Style();
            style.level = level;
            style.name = name;
            style.enabled = enabled;
            style.label = label;
            return style;
            }
        case 4:
            {
            String label = null;
            String text = null;
            Bitmap thumbnail = null;
            PendingIntent action = null;
            Notification2 payload = null;
            Bitmap image = null;
            String description = null;
            int id = 0;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                final int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 1: {
                        id = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 2: {
                        label = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 3: {
                        image = (Bitmap) ParcelReader.readParcelable(p, i, Bitmap.CREATOR);
                        continue;
                    }
                    case 4: {
                        thumbnail = (Bitmap) ParcelReader.readParcelable(p, i, Bitmap.CREATOR);
                        continue;
                    }
                    case 5: {
                        text = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 6: {
                        description = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 7: {
                        action = (PendingIntent) ParcelReader.readParcelable(p, i, PendingIntent.CREATOR);
                        continue;
                    }
                    case 8: {
                        payload = (Notification2) ParcelReader.readParcelable(p, i, Notification2.CREATOR);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            final ItemDetails itemDetails = new ItemDetails();
            itemDetails.id = id;
            itemDetails.label = label;
            itemDetails.image = image;
            itemDetails.thumbnail = thumbnail;
            itemDetails.text = text;
            itemDetails.description = description;
            itemDetails.action = action;
            itemDetails.payload = payload;
            return itemDetails;
            }
        case 5:
            {
            String title = null;
            String subtitle = null;
            String text = null;
            PendingIntent contentIntent = null;
            String ticker = null;
            PendingIntent deleteIntent = null;
            Bitmap bitmap = null;
            Bitmap[] bitmaps = null;
            Style style = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                final int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 1: {
                        title = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 2: {
                        subtitle = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 3: {
                        text = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 4: {
                        contentIntent = (PendingIntent) ParcelReader.readParcelable(p, i, PendingIntent.CREATOR);
                        continue;
                    }
                    case 5: {
                        ticker = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 6: {
                        deleteIntent = (PendingIntent) ParcelReader.readParcelable(p, i, PendingIntent.CREATOR);
                        continue;
                    }
                    case 7: {
                        bitmap = (Bitmap) ParcelReader.readParcelable(p, i, Bitmap.CREATOR);
                        continue;
                    }
                    case 8: {
                        bitmaps = (Bitmap[]) ParcelReader.readTypedArray(p, i, Bitmap.CREATOR);
                        continue;
                    }
                    case 9: {
                        style = (Style) ParcelReader.readParcelable(p, i,
                            Style.CREATOR);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);

            final Notification2 notification = new Notification2();
            notification.title = title;
            notification.subtitle = subtitle;
            notification.text = text;
            notification.contentIntent = contentIntent;
            notification.ticker = ticker;
            notification.deleteIntent = deleteIntent;
            notification.largeIcon = bitmap;
            notification.bitmaps = bitmaps;
            notification.style = style;
            return notification;
            }
        case 6:
            {
            String name = null;
            Target target = null;
            ActionInfo actionInfo = null;
            int priority = 0;
            boolean enabled = false;
            String description = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                final int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 1: {
                        priority = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 2: {
                        enabled = ParcelReader.readBoolean(p, i);
                        continue;
                    }
                    case 3: {
                        name = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 4: {
                        description = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 5: {
                        actionInfo = (ActionInfo) ParcelReader.readParcelable(p, i, ActionInfo.CREATOR);
                        continue;
                    }
                    case 6: {
                        target = (Target) ParcelReader.readParcelable(p, i, Target.CREATOR);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            final Action action = new Action();
            action.priority = priority;
            action.enabled = enabled;
            action.name = name;
            action.description = description;
            action.schedule = actionInfo;
            action.trigger = target;
            return action;
            }
        case 7:
        {
            CounterState header = null;
            Footer notificationState = null;
            ExtraInfo notification = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    if(c != '\u0002') {
                        if(c != '\u0003') {
                            ParcelReader.skipUnknownField(p, i);
                        } else {
                            notification = (ExtraInfo) ParcelReader.readParcelable(p, i, ExtraInfo.CREATOR);
                        }
                    } else {
                        notificationState = (Footer) ParcelReader.readParcelable(p, i, Footer.CREATOR);
                    }
                } else {
                    header = (CounterState) ParcelReader.readParcelable(p, i, CounterState.CREATOR);
                }
            }

            ParcelReader.validateEnd(p, end);
            Panel panel = new Panel();
            panel.header = header;
            panel.footer = notificationState;
            panel.meta = notification;
            return panel;
        }
        case 8:
        {
            int index = 0;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    ParcelReader.skipUnknownField(p, i);
                } else {
                    index = ParcelReader.readInt(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);
            CounterState counterState = new CounterState();
            counterState.index = index;
            return counterState;
        }

        case 9:
        {
            int code = 0;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();

                char c = (char) i;
                if(c != '\u0001') {
                    ParcelReader.skipUnknownField(p, i);
                } else {
                    code = ParcelReader.readInt(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);
            return new ResultCode(code);

        }

        case 10:
        {
            int end = ParcelReader.readHeader(p);
            byte[] payload = null;

            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    ParcelReader.skipUnknownField(p, i);
                } else {
                    payload = ParcelReader.createByteArray(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);
            Payload result = new Payload();
            result.payload = payload;
            return result;
        }
        case 11:
        {
            Bitmap[] thumbnails = null;
            int end = ParcelReader.readHeader(p);

            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0002') {
                    ParcelReader.skipUnknownField(p, i);
                } else {
                    thumbnails = (Bitmap[]) ParcelReader.readTypedArray(p, i, Bitmap.CREATOR);
                }
            }

            ParcelReader.validateEnd(p, end);
            ThumbnailSet result = new ThumbnailSet();
            result.thumbnails = thumbnails;
            return result;
        }
        case 12:
        {
            long timestamp = 0;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    ParcelReader.skipUnknownField(p, i);
                } else {
                    timestamp = ParcelReader.readLong(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);
            Timestamp result = new Timestamp();
            result.timestamp = timestamp;
            return result;
        }
        case 13:
        {
            Article[] articles = null;
            int end = ParcelReader.readHeader(p);

            while (p.dataPosition() < end) {
                int i = p.readInt();

                char c = (char) i;
                if(c != '\u0001') {
                    ParcelReader.skipUnknownField(p, i);
                } else {
                    articles = (Article[]) ParcelReader.readTypedArray(p, i, Article.CREATOR);
                }
            }

            ParcelReader.validateEnd(p, end);
            ArticleList result = new ArticleList();
            result.articles = articles;
            return result;
        }
        case 14:
        {
            int level = 0;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    ParcelReader.skipUnknownField(p, i);
                } else {
                    level = ParcelReader.readInt(p, i);
                }
            }
            ParcelReader.validateEnd(p, end);
            Level2 result = new Level2();
            result.level = level;
            return result;
        }
        case 15:
        {
            ParcelWrapper parcelWrapper = new ParcelWrapper(p);
            parcelWrapper.value = p.readInt();
            return parcelWrapper;
        }

        case 16:
        {
            String name = p.readString();
            Objects.requireNonNull(name);
            final int size = p.readInt();
            final LinkedHashMap linkedHashMap = new LinkedHashMap(size);
            for (int index = 0; index < size; ++index) {
                final String key = p.readString();
                Objects.requireNonNull(key);
                final String value = p.readString();
                Objects.requireNonNull(value);
                linkedHashMap.put(key, value);
            }
            return new BitmapKey(name, (Map) linkedHashMap);
        }

        case 17:
        {
            long secondaryTime = 0;
            long primaryTime = 0;
            boolean flag = false;
            int end = ParcelReader.readHeader(p);

            while (p.dataPosition() < end) {
                int i = p.readInt();
                char c = (char) i;
                if(c != '\u0001') {
                    if(c != '\u0002') {
                        if(c != '\u0003') {
                            ParcelReader.skipUnknownField(p, i);
                        } else {
                            primaryTime = ParcelReader.readLong(p, i);
                        }
                    } else {
                        secondaryTime = ParcelReader.readLong(p, i);
                    }
                } else {
                    flag = ParcelReader.readBoolean(p, i);
                }
            }

            ParcelReader.validateEnd(p, end);
            return new TimedFlags(primaryTime, secondaryTime, flag);
        }

        case 18:
        {
            byte[][] byteArrays = null;
            int[] otherInts = null;
            int[] ints = null;
            String[] strings = null;
            boolean flag = true;
            f2_2 context = null;
            byte[] bytes = null;
            ByteSet[] byteSets = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                switch ((char)i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        break;
                    }
                    case 8: {
                        flag = ParcelReader.readBoolean(p, i);
                        break;
                    }
                    case 7: {
                        byteArrays = ParcelReader.readByteArrayArray(p, i);
                        break;
                    }
                    case 6: {
                        otherInts = ParcelReader.readIntArray(p, i);
                        break;
                    }
                    case 5: {
                        strings = ParcelReader.readStringArray(p, i);
                        break;
                    }
                    case 4: {
                        ints = ParcelReader.readIntArray(p, i);
                        break;
                    }
                    case 3: {
                        bytes = ParcelReader.createByteArray(p, i);
                        break;
                    }
                    case 2: {
                        context = (f2_2)ParcelReader.readParcelable(p, i, f2_2.CREATOR);
                        break;
                    }
                    case 9: {
                        byteSets = (ByteSet[])ParcelReader.readTypedArray(p, i, ByteSet.CREATOR);
                        break;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            return new DataBundle(context, bytes, ints, strings, otherInts, byteArrays, flag, byteSets);
        }
        case 19:
        {
            byte[][] lastArrays = null;
            byte[][] fourthArrays = null;
            byte[][] thirdArrays = null;
            byte[][] secondArrays = null;
            byte[][] firstArrays = null;
            int[] ints = null;
            byte[] bytes = null;
            String name = null;
            final int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                final int i = p.readInt();
                switch ((char)i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 8: {
                        ints = ParcelReader.readIntArray(p, i);
                        continue;
                    }
                    case 7: {
                        fourthArrays = ParcelReader.readByteArrayArray(p, i);
                        continue;
                    }
                    case 6: {
                        thirdArrays = ParcelReader.readByteArrayArray(p, i);
                        continue;
                    }
                    case 5: {
                        secondArrays = ParcelReader.readByteArrayArray(p, i);
                        continue;
                    }
                    case 4: {
                        firstArrays = ParcelReader.readByteArrayArray(p, i);
                        continue;
                    }
                    case 3: {
                        bytes = ParcelReader.createByteArray(p, i);
                        continue;
                    }
                    case 2: {
                        name = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 9: {
                        lastArrays = ParcelReader.readByteArrayArray(p, i);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            return new ByteSet(name, bytes, firstArrays, secondArrays, thirdArrays, fourthArrays, ints, lastArrays);
        }

        case 20:
        {
            final IntegerHolder integerHolder = new IntegerHolder(p);
            integerHolder.value = (Integer) p.readValue(IntegerHolder.class.getClassLoader());
            return integerHolder;
        }

        case 21:
        {
            String message = null;
            PendingIntent pendingIntent = null;
            int version = 0;
            int status = 0;
            Integer optionalCode = null;

            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 1: {
                        version = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 2: {
                        status = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 3: {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(p, i, PendingIntent.CREATOR);
                        continue;
                    }
                    case 4: {
                        message = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 5: {
                        optionalCode = ParcelReader.readInteger(p, i);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            return new ConnectionResult(version, status, pendingIntent, message, optionalCode);
        }

        case 22:
        {
            String message = null;
            long time = -1L;
            int code = 0;
            boolean flag = false;

            final int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                final int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 1: {
                        message = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 2: {
                        code = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 3: {
                        time = ParcelReader.readLong(p, i);
                        continue;
                    }
                    case 4: {
                        flag = ParcelReader.readBoolean(p, i);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            return new StatusInfo(time, code, message, flag);
        }

        case 23:
        {
            boolean enabled = false;
            long time = -1L;
            int count = 0;
            int limit = 0;
            String name = null;

            final int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                final int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 1: {
                        enabled = ParcelReader.readBoolean(p, i);
                        continue;
                    }
                    case 2: {
                        name = ParcelReader.readString(p, i);
                        continue;
                    }
                    case 3: {
                        count = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 4: {
                        limit = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 5: {
                        time = ParcelReader.readLong(p, i);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            return new RetryInfo(enabled, name, count, limit, time);
        }

        case 24:
        {
            int version = 0;
            int code = 0;
            Intent intent;

            intent = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case '\u0001': {
                        version = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case '\u0002': {
                        code = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case '\u0003': {
                        intent = (Intent) ParcelReader.readParcelable(p, i, Intent.CREATOR);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);
            return new IntentInfo(version, code, intent);
        }

        case 25:
        {
            ArrayList list = null;
            String name = null;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case '\u0001': {
                        list = ParcelReader.readTypedList(p, i);
                        continue;
                    }
                    case '\u0002': {
                        name = ParcelReader.readString(p, i);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);

            return new ListHolder(list, name);
        }
        case 26:
        {
            OptionInfo optionInfo = null;

            int code = 0;
            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case '\u0001': {
                        code = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case '\u0002': {
                        optionInfo = (OptionInfo) ParcelReader.readParcelable(p, i,
                            OptionInfo.CREATOR);
                        continue;
                    }
                }
            }

            ParcelReader.validateEnd(p, end);
            return new ResponseHolder(code, optionInfo);
        }
        case 27:
        {
            ConfigInfo configInfo = null;
            int code = 0;
            ConnectionResult connectionResult = null;

            int end = ParcelReader.readHeader(p);
            while (p.dataPosition() < end) {
                int i = p.readInt();
                switch ((char) i) {
                    default: {
                        ParcelReader.skipUnknownField(p, i);
                        continue;
                    }
                    case 1: {
                        code = ParcelReader.readInt(p, i);
                        continue;
                    }
                    case 2: {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelable(p, i,
                            ConnectionResult.CREATOR);
                        continue;
                    }
                    case 3: {
                        configInfo = (ConfigInfo) ParcelReader.readParcelable(p, i, ConfigInfo.CREATOR);
                        continue;
                    }
                }
            }
            ParcelReader.validateEnd(p, end);

            return new ResultHolder(code, connectionResult, configInfo);
        }

        case 28:
        {
            Month firstMonth = (Month) p.readParcelable(Month.class.getClassLoader());
            Month secondMonth = (Month) p.readParcelable(Month.class.getClassLoader());
            Month thirdMonth = (Month) p.readParcelable(Month.class.getClassLoader());
            DateValidator2 dateValidator = (DateValidator2) p.readParcelable(DateValidator2.class.getClassLoader());
            int value = p.readInt();

            return new CalendarConstraints(firstMonth, secondMonth, dateValidator, thirdMonth, value);
        }
        default:
            return new DateValidator2(p.readLong());
        }
    }

    @Override
    public final Object[] newArray(int i)
    {
        switch (this.kind)
        {
        case 0:
            return new ByteFlag[i];
        case 1:
            return new ActionInfo[i];
        case 2:
            return new TimedBytes[i];
        case 3:
            return new Style[i];
        case 4:
            return new ItemDetails[i];
        case 5:
            return new Notification2[i];
        case 6:
            return new Action[i];
        case 7:
            return new Panel[i];
        case 8:
            return new CounterState[i];
        case 9:
            return new ResultCode[i];
        case 10:
            return new Payload[i];
        case 11:
            return new ThumbnailSet[i];
        case 12:
            return new Timestamp[i];
        case 13:
            return new ArticleList[i];
        case 14:
            return new Level2[i];
        case 15:
            return new ParcelWrapper[i];
        case 16:
            return new BitmapKey[i];
        case 17:
            return new TimedFlags[i];
        case 18:
            return new DataBundle[i];
        case 19:
            return new ByteSet[i];
        case 20:
            return new IntegerHolder[i];
        case 21:
            return new ConnectionResult[i];
        case 22:
            return new StatusInfo[i];
        case 25:
            return new ListHolder[i];
        case 23:
            return new RetryInfo[i];
        case 24:
            return new IntentInfo[i];
        case 26:
            return new ResponseHolder[i];
        case 27:
            return new ResultHolder[i];
        case 28:
            return new CalendarConstraints[i];

        default: return new DateValidator2[i];

    }}
}
