/*
 * An immutable item whose public fields are all final and set once through the constructor. The
 * constructor's parameter order, not the declaration order, is the one used everywhere else.
 * equals, hashCode and writeToParcel go source, headline, summary, body, articleIcon, link,
 * articleIntent, category, image, rank, and writeToParcel numbers them 1 to 10.
 */
package app.creator;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;

import app.analytics.ParcelCreator;
import app.cache.ParcelWriter;
import app.parcel.BaseParcelable;
import app.util.ArgChecks;

import java.util.Arrays;

public final class Article extends BaseParcelable {
    public static final Creator<Article> CREATOR = new ParcelCreator(15);

    public final StatusCode source;

    public final String body;

    public final String category;

    public final String summary;

    public final PendingIntent articleIntent;

    public final Bitmap image;

    public final String headline;

    public final Bitmap articleIcon;

    public final int rank;

    public final String link;

    /**
     * Arguments are stored as given, with no null or range checks, so any object field, including
     * the Bitmaps and the PendingIntent, may be null.
     */
    public Article(StatusCode source, String headline, String summary, String body, Bitmap articleIcon,
                   String link, PendingIntent articleIntent, String category, Bitmap image, int rank) {
        this.source = source;
        this.headline = headline;
        this.summary = summary;
        this.body = body;
        this.articleIcon = articleIcon;
        this.link = link;
        this.articleIntent = articleIntent;
        this.category = category;
        this.image = image;
        this.rank = rank;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Article)) {
            return false;
        }

        // Reached only for a non-null Article other than this, since instanceof is false for null.
        Article article = (Article) obj;
        // Ten comparisons are short-circuited with &&; rank, the only primitive, is checked last.
        return ArgChecks.l(this.source, article.source)
                && ArgChecks.l(this.headline, article.headline)
                && ArgChecks.l(this.summary, article.summary)
                && ArgChecks.l(this.body, article.body)
                && ArgChecks.l(this.articleIcon, article.articleIcon)
                && ArgChecks.l(this.link, article.link)
                && ArgChecks.l(this.articleIntent, article.articleIntent)
                && ArgChecks.l(this.category, article.category)
                && ArgChecks.l(this.image, article.image)
                && ArgChecks.l(this.rank, article.rank);
    }

    @Override
    public final int hashCode() {
        // rank is boxed so it can sit in the Object array; null fields contribute 0 at their
        // position, so field order changes the result.
        return Arrays.hashCode(new Object[] {
            this.source, this.headline, this.summary, this.body, this.articleIcon, this.link,
            this.articleIntent, this.category, this.image, Integer.valueOf(this.rank)
        });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int off = ParcelWriter.p(dest, 20293);
        ParcelWriter.i(dest, 1, this.source, flags);
        ParcelWriter.j(dest, 2, this.headline);
        ParcelWriter.j(dest, 3, this.summary);
        ParcelWriter.j(dest, 4, this.body);
        ParcelWriter.i(dest, 5, this.articleIcon, flags);
        ParcelWriter.j(dest, 6, this.link);
        ParcelWriter.i(dest, 7, this.articleIntent, flags);
        ParcelWriter.j(dest, 8, this.category);
        ParcelWriter.i(dest, 9, this.image, flags);
        // rank is the only primitive, so the int width 4 is passed to ParcelWriter.o before the
        // raw writeInt. Objects go through i with the caller's flags and strings through j.
        ParcelWriter.o(dest, 10, 4);
        dest.writeInt(this.rank);
        // The start value taken from ParcelWriter.p must be the one handed back here after the
        // last field.
        ParcelWriter.q(dest, off);
    }
}
