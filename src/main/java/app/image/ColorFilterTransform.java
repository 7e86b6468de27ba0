/*
 * Tints a bitmap for Picasso by drawing it into a new ARGB_8888 bitmap of the same size through an
 * SRC_IN colour filter, so each pixel takes the stored colour but keeps its own alpha: a pixel at
 * half alpha comes out as the colour at half alpha. The source is recycled once drawn, and the
 * colour is part of the cache key, so different tints are cached apart.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that paints the image's opaque pixels in one colour (the "TEMPLATE" icons of
 * ViewBindings, tinted to the theme's text colour).
 */
public final class ColorFilterTransform implements Transformation {
    public final int color;

    public ColorFilterTransform(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap tinted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(source, 0f, 0f, paint);
        source.recycle();
        return tinted;
    }

    @Override
    public String key() {
        return "ColorFilterTransform" + color;
    }
}
