/*
 * Opens a content Uri read-only through a ContentResolver. Kind 0 returns the AssetFileDescriptor
 * itself, and any other kind returns the ParcelFileDescriptor inside it. getDataClass,
 * openResource and close switch on the same kind, so each object is closed through the type it was
 * opened as.
 */
package app.image.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import errors.ErrorReporter;

import java.io.FileNotFoundException;
import java.io.IOException;

import nodes.ComposeNodeHelper;

public final class ContentStreamSource extends ButtonLambdas {
    public final int kind;

    public ContentStreamSource(ContentResolver contentResolver, Uri uri, int i) {
        super(1, uri, contentResolver);
        this.kind = i;
    }

    @Override 
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override 
    public final void close(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object openResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.kind) {
            case 0:
                // A null descriptor goes to ErrorReporter.reportMissingFile with a message built
                // from the uri; if that call returns, the null is handed back to the caller.
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (descriptor == null) {
                    ErrorReporter.reportMissingFile(ComposeNodeHelper.concat(uri, "FileDescriptor is null for: "));
                } return descriptor;
            default:
                descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                // This branch opens the same AssetFileDescriptor but returns only its
                // ParcelFileDescriptor; a null descriptor is reported and null is returned.
                if (descriptor != null) return descriptor.getParcelFileDescriptor();
                else ErrorReporter.reportMissingFile(ComposeNodeHelper.concat(uri, "FileDescriptor is null for: "));
                return null;
        }
    }
}
