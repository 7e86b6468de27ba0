// Library code that R8 merged into app.support.MultiBuilder (media3 track outputs and playback handler relay, Firebase
// Messaging auto-init, Glide DiskLruCache and okio-based disk cache editors, Crashlytics keys, Guava ToStringHelper,
// sensor rotation matrices, serial executor queue). Moved here unchanged; nothing in the app calls it, and the file
// stays out of the build.
package app.support

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.opengl.Matrix
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.SparseArray
import androidx.appcompat.widget.MetadataOwner
import app.analytics.DebitComponents
import app.checks.ArgChecks
import app.clock.HandlerFactory
import app.clock.HandlerWrapper
import app.clock.OrientationState
import app.closing.Closeables
import app.dispatch.ActionRunnable
import app.eventapi.Subscriber
import app.events.EventBus
import app.events2.BoundedKeyMap
import app.filecache.CacheEntry
import app.filecache.DiskCache
import app.files.ClickHandler
import app.holders.UnconditionalHolder
import app.media.AppComposables
import app.media.TrackHandle
import app.media.TrackOutputSink
import app.pathcache.PathCache
import app.pathcache.PathEntry
import app.playback.StateListener
import app.queue.QueuedTask
import app.runnables.QueuedRunnable
import app.tracks.TrackTransformer
import app.tracks.WrappedTrack
import app.typeform.RecomposeUpdate
import app.ui.components.AztecCodeFactory
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AutoInitHandler
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sqrt

/**
 * One class serving several roles chosen by kind; each method assumes fields hold the types its
 * kind's constructor set, or its casts throw.
 */
class MultiBuilderLibraryCode : TrackOutputSink {
    /**
     * Role selector fixed by the constructor: 0 handler relay, 1 messaging auto-init, 2 path cache
     * editor, 4 preference string, 5 track output wrapper, 6 key maps, 8 disk cache editor, 10
     * toString helper. The kind(Int) constructor also yields 7, 9 or a serial task queue. Only
     * toString switches on it; every other method just casts the fields.
     */
    val kind: Int
    /**
     * Main object of each role by kind: the string key, listener, cache entry, wrapped output,
     * queue lock, intent, first matrix or application context.
     */
    val primary: Any?
    var secondary: Any? = null
    var tertiary: Any? = null
    /**
     * Its meaning varies by role: preference already read, auto-init resolved, editor closed, a
     * non-type-3 track seen, a task running, null values skipped, script-sized keys, or a post
     * pending in runNext.
     */
    var enabled: Boolean = false

    /**
     * Kind 7 holds two 4x4 matrices, kind 9 a custom tabs VIEW intent, and any other kind a serial
     * task queue guarded by primary.
     */
    constructor(kind: Int) {
        this.kind = kind
        // Any kind other than 7 or 9 builds the queue, so kind 3 and kind 11 both get it.
        when (kind) {
            7 -> {
                primary = FloatArray(16)
                secondary = FloatArray(16)
                tertiary = OrientationState()
            }
            9 -> {
                primary = Intent("android.intent.action.VIEW")
                secondary = AztecCodeFactory()
                enabled = true
            }
            else -> {
                primary = Any()
                secondary = ArrayDeque<QueuedTask>()
                tertiary = AtomicReference<Any?>()
            }
        }
    }

    constructor(_tertiary: DebitComponents, key: String) {
        kind = 4
        this.tertiary = _tertiary
        // The key is checked before it is stored; secondary stays null and enabled stays false
        // until getString2 reads preferences.
        ArgChecks.requireValid(key)
        this.primary = key
    }

    constructor(_primary: TrackOutputSink, transformer: TrackTransformer) {
        kind = 5
        this.primary = _primary
        this.secondary = transformer
        // Wrappers for type-3 tracks, keyed by track id and filled lazily by track().
        this.tertiary = SparseArray<WrappedTrack>()
    }

    constructor(_tertiary: MetadataOwner, forJavaScript: Boolean) {
        kind = 6
        this.tertiary = _tertiary
        this.secondary = AtomicReference<Any?>(null)
        this.enabled = forJavaScript
        val entry = if (forJavaScript) {
            // Scripts get a larger key bound, 8192 against 1024.
            BoundedKeyMap(8192)
        } else {
            BoundedKeyMap(1024)
        }
        this.primary = AtomicMarkableReference(entry, false)
    }

