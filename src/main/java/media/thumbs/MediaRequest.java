/*
 * Groups the inputs of one media lookup: a URI list, the ThumbnailQuery to run, a FooterButtonKt
 * source and a ContentResolver, all final and set once.
 */
package media.thumbs;

import android.content.ContentResolver;

import footer.FooterButtonKt;

import java.util.ArrayList;

public final class MediaRequest {
    public final ThumbnailQuery query;
    public final FooterButtonKt source;
    public final ContentResolver resolver;
    public final ArrayList uris;

    public MediaRequest(ArrayList uris, ThumbnailQuery query, FooterButtonKt source, ContentResolver resolver) {
        this.query = query;
        this.source = source;
        this.resolver = resolver;
        this.uris = uris;
    }
}
