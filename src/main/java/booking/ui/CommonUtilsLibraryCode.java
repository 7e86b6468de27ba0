// Library code R8 outlined into booking.ui.CommonUtils: Firebase component registration (ServiceDefinition,
// ProviderConfig/ProviderEntry maps), Firebase Perf metric logging, GMS Pay's parcel guard, Guava/media3
// closeQuietly-style resource closing, encoder map copies and key builders. Only library code (app/codec, app/cache
// Throwing* handlers, kept out) calls them. Moved here unchanged; the file stays out of the build.
package booking.ui;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import app.cache.CacheHandle;
import app.codec.ProviderConfig;
import app.codec.ProviderEntry;
import app.codec.ProviderEntryKey;
import app.encoding.ServiceDefinition;
import app.errors.ErrorReporter;
import app.io.EntryKey;
import app.metrics.MetricsRecorder;
import app.metrics.util.MetricsLogger;
import com.google.firebase.perf.util.q_2;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import pay.service.ParcelGuard;
import retrofit2.Converter;

/**
 * Static helpers with no state of their own; each works only on its arguments.
 */
final class CommonUtilsLibraryCode {
    /**
     * Registers one ProviderEntry under ProviderEntryKey in the builder's properties and returns a
     * definition named after the builder. For example, a fresh builder gets a new map holding just
     * that entry. A second call on the same builder replaces the entry, since the key is the same
     * class, while the definition built earlier keeps its own copy.
     */
    public static final ServiceDefinition buildDefinition(int i, ProviderConfig providerConfig, Converter builder) {
        ProviderEntry providerEntry = new ProviderEntry(i, providerConfig);
        // The properties map is created lazily, so the first call on a fresh builder still has
        // somewhere to store the provider entry.
        if ((HashMap) builder.properties == null) {
            builder.properties = new HashMap<>();
        }
        ((HashMap) builder.properties).put(ProviderEntryKey.class, providerEntry);
        // The definition gets an unmodifiable copy, so later puts on the builder's map do not show
        // up in definitions already built.
        return new ServiceDefinition((String) builder.name, (HashMap) builder.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((HashMap) builder.properties)));
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes the throw.
     * ParcelGuard.checkParcel runs first, and if it throws, no exception object is built.
     */
    public static final UnsupportedOperationException createParcelUnsupported(Parcel parcel) {
        ParcelGuard.checkParcel(parcel);
        return new UnsupportedOperationException();
    }

    /**
     * Returns a mutable HashMap with one entry, so callers may add more keys later, unlike with
     * Collections.singletonMap.
     */
    public static final HashMap singletonMap(Class cls, ProviderEntry providerEntry) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, providerEntry);
        return hashMap;
    }

    /**
     * Same shape as singletonMap, but the value is a CacheHandle.
     */
    public static final HashMap classToProviderMap(Class cls, CacheHandle cacheHandle) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, cacheHandle);
        return hashMap;
    }

    /**
     * The duration from timePair.b() goes into the first recorder; the second recorder is the one
     * that gets logged.
     */
    public static final void reportPerformanceMetric(q_2 timePair, MetricsRecorder metricsRecorder, MetricsRecorder metricsRecorder2) {
        metricsRecorder.recordDuration(timePair.b());
        MetricsLogger.log(metricsRecorder2);
    }

    /**
     * The first check matches every non-null argument, so only that close() branch can run; the
     * later checks are reached only for null, which ends in ErrorReporter.fail().
     */
    public static final void closeResource(AutoCloseable autoCloseable) throws java.lang.Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) autoCloseable;
            // The common pool is never shut down here, since it is shared by the whole process.
            if (service != ForkJoinPool.commonPool()) {
                // An already terminated service is left alone, with no shutdown and no wait.
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    // shutdown refuses new tasks but lets queued ones finish, and the wait below
                    // only ends once they have.
                    service.shutdown();
                    // Waits until terminated; on interrupt forces shutdown once and restores the flag afterwards.
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            // Waits in one-day slices until termination; the loop only ends once
                            // the service reports terminated.
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            // Only the first interrupt escalates to shutdownNow; later interrupts
                            // just repeat the wait.
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // The interrupt is swallowed during the wait and restored here, so callers
                    // still see that the thread was interrupted.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        // Each of these types is freed through its own recycle or release call rather than close.
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
            return;
        }
        if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
            return;
        }
        ErrorReporter.fail();
    }

    public static final void copyUnmodifiableMap(HashMap map) {
        // A null map throws NullPointerException from the HashMap copy constructor; otherwise the
        // method returns nothing.
        Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Appends the four strings in parameter order, str2 first and str5 last.
     */
    public static final void appendFourStrings(EntryKey entryKey, String str2, String str3, String str4, String str5) {
        entryKey.append(str2);
        entryKey.append(str3);
        entryKey.append(str4);
        entryKey.append(str5);
    }
}
