// Library code that R8 merged into app.analytics.AnalyticsTracker (CameraX resolution selection, Coil hardware
// bitmaps and error results, ConstraintLayout measuring, Paging load states, emoji2 spans, media3 extractors and audio
// stages, androidx navigation/ToStringHelper, data transport, datastore, measurement upload, Crashlytics analytics
// bridge, Glide transcoding, appcompat twilight). Moved here unchanged; nothing in the app calls it, and the file
// stays out of the build.
package app.analytics

import analyticsbridge.BundleLogger
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.util.Size
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.MutableState
import animated.AnimatedDrawable
import appsupport.ContextEventTracker
import appsupport.ContextSessionTracker
import appsupport.DrawerToggleDelegate
import appsupport.TwilightState
import audio.SilenceStage
import bitmapresource.BitmapResourceFactory
import bitmaps.BitmapConfigs
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.UploadImage
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.jalravo.ftz.R
import bus.Bus
import bus.InstanceRef
import callbacks.NetworkCallbackImpl
import cameraimpl.CameraInfoInternal
import cameraimpl.ConfigOption
import cameraimpl.ImageOutputConfig
import cameraimpl.ObservableSource
import cameraimpl.ObserverRunnable
import cameraimpl.StateObserver
import cameraimpl.UseCaseConfig
import camerasize.AreaComparator
import camerasize.AspectRatios
import camerasize.RatioDistanceComparator
import clock.WallClock
import collect.BuiltList
import collect.FrozenList
import collect.FrozenListBuilder
import collect.Transforms
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.microsoft.clarity.Clarity
import common.AppInfo
import app.cache.Checks
import connectivity.ConnectivityObserver
import corruption.CorruptionHandler
import coroutines.Scopes
import crashanalytics.AnalyticsEventLogger
import crashanalytics.AnalyticsEventReceiver
import crashlog.CrashLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import datasource.DataReader
import datastore.StoreFactory
import datastore.StoreSerializer
import datastore.StoreSource
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import emoji.EmojiMarkSpan
import emoji.EmojiMetadata
import emoji.GlyphChecker
import emoji.ProcessorState
import emoji.SpanCallback
import emoji.TrieNode
import emojispans.SpanFactory
import errors.Failures
import events.CodedTracker
import extraction.Extractor
import extraction.ExtractorInput
import extraction.ExtractorsFactory
import factories.InstanceFactory
import files.FileProducer
import functions.ExtractorNamer
import futures.Completer
import futures.CompleterResolver
import gaservice.ConfigFactory
import gaservice.ConfigParser
import gaservice.ServiceLocator
import gaservice.TrackerConfig
import gatracker.BaseHitBuilder
import gatracker.CancelRunnable
import gatracker.GaTracker
import gatracker.TrackerRegistry
import gatracker.TypedHitBuilder
import hardware.HardwareAllowance
import hub.ObserverEntry
import imageloader.InstanceProvider
import imageloader.LoaderImpl
import imagerequest.CachePolicy
import imagerequest.ErrorResult
import imagerequest.LoadRequest
import imagerequest.NullDataException
import imagerequest.RequestOptions
import imagerequest.RequestParameters
import imagerequest.RequestTags
import imageutil.HardwareBitmapFlags
import imageutil.HardwareBitmapService
import imageutil.LimitedHardwareService
import imageutil.LoaderCallbacks
import imageutil.Requests
import imageutil.TransformationConfigs
import injection.LazyProvider
import injection.ProviderFactory
import insurerevents.DebitRequestEvent
import insurerevents.ImageUploadState
import ioconfig.WorkContext
import java.io.EOFException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Currency
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import joining.Separator
import kotlin.coroutines.CoroutineContext
import lambdas.SerializerFallback
import loadstate.LoadState
import measure.Measure
import measure.Measurer
import okhttp3.Headers
import options.DecodeOptions
import paging.IdleLoadState
import paging.LoadKind
import paging.LoadStates
import pool.BitmapPool
import priority.DeliveryPriority
import processing.AudioStage
import processing.BitmapBytesTranscoder
import processing.SpeedStage
import processing.StageFormat
import providers.SchedulerProvider
import provision.ValueProvider
import repository.StoreRepository
import resolution.AspectRatioStrategy
import resolution.ResolutionSelector
import resolution.ResolutionStrategy
import resources.Resource
import runnables.TaggedRunnable
import runtime.ResultCallback
import runtime.Unreachable
import runtime.UptimeClock
import scheduling.CompleterHolder
import screens.ScreenTracker
import secrets.SecretStore
import selection.SelectionListener
import sizespec.Dimension
import sizespec.Scale
import sizespec.SizeSpec
import sizespec.UndefinedDimension
import sizeutil.SizeUtil
import sizing.DefaultSizePolicy
import solver.DimensionBehaviour
import solver.Widget
import solver.WidgetContainer
import source.ExtractorOutput
import source.UnrecognizedFormatException
import storage.EventStore
import strings.StringBuilders
import support.CameraExecutors
import support.CameraLog
import sync.Initializer
import target.ImageTarget
import target.ViewTarget
import taskapi.CompletionListener
import taskapi.Task
import tasks.TaskRegistry
import tracking.EventTracker
import transcode.AnimatedTranscoder
import transcode.ResourceTranscoder
import upload.RequestPayload
import upload.UploadScheduler
import vehiclestate.SelectedVehicle

