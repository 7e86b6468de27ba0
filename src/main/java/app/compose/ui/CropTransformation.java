/*
 * Coil image transformation, identified in caches by a key given by the caller. transform checks
 * the alpha of every pixel and keeps the tightest box around the visible ones. It returns that
 * crop, or a 1x1 blank bitmap when nothing is visible.
 */
package app.compose.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import coil.size.Size;

import coil.transform.Transformation;

public final class CropTransformation implements Transformation {

    public final String cacheKey;

    public CropTransformation(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override // coil.transform.Transformation
    public String getCacheKey() {
        return this.cacheKey;
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels.
    @Override // coil.transform.Transformation
    public Object transform(Bitmap input, Size size, Continuation continuation) {
        int width = input.getWidth();
        int height = input.getHeight();
        // The minimum bounds start past the image edges and the maximum bounds start at -1, so the
        // first visible pixel sets all four.
        int minX = width;
        int maxY = -1;
        int minY = height;
        int maxX = -1;
        boolean found = false;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Shifting the ARGB int right by 24 and masking with 255 gives the alpha, and any
                // value from 1 to 255 counts as visible. Example: visible pixels only at (2,3) and
                // (5,7) give minX 2, maxX 5, minY 3 and maxY 7, so the crop is 4 by 5 starting at
                // (2,3).
                if (((input.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    found = true;
                }
            }
        }
        // A fully transparent input, or one with zero width or height, returns a new 1x1 bitmap
        // and leaves the input unrecycled.
        if (!found) {
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            return createBitmap;
        }
        Bitmap createBitmap2 = Bitmap.createBitmap(input, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        // When the box covers the whole image, Android can return the input itself, so the input
        // is recycled only when a separate bitmap came back.
        if (!createBitmap2.equals(input)) {
            input.recycle();
        }
        return createBitmap2;
    }
}