    constructor(_tertiary: PathCache, cache: PathEntry) {
        kind = 2
        this.tertiary = _tertiary
        this.primary = cache
        // One written flag per slot; newSink accepts only index 0 or 1, and anything else throws
        // ArrayIndexOutOfBoundsException.
        this.secondary = BooleanArray(2)
    }

    /**
     * The list head is a dummy node; tertiary tracks the tail so appends are constant time, and
     * toString starts from head.next.
     */
    constructor(_primary: String) {
        kind = 10
        this.secondary = RecomposeUpdate(17, false)
        // Head and tail start as the same dummy node, which toString never prints. Example: for
        // primary "Foo", addPair("a", "1") then addEntry(null, "b") prints Foo{a=1, b=null}, or
        // Foo{a=1} once enabled is true.
        this.tertiary = secondary
        this.enabled = false
        this.primary = _primary
    }

    constructor(_tertiary: FirebaseMessaging, listener: Subscriber) {
        kind = 1
        this.tertiary = _tertiary
        this.primary = listener
    }

    constructor(_tertiary: DiskCache, result: CacheEntry) {
        kind = 8
        this.tertiary = _tertiary
        // Example: a non-readable entry in a cache with valueCount 2 gets two false flags, and
        // getFile sets the one at index 0.
        this.primary = result
        // Readable entries need no written flags; otherwise one flag per value slot.
        this.secondary = if (result.readable) null else BooleanArray(_tertiary.valueCount)
    }

    constructor(context: Context, looper: Looper, relayLooper: Looper, listener: StateListener, handlerFactory: HandlerFactory) {
        kind = 0
        // Only the application context is kept, so the object does not hold on to a caller's
        // activity.
        this.primary = context.applicationContext
        this.tertiary = handlerFactory.createHandler(looper, null)
        // Relay gets its own handler on relayLooper so listener calls leave the posting thread.
        this.secondary = HandlerRelay(this, handlerFactory.createHandler(relayLooper, null), listener)
    }

    companion object {
        /**
         * Resets r to identity, then writes a 2x2 block into rows and columns 0 and 2, built from
         * elements 8 and 10 of rotationMatrix and normalized to unit length. Example: [10] = 3 and
         * [8] = 4 give length 5, so r[0] = r[10] = 0.6, r[2] = 0.8 and r[8] = -0.8. r is reset
         * before rotationMatrix is read, so the two must be different arrays. With both elements 0
         * the division yields NaN.
         */
        @JvmStatic
        fun setRotationMatrix(r: FloatArray, rotationMatrix: FloatArray) {
            Matrix.setIdentityM(r, 0)
            val length = sqrt(
                (rotationMatrix[10] * rotationMatrix[10]) +
                    (rotationMatrix[8] * rotationMatrix[8])
            )
            r[0] = rotationMatrix[10] / length
            r[2] = rotationMatrix[8] / length
            r[8] = -rotationMatrix[8] / length
            r[10] = rotationMatrix[10] / length
        }
    }

    /**
     * Stores the number as decimal text in an unconditional entry; the value comes before the key
     * here, unlike putBoolean.
     */
    fun putLong(value: Long, key: String) = addPair(key, value.toString())

    fun putBoolean(key: String, value: Boolean) = addPair(key, value.toString())

    // Entries added here are printed even when their value is null
    fun addPair(key: String, value: String?) {
        // UnconditionalHolder marks the entry so toString prints it even when null values are
        // skipped.
        val holder: RecomposeUpdate = UnconditionalHolder(17, false)
        (tertiary as RecomposeUpdate).next = holder
        // The new node becomes the tail, so the next append links after it. tertiary must still be
        // a RecomposeUpdate, so this works only for kind 10.
        tertiary = holder
        holder.value = value
        holder.name = key
    }

    fun addEntry(value: Any?, key: String?) {
        // A plain node, so toString drops it when its value is null and enabled is true.
        val holder = RecomposeUpdate(17, false)
        (tertiary as RecomposeUpdate).next = holder
        tertiary = holder
        holder.value = value
        holder.name = key
    }

