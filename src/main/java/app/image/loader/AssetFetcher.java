/*
 * Opens a named asset from an AssetManager in one of two forms chosen by kind: kind 0 yields a
 * ParcelFileDescriptor from openFd, and any other kind yields a plain InputStream from open.
 * getDataClass, open and close all switch on the same kind, so the reported class, the opened
 * object and the cast used on close always agree.
 */
package app.image.loader;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher extends ButtonLambdas {
    public final int kind;

    public AssetFetcher(AssetManager assetManager, String str, int i) {
        super(0, str, assetManager);
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void close(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((ParcelFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final Object open(AssetManager assetManager, String str) throws IOException {
        switch (this.kind) {
            case 0:
                return assetManager.openFd(str).getParcelFileDescriptor();
            default:
                return assetManager.open(str);
        }
    }
}
