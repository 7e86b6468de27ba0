// Library code that R8 merged into app.support.MultiStateBuffer (ConstraintLayout state sets, Glide bitmap pool and
// JPEG encoder, media3 extractor var-ints and MP4 brands, Room/SQLite helpers, Crashlytics rollouts, BottomSheet
// accessibility action, char/long buffers). Moved here unchanged; nothing in the app calls it, and the file stays out
// of the build.
package app.support

import android.content.Context
import android.content.res.XmlResourceParser
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import c5.ByteBuffer2
import c5.MediaUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ff.ByteArrayResource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedList
import org.xmlpull.v1.XmlPullParserException
import app.ui.components.MultiActionHandler
import u5.ExtractorInput
import app.cache.Checks
import y.ComposeNodeHelper
import ye.BalanceItemContent
import ve.TransformOptions
import bn.BrandList
import je.BitmapKey
import je.BitmapEntry
import fo.CacheSnapshot
import fo.ImageFormat2
import n2.ConstraintState
import n2.ConstraintVariant
import n2.StyleableAttrs
import m8.Request2
import b8.RequestWrapper
import lf.CommandHandler
import u5.TableRowItemScopeUpdate
import e0.Scheduler
import cr.Element

/**
 * Each instance plays one of many unrelated roles, chosen by kind. data holds that role's backing
 * object and count holds its integer. Every method casts data to the type its role needs, so
 * calling it on an instance built for another role fails at that cast.
 */
class MultiStateBufferLibraryCode : AccessibilityViewCommand, CommandHandler, TableRowItemScopeUpdate {
    var kind: Int = 0
    /**
     * Backing object whose type depends on the role, such as a LongArray, a CharArray, a
     * SparseArray of states, a map of bitmap chains or a Scheduler. It is cast without checks.
     */
    var data: Any? = null
    /**
     * Role-specific integer: the used length of a long or char buffer, the default state id, the
     * compression quality, the insert counter of the bitmap map, the bytes consumed by readVarInt
     * or the cap on rollout assignments.
     */
    var count: Int = 0

    /**
     * When j is 19, i goes into count and data stays null. Any other j allocates a LongArray with
     * capacity i and count 0, which addLong, addLongs and getLong work on.
     */
    constructor(i: Int, j: Int) {
        this.kind = j
        when (j) {
            19 -> {
                this.count = i
            }
            else -> {
                this.data = LongArray(i)
            }
        }
    }

    /**
     * Goes through the primary constructor with kind 19, which stores i in count, then keeps the
     * scheduler that postTask forwards to.
     */
    constructor(scheduler: Scheduler, i: Int) : this(i, 19) {
        this.data = scheduler
    }

    /**
     * Sets only kind, so data stays null and count stays 0. data has to be filled before any
     * method that casts it, as createDefault does.
     */
    constructor(placeholder: Char, i: Int) {
        this.kind = i
    }

    constructor(i: Int, elements: Array<Element>) {
        this.kind = 3
        this.count = i
        this.data = elements
    }

    constructor(o: Any?, i: Int, j: Int) {
        this.kind = j
        this.data = o
        this.count = i
    }

    /**
     * The brand array is copied with copyOf before wrapping, so later changes to the caller's
     * array do not show in toString. Null and empty arrays both map to BrandList.EMPTY.
     */
    constructor(i: Int, brands: IntArray?) {
        this.kind = 15
        this.count = i
        if (brands != null) {
            this.data = if (brands.isEmpty()) BrandList.EMPTY else BrandList(brands.copyOf())
        } else {
            this.data = BrandList.EMPTY
        }
    }

    constructor(list: ArrayList<Any?>) {
        this.kind = 1
        this.count = 0
        this.data = list
    }

