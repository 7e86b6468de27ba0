// Library code that R8 merged into app.callback.DashboardRepository (Media3 Matroska extractor, appcompat
// ActionBarDrawerToggle delegate, Firebase Crashlytics analytics breadcrumbs, ML Kit barcode, androidx.credentials
// continuation callbacks, Glide/Coil image decoding, concurrent-futures Completer, fragment host, Paging hints),
// plus empty members of interfaces that nothing in the app names (onAction, onStateChanged, onTextChanged(String)).
// Nothing in the app calls it; kept out of the build (README).
package app.callback

import actions.ActionHandler
import activation.ExtendActivationActivity
import app.listeners2.PdfActionRunnable
import analytics.AnalyticsEventReceiver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.y_2
import androidx.databinding.ViewDataBinding
import api.ZalreLorApi
import app.holder2.AssistanceRepository
import async.ActiveContinuation
import app.binding.InsurerQuoteValueBinding
import app.binding.ProfileDataRequirementBinding
import bitmaps.BitmapUtils
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.DealershipsBrandActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity
import br.com.dormerix.zonaazul.activity.ProfileDataRequirementActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.WhatsAppLandingActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.model.ActivationOptions
import br.com.dormerix.zonaazul.model.CompleteActivation
import br.com.dormerix.zonaazul.model.Extend
import br.com.dormerix.zonaazul.model.GatewayPaymentInfo
import br.com.dormerix.zonaazul.model.Help
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentTypeItem
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import br.com.dormerix.zonaazul.model.Ticket
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import breadcrumbs.BreadcrumbSource
import org.greenrobot.eventbus.EventBus
import codes.CodeSource
import com.google.firebase.messaging.r_2
import concurrent.Completer
import crashreport.BreadcrumbHandler
import crashreport.LogTask
import credentialerrors.CredentialError
import credentials.CredentialCallback
import credentials.CredentialResponse
import app.dashboard.stack.DashboardStackListener
import decoding.DecodeOptions
import drawables.LazyBitmapDrawable
import app.events.DashboardRequestEvent
import extractor.CryptoSettings
import extractor.MediaInput
import extractor.UnseekableMap
import feedback.Notice
import fragments.FragmentCallback
import fragments.HostFragment
import futures.FutureCallback
import app.util2.AppUtils
import helpers.Scheduler
import imageres.ImageResource
import imaging.ImageProcessor
import links.LinkOpener
import app.ui.components.DismissListener
import app.ui.components.InputEventListener
import app.ui.components.Placeholder
import app.ui.components.StatementCallbacks
import app.ui.components.VehicleCallbacks
import media.ColorMapping
import media.ContainerParseException
import mkv.MkvExtractor
import mkv.Track
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import paging.AccessHint
import paging.HintListener
import paging.Hints
import paging.LoadDirection
import app.typeform.LoadStateType
import paging.PagingPresenter
import places.PlaceDetails
import errors.ApiError
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import app.sheet.InsurerLandingDismissListener
import app.sheet.PasswordEventListener
import app.sheet.PromotionEventListener
import app.sheet.ReceiptListener
import styling.StyledAttributes
import support.ToggleDelegate
import tagrelease.UploadCompleted
import tagrelease.UploadFailed
import transcoding.ImageTranscoder
import upload.UploadListener
import java.io.File
import java.util.Arrays
import java.util.Locale

/**
 * One object serves many callback interfaces. kind picks the behaviour where several share a
 * method, and target must be the type the called method casts it to; any other type makes the cast
 * throw.
 */
