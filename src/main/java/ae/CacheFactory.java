/*
 * Builds the caches an image loader uses, on request: kind 0 gives an in-memory cache sized from
 * the app's heap class, and any other kind gives a disk cache sized from the volume holding the
 * app's cache directory. Only the builder's appContext is read. The disk cache, once made, stays
 * in the static q_2.b, and every later call returns that same object.
 */
package ae;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import ow.k0_2;
import ow.l0_2;
import ow.v;

import coil.internal.q_2;

import tv.x0_2;

public final class CacheFactory implements Function0 {
    public final int kind;
    public final ImageLoaderBuilder builder;

    public CacheFactory(ImageLoaderBuilder imageLoaderBuilder, int i) {
        this.kind = i;
        this.builder = imageLoaderBuilder;
    }

    private de.g_2 createDiskCache() {
        ImageLoaderBuilder builder = this.builder;
        q_2 lock = q_2.a;
        Context context = builder.appContext;
        de.g_2 diskCache;
        // The whole check-and-create runs while holding q_2.a, so two racing threads cannot both
        // create a disk cache; the second finds q_2.b already set.
        synchronized (lock) {
            diskCache = q_2.b;
            if (diskCache == null) {
                v fileSystem = v.SYSTEM;
                aw.f_2 dispatcher = x0_2.a;
                aw.e_2 ioDispatcher = aw.e_2.a;
                Bitmap.Config[] configArr = qe.l_2.a;
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // mkdir below creates only the last directory level, so the parent cache directory
                // is made first.
                cacheDir.mkdirs();
                File directory = FilesKt.resolve(cacheDir, "image_cache");
                String pathString = l0_2.b;
                l0_2 path = k0_2.p(directory);
                // Stays 10 MiB if measuring the volume throws, since the empty catch leaves it
                // untouched.
                long maxSize = 10485760L;
                try {
                    File file = path.toFile();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    // Example: a volume of 64,000,000,000 bytes gives 1,280,000,000, cut to
                    // 262,144,000; a volume of 200 MiB gives 4 MiB, raised to 10,485,760.
                    StatFs statFs = new StatFs(absolutePath);
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = RangesKt.coerceIn((long) (0.02 * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                diskCache = q_2.b = new de.g_2(maxSize, fileSystem, path, ioDispatcher);
            }
        }
        return diskCache;
    }

    private je.d_2 createMemoryCache() {
        Context context = this.builder.appContext;
        Bitmap.Config[] configArr = qe.l_2.a;
        // A fifth of the heap class, lowered to 0.15 on devices the ActivityManager reports as
        // low-RAM; a failed lookup keeps 0.2.
        double maxSizePercent = 0.2;
        try {
            Object systemService = context.getSystemService(ActivityManager.class);
            if (((ActivityManager) systemService).isLowRamDevice()) {
                maxSizePercent = 0.15;
            }
        } catch (Exception unused) {
        }
        // The same a5.f_2 instance goes both to the primary cache and to the returned je.d_2.
        a5.f_2 fallbackCache = new a5.f_2(8, (byte) 0);
        int maxSize;
        if (maxSizePercent > 0.0d) {
            Bitmap.Config[] supportedConfigs = qe.l_2.a;
            int memoryClass = 256;
            try {
                Object systemService = context.getSystemService(ActivityManager.class);
                ActivityManager activityManager = (ActivityManager) systemService;
                // apps that request a large heap use the large memory class
                memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                        : activityManager.getMemoryClass();
            } catch (Exception unused) {
            }
            double kib = 1024;
            // The memory class is in megabytes, hence two factors of 1024; for example, 0.2 × 256
            // × 1,048,576 = 53,687,091.2, truncated to 53,687,091 bytes.
            maxSize = (int) (maxSizePercent * memoryClass * kib * kib);
        } else {
            maxSize = 0;
        }
        je.g_2 cache;
        // A size of zero or less, as from a memory class of 0, selects je.a_2 built on the
        // fallback cache.
        if (maxSize > 0) {
            hk.z1_2 boundedCache = new hk.z1_2();
            cache = boundedCache;
            boundedCache.a = fallbackCache;
            boundedCache.b = new hk.y0_2(maxSize, boundedCache);
        } else {
            cache = new je.a_2(fallbackCache, 0);
        }
        return new je.d_2(cache, fallbackCache);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createMemoryCache();
            default:
                return createDiskCache();
        }
    }
}