    /**
     * Parses a StateSet element: the first styled attribute gives the default state id (count, -1
     * if absent), then State children are keyed by id and each Variant is added to the State read
     * most recently before it.
     */
    constructor(context: Context, xmlParser: XmlResourceParser) {
        this.kind = 14
        this.count = -1
        this.data = SparseArray<Any>()
        // Only the attribute at index 0 of the styleable is read. getResourceId falls back to the
        // current count, so a missing value leaves -1.
        val obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), StyleableAttrs.stateSet)
        val indexCount = obtainStyledAttributes.indexCount
        for (i in 0 until indexCount) {
            val index = obtainStyledAttributes.getIndex(i)
            if (index == 0) {
                this.count = obtainStyledAttributes.getResourceId(index, this.count)
            }
        }
        // The attributes are recycled before the child loop, since only the parser is read from
        // here on.
        obtainStyledAttributes.recycle()
        try {
            // The parser is read from its current event onward. A StateSet start tag met here
            // lands in the empty StateSet branch, and parsing goes on.
            var eventType = xmlParser.eventType
            var state: ConstraintState? = null
            // Event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG; the loop stops at the
            // closing StateSet tag or at the end of the document.
            while (eventType != 1) {
                if (eventType != 2) {
                    if (eventType == 3 && "StateSet" == xmlParser.name) {
                        return
                    }
                } else {
                    when (xmlParser.name) {
                        "State" -> {
                            // A State whose id is already in the map replaces the earlier one.
                            // state now points to it, so the Variants that follow attach to it.
                            state = ConstraintState(context, xmlParser)
                            (this.data as SparseArray<ConstraintState>).put(state.id, state)
                        }
                        "LayoutDescription" -> {
                        }
                        "StateSet" -> {
                        }
                        "Variant" -> {
                            val variant = ConstraintVariant(context, xmlParser)
                            // A Variant that appears before any State is dropped, because state is
                            // still null.
                            state?.variants?.add(variant)
                        }
                    }
                }
                eventType = xmlParser.next()
            }
        } catch (e2: XmlPullParserException) {
            // Parse errors are logged and not thrown, so the states read before the failure stay
            // in the map.
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e2)
        } catch (e3: IOException) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e3)
        }
    }

    /**
     * The Byte value is never read; it only selects this overload. Each kind gets a fresh backing
     * object. Kind 11 makes transform compress as JPEG at quality 100, and kind 12 gets the
     * ByteBuffer2 that readVarInt casts data to.
     */
    constructor(i: Int, b: Byte) {
        this.kind = i
        when (i) {
            12 -> {
                this.data = ByteBuffer2(8)
            }
            13 -> {
                this.data = LinkedList<Any>()
                this.count = 16
            }
            11 -> {
                this.data = Bitmap.CompressFormat.JPEG
                this.count = 100
            }
            8 -> {
                this.data = LinkedHashMap<Any, Any>()
            }
            16 -> {
                this.count = 0
                this.data = StringBuilder()
            }
            18 -> {
                this.data = ArrayList<Any>()
                this.count = 128
            }
            else -> {
                this.count = 1
                this.data = Collections.singletonList<Any?>(null)
            }
        }
    }

    constructor(z: Boolean, z2: Boolean, z3: Boolean) {
        this.kind = 10
        this.count = if (z || z2 || z3) 1 else 0
    }

    /**
     * Writes at index count, doubling the array first when it is full. With count 4 and length 4,
     * the array becomes length 8, the value lands at index 4 and count becomes 5.
     */
    fun addLong(j: Long) {
        val i = this.count
        val values = this.data as LongArray
        // When the array is full its length doubles; an array of length 0 stays at length 0, and
        // the write below then throws.
        if (i == values.size) {
            this.data = values.copyOf(i * 2)
        }
        (this.data as LongArray)[this.count++] = j
    }

    /**
     * Resizes at most once, then copies the whole batch starting at index count. count ends at the
     * old count plus values.size.
     */
    fun addLongs(values: LongArray) {
        val i = this.count + values.size
        val current = this.data as LongArray
        if (i > current.size) {
            // Grows to at least the required size: with 5 used of 8 and 10 added, the new length
            // is max(16, 15) = 16.
            this.data = current.copyOf(maxOf(current.size * 2, i))
        }
        values.copyInto(this.data as LongArray, this.count)
        this.count = i
    }

    /**
     * data must already hold an ImageFormat2, or the cast throws. count is passed through
     * unchanged.
     */
    fun build(): CacheSnapshot {
        return CacheSnapshot(this.count, this.data as ImageFormat2)
    }

    // Grows from the current size (i), not from the array length.
    fun ensureCapacity(i: Int, i2: Int) {
        // appendString calls this with count as i, so i3 is the size the buffer must reach after
        // the append.
        val i3 = i2 + i
        val chars = this.data as CharArray
        if (chars.size <= i3) {
            // With current size 10 and 3 more chars the target is 13, and an array longer than 13
            // is kept; otherwise the new length is max(20, 13) = 20.
            var length = i * 2
            if (i3 >= length) {
                length = i3
            }
            this.data = chars.copyOf(length)
        }
    }

    fun getLong(i: Int): Long {
        // Valid indices are 0 until count; the slots past count in the backing array are not
        // readable.
        if (i >= 0 && i < this.count) {
            return (this.data as LongArray)[i]
        }
        // For an index outside 0 until count, a message is started from i and handed, with count,
        // to MultiActionHandler.
        val builder = ComposeNodeHelper.startMessage(i, "Invalid index ", ", size is ")
        MultiActionHandler.throwIndexOutOfBounds(this.count, builder)
        return 0L
    }

    @Synchronized
    fun snapshot(): List<Any?> {
        // The copy is taken under the same instance lock that setRolloutAssignments uses, then
        // wrapped read-only. The caller gets a fixed list that later updates do not change.
        return Collections.unmodifiableList(ArrayList(this.data as ArrayList<*>))
    }

    companion object {
        @JvmStatic
        fun createDefault(): MultiStateBuffer {
            // The Char constructor gives kind 6 and leaves data null. data is set to
            // ImageFormat2.DEFAULT before the instance is returned.
            val f = MultiStateBuffer('\u0000', 6)
            f.data = ImageFormat2.DEFAULT
            return f
        }

        @JvmStatic
        fun deleteDatabaseFile(str: String) {
            if (!str.equals(":memory:", ignoreCase = true)) {
                // Trim characters <= ' ' from both ends; a blank path is skipped.
                var end = str.length - 1
                var start = 0
                var startFound = false
                // Moves start forward past blanks, then moves end backward. For "  a.db " start
                // stops at 2 and end at 5, leaving "a.db".
                while (start <= end) {
                    val index = if (!startFound) start else end
                    val isBlank = str[index] <= ' '
                    if (!startFound) {
                        if (isBlank) {
                            start++
                        } else {
                            startFound = true
                        }
                    } else if (!isBlank) {
                        break
                    } else {
                        end--
                    }
                }
                // A path made only of characters up to and including ' ' is not deleted, and
                // neither is the in-memory name ":memory:".
                if (str.subSequence(start, end + 1).toString().isEmpty()) {
                    return
                }
                // The log and the delete use str as given; the trimmed text serves only the blank
                // check.
                Log.w("SupportSQLite", "deleting the database file: $str")
                try {
                    // A failed delete is only logged, so this method never throws from the delete
                    // call.
                    SQLiteDatabase.deleteDatabase(File(str))
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                }
            }
        }
    }

    fun postTask(request2: Request2, i: Int, i1: Int) {
        (this.data as Scheduler).schedule(RequestWrapper(request2), i, i1)
    }

    // Variable-length integer: the leading zero bits of the first byte give the number of extra bytes.
    fun readVarInt(input: ExtractorInput): Long {
        // The scratch array is shared by every call on this instance, so its bytes are overwritten
        // each time.
        val byteBuffer = (this.data as ByteBuffer2)
        val bytes = byteBuffer.bytes
        input.readFully(bytes, 0, 1, false)
        val b = byteBuffer.bytes[0].toInt() and 0xFF
        // A first byte of 0 has no marker bit and cannot be decoded; Long.MIN_VALUE is returned
        // and count stays unchanged.
        if (b == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // The position of the highest set bit gives the length: 0x40 means one extra byte, and
        // 0x01 means seven extra bytes.
        while ((b and mask) == 0) {
            extraBytes++
            mask = mask shr 1
        }
        // The marker bit is cleared. For example, bytes 0x41 0x02 give (0x01 shl 8) + 0x02 = 258.
        var value = b and mask.inv()
        // The extra bytes go to indices 1 through extraBytes, after the first byte, and are folded
        // in from most to least significant.
        input.readFully(byteBuffer.bytes, 1, extraBytes, false)
        for (index in 0 until extraBytes) {
            value = (value shl 8) + (byteBuffer.bytes[index + 1].toInt() and 0xFF)
        }
        // count keeps a running total of bytes consumed, including the first byte.
        this.count += extraBytes + 1
        return value.toLong()
    }

    /**
     * data must be a CharArray. The pool's size is read and written while holding the pool's lock
     * and keeps the running char total, so concurrent releases do not lose updates.
     */
    fun releaseBuffer() {
        val pool = kw.CharArrayPool
        val chars = this.data as CharArray
        synchronized(pool) {
            val size = pool.size
            val total = chars.size + size
            // The array is returned to the shared pool only while the pool's total char count
            // stays under the limit; otherwise it is simply dropped.
            if (total < kw.CharPoolLimits.limit) {
                pool.size = total
                pool.deque.addLast(chars)
            }
        }
    }

    @Synchronized
    fun putBitmap(bitmapKey: BitmapKey, bitmap: Bitmap, map: Map<String?, String?>, i: Int) {
        val chain = this.data as LinkedHashMap<BitmapKey, ArrayList<BitmapEntry>>
        // The chain list for a key is created and stored on first use, so later inserts under that
        // key share it.
        val entries = chain[bitmapKey] ?: ArrayList<BitmapEntry>().also { chain[bitmapKey] = it }
        // The identity hash and the weak reference match an entry to the same bitmap object
        // without keeping that bitmap reachable.
        val identityHashCode = System.identityHashCode(bitmap)
        val entry = BitmapEntry(identityHashCode, WeakReference(bitmap), map, i)
        // Entries under one key stay in descending order of size: the new entry goes before the
        // first entry whose size is at most i, or takes that entry's place if it holds the same
        // bitmap.
        var index = 0
        // With sizes [300, 200, 100] and i = 200, the scan stops at index 1. A different bitmap is
        // inserted there, giving [300, 200, 200, 100]; the same bitmap replaces that entry
        // instead.
        while (true) {
            if (index >= entries.size) {
                entries.add(entry)
                break
            }
            val existing = entries[index]
            if (i >= existing.size) {
                if (existing.identityHashCode == identityHashCode && existing.bitmap.get() === bitmap) {
                    entries[index] = entry
                } else {
                    entries.add(index, entry)
                }
                break
            }
            index++
        }
        // Every tenth insert or so, chains whose bitmaps have been garbage-collected are pruned
        // and the counter is reset.
        if (this.count++ >= 10) {
            // The check uses count before the increment. Starting from 0, the prune runs on the
            // eleventh insert, and removeCollectedBitmaps sets count back to 0.
            removeCollectedBitmaps()
        }
    }

    fun removeCollectedBitmaps() {
        this.count = 0
        val it = (this.data as LinkedHashMap<BitmapKey, ArrayList<BitmapEntry>>).values.iterator()
        while (it.hasNext()) {
            val next = it.next()
            // A chain of zero or one entry is dropped when it is empty or its only bitmap has been
            // collected.
            if (next.size <= 1) {
                if (next.firstOrNull()?.bitmap?.get() == null) {
                    it.remove()
                }
            } else {
                var removed = 0
                val size = next.size
                // For [live, dead, dead, live] the positions read are 0, 1, 1 and 1. Both dead
                // entries are removed and [live, live] remains.
                for (index in 0 until size) {
                    // Shifting by the removed count keeps the index aligned with the list as it
                    // shrinks during the loop.
                    if (next[index - removed].bitmap.get() == null) {
                        next.removeAt(index - removed)
                        removed++
                    }
                }
                if (next.isEmpty()) {
                    it.remove()
                }
            }
        }
    }

    /**
     * For an id other than -1, returns the constraintId of the first Variant that matches (-1,
     * -1), or the State's own constraintId when none matches. An id not in the map gives -1.
     */
    fun resolveState(i: Int): Int {
        var i2: Int
        val sparseArray = this.data as SparseArray<ConstraintState>
        if (-1 == i) {
            // For -1 the first state stored is used, and the SparseArray must not be empty here.
            val valueAt = if (i == -1) sparseArray.valueAt(0) else sparseArray.get(-1)
            if (valueAt == null) {
                return -1
            }
            val list = valueAt.variants
            var i3 = 0
            while (true) {
                if (i3 >= list.size) {
                    i3 = -1
                    break
                } else if ((list[i3] as ConstraintVariant).matches(-1.0f, -1.0f)) {
                    break
                } else {
                    i3++
                }
            }
            if (-1 == i3) {
                return -1
            }
            return if (i3 == -1) valueAt.constraintId else (list[i3] as ConstraintVariant).constraintId
        }
        val valueAt2 = sparseArray.get(i)
        if (valueAt2 == null) {
            return -1
        }
        val list2 = valueAt2.variants
        var i6 = 0
        while (true) {
            if (i6 >= list2.size) {
                i2 = -1
                break
            } else if ((list2[i6] as ConstraintVariant).matches(-1.0f, -1.0f)) {
                i2 = i6
                break
            } else {
                i6++
            }
        }
        if (i2 == -1) {
            return valueAt2.constraintId
        }
        return (list2[i2] as ConstraintVariant).constraintId
    }

    /**
     * The list is cleared before the size check, so each call replaces the previous assignments.
     * With count 3 and five items, only the first three are kept. The result is that of addAll,
     * which is false for an empty list.
     */
    @Synchronized
    fun setRolloutAssignments(list: List<Any?>): Boolean {
        val arrayList = this.data as ArrayList<Any?>
        arrayList.clear()
        // At most count assignments are kept; any beyond that are cut off after the list is
        // cleared.
        if (list.size > this.count) {
            Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: ${this.count}", null)
            val subList = list.subList(0, this.count)
            return arrayList.addAll(subList)
        }
        return arrayList.addAll(list)
    }

    /**
     * With count 10, appending "abc" makes room for 13 chars, copies into indices 10 to 12 and
     * leaves count at 13. An empty string changes nothing.
     */
    fun appendString(str: String) {
        val length = str.length
        if (length != 0) {
            ensureCapacity(this.count, length)
            // data is read after ensureCapacity because that call may swap in a larger array.
            val chars = this.data as CharArray
            val i = this.count
            str.toCharArray(chars, i, 0, length)
            this.count += length
        }
    }

    /**
     * count is handed to the behavior's I, and the command always reports success by returning
     * true.
     */
    override fun g(view: View): Boolean {
        (this.data as BottomSheetBehavior<View>).I(this.count)
        return true
    }

    override fun toString(): String {
        val i = this.kind
        if (i == 9) {
            // Kind 9 holds chars: only the first count chars are the content.
            return String(this.data as CharArray, 0, this.count)
        }
        if (i != 15) {
            return super.toString()
        }
        val brands = this.data as BrandList
        val arrayList = ArrayList<Any?>(brands.size)
        for (index in 0 until brands.size) {
            Checks.checkElementIndex(index, brands.size)
            arrayList.add(MediaUtil.fourCcToString(brands.values[index]))
        }
        // count holds the major brand as a four-character code and the list holds the compatible
        // brands.
        return "UnsupportedBrands{major=${MediaUtil.fourCcToString(this.count)}, compatible=$arrayList}"
    }

    override fun transform(resource: BalanceItemContent, options: TransformOptions): BalanceItemContent {
        // data is the compression format and count is the quality, so kind 11 gives JPEG at
        // quality 100.
        val byteArrayOutputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(this.data as Bitmap.CompressFormat, this.count, byteArrayOutputStream)
        // The input resource is recycled only after compress has read the bitmap, so it must not
        // be used after this call. The bytes live on in the returned ByteArrayResource.
        resource.recycle()
        return ByteArrayResource(byteArrayOutputStream.toByteArray())
    }
}