class DashboardRepository : ImageListener, CredentialCallback, InsurerLandingDismissListener, StatementCallbacks,
    CodeSource, ToggleDelegate, DismissListener, ImageTranscoder, UploadListener, FragmentCallback,
    BreadcrumbSource, AnalyticsEventReceiver, FutureCallback, HintListener, ReceiptListener,
    PromotionEventListener, Placeholder, InputEventListener, DashboardStackListener, PasswordEventListener,
    ActionHandler, VehicleCallbacks {

    /**
     * Read only by toString and onTextChanged; toString appends the fragment for 13, and every
     * other value, including the default 15, gives the plain Object text.
     */
    var kind: Int = 15
    /**
     * Set from outside before any callback runs. Casts to non-null types throw on a null target,
     * while logAnalyticsBreadcrumb casts to a nullable type and simply drops events when it is
     * null.
     */
    var target: Any? = null

    /**
     * Restates the declared defaults, so a fresh object has kind 15 and no target until a caller
     * assigns them.
     */
    constructor() {
        kind = 15
        target = null
    }

    override fun setActionBarIcon(i: Int) {
        // a0() runs before o is read. If o is still null afterwards, the call changes nothing.
        val delegate = target as androidx.appcompat.app.a_2
        delegate.a0()
        val actionBar: ActionBar? = delegate.o
        if (actionBar != null) {
            actionBar.o(i)
        }
    }

    /**
     * Runs the same lookup as setActionBarIcon. With no action bar both the drawable and the int
     * are dropped; with one, the drawable goes to q before the int goes to o.
     */
    override fun setActionBarLogo(drawable: Drawable?, i: Int) {
        val delegate = target as androidx.appcompat.app.a_2
        delegate.a0()
        val actionBar: ActionBar? = delegate.o
        if (actionBar != null) {
            actionBar.q(drawable)
            actionBar.o(i)
        }
    }

    /**
     * The handler replaces whatever target held. Level 3 is Log.DEBUG.
     */
    override fun setBreadcrumbReceiver(handler: BreadcrumbHandler?) {
        // Passing null here turns breadcrumbs off, since logAnalyticsBreadcrumb then finds no
        // handler; the log line is written either way.
        target = handler
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                3
            )
        ) Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
    }

    /**
     * Events are dropped while no handler is set. The message is "$A$:" plus the JSON, stamped
     * with the milliseconds since core.startTime and handed to the common worker. A serialization
     * failure logs a warning and drops the event.
     */
    override fun logAnalyticsBreadcrumb(bundle: Bundle, s: String?) {
        // The nullable cast lets a null target through, but a non-null target of any other type
        // still throws ClassCastException, which the catch below does not cover.
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // A bundle holding value 5 with name "purchase" gives
                // $A$:{"name":"purchase","parameters":{"value":5}}. bundleToJson runs before
                // anything is submitted, so a JSONException skips the submit entirely.
                val message = "\$A\$:" + bundleToJson(bundle, s)
                val core = handler.core
                // The elapsed time is taken here on the caller's thread, not when the worker later
                // runs the task, so any queueing delay does not shift the stamp.
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogTask(core, elapsed, message, 0))
            } catch (e1: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Handles binary elements for the MkvExtractor held in target. contentSize must not be
     * negative, and ids not listed here throw.
     */
    fun parseEbmlElement(id: Int, contentSize: Int, input: MediaInput) {
        // The parse methods of this class all read and write the same MkvExtractor fields, so how
        // an element is handled depends on what earlier calls stored: the current track, the
        // cluster time, the block state and the seek and cue fields.
        val extractor = target as MkvExtractor
        val varintReader = extractor.varintReader
        // tracks is looked up by a block's track number; a number with no entry makes the block be
        // skipped below.
        val tracks = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        // The check comes before any id is looked at, so no negative size reaches a read, a skip
        // or an array allocation below.
        if (contentSize < 0) {
            throw ContainerParseException.malformed(null, "Invalid element size: $contentSize")
        }
        // Both block ids share the header and lacing steps and part only at the writing step: 163
        // writes and commits every sample in one call, while 161 writes sizes back and leaves
        // blockState at 2 for a following id 165.
        if (id == 161 || id == 163) {
            // blockState records progress through one block: 0 reads the track number, 1 reads
            // timecode, flags and lace sizes, 2 writes samples. It lives on the extractor, so a
            // later call for the same block skips the steps already done.
            if (extractor.blockState == 0) {
                // Its byte length is kept because every payload size below subtracts it; a
                // two-byte track number in a 300-byte element leaves 298 bytes for the header and
                // the samples.
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                // Reset for every new block; parseMatroskaValue's id 155 sets it when the element
                // carries a duration.
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                // Scratch is emptied so the readScratch offsets below count from the byte after
                // the track number: index 0 and 1 hold the timecode, 2 the flags, 3 the lace
                // count.
                scratch.reset(0)
            }
            val track = tracks.get(extractor.blockTrackNumber) as Track?
            if (track == null) {
                // The rest of the element is skipped, minus the track number already consumed:
                // contentSize 500 with a 2-byte number skips 498. State 0 makes the next block
                // start again from its track number.
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            // checkNotNull throws IllegalStateException when the track has no output, before any
            // header or sample byte of this block is read.
            checkNotNull(track.output)
            if (extractor.blockState == 1) {
                // Three bytes hold the timecode and the flags; the count byte at index 3 is
                // fetched only when the lacing bits ask for it.
                extractor.readScratch(input, 3)
                // Bits 1 and 2 of the flags byte select lacing: 0 means a single sample, 1 takes
                // the Xiph branch, 2 splits the payload evenly, 3 takes the EBML branch.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                // With lacing 0 the count byte is never read, so scratch keeps only three bytes
                // and the single size uses 3 in its subtraction.
                if (lacing == 0) {
                    // The count and the sizes are stored on the extractor, not in locals, because
                    // the writing loops below and a later id 161 or 165 call read them from there.
                    extractor.blockSampleCount = 1
                    var sizes = extractor.blockSampleSizes
                    // blockSampleSizes is reused across blocks: it is created on first use and a
                    // zero-length array is replaced, so slot 0 always exists.
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    extractor.blockSampleSizes = sizes
                    // Without lacing the one sample is everything after the track number and the 3
                    // header bytes; contentSize 500 with a 1-byte track number gives 496.
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    // Grows scratch to four bytes, adding only the count byte to the three already
                    // read.
                    extractor.readScratch(input, 4)
                    // The count byte stores count minus one, so 0 means one sample and 255 means
                    // 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        // Doubling, never below sampleCount, keeps reallocations rare across
                        // blocks. Old contents are not carried over, but every slot up to the
                        // count is written below.
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    // Lacing 2 is the even split in the last branch; 1 and 3 read explicit sizes
                    // from the bytes after the count.
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            var sampleIndex = 0
                            var totalSize = 0
                            // headerSize counts the bytes read into scratch so far; it starts at 4
                            // for timecode, flags and count.
                            var headerSize = 4
                            // lastIndex and laceSizes outlive the loop because the remainder step
                            // after it needs both.
                            var lastIndex: Int
                            var laceSizes: IntArray
                            while (true) {
                                // The loop stops at lastIndex, so a count of 1 stores no sizes and
                                // that one sample takes everything after the four header bytes.
                                lastIndex = extractor.blockSampleCount - 1
                                laceSizes = extractor.blockSampleSizes
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                // The slot is zeroed because the array may still hold a size from
                                // an earlier block, and the bytes below are added onto it.
                                laceSizes[sampleIndex] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    // Scratch is grown one byte at a time, so the header's length
                                    // is only known once a byte below 255 arrives.
                                    extractor.readScratch(input, next)
                                    // The byte at headerSize is the one just added; masking with
                                    // 0xff turns a signed byte such as −1 into 255.
                                    val value = scratch.data[headerSize].toInt() and 0xff
                                    extractor.blockSampleSizes[sampleIndex] += value
                                    val laceSize = extractor.blockSampleSizes[sampleIndex]
                                    // A byte of 255 means the size continues into the next byte;
                                    // bytes 255, 255, 10 give 520 and move headerSize on by 3.
                                    if (value != 255) {
                                        // Only finished sizes count toward totalSize, which the
                                        // last sample's remainder subtracts.
                                        totalSize += laceSize
                                        sampleIndex++
                                        headerSize = next
                                        break
                                    }
                                    // A 255 byte only moves headerSize on and loops for the next
                                    // byte of the same size.
                                    headerSize = next
                                }
                            }
                            // The last sample has no stored size and takes the remainder;
                            // contentSize 1000, a 1-byte track number, headerSize 6 and earlier
                            // sizes totalling 400 give 593.
                            laceSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ContainerParseException.malformed(null, "Unexpected lacing value: $lacing")
                            }
                            // EBML lacing: first size is a varint, the rest are signed differences.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex: Int
                            var laceSizes: IntArray
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                laceSizes = extractor.blockSampleSizes
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                laceSizes[sampleIndex] = 0
                                // readPosition starts just past the varint's first byte, where any
                                // further bytes of it begin.
                                var readPosition = headerSize + 1
                                extractor.readScratch(input, readPosition)
                                // A zero first byte has no marker bit, so the varint length cannot
                                // be found.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ContainerParseException.malformed(null, "No valid varint length mask found")
                                }
                                // bit ends as the number of leading zero bits of the first byte,
                                // and the varint's length is bit + 1.
                                var bit = 0
                                var value: Long
                                var end: Int
                                while (true) {
                                    if (bit >= 8) {
                                        value = 0L
                                        end = readPosition
                                        break
                                    }
                                    // The first set bit gives the length: bit 0 means 1 byte, bit
                                    // 1 means 2 bytes, and so on. The marker bit is then masked
                                    // out of the value.
                                    val mask = 1 shl (7 - bit)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        bit++
                                        continue
                                    }
                                    // Scratch is grown to end so every byte of the varint is
                                    // present. First byte 0x40 has bit 1, so one more byte is
                                    // read, and 0x40 0x64 gives 100.
                                    end = readPosition + bit
                                    extractor.readScratch(input, end)
                                    // The first byte's marker bit is masked out, then each
                                    // following byte is shifted in; the loop leaves readPosition
                                    // at end.
                                    value = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (readPosition < end) {
                                        value = (value shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (sampleIndex > 0) {
                                        // After the first sample the value is a signed difference
                                        // stored with a bias of 2^(7·length−1)−1. For a 1-byte
                                        // value the bias is 63, so byte 0xC0 (64) means +1 and
                                        // 0xBF (63) means 0.
                                        value -= (1L shl (bit * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The value must fit in an Int before it is added to the previous
                                // sample's size.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ContainerParseException.malformed(null, "EBML lacing sample size out of range.")
                                }
                                var laceSize = value.toInt()
                                val currentSizes = extractor.blockSampleSizes
                                if (sampleIndex != 0) {
                                    // A first size of 100 followed by differences +1 and −2 gives
                                    // sizes 100, 101, 99.
                                    laceSize += currentSizes[sampleIndex - 1]
                                }
                                currentSizes[sampleIndex] = laceSize
                                // Stored sizes are absolute, so totalSize sums real sample sizes,
                                // not the coded differences.
                                totalSize += laceSize
                                // sampleIndex and headerSize move together, so the next size is
                                // read from the byte after this varint.
                                sampleIndex++
                                headerSize = end
                            }
                            // As in Xiph lacing, the last sample takes the rest. Sizes 100 and 101
                            // coded as 0x40 0x64 and 0xC0 end the header at byte 7, so contentSize
                            // 400 with a 1-byte track number leaves 191 for the third sample.
                            laceSizes[lastIndex] = contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Four header bytes are subtracted because the count byte is read for this
                        // lacing as well.
                        val laceSize = contentSize - extractor.blockTrackNumberLength - 4
                        val count = extractor.blockSampleCount
                        // The payload is divided evenly: 1000 bytes over 4 samples gives 250 each.
                        // Integer division drops any remainder.
                        Arrays.fill(sizes, 0, count, laceSize / count)
                    }
                }
                val data = scratch.data
                // toInt() sign-extends data[0], so the timecode is a signed 16-bit offset from the
                // cluster time; bytes 0xFF 0xFE give −2.
                val timecode = (data[1].toInt() and 0xff) or (data[0].toInt() shl 8)
                val clusterTimecodeUs = extractor.clusterTimecodeUs
                // The block's time builds on clusterTimecodeUs, so the cluster timecode element
                // (231 in parseMatroskaValue) has to be handled before the block for the time to
                // be right.
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
                // blockFlags is 1 for every block of a track whose type is 1, and for other tracks
                // only under id 163 with bit 0x80 of the flags byte set; otherwise it is 0.
                extractor.blockFlags =
                    if (track.type != 1 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                // State 2 with index 0 tells any later call for this block that the header is done
                // and writing starts at the first sample.
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // For id 163 every sample is written and committed at once, then the state returns to
            // 0. Sample i is stamped i × defaultSampleDurationNs / 1000 µs after the block time;
            // with 20,000,000 ns, sample 2 lands 40,000 µs later.
            if (id == 163) {
                while (true) {
                    val index = extractor.blockSampleIndex
                    if (index >= extractor.blockSampleCount) {
                        break
                    }
                    // The count returned by writeSampleData, not the planned size, is what gets
                    // committed as the sample's size.
                    val written = extractor.writeSampleData(input, track, extractor.blockSampleSizes[index], false)
                    val blockTimeUs = extractor.blockTimeUs
                    extractor.commitSampleToOutput(
                        track,
                        extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        extractor.blockFlags,
                        written,
                        0
                    )
                    extractor.blockSampleIndex++
                }
                // Returning to 0 means the next block starts again from its track number.
                extractor.blockState = 0
                return
            }
            // For other ids each size is replaced by what writeSampleData returns and nothing is
            // committed here. blockState stays 2.
            while (true) {
                val index = extractor.blockSampleIndex
                if (index >= extractor.blockSampleCount) {
                    // Returning with blockState still 2 is what lets a following id 165 element
                    // act on this same block.
                    return
                }
                val sizes = extractor.blockSampleSizes
                sizes[index] = extractor.writeSampleData(input, track, sizes[index], true)
                extractor.blockSampleIndex++
            }
        }
        when (id) {
            // Id 165 depends on blockState, blockTrackNumber and blockAdditionalId left by earlier
            // calls for the same block.
            165 -> {
                // Outside a block being written, the content is neither read nor skipped here.
                if (extractor.blockState == 2) {
                    // The track is looked up again by the block's stored number, since this
                    // element arrives in a call of its own.
                    val track = tracks.get(extractor.blockTrackNumber) as Track?
                    val additionalId = extractor.blockAdditionalId
                    val additionalData = extractor.blockAdditionalData
                    // Data is kept only for additional id 4 on a V_VP9 track; anything else is
                    // skipped. track!! throws if the block's track number is unknown.
                    if (additionalId == 4 && "V_VP9" == track!!.codecId) {
                        // The buffer is sized to contentSize before the bytes are read into it
                        // from offset 0, so it holds only this element's data.
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }
                    // Any other additional id or codec skips exactly contentSize bytes, so the
                    // next element starts at the right place.
                    input.skipFully(contentSize)
                }
            }

            16877 -> {
                // Each track-level element first calls assertInTrackEntry with its id and then
                // writes into currentTrack, the Track that parseEbmlHeader's id 174 created.
                extractor.assertInTrackEntry(id)
                val current = extractor.currentTrack
                // blockAddIdType comes from parseMatroskaValue's id 16871, so that element must
                // have been met for these bytes to be kept.
                val type = current.blockAddIdType
                // Only the two listed block-add types keep their bytes; others are skipped.
                if (type != 1685485123 && type != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                // A fresh array of exactly contentSize bytes replaces any earlier one; size 0
                // gives an empty array and reads nothing.
                current.dolbyVisionConfigBytes = ByteArray(contentSize)
                input.readFully(current.dolbyVisionConfigBytes, 0, contentSize)
            }

            16981 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.sampleStrippedBytes = ByteArray(contentSize)
                input.readFully(extractor.currentTrack.sampleStrippedBytes, 0, contentSize)
            }

            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                // Unlike the other track elements, the bytes are read before assertInTrackEntry
                // runs, so the input has already moved past them if that call throws.
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = CryptoSettings(1, bytes, 0, 0)
            }

            21419 -> {
                // The ID is right-aligned into a zeroed 4-byte buffer so shorter IDs read as the
                // same unsigned int; bytes 0x12 0x34 read as 0x00001234. More than 4 bytes cannot
                // fit and is rejected.
                if (contentSize > 4) {
                    throw ContainerParseException.malformed(null, "Invalid SeekID size: $contentSize")
                }
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                // A zero-length ID reads nothing and leaves seekEntryId 0.
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                // The position goes back to 0 so readUnsignedInt starts at the first of the four
                // bytes.
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }

            25506 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecPrivate = ByteArray(contentSize)
                input.readFully(extractor.currentTrack.codecPrivate, 0, contentSize)
            }

            30322 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.projectionData = ByteArray(contentSize)
                input.readFully(extractor.currentTrack.projectionData, 0, contentSize)
            }

            else -> throw ContainerParseException.malformed(null, "Unexpected id: $id")
        }
    }

    override fun getTitle(): String {
        return (target as PlaceDetails).title
    }

    /**
     * Runs at the start of the listed elements to reset or prepare state; unlisted ids are
     * ignored. The extractor's output must already be set.
     */
    fun parseEbmlHeader(id: Int, contentPosition: Long, contentSize: Long) {
        // The cast and the output check run before the id is looked at, so even an ignored id
        // throws when target is not an MkvExtractor or has no output.
        val extractor = target as MkvExtractor
        checkNotNull(extractor.output)
        when (id) {
            // Reset for each block group, so the reference flag stays false unless its element
            // appears.
            160 -> {
                extractor.blockHasReferenceBlock = false
                extractor.discardPadding = 0L
            }

            174 -> {
                // A new track starts from these defaults. Later elements overwrite only the fields
                // they carry, so anything absent keeps the value set here.
                val track = Track()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                // The color fields start at −1 and hasColorInfo false until one of the color
                // elements sets them.
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                // Luminance starts at 1000 and 200 rather than −1, so a track without those
                // elements still reports these values.
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                // channelCount 1, sampleRate 8000 and the other audio fields here stand until the
                // track's own elements overwrite them.
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagOriginal = false
                // flagDefault starts true and flagOriginal false; parseMatroskaValue's id 136
                // turns flagDefault off for any value but 1.
                track.flagDefault = true
                // Replaced by parseMatroskaString's id 2274716 when the track names a language.
                track.language = "eng"
                extractor.currentTrack = track
                // isWebm is copied at creation, so the DocType (parseMatroskaString's 17026) must
                // come before the track; a later DocType does not reach tracks already made.
                track.webm = extractor.isWebm
            }

            183 -> {
                // Cue data is gathered only until a seek map has been sent.
                if (!extractor.sentSeekMap) {
                    // assertInCues runs only while cues are still gathered; after a seek map has
                    // been sent these ids pass without any check.
                    extractor.assertInCues(id)
                    // The cue fields start unset for each cue point; parseMatroskaValue's ids 247,
                    // 241 and 240 fill them.
                    extractor.cueTrack = -1
                    extractor.cueClusterPosition = -1L
                    extractor.cueRelativePosition = -1L
                }
            }

            187 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    // parseMatroskaValue's id 179 sets cueTime from the element's value.
                    extractor.cueTime = -9223372036854775807L
                }
            }

            19899 -> {
                // Both seek fields start unset for each entry; parseEbmlElement's 21419 and
                // parseMatroskaValue's 21420 fill them.
                extractor.seekEntryId = -1
                extractor.seekEntryPosition = -1L
            }

            20533 -> {
                extractor.assertInTrackEntry(id)
                // Only marks the track; the bytes themselves arrive with parseEbmlElement's id
                // 18402.
                extractor.currentTrack.hasContentEncryption = true
            }

            21968 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
            }

            408125543 -> {
                val segmentPosition = extractor.segmentContentPosition
                // Meeting the same Segment start again is allowed; a different start throws.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw ContainerParseException.malformed(null, "Multiple Segment elements not supported")
                }
                // parseMatroskaValue's id 21420 adds this position to every seek offset, so the
                // Segment header must come before any seek entry for positions to be absolute.
                extractor.segmentContentPosition = contentPosition
                extractor.segmentContentSize = contentSize
            }

            475249515 -> {
                if (!extractor.sentSeekMap) {
                    // parsingCues is only raised here, and only while no seek map has been sent.
                    extractor.parsingCues = true
                }
            }

            524531317 -> {
                if (!extractor.sentSeekMap) {
                    // When cues are known and seeking for them is enabled, seekForCues is set and
                    // no map is sent yet. Otherwise an unseekable map is sent once, and
                    // sentSeekMap then stops all later cue handling.
                    if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                        // Returning here leaves sentSeekMap false, so cue elements met later are
                        // still gathered.
                        extractor.seekForCues = true
                        return
                    }
                    // The map carries durationUs as known when this element starts.
                    extractor.output.seekMap(UnseekableMap(extractor.durationUs))
                    extractor.sentSeekMap = true
                }
            }
        }
    }

    /**
     * Null when there are no points. (1,5) and (3,2) give Rect(1, 2, 3, 5). An empty array gives
     * left and top of Int.MAX_VALUE with right and bottom of Int.MIN_VALUE.
     */
    override fun computeBoundingBox(): Rect? {
        // target must be a PlaceDetails; its points are read again on every call, not kept.
        val code = target as PlaceDetails
        if (code.points != null) {
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var maxY = Int.MIN_VALUE

            // Each point widens the box; a single point (4,7) gives Rect(4, 7, 4, 7), which has
            // zero width and height.
            for (i in code.points.indices) {
                val point = code.points[i]
                minX = Math.min(minX, point.x)
                maxX = Math.max(maxX, point.x)
                minY = Math.min(minY, point.y)
                maxY = Math.max(maxY, point.y)
            }

            // Rect takes left, top, right and bottom, so the minimums come first.
            return Rect(minX, minY, maxX, maxY)
        }

        return null
    }

    override fun onAction(str: String) {
    }

    /**
     * Handles string elements; unlisted ids are ignored.
     */
    fun parseMatroskaString(id: Int, s: String) {
        // The cast runs before the id is checked, so even an ignored id throws ClassCastException
        // when target is not an MkvExtractor.
        val extractor = target as MkvExtractor
        when (id) {
            134 -> {
                extractor.assertInTrackEntry(id)
                // parseEbmlElement's id 165 keeps additional data only when this codecId equals
                // "V_VP9".
                extractor.currentTrack.codecId = s
            }

            17026 -> {
                // Only these two DocTypes pass. isWebm is copied into each track created
                // afterwards.
                if ("webm" != s && "matroska" != s) {
                    throw ContainerParseException.malformed(null, "DocType $s not supported")
                }
                // The match is exact, so "WebM" fails the check above and throws.
                extractor.isWebm = s == "webm"
            }

            21358 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.name = s
            }

            2274716 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.language = s
            }
        }
    }

    override fun resolve(b: ImageRequest?): ImageResult? {
        return null
    }

    override fun requireContext(): Context {
        return (target as androidx.appcompat.app.a_2).X()
    }

    override fun onStateChanged(b: Int) {
    }

    override fun getPoints(): Array<Point>? {
        return (target as PlaceDetails).points
    }

    /**
     * Handles integer elements; unlisted ids are ignored. Timecode values pass through
     * scaleTimecodeToUs.
     */
    fun parseMatroskaValue(id: Int, value: Long) {
        // Cue ids are handled only while no seek map has been sent; after that they are ignored
        // without calling assertInCues.
        val extractor = target as MkvExtractor
        when (id) {
            240 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    // Only the first value within a cue point is kept; the header step resets it
                    // to −1.
                    if (extractor.cueRelativePosition == -1L) {
                        extractor.cueRelativePosition = value
                    }
                }
            }

            241 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    // As with 240, only the first value in each cue point is kept.
                    if (extractor.cueClusterPosition == -1L) {
                        extractor.cueClusterPosition = value
                    }
                }
            }

            // Each encoding and version check here accepts one value (two for DocTypeReadVersion)
            // and throws on any other.
            20529 -> {
                if (value != 0L) {
                    throw ContainerParseException.malformed(null, "ContentEncodingOrder $value not supported")
                }
            }

            20530 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed(null, "ContentEncodingScope $value not supported")
                }
            }

            131 -> {
                // The stored type is what parseEbmlElement compares with 1 for blockFlags: value 2
                // stores 1, and every block of that track is then flagged.
                val trackType = value.toInt()
                extractor.assertInTrackEntry(id)
                // Unlisted values give −1.
                extractor.currentTrack.type = when (trackType) {
                    1 -> 2
                    2 -> 1
                    17 -> 3
                    33 -> 5
                    else -> -1
                }
            }

            136 -> {
                extractor.assertInTrackEntry(id)
                // Any value other than 1 clears flagDefault, which each new track starts with set
                // to true.
                extractor.currentTrack.flagDefault = value == 1L
            }

            // Overwrites the reset parseEbmlElement makes when it reads a block's track number.
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)

            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }

            179 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    extractor.cueTime = extractor.scaleTimecodeToUs(value)
                }
            }

            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }

            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }

            // Every block's time in parseEbmlElement adds this value, so it applies to all blocks
            // until the next cluster timecode.
            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)

            // parseEbmlElement's id 165 reads this for the current block; only 4 keeps the data.
            238 -> extractor.blockAdditionalId = value.toInt()

            247 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    extractor.cueTrack = value.toInt()
                }
            }

            // Only the element's presence matters and the value is not read; parseEbmlHeader's id
            // 160 clears the flag again for the next block group.
            251 -> extractor.blockHasReferenceBlock = true

            16871 -> {
                extractor.assertInTrackEntry(id)
                // Stored for parseEbmlElement's id 16877, which keeps that element's bytes only
                // for two types.
                extractor.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> {
                if (value != 3L) {
                    throw ContainerParseException.malformed(null, "ContentCompAlgo $value not supported")
                }
            }

            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ContainerParseException.malformed(null, "DocTypeReadVersion $value not supported")
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed(null, "EBMLReadVersion $value not supported")
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ContainerParseException.malformed(null, "ContentEncAlgo $value not supported")
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed(null, "AESSettingsCipherMode $value not supported")
                }
            }

            // The offset is relative to the Segment content start, so it is made absolute; offset
            // 4096 with content starting at 52 gives 4148.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition

            21432 -> {
                val mode = value.toInt()
                // Value 1 stores 2 and 3 stores 1; the number is mapped, not stored as read.
                extractor.assertInTrackEntry(id)
                // Unlisted modes leave stereoMode at the −1 set when the track was created.
                when (mode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                extractor.assertInTrackEntry(id)
                val current = extractor.currentTrack
                // Bit depth alone marks the track as having color info, as id 21947 and
                // parseEbmlHeader's id 21968 also do.
                current.hasColorInfo = true
                current.bitsPerChannel = value.toInt()
            }

            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                extractor.assertInTrackEntry(id)
                // Stored as read, with no scaling, unlike the timecode ids that pass through
                // scaleTimecodeToUs.
                extractor.currentTrack.codecDelayNs = value
            }

            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> extractor.discardPadding = value

            30321 -> {
                extractor.assertInTrackEntry(id)
                // Values 0 to 3 are stored as they are; any other value keeps the −1 set when the
                // track was created.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                extractor.assertInTrackEntry(id)
                // toInt keeps the low 32 bits; parseEbmlElement multiplies this by the sample
                // index to stamp the samples of id 163 blocks.
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> extractor.timecodeScale = value

            21945 -> {
                extractor.assertInTrackEntry(id)
                when (value.toInt()) {
                    // Other values keep colorRange at −1.
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                extractor.assertInTrackEntry(id)
                val transfer = ColorMapping.transferFromIso(value.toInt())
                // A −1 mapping result leaves the earlier value in place.
                if (transfer != -1) {
                    extractor.currentTrack.colorTransfer = transfer
                }
            }

            21947 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                // As with the transfer, a −1 mapping keeps the earlier color space, but
                // hasColorInfo is set either way.
                val colorSpace = ColorMapping.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                extractor.assertInTrackEntry(id)
                // Overwrites the 1000 each new track starts with.
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                extractor.assertInTrackEntry(id)
                // Overwrites the 200 each new track starts with.
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    fun onCredentialError(error: CredentialError) {
        val continuation = target as ActiveContinuation<Any?>
        // A continuation that has already finished or been cancelled is left alone, so a late
        // callback is ignored.
        if (continuation.isActive) {
            // Result.failure resumes the waiting coroutine with error as its exception.
            continuation.resumeWith(Result.failure(error))
        }
    }

    fun onCredentialResult(response: CredentialResponse) {
        val continuation = target as ActiveContinuation<Any?>
        if (continuation.isActive) {
            // The response becomes the suspended call's return value.
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun getFormat(): Int {
        return (target as PlaceDetails).format
    }

    override fun getValueType(): Int {
        return (target as PlaceDetails).valueType
    }

    /**
     * BitmapUtils.analyze runs on the caller's thread before process is called, and its result is
     * passed alongside the original request, bitmap and map.
     */
    override fun uploadBitmap(b: ImageRequest, bitmap: Bitmap, map: MutableMap<Any?, Any?>) {
        (target as ImageProcessor).process(b, bitmap, map, BitmapUtils.analyze(bitmap))
    }

    override fun onTextChanged(s: String) {
        when (kind) {
            3 -> {
            }
            else -> {
            }
        }
    }

    override fun isHomeAsUpEnabled(): Boolean {
        val delegate = target as androidx.appcompat.app.a_2
        delegate.a0()
        val actionBar: ActionBar? = delegate.o
        // True only with an action bar whose d() has bit 4 set.
        return actionBar != null && (actionBar.d() and 4) != 0
    }

    override fun createFormatter(z: ImageResource?, options: DecodeOptions?): ImageResource? {
        val resources = target as Resources
        // A null resource gives null.
        return if (z == null) null else LazyBitmapDrawable(resources, z)
    }

    override fun toString(): String {
        return when (kind) {
            // kind 13 adds the held HostFragment to the default text.
            13 -> {
                "${super.toString()}{fragment=${target as HostFragment}}"
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun onSuccess(value: Any?) {
        val completer = target as Completer
        // If set throws, the Completer gets that exception instead.
        try {
            completer.set(value)
        } catch (e1: Throwable) {
            completer.setException(e1)
        }
    }

    /**
     * th goes to the Completer unchanged, null included.
     */
    override fun onFailure(th: Throwable?) {
        (target as Completer).setException(th)
    }

    override fun getUpIndicator(): Drawable? {
        val attributes = StyledAttributes.obtain(
            (target as androidx.appcompat.app.a_2).X(),
            null,
            intArrayOf(R.attr.homeAsUpIndicator)
        )
        // The drawable is read before recycle, because the attributes must not be used afterwards.
        val drawable = attributes.getDrawable(0)
        attributes.recycle()
        return drawable
    }

    override fun onPageEvent(hint: LoadStateType) {
        val state = (target as PagingPresenter).hintHolder.state as r_2<Any, Any>
        // A hint that is not an AccessHint is still offered to both flows below; it only skips the
        // write to d.
        val accessHint: AccessHint? = if (hint is AccessHint) hint else null

        // Hint state is read and written only under state.e. Only AccessHint values are stored in
        // d, and each direction's flow gets the hint only when Hints.shouldPrioritize prefers it
        // over that flow's current value.
        synchronized(state.e) {
            if (accessHint != null) {
                state.d = accessHint
            }
            val prependFlow = state.b_3 as AssistanceRepository<Any, Any>
            val appendFlow = state.c as AssistanceRepository<Any, Any>
            // Each direction is checked against its own flow's current value, so one hint may
            // reach both flows, one of them, or neither.
            if (Hints.shouldPrioritize(hint, prependFlow.value as LoadStateType, LoadDirection.PREPEND)) {
                prependFlow.emit(hint)
            }
            if (Hints.shouldPrioritize(hint, appendFlow.value as LoadStateType, LoadDirection.APPEND)) {
                appendFlow.emit(hint)
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, s: String?): String {
            // Produces {"name": …, "parameters": {…}} with every bundle key. org.json's put
            // removes a key given null, so a null s leaves out "name".
            val event = JSONObject()
            val parameters = JSONObject()
            // Values go in as the objects bundle.get returns. A Double NaN makes put throw
            // JSONException, which logAnalyticsBreadcrumb catches, dropping that event.
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", s)
            event.put("parameters", parameters)
            // toString gives compact JSON without whitespace.
            return event.toString()
        }
    }
}

// Another version's tag repository functions of DashboardRepository (a ZalreLorApi with getTag, checkout, offers,
// validateCode, plans, tags, search, summary, getDetails, update, orders, vehicles, portability, simulate that this
// version's API does not have); nothing calls them:
/*
    /**
     * Every tag call follows this shape: any Throwable from the call or from toResult becomes an
     * ApiFailure on the same request marker, so these functions return rather than throw.
     */
    suspend fun loadTag(id: Long?, code: String?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).getTag(code, id), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun checkoutTag(body: TagCheckoutBody?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).checkout(body), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun loadTagOffers(): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).offers, notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun validateTagCode(code: String?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).validateCode(code), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun loadTagPlans(): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).plans, notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun loadTags(): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).tags, notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun searchTag(query: String?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).search(query), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun loadTagSummary(): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).summary, notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun loadTagDetails(id: Long?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).getDetails(id), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun updateTag(id: Long?, value: String?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).update(id, value), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun loadTagOrders(): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).orders, notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun loadTagVehicles(): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).vehicles, notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun requestPortability(id: Long?, body: TagPortabilityBody?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).portability(id, body), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }

    suspend fun simulateCheckout(body: TagCheckoutBody?): ApiResult<*> {
        val notice = Any()
        return try {
            toResult((target as ZalreLorApi).simulate(body), notice)
        } catch (e1: Throwable) {
            ApiFailure(ApiError(notice, null, e1))
        }
    }