    /**
     * Returns the first dirty file of the entry being edited, under the cache's lock. Called by
     * any editor other than the entry's current one, it throws IllegalStateException.
     */
    fun getFile(): File {
        synchronized(tertiary as DiskCache) {
            // Only the entry's current editor may fetch its file.
            if ((primary as CacheEntry).currentEditor != this) {
                throw IllegalStateException()
            }
            // Marks slot 0 written for a new entry so the edit can be completed.
            if (!(primary as CacheEntry).readable) {
                (secondary as BooleanArray)[0] = true
            }
            val bl = (primary as CacheEntry).dirtyFiles[0]
            // Recreates the cache directory in case it was removed after the cache opened.
            if (!(tertiary as DiskCache).directory.exists()) {
                (tertiary as DiskCache).directory.mkdirs()
            }
            return bl
        }
    }

    @Throws(IOException::class)
    fun commit() {
        // Completes the edit as successful; whether the written files are kept is decided inside
        // DiskCache.completeEdit.
        DiskCache.completeEdit(tertiary as DiskCache, this, true)
    }

    fun setString(string: String?) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        val editor = (tertiary as DebitComponents).preferences().edit()
        editor.putString(primary as String, string)
        editor.apply()
        // Caches the written value so getString2 need not reread preferences.
        secondary = string
    }

    fun getString2(): String? {
        // Reads preferences once; later calls return the cached value, including null.
        if (!enabled) {
            enabled = true
            secondary = (tertiary as DebitComponents).preferences().getString(primary as String, null)
        }
        return secondary as String?
    }

    override fun toString(): String {
        // Only kind 10 builds the field list; any other kind prints the default Object string.
        when (kind) {
            10 -> {
                val ignoreNullValues = enabled
                val result = StringBuilder(32)
                val typeName = primary as String
                result.append(typeName)
                result.append('{')
                var first = true
                // Starts after the dummy head and walks the next links until null.
                var current = (secondary as RecomposeUpdate).next as RecomposeUpdate?
                while (current != null) {
                    val value = current.value
                    // With null skipping on, null values print only for unconditional entries.
                    if (current is UnconditionalHolder || value != null || !ignoreNullValues) {
                        if (first) {
                            first = false
                        } else {
                            result.append(", ")
                        }
                        val label = current.name as String?
                        if (label != null) {
                            result.append(label)
                            result.append('=')
                        }
                        // Wrapping in an array lets deepToString format nested arrays; the outer
                        // brackets are trimmed off.
                        if (value != null && value.javaClass.isArray) {
                            val objectAsArray = arrayOf(value)
                            val arrayString = Arrays.deepToString(objectAsArray)
                            // Example: an IntArray of 1 and 2 formats as [[1, 2]] and is trimmed
                            // to [1, 2], while a String value is appended as is.
                            result.append(arrayString, 1, arrayString.length - 1)
                        } else {
                            result.append(value)
                        }
                    }
                    current = current.next as RecomposeUpdate?
                }
                result.append('}')
                return result.toString()
            }
            else -> return super.toString()
        }
    }

    @Synchronized
    fun initAutoInit() {
        // Resolves the auto-init setting once; enabled marks it resolved.
        if (!enabled) {
            secondary = readAutoInitMetadata()
            if (secondary == null) {
                // With no stored setting, listens on the bus for later changes.
                val handler = AutoInitHandler(10)
                val bus = primary as EventBus
                bus.subscribe(bus.executor, handler)
            }
            enabled = true
        }
    }

    /**
     * Stored preference wins over manifest metadata; returns null when neither sets it.
     */
    fun readAutoInitMetadata(): Boolean? {
        val app = (tertiary as FirebaseMessaging).firebaseApp
        app.ensureActive()
        val context = app.applicationContext
        val preferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        // Example: auto_init stored as false returns false even when the manifest enables it.
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager: PackageManager? = context.getPackageManager()
            if (packageManager != null) {
                // GET_META_DATA is needed for metaData to be filled; an unknown package name ends
                // in null through the catch.
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                val metadata: BaseBundle? = applicationInfo?.metaData
                if (applicationInfo != null && metadata != null && metadata.containsKey("firebase_messaging_auto_init_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                }
                return null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return null
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        // Example: with no preference and no manifest entry, the result follows
        // isDataCollectionEnabled of the app.
        initAutoInit()
        // A null setting falls back to the app's data collection flag.
        return secondary as Boolean? ?: (tertiary as FirebaseMessaging).firebaseApp.isDataCollectionEnabled()
    }

    fun newSink(i: Int): ClickHandler {
        // Kind 2 only. Every call marks slot i written, so an index outside 0 and 1 throws before
        // any file is touched.
        val cache = tertiary as PathCache
        synchronized(cache) {
            // enabled marks this editor closed after commitEdit.
            if (enabled) {
                throw IllegalStateException("editor is closed")
            }
            (secondary as BooleanArray)[i] = true

            val t = (primary as PathEntry).dirtyFiles.get(i)
            val fileSystem = cache.fileSystem
            // Creates an empty file so the returned path exists.
            if (!fileSystem.exists(t as ClickHandler)) {
                // The sink is opened only to create the file and is closed at once, with any close
                // error ignored.
                Closeables.closeQuietly(fileSystem.sink(t))
            }
            return t as ClickHandler
        }
    }

    fun commitEdit(success: Boolean) {
        // A second commitEdit on the same editor throws, as does newSink after the first one.
        val cache = tertiary as PathCache
        synchronized(cache) {
            if (enabled) {
                throw IllegalStateException("editor is closed")
            }
            // Only completes the edit if this is still the entry's current editor; the editor
            // closes either way.
            if ((primary as PathEntry).currentEditor == this) PathCache.completeEdit(cache, this, success)
            // Set even when the edit was skipped, so this editor cannot be reused.
            enabled = true
        }
    }

    /**
     * Listener registration passes straight to the wrapped output.
     */
    override fun addListener(a0: AppComposables) = (primary as TrackOutputSink).addListener(a0)

    override fun track(id: Int, type: Int): TrackHandle {
        // Example: track(5, 3) called twice returns one WrappedTrack built over output.track(5,
        // 3), while track(1, 2) returns the output's own track and sets enabled.
        val tracks = tertiary as SparseArray<WrappedTrack>
        val output = primary as TrackOutputSink

        when (type) {
            // Type 3 tracks are wrapped once per id and reused; other types pass through and set
            // enabled.
            3 -> {
                val value = tracks.get(id)
                return if (value != null) {
                    value
                } else {
                    val created = WrappedTrack(
                        output.track(id, 3),
                        secondary as TrackTransformer
                    )
                    tracks.put(id, created)
                    created
                }
            }
            else -> {
                enabled = true
                return output.track(id, type)
            }
        }
    }

    override fun unregister() {
        // The wrapped output is unregistered first and the wrappers are flagged after; if only
        // type-3 tracks were seen, they stay unflagged.
        val tracks = tertiary as SparseArray<*>
        (primary as TrackOutputSink).unregister()
        // Marks wrapped tracks ended only when another track type was created.
        if (enabled) for (i in 0 until tracks.size()) (tracks.valueAt(i) as WrappedTrack).tracksEnded = true
    }

    fun runNextItem() {
        // The queue is empty when the last task finishes, so the running flag is cleared under the
        // same lock.
        val p = synchronized(primary!!) {
            val edit = secondary as ArrayDeque<QueuedTask>
            if (edit.isEmpty()) {
                enabled = false
                return
            }
            // Tasks leave in the order execute queued them.
            edit.remove()
        }
        // The next task is scheduled outside the lock, so the executor call does not hold it.
        scheduleRun(p.runnable, p.executor)
    }

    fun scheduleRun(runnable: Runnable, executor: Executor) {
        try {
            executor.execute(QueuedRunnable(11, this, runnable))
        } catch (e: RejectedExecutionException) {
            // A rejecting executor skips that task and moves to the next, so the running flag is
            // cleared rather than left set with nothing to run.
            runNextItem()
        }
    }

    // Runs tasks one after another; a task submitted while another runs is queued
    fun execute(runnable: Runnable, executor: Executor) {
        // Example: A is submitted to an idle queue and scheduled at once; B, submitted while A
        // runs, waits in the deque until runNextItem takes it.
        synchronized(primary!!) {
            // enabled means a task is running; new tasks wait in order.
            if (enabled) {
                (secondary as ArrayDeque<QueuedTask>).add(QueuedTask(runnable, executor))
                return
            }
            // Set under the lock, so a concurrent execute queues its task instead of scheduling a
            // second one.
            enabled = true
        }
        scheduleRun(runnable, executor)
    }

    fun runNext() {
        // Posts at most once per set of enabled, clearing it after posting.
        if (!enabled) return
        (tertiary as HandlerWrapper).post(ActionRunnable(this, 1))
        enabled = false
    }
}
