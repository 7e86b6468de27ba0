/*
 * Packs many unrelated jobs into one class: each constructor sets kind and fills three untyped
 * slots, first, second and third, which the methods read back by casting. Depending on the
 * constructor, the slots hold a 256-entry coefficient array with its Dilithium engine and hashing
 * state, a Context and TypedArray for resource lookups, timed cues with their start and end times,
 * a Format and track output for a transport-stream reader, or a push notification's parameters.
 * Methods with several behaviours switch on kind, so callers must only use methods that match the
 * constructor. attach must precede consume, and recycleArray ends TypedArray use.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.x0_2;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.f1_2;
import androidx.work.impl.foreground.SystemForegroundService;

import br.com.jalravo.ftz.R;

import app.media.BookingItemAction;
import app.media.BottomSheetComposables;
import app.media.PacketData;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.common.util.concurrent.e0_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.squareup.picasso.m0_2;

import app.futures.CancelledException;

import app.analytics.TextResponseCallback;
import app.analytics.Dimensions;
import app.analytics.AnalyticsCore;
import app.analytics.FontSizeRange;
import app.analytics.ConsentHandler;
import app.analytics.MediaEntry;
import app.analytics.MaskVisualTransformation;
import app.analytics.AnalyticsLogger;
import app.analytics.UploadCallback;
import app.analytics.SettingsRecord;
import app.analytics.ApiContext;
import app.analytics.Flags;
import app.analytics.ScheduleRecord;

import app.buffers.FooterButtonKt;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.extract.ExtractorOutput;
import app.extract.TrackOutput;

import com.google.android.gms.tasks.Tasks;
import app.codec.DrawableResolver;
import app.codec.Asserts;

import app.cache.ImageHeaders;
import app.cache.Preconditions;
import app.cache.Checks;

import app.api.ApiSettings;
import app.async.Task;
import app.async.TaskCompletionSource;
import app.attrs.ValueSetter;
import app.binary.BinaryFormat;
import app.callbacks.ClientCallback;
import app.camera.PendingRequest;
import app.camera.RequestQueue;
import app.captions.CueTimeline;
import app.clients.TelemetryClient;
import app.concurrent.Completer;
import app.connection.ApiClient;
import app.cues.CueComparator;
import app.cues.TimedCue;
import app.data.FileDescriptorReader;
import app.digest.ShakeDigest;
import app.dilithium.DilithiumEngine;
import app.encoders.Encoder;
import app.encoders.EncodingException;
import app.encoders.ObjectEncoder;
import app.encoding.EncoderContext;
import app.errors.Failures;
import app.expr.ConstantValue;
import app.expr.NamedValue;
import app.expr.ValueSource;
import app.flow.NotificationParams;
import app.fonts.TypefaceLoader;
import app.format.Format;
import app.format.FormatBuilder;
import app.format.MimeTypes;
import app.gms.Guard;
import app.gms.MethodInvocation;
import app.gms.TelemetryData;
import app.gms.TelemetryOptions;
import app.holder.SymmetricState;
import app.input.ContentInfoSource;
import app.items.ItemRef;
import app.keys.CacheKey;
import app.logging.ErrorReporter;
import app.motion.MotionState;
import app.notification.ImageStyle;
import app.notification.NotificationBuilder;
import app.params.LayoutOptions;
import app.parsers.TypeParser;
import app.player.RouteButtonHost;
import app.resources.ColorLoader;
import app.serial.Serializer;
import app.storage.CacheEntry;
import app.storage.CacheManager;
import app.strategy.SerializationStrategy;
import app.streams.RewindStream;
import app.style.StyleOptions;
import app.style.ValueHolder;
import app.sync.SyncSource;
import app.tasks.TaskRunner;
import app.tasks.Tracker;
import app.text.Cue;
import app.text.CueBuilder;
import app.ts.PayloadReader;
import app.ts.TrackIdGenerator;
import app.work.Updater;

public class TaskHolder implements Tracker, ContentInfoSource, ValueSetter, PayloadReader, retrofit2.Converter,
    com.google.common.util.concurrent.z_2, CueTimeline, ConsentHandler, UploadCallback {
    public static TaskHolder instance;
    /**
     * Set once by each constructor. Methods with several behaviours branch on it: for example 14
     * is the coefficient wrapper, 3 the TypedArray lookup, 20 and 21 the stream and descriptor
     * image readers, and 2 the timed cue list.
     */
    public final int kind;
    /**
     * The three slots below have no fixed type. Each method casts them to what its matching
     * constructor stored, so calling a method meant for another kind fails with a
     * ClassCastException or NullPointerException.
     */
    public Object second;
    public Object third;
    public Object first;

    /**
     * Builds the kind-10 holder from a notification payload. It keeps the title in first, the body
     * in second and the image URL in third, and reads every other key from params.
     */
    public TaskHolder(NotificationParams params) {
        this.kind = 10;
        this.first = params.getString("gcm.n.title");
        params.getLocalizationKey("gcm.n.title");
        Object[] titleArgs = params.getLocalizationArgs("gcm.n.title");
        // The title loop uses its own counter j, so i is still zero when the body loop starts from
        // it.
        int i = 0;
        if (titleArgs != null) {
            String[] args = new String[titleArgs.length];
            for (int j = 0; j < titleArgs.length; j++) {
                args[j] = String.valueOf(titleArgs[j]);
            }
        }
        this.second = params.getString("gcm.n.body");
        params.getLocalizationKey("gcm.n.body");
        Object[] bodyArgs = params.getLocalizationArgs("gcm.n.body");
        if (bodyArgs != null) {
            String[] args = new String[bodyArgs.length];
            for (; i < bodyArgs.length; i++) {
                args[i] = String.valueOf(bodyArgs[i]);
            }
        }
        params.getString("gcm.n.icon");
        // sound2 takes precedence; the plain sound key is read only when sound2 is missing or
        // empty.
        if (TextUtils.isEmpty(params.getString("gcm.n.sound2"))) {
            params.getString("gcm.n.sound");
        }
        params.getString("gcm.n.tag");
        params.getString("gcm.n.color");
        params.getString("gcm.n.click_action");
        params.getString("gcm.n.android_channel_id");
        // The Android-specific link wins over the generic one, and Uri.parse runs only when one of
        // them is non-empty.
        String link = params.getString("gcm.n.link_android");
        if (TextUtils.isEmpty(link)) {
            link = params.getString("gcm.n.link");
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link);
        }
        this.third = params.getString("gcm.n.image");
        params.getString("gcm.n.ticker");
        params.getInteger("gcm.n.notification_priority");
        params.getInteger("gcm.n.visibility");
        params.getInteger("gcm.n.notification_count");
        params.getBoolean("gcm.n.sticky");
        params.getBoolean("gcm.n.local_only");
        params.getBoolean("gcm.n.default_sound");
        params.getBoolean("gcm.n.default_vibrate_timings");
        params.getBoolean("gcm.n.default_light_settings");
        params.getLightSettings();
        params.getVibrateTimings();
        params.getEventTime();
    }

    /**
     * Sample coefficients in the narrow range [-eta, eta] from a byte buffer by rejection sampling.
     */
    public static int unpackNibbleCoeffs(TaskHolder res, int offset, int len, byte[] buf, int bufLen, int eta) {
        // ctr counts the coefficients accepted so far, written into res.first starting at offset.
        // Each byte offers two candidates, low nibble first, and the loop stops once len values
        // are stored or bufLen bytes are read. The returned count lets expandSeed resume at offset
        // plus the count.
        int ctr = 0;
        for (int pos = 0; ctr < len && pos < bufLen; pos++) {
            int t0 = buf[pos] & 0x0F;
            // Masking with 0xFF before the shift keeps a negative byte's sign bits out of the high
            // nibble; for example byte 0xA3 gives t0 = 3 and t1 = 10.
            int t1 = (buf[pos] & 0xFF) >> 4;
            // An eta other than 2 or 4 matches no case, so nothing is stored and the method
            // returns 0.
            switch (eta) {
                // A nibble of 15 is rejected so that 0..14 spread evenly over the five results.
                // For these values 205*t>>10 equals t/5; for example t0 = 13 gives 2665>>10 = 2
                // and remainder 3, stored as 2 - 3 = -1.
                case 2:
                // Mod 5 without division
                if (t0 < 15) {
                    ((int[])res.first)[offset + (ctr++)] = 2 - (t0 - (205 * t0 >> 10) * 5);
                }
                // The extra ctr check stops the high nibble from writing past len when the low
                // nibble has just filled the last slot.
                if (t1 < 15 && ctr < len) {
                    ((int[])res.first)[offset + (ctr++)] = 2 - (t1 - (205 * t1 >> 10) * 5);
                }
                break;
                case 4:
                // For eta 4, nibbles 0..8 are kept as 4 - t, which gives -4..4; for example t0 = 1
                // stores 3, and 9..15 are dropped.
                if (t0 < 9) {
                    ((int[])res.first)[offset + (ctr++)] = 4 - t0;
                }
                if (t1 < 9 && ctr < len) {
                    ((int[])res.first)[offset + (ctr++)] = 4 - t1;
                }
                break;
            }
        }
        return ctr;
    }

    /**
     * Rejection-sample 23-bit coefficients below q from a byte buffer.
     */
    public static int sampleUniform(TaskHolder res, int offset, int len, byte[] buf, int bufLen) {
        // Each candidate is three bytes read little-endian, so a buffer gives at most bufLen/3
        // candidates. One or two trailing bytes are left unread.
        int pos = 0, ctr = 0;
        while (ctr < len && pos + 3 <= bufLen) {
            int t_ = (buf[pos++] & 0xFF);
            t_ |= (int)(buf[pos++] & 0xFF) << 8;
            t_ |= (int)(buf[pos++] & 0xFF) << 16;
            // Clearing the top bit keeps 23 bits (0..8388607). Values at or above 8380417 are
            // rejected, but their three bytes are still used up. Example: bytes 0x01, 0x00, 0x80
            // give 0x800001, which masks to 1 and is accepted.
            t_ &= 0x7FFFFF;
            if (t_ < 8380417) {
                ((int[])res.first)[offset + ctr++] = t_;
            }
        }
        // A count below len tells the caller to supply more bytes and continue at offset plus this
        // count.
        return ctr;
    }

    private final void noop() {}

    /**
     * Wraps the styled attributes in a kind-3 holder. The caller must call recycleArray once the
     * lookups are done.
     */
    public static TaskHolder obtain(Context ctx, AttributeSet set, int[] attrs) {
        return new TaskHolder(ctx, ctx.obtainStyledAttributes(set, attrs));
    }

    /**
     * Same as obtain, but defaults also come from defStyleAttr; 0 is passed as the default style
     * resource.
     */
    public static TaskHolder obtainWithDefault(Context ctx, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new TaskHolder(ctx, ctx.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * Pack 4-bit (eta=4) or 3-bit (eta=2) coefficients into bytes.
     */
    public void packEta(byte[] out, int offset) {
        byte[] buf = new byte[8];
        // eta comes from the engine in second. Each coefficient c in first becomes eta - c, which
        // is 0..2*eta as long as c stays within [-eta, eta].
        int eta = ((DilithiumEngine)second).eta;
        // eta 4 puts two 4-bit values in each byte, low nibble first, so 256 coefficients fill 128
        // bytes. For example, coefficients 1 and -2 become 3 and 6, stored as byte 0x63.
        if (eta == 4) {
            for (int i = 0; i < 128; i++) {
                buf[0] = (byte)(eta - ((int[])first)[2*i]);
                buf[1] = (byte)(eta - ((int[])first)[2*i + 1]);
                out[offset + i] = (byte)((buf[1] << 4) | buf[0]);
            }
        } else if (eta == 2) {
            // eta 2 puts eight 3-bit values in 24 bits, so 32 groups fill 96 bytes. Values 2 and 5
            // cross byte boundaries, so their bits are split over two output bytes by the shifts.
            for (int i = 0; i < 32; i++) {
                buf[0] = (byte)(eta - ((int[])first)[8*i]);
                buf[1] = (byte)(eta - ((int[])first)[8*i + 1]);
                buf[2] = (byte)(eta - ((int[])first)[8*i + 2]);
                buf[3] = (byte)(eta - ((int[])first)[8*i + 3]);
                buf[4] = (byte)(eta - ((int[])first)[8*i + 4]);
                buf[5] = (byte)(eta - ((int[])first)[8*i + 5]);
                buf[6] = (byte)(eta - ((int[])first)[8*i + 6]);
                buf[7] = (byte)(eta - ((int[])first)[8*i + 7]);
                out[3*i + offset + 0] = (byte)((buf[1] << 3) | (buf[0]) | (buf[2] << 6));
                out[3*i + offset + 1] = (byte)((buf[2] >> 2) | (buf[3] << 1) | (buf[4] << 4) | (buf[5] << 7));
                out[3*i + offset + 2] = (byte)((buf[5] >> 1) | (buf[6] << 2) | (buf[7] << 5));
            }
        } else {
            // For any other eta, Failures.fail runs and out is left untouched.
            Failures.fail("Eta needs to be 2 or 4!");
        }
    }

    @Override
    public Object convert(Object value) {
        // The value is encoded with the BinaryFormat of the serializer in third and the strategy
        // in second. The bytes are wrapped in an okhttp body whose content type is the MediaType
        // in first.
        Serializer serializer = (Serializer) third;
        MediaType contentType = (MediaType) first;
        SerializationStrategy strategy = (SerializationStrategy) second;
        RequestBody body = RequestBody.create(contentType, ((BinaryFormat) serializer.format).encode(strategy, value));
        body.getClass();
        return body;
    }

    /**
     * Unpack 4-bit (eta=4) or 3-bit (eta=2) coefficients from bytes.
     */
    public void unpackEta(byte[] in, int offset) {
        // Reverses packEta. It reads 96 bytes for eta 2 or 128 bytes for eta 4 from offset and
        // overwrites all 256 coefficients in first. Any other eta leaves first unchanged and
        // raises no error.
        int eta = ((DilithiumEngine)second).eta;
        if (eta == 2) {
            // Each 3-byte group holds eight 3-bit fields. Fields 2 and 5 join the top bits of one
            // byte with the low bits of the next, because & binds tighter than |. Each field v
            // then becomes 2 - v; for example v = 0 gives 2 and v = 4 gives -2.
            for (int i = 0; i < 32; i++) {
                ((int[])first)[8*i]     =  in[3*i + offset]       & 7;
                ((int[])first)[8*i + 1] = (in[3*i + offset] & 0xFF) >> 3 & 7;
                ((int[])first)[8*i + 2] = (in[3*i + offset] & 0xFF) >> 6 |
                                         (in[3*i + 1 + offset] & 0xFF) << 2 & 7;
                ((int[])first)[8*i + 3] = (in[3*i + 1 + offset] & 0xFF) >> 1 & 7;
                ((int[])first)[8*i + 4] = (in[3*i + 1 + offset] & 0xFF) >> 4 & 7;
                ((int[])first)[8*i + 5] = (in[3*i + 1 + offset] & 0xFF) >> 7 |
                                         (in[3*i + 2 + offset] & 0xFF) << 1 & 7;
                ((int[])first)[8*i + 6] = (in[3*i + 2 + offset] & 0xFF) >> 2 & 7;
                ((int[])first)[8*i + 7] = (in[3*i + 2 + offset] & 0xFF) >> 5 & 7;

                ((int[])first)[8*i]     = eta - ((int[])first)[8*i];
                ((int[])first)[8*i + 1] = eta - ((int[])first)[8*i + 1];
                ((int[])first)[8*i + 2] = eta - ((int[])first)[8*i + 2];
                ((int[])first)[8*i + 3] = eta - ((int[])first)[8*i + 3];
                ((int[])first)[8*i + 4] = eta - ((int[])first)[8*i + 4];
                ((int[])first)[8*i + 5] = eta - ((int[])first)[8*i + 5];
                ((int[])first)[8*i + 6] = eta - ((int[])first)[8*i + 6];
                ((int[])first)[8*i + 7] = eta - ((int[])first)[8*i + 7];
            }
        } else if (eta == 4) {
            // Each byte gives two 4-bit fields, low nibble first, and each becomes 4 - v. Packed
            // values 0..8 come back as 4..-4.
            for (int i = 0; i < 128; i++) {
                ((int[])first)[2*i]     =  in[i + offset] & 0x0F;
                ((int[])first)[2*i + 1] = (in[i + offset] & 0xFF) >> 4;

                ((int[])first)[2*i]     = eta - ((int[])first)[2*i];
                ((int[])first)[2*i + 1] = eta - ((int[])first)[2*i + 1];
            }
        }
    }

    /**
     * Runs the runnable left in third by the previous call now, then posts the new event's
     * runnable at the front of the main-thread handler queue and remembers it. This way each event
     * is handled before the next one is queued, in call order.
     */
    public void postDispatch(androidx.lifecycle.r_2 event) {
        f1_2 pending = (f1_2) this.third;
        if (pending != null) {
            pending.run();
        }
        f1_2 runnable = new f1_2((androidx.lifecycle.a0_2) this.first, event);
        this.third = runnable;
        ((Handler) this.second).postAtFrontOfQueue(runnable);
    }

    /**
     * The array must not be read after recycle, so this is the last call on a kind-3 holder.
     */
    public void recycleArray() {
        ((TypedArray) this.second).recycle();
    }

    /**
     * Removes the key registered for ref and decrements that cache entry's reference count while
     * holding the entry's lock. getClass throws NullPointerException if ref had no key, and a key
     * with no entry in the manager is skipped.
     */
    public void release(ItemRef ref) {
        CacheKey key = (CacheKey) ((HashMap) this.first).remove(ref);
        key.getClass();
        CacheEntry entry = (CacheEntry) ((CacheManager) this.third).entries.get(key);
        if (entry != null) {
            synchronized (entry) {
                entry.refCount--;
            }
            return;
        }
    }

    /**
     * Maps codes 303..314, except 307, to StyleOptions fields in first. 315 and 316 are accepted
     * without storing anything. false means the code is not a style code, so setIntValue and
     * setFloatValue then try the motion codes.
     */
    public boolean setFloatOption(float f, int i) {
        switch (i) {
            case 303:
            ((StyleOptions)this.first).alpha = f;
            return true;
            case 304:
            ((StyleOptions)this.first).translationX = f;
            return true;
            case 305:
            ((StyleOptions)this.first).translationY = f;
            return true;
            case 306:
            ((StyleOptions)this.first).translationZ = f;
            return true;
            case 308:
            ((StyleOptions)this.first).rotationX = f;
            return true;
            case 309:
            ((StyleOptions)this.first).rotationY = f;
            return true;
            case 310:
            ((StyleOptions)this.first).rotationZ = f;
            return true;
            case 311:
            ((StyleOptions)this.first).scaleX = f;
            return true;
            case 312:
            ((StyleOptions)this.first).scaleY = f;
            return true;
            case 313:
            ((StyleOptions)this.first).pivotX = f;
            return true;
            case 314:
            ((StyleOptions)this.first).pivotY = f;
            return true;
            case 315:
            case 316:
            return true;
        }
        return false;
    }

    /**
     * Sample a polynomial with coefficients in [-eta, eta] from a seed and nonce.
     */
    public void expandSeed(byte[] seed, short nonce) {
        // Sampling works in blocks of 136 bytes from the shake state in third, and the
        // coefficients land in first.
        SymmetricState symmetric = (SymmetricState) third;
        int eta = ((DilithiumEngine)second).eta;
        int step;
        switch (eta) {
            // eta 4 rejects 7 of the 16 nibble values and eta 2 only 1, so eta 4 starts with two
            // blocks and eta 2 with one.
            case 2:
            symmetric.getClass();
            step = 1;
            break;
            case 4:
            symmetric.getClass();
            step = 2;
            break;
            // Any other eta fails here, before the digest is reset or fed.
            default:
            Failures.fail("Wrong Dilithium Eta!");
            return;
        }

        symmetric.getClass();
        ShakeDigest shake = (ShakeDigest) symmetric.shake;
        int length = step * 136;
        byte[] iv = new byte[length];
        // The digest absorbs the seed and then the nonce as two little-endian bytes; for example
        // nonce 0x0102 adds 0x02 then 0x01.
        shake.reset();
        byte[] t_ = new byte[]{(byte)nonce, (byte)(nonce >> 8)};
        shake.update(seed, 0, seed.length);
        shake.update(t_, 0, 2);
        shake.squeeze(iv, 0, length);

        // The first pass reads the whole initial buffer. Each later pass squeezes 136 fresh bytes
        // over the start of iv and samples only those, resuming at stot until all 256 coefficients
        // are filled.
        for (int stot = unpackNibbleCoeffs(this, 0, 256, iv, length, eta); stot < 256;
                stot += unpackNibbleCoeffs(this, stot, 256 - stot, iv, 136, eta)) {
            shake.squeeze(iv, 0, 136);
        }
    }

    /**
     * Synchronized so the check of the last send time in third and the log request cannot
     * interleave between threads. A value of -1 in third means nothing has been sent yet. The
     * completion listener receives this holder and the elapsed time used for the check.
     */
    public synchronized void sendEvent(int status, int latency, long startTime, long endTime) {
        ((AnalyticsCore) first).clock.getClass();
        // Example: a send at elapsed time 1,000,000 ms suppresses calls up to and including
        // 2,800,000 ms, and the next call after that sends.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Log at most once every 30 minutes
        if (((AtomicLong) third).get() != -1 && elapsedRealtime - ((AtomicLong) third).get() <= 1800000) {
            return;
        }
        ((TelemetryClient) second)
                .log(new TelemetryData(0, Arrays.asList(new MethodInvocation[]{
                        new MethodInvocation(36301, status, 0, startTime, endTime, null, null, 0, latency)})))
                .addListener(new androidx.recyclerview.widget.k_2(this, elapsedRealtime, 2));
    }

    /**
     * Writes each packet as one sample, timed by the adjuster stored in attach. Nothing is written
     * while the timestamp or the offset still equals the sentinel -9223372036854775807L.
     */
    @Override
    public void consume(PacketData data) {
        ((BookingItemAction) this.second).getClass();
        String label = BottomSheetComposables.label;
        BookingItemAction adjuster = (BookingItemAction) this.second;
        long timestamp;
        synchronized (adjuster) {
            long lastUnadjusted = adjuster.lastUnadjusted;
            // When a last unadjusted time is recorded, the timestamp is that time plus the offset;
            // otherwise it is the adjuster's first sample timestamp.
            timestamp = lastUnadjusted != -9223372036854775807L ? lastUnadjusted + adjuster.offset : adjuster.firstSampleTimestamp();
        }
        BookingItemAction adjuster2 = (BookingItemAction) this.second;
        long offset;
        synchronized (adjuster2) {
            offset = adjuster2.offset;
        }
        if (timestamp != -9223372036854775807L && offset != -9223372036854775807L) {
            Format format = (Format) this.first;
            // The format is rebuilt and sent to the track only when the offset differs from the
            // stored one, and the new Format replaces first so later packets compare against it.
            if (offset != format.subsampleOffset) {
                FormatBuilder builder = format.toBuilder();
                builder.subsampleOffset = offset;
                Format updated = new Format(builder);
                this.first = updated;
                ((TrackOutput) this.third).format(updated);
            }
            // The whole rest of the packet is one sample, written with flags 1, offset 0 and no
            // crypto data.
            int size = data.bytesLeft();
            ((TrackOutput) this.third).sampleData(size, data);
            ((TrackOutput) this.third).sampleMetadata(timestamp, 1, size, 0, null);
        }
    }

    /**
     * Must run before consume, which reads second and third. It stores the adjuster, opens a track
     * of type 5 on the output and sends it the Format built by the mime-type constructor.
     */
    @Override
    public void attach(BookingItemAction adjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
        this.second = adjuster;
        idGenerator.nextId();
        idGenerator.formatId();
        TrackOutput track = output.track(idGenerator.trackId, 5);
        this.third = track;
        track.format((Format) this.first);
    }

    /**
     * Searches the sorted times in third. An index equal to the array length means no time lies at
     * or after the given time, and -1 is returned instead.
     */
    @Override
    public int nextEventIndex(long time) {
        long[] times = (long[]) this.third;
        int index = BottomSheetComposables.binarySearchCeil(times, time, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    /**
     * For kind 8 the copy is deep. The new holder starts from a clone of the event in second, and
     * every event in the list in first is cloned into the copy's list. Other kinds fall back to
     * Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 8: {
                TaskHolder copy = new TaskHolder(((com.google.android.gms.internal.measurement.b_2) second).clone());
                for (com.google.android.gms.internal.measurement.b_2 event
                        : (ArrayList<com.google.android.gms.internal.measurement.b_2>) first) {
                    ((ArrayList<com.google.android.gms.internal.measurement.b_2>) copy.first).add(event.clone());
                }
                return copy;
            }
            default: {
                return super.clone();
            }
        }
    }

    /**
     * For kind 28, the upload counts as a success only for codes 200, 204 or 304 with no
     * exception. Otherwise the status is BACKOFF when the code is in the comma-separated backoff
     * flag, else FAILURE. With a flag of "429,503", code 503 gives BACKOFF and 500 gives FAILURE.
     */
    @Override
    public void onResponse(String respData, int statusCode, Throwable throwable,
                           byte[] responseBytes, Map headers) {
        switch (this.kind) {
            case 28: {
                FontSizeRange fontSizeRange = (FontSizeRange) this.first;
                fontSizeRange.verifyThread();
                SettingsRecord record = (SettingsRecord) this.third;
                MaskVisualTransformation status;
                if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && throwable == null) {
                    AnalyticsLogger logger = ((AnalyticsCore) fontSizeRange.core).logger;
                    AnalyticsCore.checkLogger(logger);
                    logger.debugLog.logValue(record.rowId, "[sgtm] Upload succeeded for row_id");
                    status = MaskVisualTransformation.SUCCESS;
                } else {
                    AnalyticsLogger logger = ((AnalyticsCore) fontSizeRange.core).logger;
                    AnalyticsCore.checkLogger(logger);
                    logger.warningLog.logDetails("[sgtm] Upload failed for row_id. response, exception", record.rowId, statusCode, throwable);
                    String backoffCodes = (String) Flags.backoffStatusCodes.get(null);
                    status = Arrays.asList(backoffCodes.split(",")).contains(String.valueOf(statusCode)) ? MaskVisualTransformation.BACKOFF : MaskVisualTransformation.FAILURE;
                }
                // The new status is queued to the store for the row first. Then it is set in the
                // AtomicReference from second, and any waiting threads are woken under that
                // reference's monitor.
                AtomicReference result = (AtomicReference) this.second;
                TextResponseCallback store = ((AnalyticsCore) fontSizeRange.core).uploadStore();
                long rowId = record.rowId;
                ScheduleRecord update = new ScheduleRecord(status.code(), rowId, record.timestamp);
                store.checkWorkerThread();
                store.checkInitialized();
                MediaEntry entry = store.buildEntry(true);
                store.enqueue(new Updater(store, entry, update, false, 8));
                AnalyticsLogger logger = ((AnalyticsCore) fontSizeRange.core).logger;
                AnalyticsCore.checkLogger(logger);
                logger.debugLog.logValues(rowId, status, "[sgtm] Updated status for row_id");
                synchronized (result) {
                    result.set(status);
                    result.notifyAll();
                }
                return;
            }
            // Other kinds, such as 29 built with a label and a list, pass the response to the
            // Dimensions handler in third.
            default: {
                ((Dimensions) this.third).handleResponse(true, statusCode, throwable, responseBytes, (String) this.second, (ArrayList) this.first);
                return;
            }
        }
    }

    /**
     * Style codes are tried first, with the int widened to float. Of the motion codes 606..612,
     * only 607 stores a value (pathMotionArc); the rest return true without changing anything.
     */
    @Override
    public boolean setIntValue(int type, int value) {
        if (setFloatOption(value, type)) {
            return true;
        }
        MotionState motion = (MotionState) this.second;
        switch (type) {
            case 606:
                motion.getClass();
                break;
            case 607:
                motion.pathMotionArc = value;
                break;
            case 608:
                motion.getClass();
                break;
            case 609:
                motion.getClass();
                break;
            case 610:
                motion.getClass();
                break;
            case 611:
                motion.getClass();
                break;
            case 612:
                motion.getClass();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public Object inputContentInfo() {
        return null;
    }

    /**
     * A cue is active when start <= time < end, using its pair in second. For example, a cue
     * spanning 1000 to 2000 is active at 1000 and 1999 but not at 2000.
     */
    @Override
    public List cuesAt(long time) {
        List timedCues = (List) this.first;
        ArrayList cues = new ArrayList<>();
        ArrayList unplaced = new ArrayList<>();
        int i = 0;
        for (int j = 0; j < timedCues.size(); j++) {
            long[] times = (long[]) this.second;
            int index = j * 2;
            if (times[index] <= time) {
                index++;
                if (time < times[index]) {
                    TimedCue timedCue = (TimedCue) timedCues.get(j);
                    Cue cue = timedCue.cue;
                    // -3.4028235E38F is -Float.MAX_VALUE, the value this check treats as no line
                    // set.
                    if (cue.line == -3.4028235E38F) {
                        unplaced.add(timedCue);
                    } else {
                        cues.add(cue);
                    }
                }
            }
        }
        // Cues without a line position are stacked upwards from the bottom
        Collections.sort(unplaced, new CueComparator(1));
        // Example: three unplaced cues get lines -1, -2 and -3 in comparator order, each rebuilt
        // with line type 1, after the cues that already have a line.
        for (; i < unplaced.size(); i++) {
            CueBuilder builder = ((TimedCue) unplaced.get(i)).cue.buildUpon();
            builder.line = -1 - i;
            builder.lineType = 1;
            cues.add(builder.build());
        }
        return cues;
    }

    /**
     * Style codes come first. Of the motion codes 600..602, only 601 stores a value (pathRotate).
     */
    @Override
    public boolean setFloatValue(float value, int type) {
        if (setFloatOption(value, type)) {
            return true;
        }
        MotionState motion = (MotionState) this.second;
        switch (type) {
            case 600:
                motion.getClass();
                break;
            case 601:
                motion.pathRotate = value;
                break;
            case 602:
                motion.getClass();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * No style codes apply to strings. 605 sets animateRelativeTo and 603 sets transitionEasing,
     * while 604 returns true without storing anything.
     */
    @Override
    public boolean setStringValue(int type, String value) {
        MotionState motion = (MotionState) this.second;
        if (type == 605) {
            motion.animateRelativeTo = value;
            return true;
        }
        if (type != 603) {
            if (type != 604) {
                return false;
            }
            motion.getClass();
        } else {
            motion.transitionEasing = value;
        }
        return true;
    }

    /**
     * Reads the sorted copy, so index i is the i-th smallest of all start and end times, not the
     * start of cue i. An index outside the array fails the argument checks.
     */
    @Override
    public long eventTime(int index) {
        long[] times = (long[]) this.third;
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < times.length);
        return times[index];
    }

    /**
     * These ContentInfoSource accessors read slots filled by the generic constructors: first holds
     * the content Uri, second the ClipDescription and third the link Uri.
     */
    @Override
    public Uri contentUri() {
        return (Uri) this.first;
    }

    @Override
    public void requestPermission() {}

    @Override
    public Uri linkUri() {
        return (Uri) this.third;
    }

    /**
     * Two entries per cue, its start and its end, with equal times counted separately.
     */
    @Override
    public int eventCount() {
        return ((long[]) this.third).length;
    }

    @Override
    public ClipDescription description() {
        return (ClipDescription) this.second;
    }

    /**
     * kind 0 clears the host's pending future, cancels each queued request in first and empties
     * the list. kind 16 hides the placeholder view. Other kinds fail the completer in second with
     * a CancelledException naming third if the future was cancelled, and otherwise complete it
     * with null.
     */
    @Override
    public void onFailure(Throwable t_) {
        switch (this.kind) {
            case 0: {
                ((ActivityHost) this.third).pending = null;
                ArrayList list = (ArrayList) this.first;
                if (list.isEmpty()) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    PendingRequest request = (PendingRequest) list.get(i);
                    ((RequestQueue) this.second).cancel(request);
                }
                list.clear();
                return;
            }
            case 16: {
                ((View) this.first).setVisibility(View.GONE);
                return;
            }
            default: {
                boolean z = t_ instanceof CancellationException;
                Completer completer = (Completer) this.second;
                if (z) {
                    Asserts.check(null, completer.fail(new CancelledException(((String) this.third).concat(" cancelled."), t_)));
                    return;
                } else {
                    completer.complete(null);
                    return;
                }
            }
        }
    }

    /**
     * kind 0 only clears the host's pending future. kind 16 puts the created button in place of
     * the placeholder. Other kinds pass the future in first on to the completer in second.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0: {
                ((ActivityHost) this.third).pending = null;
                return;
            }
            case 16: {
                View expandedMediaRouteButton = (View) obj;
                ViewGroup viewGroup = (ViewGroup) this.second;
                View view = (View) this.first;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    expandedMediaRouteButton.setId(R.id.exo_media_route_button_placeholder);
                    expandedMediaRouteButton.setLayoutParams(layoutParams);
                    // The index is read before removeView so that the button takes the
                    // placeholder's exact position among its siblings.
                    int indexOfChild = viewGroup.indexOfChild(view);
                    viewGroup.removeView(view);
                    viewGroup.addView(expandedMediaRouteButton, indexOfChild);
                    expandedMediaRouteButton.setVisibility(View.VISIBLE);
                    ((RouteButtonHost) this.third).controller.setRouteButton(expandedMediaRouteButton, true);
                } else {
                    ErrorReporter.warn("The media route button placeholder missing layout params.");
                }
                return;
            }
            default: {
                Surface surface = (Surface) obj;
                TaskRunner.propagate(
                    (e0_2) this.first,
                    (Completer) this.second
                );
                return;
            }
        }
    }

    /**
     * kind 20 rewinds the buffered stream shared with getImageType and decodes from it. Other
     * kinds, such as 21, rewind the descriptor reader in third and decode from its file
     * descriptor.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.kind) {
            case 20: {
                RewindStream stream = (RewindStream) ((FileDescriptorReader) this.first).stream;
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            }
            default: {
                return BitmapFactory.decodeFileDescriptor(((FileDescriptorReader) this.third).rewind().getFileDescriptor(), null, options);
            }
        }
    }

    /**
     * The encoder is looked up by the value's exact class, so a subclass of a registered type
     * throws EncodingException. A null value returns before anything is written.
     */
    public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders;
        EncoderContext context = new EncoderContext(stream, encoders = (HashMap) this.first, (HashMap) this.second, (ObjectEncoder) this.third);
        if (value == null) {
            return;
        }
        Encoder encoder = (ObjectEncoder) encoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
        }
        encoder.write(value, context);
    }

    /**
     * A name is first looked up in the holders in second, then in the resource indexes in first,
     * where the index itself becomes the float; a name mapped to index 7 gives 7.0. Unknown names
     * and any other source type give 0.
     */
    public float resolveFloat(ValueSource source) {
        HashMap<String, Integer> resourceIndexes = (HashMap<String, Integer>) this.first;
        HashMap<String, ValueHolder> importIndexes = (HashMap<String, ValueHolder>) this.second;
        if (source instanceof NamedValue) {
            String str = ((NamedValue) source).text();
            if (importIndexes.containsKey(str)) {
                ValueHolder valueHolder = importIndexes.get(str);
                return valueHolder.value();
            }
            if (resourceIndexes.containsKey(str)) {
                int idx = resourceIndexes.get(str);
                return (float) idx;
            }
            return 0;
        }
        if (source instanceof ConstantValue) {
            return ((ConstantValue) source).number();
        }
        return 0;
    }

    /**
     * When the attribute names a resource and ColorLoader returns a list, that list is used.
     * Otherwise the TypedArray's own getColorStateList decides, which returns null for an absent
     * attribute.
     */
    public ColorStateList resolveColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ColorLoader.load((Context) this.first, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Unlike the color lookup, a nonzero resource id always goes through DrawableResolver, with no
     * fallback if that returns null.
     */
    public Drawable resolveDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableResolver.resolveDrawable((Context) this.first, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * kind 5 prints the four StyleOptions edges, separated by commas. kind 13 prints Request{uri
     * key key}, one key per transformation. kind 14 prints the coefficients; for example {1, -2}
     * prints [1, -2] and an empty array prints [].
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return ((StyleOptions) this.first).left + ", " + ((StyleOptions) this.first).top + ", "
                        + ((StyleOptions) this.first).right + ", " + ((StyleOptions) this.first).bottom;
            case 13: {
                List transformations = (List) this.second;
                StringBuilder builder = new StringBuilder("Request{");
                builder.append((Uri) this.first);
                if (transformations != null && !transformations.isEmpty()) {
                    for (m0_2 transformation : (List<m0_2>) transformations) {
                        builder.append(' ');
                        builder.append(transformation.key());
                    }
                }
                return builder.append('}').toString();
            }
            case 14: {
                StringBuffer buffer = new StringBuffer("[");
                int i = 0;
                while (true) {
                    int[] coefficients = (int[]) this.first;
                    if (i >= coefficients.length) {
                        return buffer.append("]").toString();
                    }
                    buffer.append(coefficients[i]);
                    if (i != ((int[]) this.first).length - 1) {
                        buffer.append(", ");
                    }
                    i++;
                }
            }
            default:
                return super.toString();
        }
    }

    /**
     * Unlike resolveDrawable, this returns null rather than asking the TypedArray when no resource
     * id is set. The lookup holds the shared drawable manager's lock.
     */
    @androidx.annotation.Nullable
    public Drawable resolveCachedDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                androidx.appcompat.widget.w_2 drawableManager = androidx.appcompat.widget.w_2.a();
                Context context = (Context) this.first;
                Drawable drawable;
                synchronized (drawableManager) {
                    drawable = drawableManager.a.e(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. The
     * TypedValue in third is created on first use and reused by later calls.
     */
    public Typeface resolveFont(int index, int style, x0_2 callback) {
        TypedArray typedArray = (TypedArray) this.second;
        int resourceId = typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) this.third) == null) {
            this.third = new TypedValue();
        }
        Context context = (Context) this.first;
        TypedValue typedValue = (TypedValue) this.third;
        ThreadLocal threadLocal = TypefaceLoader.cache;
        if (context.isRestricted()) {
            return null;
        }
        return TypefaceLoader.load(context, resourceId, typedValue, style, callback, true, false);
    }

    /**
     * kind 20 rewinds the shared buffered stream and hands the parsers in third to ImageHeaders.
     * Other kinds try each parser on a new RewindStream over the descriptor and stop at the first
     * answer that is not UNKNOWN, returning UNKNOWN when every parser declines.
     */
    public ImageHeaderParser$ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 20: {
                List list = (List) this.third;
                RewindStream rewindStream = (RewindStream) ((FileDescriptorReader) this.first).stream;
                rewindStream.reset();
                return ImageHeaders.detectType(list, rewindStream, (FooterButtonKt) this.second);
            }
            default: {
                List parsers = (List) this.second;
                FileDescriptorReader fileDescriptorReader = (FileDescriptorReader) this.third;
                FooterButtonKt footerButtonKt = (FooterButtonKt) this.first;
                ImageHeaderParser$ImageType type = ImageHeaderParser$ImageType.UNKNOWN;
                int size = parsers.size();
                for (int i = 0; i < size; i++) {
                    TypeParser parser = (TypeParser) parsers.get(i);
                    RewindStream rewindStream = null;
                    try {
                        rewindStream = new RewindStream(
                                new FileInputStream(fileDescriptorReader.rewind().getFileDescriptor()), footerButtonKt);
                        type = parser.getType(rewindStream);
                    } catch (Throwable th) {
                        if (rewindStream != null) {
                            try {
                                rewindStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        fileDescriptorReader.rewind();
                        throw th;
                    }
                    try {
                        rewindStream.close();
                    } catch (IOException ignored) {
                    }
                    // Rewinding after each attempt lets the next parser, or a later decodeBitmap,
                    // start from the beginning of the file.
                    fileDescriptorReader.rewind();
                    if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                        break;
                    }
                }
                return type;
            }
        }
    }

    /**
     * Returns true without showing anything when the noui flag is set. Returns false when this
     * process is in the foreground and the keyguard is not up. Otherwise it starts any image
     * download, builds and posts the notification, and returns true.
     */
    public boolean showNotification() {
        if (((NotificationParams) this.third).getBoolean("gcm.n.noui")) {
            return true;
        }
        Context context = (FirebaseMessagingService) this.second;
        // Leaving this labelled block, or falling through it, means the app is not known to be in
        // the foreground.
        foreground: {
            if (!((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
                int myPid = android.os.Process.myPid();
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity"))
                        .getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                    ActivityManager.RunningAppProcessInfo info;
                    do {
                        if (!iterator.hasNext()) {
                            break foreground;
                        }
                        info = iterator.next();
                    } while (info.pid != myPid);
                    // The app itself is in the foreground, so nothing is shown
                    if (info.importance == 100) {
                        return false;
                    }
                }
            }
        }
        // A missing or malformed image URL gives a notification without a picture; a bad URL is
        // also logged.
        String imageUrl = ((NotificationParams) this.third).getString("gcm.n.image");
        com.google.firebase.messaging.l_2 download;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = new com.google.firebase.messaging.l_2(new URL(imageUrl));
            } catch (MalformedURLException e) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                download = null;
            }
        } else {
            download = null;
        }
        if (download != null) {
            ExecutorService executorService = (ExecutorService) this.first;
            TaskCompletionSource source = new TaskCompletionSource();
            // The download runs on the executor in first while the notification is being built, so
            // the five-second wait below overlaps that work.
            download.b = executorService.submit(new TaskRunnable(22, download, source));
            download.c = source.task;
        }
        com.google.firebase.messaging.h_2 data = com.google.firebase.messaging.d_2.a((FirebaseMessagingService) this.second,
                (NotificationParams) this.third);
        NotificationBuilder notification = (NotificationBuilder) data.a;
        if (download != null) {
            try {
                Task task = download.c;
                Guard.notNull(task);
                // The wait is capped at 5 seconds. On timeout or interrupt the download is closed,
                // and for all three failures the notification is still posted without the picture.
                Bitmap bitmap = (Bitmap) Tasks.await(task, 5L, TimeUnit.SECONDS);
                notification.setLargeIcon(bitmap);
                ImageStyle style = new ImageStyle();
                style.picture = bitmap == null ? null : IconCompat.b(bitmap);
                style.bigLargeIcon = null;
                style.bigLargeIconSet = true;
                notification.setStyle(style);
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                download.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                download.close();
            }
        }
        // 3 is the value of Log.DEBUG.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((FirebaseMessagingService) this.second).getSystemService("notification"))
                .notify((String) data.b, 0, ((NotificationBuilder) data.a).build());
        return true;
    }

    /**
     * Kind-14 wrapper: 256 zeroed coefficients, the engine in second for eta, and its symmetric
     * state in third for expandSeed. getClass throws if that state is null.
     */
    public TaskHolder(DilithiumEngine engine) {
        this.kind = 14;
        this.first = new int[256];
        this.second = engine;
        this.third = (SymmetricState) engine.symmetric;
        this.third.getClass();
    }

    /**
     * Generic constructor for kinds whose slots the caller fills. Note that third comes first in
     * the argument order.
     */
    public TaskHolder(Object third, Object first, int kind, Object second) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Generic constructor in slot order; flag is not stored.
     */
    public TaskHolder(Object first, Object second, Object third, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * kind 17 gets an ordered set, an ordered map and a charset. kind 19 gets three empty maps.
     * Any other kind gets two blank events and an empty list, the layout clone expects for kind 8.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.first = new LinkedHashSet<>();
                this.second = new LinkedHashMap<>();
                this.third = Charsets.a;
                return;
            case 19:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                this.third = new HashMap<>();
                return;
            default:
                this.second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                this.third = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                this.first = new ArrayList<>();
                return;
        }
    }

    /**
     * Telemetry sender for sendEvent. Third starts at -1, so the first call always logs.
     */
    public TaskHolder(Context context, AnalyticsCore core) {
        this.kind = 27;
        this.third = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("measurement:api");
        ApiSettings settings = ApiSettings.DEFAULT;
        ApiContext api = TelemetryClient.API;
        this.second = new TelemetryClient(context, null, api, options, settings);
        this.first = core;
    }

    /**
     * kind 29: onResponse passes the label and list to the Dimensions handler in third.
     */
    public TaskHolder(Dimensions dimensions, String label, ArrayList list) {
        this.kind = 29;
        this.second = label;
        this.first = list;
        this.third = dimensions;
    }

    /**
     * kind 7: second is a ClientCallback bound to this holder and the source's client. Guard
     * rejects a source without an owner.
     */
    public TaskHolder(SyncSource source) {
        this.kind = 7;
        Guard.notNull(source.owner);
        ApiClient client = source.client;
        this.first = new ArrayList<>();
        this.second = new ClientCallback(this, client);
        this.third = source;
    }

    /**
     * third keeps its own clone of the event, separate from second.
     */
    public TaskHolder(com.google.android.gms.internal.measurement.b_2 event) {
        this.kind = 8;
        this.second = event;
        this.third = event.clone();
        this.first = new ArrayList<>();
    }

    /**
     * The handler is bound to the main looper, so postDispatch always runs its events on the main
     * thread.
     */
    public TaskHolder(SystemForegroundService service) {
        this.kind = 4;
        this.first = new androidx.lifecycle.a0_2(service, true);
        this.second = new Handler(Looper.getMainLooper());
    }

    /**
     * Start and end times go at 2i and 2i+1 in second for cuesAt, and a sorted copy goes in third
     * for the event-index methods. For example, cues [0,5) and [2,3) give second {0,5,2,3} and
     * third {0,2,3,5}.
     */
    public TaskHolder(ArrayList list) {
        this.kind = 2;
        this.first = Collections.unmodifiableList(new ArrayList<>(list));
        this.second = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            TimedCue timedCue = (TimedCue) list.get(i);
            int index = i * 2;
            long[] times = (long[]) this.second;
            times[index] = timedCue.startTime;
            times[index + 1] = timedCue.endTime;
        }
        long[] times = (long[]) this.second;
        long[] sorted = Arrays.copyOf(times, times.length);
        this.third = sorted;
        Arrays.sort(sorted);
    }

    /**
     * kind 20: buffer pool in second, parsers in third, and first wraps the stream for
     * decodeBitmap and getImageType.
     */
    public TaskHolder(InputStream stream, ArrayList parsers, FooterButtonKt pool) {
        this.kind = 20;
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.second = pool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.third = parsers;
        this.first = new FileDescriptorReader(stream, pool);
    }

    /**
     * The format's container is video/mp2t and its sample type is the given mime type. consume
     * later replaces first when the subsample offset changes.
     */
    public TaskHolder(String mimeType) {
        this.kind = 6;
        FormatBuilder builder = new FormatBuilder();
        builder.containerMimeType = MimeTypes.normalize("video/mp2t");
        builder.sampleMimeType = MimeTypes.normalize(mimeType);
        this.first = new Format(builder);
    }

    /**
     * kind 9, used by showNotification: executor in first, service in second, payload in third.
     */
    public TaskHolder(FirebaseMessagingService service, NotificationParams params, ExecutorService executor) {
        this.kind = 9;
        this.first = executor;
        this.second = service;
        this.third = params;
    }

    /**
     * kind 3: third stays null until resolveFont creates its TypedValue.
     */
    public TaskHolder(Context context, TypedArray typedArray) {
        this.kind = 3;
        this.first = context;
        this.second = typedArray;
    }

    /**
     * kind 21 uses a different slot order from kind 20: pool in first, parsers in second,
     * descriptor reader in third.
     */
    public TaskHolder(ParcelFileDescriptor descriptor, ArrayList parsers, FooterButtonKt pool) {
        this.kind = 21;
        Preconditions.checkNotNull(pool, "Argument must not be null");
        this.first = pool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.second = parsers;
        this.third = new FileDescriptorReader(descriptor);
    }

    /**
     * A null list stays null, which toString checks for. A non-null list is wrapped read-only but
     * not copied.
     */
    public TaskHolder(Uri uri, ArrayList list, com.squareup.picasso.b0_2 priority) {
        this.kind = 13;
        this.first = uri;
        if (list == null) {
            this.second = null;
        } else {
            this.second = Collections.unmodifiableList(list);
        }
        this.third = priority;
    }

    /**
     * kind 5: motion defaults are pathMotionArc -1, pathRotate NaN and null strings, and the
     * setters above overwrite them.
     */
    public TaskHolder(StyleOptions styleOptions) {
        this.kind = 5;
        new HashMap<>();
        MotionState motion = new MotionState();
        motion.animateRelativeTo = null;
        motion.transitionEasing = null;
        motion.pathMotionArc = -1;
        motion.pathRotate = Float.NaN;
        this.second = motion;
        LayoutOptions options = new LayoutOptions(1);
        options.level = 4;
        this.third = options;
        this.first = styleOptions;
    }

    /**
     * Only kind is set; all three slots stay null.
     */
    public TaskHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * kind 24: first maps item refs to cache keys for release, and second keeps the key passed
     * here.
     */
    public TaskHolder(CacheManager manager, CacheKey key) {
        this.kind = 24;
        this.third = manager;
        this.first = new HashMap<>();
        this.second = key;
    }
}