*/

// Another version's PromotionEventListener kind of DashboardRepository (activation.ExtendActivationActivity, a
// screen this version does not have; PaymentTypeItem is its model). Kept out with the rest of this file.
/*
    override fun onLinkSelected(url: String) {
        LinkOpener.getInstance().open(target as ExtendActivationActivity, Uri.parse(url))
    }

    override fun onConfirmStateChanged(value: Boolean) {
        val activity = target as ExtendActivationActivity
        // true opens the payment picker for result code 301 with a fixed credit and Google Pay
        // item. The product extra is null when no extend is selected.
        if (value) {
            val intent = Intent(activity, SelectPaymentMethodActivity::class.java)
            intent.putExtra("paymentType", "ACTIVATION")
            val extend: Extend? = activity.selectedExtend
            intent.putExtra("product", extend?.product as Parcelable?)
            val paymentTypeItem = PaymentTypeItem("CREDIT", "GOOGLEPAY", true, true)
            intent.putExtra("paymentTypeItem", paymentTypeItem)
            activity.startActivityForResult(intent, 301)
            return
        }
        var extend: Extend? = AppUtils.findExtend(
            activity.activation,
            activity.activationOptions,
            activity.optionsViewModel().selectedIndex
        )
        // Falls back to the option at the selected index when AppUtils finds none. showCheckout
        // may then receive a null extend and payment method.
        if (extend == null) {
            val options: ActivationOptions? = activity.activationOptions
            extend = options?.options?.get(activity.optionsViewModel().selectedIndex)
        }
        activity.selectedExtend = extend
        val paymentMethod: PaymentMethod? = extend?.preferredPaymentMethod
        activity.showCheckout(extend, paymentMethod)
    }
*/

