/*
 * Wraps an Article array as a single parcelable value. Equality is element by element through
 * Arrays.equals, and the whole array is written as field 1 through ParcelWriter.m.
 */
package app.creator;

import android.os.Parcel;

import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;

import java.util.Arrays;

public final class ArticleList
    extends BaseParcelable
{
    public static final Creator<ArticleList> CREATOR = new ParcelCreator(13);

    public Article articles[];

    public ArticleList() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ArticleList) {
            obj = (ArticleList)obj;
            // Two null arrays count as equal here, but a null array and an empty one do not.
            return Arrays.equals(articles, ((ArticleList) (obj)).articles);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The array's content hash is boxed and hashed again, so a null array gives 31*1+0 = 31
        // and an empty one 31+1 = 32, in line with equals.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(Arrays.hashCode(articles))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.p(parcel, 20293);
        ParcelWriter.m(parcel, 1, articles, i);
        ParcelWriter.q(parcel, start);
    }
}
