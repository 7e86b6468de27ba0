/*
 * Fetches an image from a local file without reading its bytes. It wraps the file's path on the
 * system file system in a source, takes the MIME type from the file extension and reports
 * DataSource.DISK.
 */
package app.image.fetch;

import android.webkit.MimeTypeMap;

import app.image.source.CodeItemCallback;
import app.image.source.DataSource;
import app.storage.FileSystem;
import app.storage.FileSystems;
import app.storage.Path2;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

public final class FileImageFetcher implements ImageFetcher {
    public final File file;

    public FileImageFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        String separator = Path2.separator;
        File file = this.file;
        CodeItemCallback fileSystem = new CodeItemCallback(
            FileSystems.toPath(file),
            FileSystem.SYSTEM,
            null,
            null
        );
        // For "photo.png" the extension is "png" and MimeTypeMap gives "image/png"; an extension
        // it does not know yields null.
        String extension = FilesKt.getExtension(file);
        return new BookingListItems(
            fileSystem,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension),
            DataSource.DISK
        );
    }
}