// Another version's VehicleCallbacks kind (ProfileDataRequirementActivity with handleSelection/handleCancel; this
// version's screen sets a lambda on its vehicle sheet instead) and TagReleaseActivity upload callbacks (this
// version uploads in TagDisputeWithUploadActivity). Nothing here constructs them; kept out.
/*
    override fun onClear() {
    }

    fun onUploadStarted() {
        Log.i("UPLOAD>", "Upload iniciado")
    }

    override fun onSelectId(p0: Long?) {
        (target as ProfileDataRequirementActivity).handleSelection(p0)
    }

    override fun onCancel() {
        (target as ProfileDataRequirementActivity).handleCancel()
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        val activity = target as ProfileDataRequirementActivity
        activity.selectedVehicle = vehicle
        val binding: ProfileDataRequirementBinding = activity.binding
        binding.setVehicle(vehicle)
        activity.updateState(true)
    }

    fun onUploadError(e1: Throwable) {
        val activity = target as TagReleaseActivity
        activity.viewModel.setUploadState(UploadFailed)
        Log.e("UPLOAD>", "Upload error: $e1")
    }

    fun onUploadProgress(vararg integers: Int?) {
        Log.i("UPLOAD>", "uploadProgress")
    }

    fun uploadFile() {
        Log.i("UPLOAD>", "uploadComplete")
        val activity = target as TagReleaseActivity
        val mimeTypeState = activity.mimeTypeState
        val fileSizeState = activity.fileSizeState
        val file: File? = activity.selectedFile
        // A null file leaves size and MIME state as they were. The extension match ignores case,
        // so "PHOTO.JPG" maps to image/jpeg; unknown extensions become application/octet-stream.
        if (file != null) {
            fileSizeState.value = TagReleaseActivity.formatFileSize(file.length())
            mimeTypeState.value =
                when (file.extension.lowercase(Locale.ROOT)) {
                    "pdf" -> "application/pdf"
                    "jpg" -> "image/jpeg"
                    "jpeg" -> "image/jpeg"
                    "png" -> "image/png"
                    else -> "application/octet-stream"
                }
        }
        activity.viewModel.setUploadState(
            UploadCompleted,
            activity.fileNameState.value,
            fileSizeState.value,
            mimeTypeState.value,
            hasAttachment = true
        )
    }
*/
