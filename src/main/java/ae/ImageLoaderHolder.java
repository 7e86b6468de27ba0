/*
 * Static slot for one shared l_2; it stays null until code assigns it.
 */
package ae;

import ae.l_2;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    public static l_2 imageLoader;
}
