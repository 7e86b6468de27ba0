// Library code that R8 merged into app.dashboard.ImageClickLambda: the kinds for okio's resource file system
// (classpath roots and zip volumes, kind 1), Compose pager state (3), Maps camera targets (7), Intercom survey media
// items (8), Compose text shader spans (9), androidx.collection arrays (11), iterators (12) and a coroutine state
// check (13), copied here unchanged. Nothing in the app calls them; kept out of the build (README).
package app.dashboard

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.collection.a2_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import app.analytics.AnalyticsTracker
import app.io.fs.ZipEntry
import app.io.fs.ZipEntryReader
import app.io.fs.ZipLoaderRequest
import app.navigation2.FlowLauncher
import app.valtanex.SpeechInitListener
import archive.ZipCentralDirectory
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity
import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexInputActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.compose.SelreVikListView
import br.com.dormerix.zonaazul.view.compose.HeaderTaxesDashboard
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardImageLarge
import callbacks.MainDashboardHandler
import com.google.android.gms.maps.model.LatLng
import fileio.BufferSource
import fileio.PathFactory
import fileio.ZipVolume
import handlers.TaxesDashboardHandler
import io.intercom.android.sdk.survey.ui.models.Answer
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections
import lists.ListUtils
import maps.CameraTarget
import app.debits.coroutines.NetworkStateHolder
import paths.ZipEntryFilter
import strings.StringSearch
import strings.StringUtils

/**
 * invoke reads target again on every call and casts it to the type its kind expects. Any kind not
 * listed returns null.
 */