class AnalyticsTrackerLibraryCode : UploadResultListener, ProviderFactory, InstanceFactory, CompletionListener,
    ObservableSource, ResourceTranscoder, CompleterResolver, AnalyticsEventLogger, AnalyticsEventReceiver,
    ConnectivityObserver {

    var kind: Int = 0
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    constructor(tertiary: Any?, primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(secondary: Any?, name: String?, comparable: Comparable<*>?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        primary = name
        tertiary = comparable
    }

    constructor(flag: Boolean) {
        kind = 27
    }

    /**
     * Kind 26 keeps a singly linked chain of name/value holders of kind 25. secondary is a fixed
     * empty head, and tertiary is the tail that setNavigationLatch appends after. toString skips
     * the head.
     */
    constructor(name: String?) {
        kind = 26
        val holder = AnalyticsTracker(25, false)
        secondary = holder
        tertiary = holder
        primary = name
    }

    /**
     * tertiary decides hardware bitmap use. It is never allowed below API 26 or while
     * HardwareBitmapFlags.blocked is set. API 26 and 27 get LimitedHardwareService, and later
     * versions get HardwareAllowance(true, false).
     */
    constructor(loader: LoaderImpl?, callbacks: LoaderCallbacks?) {
        kind = 12
        primary = loader
        secondary = callbacks
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            if (!HardwareBitmapFlags.blocked) {
                tertiary = if (sdk != 26 && sdk != 27) HardwareAllowance(true, false) else LimitedHardwareService()
            } else {
                tertiary = HardwareAllowance(false, false)
            }
        } else {
            val blocked = HardwareBitmapFlags.blocked
            tertiary = HardwareAllowance(false, false)
        }
    }

    /**
     * secondary serves only as the lock object for logAppExceptionEvent.
     */
    constructor(logger: BundleLogger?) {
        kind = 20
        secondary = Any()
        primary = logger
    }

    /**
     * Kind 27 gets the run list used by accumulate and appendText. Kind 29 starts all three load
     * states as IdleLoadState.INCOMPLETE. Any other kind gets the observer map used by addObserver
     * and removeObserver.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> secondary = ArrayList<Any?>()
            29 -> {
                val incomplete = IdleLoadState.INCOMPLETE
                primary = incomplete
                secondary = incomplete
                tertiary = incomplete
            }
            else -> {
                primary = androidx.lifecycle.i0_2()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(factory: ExtractorsFactory?) {
        kind = 18
        primary = factory
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        kind = 10
        tertiary = TwilightState()
        primary = context
        secondary = locationManager
    }

    /**
     * primary and secondary are assigned before registration because the callback can fire as soon
     * as it is registered, and onNetworkChanged reads both. shutdown unregisters the same instance
     * kept in tertiary.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: LoaderCallbacks?) {
        kind = 7
        primary = connectivityManager
        secondary = callbacks
        val callback = NetworkCallbackImpl(this, 2)
        tertiary = callback
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
    }

    constructor(container: WidgetContainer?) {
        kind = 5
        primary = ArrayList<Any?>()
        secondary = Measure()
        tertiary = container
    }

    /**
     * secondary is the full field-of-view ratio. It comes from the given size, else from the
     * largest format-256 resolution by area, else it is null. Rational reduces its terms, so
     * 4000x3000 gives 4/3.
     */
    constructor(cameraInfo: CameraInfoInternal, size: Size?) {
        kind = 28
        primary = cameraInfo
        cameraInfo.getSensorRotation()
        cameraInfo.getLensFacing()
        val rational: Rational?
        if (size != null) {
            rational = Rational(size.width, size.height)
        } else {
            val list = cameraInfo.getSupportedResolutions(256)
            if (list.isEmpty()) {
                rational = null
            } else {
                val largest = Collections.max(list, AreaComparator(false)) as Size
                rational = Rational(largest.width, largest.height)
            }
        }
        secondary = rational
        tertiary = DefaultSizePolicy(cameraInfo, rational)
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * secondary must be set before the loop, because findGraphemeMatch reads the trie from it.
     * Each code point array is run once with maxCount 1 and replaceAll true, and must not be
     * empty.
     */
    constructor(
        registry: com.google.firebase.messaging.r_2?,
        spanFactory: SpanFactory?,
        glyphChecker: GlyphChecker?,
        codePointSets: Set<*>
    ) {
        kind = 1
        primary = spanFactory
        secondary = registry
        tertiary = glyphChecker
        if (!codePointSets.isEmpty()) {
            for (entry in codePointSets) {
                val codePoints = entry as IntArray
                val text = String(codePoints, 0, codePoints.size)
                val callback = com.google.android.gms.internal.clearcut.d_2(text)
                findGraphemeMatch(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * The caller's stages run first, then a SilenceStage and a SpeedStage. Example: 3 stages give
     * an array of 5, with silence at index 3 and speed at index 4. The speed stage starts neutral:
     * speed and pitch 1, formats NOT_SET, empty buffers, and an output sample rate of -1.
     */
    constructor(stages: Array<AudioStage>) {
        kind = 2
        val silenceStage = SilenceStage()
        val speedStage = SpeedStage()
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = StageFormat.NOT_SET
        speedStage.pendingInputFormat = notSet
        speedStage.pendingOutputFormat = notSet
        speedStage.inputFormat = notSet
        speedStage.outputFormat = notSet
        val empty = AudioStage.EMPTY_BUFFER
        speedStage.buffer = empty
        speedStage.outputBuffer = empty
        speedStage.pendingOutputSampleRate = -1
        val allStages = arrayOfNulls<AudioStage>(stages.size + 2)
        primary = allStages
        System.arraycopy(stages, 0, allStages, 0, stages.size)
        secondary = silenceStage
        tertiary = speedStage
        allStages[stages.size] = silenceStage
        allStages[stages.size + 1] = speedStage
    }

    constructor(url: URL?, payload: RequestPayload?, name: String?) {
        kind = 16
        secondary = url
        tertiary = payload
        primary = name
    }

    /**
     * REFRESH lives in primary, PREPEND in secondary and APPEND in tertiary. setLoadState,
     * setLoadStates and snapshot use the same mapping.
     */
    fun getLoadState(loadKind: LoadKind): LoadState? {
        return when (loadKind) {
            LoadKind.REFRESH -> primary as LoadState?
            LoadKind.APPEND -> tertiary as LoadState?
            LoadKind.PREPEND -> secondary as LoadState?
            else -> {
                Unreachable.fail()
                null
            }
        }
    }

    /**
     * Returns the read position of the input last set by initExtractor, or -1 before the first
     * call.
     */
    fun getTaskState(): Long {
        val input = tertiary as ExtractorInput?
        if (input != null) {
            return input.position
        }
        return -1L
    }

    /**
     * Registers a cancel listener on a direct executor and publishes the completer through the
     * holder. The returned string only names the callable.
     */
    override fun attachCompleter(completer: Completer): Any? {
        completer.addCancellationListener(CancelRunnable(this, 21), CameraExecutors.directExecutor())
        (tertiary as CompleterHolder).ref.set(completer)
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    /**
     * Returns candidate output sizes in preference order. CUSTOM_ORDERED_RESOLUTIONS wins
     * outright. Without a ResolutionSelector, sizes are filtered by min and max area and then
     * ordered by target ratio and size. With a selector, its aspect ratio and resolution
     * strategies decide. The result is null only when the no-selector path filters out every size.
     */
    fun selectOutputSizes(useCaseConfig: UseCaseConfig): ArrayList<Size>? {
        val cameraInfo = primary as CameraInfoInternal
        val outputConfig = useCaseConfig as ImageOutputConfig
        val customOrdered = outputConfig.retrieveOption(ImageOutputConfig.CUSTOM_ORDERED_RESOLUTIONS, null) as List<Size>?
        val customCopy: ArrayList<Size>? = if (customOrdered != null) ArrayList(customOrdered) else null
        // A custom order is returned as a copy, neither sorted nor filtered.
        if (customCopy != null) {
            return customCopy
        }
        val resolutionSelector = outputConfig.retrieveOption(ImageOutputConfig.RESOLUTION_SELECTOR, null) as ResolutionSelector?
        val sizesByFormat = outputConfig.retrieveOption(ImageOutputConfig.SUPPORTED_RESOLUTIONS, null) as List<*>?
        val inputFormat = useCaseConfig.getInputFormat()
        var formatSizes: Array<Size>? = null
        // SUPPORTED_RESOLUTIONS holds (format, sizes) pairs, and the first pair matching the input
        // format is used. Without a matching pair, the camera's own list for that format is used.
        if (sizesByFormat != null) {
            for (entry in sizesByFormat) {
                val pair = entry as Pair<*, *>
                if ((pair.first as Int) == inputFormat) {
                    formatSizes = pair.second as Array<Size>?
                    break
                }
            }
        }
        val pairSizes: List<Size>? = if (formatSizes == null) null else formatSizes.asList()
        val candidates: List<Size> = pairSizes ?: cameraInfo.getSupportedResolutions(inputFormat)
        val sizes = ArrayList<Size>(candidates)
        // Later steps read index 0 as the largest size, so AreaComparator(true) has to order sizes
        // by descending area.
        Collections.sort(sizes, AreaComparator(true))
        if (sizes.isEmpty()) {
            CameraLog.warn(
                "SupportedOutputSizesCollector",
                "The retrieved supported resolutions from camera info internal is empty. Format is " + inputFormat + "."
            )
        }
        var ratioIndex = 0
        if (resolutionSelector == null) {
            val defaultResSelector = tertiary as DefaultSizePolicy
            if (sizes.isEmpty()) {
                return sizes
            }
            val sortedSupportedSizes = ArrayList<Size>(sizes)
            Collections.sort(sortedSupportedSizes, AreaComparator(true))
            val filteredSizes = ArrayList<Size>()
            val config = useCaseConfig as ImageOutputConfig
            var maxSize = config.retrieveOption(ImageOutputConfig.MAX_RESOLUTION, null) as Size?
            val largestSize = sortedSupportedSizes[0]
            // A MAX_RESOLUTION above the largest supported area is lowered to that largest size.
            // For example, a max of 8000x6000 with a largest size of 4000x3000 gives 4000x3000.
            if (maxSize != null) {
                val largestArea = SizeUtil.area(largestSize)
                val width = maxSize.width
                if (largestArea < maxSize.height * width) {
                    maxSize = largestSize
                }
            } else {
                maxSize = largestSize
            }
            var targetSize = defaultResSelector.targetSizeFor(config)
            // The lower bound is normally SizeUtil.MIN_DEFAULT_SIZE. It drops to ZERO_SIZE when
            // even the maximum is smaller than that. It drops to the target size when the target
            // is smaller, so a small target is never filtered out.
            var minSize = SizeUtil.MIN_DEFAULT_SIZE
            val defaultMinArea = SizeUtil.area(minSize)
            if (SizeUtil.area(maxSize) < defaultMinArea) {
                minSize = SizeUtil.ZERO_SIZE
            } else if (targetSize != null) {
                val width = targetSize.width
                if (targetSize.height * width < defaultMinArea) {
                    minSize = targetSize
                }
            }
            // Keeps sizes whose area lies between the min and max areas, inclusive, in descending
            // order and without duplicates.
            for (size in sortedSupportedSizes) {
                if (SizeUtil.area(size) <= maxSize.width * maxSize.height) {
                    val width = size.width
                    if (size.height * width >= SizeUtil.area(minSize) && !filteredSizes.contains(size)) {
                        filteredSizes.add(size)
                    }
                }
            }
            if (!filteredSizes.isEmpty()) {
                // An explicit TARGET_ASPECT_RATIO wins. Otherwise the ratio comes from the
                // policy's target size, snapped to a matching ratio among the remaining sizes when
                // one exists.
                val aspectOption: ConfigOption = ImageOutputConfig.TARGET_ASPECT_RATIO
                val targetAspectRatio: Rational?
                if (config.containsOption(aspectOption)) {
                    targetAspectRatio = getTargetAspectRatio(config.retrieve(aspectOption) as Int, defaultResSelector.sensorLandscape)
                } else {
                    val policySize = defaultResSelector.targetSizeFor(config)
                    if (policySize != null) {
                        val ratios = filterUniqueAspectRatios(filteredSizes)
                        var match: Rational? = null
                        for (ratio in ratios) {
                            if (AspectRatios.hasMatchingAspectRatio(ratio, policySize)) {
                                match = ratio
                                break
                            }
                        }
                        targetAspectRatio = match ?: Rational(policySize.width, policySize.height)
                    } else {
                        targetAspectRatio = null
                    }
                }
                // Without a target size, DEFAULT_RESOLUTION is used for trimming. If that is
                // absent too, nothing is trimmed.
                if (targetSize == null) {
                    targetSize = config.retrieveOption(ImageOutputConfig.DEFAULT_RESOLUTION, null) as Size?
                }
                val updatedSizes = ArrayList<Size>()
                HashMap<Any?, Any?>()
                // With no target ratio the sizes keep descending area order. trimLargerSizes then
                // moves the sizes that cover the target to the front, smallest first.
                if (targetAspectRatio == null) {
                    updatedSizes.addAll(filteredSizes)
                    if (targetSize != null) {
                        trimLargerSizes(updatedSizes, targetSize, true)
                        return updatedSizes
                    }
                } else {
                    // Each ratio group is trimmed on its own. The groups are then concatenated
                    // starting with the ratio closest to the target. A size that matches several
                    // ratios keeps only its first position.
                    val sizesByRatioMap = groupSizesByRatio(filteredSizes)
                    if (targetSize != null) {
                        for (ratio in sizesByRatioMap.keys) {
                            trimLargerSizes(sizesByRatioMap[ratio]!!, targetSize, true)
                        }
                    }
                    val ratiosList = ArrayList<Rational>(sizesByRatioMap.keys)
                    Collections.sort(ratiosList, RatioDistanceComparator(targetAspectRatio, defaultResSelector.fullFovRatio))
                    val ratioCount = ratiosList.size
                    while (ratioIndex < ratioCount) {
                        val ratio = ratiosList[ratioIndex]
                        ratioIndex++
                        for (size in sizesByRatioMap[ratio]!!) {
                            if (!updatedSizes.contains(size)) {
                                updatedSizes.add(size)
                            }
                        }
                    }
                }
                return updatedSizes
            }
            // Every size was filtered out. The bounds and the initial list are passed to n0_2.k
            // and the method returns null.
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2.k(
                "All supported output sizes are filtered out according to current resolution selection settings. \nminSize = ",
                minSize, "\nmaxSize = ", maxSize, "\ninitial size list: ", sortedSupportedSizes
            )
            return null
        }
        val customMaxSize = (useCaseConfig as ImageOutputConfig).retrieveOption(ImageOutputConfig.MAX_RESOLUTION, null) as Size?
        outputConfig.getTargetRotation()
        if (!(useCaseConfig.retrieveOption(UseCaseConfig.HIGH_RESOLUTION_DISABLED, false) as Boolean)) {
            useCaseConfig.getInputFormat()
        }
        CameraLog.debug("SupportedOutputSizesCollector", "useCaseConfig = " + useCaseConfig + ", candidateSizes = " + sizes)
        val resolutionSelectorCfg = outputConfig.retrieve(ImageOutputConfig.RESOLUTION_SELECTOR) as ResolutionSelector
        val fullFovRatio = secondary as Rational?
        val aspectRatioStrategy: AspectRatioStrategy = resolutionSelectorCfg.aspectRatioStrategy
        val aspectRatioGroupMap = groupSizesByRatio(sizes)
        // An unknown full field of view counts as landscape. The preferred ratio is the strategy's
        // one in that orientation.
        val landscape = fullFovRatio == null || fullFovRatio.numerator >= fullFovRatio.denominator
        val preferredRatio = getTargetAspectRatio(aspectRatioStrategy.preferredAspectRatio, landscape)
        val sortedRatios = ArrayList<Rational>(aspectRatioGroupMap.keys)
        Collections.sort(sortedRatios, RatioDistanceComparator(preferredRatio, fullFovRatio))
        // The LinkedHashMap keeps the groups in sorted ratio order for the final concatenation.
        val sizesList = LinkedHashMap<Rational, MutableList<Size>?>()
        for (ratio in sortedRatios) {
            sizesList[ratio] = aspectRatioGroupMap[ratio]
        }
        // The lists are filtered in place, so aspectRatioGroupMap sees the same trimmed lists.
        if (customMaxSize != null) {
            val zeroSize = SizeUtil.ZERO_SIZE
            val width = customMaxSize.width
            val maxArea = customMaxSize.height * width
            for (ratio in sizesList.keys) {
                val sizesForRatio = sizesList[ratio]!!
                val newList = ArrayList<Size>()
                for (size in sizesForRatio) {
                    if (SizeUtil.area(size) <= maxArea) {
                        newList.add(size)
                    }
                }
                sizesForRatio.clear()
                sizesForRatio.addAll(newList)
            }
        }
        val resolutionStrategy = resolutionSelectorCfg.resolutionStrategy
        if (resolutionStrategy != null) {
            for (ratio in sizesList.keys) {
                val sizesForCurrentRatio = sizesList[ratio]!!
                if (sizesForCurrentRatio.isEmpty()) {
                    continue
                }
                val fallbackRule = resolutionStrategy.fallbackRule
                // ResolutionStrategy.DEFAULT leaves the group unchanged, whatever its fallback
                // rule.
                if (resolutionStrategy == ResolutionStrategy.DEFAULT) {
                    continue
                }
                val boundSize = resolutionStrategy.boundSize
                // Rule 0 keeps only an exact boundSize, or nothing. Rules 1 and 2 put sizes
                // covering boundSize in both dimensions first, smallest first; rule 1 appends the
                // smaller sizes after them and rule 2 drops them. Rules 3 and 4 start from the
                // first size no larger than boundSize in both dimensions; rule 3 appends the
                // larger sizes after them, nearest first, and rule 4 drops them.
                when (fallbackRule) {
                    0 -> {
                        val containsBoundSize = sizesForCurrentRatio.contains(boundSize)
                        sizesForCurrentRatio.clear()
                        if (containsBoundSize) {
                            sizesForCurrentRatio.add(boundSize)
                        }
                    }
                    1 -> trimLargerSizes(sizesForCurrentRatio, boundSize, true)
                    2 -> trimLargerSizes(sizesForCurrentRatio, boundSize, false)
                    3 -> trimSmallerSizes(sizesForCurrentRatio, boundSize, true)
                    4 -> trimSmallerSizes(sizesForCurrentRatio, boundSize, false)
                }
            }
        }
        // Sizes are concatenated in ratio order, and a size found in several groups keeps its
        // first position.
        val updatedSizes = ArrayList<Size>()
        for (featureSizes in sizesList.values) {
            for (size in featureSizes!!) {
                if (!updatedSizes.contains(size)) {
                    updatedSizes.add(size)
                }
            }
        }
        return updatedSizes
    }

    /**
     * The low two bits of cacheState cache the answer: 0 means not checked, 1 means no glyph, 2
     * means glyph present. The paint is queried only while the bits are 0. Bit 4 survives the
     * update and the other bits are dropped.
     */
    fun hasGlyphForRange(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if ((metadata.cacheState and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val item: androidx.core.view.r0 = metadata.getMetadataItem()
            val offset = item.a(8)
            if (offset != 0) {
                (item.d as ByteBuffer).getShort(offset + item.a)
            }
            // One StringBuilder from GlyphChecker.builderCache is cleared and reused instead of
            // allocating. It receives the chars from start up to, but not including, end.
            val builderCache = GlyphChecker.builderCache
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val builder = builderCache.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val hasGlyph = checker.paint.hasGlyph(builder.toString())
            val keptFlags = metadata.cacheState and 4
            metadata.cacheState = if (hasGlyph) keptFlags or 2 else keptFlags or 1
        }
        return (metadata.cacheState and 3) == 2
    }

    /**
     * Each call installs a new ExtractorInput, but the extractor is chosen only once. A later call
     * returns before init, so the extractor keeps the output it was given first.
     */
    @Throws(UnrecognizedFormatException::class)
    fun initExtractor(
        reader: DataReader,
        uri: Uri,
        headers: Map<*, *>,
        position: Long,
        length: Long,
        output: ExtractorOutput
    ) {
        val input = ExtractorInput(reader, position, length)
        tertiary = input
        if (secondary as Extractor? != null) {
            return
        }
        val extractors = (primary as ExtractorsFactory).createExtractors(uri, headers)
        val failures: FrozenListBuilder = FrozenList.newBuilder(extractors.size)
        // A single candidate is used without sniffing. Otherwise candidates are tried in factory
        // order and the first one that sniffs the stream wins.
        if (extractors.size != 1) {
            var index = 0
            while (index < extractors.size) {
                val extractor = extractors[index]
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                    failures.addAll(extractor.getSniffFailures())
                } catch (e: EOFException) {
                } catch (e: Throwable) {
                    // Sniffing may only peek. Unless an extractor has been chosen, the read
                    // position must still equal the start position. The peek position is rewound
                    // before the next candidate or before rethrowing.
                    Checks.checkState(secondary as Extractor? != null || input.position == position)
                    input.peekPosition = 0
                    throw e
                }
                // An EOFException during sniffing counts as no match and adds no sniff failures.
                // The same position check still runs afterwards.
                Checks.checkState(secondary as Extractor? != null || input.position == position)
                input.peekPosition = 0
                index++
            }
            // The exception lists every candidate's name and all collected sniff failures.
            if (secondary as Extractor? == null) {
                val message = "None of the available extractors (" +
                    Separator(", ").join(Transforms.map(FrozenList.copyOf(extractors), ExtractorNamer(2))) +
                    ") could read the stream."
                val builtFailures: BuiltList = failures.build()
                throw UnrecognizedFormatException(message, builtFailures)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as Extractor).init(output)
    }

    /**
     * Uses the shared Measure in secondary, so calls must not overlap. It returns whether another
     * solver pass is needed.
     */
    fun measureWidget(strategy: Int, constraintWidget: Widget, measurer: Measurer): Boolean {
        val measure = secondary as Measure
        val behaviours = constraintWidget.dimensionBehaviors
        val matchDefaults = constraintWidget.matchConstraintDefaults
        measure.horizontalBehavior = behaviours[0]
        measure.verticalBehavior = behaviours[1]
        measure.horizontalDimension = constraintWidget.getWidth()
        measure.verticalDimension = constraintWidget.getHeight()
        measure.needsSolverPass = false
        measure.strategy = strategy
        val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
        val isWidthMatchConstraint = measure.horizontalBehavior == matchConstraint
        val isHeightMatchConstraint = measure.verticalBehavior == matchConstraint
        val isHorizontalDimDependent = isWidthMatchConstraint && constraintWidget.dimensionRatio > 0.0f
        val isVerticalDimDependent = isHeightMatchConstraint && constraintWidget.dimensionRatio > 0.0f
        // A MATCH_CONSTRAINT side with a positive dimensionRatio and match default 4 is measured
        // as FIXED at its current size.
        if (isHorizontalDimDependent && matchDefaults[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (isVerticalDimDependent && matchDefaults[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }
        measurer.measure(constraintWidget, measure)
        constraintWidget.setWidth(measure.measuredWidth)
        constraintWidget.setHeight(measure.measuredHeight)
        constraintWidget.hasBaseline = measure.measuredHasBaseline
        constraintWidget.setBaselineDistance(measure.measuredBaseline)
        measure.strategy = 0
        return measure.needsSolverPass
    }

    /**
     * ARGB_8888 replaces the requested config when transformations need a config outside
     * TransformationConfigs.SUPPORTED. It also does so when a hardware config is not allowed for
     * this request, or not allowed on a worker thread for this size.
     */
    fun prepareRequest(request: LoadRequest, sizeSpec: SizeSpec): RequestOptions {
        val transformations = request.transformations
        var config = request.bitmapConfig
        if (!transformations.isEmpty() && !kotlin.collections.c_2.x(config, TransformationConfigs.SUPPORTED)
            || BitmapConfigs.isHardware(config) &&
            (!canUseHardwareBitmap(request, config) || !(tertiary as HardwareBitmapService).allowHardwareWorkerThread(sizeSpec))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val width: Dimension = sizeSpec.width
        val undefined = UndefinedDimension.INSTANCE
        // If either dimension is undefined, scale falls back to FIT.
        val scale = if (width != undefined && sizeSpec.height != undefined) request.scale else Scale.FIT
        // RGB_565 stays allowed only when there are no transformations, and never for ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return RequestOptions(
            request.context, config, null, sizeSpec, scale, Requests.allowInexactSize(request), allowRgb565,
            request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags, request.parameters,
            request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }

    // Walks the emoji trie over the code points of the range and reports each complete emoji sequence.
    fun findGraphemeMatch(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxCount: Int,
        replaceAll: Boolean,
        callback: SpanCallback
    ): Any? {
        // The range is scanned in segments. A segment starts at segmentStart and grows while code
        // points follow the trie. When a match fails, scanning restarts one code point past
        // segmentStart. When a match completes, the next segment starts at the code point that
        // ended it. start must be below the sequence length, because the first code point is read
        // before any range check, so an empty string makes Character.codePointAt throw.
        val state = ProcessorState((secondary as com.google.firebase.messaging.r_2).d as TrieNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var matches = 0
        var keepGoing = true
        outer@ while (true) {
            val segmentStart = index
            while (index < end && matches < maxCount && keepGoing) {
                val children: SparseArray<*>? = state.currentNode.children
                val node: TrieNode? = if (children == null) null else children.get(codePoint) as TrieNode?
                val action: Int
                // Outside a match, a code point that has a child node opens a match. Any other
                // code point sends the scan back to restart one code point later.
                if (state.state != 2) {
                    if (node == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.currentNode = node
                        state.matchCount = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.currentNode = node
                    state.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    // 65038 is U+FE0E, the text presentation selector, so the pending match is
                    // dropped instead of being reported as an emoji.
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.currentNode
                    if (current.metadata != null) {
                        if (state.matchCount == 1) {
                            if (!state.isEmojiStyle()) {
                                state.reset()
                                action = 1
                            } else {
                                state.flushNode = state.currentNode
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.flushNode = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodepoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Unless replaceAll is set, a sequence the font can already draw is
                        // skipped and does not count toward maxCount.
                        if (!replaceAll && hasGlyphForRange(sequence, segmentStart, index, state.flushNode.metadata)) {
                            continue@outer
                        }
                        // A false return from the callback stops further matching. The matches
                        // counter caps reported sequences at maxCount.
                        keepGoing = callback.handleEmoji(sequence, segmentStart, index, state.flushNode.metadata)
                        matches++
                        continue@outer
                    }
                    // Only a trie step advances, by a whole code point, so a surrogate pair moves
                    // as one unit. Past end, codePoint keeps its last value and the inner loop
                    // exits.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // After a failed match, scanning resumes one code point past the segment start, so
                // a sequence that begins inside the failed one can still be found.
                index = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // A match still open when the range ends is reported here under the same rules. The
            // callback's return value is not needed because nothing follows.
            if (state.state == 2 && state.currentNode.metadata != null && (state.matchCount > 1 || state.isEmojiStyle())
                && matches < maxCount && keepGoing
                && (replaceAll || !hasGlyphForRange(sequence, segmentStart, index, state.currentNode.metadata))
            ) {
                callback.handleEmoji(sequence, segmentStart, index, state.currentNode.metadata)
            }
            return callback.getResult()
        }
    }

    /**
     * Removing the last observer posts ObserverRunnable(this, 0) to the main thread, under the
     * same lock that addObserver uses.
     */
    override fun removeObserver(observer: StateObserver?) {
        synchronized(secondary as HashMap<Any?, Any?>) {
            (secondary as HashMap<Any?, Any?>).remove(observer)
            if ((secondary as HashMap<Any?, Any?>).isEmpty()) {
                CameraExecutors.mainThreadExecutor().execute(ObserverRunnable(this, 0))
            }
        }
    }

    /**
     * The first observer posts ObserverRunnable(this, 1) to the main thread. Later observers run
     * on their own executor through a TaggedRunnable. The map update and the post happen under the
     * map's lock.
     */
    override fun addObserver(executor: Executor, observer: StateObserver?) {
        synchronized(secondary as HashMap<Any?, Any?>) {
            val empty = (secondary as HashMap<Any?, Any?>).isEmpty()
            (secondary as HashMap<Any?, Any?>).put(observer, executor)
            if (empty) {
                CameraExecutors.mainThreadExecutor().execute(ObserverRunnable(this, 1))
            } else {
                executor.execute(TaggedRunnable(8, this, observer as ObserverEntry?))
            }
        }
    }

    /**
     * Online means some network reports capability 12, the same capability the kind 7 callback
     * requests.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true
            }
        }
        return false
    }

    fun setLoadStates(states: LoadStates) {
        primary = states.refresh
        tertiary = states.append
        secondary = states.prepend
    }

    /**
     * Must run on the manager's worker thread, which checkOnWorkerThread asserts. Success means
     * status 200 or 204 with no error; anything else keeps the batch for a retry.
     */
    override fun onUploadResult(appId: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        val rowId = (secondary as QueuedBatch).rowId
        val manager = tertiary as MeasurementManager
        val uploadAppId = primary as String?
        manager.getWorker().checkOnWorkerThread()
        manager.ensureInitialized()
        try {
            var responseBody = body
            // A missing body is treated as empty so the failure message can still be built.
            if (responseBody == null) {
                responseBody = ByteArray(0)
            }
            if ((status == 200 || status == 204) && error == null) {
                val store = manager.store
                MeasurementManager.requireInitialized(store)
                store.deleteQueuedBatch(rowId)
                manager.getLog().verboseLog.logPair(uploadAppId, status, "Successfully uploaded batch from upload queue. appId, status")
                val networkState = manager.network
                MeasurementManager.requireInitialized(networkState)
                // After a success, more queued bundles for the same app are uploaded at once while
                // connected. Otherwise the next upload is scheduled.
                if (networkState.isConnected()) {
                    val queueStore = manager.store
                    MeasurementManager.requireInitialized(queueStore)
                    if (queueStore.hasQueuedBundles(uploadAppId)) {
                        manager.uploadForApp(uploadAppId)
                        return
                    }
                }
                manager.updateUploadSchedule()
                return
            }
            // Only the first 32 chars of the decoded body are logged, and only when there is no
            // error object. A 200-char body logs chars 0 to 31.
            val text = String(responseBody, StandardCharsets.UTF_8)
            val prefix = text.substring(0, Math.min(32, text.length))
            manager.getLog().warnLog.logTriple(
                "Network upload failed. Will retry later. appId, status, error",
                uploadAppId, status, if (error == null) prefix else error
            )
            val store = manager.store
            MeasurementManager.requireInitialized(store)
            store.markBatchRetry(rowId)
            manager.updateUploadSchedule()
        } finally {
            // This runs on every path, including a thrown exception, so the uploading flag never
            // stays set and pending uploads are always processed.
            manager.uploading = false
            manager.processPendingUploads()
        }
    }

    fun setLoadState(loadKind: LoadKind, state: LoadState?) {
        when (loadKind) {
            LoadKind.REFRESH -> {
                primary = state
                return
            }
            LoadKind.APPEND -> {
                tertiary = state
                return
            }
            LoadKind.PREPEND -> {
                secondary = state
                return
            }
            else -> {
                Unreachable.fail()
                return
            }
        }
    }

    /**
     * A null name leaves primary unchanged and is reported through n7_2.p.
     */
    fun setBackendName(name: String?) {
        if (name != null) {
            primary = name
            return
        }
        com.google.protobuf.n7_2.p("Null backendName")
    }

    fun snapshot(): LoadStates {
        return LoadStates(primary as LoadState?, secondary as LoadState?, tertiary as LoadState?)
    }

    /**
     * Each call builds a new object: kind 4 a data store, kind 14 a StoreRepository, and any other
     * kind a DeliveryRuntime. The slots hold providers that are resolved here rather than at
     * construction.
     */
    override fun get(): Any? {
        when (kind) {
            4 -> {
                val appContext = (primary as InstanceRef).instance as Context
                val coroutineContext = (secondary as ValueProvider).get() as CoroutineContext
                val serializer = (tertiary as LazyProvider).get() as StoreSerializer
                return StoreFactory.create(
                    serializer,
                    CorruptionHandler(SerializerFallback(serializer, 22), 3),
                    Scopes.scopeOf(coroutineContext),
                    FileProducer(appContext, 5)
                )
            }
            14 -> {
                val coroutineContext = (primary as ValueProvider).get() as CoroutineContext
                val storeSource = (secondary as ValueProvider).get() as StoreSource
                val workContext = (tertiary as LazyProvider).get() as WorkContext
                return StoreRepository(coroutineContext, storeSource, workContext)
            }
            else -> {
                val wallClock = WallClock()
                val uptimeClock = UptimeClock()
                val eventStore = (primary as InstanceProvider).get() as EventStore
                val scheduler = (secondary as SchedulerProvider).get() as UploadScheduler
                val initializer = (tertiary as Initializer).get() as Initializer
                return DeliveryRuntime(wallClock, uptimeClock, eventStore, scheduler, initializer)
            }
        }
    }

    /**
     * The minimum sizes are zeroed while width and height are set, then restored, with a negative
     * minimum stored as 0. The root in tertiary then lays out with the given pass.
     */
    fun applyLayoutBounds(container: WidgetContainer, layoutPass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = tertiary as WidgetContainer
        root.layoutPass = layoutPass
        root.layout()
    }

    /**
     * secondary is a run list shared with appendText that mixes String and Float entries. A
     * non-zero delta is added to the open Float run at the tail, or starts a new run. Clearing
     * primary makes the next appendText start a new String entry. Example: appendText("a"),
     * appendText("b"), accumulate(1.5f), accumulate(2f), appendText("c") gives ["ab", 3.5, "c"]. A
     * zero delta changes nothing.
     */
    fun accumulate(delta: Float) {
        val values = secondary as ArrayList<Any?>
        if (delta != 0.0f) {
            val current = tertiary as Float?
            if (current != null) {
                val sum: Float = current + delta
                tertiary = sum
                // A run that sums to exactly zero is removed from the list.
                if (sum != 0.0f) {
                    val stored = tertiary as Float?
                    values[values.size - 1] = stored
                } else {
                    values.removeAt(values.size - 1)
                    tertiary = null
                }
            } else {
                tertiary = delta
                values.add(tertiary)
            }
            primary = null
        }
    }

    /**
     * Rebuilds the list in primary from the direct children that are MATCH_CONSTRAINT in either
     * direction, then marks the dependency graph invalidated.
     */
    fun collectMatchConstraintWidgets(container: WidgetContainer) {
        val widgets = primary as ArrayList<Any?>
        widgets.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviours = widget.dimensionBehaviors
            val horizontal = behaviours[0]
            val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                widgets.add(widget)
            }
        }
        container.dependencyGraph.invalidated = true
    }

    /**
     * Counterpart of accumulate. Consecutive texts merge into the String at the tail, and clearing
     * tertiary closes any open Float run. An empty string changes nothing.
     */
    fun appendText(text: String) {
        val parts = secondary as ArrayList<Any?>
        if (text.length > 0) {
            if (primary as String? != null) {
                primary = com.google.android.libraries.places.internal.a_2.q(StringBuilder(), primary as String?, text)
                val joined = primary as String
                parts[parts.size - 1] = joined
            } else {
                primary = text
                parts.add(text)
            }
            tertiary = null
        }
    }

    /**
     * A hardware config becomes ARGB_8888 when the main thread may not use one, and network reads
     * are disabled while offline. The same options object is returned when neither applies.
     */
    fun adjustConfig(options: RequestOptions): RequestOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val isHardware = BitmapConfigs.isHardware(config)
        var changed = 1
        val hardwareChanged: Int
        if (isHardware && !(tertiary as HardwareBitmapService).allowHardwareMainThread()) {
            config = Bitmap.Config.ARGB_8888
            hardwareChanged = 1
        } else {
            hardwareChanged = 0
        }
        // ensureNetworkObserver and the read of online both happen under one lock on the
        // callbacks.
        if (options.networkCachePolicy.readEnabled()) {
            val callbacks = secondary as LoaderCallbacks
            val online = synchronized(callbacks) {
                callbacks.ensureNetworkObserver()
                callbacks.online
            }
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
            } else {
                changed = hardwareChanged
            }
        } else {
            changed = hardwareChanged
        }
        if (changed != 0) {
            val context: Context = options.context
            val colorSpace: ColorSpace? = options.colorSpace
            val size: SizeSpec = options.size
            val scale: Scale = options.scale
            val allowInexactSize = options.allowInexactSize
            val allowRgb565 = options.allowRgb565
            val premultipliedAlpha = options.premultipliedAlpha
            val diskCacheKey: String? = options.diskCacheKey
            val headers: Headers = options.headers
            val tags: RequestTags = options.tags
            val parameters: RequestParameters = options.parameters
            val memoryCachePolicy = options.memoryCachePolicy
            val diskCachePolicy = options.diskCachePolicy
            return RequestOptions(
                context, config, colorSpace, size, scale, allowInexactSize, allowRgb565, premultipliedAlpha,
                diskCacheKey, headers, tags, parameters, memoryCachePolicy, diskCachePolicy, networkCachePolicy
            )
        }
        return options
    }

    /**
     * The finished task's key is removed under the pending map's lock. Its scheduled future is
     * then cancelled without interrupting it if it is already running.
     */
    override fun onComplete(task: Task?) {
        val registry = secondary as TaskRegistry
        val key = primary as String?
        val future: Future<*> = tertiary as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        future.cancel(false)
    }

    /**
     * backendName and priority are required, and every missing one is named. Example: with neither
     * set the message reads "Missing required properties: backendName priority". secondary may
     * stay null.
     */
    fun buildContext(): DeliveryContext? {
        var missing: String
        if (primary as String? == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (tertiary as DeliveryPriority? == null) {
            missing = missing + " priority"
        }
        if (missing.isEmpty()) {
            return DeliveryContext(primary as String?, secondary as ByteArray?, tertiary as DeliveryPriority?)
        }
        Failures.missingProperties("Missing required properties:" + missing)
        return null
    }

    /**
     * The new holder is linked after the current tail before it becomes the tail, so the chain
     * stays reachable from the head.
     */
    fun setNavigationLatch(value: Any?, name: String?) {
        val holder = AnalyticsTracker(25, false)
        (tertiary as AnalyticsTracker).tertiary = holder
        tertiary = holder
        holder.secondary = value
        holder.primary = name
    }

    /**
     * Sends the _ae event and blocks for up to 500 ms until onAnalyticsEvent confirms it. Calls
     * are serialized on the lock object in secondary, so at most one latch exists at a time.
     */
    override fun logAppExceptionEvent(bundle: Bundle?) {
        synchronized(secondary!!) {
            val logger = CrashLogger.INSTANCE
            logger.verbose("Logging event _ae to Firebase Analytics with params " + bundle)
            // The latch is set before logging, so a confirmation that arrives while log is still
            // running is not lost.
            tertiary = CountDownLatch(1)
            (primary as BundleLogger).log(bundle)
            logger.verbose("Awaiting app exception callback from Analytics...")
            try {
                // A timeout or an interrupt is only logged. Either way the method goes on and
                // clears the latch.
                if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.verbose("App exception callback received from Analytics listener.")
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.", null
                )
            }
            tertiary = null
        }
    }

    /**
     * Unregisters the same callback instance that the kind 7 constructor registered.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkCallbackImpl)
    }

    /**
     * A bitmap drawable is wrapped with the pool in primary and transcoded to bytes. An animated
     * drawable goes to the animated transcoder. Anything else gives null.
     */
    override fun transcode(resource: Resource, options: DecodeOptions?): Resource? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (secondary as BitmapBytesTranscoder).transcode(
                BitmapResourceFactory.obtain(drawable.bitmap, primary as BitmapPool?),
                options
            )
        }
        if (drawable is AnimatedDrawable) {
            return (tertiary as AnimatedTranscoder).transcode(resource, options)
        }
        return null
    }

    override fun toString(): String {
        when (kind) {
            3 -> {
                val mimeType = tertiary as String?
                val action = primary as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = secondary as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            // Prints primary and then each name=value pair in insertion order. Example: "Name"
            // with ("a", 1) and (null, intArrayOf(2, 3)) gives "Name{a=1, [2, 3]}".
            26 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                var holder = (secondary as AnalyticsTracker).tertiary as AnalyticsTracker?
                var separator = ""
                while (holder != null) {
                    val value = holder.secondary
                    builder.append(separator)
                    val name = holder.primary as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    // Wrapping the array lets deepToString handle primitive arrays too. The outer
                    // brackets of "[[2, 3]]" are then cut to leave "[2, 3]".
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.tertiary as AnalyticsTracker?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Only an _ae event releases a waiting logAppExceptionEvent. Without a pending latch the event
     * is ignored.
     */
    override fun onAnalyticsEvent(bundle: Bundle?, name: String?) {
        val latch = tertiary as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    companion object {
        /**
         * Always starts with STANDARD_LANDSCAPE and WIDE_LANDSCAPE. It then adds the exact ratio
         * of each size that matches none of the ratios collected so far, in first-seen order.
         */
        @JvmStatic
        fun filterUniqueAspectRatios(sizes: ArrayList<Size>): ArrayList<Rational> {
            val ratios = ArrayList<Rational>()
            ratios.add(AspectRatios.STANDARD_LANDSCAPE)
            ratios.add(AspectRatios.WIDE_LANDSCAPE)
            outer@ for (size in sizes) {
                val rational = Rational(size.width, size.height)
                if (!ratios.contains(rational)) {
                    for (existing in ratios) {
                        if (AspectRatios.hasMatchingAspectRatio(existing, size)) {
                            continue@outer
                        }
                    }
                    ratios.add(rational)
                }
            }
            return ratios
        }

        /**
         * -1 means no target and gives null. 0 picks the standard ratio and 1 the wide ratio, in
         * landscape or portrait according to the flag. Any other value is logged and gives null.
         */
        @JvmStatic
        fun getTargetAspectRatio(aspectRatio: Int, landscape: Boolean): Rational? {
            if (aspectRatio != -1) {
                if (aspectRatio != 0) {
                    if (aspectRatio != 1) {
                        CameraLog.error("SupportedOutputSizesCollector", "Undefined target aspect ratio: " + aspectRatio)
                        return null
                    }
                    if (landscape) {
                        return AspectRatios.WIDE_LANDSCAPE
                    }
                    return AspectRatios.WIDE_PORTRAIT
                }
                if (landscape) {
                    return AspectRatios.STANDARD_LANDSCAPE
                }
                return AspectRatios.STANDARD_PORTRAIT
            }
            return null
        }

        /**
         * Every ratio from filterUniqueAspectRatios gets a list, possibly empty. A size is added
         * to every ratio it matches, so it can appear in several lists.
         */
        @JvmStatic
        fun groupSizesByRatio(sizes: ArrayList<Size>): HashMap<Rational, MutableList<Size>> {
            val hashMap = HashMap<Rational, MutableList<Size>>()
            for (key in filterUniqueAspectRatios(sizes)) {
                hashMap[key] = ArrayList()
            }
            for (size in sizes) {
                for (key in hashMap.keys) {
                    if (AspectRatios.hasMatchingAspectRatio(key, size)) {
                        hashMap[key]!!.add(size)
                    }
                }
            }
            return hashMap
        }

        /**
         * Non-hardware configs always pass. A hardware config needs allowHardware, and with a view
         * target the view must also be detached or hardware-accelerated.
         */
        @JvmStatic
        fun canUseHardwareBitmap(request: LoadRequest, config: Bitmap.Config?): Boolean {
            if (BitmapConfigs.isHardware(config)) {
                if (request.allowHardware) {
                    val target: ImageTarget? = request.target
                    if (target !is ViewTarget) {
                        return true
                    }
                    val view: View = target.view
                    if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        // Recomputes whether any network is online, treating the given network's state as already known.
        @JvmStatic
        fun onNetworkChanged(tracker: AnalyticsTracker, network: Network?, isOnline: Boolean) {
            val allNetworks = (tracker.primary as ConnectivityManager).allNetworks
            var anyOnline = false
            for (other in allNetworks) {
                val online: Boolean
                if (other == network) {
                    online = isOnline
                } else {
                    val networkCapabilities = (tracker.primary as ConnectivityManager).getNetworkCapabilities(other)
                    online = networkCapabilities != null && networkCapabilities.hasCapability(12)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            // If the loader has been released, the callbacks are shut down instead of updated.
            val callbacks = tracker.secondary as LoaderCallbacks
            synchronized(callbacks) {
                if (callbacks.loaderRef.get() as LoaderImpl? != null) {
                    callbacks.online = anyOnline
                } else {
                    callbacks.shutdown()
                }
            }
        }

        /**
         * Assumes the list is in descending area order. Sizes at least maxSize in both dimensions
         * are kept in ascending order, so the size closest to maxSize comes first. The smaller
         * sizes follow in their original order when isDescending is true, and are dropped
         * otherwise. Example: [4000x3000, 1920x1080, 1280x720, 640x480] with maxSize 1280x720
         * gives [1280x720, 1920x1080, 4000x3000, 640x480].
         */
        @JvmStatic
        fun trimLargerSizes(list: MutableList<Size>, maxSize: Size, isDescending: Boolean) {
            val tmpList = ArrayList<Size>()
            // The walk starts at the small end and stops at the first size covering maxSize. Every
            // size before that one stays.
            for (i in list.size - 1 downTo 0) {
                val size = list[i]
                if (size.width >= maxSize.width && size.height >= maxSize.height) {
                    break
                }
                tmpList.add(0, size)
            }
            list.removeAll(tmpList)
            Collections.reverse(list)
            if (isDescending) {
                list.addAll(tmpList)
            }
        }

        /**
         * Counterpart of trimLargerSizes, working from the large end. Leading sizes larger than
         * minSize in some dimension are cut. They are appended nearest first when keepTrimmed is
         * true. Example: [4000x3000, 1920x1080, 1280x720, 640x480] with minSize 1280x720 gives
         * [1280x720, 640x480, 1920x1080, 4000x3000].
         */
        @JvmStatic
        fun trimSmallerSizes(list: MutableList<Size>, minSize: Size, keepTrimmed: Boolean) {
            val trimmedItems = ArrayList<Size>()
            var i = 0
            while (i < list.size) {
                val size = list[i]
                if (size.width <= minSize.width && size.height <= minSize.height) {
                    break
                }
                trimmedItems.add(0, size)
                i++
            }
            list.removeAll(trimmedItems)
            if (keepTrimmed) {
                list.addAll(trimmedItems)
            }
        }

        /**
         * Deletes a whole emoji span in one key press, only when no modifier keys are held and the
         * cursor is collapsed. Forward delete removes a span that starts at the cursor, and
         * backward delete one that ends at it. Either removes a span the cursor sits strictly
         * inside. Only the first matching span goes, and true tells the caller the key was
         * handled.
         */
        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val start = Selection.getSelectionStart(editable)
                val end = Selection.getSelectionEnd(editable)
                if (start != -1 && end != -1 && start == end) {
                    val spans = editable.getSpans(start, end, EmojiMarkSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forward && spanStart == start || !forward && spanEnd == start
                                || start > spanStart && start < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * A NullDataException prefers the fallback drawable and falls back to the error drawable.
         * Any other error uses the error drawable only.
         */
        @JvmStatic
        fun errorResult(request: LoadRequest, error: Throwable): ErrorResult {
            val drawable: Drawable?
            if (error is NullDataException) {
                val defaults = request.defaults
                var fallback: Drawable? = defaults.fallback
                val requestDefaults = Requests.DEFAULTS
                if (fallback == null) {
                    fallback = Requests.drawableCompat(request, request.errorDrawable, request.errorResId, defaults.error)
                }
                drawable = fallback
            } else {
                drawable = Requests.drawableCompat(request, request.errorDrawable, request.errorResId, request.defaults.error)
            }
            return ErrorResult(drawable, request, error)
        }
    }
}
