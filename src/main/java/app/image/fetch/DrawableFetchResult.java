/*
 * Turns an in-memory image source into a fetch result, with kind telling how to read input: 0 for
 * a Bitmap, 1 for a ByteBuffer, any other value for a Drawable. Every branch reports
 * DataSource.MEMORY. Bitmaps and rasterised vector drawables are wrapped in a BitmapDrawable built
 * with the context's resources. Raw bytes are copied into a Buffer2 and handed on inside a source
 * paired with a FooterStyle, without being turned into a drawable here. kind and the runtime type
 * of input must match, because each branch casts without checking.
 */
package app.image.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.cache.DrawableBitmaps;
import app.graphics.CompatVectorDrawable;
import app.image.options.ContextProvider;
import app.image.source.DataSource;
import app.image.source.FooterStyle;
import app.image.source.TableRowItemScopeUpdate;
import coil.internal.ImageUtilsKt;
import app.storage.Buffer2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class DrawableFetchResult implements ImageFetcher {
    public final int kind;
    public final Object input;
    public final ContextProvider options;

    public DrawableFetchResult(Object input, ContextProvider options, int kind) {
        this.kind = kind;
        this.input = input;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        int kind = this.kind;
        Object input = this.input;
        boolean isValidDrawable = false;
        ContextProvider options = this.options;
        Bitmap.Config[] supportedConfigs;

        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) input;
                Resources resources = options.context.getResources();
                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                // The second argument is false here; the default branch passes true only when it
                // has rasterised a vector.
                return new ActivityHost(drawable, false, DataSource.MEMORY);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) input;
                Buffer2 buffer2;
                // The bytes are copied into a Buffer2, and the finally block resets the buffer's
                // position to 0 even if the copy throws, so the caller's ByteBuffer is left at its
                // start and can be read again.
                try {
                    buffer2 = new Buffer2();
                    buffer2.write((ByteBuffer) byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                Context context = options.context;
                FooterStyle decoder = new FooterStyle(context, 1);
                TableRowItemScopeUpdate source = new TableRowItemScopeUpdate(buffer2, decoder, null);
                // For byte input the MIME type is passed as null.
                return new BookingListItems(source, null, DataSource.MEMORY);
            default:
                Drawable drawable2 = (Drawable) input;
                supportedConfigs = ImageUtilsKt.SUPPORTED_CONFIGS;
                // Only vector drawables, platform or CompatVectorDrawable, are rasterised; any
                // other drawable, such as a BitmapDrawable, is returned as it came with the flag
                // false.
                isValidDrawable = drawable2 instanceof VectorDrawable || drawable2 instanceof CompatVectorDrawable;
                if (isValidDrawable) {
                    // The bitmap is drawn with the config, precision, scale and premultiplied
                    // setting taken from options.
                    Bitmap bitmap2 = DrawableBitmaps.drawableToBitmap(
                        (Drawable) input,
                        options.config,
                        options.precision,
                        options.scale,
                        options.premultiplied
                    );
                    Resources resources2 = options.context.getResources();
                    drawable2 = new BitmapDrawable(resources2, bitmap2);
                }
                // isValidDrawable also serves as the flag saying whether the drawable was
                // converted.
                return new ActivityHost(drawable2, isValidDrawable, DataSource.MEMORY);
        }
    }
}
