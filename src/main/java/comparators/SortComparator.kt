/*
 * Holds many unrelated comparison rules in one class, and every compare call casts both arguments
 * to the type its kind expects. Rules range from single-field orders, some ascending and some
 * descending, through tie-broken multi-field orders, to rankings of track and format candidates
 * built from CompareChain and nested comparators of kinds 16 and 17, ending with a fallback that
 * orders Size values by pixel area. Arguments of the wrong type fail at the cast.
 */
package comparators

import android.util.Size
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.android.LayoutIntrinsics
import clicks.FabClickAction
import codes.CodeItemCallback
import files.FileNames
import java.io.File
import java.util.Collections
import kotlin.Pair
import kotlin.math.sign
import naming.NamedItem
import ordering.CompareChain
import ordering.CompareChains
import parcels.RankedParcel
import records.ParcelFloatWriter
import safety.CrashReporter
import sorting.SortableEntry
import table.TableRowItemScopeUpdate
import timing.TimedEntry
import tracks.ComparableCandidate
import tracks.FormatCandidate
import tracks.TextCandidate
import tracks.TrackCandidate
import tracks.TrackOrderings
import weights.WeightedItem

/**
 * Comparator whose ordering is selected by [kind].
 */
class SortComparator(val kind: Int) : java.util.Comparator<Any?> {
    /**
     * Every branch is the value of the when, so each kind must yield an Int; kinds outside 0 to 26
     * reach the Size branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> {
            val item1 = a as HoldingItemV2
            val item2 = b as HoldingItemV2
            item1.holding.order.compareTo(item2.holding.order)
        }
        1 -> {
            val item1 = a as FabNavigationItem
            val item2 = b as FabNavigationItem
            item1.priority.compareTo(item2.priority)
        }
        2 -> LayoutNode.a(a as LayoutNode, b as LayoutNode)
        3 -> LayoutIntrinsics.a(a as Pair<*, *>, b as Pair<*, *>)
        4 -> {
            val arr1 = a as ByteArray; val arr2 = b as ByteArray
            // Shorter arrays sort first whatever their content; equal lengths compare bytes as
            // signed values at the first difference, e.g. [1, -1] against [1, 2] gives -3, and
            // equal arrays give 0.
            if (arr1.size != arr2.size) arr1.size - arr2.size
            else { var r = 0; for (i in arr1.indices) { val x = arr1[i]; val y = arr2[i];
                if (x != y) { r = (x - y); break } }; r }
        }
        5 -> {
            val event1 = a as TableRowItemScopeUpdate
            val event2 = b as TableRowItemScopeUpdate
            // Descending by weight, then ascending by value, then ascending by selected, each
            // later field used only when all earlier ones tie.
            event2.weight.compareTo(event1.weight)
                .let { if (it == 0) event1.value.compareTo(event2.value) else it }
                .let { if (it == 0) event1.selected.compareTo(event2.selected) else it }
        }
        6 -> {
            val event1 = a as TableRowItemScopeUpdate
            val event2 = b as TableRowItemScopeUpdate
            // Unlike kind 5, all three fields are descending here: rank, then value, then
            // selected.
            event2.rank.compareTo(event1.rank)
                .let { if (it == 0) event2.value.compareTo(event1.value) else it }
                .let { if (it == 0) event2.selected.compareTo(event1.selected) else it }
        }
        7 -> {
            // Only the part before the first colon counts, as an integer: "10:b" sorts after "9:a"
            // since 10 - 9 is positive, and text after the colon never breaks ties.
            val p1 = (a as String).split(":")
            val p2 = (b as String).split(":")
            p1[0].toInt() - p2[0].toInt()
        }
        8 -> {
            val layout1 = a as SortableEntry
            val layout2 = b as SortableEntry
            layout1.value.compareTo(layout2.value)
        }
        9 -> {
            val minor1 = a as ParcelFloatWriter
            val minor2 = b as ParcelFloatWriter
            // Returns 0 without comparing when FabClickAction is already in CrashReporter's
            // crashing set, and a throw inside is handed to CrashReporter and also leaves 0;
            // otherwise the result matches kind 18.
            val contains = CrashReporter.crashingClasses.contains(FabClickAction::class.java)
            var result = 0
            if (!contains) {
                try {
                    val time = minor1.timestamp
                    result = if (time == null) -1 else minor2.timestamp?.compareTo(time) ?: 1
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(e, FabClickAction::class.java)
                }
            }
            result
        }
        10 -> {
            val type1 = a as CodeItemCallback
            val type2 = b as CodeItemCallback
            // Descending by code, by subtraction.
            type2.code - type1.code
        }
        11 -> {
            val group1 = a as Int
            val group2 = b as Int
            // -1 sorts before every other value and two -1s are equal; other values sort ascending
            // by subtraction, e.g. (3, 5) gives -2.
            when {
                group1 == -1 && group2 == -1 -> 0
                group1 == -1 && group2 != -1 -> -1
                group1 != -1 && group2 == -1 -> 1
                else -> group1 - group2
            }
        }
        12 -> {
            // Only the first element of each list is compared, by confidence ascending.
            val line1 = (a as List<*>)[0] as TrackCandidate
            val line2 = (b as List<*>)[0] as TrackCandidate
            line1.confidence.compareTo(line2.confidence)
        }
        13 -> {
            val wordrot1 = a as List<*>; val wordrot2 = b as List<*>
            // Lists are ranked by their best member under kind 16, then by size, then by their
            // best member under kind 17, compared with kind 17 as well; both lists must be
            // non-empty for Collections.max.
            val maxA = Collections.max(wordrot1 as List<FormatCandidate>, SortComparator(16))
            val maxB = Collections.max(wordrot2 as List<FormatCandidate>, SortComparator(16))
            CompareChain.fromResult(FormatCandidate.compareNonQuality(maxA, maxB))
                .compareInts(wordrot1.size, wordrot2.size)
                .compareWith(
                    Collections.max(wordrot1 as List<FormatCandidate>, SortComparator(17)),
                    Collections.max(wordrot2 as List<FormatCandidate>, SortComparator(17)),
                    SortComparator(17)
                )
                .result()
        }
        14 -> {
            val angle1 = a as List<*>; val angle2 = b as List<*>
            // Each list is reduced to its natural-order maximum and compareCandidate on the two
            // maxima decides; lists must be non-empty.
            val maxA = Collections.max(angle1 as List<ComparableCandidate>)
            val maxB = Collections.max(angle2 as List<ComparableCandidate>)
            maxA.compareCandidate(maxB)
        }
        15 -> {
            val area1 = a as List<*>; val area2 = b as List<*>
            ((area1[0] as TextCandidate).compareText(area2[0] as TextCandidate))
        }
        16 -> {
            val item1 = a as FormatCandidate; val item2 = b as FormatCandidate
            FormatCandidate.compareNonQuality(item1, item2)
        }
        17 -> {
            val item1 = a as FormatCandidate; val item2 = b as FormatCandidate
            // The direction of both comparisons depends only on item1: formatOrdering as it is
            // when item1 is supported and preferred, reversed otherwise; resolution decides first
            // and bitrate breaks ties.
            val priority = if (item1.isSupported && item1.isPreferred) {
                TrackOrderings.formatOrdering
            } else {
                TrackOrderings.formatOrdering.reverse()
            }
            CompareChains.active.compareWith(item1.resolution, item2.resolution, priority)
                .compareWith(item1.bitrate, item2.bitrate, priority)
                .result()
        }
        18 -> {
            val minor1 = a as ParcelFloatWriter
            val minor2 = b as ParcelFloatWriter
            // Larger timestamps sort first because b is compared against a; a null timestamp on a
            // gives -1 whatever b holds, and a null only on b gives 1.
            val time = minor1.timestamp
            if (time == null) -1 else minor2.timestamp?.compareTo(time) ?: 1
        }
        19 -> {
            val labific1 = a as java.io.File
            val labific2 = b as java.io.File
            // Newest first by lastModified, which returns 0 for a missing file, so such files sort
            // last.
            labific2.lastModified().compareTo(labific1.lastModified())
        }
        20 -> {
            val label1 = a as NamedItem
            val label2 = b as NamedItem
            // Ascending by name using String.compareTo, which is case-sensitive.
            label1.name.compareTo(label2.name)
        }
        21 -> {
            val distX1 = a as WeightedItem; val distX2 = b as WeightedItem
            distX1.index - distX2.index
        }
        22 -> {
            val distY1 = a as WeightedItem; val distY2 = b as WeightedItem
            distY1.weight.compareTo(distY2.weight)
        }
        23 -> {
            val activity1 = a as TimedEntry; val activity2 = b as TimedEntry
            // Same null rules and larger-first order as kind 18, applied to TimedEntry.
            val time = activity1.timestamp
            if (time == null) -1 else activity2.timestamp?.compareTo(time) ?: 1
        }
        24 -> {
            val mipmap1 = a as RankedParcel
            val mipmap2 = b as RankedParcel
            // Descending by value.
            mipmap2.value.compareTo(mipmap1.value)
        }
        25 -> {
            val o1 = a as java.io.File; val o2 = b as java.io.File
            // Reverse lexicographic order of file names.
            o2.name.compareTo(o1.name)
        }
        26 -> {
            val o1Blob = a as java.io.File; val o2Blob = b as java.io.File
            val name1 = o1Blob.name
            val prefixLength = FileNames.prefixLength
            // Only the first FileNames.prefixLength characters of each name are compared,
            // ascending; both names must be at least that long for substring.
            name1.substring(0, prefixLength).compareTo(o2Blob.name.substring(0, prefixLength))
        }
        else -> {
            // Ascending by pixel area computed in Long, so large sizes do not overflow Int, and
            // sign folds the difference to -1, 0 or 1: 1920x1080 against 1280x720 gives 1.
            val dims1 = a as android.util.Size; val dims2 = b as android.util.Size
            (dims1.width.toLong() * dims1.height - dims2.width.toLong() * dims2.height).sign
        }
    }
}
