/*
 * Holds a resource whose kind fixes how getResource hands it out. Kind 1 returns the stored object
 * unchanged, and kind 2 resets a marked MarkableInputStream back to its mark. Any other kind goes
 * through rewindDescriptor, which seeks a ParcelFileDescriptor back to offset 0. That call expects
 * the nesting built by the ParcelFileDescriptor constructor, where a kind-4 holder wraps a kind-3
 * holder around the descriptor. For kinds 2 and 4, repeated getResource calls read the data from
 * its start again.
 */
package app.image.loader;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import factory.DefaultStreamFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import pool.ByteArrayPool;

import stream.MarkableInputStream;

public final class RewindableStreamHolder implements ResourceHandle {
    public static final DefaultStreamFactory defaultFactory = new DefaultStreamFactory(1);
    public final int kind;
    public final Object source;

    public RewindableStreamHolder() {
        this.kind = 0;
        this.source = new HashMap();
    }

    public RewindableStreamHolder(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    public RewindableStreamHolder(InputStream inputStream, ByteArrayPool byteArrayPool) {
        this.kind = 2;
        MarkableInputStream stream = new MarkableInputStream(inputStream, byteArrayPool);
        this.source = stream;
        // The start is marked with a read limit of 5242880 bytes so that getResource can reset
        // back to it.
        stream.mark(5242880);
    }

    public RewindableStreamHolder(ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 4;
        this.source = new RewindableStreamHolder(parcelFileDescriptor, 3);
    }

    private final void clearCache() {
    }

    private final void ensureOpen() {
    }


    @Override
    public final void cleanup() {
        // Only kind 2 has cleanup work; every other kind returns at once.
        switch (this.kind) {
            case 1:
            default:
                return;
            case 2:
                ((MarkableInputStream)this.source).fixMarkLimit();
                return;
        }
    }

    @Override
    public final Object getResource() {
        switch (this.kind) {
            case 1:
                return this.source;
            case 2:
                MarkableInputStream stream = (MarkableInputStream)this.source;
                stream.reset();
                return stream;

            default:
                return rewindDescriptor();

        }
    }
    public ParcelFileDescriptor rewindDescriptor() {
        try {

            // Two casts are needed: source is the inner kind-3 holder, and that holder's source is
            // the descriptor.
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor)((RewindableStreamHolder)this.source).source;

            try {
                // Seeking to offset 0 with SEEK_SET makes each caller read the file from its
                // start. An ErrnoException is wrapped in an IOException and rethrown unchecked
                // through rethrowUnchecked, so getResource declares no checked exception.
                Os.lseek(descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return descriptor;
            }
            catch (ErrnoException e) {
                throw new IOException(e);
            }

        } catch (Throwable thrown) {

            throw rethrowUnchecked(thrown);

        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
