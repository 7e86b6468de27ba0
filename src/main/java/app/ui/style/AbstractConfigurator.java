/*
 * Wraps one shared object, target, whose runtime type is fixed by kind or by the constructor used,
 * and offers groups of helpers that each cast target to the type they need: a map of string lists,
 * a memoizing HashMap, an AnalyticsContext for leveled logging, an EffectSpec edited by attribute
 * parsing and setters, a lock, a bounded deque, or a Class for instance checks. A caller must use
 * only the group that matches the target it built with, since any other cast throws
 * ClassCastException. Subclasses supply createValue, copyConfig and withUpdate, which the
 * memoizing and EffectSpec paths call.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.Log;

import callback.CodeItemCallback;

import codec.CacheDecoder;
import codec.Decoder;
import codec.Loader;
import codec.ResourceHolder;
import codec.TypeRegistry;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2;

import app.analytics.AnalyticsCore;
import app.analytics.AnalyticsLogger;
import app.analytics.BadgeSize;
import app.analytics.DrawerToggleHelper;

import app.cache.AsnTagUtil;
import app.compose.util.ComposeHelpers;
import app.mediacodec.CodecHelper;

import analytics.AnalyticsContext;
import analytics.AppLogger;
import analytics.BottomSheetComposables;
import analytics.DispatchController;
import analytics.LogFormat;
import analytics.LogSettings;

import effect.EffectSpec;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import errors.ErrorReporter;

import events.EventSink;

import checks.ArgChecks;

import encoding.BottomSheetComponents;
import encoding.ColorTokensKt;
import encoding.DashboardItemClick;
import encoding.FooterButtonKt;
import encoding.ListParcelWriter;
import encoding.ObjectSource;
import encoding.RequestStep;
import encoding.TaxFooterLambda;

import layout.ComposeNodeHelper;

import text.TextFieldUpdateScope;

import pointer.ActivityHost;
import pointer.PointerHandlers;

import parcel.BooleanParcelWriter;

import util.ListUtils;

public abstract class AbstractConfigurator implements Loader, BadgeSize, PointerHandlers {
    /**
     * Chooses the target type in the one-argument constructor and the identity rule in equals for
     * kind 8; the other constructors set 5, 7 or a value the caller gives.
     */
    public final int kind;

    /**
     * Every instance method casts this to the type it expects; it is assigned once in a
     * constructor.
     */
    public final Object target;

    /**
     * Builds a fresh target from kind: 9 a read-write lock, 10 an ActivityHost, 11 an EffectSpec,
     * 12 a deque sized for the 20-item cap in addBounded, and any other value a HashMap. For
     * example kind 0 gives a HashMap that getOrCreateList and cachedOrCompute can use.
     */
    public AbstractConfigurator(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.target = new ReentrantReadWriteLock();
                return;
            case 10:
                this.target = new ActivityHost();
                break;
            case 11:
                this.target = new EffectSpec();
                break;
            case 12:
                // Read only for its side effect of loading the class.
                char[] chars = TextFieldUpdateScope.chars;
                this.target = new ArrayDeque(20);
                return;
            default:
                this.target = new HashMap();
                break;
        }
    }

    /**
     * Stores the given object without checks, so the caller must make kind and the target type
     * agree.
     */
    public AbstractConfigurator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5 wraps the AnalyticsCore that disposeChildren expects, after a null check.
     */
    public AbstractConfigurator(AnalyticsCore core) {
        this.kind = 5;
        ArgChecks.checkNotNull(core);
        this.target = core;
    }

    /**
     * Kind 7 wraps an AnalyticsContext, which the logging methods and the getters for callback,
     * dispatcher, logger and sheets require.
     */
    public AbstractConfigurator(AnalyticsContext context) {
        super();
        this.kind = 7;
        ArgChecks.checkNotNull(context);
        this.target = context;
    }

    /**
     * Turns any value into a non-null string: null becomes the empty string, a String is returned
     * as is, a Boolean is compared with Boolean.TRUE to pick "true" or "false", and everything
     * else uses toString.
     */
    public static String toSafeString(Object value) {
        if (value == null) {
            value = "";
        } else if (!(value instanceof String)) {
            if (value instanceof Boolean) {
                if (value == Boolean.TRUE) {
                    value = "true";
                } else {
                    value = "false";
                }
            } else if (value instanceof Throwable) {
                value = ((Throwable) value).toString();
            } else {
                value = value.toString();
            }
        }

        return (String) value;
    }

    /**
     * Empties the builder in place so it can be reused; null is ignored.
     */
    public static void clearBuilder(StringBuilder builder) {
        if (builder != null) {
            builder.delete(0, builder.length());
        }
    }

    /**
     * Joins the message and three values, skipping every empty part: ": " follows the message
     * before the first non-empty value, and later values are separated by ", ". For example
     * ("Load", "", "x", 3) gives "Load: x, 3", and (null, "a", null, null) gives "a".
     */
    public static String formatMessage(String message, Object first, Object second, Object third) {
        String firstText = toSafeString(first);
        String secondText = toSafeString(second);
        String thirdText = toSafeString(third);
        StringBuilder builder = new StringBuilder();
        String separator;
        if (!TextUtils.isEmpty(message)) {
            builder.append(message);
            separator = ": ";
        } else {
            separator = "";
        }
        boolean empty = TextUtils.isEmpty(firstText);
        // Separator for the third value; when the second value is empty it takes the separator the
        // second would have used, so ("M", "", "", "z") gives "M: z".
        String nextSeparator = ", ";
        if (!empty) {
            builder.append(separator);
            builder.append(firstText);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(secondText)) {
            builder.append(separator);
            builder.append(secondText);
        } else {
            nextSeparator = separator;
        }
        if (!TextUtils.isEmpty(thirdText)) {
            builder.append(nextSeparator);
            builder.append(thirdText);
        }
        return builder.toString();
    }

    /**
     * Supplies the value that cachedOrCompute stores for a key the cache does not yet hold.
     */
    public abstract Object createValue(Object key);

    @Override
    public Decoder createCodec(TypeRegistry registry) {
        // Requires target to be a ResourceHolder.
        return new CacheDecoder((ResourceHolder) this.target, 2);
    }

    @Override
    public DrawerToggleHelper createPresenter() {
        throw null;
    }

    @Override
    public AnalyticsLogger createSpec() {
        throw null;
    }

    @Override
    public CodecHelper createRenderer() {
        throw null;
    }

    @Override
    public Context getAppContext() {
        throw null;
    }

    @Override
    public EventSink getEventSink() {
        throw null;
    }

    /**
     * Each log helper passes an Android priority (2 verbose, 3 debug, 5 warn, 6 error) to
     * logInternal and puts the value in the first formatting slot.
     */
    public void logDebugValue(Object value, String message) {
        this.logInternal(3, message, value, null, null);
    }

    public void logError(String message) {
        this.logInternal(6, message, null, null, null);
    }

    public void logErrorValue(Object value, String message) {
        this.logInternal(6, message, value, null, null);
    }

    public void logVerbose(String message) {
        this.logInternal(2, message, null, null, null);
    }

    public void logVerboseValue(Object value, String message) {
        this.logInternal(2, message, value, null, null);
    }

    public void logWarn(String message) {
        this.logInternal(5, message, null, null, null);
    }

    public void logWarnValue(Object value, String message) {
        this.logInternal(5, message, value, null, null);
    }

    public void logWarnDetailed(String message, Object value, Serializable detail) {
        this.logInternal(5, message, value, detail, null);
    }

    /**
     * Prints to the Android log when the tag from LogSettings allows the level, and for warnings
     * and errors (level 5 and up) also records a compact line in the sheets history of the
     * logger's context. Target must be an AnalyticsContext; a null target, or a context without a
     * logger, takes only the plain print path.
     */
    public void logInternal(int level, String message, Object value, Object extra, Serializable detail) {
        AnalyticsContext context = (AnalyticsContext) this.target;
        BottomSheetComposables sheets = null;
        AbstractConfigurator logger;
        if (context != null) {
            logger = context.logger;
        } else {
            logger = null;
        }
        if (logger != null) {
            String tag = (String) LogSettings.tag.get();
            if (Log.isLoggable(tag, level)) {
                Log.println(level, tag, formatMessage(message, value, extra, detail));
            }
            if (level >= 5) {
                // Locking the logger makes concurrent warnings build and record their lines one at
                // a time.
                synchronized (logger) {
                    ArgChecks.checkNotNull(message);
                    // The mode letter is 'C' when the logger context's state is enabled and 'c'
                    // when it is not.
                    boolean enabled = ((AnalyticsContext) logger.target).state.isEnabled();
                    char mode;
                    if (enabled) {
                        mode = 'C';
                    } else {
                        mode = 'c';
                    }
                    // Stored line: "3", the level letter, the mode letter, the format marker, then the message.
                    String line = "3" + "01VDIWEA?".charAt(level) + mode + LogFormat.marker + ":"
                            + formatMessage(message, AppLogger.toLoggable(value), AppLogger.toLoggable(extra),
                                    AppLogger.toLoggable(detail));
                    // The level letter comes from indexing the string by priority, so 5 gives 'W'
                    // and 6 gives 'E'; the whole line is then capped at 1024 characters, so a
                    // 1500-character line keeps its first 1024.
                    if (line.length() > 1024) {
                        line = line.substring(0, 1024);
                    }
                    BottomSheetComposables candidate = ((AnalyticsContext) logger.target).sheets;
                    // The line is recorded only when sheets exists and reports ready; otherwise it
                    // is built and dropped.
                    if (candidate != null && candidate.ready) {
                        sheets = candidate;
                    }
                    if (sheets != null) {
                        sheets.history.record(line);
                    }
                }
            }
        } else {
            // Without a logger the message is printed only, never recorded.
            String tag = (String) LogSettings.tag.get();
            if (Log.isLoggable(tag, level)) {
                Log.println(level, tag, formatMessage(message, value, extra, detail));
            }
        }
    }

    /**
     * Target must be an AnalyticsCore; its logger must pass requireReady before dispose is called.
     */
    public void disposeChildren() {
        AnalyticsLogger logger = ((AnalyticsCore) this.target).logger;
        AnalyticsCore.requireReady(logger);
        logger.dispose();
    }

    /**
     * Returns the context's callback, failing in checkNotNull when it is null.
     */
    public CodeItemCallback getPrimary() {
        CodeItemCallback callback = ((AnalyticsContext) this.target).callback;
        ArgChecks.checkNotNull(callback);
        return callback;
    }

    /**
     * Returns the dispatcher only after checkInitialized accepts it.
     */
    public DispatchController getSecondary() {
        DispatchController controller = ((AnalyticsContext) this.target).dispatcher;
        AnalyticsContext.checkInitialized(controller);
        return controller;
    }

    public AppLogger getTertiary() {
        AppLogger logger = ((AnalyticsContext) this.target).logger;
        AnalyticsContext.checkInitialized(logger);
        return logger;
    }

    @Override
    public void addAll(Iterable values, String key) {
        key.getClass();
        values.getClass();
        List list = this.getOrCreateList(key);

        var iterator = values.iterator();

        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            (this).requireValue(value);
            list.add(value);
        }

    }

    /**
     * Target must be a Class; an object that is not an instance is reported through
     * ErrorReporter.invalidState with its class name, and a null object throws
     * NullPointerException when that name is read.
     */
    public void checkInstance(TaxFooterLambda object) {
        if (((Class) this.target).isInstance(object)) {
            return;
        }
        ErrorReporter.invalidState("unexpected object: ".concat(object.getClass().getName()));
    }

    public abstract AbstractConfigurator copyConfig();

    /**
     * Copies each present attribute index into the EffectSpec target, using the current field as
     * the default, and returns withUpdate(). Alpha at index 1 or 11 is clamped to 0..1 and written
     * into the top byte of the base or highlight color. A negative dropoff, width, height, width
     * ratio or height ratio is reported and null returned, while fields set earlier in the same
     * call stay changed.
     */
    public AbstractConfigurator applyAttributes(TypedArray attributes) {
        EffectSpec state = (EffectSpec) this.target;
        if (attributes.hasValue(3)) {
            state.clipToChildren = attributes.getBoolean(3, state.clipToChildren);
        }
        if (attributes.hasValue(0)) {
            state.autoStart = attributes.getBoolean(0, state.autoStart);
        }
        if (attributes.hasValue(1)) {
            float alpha = attributes.getFloat(1, 0.3f);
            alpha = Math.min(1.0f, Math.max(0.0f, alpha));
            // Example: alpha 0.3 gives (int) 76.5 = 76, so the top byte becomes 0x4C and the low
            // 24 RGB bits are kept.
            state.baseColor = ((int) (alpha * 255.0f) << 24) | (state.baseColor & 0x00FFFFFF);
        }
        if (attributes.hasValue(11)) {
            this.setAlpha(attributes.getFloat(11, 1.0f));
        }
        if (attributes.hasValue(7)) {
            // Duration is a long, narrowed to int only to serve as the default.
            this.setDuration(attributes.getInt(7, (int) state.duration));
        }
        if (attributes.hasValue(14)) {
            state.repeatCount = attributes.getInt(14, state.repeatCount);
        }
        if (attributes.hasValue(15)) {
            this.setRepeatDelay(attributes.getInt(15, (int) state.repeatDelay));
        }
        if (attributes.hasValue(16)) {
            state.repeatMode = attributes.getInt(16, state.repeatMode);
        }
        if (attributes.hasValue(5)) {
            int shape = attributes.getInt(5, state.shape);
            // Only shapes 1 to 3 are kept; any other value, such as 7, becomes 0.
            switch (shape) {
                case 1:
                    state.shape = 1;
                    break;
                case 2:
                    state.shape = 2;
                    break;
                case 3:
                    state.shape = 3;
                    break;
                default:
                    state.shape = 0;
                    break;
            }
        }
        if (attributes.hasValue(17)) {
            int mode = attributes.getInt(17, state.mode);
            // Mode 1 selects the edge-to-edge layout in computeGeometry; every other value becomes
            // 0.
            if (mode != 1) {
                state.mode = 0;
            } else {
                state.mode = 1;
            }
        }
        if (attributes.hasValue(6)) {
            float maximumAlpha = attributes.getFloat(6, state.dropoff);
            if (maximumAlpha < 0.0f) {
                n0_2.j("Given invalid dropoff value: ", maximumAlpha);
                return null;
            }
            state.dropoff = maximumAlpha;
        }
        if (attributes.hasValue(9)) {
            // getDimensionPixelSize converts the dimension to whole pixels.
            int width = attributes.getDimensionPixelSize(9, state.fixedWidth);
            if (width < 0) {
                ErrorReporter.invalidArgument(ComposeHelpers.concatIntSuffix(width, "Given invalid width: "));
                return null;
            }
            state.fixedWidth = width;
        }
        if (attributes.hasValue(8)) {
            int height = attributes.getDimensionPixelSize(8, state.fixedHeight);
            if (height < 0) {
                ErrorReporter.invalidArgument(ComposeHelpers.concatIntSuffix(height, "Given invalid height: "));
                return null;
            }
            state.fixedHeight = height;
        }
        if (attributes.hasValue(13)) {
            this.setIntensity(attributes.getFloat(13, state.intensity));
        }
        if (attributes.hasValue(19)) {
            float widthRatio = attributes.getFloat(19, state.widthRatio);
            if (widthRatio < 0.0f) {
                n0_2.j("Given invalid width ratio: ", widthRatio);
                return null;
            }
            state.widthRatio = widthRatio;
        }
        if (attributes.hasValue(10)) {
            float heightRatio = attributes.getFloat(10, state.heightRatio);
            if (heightRatio < 0.0f) {
                n0_2.j("Given invalid height ratio: ", heightRatio);
                return null;
            }
            state.heightRatio = heightRatio;
        }
        if (attributes.hasValue(18)) {
            state.tilt = attributes.getFloat(18, state.tilt);
        }
        return withUpdate();
    }

    /**
     * Called after each successful change to the EffectSpec; the setters and applyAttributes
     * return its result.
     */
    public abstract AbstractConfigurator withUpdate();

    @Override
    public Set entries() {
        Set entrySet = ((Map) this.target).entrySet();
        entrySet.getClass();
        Set unmodifiable = Collections.unmodifiableSet(entrySet);
        unmodifiable.getClass();
        return unmodifiable;
    }

    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 8:
                return this == other;
            default:
                return super.equals(other);
        }
    }

    /**
     * Looks up the list for key and, on a miss, stores a new empty ArrayList after requireKey, so
     * later calls share the same list. A key mapped to null counts as missing and is replaced.
     */
    public List getOrCreateList(String key) {
        Map map = (Map) this.target;
        List existing = (List) map.get(key);
        List list = existing;
        if (existing == null) {
            list = new ArrayList();
            this.requireKey(key);
            map.put(key, list);
        }

        return list;
    }

    /**
     * Always throws; toEncoding reaches it for tag classes 3 and 4.
     */
    public TaxFooterLambda unsupportedConstructed(BottomSheetComponents object) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public TaxFooterLambda unsupportedPrimitive(ColorTokensKt object) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    /**
     * Memoizes createValue per key while holding the HashMap's monitor, so concurrent callers
     * compute a key only once. A key stored with a null value returns null without recomputing,
     * because presence is tested with containsKey.
     */
    public Object cachedOrCompute(Object key) {
        Object cache = (HashMap) this.target;

        synchronized ((HashMap) cache) {
            Object value;
            if (!((HashMap) this.target).containsKey(key)) {
                value = this.createValue(key);
                ((HashMap) this.target).put(key, value);
            } else {
                value = ((HashMap) this.target).get(key);
            }

            return value;
        }
    }

    public String getLastValue(String key) {
        // Null when no list exists for key; otherwise the last element via ListUtils.last.
        List list = this.getList(key);
        String value;
        if (list != null) {
            value = (String) ListUtils.last(list);
        } else {
            value = null;
        }

        return value;
    }

    /**
     * Throws NullPointerException for a null key and returns null for an unknown one.
     */
    public List getList(String key) {
        key.getClass();
        return (List) ((Map) this.target).get(key);
    }

    /**
     * Converts a context-tagged object to its base object. With explicit true the tag must be
     * explicit. Otherwise tag class 1 is rejected, class 3 wraps the object by explicitness and
     * hands it to unsupportedConstructed, which throws, class 4 also reaches a throwing helper,
     * and any other class returns the object after checkInstance. A mismatch goes to
     * ErrorReporter.invalidState, and null is returned afterwards.
     */
    public TaxFooterLambda toEncoding(FooterButtonKt tagged, boolean explicit) {
        AsnTagUtil.checkContextTag(tagged);
        int tagClass = tagged.tagClass;
        ObjectSource source = tagged.source;
        TaxFooterLambda result;
        String message;
        if (explicit) {
            if (tagged.isExplicit()) {
                result = source.toObject();
                this.checkInstance(result);
                this.checkInstance(result);
                return result;
            }
            message = "object implicit - explicit expected.";
        } else {
            if (1 != tagClass) {
                result = source.toObject();
                if (tagClass != 3) {
                    if (tagClass != 4) {
                        this.checkInstance(result);
                    } else if (result instanceof BottomSheetComponents) {
                        result = this.unsupportedConstructed((BottomSheetComponents) result);
                    } else {
                        result = this.unsupportedPrimitive((ColorTokensKt) result);
                    }
                } else {
                    BottomSheetComponents wrapped;
                    // Explicitness 0 picks DashboardItemClick; 1 and any other value pick wrappers
                    // whose cachedLength is reset to -1.
                    switch (tagged.explicitness) {
                        case 0:
                            wrapped = new DashboardItemClick(result);
                            break;
                        case 1:
                            RequestStep step = new RequestStep(result);
                            wrapped = step;
                            step.cachedLength = -1;
                            break;
                        default:
                            ListParcelWriter writer = new ListParcelWriter(result);
                            wrapped = writer;
                            writer.cachedLength = -1;
                            break;
                    }
                    result = this.unsupportedConstructed(wrapped);
                }
                this.checkInstance(result);
                return result;
            }
            message = "object explicit - implicit expected.";
        }
        ErrorReporter.invalidState(message);
        return null;
    }

    /**
     * Target must be an ArrayDeque; once it holds 20 items, further items are dropped, not queued
     * or swapped in.
     */
    public void addBounded(BooleanParcelWriter item) {
        ArrayDeque queue = (ArrayDeque) this.target;
        if (queue.size() < 20) {
            queue.offer(item);
        }

    }

    /**
     * A null key or value throws NullPointerException before any list is created or changed.
     */
    public void addValue(String key, String value) {
        key.getClass();
        value.getClass();
        (this).requireValue(value);
        this.getOrCreateList(key).add(value);
    }

    /**
     * Rejects only null, through getClass.
     */
    public void requireKey(String key) {
        key.getClass();
    }

    public void requireValue(String value) {
        value.getClass();
    }

    public BottomSheetComposables getCandidate() {
        BottomSheetComposables sheets = ((AnalyticsContext) this.target).sheets;
        AnalyticsContext.checkInitialized(sheets);
        return sheets;
    }

    /**
     * Clamps alpha to 0..1 and stores it in the top byte of highlightColor, keeping its RGB bits;
     * for example 1.5 clamps to 1 and gives 255, or 0xFF.
     */
    public AbstractConfigurator setAlpha(float alpha) {
        alpha = Math.min(1.0F, Math.max(0.0F, alpha));
        EffectSpec state = (EffectSpec) this.target;
        state.highlightColor = (int) (alpha * 255.0F) << 24 | state.highlightColor & 16777215;
        return withUpdate();
    }

    /**
     * A negative duration is reported and null returned, leaving the spec unchanged; zero is
     * accepted.
     */
    public AbstractConfigurator setDuration(long duration) {
        if (duration >= 0) {
            ((EffectSpec) this.target).duration = duration;
            return withUpdate();
        } else {
            ErrorReporter.invalidArgument(ComposeNodeHelper.concatLongSuffix(duration, "Given a negative duration: "));
            return null;
        }
    }

    /**
     * Intensity below zero is reported and null returned; zero and above are stored.
     */
    public AbstractConfigurator setIntensity(float intensity) {
        if (intensity < 0.0F) {
            n0_2.j("Given invalid intensity value: ", intensity);
            return null;
        } else {
            ((EffectSpec) this.target).intensity = intensity;
            return withUpdate();
        }
    }

    /**
     * A negative delay is reported and null returned; zero and above are stored.
     */
    public AbstractConfigurator setRepeatDelay(long delay) {
        if (delay >= 0) {
            ((EffectSpec) this.target).repeatDelay = delay;
            return withUpdate();
        } else {
            ErrorReporter.invalidArgument(ComposeNodeHelper.concatLongSuffix(delay, "Given a negative repeat delay: "));
            return null;
        }
    }

    /**
     * Target must be a ReentrantReadWriteLock, and the current thread must hold its write lock, or
     * unlock throws IllegalMonitorStateException.
     */
    public void unlockWrite() {
        ((ReadWriteLock) ((ReentrantReadWriteLock) this.target)).writeLock().unlock();
    }

    /**
     * Fills the spec's four-entry colors and positions arrays in place from mode, intensity and
     * dropoff, and returns the same spec. Mode 1 puts the highlight first and the base last; other
     * modes put the highlight band in the middle with the base at both edges.
     */
    public EffectSpec computeGeometry() {
        EffectSpec state = (EffectSpec) this.target;
        int mode = state.mode;
        int[] colors = state.colors;
        float[] positions;
        if (mode == 1) {
            colors[1] = state.highlightColor;
            colors[0] = state.highlightColor;
            colors[3] = state.baseColor;
            colors[2] = state.baseColor;
            positions = state.positions;
            positions[0] = 0.0F;
            // Example: intensity 0.8 and dropoff 0.5 give positions 0, 0.8, 1 and 1, with the
            // third capped at 1.
            positions[1] = Math.min((float) state.intensity, 1.0F);
            positions[2] = Math.min(state.intensity + state.dropoff, 1.0F);
            positions[3] = 1.0F;
        } else {
            colors[0] = state.baseColor;
            colors[1] = state.highlightColor;
            colors[2] = state.highlightColor;
            colors[3] = state.baseColor;
            positions = state.positions;
            // Example: intensity 0 and dropoff 0.5 give 0.25, about 0.4995, about 0.5005 and 0.75;
            // the 0.001 offsets keep the two inner stops apart when intensity is 0.
            positions[0] = Math.max((1.0F - state.intensity - state.dropoff) / 2.0F, 0.0F);
            positions[1] = Math.max((1.0F - state.intensity - 0.001F) / 2.0F, 0.0F);
            positions[2] = Math.min((1.0F + state.intensity + 0.001F) / 2.0F, 1.0F);
            positions[3] = Math.min((1.0F + state.intensity + state.dropoff) / 2.0F, 1.0F);
        }

        return state;
    }
}
