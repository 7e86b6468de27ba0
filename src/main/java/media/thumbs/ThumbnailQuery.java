/*
 * Looks up thumbnail file paths in the Android MediaStore for a media content URI, using the URI's
 * last path segment as the media id. The mode fixed at construction picks the table: 0 searches
 * image thumbnails and every other value searches video thumbnails.
 */
package media.thumbs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQuery {
  public static final String[] imageProjection = new String[]{"_data"};
  public static final String[] videoProjection = new String[]{"_data"};
  public final ContentResolver resolver;
  public final int mode;

  public ThumbnailQuery(ContentResolver resolver, int mode) {
     this.mode = mode;
     this.resolver = resolver;
  }

  public final Cursor queryThumbnail(Uri uri) {
     switch(this.mode) {
        case 0: {
           // For a URI ending in /42, the id "42" fills the ? placeholder. The caller owns the
           // returned Cursor, which may be null, and must close it.
           String[] selection = new String[]{uri.getLastPathSegment()};
           Uri thumbnail = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
           return this.resolver.query(thumbnail, imageProjection, "kind = 1 AND image_id = ?", selection, null);
        }
        default: {
           String[] selection = new String[]{uri.getLastPathSegment()};
           Uri thumbnail = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
           return this.resolver.query(thumbnail, videoProjection, "kind = 1 AND video_id = ?", selection, null);
        }
     }
  }

}
