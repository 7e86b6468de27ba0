/*
 * Describes a notification: title, subtitle, text and ticker strings, content and delete
 * PendingIntents, a large icon, a Bitmap array and a nested Style. equals, hashCode and
 * writeToParcel all take the fields in the order title, subtitle, text, contentIntent, ticker,
 * deleteIntent, largeIcon, bitmaps, style. writeToParcel numbers them 1 to 9 in that order, so the
 * field ids follow neither the declaration order nor any grouping by type.
 */
package app.creator;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Notification2
    extends BaseParcelable
{
    public static final Creator<Notification2> CREATOR = new ParcelCreator(5);
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;

    public Style style;
    public String subtitle;
    public String text;
    public String ticker;

    public String title;

    public Bitmap bitmaps[];

    public Bitmap largeIcon;

    public Notification2() {
    }

    @Override
    public final boolean equals(Object obj) {
        // flag starts true and is returned as true only when every comparison passes; otherwise it
        // is set false before returning.
        boolean flag = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Notification2) {
            obj = (Notification2)obj;
        } else {
            return false;
        }
        // Nine checks joined by && stop at the first failing pair; only bitmaps uses
        // Arrays.equals, and the rest go through ArgChecks.l.
        if (ArgChecks.l(title, ((Notification2) (obj)).title) && ArgChecks.l(subtitle, ((Notification2) (obj)).subtitle) && ArgChecks.l(text, ((Notification2) (obj)).text) && ArgChecks.l(contentIntent, ((Notification2) (obj)).contentIntent) && ArgChecks.l(ticker, ((Notification2) (obj)).ticker) && ArgChecks.l(deleteIntent, ((Notification2) (obj)).deleteIntent) && ArgChecks.l(largeIcon, ((Notification2) (obj)).largeIcon) && Arrays.equals(bitmaps, ((Notification2) (obj)).bitmaps) && ArgChecks.l(style, ((Notification2) (obj)).style)) {
            return flag;
        }
        flag = false;
        return flag;
    }

    @Override
    public final int hashCode() {
        // bitmaps is reduced to its boxed content hash, so arrays with equal elements hash alike,
        // as equals requires.
        return Arrays.hashCode(new Object[] {
            title, subtitle, text, contentIntent, ticker, deleteIntent, largeIcon, Integer.valueOf(Arrays.hashCode(bitmaps)), style
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        ParcelWriter.j(parcel, 1, title);
        ParcelWriter.j(parcel, 2, subtitle);
        ParcelWriter.j(parcel, 3, text);
        ParcelWriter.i(parcel, 4, contentIntent, i);
        ParcelWriter.j(parcel, 5, ticker);
        ParcelWriter.i(parcel, 6, deleteIntent, i);
        ParcelWriter.i(parcel, 7, largeIcon, i);
        // Strings go through j, single parcelables through i with the caller's flags, and the
        // Bitmap array through m.
        ParcelWriter.m(parcel, 8, bitmaps, i);
        ParcelWriter.i(parcel, 9, style, i);
        ParcelWriter.q(parcel, start);
    }
}
