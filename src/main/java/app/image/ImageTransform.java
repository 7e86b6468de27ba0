/*
 * Crops a bitmap for Picasso to the smallest rectangle holding every pixel whose alpha is above
 * zero, found by reading every pixel once. The cropped copy replaces the source, which is then
 * recycled. The kind is part of the cache key, so cropped and pass-through results never share an
 * entry.
 */
package app.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation of the logo and card images. Kind 1 (the one the bindings use) crops the image to the
 * bounding box of its non-transparent pixels, as app.compose.ui.CropTransformation does for Coil; other kinds
 * return the image as it is.
 */
public final class ImageTransform implements Transformation {
    public final int kind;

    public ImageTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (kind != 1) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Alpha is the top byte of the ARGB int; shifting by 24 and masking with 255 gives
                // 0 to 255, and any value above zero counts as visible.
                if (((source.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }
        // A fully transparent or already tight image is returned unchanged.
        if (maxX < 0 || (minX == 0 && minY == 0 && maxX == width - 1 && maxY == height - 1)) {
            return source;
        }
        // The bounds are inclusive, hence the +1: visible pixels from x = 2 to x = 7 give a width
        // of 6.
        Bitmap cropped = Bitmap.createBitmap(source, minX, minY, maxX - minX + 1, maxY - minY + 1);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return cropped;
    }

    @Override
    public String key() {
        return "ImageTransform" + kind;
    }
}