class ImageClickLambdaLibraryCode(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 1 collects roots from two sources: directories behind file: URLs for the empty
        // resource name, and jars found through their META-INF/MANIFEST.MF entries.
        1 -> {
            // captured supplies both the class loader that finds the resources and the file system
            // that opens the jars.
            val captured = target as ZipLoaderRequest
            val classLoader = captured.classLoader
            val fileSystem = captured.fileSystem
            // Every directory root is paired with the same fileSystem that the jar volumes are
            // built over.
            val classpathDirectories = Collections
                .list(classLoader.getResources(""))
                .mapNotNull {
                    val url = it as URL
                    // Only file: URLs become directory roots. Resources under other protocols are
                    // dropped.
                    if (url.protocol != "file") null else fileSystem to PathFactory.fromFile(File(url.toURI()))
                }
            // A jar without a manifest entry is never listed here.
            val classpathJars = Collections
                .list(classLoader.getResources("META-INF/MANIFEST.MF"))
                .mapNotNull {
                    val url = it as URL
                    val spec = url.toString()
                    // Only jar:file: URLs are read. Any other URL gives null, and mapNotNull drops
                    // it.
                    if (!StringUtils.startsWith(
                            spec,
                            "jar:file:",
                            false
                        )
                    ) { null } else {
                        val mark = StringSearch
                            .indexOf(
                                6,
                                spec,
                                "!"
                            )
                        // Without a "!" there is no point to cut the jar path at, so the URL is
                        // dropped.
                        if (mark == -1) { null } else {
                            // This drops the four-character "jar:" prefix and everything from "!".
                            // For example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields
                            // "file:/a/b.jar".
                            val jarPath = PathFactory.fromFile(File(URI.create(spec.substring(4, mark))))
                            // The handle opened here is closed on both paths below: in the catch
                            // before the rethrow, and after a successful read.
                            val zip = fileSystem.openReadOnly(jarPath)
                            val volume = try {
                                // The end record without a comment is 22 bytes, so a shorter file
                                // cannot be a zip.
                                var eocdOffset = zip.size() - 22L
                                if (eocdOffset < 0L) {
                                    throw IOException("not a zip: size=${zip.size()}")
                                }
                                // The trailing comment length is a 16-bit field, so the record
                                // starts at most 65535 bytes before its minimal position. The
                                // search stops at that point.
                                val cutoff = maxOf(
                                    eocdOffset - 65536L,
                                    0L
                                )
                                // Scan backwards for the end of central directory record.
                                var eocdRecord: ZipCentralDirectory? = null
                                // Each try reads four bytes at eocdOffset, and a miss moves one
                                // byte back. A 100-byte file with no comment matches on the first
                                // try at 78; with a 10-byte comment it takes 11 tries and stops at
                                // 68.
                                while (true) {
                                    eocdRecord = BufferSource(zip.source(eocdOffset))
                                        .use {
                                            // When the four bytes do not match, the block yields
                                            // null, and use closes the source before the offset
                                            // moves back.
                                            if (it.readIntLe() == 101010256) {
                                                // Masking reads these 16-bit fields as unsigned, so
                                                // a stored -1 becomes 65535.
                                                val diskNumber = it.readShortLe().toInt() and 65535
                                                val startDisk = it.readShortLe().toInt() and 65535
                                                val entryCountOnDisk =
                                                    (it.readShortLe().toInt() and 65535).toLong()
                                                val totalEntryCount =
                                                    (it.readShortLe().toInt() and 65535).toLong()
                                                // Multi-disk archives are rejected rather than read
                                                // partially.
                                                if (entryCountOnDisk != totalEntryCount || diskNumber != 0 || startDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips a field this reader does not use, which
                                                // places the offset next.
                                                it.skip(4L)
                                                // The offset is an unsigned 32-bit value. Masking
                                                // keeps offsets above 2 GiB positive.
                                                val centralDirOffset = it.readIntLe().toLong() and 4294967295L
                                                val commentLength = it.readShortLe().toInt() and 65535
                                                // entryCount comes from the on-disk count, which
                                                // equals the total once the spanned check has
                                                // passed.
                                                val record = ZipCentralDirectory(
                                                    entryCount = entryCountOnDisk,
                                                    offset = centralDirOffset,
                                                    size = commentLength
                                                )
                                                // The record's size field carries the comment
                                                // length, not the central directory size.
                                                it.skipBytes(commentLength)
                                                record
                                            } else {
                                                null
                                            }
                                        }
                                    // The search stops at the first signature found going
                                    // backwards, which is the one nearest the end of the file.
                                    if (eocdRecord != null) break
                                    // If eocdOffset falls below cutoff, the loop ends with
                                    // eocdRecord still null, and the check below turns that into
                                    // the not-a-zip error.
                                    eocdOffset--
                                    if (eocdOffset < cutoff) break
                                }

                                val directory = eocdRecord
                                    ?: throw IOException("not a zip: end of central directory signature not found")

                                // A zip64 locator directly before the record points to the zip64 record.
                                val locatorOffset = eocdOffset - 20L
                                // The locator is 20 bytes: signature, disk, 64-bit offset and disk
                                // count. It is only looked for when that much room precedes the
                                // record.
                                val centralDirectory = if (locatorOffset > 0L) {
                                    // use closes this source whether or not the locator is found.
                                    BufferSource(zip.source(locatorOffset))
                                        .use {
                                            // If the locator signature is absent, the classic
                                            // record is used unchanged.
                                            if (it.readIntLe() == 117853008) {
                                                val zip64EocdDisk = it.readIntLe()
                                                // This offset is an absolute 64-bit file position
                                                // and is read as it is, with no masking.
                                                val zip64EocdOffset = it.readLongLe()
                                                val totalDisks = it.readIntLe()
                                                // A locator naming a disk other than 0, or a disk
                                                // count other than 1, marks a spanned archive.
                                                if (totalDisks != 1 || zip64EocdDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // The zip64 record supplies the 64-bit entry count
                                                // and offset. The comment length still comes from
                                                // the classic record.
                                                BufferSource(zip.source(zip64EocdOffset))
                                                    .use {
                                                        val signature = it.readIntLe()
                                                        if (signature != 101075792) {
                                                            throw IOException("bad zip: expected ${ZipEntryReader.toHex(101075792)} but was ${ZipEntryReader.toHex(signature)}")
                                                        }
                                                        // skip(12L) here and skip(8L) below pass over fields
                                                        // this reader does not use.
                                                        it.skip(12L)
                                                        val disk = it.readIntLe()
                                                        val startDisk = it.readIntLe()
                                                        val entryCountOnDisk = it.readLongLe()
                                                        val totalEntryCount = it.readLongLe()
                                                        // The 64-bit counts face the same spanned check as
                                                        // the classic record.
                                                        if (entryCountOnDisk != totalEntryCount || disk != 0 || startDisk != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        it.skip(8L)
                                                        val centralDirOffset = it.readLongLe()
                                                        ZipCentralDirectory(
                                                            entryCount = entryCountOnDisk,
                                                            offset = centralDirOffset,
                                                            size = directory.size
                                                        )
                                                    }
                                            } else {
                                                directory
                                            }
                                        }
                                } else {
                                    directory
                                }

                                val results = ArrayList<ZipEntry>()
                                // Reads exactly entryCount entries from the directory's start
                                // offset. A count of 0 gives a volume with an empty index.
                                BufferSource(zip.source(centralDirectory.offset))
                                    .use {
                                        var i = 0L
                                        val entryCount = centralDirectory.entryCount
                                        while (i < entryCount) {
                                            // Each round consumes one central directory entry from
                                            // the shared source, so entries must be read in order.
                                            val entry = ZipEntryReader.readEntry(it)
                                            // Local headers precede the central directory, so an
                                            // entry pointing at or past it means the archive is
                                            // corrupt.
                                            if (entry.offset >= centralDirectory.offset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // Rejected entries are still read, so the stream
                                            // advances to the next entry.
                                            if (ZipEntryFilter.isIncluded(entry.canonicalPath)) {
                                                results.add(entry)
                                            }
                                            i++
                                        }
                                    }
                                // The index is built only after every entry has passed the offset
                                // check, so one bad entry fails the whole jar.
                                ZipVolume(
                                    zipPath = jarPath,
                                    fileSystem = fileSystem,
                                    entries = ZipEntryReader.buildIndex(results)
                                )
                            } catch (e: Throwable) {
                                // On any failure the handle is closed and a close error is
                                // attached as suppressed. The original exception is what
                                // propagates.
                                try {
                                    zip.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // A failure to close the handle after a successful read is ignored.
                            try {
                                zip.close()
                            } catch (ignored: Throwable) {
                            }
                            // Every jar is mounted at ZipLoaderRequest.ROOT.
                            volume to ZipLoaderRequest.ROOT
                        }
                    }
                }
                // The jar pairs and the directory pairs are joined by ListUtils.plus into the
                // single result.
                ListUtils.plus(classpathJars, classpathDirectories)
            }
        // The captured vehicle may be null, and the state starts with it as is.
        3 -> {
            // Kind 3 returns the current page and its offset fraction as a Pair, both read at call
            // time.
            val captured = target as PagerState
            captured
                .currentPage to captured
                .currentPageOffsetFraction
        }
        // Kinds 7 to 12 each wrap or convert target with one call and keep no other state.
        7 -> CameraTarget(target as LatLng)
        8 -> Answer.MediaAnswer.MediaItem.a(target as Answer.MediaAnswer.MediaItem)
        9 -> ShaderBrushSpan.a(target as ShaderBrushSpan)
        11 -> a2_2(target as Array<Any?>)
        12 -> (target as Iterable<*>).iterator()
        13 -> {
            // state is read on every call. Before it starts the result is true, while it runs the
            // result is false, and once it finishes the result is true again.
            val state = (target as NetworkStateHolder).state
            // The result is true unless the state has started and not yet finished.
            !(state.isStarted() && !state.isFinished())
        }
        else -> null
    }
}
